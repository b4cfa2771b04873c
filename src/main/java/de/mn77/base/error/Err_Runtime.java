package de.mn77.base.error;

/**
 * Raised by Err, carrying the values that the caller passed.
 */
public class Err_Runtime extends RuntimeException implements I_ErrorDetails {

	private static final long serialVersionUID = 1L;
	private final Object[]    details;


	public Err_Runtime( final String message, final Object... details ) {
		super( message );
		this.details = details;
	}


	@Override
	public Object[] getDetails() {
		return this.details;
	}
}
