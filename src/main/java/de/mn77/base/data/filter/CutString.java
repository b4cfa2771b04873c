package de.mn77.base.data.filter;

public class CutString {

	private CutString() {
		// static class
	}


	/**
	 * The text up to its last such char, or the whole text without one. "/a/b/App.build" gives
	 * "/a/b" when the char is left out.
	 */
	public static String tillLast( final String s, final char c, final boolean withoutChar ) {
		final int index = s.lastIndexOf( c );
		if( index < 0 )
			return s;
		return s.substring( 0, withoutChar ? index : index + 1 );
	}
}
