/*
 * Version with no numbers of its own: its text comes only from build data through VersionFormatter
 * patterns, and it adds no fields to the build-file record.
 */
package de.mn77.base.version.data;

import de.mn77.base.data.datetime.I_DateTime;
import de.mn77.base.version.DEVSTAGE;
import de.mn77.base.version.data.util.VersionFormatter;

import java.util.List;

/**
 * Umsetzung einer Version anhand des Build-Datums.
 */
public class VersionData_Date extends A_VersionData {

	public VersionData_Date() {
		this( DEVSTAGE.RELEASE );
	}

	public VersionData_Date( DEVSTAGE stage ) {
		super( stage );
	}

	public VersionData_Date( I_DateTime time, Long build, String[] data ) {
		super( time, build, data );
	}


	@Override
	public String format( String format ) {
		final VersionFormatter form = new VersionFormatter( format );
		return form.compute( this );
	}


	@Override
	public char getDataToken() {
		return 'd';
	}


	@Override
	public void toFileData( List<Object> list ) {}


	@Override
	public String toString() {
		// VersionFormatter.compute fills the placeholders from this object.
		return this.format( "%YYYY-MM-DD (Build: %b)" );
	}

	@Override
	public String toStringShort() {
		return this.format( "%YYYY-MM-DD" );
	}


	@Override
	protected DEVSTAGE parse( String[] data ) {
		// A stage loaded from a file is always RELEASE, whatever stage the object was created
		// with.
		return DEVSTAGE.RELEASE;
	}
}
