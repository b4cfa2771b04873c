/*
 * Static helper that returns the live threads, taken as the keys of the JVM's stack-trace map.
 */
package de.mn77.base.thread;

import java.util.Set;

public class U_Thread {

	private U_Thread() {
		// static class
	}

	public static Set<Thread> getAllThreads() {
		return Thread.getAllStackTraces().keySet();
	}
}
