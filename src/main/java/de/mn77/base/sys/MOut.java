package de.mn77.base.sys;

import de.mn77.base.sys.out.CHANNEL_IN;
import de.mn77.base.sys.out.MOutWriter;
import de.mn77.base.sys.out.OUTPUT_DETAIL;
import de.mn77.base.sys.out.TRACE;

/**
 * Holds the writer that the library's own messages and Err.show go through.
 */
public class MOut {

	private static final MOutWriter writer = new MOutWriter();


	private MOut() {
		// static class
	}


	/**
	 * Development output, shown with the caller's frame.
	 */
	public static void dev( final Object... oa ) {
		MOut.writer.write( CHANNEL_IN.DEV, OUTPUT_DETAIL.RAW, TRACE.ONE, false, true, null, oa );
	}

	public static MOutWriter getWriter() {
		return MOut.writer;
	}

	public static void warn( final Object... oa ) {
		MOut.writer.write( CHANNEL_IN.WRN, OUTPUT_DETAIL.RAW, TRACE.ONE, false, true, null, oa );
	}
}
