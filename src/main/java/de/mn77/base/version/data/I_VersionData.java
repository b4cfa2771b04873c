/*
 * Adds what Version's build-file logic uses to I_Version: a stage, a one-character type token,
 * serializing fields into a list, setting build data, and formatting by pattern.
 */
package de.mn77.base.version.data;

import de.mn77.base.data.datetime.I_DateTime;
import de.mn77.base.version.DEVSTAGE;
import de.mn77.base.version.I_Version;

import java.util.List;

/**
 * Versioning System
 */
public interface I_VersionData extends I_Version {

	String format( String format );

	char getDataToken();

	DEVSTAGE getStage();

	void setBuildTime( Long build, I_DateTime zeit );

	void toFileData( List<Object> list );
}
