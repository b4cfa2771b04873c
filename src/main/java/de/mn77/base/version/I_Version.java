/*
 * Common contract for version info: build number, build time as date-time and as text, and short
 * and full display strings.
 */
package de.mn77.base.version;

import de.mn77.base.data.datetime.I_DateTime;

public interface I_Version {

	Long getBuildNumber();

	I_DateTime getDateTime();

	String getTimestamp();

	String toStringFull();

	String toStringShort();
}
