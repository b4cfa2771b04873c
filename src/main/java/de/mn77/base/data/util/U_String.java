package de.mn77.base.data.util;

public class U_String {

	private U_String() {
		// static class
	}


	/**
	 * Replaces every literal occurrence of search.
	 */
	public static String replace( final String text, final String search, final String value ) {
		return text.replace( search, value );
	}
}
