package de.mn77.base.data.convert;

import java.util.List;
import java.util.regex.Pattern;

public class ConvertString {

	private ConvertString() {
		// static class
	}


	/**
	 * The parts between the separators, empty ones included: "/a/b" gives "", "a", "b".
	 */
	public static List<String> toList( final char separator, final String s ) {
		return List.of( s.split( Pattern.quote( "" + separator ), -1 ) );
	}
}
