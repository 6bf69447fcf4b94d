package de.lorvarel.taskmanager;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TaskManagerTest {

	/** A runner that has run 150 ms (passed in ns) moves to the 60000 ms pool, not the default pool. */
	@Test
	public void movedRunnerGoesToPoolForElapsedTime() {
		TaskManager.addPool(60000, 1, 3);
		TaskRunner taskRunner = new TaskRunner(new SimpleTaskQueue());
		TaskManager.getSingleton().moveRunner(taskRunner, 150L * 1000000);
		assertEquals(3, taskRunner.getOwner().getMaximumThreadCount());
	}
}
