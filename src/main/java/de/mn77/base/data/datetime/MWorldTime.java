package de.mn77.base.data.datetime;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;

/**
 * An instant, independent of the time zone.
 */
public class MWorldTime {

	private final Instant instant;


	/**
	 * Reads an ISO-8601 instant, such as "2026-12-17T10:51:21Z".
	 */
	public MWorldTime( final String iso ) {
		this.instant = Instant.parse( iso );
	}


	/**
	 * The instant in the local time zone.
	 */
	public MDateTime getDateTime() {
		return new MDateTime( LocalDateTime.ofInstant( this.instant, ZoneId.systemDefault() ) );
	}
}
