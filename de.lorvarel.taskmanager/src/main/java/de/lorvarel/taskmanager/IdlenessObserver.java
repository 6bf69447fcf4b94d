package de.lorvarel.taskmanager;

/**
 *  If there are TaskRunner idleness observers, the TaskRunner will call their
 *  observeIdleness() methods when there is no work to be done.
 */
public interface IdlenessObserver {
	/**
	 * Runs on the runner's own thread while that runner holds its observer list lock.
	 */
	public void observeIdleness(TaskRunner source);
}
