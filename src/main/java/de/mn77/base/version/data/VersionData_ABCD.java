/*
 * Version of three numbers plus a dev counter, always in RELEASE stage and stored as four numbers
 * in the build file. A dev of 0 adds nothing, so 2.1.0 with dev 3 prints as "2.1dev3" in the
 * toString forms. In format(), the %D placeholder gives "-dev3", or nothing when dev is 0.
 */
package de.mn77.base.version.data;

import de.mn77.base.data.datetime.I_DateTime;
import de.mn77.base.version.DEVSTAGE;
import de.mn77.base.version.data.util.VersionFormatter;

import java.util.List;

/**
 * Versioning mit 3 Zahlen und Dev-Nummer.
 * (z.B. 2.1.0dev1)
 */
public class VersionData_ABCD extends A_VersionData {
	private int main;
	private int minor;
	private int bugfix;
	private int dev;


	/**
	 * Loding exist data from file
	 */
	public VersionData_ABCD( I_DateTime time, Long build, String[] data ) {
		super( time, build, data );
	}


	/**
	 * RELEASE stage
	 */
	public VersionData_ABCD( int main, int minor, int bugfix ) {
		super( DEVSTAGE.RELEASE );
		this.main   = main;
		this.minor  = minor;
		this.bugfix = bugfix;
		this.dev    = 0;
	}

	public VersionData_ABCD( int main, int minor, int bugfix, int dev ) {
		super( DEVSTAGE.RELEASE );
		this.main   = main;
		this.minor  = minor;
		this.bugfix = bugfix;
		this.dev    = dev;
	}


	@Override
	public String format( String format ) {
		final VersionFormatter form = new VersionFormatter( format );
		form.replace( "%1", this.main );
		form.replace( "%2", this.minor );
		form.replace( "%3", this.bugfix );
		// Only a positive dev produces the suffix, e.g. dev 2 gives "-dev2".
		form.replace( "%D", this.dev > 0 ? "-dev" + this.dev : "" );
		return form.compute( this );
	}


	@Override
	public char getDataToken() {
		return 'b';
	}


	@Override
	public void toFileData( List<Object> list ) {
		list.add( this.main );
		list.add( this.minor );
		list.add( this.bugfix );
		// All four numbers are always written, and parse() reads index 3 without a length check,
		// so the dev field is required.
		list.add( this.dev );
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
		this.main       = Integer.parseInt( data[0] );
		this.minor      = Integer.parseInt( data[1] );
		this.bugfix     = Integer.parseInt( data[2] );
		this.dev        = Integer.parseInt( data[3] );
		return DEVSTAGE.RELEASE;
	}


	private String iToString( boolean withBuild ) {
		final StringBuilder sb = new StringBuilder();
		sb.append( this.main );
		sb.append( '.' );
		sb.append( this.minor );
		if( this.bugfix != 0 ) {
			sb.append( "." );
			sb.append( this.bugfix );
		}
		// Unlike format(), there is no hyphen here: 1.0.2 with dev 1 gives "1.0.2dev1".
		if( this.dev != 0 ) {
			sb.append( "dev" );
			sb.append( this.dev );
		}
		if( withBuild ) {
			sb.append( " (Build: " );
			sb.append( this.getBuildNumber() );
			sb.append( " - " );
			// Requires a build time set through setBuildTime, since it starts as null.
			sb.append( this.getDateTime().toStringShort() );
			sb.append( ")" );
		}
		return sb.toString();
	}
}
