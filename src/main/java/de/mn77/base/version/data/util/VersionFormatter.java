/*
 * Builds a version string by replacing placeholders in a format string that each call changes in
 * place. replace substitutes literal tokens first, and compute then fills the stage, date and
 * build tokens from the version data.
 */
package de.mn77.base.version.data.util;

import de.mn77.base.data.datetime.format.FORM_DATE;
import de.mn77.base.data.util.U_String;
import de.mn77.base.version.DEVSTAGE;
import de.mn77.base.version.data.A_VersionData;

public class VersionFormatter {

	private String format;


	public VersionFormatter( final String format ) {
		this.format = format;
	}

	public String compute( final A_VersionData data ) {
		final boolean isRelease = data.getStage() == DEVSTAGE.RELEASE;
		final String tz = isRelease ? "" : ("" + data.getStage().token).toLowerCase();

		this.format = this.format.replaceAll( "%t", "" + data.getStage().token );
		// replaceAll takes a regular expression, so the question mark is escaped. A release gives
		// an empty %?t, and other stages give their token in lower case.
		this.format = this.format.replaceAll( "%\\?t", tz );

		if( data.isLoaded() ) {
			this.format = this.format.replaceAll( "%DD.MM.YYYY", data.getDateTime().getDate().toString( FORM_DATE.GROUP_DE ) );
			this.format = this.format.replaceAll( "%YYYY-MM-DD", data.getDateTime().getDate().toString( FORM_DATE.GROUP_ISO ) );
			this.format = this.format.replaceAll( "%b", "" + data.getBuildNumber() );
		} else {
			// Without loaded data the date and build tokens become empty, so the toString format
			// gives "2009.5 (Build:  - )".
			this.format = this.format.replaceAll( "%DD.MM.YYYY", "" );
			this.format = this.format.replaceAll( "%YYYY-MM-DD", "" );
			this.format = this.format.replaceAll( "%b", "" );
		}

		return this.format;
	}

	public void replace( final String search, final Object value ) {
		this.format = U_String.replace( this.format, search, "" + value );
	}

}
