/*
 * A task whose only work is to return its id, so its observer can tell which timer expired when
 * TaskExecutor reports completion. The timeout is stored only for reporting, since the caller
 * passes the delay when scheduling. stop() sets the id to -1, so a late completion matches no
 * case.
 */
package de.lorvarel.sockets;

import de.lorvarel.taskmanager.Task;
import de.lorvarel.taskmanager.TaskObserver;

public class TimeoutTask implements Task 
{
  private final TaskObserver taskObserver;
  private final long timeout;
  private int id;

  public TimeoutTask(TaskObserver taskObserver, int id, long timeout)
  {
    if (timeout <= 0)
      throw new IllegalArgumentException("timeout must be greater zero");
    this.taskObserver = taskObserver;
    this.id = id;
    this.timeout = timeout;
  }

  @Override
  public Object execute() throws Exception
  {
    return id;
  }

  @Override
  public long getEstimatedExecutionTime()
  {
    return 1;
  }

  @Override
  public TaskPriority getPriority()
  {
    return TaskPriority.LOW;
  }

  @Override
  public TaskObserver getTaskObserver()
  {
    return taskObserver;
  }

  public long getTimeout()
  {
    return timeout;
  }

  public void stop()
  {
    id = -1;
  }
}
