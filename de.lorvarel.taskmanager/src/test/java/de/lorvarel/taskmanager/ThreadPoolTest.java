package de.lorvarel.taskmanager;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ThreadPoolTest {

	/** A pool already below its minimum (2) keeps its last runner when asked to remove one. */
	@Test
	public void removalStopsBelowMinimum() {
		ThreadPool pool = new ThreadPool();
		pool.putRunner(new TaskRunner(new SimpleTaskQueue()));
		pool.removeTaskRunner();
		assertEquals(1, pool.getThreadCount());
	}
}
