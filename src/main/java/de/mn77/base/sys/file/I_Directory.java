package de.mn77.base.sys.file;

import de.mn77.base.error.Err_FileSys;

import java.util.List;

public interface I_Directory {

	/**
	 * Raises Err_FileSys when the sub directory is missing.
	 */
	I_Directory dirMust( String name ) throws Err_FileSys;

	/**
	 * Without a trailing separator.
	 */
	String getPathAbsolute();

	boolean knowsDir( String name );

	/**
	 * Creates each missing sub directory of the path in turn; empty names are skipped.
	 */
	void pathFlex( List<String> path ) throws Err_FileSys;
}
