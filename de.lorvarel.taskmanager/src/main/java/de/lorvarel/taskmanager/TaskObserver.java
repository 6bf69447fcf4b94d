package de.lorvarel.taskmanager;

/**
 *  Objects that wish to observe the progress of a task can implement this
 *  interface and be returned by the task's <code>getTaskObserver()</code>.  If
 *  the task is completed, one of the two methods of this interface will be
 *  called on them.
 */
public interface TaskObserver {
  /**
   * Handles a task that has been completed; the object returned by
   * <code>Task::execute()</code> should be used to handle this
   * completion. 
   *
   * @param task the task that has been completed
   * @param ret the return value from task.execute()
   */
  public void taskCompleted(Task task, Object ret);
 
  /**
   * Handles a task that failed.  
   *
   * @param task the task that has failed
   * @param e the exception thrown by task.execute() that makes the 
   *        task fail
   */
  public void taskFailed(Task task, Exception e); 
}
