/*
 * Drives MOutWriter directly and checks its console channels, styles, detail levels, routes, log
 * file entries, error reports and trace depths, using Capture and a fixed fake stack.
 */
package de.mn77.base.sys.out;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.mn77.base.error.Err;
import de.mn77.base.error.Err_Runtime;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MOutWriterTest {

	/**
	 * A fake stack listed as a stack trace is, index 0 first: frames of java.lang.Thread, MOut,
	 * MOutWriter and Err, then six app.A frames and app.Main.main. The trace tests count and match
	 * lines against it, so changing it changes their expected numbers.
	 */
	private static final StackTraceElement[] FRAMES = {
		new StackTraceElement( "java.lang.Thread", "run", "Thread.java", 5 ),
		new StackTraceElement( "de.mn77.base.sys.MOut", "dev", "MOut.java", 5 ),
		new StackTraceElement( "de.mn77.base.sys.out.MOutWriter", "write", "MOutWriter.java", 5 ),
		new StackTraceElement( "de.mn77.base.error.Err", "show", "Err.java", 5 ),
		new StackTraceElement( "app.A", "f1", "A.java", 11 ),
		new StackTraceElement( "app.A", "f2", "A.java", 12 ),
		new StackTraceElement( "app.A", "f3", "A.java", 13 ),
		new StackTraceElement( "app.A", "f4", "A.java", 14 ),
		new StackTraceElement( "app.A", "f5", "A.java", 15 ),
		new StackTraceElement( "app.A", "f6", "A.java", 16 ),
		new StackTraceElement( "app.Main", "main", "Main.java", 20 )
	};

	@TempDir
	Path tmp;


	/**
	 * Writes the values on one channel in RAW detail with no trace and captures the console; the
	 * second boolean is true, which, as styles shows, ends each value with a line break.
	 */
	private static Capture write( final MOutWriter w, final CHANNEL_IN channel, final Object... oa ) {
		return Capture.of( () -> w.write( channel, OUTPUT_DETAIL.RAW, TRACE.NO, false, true, null, oa ) );
	}

	/**
	 * Writes "a" on OUT with FRAMES as the given stack and returns stdout, so trace depths can be
	 * compared without relying on the real call stack.
	 */
	private static String trace( final MOutWriter w, final TRACE trace ) {
		return Capture.of( () -> w.write( CHANNEL_IN.OUT, OUTPUT_DETAIL.RAW, trace, false, true, MOutWriterTest.FRAMES, new Object[]{ "a" } ) ).out;
	}

	private static long count( final String s, final String part ) {
		// Splitting with limit -1 keeps trailing empty pieces, so pieces minus one is the count: "
		// @ a  @ b" split on "  @ " gives "", "a", "b", hence 2.
		return s.split( Pattern.quote( part ), -1 ).length - 1;
	}


	/**
	 * Without switches only OUT and ERR reach the console, OUT on stdout and ERR on stderr; WRN,
	 * DEB, DEV and LOG print nothing.
	 */
	@Test
	void consoleChannels() {
		final MOutWriter w = new MOutWriter();
		assertEquals( "a\n", write( w, CHANNEL_IN.OUT, "a" ).out );
		assertEquals( "e\n", write( w, CHANNEL_IN.ERR, "e" ).err );
		for( final CHANNEL_IN ch : new CHANNEL_IN[]{ CHANNEL_IN.WRN, CHANNEL_IN.DEB, CHANNEL_IN.DEV, CHANNEL_IN.LOG } ) {
			final Capture c = write( w, ch, "x" );
			assertEquals( "", c.out + c.err, ch.name() );
		}
		// With debug and dev on, warnings and debug lines go to stderr and dev lines to stdout.
		w.setOutputDebug( true );
		w.setOutputDev( true );
		assertEquals( "w\n", write( w, CHANNEL_IN.WRN, "w" ).err );
		assertEquals( "d\n", write( w, CHANNEL_IN.DEB, "d" ).err );
		assertEquals( "v\n", write( w, CHANNEL_IN.DEV, "v" ).out );
	}

	@Test
	void styles() {
		final MOutWriter w = new MOutWriter();
		// With the second boolean false the values come back to back with no line break: "a" and
		// "b" give "ab".
		assertEquals( "ab", Capture.of( () -> w.write( CHANNEL_IN.OUT, OUTPUT_DETAIL.RAW, TRACE.NO, false, false, null, new Object[]{ "a", "b" } ) ).out );
		w.setStyle( OUTPUT_STYLE.CHANNEL );
		// CHANNEL style puts the channel name and "| " before each value, one value per line.
		assertEquals( "OUT| a\nOUT| b\n", write( w, CHANNEL_IN.OUT, "a", "b" ).out );
		w.setStyle( OUTPUT_STYLE.TIMESTAMP );
		// TIMESTAMP adds a space and the time as two-digit hours, minutes and seconds between
		// channel name and bar.
		assertTrue( write( w, CHANNEL_IN.ERR, "a" ).err.matches( "ERR \\d\\d:\\d\\d:\\d\\d\\| a\n" ) );
	}

	/**
	 * Each OUTPUT_DETAIL must give the same text from the writer as from the matching MOutStyler
	 * method; both arrays are indexed by ordinal, so they rely on the enum order RAW, IDENT,
	 * DESCRIBE.
	 */
	@Test
	void details() {
		final MOutWriter w = new MOutWriter();
		final Object[] oa = { "s", 'c', 5, null };
		final MOutStyler styler = new MOutStyler();
		// null stays a bare "null" in every detail, the string and char get quotes in IDENT and
		// DESCRIBE, and DESCRIBE adds the simple class name.
		final String[] expected = { "sc5null", "\"s\"'c'5null", "String(\"s\")Character('c')Integer(5)null" };
		final String[] fromStyler = { styler.argsToString( "", false, oa ), styler.argsToIdent( "", false, oa ), styler.argsToDescribe( "", false, oa ) };
		for( final OUTPUT_DETAIL detail : OUTPUT_DETAIL.values() ) {
			final String out = Capture.of( () -> w.write( CHANNEL_IN.OUT, detail, TRACE.NO, false, false, null, oa ) ).out;
			assertEquals( expected[detail.ordinal()], out );
			assertEquals( expected[detail.ordinal()], fromStyler[detail.ordinal()] );
		}
	}

	@Test
	void routes() throws IOException {
		final MOutWriter w = new MOutWriter();
		final File log = this.tmp.resolve( "out.log" ).toFile();
		w.setLogFile( log );
		w.setOutputDebug( true );
		w.setOutputDev( true );
		// OUT's targets become stderr plus the log file; the empty array for WRN next leaves that
		// channel with no target at all.
		w.routeOut( new CHANNEL_OUT[]{ CHANNEL_OUT.STDERR, CHANNEL_OUT.LOG } );
		w.routeWrn( new CHANNEL_OUT[0] );

		// Rerouted OUT leaves stdout empty and shows up on stderr instead.
		Capture c = write( w, CHANNEL_IN.OUT, "o" );
		assertEquals( "", c.out );
		assertEquals( "o\n", c.err );
		assertEquals( "", write( w, CHANNEL_IN.WRN, "w" ).err );
		c = write( w, CHANNEL_IN.ERR, "e" );
		assertEquals( "e\n", c.err );
		// Even with debug and dev switched on, DEB and DEV print nothing on the console in this
		// setup.
		for( final CHANNEL_IN ch : new CHANNEL_IN[]{ CHANNEL_IN.DEB, CHANNEL_IN.DEV } ) {
			c = write( w, ch, "x" );
			assertEquals( "", c.out + c.err, ch.name() );
		}
		final String text = Files.readString( log.toPath() );
		// Only OUT and ERR reach the log, each entry being a non-space time field, a tab, the
		// channel name, a tab and the text; the silenced WRN leaves no line.
		assertTrue( text.matches( "\\S+\tOUT\to\n\\S+\tERR\te\n" ), text );
	}

	@Test
	void logFile() throws IOException {
		final MOutWriter w = new MOutWriter();
		final File log = this.tmp.resolve( "app.log" ).toFile();
		w.setLogFile( log );
		// LOG writes to the file only, nothing to the console.
		final Capture c = write( w, CHANNEL_IN.LOG, "a", "b" );
		assertEquals( "", c.out + c.err );
		// With default routes WRN still reaches the log, though its console output is off.
		write( w, CHANNEL_IN.WRN, "w" );
		// writeLog called directly with DETAIL puts the frame lines under the entry, from app.A.f1
		// down to the "> " line for app.Main.
		Capture.of( () -> w.writeLog( CHANNEL_IN.ERR, TRACE.DETAIL, true, MOutWriterTest.FRAMES, new Object[]{ "e" } ) );

		final String text = Files.readString( log.toPath() );
		// The time field is eight digits, an underscore and six digits, the shape of
		// MDateTime.toStringFileSysSlim; several LOG values share one entry, the first beside the
		// header and the rest on their own lines.
		assertTrue( text.matches( "\\d{8}_\\d{6}\tLOG\ta\nb\n\\S+\tWRN\tw\n\\S+\tERR\te\n  @ app.A.f1\\(A.java:11\\)\n(?s).*  > app.Main.*" ), text );
	}

	@Test
	void logFileNotWritable() {
		final MOutWriter w = new MOutWriter();
		// A directory cannot be written as a file, so the log write fails; the test expects the
		// failure on stderr with the prefix "Log-Write-Error: ", not thrown.
		w.setLogFile( this.tmp.toFile() );
		final Capture c = write( w, CHANNEL_IN.ERR, "e" );
		assertTrue( c.err.contains( "Log-Write-Error: " ), c.err );
	}

	@Test
	void errorReport() {
		final MOutWriter w = new MOutWriter();
		Err_Runtime invalid = null;
		try {
			// Err.invalid raises by itself; catching it gives an Err_Runtime with a real stack and
			// the details "v1" and 2.
			throw Err.invalid( "v1", 2 );
		}
		catch( final Err_Runtime e ) {
			invalid = e;
		}
		// Copied to an effectively final local, as invalid is reassigned and the lambdas below
		// could not use it.
		final Err_Runtime inner = invalid;
		String err = Capture.of( () -> w.writeError( inner, "Text" ) ).err;
		// Expected order: the caption text, the simple class name with the message, each detail on
		// its own line, then frame lines.
		assertTrue( err.contains( "Text\nErr_Runtime: Invalid value\nv1\n2\n  @ " ), err );

		final IllegalStateException fast = new IllegalStateException( "fast" );
		// An empty stack leaves no frame lines, so the report ends right after the class and
		// message line.
		fast.setStackTrace( new StackTraceElement[0] );
		err = Capture.of( () -> w.writeError( fast, null ) ).err;
		assertTrue( err.endsWith( "IllegalStateException: fast\n" ), err );

		// With Java errors off no frame lines appear; this stays off for the cause-chain check
		// below.
		w.setJavaErrors( false );
		err = Capture.of( () -> w.writeError( inner, null ) ).err;
		assertFalse( err.contains( "@" ), err );

		try {
			Err.direct( "Whole description" );
		}
		catch( final RuntimeException direct ) {
			// An outer exception wrapping the Err_Direct, so the report covers a chain of two.
			err = Capture.of( () -> w.writeError( new IllegalStateException( "outer", direct ), null ) ).err;
		}
		// Each exception in the chain gets a two-word heading line before it, and the Err_Direct
		// cause shows only its toInfo text, with no class name.
		assertTrue( err.matches( "(?s)\\S+ \\S+\nIllegalStateException: outer\n\\S+ \\S+\nWhole description\n" ), err );
	}

	@Test
	void traces() {
		final MOutWriter w = new MOutWriter();
		final String detail = trace( w, TRACE.DETAIL );
		assertTrue( detail.startsWith( "\na\n  @ app.A.f1(A.java:11)\n" ), detail );
		assertTrue( detail.endsWith( "  @ app.A.f6(A.java:16)\n  > app.Main.main(Main.java:20)\n" ), detail );
		// No frame of java.lang, MOut or Err shows in DETAIL output.
		assertFalse( detail.contains( "java.lang" ) || detail.contains( "MOut" ) || detail.contains( "Err" ) );

		// From the eleven frames FULL prints ten "@" lines, MIN five, and ONE only the first app
		// frame.
		assertEquals( 10, count( trace( w, TRACE.FULL ), "  @ " ) );
		assertEquals( 5, count( trace( w, TRACE.MIN ), "  @ " ) );
		assertEquals( "\na\n  @ app.A.f1(A.java:11)\n", trace( w, TRACE.ONE ) );

		// The default acts as a minimum: ONE is raised to MIN's five frames while DETAIL keeps its
		// six.
		w.setDefaultTrace( TRACE.MIN );
		assertEquals( 5, count( trace( w, TRACE.ONE ), "  @ " ) );
		assertEquals( 6, count( trace( w, TRACE.DETAIL ), "  @ " ) );
	}
}
