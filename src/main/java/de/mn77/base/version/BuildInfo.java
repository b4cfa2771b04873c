package de.mn77.base.version;

import de.mn77.base.data.datetime.I_DateTime;
import de.mn77.base.data.datetime.MWorldTime;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Reads build information from the resource "/build-info.properties".
 */
public class BuildInfo implements I_Version {

	/**
	 * Loaded once per instance; a missing resource makes construction fail with
	 * IllegalStateException.
	 */
	private final Properties PROPERTIES = this.iLoad();


	/**
	 * Returns the build number, or null if it is missing or invalid
	 */
	@Override
	public Long getBuildNumber() {
		try{
			return Long.parseLong( this.PROPERTIES.getProperty( "app.build" ) );
		}
		catch( Exception e ) {
			// Covers both a missing key (null) and text that is not a number.
			return null;
		}
	}

	/**
	 * Returns the compilation timestamp
	 */
	@Override
	public String getTimestamp() {
		return this.PROPERTIES.getProperty( "app.timestamp" );
	}

	/**
	 * Returns the Git branch name
	 */
	public String getGitBranch() {
		return this.PROPERTIES.getProperty( "git.branch" );
	}

	/**
	 * Returns the full Git commit id
	 */
	public String getGitCommit() {
		return this.PROPERTIES.getProperty( "git.commit" );
	}

	/**
	 * Returns the shortened Git commit id
	 */
	public String getGitCommitShort() {
		return this.PROPERTIES.getProperty( "git.commit.short" );
	}

	/**
	 * Returns the application title
	 */
	public String getName() {
		return this.PROPERTIES.getProperty( "app.name" );
	}

	/**
	 * Returns the version number
	 */
	public String getVersion() {
		return this.PROPERTIES.getProperty( "app.version" );
	}

	/**
	 * Checks if there are uncommitted changes in the repository.
	 * Returns "true" if the repository is "dirty" (has uncommitted changes),
	 * or "false" if the build was made from a clean state.
	 */
	public boolean isGitDirty() {
		// A missing key yields false, because parseBoolean returns true only for "true", ignoring
		// case.
		return Boolean.parseBoolean( this.PROPERTIES.getProperty( "git.dirty" ) );
	}


	private Properties iLoad() {
		final Properties properties = new Properties();
		try (final InputStream input = BuildInfo.class.getResourceAsStream( "/build-info.properties" )) {
			if( input == null )
				throw new IllegalStateException( "build-info.properties not found" );
			properties.load( input );
		}
		catch( final IOException e ) {
			// A read error is raised as an error instead of leaving an empty property set.
			throw new ExceptionInInitializerError( e );
		}
		return properties;
	}

	@Override
	public I_DateTime getDateTime() {
		String s = this.getTimestamp();
		// Without a timestamp entry there is no build time.
		if( s == null )
			return null;
		return new MWorldTime( s ).getDateTime();
	}

	@Override
	public String toStringFull() {
		final StringBuilder sb = new StringBuilder();
		sb.append( this.getVersion() );
		final Long build = this.getBuildNumber();
		// The build part is left out when the number is missing, unparsable or not positive.
		if( build != null && build > 0 ) {
			sb.append( " (Build: " );
			sb.append( build );
			final I_DateTime time = this.getDateTime();
			if( time != null ) {
				sb.append( " - " );
				sb.append( time.toStringShort() );
			}
			sb.append( ')' );
		}
		return sb.toString();
	}

	@Override
	public String toStringShort() {
		return this.getVersion();
	}
}
