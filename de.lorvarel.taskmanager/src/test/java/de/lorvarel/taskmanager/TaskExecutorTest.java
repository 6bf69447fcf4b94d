package de.lorvarel.taskmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;

public class TaskExecutorTest {

	@BeforeClass
	public static void setUp() {
		TaskExecutor.setImplementation(TaskManager.getSingleton());
	}

	/** A scheduled task runs once its delay has passed, not before, and its observer gets the result. */
	@Test
	public void scheduledTaskRunsLater() throws Exception {
		CountDownLatch done = new CountDownLatch(1);
		Object[] result = new Object[1];
		long start = System.currentTimeMillis();
		long[] ranAt = new long[1];
		TaskExecutor.schedule(new Task() {
			public TaskPriority getPriority() {
				return TaskPriority.MEDIUM;
			}

			public long getEstimatedExecutionTime() {
				return 0;
			}

			public TaskObserver getTaskObserver() {
				return new TaskObserver() {
					public void taskCompleted(Task task, Object ret) {
						result[0] = ret;
						done.countDown();
					}

					public void taskFailed(Task task, Exception e) {
					}
				};
			}

			public Object execute() {
				ranAt[0] = System.currentTimeMillis();
				return "ran";
			}
		}, 300);
		assertTrue(done.await(5, TimeUnit.SECONDS));
		assertEquals("ran", result[0]);
		assertTrue(ranAt[0] - start >= 290);
	}
}
