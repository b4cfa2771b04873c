package de.mn77.base.error;

public interface I_ErrorInfo {

	/**
	 * The whole description of the error.
	 */
	String toInfo();
}
