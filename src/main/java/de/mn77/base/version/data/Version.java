/*
 * Ties a version object to a build file located by the calling class. On a productive system, or
 * with writing turned off, init() only reads the build number and time from the file. Otherwise it
 * increments the build number, writes the file when allowed, and stores the new number with the
 * current time in the object. The path is taken from the first stack frame outside this class, so
 * whichever class calls init or initKeep decides the location.
 */
package de.mn77.base.version.data;

import de.mn77.base.MN;
import de.mn77.base.data.datetime.I_DateTime;
import de.mn77.base.data.datetime.MDateTime;
import de.mn77.base.data.group.Group2;
import de.mn77.base.data.struct.SimpleList;
import de.mn77.base.error.Err;
import de.mn77.base.error.Err_FileSys;
import de.mn77.base.sys.MOut;
import de.mn77.base.version.DEVSTAGE;
import de.mn77.base.version.data.util.BuildFile;
import de.mn77.base.version.data.util.VersionDataFactory;

import java.util.List;

public class Version {

	private Version() {}

	/**
	 * Only read in iComputeFilePath; while it is false, the path carries no stage suffix.
	 */
	private static boolean       addStageSuffix = false;
	private static final boolean online         = MN.isProductive();


	/**
	 * Expects the date at index 0, the time at 1 and the build number at 2, joining date and time
	 * with a space for MDateTime. A shorter array or a non-numeric build number throws.
	 */
	public static Group2<Long, I_DateTime> fileDataToBuildTime( String[] sa ) {
		final I_DateTime buildTime = new MDateTime( sa[0] + " " + sa[1] );
		final Long buildNr         = Long.parseLong( sa[2] );
		return new Group2<>( buildNr, buildTime );
	}


	public static I_VersionData init( I_VersionData info, boolean create ) throws Err_FileSys {
		return Version.init( info, create, true );
	}


	public static I_VersionData init( I_VersionData info, boolean create, boolean fileWriting ) throws Err_FileSys {
		if( online || !fileWriting )
			Version.iLoadData( info );
		else
			Version.iIncrementData( info, create );
		return info;
	}


	/**
	 * Load only version data, without incrementing the build number
	 */
	public static I_VersionData initKeep( I_VersionData info ) throws Err_FileSys {
		Version.iLoadData( info );
		return info;
	}


	/**
	 * Compute the file-location of the buildfile
	 */
	private static String iComputeFilePath( DEVSTAGE stage ) {
		// Picks the first stack frame whose class is not Version, which is the caller. For
		// example, a caller com.x.App yields "/com/x/App.build".
		final StackTraceElement[] trace = new Throwable().getStackTrace();
		String className                = null;
		for( final StackTraceElement e : trace )
			if( !e.getClassName().equals( Version.class.getName() ) ) {
				className = e.getClassName();
				break;
			}
		Err.ifNull( className );

		// Build path
		final char separator = '/';
		final StringBuilder b = new StringBuilder();
		b.append( separator );
		b.append( className.replace( '.', separator ) );
		b.append( ".build" );
		// With the flag on, a non-release stage appends '_' plus the lower-cased stage text, e.g.
		// ALPHA gives "/com/x/App.build_alpha".
		if( Version.addStageSuffix )
			if( stage != null && stage != DEVSTAGE.RELEASE ) {
				b.append( '_' );
				b.append( stage.text.toLowerCase() );
			}
		return b.toString();
	}

	/**
	 * Increment buildnumber in build-file
	 */
	private static void iIncrementData( I_VersionData data, boolean create ) throws Err_FileSys {
		if( online )
			return;

		final String pathFile      = Version.iComputeFilePath( data.getStage() );
		final BuildFile buildFile  = new BuildFile( pathFile );
		final String[]  buildData  = buildFile.read();
		final I_VersionData storedData = buildData == null ? null : VersionDataFactory.createInstance( buildData );
		final boolean write;
		// With create=true no stored file may exist yet, and the record is always written. With
		// create=false it is written only when a stored file was found; otherwise the step is just
		// logged.
		if( create ) {
			if( storedData != null )
				throw Err.direct( "Build-file already exist. Set 'create' to false!" );
			write = true;
		}
		else {
			if( storedData == null ) {
				MOut.dev( "Build-Nr +1 aborted, cause of no init-data!" );
				write = false;
			}
			else
				write = true;
		}
		// The new number is the stored one plus one, or 1 with no stored file (stored 41 gives
		// 42). The object receives this number and the current time even when the file is not
		// written.
		long build = (storedData == null) ? 0 : storedData.getBuildNumber();
		final I_DateTime time  = new MDateTime();
		build++;
		// Record order: short time string, build number, data token, then the subclass's own
		// fields from toFileData.
		final List<Object> fileData = new SimpleList<>();
		fileData.add( time.toStringShort() );
		fileData.add( build );
		fileData.add( data.getDataToken() );
		data.toFileData( fileData );
		if( write )
			buildFile.write( fileData );
		data.setBuildTime( build, time );
	}

	/**
	 * Load version-data from build-file
	 */
	private static void iLoadData( I_VersionData data ) throws Err_FileSys {
		final String pathFile = Version.iComputeFilePath( data.getStage() );
		final BuildFile buildFile = new BuildFile( pathFile );
		final String[] buildData = buildFile.read();
		// A missing file (read returns null) leaves the object's build at 0 and its time null.
		if( buildData != null ) {
			final Group2<Long, I_DateTime> g = Version.fileDataToBuildTime( buildData );
			data.setBuildTime( g.o1, g.o2 );
		}
	}
}
