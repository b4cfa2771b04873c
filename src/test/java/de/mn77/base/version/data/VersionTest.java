/*
 * Tests the build-number file that Version.init and Version.initKeep maintain on the class path.
 * The clean hook resets user.dir and deletes the file before and after each test, so each test
 * begins with no file. One test walks the counter from creation through repeated inits, a refused
 * second creation and two calls that leave the count alone. The other checks where the file lands
 * when the working directory has a src folder.
 */
package de.mn77.base.version.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.mn77.base.error.Err_Direct;
import de.mn77.base.error.Err_FileSys;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Build files are written into target/test-classes, which is on the class path.
 */
class VersionTest {

	private static final String PATH        = "de/mn77/base/version/data/VersionTest.build";
	private static final Path   TEST_CLASSES = Path.of( "target/test-classes" ).toAbsolutePath();
	/**
	 * Captured when each test instance is built, before any test changes user.dir, so clean can
	 * put it back.
	 */
	private final String        userDir     = System.getProperty( "user.dir" );


	@BeforeEach
	@AfterEach
	void clean() throws IOException {
		System.setProperty( "user.dir", this.userDir );
		Files.deleteIfExists( VersionTest.TEST_CLASSES.resolve( VersionTest.PATH ) );
	}

	private static String fileTail() throws IOException {
		final String line = Files.readString( VersionTest.TEST_CLASSES.resolve( VersionTest.PATH ) );
		// Drops everything up to and including the second space, so the timestamp at the front of
		// the line is skipped and the result starts at the build number, as in "3 c 1 0 0".
		return line.substring( line.indexOf( ' ', line.indexOf( ' ' ) + 1 ) + 1 );
	}


	@Test
	void countsBuilds() throws Err_FileSys, IOException {
		// Points user.dir at target/test-classes so the build file resolves to the path that
		// fileTail reads.
		System.setProperty( "user.dir", VersionTest.TEST_CLASSES.toString() );
		Version.init( new VersionData_ABC( 1, 0, 0 ), false );
		// With false as the second argument, no file is written while none exists yet.
		assertFalse( Files.exists( VersionTest.TEST_CLASSES.resolve( VersionTest.PATH ) ) );

		final I_VersionData created = Version.init( new VersionData_ABC( 1, 0, 0 ), true );
		assertEquals( 1L, created.getBuildNumber() );
		assertEquals( "1 c 1 0 0", fileTail() );
		// Each further init with false raises the stored count by one, to 2 and then 3.
		for( long build = 2; build <= 3; build++ )
			assertEquals( build, Version.init( new VersionData_ABC( 1, 0, 0 ), false ).getBuildNumber() );
		assertEquals( "3 c 1 0 0", fileTail() );

		// Asking to create again once the file exists fails with Err_Direct.
		final Err_Direct e = assertThrows( Err_Direct.class, () -> Version.init( new VersionData_ABC( 1, 0, 0 ), true ) );
		assertTrue( e.getMessage().startsWith( "Build-file already exist" ) );

		// initKeep returns the stored count of 3 and the file line begins with the returned short
		// timestamp.
		final I_VersionData kept = Version.initKeep( new VersionData_ABC( 1, 0, 0 ) );
		assertEquals( 3L, kept.getBuildNumber() );
		assertTrue( Files.readString( VersionTest.TEST_CLASSES.resolve( VersionTest.PATH ) ).startsWith( kept.getDateTime().toStringShort() ) );
		// With false as the third argument, the count stays at 3 and the file tail is unchanged.
		assertEquals( 3L, Version.init( new VersionData_ABC( 1, 0, 0 ), false, false ).getBuildNumber() );
		assertEquals( "3 c 1 0 0", fileTail() );
	}

	@Test
	void writesUnderSrc( @TempDir final Path dir ) throws Err_FileSys {
		System.setProperty( "user.dir", dir.toString() );
		// With a src folder under user.dir, the build file goes below src instead.
		dir.resolve( "src" ).toFile().mkdir();
		Version.init( new VersionData_Single( 5 ), true );
		assertTrue( Files.exists( dir.resolve( "src/" + VersionTest.PATH ) ) );
	}
}
