/*
 * Dispatches entries from the logical channels of CHANNEL_IN to standard output, standard error
 * and an optional log file. write picks the targets either from per-channel route arrays, once any
 * route method has been called, or from fixed rules gated by the debug and dev flags. writeStd and
 * writeLog then have the shared MOutStyler build the text and pass it to the synchronized direct
 * methods. writeError turns a throwable and its cause chain into ERR entries.
 */
package de.mn77.base.sys.out;

import de.mn77.base.data.datetime.MDateTime;
import de.mn77.base.data.struct.SimpleList;
import de.mn77.base.error.Err;
import de.mn77.base.error.Err_FileSys;
import de.mn77.base.error.I_ErrorDetails;
import de.mn77.base.error.I_ErrorInfo;
import de.mn77.base.sys.file.U_TextFile;

import java.io.File;

/**
 * Handle all output.
 */
public class MOutWriter {

	private boolean outputDev   = false; // used if no route is set
	private boolean outputDebug = false; // used if no route is set
	private boolean javaErrors  = true;
	private String  linebreak   = System.lineSeparator();
	private File logFile = null;

	/**
	 * These arrays name each channel's targets when useRoute is set. A channel whose route was
	 * never changed keeps its default, so after one route call DEV and DEB go nowhere unless
	 * routed too.
	 */
	private CHANNEL_OUT[] routeDev = new CHANNEL_OUT[0];
	private CHANNEL_OUT[] routeDeb = new CHANNEL_OUT[0];
	private CHANNEL_OUT[] routeErr = {CHANNEL_OUT.STDERR, CHANNEL_OUT.LOG};
	private CHANNEL_OUT[] routeLog = {CHANNEL_OUT.LOG};
	private CHANNEL_OUT[] routeOut = {CHANNEL_OUT.STDOUT};
	private CHANNEL_OUT[] routeWrn = {CHANNEL_OUT.LOG};
	private OUTPUT_STYLE  style    = OUTPUT_STYLE.RAW;
	/**
	 * When set, it raises the trace level of standard-output entries whose level has fewer lines;
	 * it never lowers one and is not applied to log entries.
	 */
	private TRACE         traceDefault           = null;
	private final MOutStyler styler = new MOutStyler();
	/**
	 * Any route method sets this and nothing clears it, so after the first route call the
	 * outputDev and outputDebug flags no longer affect write.
	 */
	private boolean useRoute = false;


	public MOutWriter() {}


	/**
	 * directErr, directOut and directLog lock the same writer instance, so entries passed through
	 * this writer are printed one at a time.
	 */
	public synchronized void directErr(final String s) {
		System.err.print(s);
	}


	public synchronized void directOut(final String s) {
		System.out.print(s);
	}


	public boolean getJavaErrors() {
		return this.javaErrors;
	}


	public void routeDev(final CHANNEL_OUT[] targets) {
		this.routeDev = targets;
		this.useRoute = true;
	}


	public void routeDeb(final CHANNEL_OUT[] targets) {
		this.routeDeb = targets;
		this.useRoute = true;
	}


	public void routeErr(final CHANNEL_OUT[] targets) {
		this.routeErr = targets;
		this.useRoute = true;
	}


	public void routeLog(final CHANNEL_OUT[] targets) {
		this.routeLog = targets;
		this.useRoute = true;
	}


	public void routeOut(final CHANNEL_OUT[] targets) {
		this.routeOut = targets;
		this.useRoute = true;
	}


	public void routeWrn(final CHANNEL_OUT[] targets) {
		this.routeWrn = targets;
		this.useRoute = true;
	}


	public void setDefaultTrace(final TRACE trace) {
		this.traceDefault = trace;
	}


	public void setJavaErrors(final boolean b) {
		this.javaErrors = b;
	}


	/**
	 * The styler adds the breaks between arguments and trace lines, while this writer adds those
	 * around them, so both must use the same value.
	 */
	public void setLineBreak(final String lb) {
		this.linebreak = lb;
		this.styler.setLineBreak(lb);
	}


	public void setLogFile(final File file) {
		this.logFile = file;
	}


	public void setOutputDebug(final boolean b) {
		this.outputDebug = b;
	}


	public void setOutputDev(final boolean b) {
		this.outputDev = b;
	}


	public void setStyle(final OUTPUT_STYLE style) {
		Err.ifNull(style);
		this.style = style;
	}


	public void write(final CHANNEL_IN channel, final OUTPUT_DETAIL detail, final TRACE trace, final boolean error, final boolean newLine, final StackTraceElement[] ste, final Object[] oa) {
		if(this.useRoute) {
			final CHANNEL_OUT[] targets;
			switch(channel) {
				case OUT:
					targets = this.routeOut;
					break;
				case ERR:
					targets = this.routeErr;
					break;
				case WRN:
					targets = this.routeWrn;
					break;
				case DEB:
					targets = this.routeDeb;
					break;
				case DEV:
					targets = this.routeDev;
					break;
				case LOG:
					targets = this.routeLog;
					break;
				default:
					throw Err.todo(channel);
			}

			// A target list may be empty, which drops the entry, or may name a target several
			// times, which writes the entry once per occurrence.
			for(final CHANNEL_OUT ch : targets)
				if(ch == CHANNEL_OUT.STDOUT) this.writeStd(channel, detail, trace, error, newLine, ste, oa, false);
				else if(ch == CHANNEL_OUT.STDERR) this.writeStd(channel, detail, trace, error, newLine, ste, oa, true);
				else if(ch == CHANNEL_OUT.LOG) this.writeLog(channel, trace, error, ste, oa);

		} else
			switch(channel) {
				case OUT:
					this.writeStd(channel, detail, trace, error, newLine, ste, oa, false);
					break;
				case ERR:
					this.writeStd(channel, detail, trace, error, newLine, ste, oa, true);
					this.writeLog(channel, trace, error, ste, oa);
					break;
				case WRN:
					// Warnings reach standard error only while debug output is on, but are always
					// passed to the log writer.
					if(this.outputDebug) this.writeStd(channel, detail, trace, error, newLine, ste, oa, true);
					this.writeLog(channel, trace, error, ste, oa);
					break;
				case DEB:
					if(this.outputDebug) {
						this.writeStd(channel, detail, trace, error, newLine, ste, oa, true);
						this.writeLog(channel, trace, error, ste, oa);
					}
					break;
				case DEV:
					if(this.outputDev) this.writeStd(channel, detail, trace, error, newLine, ste, oa, false);
					break;
				case LOG:
					this.writeLog(channel, trace, error, ste, oa);
					break;
			}
	}


	public void writeError(final Throwable t, final String text) {
		this.writeError(t, text, false);
	}


	// Ritual for the most beautiful form of STDERR:
	private void writeError(Throwable t, final String text, final boolean isCause) {
		// Without a throwable, a fresh exception supplies the stack trace of this call site.
		if(t == null) t = new RuntimeException();
		final StackTraceElement[] sta = t.getStackTrace();
		final SimpleList<Object> list = new SimpleList<>();
		if(text != null) list.add(text);
		// Error-info types supply their own text. Other throwables are shown as the simple class
		// name, plus ": message" when there is one, followed by any details.
		if(t instanceof I_ErrorInfo) list.add(((I_ErrorInfo)t).toInfo());
		else {
			final String className = t.getClass().getSimpleName();
			final String message = t.getMessage();
			if(message == null) list.add(className);
			else list.add(className + ": " + message);

			if(t instanceof I_ErrorDetails) {
				final I_ErrorDetails details = (I_ErrorDetails)t;
				for(final Object o : details.getDetails())
					list.add(o);
			}
		}
		this.write(CHANNEL_IN.ERR, OUTPUT_DETAIL.RAW, TRACE.DETAIL, true, true, sta, list.toArray());
		// Each cause is written as its own ERR entry after its parent, without the caller's text,
		// until the chain ends.
		if(t.getCause() != null) this.writeError(t.getCause(), null, true);
	}


	public void writeLog(final CHANNEL_IN channel, final TRACE trace, final boolean error, final StackTraceElement[] ste, final Object[] oa) {
		if(this.logFile == null) return;

		final StringBuilder sb = new StringBuilder();
		this.styler.addLogHeader(channel, sb);
		// Log entries always use RAW style and detail with a break after each argument, whatever
		// style is configured for standard output.
		this.styler.style(sb, OUTPUT_STYLE.RAW, channel, OUTPUT_DETAIL.RAW, true, oa);
		if(ste != null) this.styler.addTrace(sb, OUTPUT_STYLE.RAW, ste, trace);

		this.directLog(sb.toString());
	}


	private synchronized void directLog(final String s) {
		try {
			U_TextFile.append(this.logFile, s);
		} catch(final Err_FileSys e) {
			this.directErr("Log-Write-Error: " + e.getMessage());
		}
	}


	// - - - - Intern - - - -

	private void writeStd(final CHANNEL_IN channel, final OUTPUT_DETAIL detail, TRACE trace, final boolean error, boolean newLine, StackTraceElement[] ste, final Object[] oa, final boolean err) {
		if(this.style != OUTPUT_STYLE.RAW) newLine = true;
		// For example, a default of MIN (5 lines) turns a ONE request into MIN, while a FULL
		// request stays FULL.
		if(this.traceDefault != null && this.traceDefault.amount > trace.amount) trace = this.traceDefault;

		// Error entries show a trace exactly when Java errors are enabled, whatever the trace
		// level; other entries show one unless the level is NO.
		final boolean addTrace = error ? this.javaErrors : trace != TRACE.NO;

		final StringBuilder sb = new StringBuilder();
		if(addTrace) sb.append(this.linebreak);
		if(error) {
			sb.append(new MDateTime().toString());
			sb.append(this.linebreak);
		}
		this.styler.style(sb, this.style, channel, detail, newLine, oa);
		if(addTrace) {
			// Without given frames the current stack is used, so the trace shows the path of this
			// output call.
			if(ste == null) ste = new RuntimeException().getStackTrace();
			this.styler.addTrace(sb, this.style, ste, trace);
		}
		if(err) this.directErr(sb.toString());
		else this.directOut(sb.toString());
	}
}
