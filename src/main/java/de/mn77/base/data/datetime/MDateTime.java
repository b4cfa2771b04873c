/*
 * Wraps a LocalDateTime, either the current moment or one parsed from its own short text, and
 * prints it in several fixed patterns; getDate hands the date part to MDate.
 */
package de.mn77.base.data.datetime;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public class MDateTime implements I_DateTime {

	/**
	 * Shared by the parsing constructor and toStringShort, so any text that toStringShort prints
	 * can be read back in; milliseconds are not kept.
	 */
	private static final DateTimeFormatter SHORT = DateTimeFormatter.ofPattern( "yyyy-MM-dd HH:mm:ss" );

	private final LocalDateTime dateTime;


	/**
	 * Now.
	 */
	public MDateTime() {
		this( LocalDateTime.now() );
	}

	/**
	 * Reads the form of toStringShort(), such as "2026-12-17 10:51:21".
	 */
	public MDateTime( final String s ) {
		// Throws java.time's DateTimeParseException when the text does not match the pattern
		// exactly, such as when it has milliseconds or a "T" separator.
		this( LocalDateTime.parse( s, MDateTime.SHORT ) );
	}

	MDateTime( final LocalDateTime dateTime ) {
		this.dateTime = dateTime;
	}


	@Override
	public MDate getDate() {
		// A new MDate each call, holding only the date part, so the time of day is dropped.
		return new MDate( this.dateTime.toLocalDate() );
	}

	/**
	 * Such as "2026-12-17 10:51:21.123".
	 */
	@Override
	public String toString() {
		return this.dateTime.format( DateTimeFormatter.ofPattern( "yyyy-MM-dd HH:mm:ss.SSS" ) );
	}

	/**
	 * Without spaces or colons, such as "20261217_105121".
	 */
	public String toStringFileSysSlim() {
		return this.dateTime.format( DateTimeFormatter.ofPattern( "yyyyMMdd_HHmmss" ) );
	}

	@Override
	public String toStringShort() {
		return this.dateTime.format( MDateTime.SHORT );
	}
}
