/*
 * Runs the subclass's cycle() on a daemon thread that the constructor starts, until finish() sets
 * the stop flag or the thread is interrupted. Any throwable ends the loop and is shown through
 * Err, and finished is then set.
 */
package de.mn77.base.thread;

import de.mn77.base.error.Err;

/**
 * Daemon thread that starts itself and calls cycle() repeatedly until finished or interrupted.
 */
public abstract class A_AutoDaemon extends Thread {

	private volatile boolean finished = false;
	private volatile boolean toStop   = false;


	public A_AutoDaemon() {
		super();
		this.setDaemon( true );
		this.start();
	}


	public final void finish() {
		this.toStop = true;
	}


	public final boolean isActive() {
		return !this.finished && !this.toStop && !this.isInterrupted();
	}


	public final boolean isFinished() {
		return this.finished;
	}


	@Override
	public final void run() {
		try {
			// The do-while form means cycle() runs at least once, even if finish() was called
			// before the thread got going.
			do
				this.cycle();
			while( !this.isInterrupted() && !this.toStop );
		}
		catch( final Throwable t ) {
			Err.show( t );
		}
		this.finished = true;
	}


	protected abstract void cycle();
}
