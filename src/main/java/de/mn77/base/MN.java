package de.mn77.base;

import java.net.URL;

public class MN {

	private MN() {
		// static class
	}

	/**
	 * True when the library runs from a packaged jar, false when it runs from class folders.
	 */
	public static boolean isProductive() {
		final URL url = MN.class.getResource( "MN.class" );
		return url != null && url.getProtocol().equals( "jar" );
	}
}
