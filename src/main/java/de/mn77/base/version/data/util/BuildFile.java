/*
 * Reads and writes a single line of space-separated values at a given path. read loads it as a
 * resource through U_Jar and splits it into tokens, and write joins a list with spaces and stores
 * it as a text file below the working directory. Values that write stores come back from read as
 * strings in the same order.
 */
package de.mn77.base.version.data.util;

import de.mn77.base.data.convert.ConvertSequence;
import de.mn77.base.data.convert.ConvertString;
import de.mn77.base.data.filter.CutString;
import de.mn77.base.error.Err_FileSys;
import de.mn77.base.stream.U_Stream;
import de.mn77.base.sys.MOut;
import de.mn77.base.sys.file.I_Directory;
import de.mn77.base.sys.file.SysDir;
import de.mn77.base.sys.file.U_Jar;
import de.mn77.base.sys.file.U_TextFile;

import java.io.File;
import java.io.InputStream;
import java.util.List;

public class BuildFile {

	private final String path;

	public BuildFile( final String path ) {
		this.path = path;
	}

	public String[] read() throws Err_FileSys {
		InputStream stream = null;
		try {
			stream = U_Jar.getStream( this.path );
		} catch( final Err_FileSys sys ) {}
		if( stream == null ) {
			MOut.dev( "Stream-Error" );
			return null;
		}
		final String s = U_Stream.readASCII( stream );
		if( s == null || s.length() == 0 ) {
			MOut.dev( "Nothing to read!" );
			return null;
		}
		return s.trim().split( " " );
	}

	public void write( final List<Object> data ) {
		I_Directory current = SysDir.current();
		final String dataline = ConvertSequence.toString( " ", data );
		try {
			// Look for "src" directory:
			if( current.knowsDir( "src" ) )
				current = current.dirMust( "src" );
			// Create the parent directories and write the build file:
			current.pathFlex( ConvertString.toList( '/', CutString.tillLast( this.path, '/', true ) ) );
			// The path is appended directly to the directory's absolute path, without a separator
			// being added between them.
			final String filepath = current.getPathAbsolute() + this.path;
			U_TextFile.set( new File( filepath ), dataline );
		} catch( final Err_FileSys e ) {
			// Write failures are only logged as a warning, not passed to the caller.
			MOut.warn( "Build file write error: " + e.getMessage() );
		}
	}

}
