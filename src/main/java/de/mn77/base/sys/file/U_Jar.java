package de.mn77.base.sys.file;

import de.mn77.base.error.Err_FileSys;

import java.io.InputStream;

public class U_Jar {

	private U_Jar() {
		// static class
	}


	/**
	 * The class-path resource at this absolute path, or null when there is none.
	 */
	public static InputStream getStream( final String path ) throws Err_FileSys {
		return U_Jar.class.getResourceAsStream( path );
	}
}
