/*
 * Holds a year-based version such as 2009.5-1, built from year, number, stage and fix number or
 * from three parsed string parts. format fills the year, number and fix placeholders itself, then
 * hands the rest to VersionFormatter.compute, which adds the stage, date and build values.
 */
package de.mn77.base.version.data;

import de.mn77.base.data.datetime.I_DateTime;
import de.mn77.base.error.Err;
import de.mn77.base.version.DEVSTAGE;
import de.mn77.base.version.data.util.VersionFormatter;

import java.util.List;

/**
 * Example: 2009.5-1
 */
public class VersionData_Year extends A_VersionData {

	private int year, minor, bugfix;


	public VersionData_Year( final I_DateTime time, final Long build, final String[] parts ) {
		super( time, build, parts );
	}

	public VersionData_Year( final int year, final int nr ) {
		this( year, nr, DEVSTAGE.RELEASE );
	}

	public VersionData_Year( final int year, final int nr, final DEVSTAGE stage ) {
		this( year, nr, stage, 0 );
	}

	/**
	 * Arguments are checked before they are stored: year against 1900 and 2200, nr against 1 and
	 * fixnr against 0.
	 */
	public VersionData_Year( final int year, final int nr, final DEVSTAGE stage, final int fixnr ) {
		super( stage );
		Err.ifOutOfBounds( 1900, 2200, year );
		Err.ifTooSmall( 1, nr );
		Err.ifTooSmall( 0, fixnr );
		this.year = year;
		this.minor = nr;
		this.bugfix = fixnr;
	}

	@Override
	public String format( final String format ) {
		final VersionFormatter form = new VersionFormatter( format );
		form.replace( "%y", this.year );
		form.replace( "%2", this.minor );
		form.replace( "%3", "-" + this.bugfix );
		form.replace( "%?2", this.minor == 0 ? "" : "." + this.minor );
		// A zero fix number is left out, so year 2009, number 5 and fix 0 give "2009.5" for
		// "%y.%2%?3", while fix 1 gives "2009.5-1".
		form.replace( "%?3", this.bugfix == 0 ? "" : "-" + this.bugfix );
		return form.compute( this );
	}

	@Override
	public char getDataToken() {
		return 'y';
	}

	public int getYear() {
		return this.year;
	}

	@Override
	public void toFileData( final List<Object> list ) {
		// Values are added in the same order that parse reads parts 0 to 2.
		list.add( this.year );
		list.add( this.minor );
		list.add( this.bugfix );
	}

	@Override
	public String toString() {
		return this.format( "%y.%2%?3 (Build: %b - %YYYY-MM-DD)" );
	}

	@Override
	public String toStringShort() {
		return this.format( "%y.%2%?3" );
	}

	@Override
	protected DEVSTAGE parse( final String[] parts ) {
		// The parts need at least three numeric entries, and release is returned as the stage
		// whatever they contain.
		this.year = Integer.parseInt( parts[0] );
		this.minor = Integer.parseInt( parts[1] );
		this.bugfix = Integer.parseInt( parts[2] );
		return DEVSTAGE.RELEASE;
	}

}
