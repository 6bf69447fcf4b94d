package de.lorvarel.taskmanager;

/**
 * This interface is to be implemented by
 * applications that schedule tasks
 */
public interface Task {
  /**
   * Declaration order is the ranking, with CRITICAL first and LOW last. Reordering the constants
   * changes ordinal() and compareTo results.
   */
  public static enum TaskPriority {
    // priorities are ordered in the queue; placing more important
    // priorities higher.
    CRITICAL, HIGH, MEDIUM, LOW
  }

	/**
	 * Returns the priority of the task, relative to other tasks.
	 * @return the task priority
	 */
	public TaskPriority getPriority();

	/**
	 * Returns the estimated execution time for this task.
	 *
	 * @return the estimated number of milliseconds for the task's execution
	 */
	public long getEstimatedExecutionTime();

	/**
	 * Returns the observer that should be notified when the task has been
	 * executed.
	 *
	 * @return the task observer that should be notified of task execution
	 */
	public TaskObserver getTaskObserver();

	/**
	 * This function will be called when the task has been selected
	 * for execution.  The return value, or any exception thrown, is passed
	 * to the task's observer.
	 *
	 * @return a result object that should be passed to the observer
	 * @throws Exception the exception to pass to the observer
	 */
	public Object execute() throws Exception;
}
