package de.mn77.base.data.util;

import de.mn77.base.data.convert.ConvertObject;

public class U_Describe {

	private U_Describe() {
		// static class
	}


	/**
	 * The value with its type, such as Integer(5) or String("ab").
	 */
	public static String toDescribe( final Object o ) {
		if( o == null )
			return "null";
		return o.getClass().getSimpleName() + "(" + ConvertObject.toStringIdent( o ) + ")";
	}
}
