/*
 * Swaps System.out and System.err for in-memory streams while a Runnable runs, restores them
 * afterwards and returns both texts.
 */
package de.mn77.base.sys.out;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * Test helper: what a piece of code prints on stdout and stderr.
 */
public final class Capture {

	public final String out;
	public final String err;


	private Capture( final String out, final String err ) {
		this.out = out;
		this.err = err;
	}


	public static Capture of( final Runnable r ) {
		final PrintStream oldOut = System.out;
		final PrintStream oldErr = System.err;
		final ByteArrayOutputStream out = new ByteArrayOutputStream();
		final ByteArrayOutputStream err = new ByteArrayOutputStream();
		System.setOut( new PrintStream( out, true ) );
		System.setErr( new PrintStream( err, true ) );
		try {
			r.run();
		}
		finally {
			// Restored in finally, so a throwing Runnable does not leave later output going into
			// the buffers; its exception still propagates and no Capture is returned.
			System.setOut( oldOut );
			System.setErr( oldErr );
		}
		// Both texts are decoded with the platform's default charset, the same one the
		// PrintStreams encoded with.
		return new Capture( out.toString(), err.toString() );
	}
}
