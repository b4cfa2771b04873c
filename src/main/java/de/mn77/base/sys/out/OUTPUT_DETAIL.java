package de.mn77.base.sys.out;

public enum OUTPUT_DETAIL {
	/**
	 * The plain text of each value.
	 */
	RAW,
	/**
	 * The text that identifies each value, strings quoted.
	 */
	IDENT,
	/**
	 * Each value with its type, such as Integer(5).
	 */
	DESCRIBE
}
