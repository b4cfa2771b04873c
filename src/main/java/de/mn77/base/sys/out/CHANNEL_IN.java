package de.mn77.base.sys.out;

/**
 * Each constant selects one route in MOutWriter.write, and its name is printed as prefix or log
 * header.
 */
public enum CHANNEL_IN {
	/**
	 * Output regular information.
	 */
	OUT,
	/**
	 * Output error-information.
	 */
	ERR,
	/**
	 * Output warning-information.
	 */
	WRN,
	/**
	 * Output debugging information.
	 * output only if debugging active.
	 */
	DEB,
	/**
	 * Output development information.
	 * Output only if development output is active.
	 */
	DEV,

	/**
	 * Explicitely log to log-file.
	 */
	LOG
}
