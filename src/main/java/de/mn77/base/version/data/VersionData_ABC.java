/*
 * Version in main.minor.bugfix form with an optional snapshot flag, always in RELEASE stage. It
 * appends its three numbers, plus "S" for a snapshot, to the build-file record and reads them back
 * in parse(). For example 2.1.0 prints as "2.1", and 2.1.3 with the snapshot flag as
 * "2.1.3-SNAPSHOT"; toString also adds the build number and time.
 */
package de.mn77.base.version.data;

import de.mn77.base.data.datetime.I_DateTime;
import de.mn77.base.error.Err;
import de.mn77.base.version.DEVSTAGE;
import de.mn77.base.version.data.util.VersionFormatter;

import java.util.List;

/**
 * Umsetzung einer klassischen Schema-"A.B.C"-Version.
 * (z.B. 2.1.0)
 */
public class VersionData_ABC extends A_VersionData {

	private int     main;
	private int     minor;
	private int     bugfix;
	private boolean snapshot;


	/**
	 * Loding exist data from file
	 */
	public VersionData_ABC( I_DateTime time, Long build, String[] data ) {
		super( time, build, data );
	}


	/**
	 * RELEASE stage
	 */
	public VersionData_ABC( int main, int minor, int fix ) {
		this( main, minor, fix, false );
	}

	public VersionData_ABC( int main, int minor, int fix, boolean snapshot ) {
		super( DEVSTAGE.RELEASE );
		Err.ifTooSmall( 0.0, main );
		Err.ifTooSmall( 0.0, minor );
		Err.ifTooSmall( 0.0, fix );
		this.main  = main;
		this.minor = minor;
		this.bugfix  = fix;
		this.snapshot = snapshot;
	}


	@Override
	public String format( String format ) {
		// %1, %2 and %3 become the three numbers; VersionFormatter.compute resolves the remaining
		// placeholders from this object.
		final VersionFormatter form = new VersionFormatter( format );
		form.replace( "%1", this.main );
		form.replace( "%2", this.minor );
		form.replace( "%3", this.bugfix );
		return form.compute( this );
	}


	@Override
	public char getDataToken() {
		return 'c';
	}

	@Override
	public void toFileData( List<Object> list ) {
		list.add( this.main );
		list.add( this.minor );
		list.add( this.bugfix );
		// "S" is the optional fourth field that parse() checks for.
		if( this.snapshot )
			list.add( "S" );
	}


	@Override
	public String toString() {
		return this.iToString( true );
	}

	@Override
	public String toStringShort() {
		return this.iToString( false );
	}


	@Override
	protected DEVSTAGE parse( String[] data ) {
		this.main     = Integer.parseInt( data[0] );
		this.minor    = Integer.parseInt( data[1] );
		this.bugfix     = Integer.parseInt( data[2] );
		// A missing fourth field means no snapshot; fewer than three fields throws.
		this.snapshot = data.length > 3 && data[3].equals( "S" );
		return DEVSTAGE.RELEASE;
	}


	private String iToString( boolean withBuild ) {
		final StringBuilder sb = new StringBuilder();
		sb.append( this.main );
		sb.append( '.' );
		sb.append( this.minor );
		// A zero bugfix is left out, so 2.1.0 prints as "2.1".
		if( this.bugfix != 0 ) {
			sb.append( "." );
			sb.append( this.bugfix );
		}
		if( this.snapshot )
			sb.append( "-SNAPSHOT" );
		if( withBuild ) {
			sb.append( " (Build: " );
			sb.append( this.getBuildNumber() );
			sb.append( " - " );
			// Requires setBuildTime to have run, since time starts null for objects built from
			// numbers.
			sb.append( this.getDateTime().toStringShort() );
			sb.append( ')' );
		}
		return sb.toString();
	}
}
