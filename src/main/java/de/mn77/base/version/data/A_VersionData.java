/*
 * Holds the build number, build time and development stage shared by the version schemes, while
 * subclasses supply parse() for stored fields and the text forms. The build number starts at 0,
 * which isLoaded() treats as not yet loaded, and setBuildTime() replaces build number and time
 * together.
 */
package de.mn77.base.version.data;

import de.mn77.base.data.datetime.I_DateTime;
import de.mn77.base.error.Err;
import de.mn77.base.version.DEVSTAGE;

public abstract class A_VersionData implements I_VersionData {

	private Long            build = 0L;
	private final DEVSTAGE	stage;
	private I_DateTime      time  = null;	// Time of build, not creation of the object


	public A_VersionData( DEVSTAGE stage ) {
		this.stage = stage;
	}

	/**
	 * setBuildTime runs first and rejects a null build or time. The superclass constructor then
	 * calls parse(), before any subclass field initializers run; subclass fields declare no
	 * initializers, so the parsed values survive.
	 */
	public A_VersionData( I_DateTime time, Long build, String[] devstage ) {
		this.setBuildTime( build, time );
		this.stage = this.parse( devstage );
	}


	@Override
	public Long getBuildNumber() {
		return this.build;
	}


	@Override
	public I_DateTime getDateTime() {
		return this.time;
	}


	@Override
	public String getTimestamp() {
		// Needs a build time to be set, since time starts as null with the stage-only constructor.
		return this.time.toString();
	}


	@Override
	public DEVSTAGE getStage() {
		return this.stage;
	}


	public boolean isDevelopment() {
		return this.stage.isDevelopment();
	}


	public boolean isLoaded() {
		return this.build != 0;
	}


	@Override
	public final void setBuildTime( Long build, I_DateTime zeit ) {
		Err.ifNull( build, zeit );
		this.build = build;
		this.time = zeit;
	}


	public String toBuildString() {
		return this.build + " - " + this.time.getDate();
	}


	@Override
	public abstract String toString();

	@Override
	public final String toStringFull() {
		return this.toString();
	}


	protected abstract DEVSTAGE parse( String[] devstage );
}
