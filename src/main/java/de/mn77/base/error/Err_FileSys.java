/*
 * Checked exception for file and stream failures, carrying only a message.
 */
package de.mn77.base.error;

public class Err_FileSys extends Exception {

	private static final long serialVersionUID = 1L;


	public Err_FileSys( final String message ) {
		super( message );
	}
}
