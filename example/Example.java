import de.mn77.base.error.Err;
import de.mn77.base.error.Err_FileSys;
import de.mn77.base.sys.out.CHANNEL_IN;
import de.mn77.base.sys.out.MOutWriter;
import de.mn77.base.sys.out.OUTPUT_DETAIL;
import de.mn77.base.sys.out.OUTPUT_STYLE;
import de.mn77.base.sys.out.TRACE;
import de.mn77.base.thread.A_AutoDaemon;
import de.mn77.base.version.BuildInfo;
import de.mn77.base.version.data.I_VersionData;
import de.mn77.base.version.data.Version;
import de.mn77.base.version.data.VersionData_ABC;

import java.io.File;

/**
 * Uses the library as a caller does. Run in this folder, after "mvn -B package" in the one above:
 * java -cp ../target/classes:. Example.java [create]
 */
public class Example {

	public static void main( final String[] args ) throws InterruptedException {
		// Counts this program's builds in Example.build, which "create" writes the first time.
		try {
			final boolean create = args.length > 0 && args[0].equals( "create" );
			final I_VersionData version = Version.init( new VersionData_ABC( 1, 0, 0 ), create );
			System.out.println( "Example version: " + version );
			System.out.println( "Formatted: " + version.format( "%1.%2.%3, build %b of %DD.MM.YYYY" ) );
		}
		catch( final Err_FileSys | RuntimeException e ) {
			Err.show( e );
		}
		System.out.println( "Library: " + new BuildInfo().toStringFull() );

		// Output in CHANNEL style; errors and LOG entries also go to example.log.
		final MOutWriter out = new MOutWriter();
		out.setStyle( OUTPUT_STYLE.CHANNEL );
		out.setLogFile( new File( "example.log" ) );
		out.write( CHANNEL_IN.OUT, OUTPUT_DETAIL.RAW, TRACE.NO, false, true, null, new Object[]{ "Hello", 42 } );
		out.write( CHANNEL_IN.OUT, OUTPUT_DETAIL.DESCRIBE, TRACE.NO, false, true, null, new Object[]{ "Hello", 42 } );
		out.write( CHANNEL_IN.LOG, OUTPUT_DETAIL.RAW, TRACE.NO, false, true, null, new Object[]{ "Only in example.log" } );
		out.writeError( new IllegalStateException( "Something went wrong" ), "An example error" );

		// A daemon that starts itself, counts three cycles and finishes.
		final A_AutoDaemon daemon = new A_AutoDaemon() {

			private int cycles;


			@Override
			protected void cycle() {
				System.out.println( "Daemon cycle " + ++this.cycles );
				if( this.cycles == 3 )
					this.finish();
			}
		};
		daemon.join();
		System.out.println( "Daemon finished: " + daemon.isFinished() );
	}
}
