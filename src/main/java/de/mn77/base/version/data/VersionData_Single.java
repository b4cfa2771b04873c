/*
 * Version made of a single number, written as the only own field of the build record and read back
 * from index 0. The stage given at construction is kept, but one loaded from a file is always
 * RELEASE.
 */
package de.mn77.base.version.data;

import de.mn77.base.data.datetime.I_DateTime;
import de.mn77.base.error.Err;
import de.mn77.base.version.DEVSTAGE;
import de.mn77.base.version.data.util.VersionFormatter;

import java.util.List;

/**
 * Einfache Umsetzung einer Version mit einem einzigen Wert (z.B. 54).
 */
public class VersionData_Single extends A_VersionData {

	private int main;


	/**
	 * Loding exist data from file
	 */
	public VersionData_Single( I_DateTime time, Long build, String[] data ) {
		super( time, build, data );
	}


	public VersionData_Single( int nr ) {
		this( nr, DEVSTAGE.RELEASE );
	}

	public VersionData_Single( int nr, DEVSTAGE stage ) {
		super( stage );
		Err.ifTooSmall( 0.0, nr );
		this.main = nr;
	}


	@Override
	public String format( String format ) {
		final VersionFormatter form = new VersionFormatter( format );
		form.replace( "%1", this.main );
		return form.compute( this );
	}


	@Override
	public char getDataToken() {
		return 'a';
	}


	@Override
	public void toFileData( List<Object> list ) {
		list.add( this.main );
	}


	@Override
	public String toString() {
		// %1 is the number; VersionFormatter fills the rest of the placeholders from the build
		// data.
		return this.format( "%1 (Build: %b - %YYYY-MM-DD)" );
	}

	@Override
	public String toStringShort() {
		// Just the number, e.g. "54", with no build data.
		return "" + this.main;
	}


	@Override
	protected DEVSTAGE parse( String[] data ) {
		this.main = Integer.parseInt( data[0] );
		return DEVSTAGE.RELEASE;
	}
}
