/*
 * Checks that an A_AutoDaemon starts on construction, calls cycle again and again until finish, is
 * a daemon thread listed among all threads while active and gone after finishing, and reports an
 * exception thrown in cycle on stderr before counting as finished.
 */
package de.mn77.base.thread;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.mn77.base.error.Err;
import de.mn77.base.sys.out.Capture;

import org.junit.jupiter.api.Test;

class A_AutoDaemonTest {

	private static class Counter extends A_AutoDaemon {

		/**
		 * volatile because cycle runs on the daemon's thread while the test thread reads the count
		 * after join.
		 */
		private volatile int cycles;


		@Override
		protected void cycle() {
			// finish is called inside the third cycle, and the test expects exactly three cycles,
			// so no further one follows.
			if( ++this.cycles == 3 )
				this.finish();
		}
	}

	/**
	 * Sleeps briefly in each cycle so it stays active until the test calls finish.
	 */
	private static class Waiting extends A_AutoDaemon {

		@Override
		protected void cycle() {
			try {
				Thread.sleep( 5 );
			}
			catch( final InterruptedException e ) {
				// Sets the interrupt flag again so the interruption that ended the sleep is not
				// lost.
				this.interrupt();
			}
		}
	}


	@Test
	void cyclesUntilFinished() throws InterruptedException {
		final Counter counter = new Counter();
		// A bounded join: a daemon that never finishes fails the test after five seconds instead
		// of hanging it.
		counter.join( 5000 );
		assertEquals( 3, counter.cycles );
		assertTrue( counter.isFinished() );
		assertFalse( counter.isActive() );

		final Waiting waiting = new Waiting();
		assertTrue( waiting.isDaemon() );
		assertTrue( waiting.isActive() );
		assertTrue( U_Thread.getAllThreads().contains( waiting ) );
		waiting.finish();
		waiting.join( 5000 );
		assertTrue( waiting.isFinished() );
		assertFalse( U_Thread.getAllThreads().contains( waiting ) );
	}

	@Test
	void errorInCycle() {
		// A one-element array so the lambda can hand the anonymous daemon out to the assertions
		// after the capture.
		final A_AutoDaemon[] daemon = new A_AutoDaemon[1];
		final String err = Capture.of( () -> {
			daemon[0] = new A_AutoDaemon() {

				@Override
				protected void cycle() {
					throw Err.invalid( "boom" );
				}
			};
			try {
				daemon[0].join( 5000 );
			}
			catch( final InterruptedException e ) {
				throw new IllegalStateException( e );
			}
		} ).err;
		// The exception from cycle is reported on stderr in writeError's shape, and the daemon
		// then counts as finished.
		assertTrue( err.contains( "Err_Runtime: Invalid value\nboom\n" ), err );
		assertTrue( daemon[0].isFinished() );
	}
}
