package de.lorvarel.taskmanager;

/**
 * This interface is to be implemented by tasks that shall be executed while {@link TaskRunner}s are idle.
 * <p>
 * A minimum time that is spent idle is passed to IdleTask objects by their {@link TaskRunner}. This allows idle tasks to
 * be implemented robustly, without worrying about spurious signals.
 * <p>
 * If an IdleTask object returns quickly, this is just like a signal; the TaskRunner will again poll it for
 * executability after the full minimal timeout. If you need your IdleTask to be polled continuously until it no longer
 * applies, your way to achieve this goal is to enqueue a regular task after your IdleTask has executed once.
 * 
 * @see IdleTask
 * @see TaskRunner
 * @see TaskManager
 */
public interface IdleTask extends Task {
	/**
	 * <p>
	 * This function is periodically called from works that have no tasks to execute. The function is expected to block on
	 * an internal lock for at least <tt>waitTime</tt> ms, unless it already knows that there won't be any more signals
	 * and therefore can't be called again. If the function returns quickly, the TaskRunner will poll it again.
	 * </p>
	 * 
	 * @param waitTime
	 *          the number of milliseconds to wait for a signal before returning.
	 * @param idleTime
	 *          the number of milliseconds this pool has been idle; 0 means the pool has just become idle
	 * @throws Exception
	 *           can be thrown by idle tasks in case of long-term problems. The TaskRunner will keep polling the
	 *           IdleTask as long as the exception is thrown.
	 */
	public void idle(long waitTime, long idleTime) throws Exception;
}
