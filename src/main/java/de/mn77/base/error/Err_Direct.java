package de.mn77.base.error;

/**
 * An error whose text is its whole description.
 */
public class Err_Direct extends Err_Runtime implements I_ErrorInfo {

	private static final long serialVersionUID = 1L;


	public Err_Direct( final String text ) {
		super( text, text );
	}


	@Override
	public String toInfo() {
		return this.getMessage();
	}
}
