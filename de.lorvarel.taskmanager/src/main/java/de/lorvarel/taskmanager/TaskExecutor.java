/*
 * Static front through which callers queue, schedule or cancel tasks. Each static call forwards to
 * one process-wide implementation held in a volatile field. An implementation must be installed
 * with setImplementation first; until then every static call throws IllegalStateException.
 */
package de.lorvarel.taskmanager;

/**
 * Interface for sites to queue or schedule a task to be executed by the default task manager.
 */
public abstract class TaskExecutor {
	private static volatile TaskExecutor singleton;

	public abstract void queueImplementation(Task task);
	public abstract void scheduleImplementation(Task task, long executionTime);
	public abstract void cancelImplementation(Task task);
	
	public static void setImplementation(Class<? extends TaskExecutor> implementation) throws InstantiationException, IllegalAccessException {
		// Needs an accessible no-argument constructor; instantiation failures propagate as the
		// declared exceptions.
		singleton = implementation.newInstance();
	}

	public static void setImplementation(TaskExecutor singleton) {
		// Replaces any earlier implementation; passing null makes later calls throw again.
		TaskExecutor.singleton = singleton;
	}
	
	public static TaskExecutor getSingleton() {
		if (singleton == null)
			throw new IllegalStateException("TaskExecutor implementation has not been set yet.");
		return singleton;
	}

	public static void queue(Task task) {
		if (singleton == null)
			throw new IllegalStateException("TaskExecutor implementation has not been set yet.");
		singleton.queueImplementation(task);
	}

	public static void schedule(Task task, long executionTime) {
		if (singleton == null)
			throw new IllegalStateException("TaskExecutor implementation has not been set yet.");
		singleton.scheduleImplementation(task, executionTime);
	}

	public static void cancel(Task task) {
		if (singleton == null)
			throw new IllegalStateException("TaskExecutor implementation has not been set yet.");
		singleton.cancelImplementation(task);
	}
}
