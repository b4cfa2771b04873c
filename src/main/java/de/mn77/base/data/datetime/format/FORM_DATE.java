/*
 * The date orders that MDate.toString(FORM_DATE) understands.
 */
package de.mn77.base.data.datetime.format;

public enum FORM_DATE {
	/**
	 * 17.12.2026
	 */
	GROUP_DE,
	/**
	 * 2026-12-17
	 */
	GROUP_ISO
}
