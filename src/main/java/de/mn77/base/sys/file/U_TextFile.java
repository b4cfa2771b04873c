package de.mn77.base.sys.file;

import de.mn77.base.error.Err_FileSys;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;

public class U_TextFile {

	private U_TextFile() {
		// static class
	}


	/**
	 * Adds the text to the end of the file, which is created when missing.
	 */
	public static void append( final File file, final String text ) throws Err_FileSys {
		U_TextFile.iWrite( file, text, StandardOpenOption.CREATE, StandardOpenOption.APPEND );
	}

	/**
	 * Writes the file anew.
	 */
	public static void set( final File file, final String text ) throws Err_FileSys {
		U_TextFile.iWrite( file, text );
	}


	private static void iWrite( final File file, final String text, final StandardOpenOption... options ) throws Err_FileSys {
		try {
			Files.writeString( file.toPath(), text, options );
		}
		catch( final IOException e ) {
			throw new Err_FileSys( "File write error: " + e );
		}
	}
}
