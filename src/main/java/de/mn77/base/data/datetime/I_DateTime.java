package de.mn77.base.data.datetime;

public interface I_DateTime {

	MDate getDate();

	@Override
	String toString();

	/**
	 * Date and time with exactly one space between them.
	 */
	String toStringShort();
}
