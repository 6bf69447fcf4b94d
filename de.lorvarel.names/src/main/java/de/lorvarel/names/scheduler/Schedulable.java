package de.lorvarel.names.scheduler;

import de.lorvarel.taskmanager.Task;

/**
 * A unit of work that the Scheduler queues by start time and hands to the JobExecutor once it can
 * lock its resources.
 */
public interface Schedulable
{
	final long START_DELAY = 50;

	/**
	 * Informs the Schedulable to check for availability of all necessary Resources
	 * and lock them if available
	 * 
	 * @return true if resources were available and are now locked
	 */
	public boolean lockResources();

	/**
	 * Informs the Schedulable if it had locked resources to release them
	 */
	public void releaseResource();
	
	public boolean isReady();

	/**
	 * Check if Schedulable is immediate
	 * 
	 * @return True if immediate
	 */
	public boolean isImmediate();

	/**
	 * Epoch milliseconds. The Scheduler compares this value with System.currentTimeMillis().
	 */
	public long getStartTimeInMillis();

	/**
	 * Interval.NEVER keeps the Schedulable in the upcoming queue without ever dispatching it.
	 */
	public Interval getInterval();
	
	public Task getTask();
}
