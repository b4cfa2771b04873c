package de.mn77.base.error;

import de.mn77.base.sys.MOut;

/**
 * Raises the library's errors. Each method that raises is declared to return the error, so that a
 * caller can write "throw Err.x(...)".
 */
public class Err {

	private Err() {
		// static class
	}


	public static Err_Direct direct( final String text ) {
		throw new Err_Direct( text );
	}

	public static Err_Runtime forbidden( final String text ) {
		throw new Err_Runtime( "Forbidden", text );
	}

	public static void ifNull( final Object... oa ) {
		for( final Object o : oa )
			if( o == null )
				throw new Err_Runtime( "Value is null", oa );
	}

	public static void ifOutOfBounds( final Number min, final Number max, final Number value ) {
		if( value.doubleValue() < min.doubleValue() || value.doubleValue() > max.doubleValue() )
			throw new Err_Runtime( "Value out of bounds", min, max, value );
	}

	public static void ifTooSmall( final Number min, final Number value ) {
		if( value.doubleValue() < min.doubleValue() )
			throw new Err_Runtime( "Value too small", min, value );
	}

	public static Err_Runtime invalid( final Object... oa ) {
		throw new Err_Runtime( "Invalid value", oa );
	}

	/**
	 * Raises nothing: writes the throwable as an error report through MOut's writer.
	 */
	public static void show( final Throwable t ) {
		MOut.getWriter().writeError( t, null );
	}

	public static Err_Runtime todo( final Object... oa ) {
		throw new Err_Runtime( "Not implemented yet", oa );
	}
}
