package de.mn77.base.sys.out;

/**
 * The targets of a route in MOutWriter.
 */
public enum CHANNEL_OUT {
	STDOUT,
	STDERR,
	LOG
}
