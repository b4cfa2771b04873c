/*
 * Checks that every version scheme survives a round trip through its one-line text form. Each
 * scheme gets a fixed build number and time. Its line is built from timestamp, build number, data
 * token and the fields from toFileData, joined by spaces, then split again and handed to
 * VersionDataFactory.createInstance. The loaded object must match the original in class, text and
 * stage. A line with an unrecognized token must throw.
 */
package de.mn77.base.version.data.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import de.mn77.base.data.datetime.MDateTime;
import de.mn77.base.error.Err_Runtime;
import de.mn77.base.version.DEVSTAGE;
import de.mn77.base.version.data.I_VersionData;
import de.mn77.base.version.data.VersionData_ABC;
import de.mn77.base.version.data.VersionData_ABCD;
import de.mn77.base.version.data.VersionData_ABCXS;
import de.mn77.base.version.data.VersionData_Date;
import de.mn77.base.version.data.VersionData_Single;
import de.mn77.base.version.data.VersionData_Year;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class VersionDataFactoryTest {

	@Test
	void loadsEachScheme() {
		final I_VersionData[] all = {
			new VersionData_ABC( 2, 1, 3, true ),
			new VersionData_ABCD( 2, 1, 0, 1 ),
			new VersionData_ABCXS( 2, 1, 0, DEVSTAGE.BETA, 2, true ),
			new VersionData_Date(),
			new VersionData_Single( 54 ),
			new VersionData_Year( 2009, 5, DEVSTAGE.RELEASE, 1 ) };
		for( final I_VersionData data : all ) {
			data.setBuildTime( 7L, new MDateTime( "2026-12-17 10:51:21" ) );
			// Starts the line with timestamp, build number and the scheme's data token; toFileData
			// then appends the scheme's own fields.
			final List<Object> line = new ArrayList<>( List.of( "2026-12-17 10:51:21", 7L, data.getDataToken() ) );
			data.toFileData( line );
			final String text = line.stream().map( String::valueOf ).collect( Collectors.joining( " " ) );

			// Splitting on spaces also breaks the timestamp into separate date and time tokens,
			// and the factory must read them that way.
			final I_VersionData loaded = VersionDataFactory.createInstance( text.split( " " ) );
			assertEquals( data.getClass(), loaded.getClass() );
			assertEquals( data.toString(), loaded.toString() );
			assertEquals( data.getStage(), loaded.getStage() );
		}
		// A line whose token is q must be rejected with Err_Runtime.
		assertThrows( Err_Runtime.class, () -> VersionDataFactory.createInstance( "2026-12-17 10:51:21 7 q 1".split( " " ) ) );
	}
}
