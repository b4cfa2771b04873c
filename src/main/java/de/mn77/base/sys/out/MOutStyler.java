/*
 * Formats output entries into a StringBuilder: style puts a prefix (nothing, the channel name, or
 * channel plus time) before each argument and renders it with the converter chosen by
 * OUTPUT_DETAIL. addLogHeader starts a log line with a timestamp and the channel, and addTrace
 * appends filtered stack frames. MOutWriter builds a log entry by calling header, style and trace
 * in that order on one builder. All line breaks come from a single field set through setLineBreak.
 */
package de.mn77.base.sys.out;

import de.mn77.base.data.convert.ConvertObject;
import de.mn77.base.data.datetime.MDateTime;
import de.mn77.base.data.datetime.MTime;
import de.mn77.base.data.util.U_Describe;
import de.mn77.base.error.Err;
import de.mn77.base.sys.MOut;

public class MOutStyler {

	/**
	 * Added after each argument when newLine is set and after each trace line; it is the platform
	 * separator until setLineBreak replaces it.
	 */
	private String linebreak = System.lineSeparator();
	private final String INDENT_TRACE = "  ";


	/**
	 * The header ends with a tab, so the styled arguments that follow stay on the same line as the
	 * timestamp and channel name.
	 */
	public void addLogHeader(final CHANNEL_IN channel, final StringBuilder sb) {
		sb.append(new MDateTime().toStringFileSysSlim());
		sb.append('\t');
		sb.append(channel.name());
		sb.append('\t');
	}


	/**
	 * Appends up to trace.amount frames, each as "  @ frame". Unless the trace is FULL, Java
	 * runtime frames, ":1)" frames and frames of the output and error classes are filtered out.
	 * The last array element, if any, is then added as "  > frame" for every level except ONE,
	 * unfiltered and outside the cap.
	 */
	public void addTrace(final StringBuilder sb, final OUTPUT_STYLE style, final StackTraceElement[] ste, final TRACE trace) {
		int got = 0;
		final int maxLines = trace.amount;
		if(ste == null) return;

		// The loop stops before the last element, which is handled separately below. got counts
		// only frames actually appended, so filtered frames do not use up the cap.
		for(int traceIdx = 0; traceIdx < ste.length - 1; traceIdx++) {
			final StackTraceElement st = ste[traceIdx];
			final String stt = st.toString();

			// Skip internal and library lines unless the full trace is requested
			if(trace != TRACE.FULL)
				if(stt.matches("^(sun|java)\\..*$")) continue;
				else if(stt.matches("^.*:1\\)$")) continue;
				else if(stt.contains(MOut.class.getName())) continue;
				else if(stt.contains(MOutWriter.class.getName())) continue;
				else if(stt.contains(Err.class.getName())) continue;
				else if(stt.indexOf("Err") >= 0) continue;
				else if(stt.matches("^de.mn77.base.error.*$")) continue;

			sb.append(INDENT_TRACE);
			sb.append("@ ");
			sb.append(stt);
			sb.append(linebreak);
			if(++got >= maxLines) break;
		}

		if(trace != TRACE.ONE && ste.length > 0) {
			sb.append(INDENT_TRACE);
			sb.append("> ");
			sb.append(ste[ste.length - 1]);
			sb.append(linebreak);
		}
	}


	/**
	 * argsToDescribe, argsToIdent and argsToString differ only in the converter. Each argument
	 * gets the prefix in front and, with newLine, a break after it; without newLine the parts run
	 * together.
	 */
	public String argsToDescribe(final String prefix, final boolean newLine, final Object[] oa) {
		final StringBuilder sb = new StringBuilder();
		for(final Object o : oa) {
			sb.append(prefix);
			sb.append(U_Describe.toDescribe(o));
			if(newLine) sb.append(this.linebreak);
		}
		return sb.toString();
	}


	public String argsToIdent(final String prefix, final boolean newLine, final Object[] oa) {
		final StringBuilder sb = new StringBuilder();
		for(final Object o : oa) {
			sb.append(prefix);
			sb.append(ConvertObject.toStringIdent(o));
			if(newLine) sb.append(this.linebreak);
		}
		return sb.toString();
	}


	public String argsToString(final String prefix, final boolean newLine, final Object[] oa) {
		final StringBuilder sb = new StringBuilder();
		for(final Object o : oa) {
			sb.append(prefix);
			sb.append(ConvertObject.toStringOutput(o));
			if(newLine) sb.append(this.linebreak);
		}
		return sb.toString();
	}


	public void setLineBreak(final String s) {
		this.linebreak = s;
	}


	/**
	 * Only RAW leaves an entry without a final break when newLine is false. CHANNEL and TIMESTAMP
	 * then add one break after all arguments: channel OUT with two arguments rendered as a and b
	 * gives "OUT| aOUT| b" plus one break. Any other style throws.
	 */
	public void style(final StringBuilder sb, final OUTPUT_STYLE style, final CHANNEL_IN channel, final OUTPUT_DETAIL detail, final boolean newLine, final Object[] oa) {
		switch(style) {
			case RAW:
				this.argsTo(sb, "", detail, newLine, oa);
				break;
			case CHANNEL:
				this.argsTo(sb, channel.name() + "| ", detail, newLine, oa);
				if(!newLine) sb.append(this.linebreak);
				break;
			case TIMESTAMP:
				// The time is read once per call, so all arguments of one entry share the same
				// stamp.
				this.argsTo(sb, channel.name() + " " + new MTime().toStringSlim() + "| ", detail, newLine, oa);
				if(!newLine) sb.append(this.linebreak);
				break;
			default:
				throw Err.todo(style);
		}
	}


	// - - - - Intern - - - -

	private void argsTo(final StringBuilder sb, final String prefix, final OUTPUT_DETAIL detail, final boolean newLine, final Object[] oa) {
		for(final Object o : oa) {
			sb.append(prefix);
			// RAW and IDENT select their converters; every other detail value falls through to the
			// description form.
			final String s = detail == OUTPUT_DETAIL.RAW
				? ConvertObject.toStringOutput(o)
				: detail == OUTPUT_DETAIL.IDENT
					? ConvertObject.toStringIdent(o)
					: U_Describe.toDescribe(o);
			sb.append(s);
			if(newLine) sb.append(this.linebreak);
		}
	}
}
