/*
 * Joins the plain text of each element, as ConvertObject gives it, with the separator between
 * elements.
 */
package de.mn77.base.data.convert;

import java.util.List;

public class ConvertSequence {

	private ConvertSequence() {
		// static class
	}


	public static String toString( final String separator, final List<?> list ) {
		final StringBuilder sb = new StringBuilder();
		for( final Object o : list ) {
			// The length test means an empty first text leaves the builder empty, so ["", "a"]
			// with "," gives "a", not ",a".
			if( sb.length() > 0 )
				sb.append( separator );
			sb.append( ConvertObject.toStringOutput( o ) );
		}
		return sb.toString();
	}
}
