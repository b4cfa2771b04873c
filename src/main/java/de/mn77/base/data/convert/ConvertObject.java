package de.mn77.base.data.convert;

public class ConvertObject {

	private ConvertObject() {
		// static class
	}


	/**
	 * Strings in double quotes, chars in single quotes, everything else as plain text.
	 */
	public static String toStringIdent( final Object o ) {
		if( o instanceof String )
			return "\"" + o + "\"";
		if( o instanceof Character )
			return "'" + o + "'";
		return ConvertObject.toStringOutput( o );
	}

	/**
	 * The plain text of the value, "null" for null.
	 */
	public static String toStringOutput( final Object o ) {
		return String.valueOf( o );
	}
}
