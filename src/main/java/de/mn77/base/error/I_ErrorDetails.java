/*
 * Lets an error expose the values that were passed with it.
 */
package de.mn77.base.error;

public interface I_ErrorDetails {

	Object[] getDetails();
}
