package de.lorvarel.taskmanager;

/**
 * Classes that wish to be used by a TaskRunner must implement a method for
 * retrieving tasks.
 */
public interface TaskQueue {
  /**
   * Method for adding new tasks to the queue.
	 *
	 * @param task the task to queue
	 */
  public void queue(Task task);

  /**
   * Returns the next entry on the queue for execution.
   *
   * @return the next task for execution, or null if none is available
   */
  public Task poll();

	/**
	 * Returns the current length of the queue.  The value may become outdated
	 * before it is returned.
	 *
	 * @return the length of the queue
	 */
  public int count();

  /**
   * Returns the current growth rate for the queue in tasks/sec
   *
	 * @return the growth rate
	 */
  public long getGrowthRate();


	/**
	 * Adds an idle job to the TaskQueue.
	 *
	 * @param idleTask the task to run while idle
	 * @param timeout the minimum time (in ms) to wait before checking
	 *                whether the idle task needs to be run again
	 */
	public void addIdleTask(IdleTask idleTask,long timeout);

	/**
	 * Gets the next executable idle task.
	 *
	 * @return an idle task that can be executed, or null if there is none
	 */
	public IdleTask getIdleTask();
}
