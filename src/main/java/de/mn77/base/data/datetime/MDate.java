/*
 * Wraps a LocalDate and prints it in German day order or in ISO order, ISO being the default.
 */
package de.mn77.base.data.datetime;

import de.mn77.base.data.datetime.format.FORM_DATE;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

public class MDate {

	private final LocalDate date;


	MDate( final LocalDate date ) {
		this.date = date;
	}


	/**
	 * ISO form, such as 2026-12-17.
	 */
	@Override
	public String toString() {
		return this.toString( FORM_DATE.GROUP_ISO );
	}

	public String toString( final FORM_DATE form ) {
		// Any form other than GROUP_DE, null included, takes the ISO pattern.
		final String pattern = form == FORM_DATE.GROUP_DE ? "dd.MM.yyyy" : "yyyy-MM-dd";
		return this.date.format( DateTimeFormatter.ofPattern( pattern ) );
	}
}
