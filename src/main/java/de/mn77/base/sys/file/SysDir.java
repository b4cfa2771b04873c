/*
 * Wraps one absolute directory of the file system: it checks and opens sub directories by name and
 * creates a chain of nested sub directories one level at a time.
 */
package de.mn77.base.sys.file;

import de.mn77.base.error.Err_FileSys;

import java.io.File;
import java.util.List;

public class SysDir implements I_Directory {

	/**
	 * The working directory, as the property "user.dir" names it.
	 */
	public static SysDir current() {
		return new SysDir( new File( System.getProperty( "user.dir" ) ) );
	}


	private final File dir;


	private SysDir( final File dir ) {
		// Stored absolute, so getPathAbsolute returns the full path as it is.
		this.dir = dir.getAbsoluteFile();
	}


	@Override
	public I_Directory dirMust( final String name ) throws Err_FileSys {
		// Checked first so a missing or non-directory name raises Err_FileSys instead of yielding
		// a SysDir for nothing.
		if( !this.knowsDir( name ) )
			throw new Err_FileSys( "Directory not found: " + new File( this.dir, name ) );
		return new SysDir( new File( this.dir, name ) );
	}

	@Override
	public String getPathAbsolute() {
		return this.dir.getPath();
	}

	@Override
	public boolean knowsDir( final String name ) {
		return new File( this.dir, name ).isDirectory();
	}

	@Override
	public void pathFlex( final List<String> path ) throws Err_FileSys {
		File current = this.dir;
		for( final String name : path ) {
			// Empty parts, which ConvertString.toList yields for a leading or doubled separator,
			// are skipped.
			if( name.isEmpty() )
				continue;
			current = new File( current, name );
			// An existing directory is passed over; mkdir makes just one level, which suffices
			// because every parent was handled in an earlier turn. A plain file of that name fails
			// both checks and raises.
			if( !current.isDirectory() && !current.mkdir() )
				throw new Err_FileSys( "Directory can't be created: " + current );
		}
	}
}
