package de.mn77.base.sys.out;

public enum OUTPUT_STYLE {
	/**
	 * The arguments only.
	 */
	RAW,
	/**
	 * Each argument behind its channel: "OUT| a"
	 */
	CHANNEL,
	/**
	 * Each argument behind its channel and the time: "OUT 10:51:21| a"
	 */
	TIMESTAMP
}
