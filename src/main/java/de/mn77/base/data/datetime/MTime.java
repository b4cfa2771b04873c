/*
 * Captures the local time once at construction and prints hours, minutes and seconds in 24-hour
 * form.
 */
package de.mn77.base.data.datetime;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;

public class MTime {

	private final LocalTime time = LocalTime.now();


	/**
	 * Such as "10:51:21".
	 */
	public String toStringSlim() {
		return this.time.format( DateTimeFormatter.ofPattern( "HH:mm:ss" ) );
	}
}
