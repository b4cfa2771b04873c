/*
 * Reads the build-info.properties resource raw and through BuildInfo, and checks that no
 * placeholder is left and that BuildInfo's getters and text forms agree with the raw values.
 */
package de.mn77.base.version;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.InputStream;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Properties;

import org.junit.jupiter.api.Test;

class BuildInfoTest {

	@Test
	void readsThisBuild() throws IOException {
		final Properties raw = new Properties();
		try( InputStream in = BuildInfo.class.getResourceAsStream( "/build-info.properties" ) ) {
			raw.load( in );
		}
		// Any remaining "${" marks a value left as an unreplaced placeholder.
		assertFalse( raw.toString().contains( "${" ), raw.toString() );
		assertTrue( raw.getProperty( "git.dirty" ).matches( "true|false" ) );

		final BuildInfo info = new BuildInfo();
		assertEquals( "base", info.getName() );
		assertTrue( info.getVersion().matches( "\\d+\\.\\d+\\.\\d+.*" ), info.getVersion() );
		assertTrue( info.getBuildNumber() > 0 );
		// The full commit id must be forty lowercase hex characters, and the short id its prefix.
		assertTrue( info.getGitCommit().matches( "[0-9a-f]{40}" ), info.getGitCommit() );
		assertTrue( info.getGitCommit().startsWith( info.getGitCommitShort() ) );
		assertFalse( info.getGitBranch().isEmpty() );

		// The timestamp is an ISO instant; in the local zone and printed without milliseconds it
		// must equal BuildInfo's own short date-time text.
		final String buildTime = LocalDateTime.ofInstant( Instant.parse( info.getTimestamp() ), ZoneId.systemDefault() )
			.format( DateTimeFormatter.ofPattern( "yyyy-MM-dd HH:mm:ss" ) );
		assertEquals( buildTime, info.getDateTime().toStringShort() );
		assertEquals( info.getVersion(), info.toStringShort() );
		// The full form is the version, then the build number and that local time in parentheses.
		assertEquals( info.getVersion() + " (Build: " + info.getBuildNumber() + " - " + buildTime + ")", info.toStringFull() );
	}
}
