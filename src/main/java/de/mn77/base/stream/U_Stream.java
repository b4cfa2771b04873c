package de.mn77.base.stream;

import de.mn77.base.error.Err_FileSys;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class U_Stream {

	private U_Stream() {
		// static class
	}


	/**
	 * Reads the whole stream as text and closes it.
	 */
	public static String readASCII( final InputStream stream ) throws Err_FileSys {
		try( stream ) {
			return new String( stream.readAllBytes(), StandardCharsets.US_ASCII );
		}
		catch( final IOException e ) {
			throw new Err_FileSys( "Stream read error: " + e );
		}
	}
}
