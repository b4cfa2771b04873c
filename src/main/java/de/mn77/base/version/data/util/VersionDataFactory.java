/*
 * Rebuilds a version object from the split fields of one build-file line: Version reads the build
 * time and number from the leading fields, a one-letter token in field 3 picks the scheme class,
 * and the remaining fields go to that class's constructor.
 */
package de.mn77.base.version.data.util;

import de.mn77.base.data.datetime.I_DateTime;
import de.mn77.base.data.group.Group2;
import de.mn77.base.error.Err;
import de.mn77.base.version.data.I_VersionData;
import de.mn77.base.version.data.Version;
import de.mn77.base.version.data.VersionData_ABC;
import de.mn77.base.version.data.VersionData_ABCD;
import de.mn77.base.version.data.VersionData_ABCXS;
import de.mn77.base.version.data.VersionData_Date;
import de.mn77.base.version.data.VersionData_Single;
import de.mn77.base.version.data.VersionData_Year;

import java.util.Arrays;

public class VersionDataFactory {

	private VersionDataFactory() {
		// static class
	}


	/**
	 * Fields of one build-file line: 0 and 1 the time, 2 the build number, 3 the data token of the
	 * scheme, 4 on the scheme's own fields.
	 */
	public static I_VersionData createInstance( final String[] fileData ) {
		// The pair holds the build number as o1 and the time as o2, so each constructor below gets
		// o2 first and o1 second.
		final Group2<Long, I_DateTime> g = Version.fileDataToBuildTime( fileData );
		// Everything from field 4 on; a line of exactly four fields gives an empty array.
		final String[] data = Arrays.copyOfRange( fileData, 4, fileData.length );
		// Each token maps to exactly one scheme class; the tokens are matched case-sensitively.
		switch( fileData[3] ) {
			case "a":
				return new VersionData_Single( g.o2, g.o1, data );
			case "b":
				return new VersionData_ABCD( g.o2, g.o1, data );
			case "c":
				return new VersionData_ABC( g.o2, g.o1, data );
			case "d":
				return new VersionData_Date( g.o2, g.o1, data );
			case "x":
				return new VersionData_ABCXS( g.o2, g.o1, data );
			case "y":
				return new VersionData_Year( g.o2, g.o1, data );
			default:
				// An unknown token raises Err_Runtime with the token as its detail; Err.invalid
				// raises by itself, and the throw here only ends the branch for Java's flow rules.
				throw Err.invalid( fileData[3] );
		}
	}
}
