/*
 * Version of three numbers with a development stage, a stage number and a snapshot flag. Unlike
 * the other schemes it keeps its own stage: it writes the stage number and the stage's token
 * character to the build file, reads them back with DEVSTAGE.parse, and returns that stage to the
 * base class. For example 2.1.0 in BETA stage 2 prints "2.1-beta.2", and the build suffix appears
 * only when a build number above 0 is known.
 */
package de.mn77.base.version.data;

import de.mn77.base.data.datetime.I_DateTime;
import de.mn77.base.error.Err;
import de.mn77.base.version.DEVSTAGE;
import de.mn77.base.version.data.util.VersionFormatter;

import java.util.List;

/**
 * Versioning mit 3 Zahlen und Alpha/Beta-Unterscheidung.
 * (2.1.0_a/b/RC)
 */
public class VersionData_ABCXS extends A_VersionData {

	private int      main;
	private int      minor;
	private int      bugfix;
	/**
	 * Shadows the base class's stage; both constructor paths set the two to the same value.
	 */
	private DEVSTAGE stage;
	private int      stageNr;
	private boolean  snapshot;


	/**
	 * Loding exist data from file
	 */
	public VersionData_ABCXS( I_DateTime time, Long build, String[] data ) {
		super( time, build, data );
	}

	/**
	 * RELEASE stage
	 */
	public VersionData_ABCXS( int main, int minor, int fix ) {
		this( main, minor, fix, false );
	}

	public VersionData_ABCXS( int main, int minor, int fix, boolean snapshot ) {
		this( main, minor, fix, DEVSTAGE.RELEASE, 0, snapshot );
	}

	public VersionData_ABCXS( int main, int minor, int fix, DEVSTAGE stage, int stageNr, boolean snapshot ) {
		super( stage );
		Err.ifTooSmall( 0.0, main );
		Err.ifTooSmall( 0.0, minor );
		Err.ifTooSmall( 0.0, fix );
		this.main     = main;
		this.minor    = minor;
		this.bugfix     = fix;
		this.snapshot = snapshot;
		this.stage    = stage;
		this.stageNr  = stageNr;
		// A non-release stage needs a stageNr of 1 or more, reported through Err.forbidden after
		// the fields are assigned.
		if( stage != DEVSTAGE.RELEASE && stageNr <= 0 )
			Err.forbidden( "Stage-Nr must be >= 1, when stage is not 'Release'." );
	}

	@Override
	public boolean isDevelopment() {
		// Counts as development when the stage is not RELEASE or the snapshot flag is set; only an
		// unflagged RELEASE returns false.
		if( !this.stage.isDevelopment() && !this.snapshot )
			return false;
		return true;
	}

	@Override
	public String format( String format ) {
		final VersionFormatter form = new VersionFormatter( format );
		form.replace( "%1", this.main );
		form.replace( "%2", this.minor );
		form.replace( "%3", this.bugfix );
		return form.compute( this );
	}


	@Override
	public char getDataToken() {
		return 'x';
	}


	@Override
	public void toFileData( List<Object> list ) {
		list.add( this.main );
		list.add( this.minor );
		list.add( this.bugfix );
		// The stage number and then the token sit at indices 3 and 4, matching parse(), and "S" is
		// the optional sixth field.
		list.add( this.stageNr );
		list.add( this.stage.token );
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


	public boolean isSnapshot() {
		return this.snapshot;
	}


	@Override
	protected DEVSTAGE parse( String[] data ) {
		this.main     = Integer.parseInt( data[0] );
		this.minor    = Integer.parseInt( data[1] );
		this.bugfix     = Integer.parseInt( data[2] );
		this.stageNr  = Integer.parseInt( data[3] );
		// Only the first character of the token field is used; an unknown character makes
		// DEVSTAGE.parse throw.
		this.stage    = DEVSTAGE.parse( data[4].charAt( 0 ) );
		this.snapshot = data.length > 5 && data[5].equals( "S" );
		return this.stage;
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
		// For example, RELEASE_CANDIDATE with stageNr 1 appends "-rc.1".
		if( this.stage != DEVSTAGE.RELEASE ) {
			sb.append( "-" );
			sb.append( this.stage.text.toLowerCase() );
			sb.append( "." );
			sb.append( this.stageNr );
		}
		if( this.snapshot )
			sb.append( "-SNAPSHOT" );

		if( withBuild ) {
			// A build of 0 (nothing loaded) drops the whole build suffix, while a null time drops
			// only the time part.
			final long build = this.getBuildNumber();
			if( build > 0 ) {
				sb.append( " (Build: " );
				sb.append( this.getBuildNumber() );
				final I_DateTime time = this.getDateTime();
				if( time != null ) {
					sb.append( " - " );
					sb.append( time.toStringShort() );
				}
				sb.append( ')' );
			}
		}

		return sb.toString();
	}
}
