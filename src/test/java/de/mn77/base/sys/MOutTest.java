/*
 * Checks the shared MOut writer: dev and warn stay silent until their outputs are switched on,
 * then each prints one trace frame, and Err.show reports on stderr.
 */
package de.mn77.base.sys;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.mn77.base.error.Err;
import de.mn77.base.sys.out.Capture;
import de.mn77.base.sys.out.MOutWriter;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class MOutTest {

	/**
	 * The writer is static and shared, so switching dev and debug off again gives later tests the
	 * same silent start.
	 */
	@AfterEach
	void reset() {
		MOut.getWriter().setOutputDev( false );
		MOut.getWriter().setOutputDebug( false );
	}


	@Test
	void devAndWarn() {
		Capture c = Capture.of( () -> {
			MOut.dev( "d" );
			MOut.warn( "w" );
		} );
		// With both switches off, neither stdout nor stderr gets anything from dev or warn.
		assertEquals( "", c.out + c.err );

		final MOutWriter writer = MOut.getWriter();
		writer.setOutputDev( true );
		writer.setOutputDebug( true );
		c = Capture.of( () -> {
			MOut.dev( "d" );
			MOut.warn( "w" );
		} );
		// One frame, the first outside the output classes (this test's own frames count as theirs).
		assertTrue( c.out.matches( "\nd\n  @ (?!de.mn77.base.sys.MOut)\\S+\n" ), c.out );
		// Warnings go to stderr in the same shape as dev output on stdout.
		assertTrue( c.err.matches( "\nw\n  @ (?!de.mn77.base.sys.MOut)\\S+\n" ), c.err );
	}

	@Test
	void errShow() {
		final String err = Capture.of( () -> Err.show( new IllegalStateException( "broken" ) ) ).err;
		// The report names the exception's simple class and message, then at least one frame line.
		assertTrue( err.contains( "IllegalStateException: broken\n  @ " ), err );
	}
}
