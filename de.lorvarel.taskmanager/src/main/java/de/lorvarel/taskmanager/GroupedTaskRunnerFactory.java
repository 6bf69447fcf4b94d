/*
 * Builds daemon TaskRunner threads named "thread" inside one thread group per factory, named after
 * the pool id. When a runner dies from an uncaught throwable, the group logs it and asks the
 * runner's owning ThreadPool to replace it.
 */
package de.lorvarel.taskmanager;

import org.apache.log4j.Logger;

public class GroupedTaskRunnerFactory implements TaskRunnerFactory {
	private static final Logger logger = Logger.getLogger(GroupedTaskRunnerFactory.class);
	
	private class TaskRunnerGroup extends ThreadGroup {
		public TaskRunnerGroup(int poolId) {
			super("ThreadPool" + poolId);
		}
		
		public void uncaughtException(Thread thread, Throwable e) {
			if (!(thread instanceof TaskRunner)) {
				logger.error("Abnormal thread termination - however, thread is not a TaskRunner!", e);
				return;
			}
			logger.error("Abnormal TaskRunner termination", e);
			TaskRunner taskRunner = (TaskRunner) thread;
			ThreadPool owner = taskRunner.getOwner();
			// A runner whose owner was never set is only logged, because there is no pool to ask
			// for a replacement.
			if (owner == null) {
				logger.debug("Terminated TaskRunner doesn't know who its owner is; cannot replace.");
				return;
			}
			owner.replaceTaskRunner(taskRunner);
		}
	}
	
	private final TaskRunnerGroup threadGroup;
	
	public GroupedTaskRunnerFactory(int poolId) {
		threadGroup = new TaskRunnerGroup(poolId);
	}
	
	public TaskRunner create(TaskQueue taskQueue) {
		return new TaskRunner(threadGroup, "thread", taskQueue, true);
	}
}
