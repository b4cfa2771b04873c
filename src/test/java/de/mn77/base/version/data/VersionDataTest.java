/*
 * Builds each version scheme, gives most of them a fixed build number and time, and checks their
 * long and short texts, format placeholders, stage queries and constructor rejections.
 */
package de.mn77.base.version.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.mn77.base.data.datetime.MDateTime;
import de.mn77.base.error.Err_Runtime;
import de.mn77.base.version.DEVSTAGE;

import org.junit.jupiter.api.Test;

class VersionDataTest {

	/**
	 * Sets build number 7 and a fixed time and returns the same object typed as passed, so callers
	 * keep the concrete scheme class.
	 */
	private static <T extends I_VersionData> T built( final T data ) {
		data.setBuildTime( 7L, new MDateTime( "2026-12-17 10:51:21" ) );
		return data;
	}


	@Test
	void schemes() {
		final VersionData_ABC abc = built( new VersionData_ABC( 2, 1, 3 ) );
		// The long form is the full version followed by the build number and the short date time
		// in parentheses.
		assertEquals( "2.1.3 (Build: 7 - 2026-12-17 10:51:21)", abc.toString() );
		// A zero third part is dropped from the short form: 2, 1, 0 gives "2.1".
		assertEquals( "2.1", new VersionData_ABC( 2, 1, 0 ).toStringShort() );
		// The boolean marks a snapshot, appended as "-SNAPSHOT".
		assertEquals( "2.1.3-SNAPSHOT", new VersionData_ABC( 2, 1, 3, true ).toStringShort() );
		// %1 to %3 print the parts, %t%b gives "R7" for a release of build 7, %?t gives nothing
		// for a release, and the trailing date pattern prints the build date in day order.
		assertEquals( "2.1.3 R7  17.12.2026", abc.format( "%1.%2.%3 %t%b %?t %DD.MM.YYYY" ) );

		final VersionData_ABCD abcd = new VersionData_ABCD( 2, 1, 0, 1 );
		// The fourth part is a dev number: 2, 1, 0, 1 shortens to "2.1dev1".
		assertEquals( "2.1dev1", abcd.toStringShort() );
		// Here %D prints "-dev1", and with no build time set %b prints nothing, leaving the
		// trailing space.
		assertEquals( "2.1.0-dev1 ", abcd.format( "%1.%2.%3%D %b" ) );

		final VersionData_ABCXS beta = built( new VersionData_ABCXS( 2, 1, 0, DEVSTAGE.BETA, 2, true ) );
		// The zero third part is dropped, the stage and its number follow joined by a dot, and the
		// snapshot mark comes last.
		assertEquals( "2.1-beta.2-SNAPSHOT (Build: 7 - 2026-12-17 10:51:21)", beta.toString() );
		// For the beta %t prints "B" and %?t "b", and the date pattern gives ISO order.
		assertEquals( "2.1.0 B b 2026-12-17", beta.format( "%1.%2.%3 %t %?t %YYYY-MM-DD" ) );
		assertEquals( DEVSTAGE.BETA, beta.getStage() );
		assertTrue( beta.isDevelopment() );
		// Marking a snapshot alone counts as development; the plain release below does not.
		assertTrue( new VersionData_ABCXS( 2, 1, 0, true ).isDevelopment() );
		assertFalse( new VersionData_ABCXS( 2, 1, 0 ).isDevelopment() );
		assertEquals( "2.1.3", new VersionData_ABCXS( 2, 1, 3 ).toString() );

		final VersionData_Date date = built( new VersionData_Date() );
		// The date scheme's long form shows only the build number, its short form the build date
		// in ISO order.
		assertEquals( "2026-12-17 (Build: 7)", date.toString() );
		assertEquals( "2026-12-17", date.toStringShort() );

		// The single-number scheme's long form shows the build date without the time.
		assertEquals( "54 (Build: 7 - 2026-12-17)", built( new VersionData_Single( 54 ) ).toString() );
		assertEquals( "54", new VersionData_Single( 54 ).toStringShort() );
		assertTrue( new VersionData_Single( 54, DEVSTAGE.ALPHA ).isDevelopment() );

		final VersionData_Year year = built( new VersionData_Year( 2009, 5, DEVSTAGE.RELEASE, 1 ) );
		// With RELEASE and stage number 1 the year scheme prints "-1" after year and number; the
		// long form shows the date only.
		assertEquals( "2009.5-1 (Build: 7 - 2026-12-17)", year.toString() );
		assertEquals( "2009.5", new VersionData_Year( 2009, 5 ).toStringShort() );
		// Without a stage number %3 still prints "-0", while toStringShort leaves it out.
		assertEquals( "2009.5-0", new VersionData_Year( 2009, 5 ).format( "%y.%2%3" ) );
	}

	@Test
	void constructorsReject() {
		// Negative parts are rejected with Err_Runtime.
		assertThrows( Err_Runtime.class, () -> new VersionData_ABC( 1, -1, 0 ) );
		assertThrows( Err_Runtime.class, () -> new VersionData_ABCXS( 1, 0, -1 ) );
		// A stage other than RELEASE with stage number 0 is rejected.
		assertThrows( Err_Runtime.class, () -> new VersionData_ABCXS( 1, 0, 0, DEVSTAGE.BETA, 0, false ) );
		assertThrows( Err_Runtime.class, () -> new VersionData_Single( -1 ) );
		// 1899 and 2201 both fall outside the accepted year range, while 2009 above passes.
		assertThrows( Err_Runtime.class, () -> new VersionData_Year( 1899, 1 ) );
		assertThrows( Err_Runtime.class, () -> new VersionData_Year( 2201, 1 ) );
		assertThrows( Err_Runtime.class, () -> new VersionData_Year( 2009, 1, DEVSTAGE.RELEASE, -1 ) );
	}
}
