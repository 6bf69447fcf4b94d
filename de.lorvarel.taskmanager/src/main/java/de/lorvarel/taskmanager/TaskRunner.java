package de.lorvarel.taskmanager;

import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;
import org.apache.log4j.NDC;

/**
 * Thread that polls its queue and runs tasks. When the queue is empty, it checks in with its
 * owner, notifies observers, then runs one idle task or waits on the queue monitor for up to
 * waitTime ms.
 */
public class TaskRunner extends Thread {

  /**
   * Default thread name
   */
  public static final String DEFAULT_NAME = "TaskRunner";
  
  /**
   * Default value for wait time
   */
  protected static final int WAITTIME = 100; // milliseconds
  
  private static final Logger logger = Logger.getLogger( TaskRunner.class );

  private TaskQueue taskQueue;
  private final List<IdlenessObserver> idlenessObservers;

  /** For how long to wait before asking idle idleTasks to execute again -- in milliseconds */
  private int waitTime = WAITTIME;
  
  // tells us whether this task runner should exit or not.
  private volatile boolean terminate = false;
  // tells us whether this task runner should exit when idle
  private volatile boolean terminateIfIdle = false;
  // tells us how long we have been idle
  private volatile int idleTime = 0;
  // tells us whether this guy is idle
  private volatile boolean idle = false;
  // the last task that we executed...
  private Task lastTask;
  
  /**
   * Null means no checkIn and no replacement after abnormal termination.
   */
  private ThreadPool owner;


  /**
   * Creates a new TaskRunner.  The TaskQueue must be assigned by
   * <code>
   * setTaskQueue() 
   * </code> 
   * before 
   * <code>
   * start()
   * </code> 
   * is called.
   */
  public TaskRunner() {
    this((ThreadGroup) null, DEFAULT_NAME, null, false);
  }

  /**
   * Creates a new TaskRunner.
   * 
   * @param taskQueue the task queue to poll for tasks
   */
  public TaskRunner(TaskQueue taskQueue) {
    this((ThreadGroup) null, DEFAULT_NAME, taskQueue, false);
  }

  /**
   * Creates a new TaskRunner.
   * 
   * @param taskQueue the task queue to poll for tasks
   * @param daemon true if this thread should be a daemon, e.g. terminate with the running instance
   */
  public TaskRunner(TaskQueue taskQueue, boolean daemon) {
    this((ThreadGroup) null, DEFAULT_NAME, taskQueue, daemon);
  }
  
  /**
   * Creates a new TaskRunner.
   * 
   * @param name name for the thread in which this runs for later identification purposes
   * @param taskQueue the task queue to poll for tasks
   * @param daemon true if this thread should be a daemon, e.g. terminate with the running instance
   */
  public TaskRunner(String name, TaskQueue taskQueue, boolean daemon) {
    this((ThreadGroup) null, name, taskQueue, daemon);
  }
  
  /**
   * Creates a new TaskRunner.
   * 
   * @param threadGroup the threadGroup in which this thread is to run
   * @param name name for the thread in which this runs for later identification purposes
   * @param taskQueue the task queue to poll for tasks
   * @param daemon true if this thread should be a daemon, e.g. terminate with the running instance
   */
  public TaskRunner(ThreadGroup threadGroup, String name, TaskQueue taskQueue, boolean daemon) {
    // A null group makes Thread use the creating thread's group.
    super(threadGroup, name);
    this.idlenessObservers = new LinkedList<IdlenessObserver>();
    this.taskQueue = taskQueue;
    // Thread.setDaemon only works before start().
    this.setDaemon(daemon);
  }

  /**
   * This method starts the instance.
   */
  public void start() {
    if (this.taskQueue == null) {
      throw new IllegalStateException("No TaskQueue set for this TaskRunner!");
    }

    super.start();
  }

  /**
   * Invoked when the TaskRunner is executed.
   */
  public void run() {
    while (keepRunning()) {
    	Task task = null;
    	task = taskQueue.poll();
    	
      if (task != null) {
      	// The same task polled twice in a row gets a 100 µs pause first, giving other threads a
      	// chance to run.
      	if (task == lastTask) {
      		// give up for a very short while
      		try {
      			sleep(0, 100000);
      		} catch (InterruptedException e) {
      			logger.debug("Interrupted, exiting.");
      			break;
      		}
      	}
      	lastTask = task;
      	idle = false;
      	idleTime = 0;

        TaskObserver observer = task.getTaskObserver();

        // Only Exception is caught. An Error ends this thread and, under GroupedTaskRunnerFactory,
        // reaches TaskRunnerGroup.uncaughtException.
        try {
        	Object ret = task.execute();
        	// Clears the log4j context the task may have pushed, so it does not carry over into
        	// later log lines on this thread.
        	NDC.clear();
        	if (owner != null) {
        		// Checks in before the completion handler runs, so the pool sees the runner as
        		// free first.
        		owner.checkIn(this);
        	}
        	if (observer != null) {
        		// Handler exceptions are logged and swallowed. They never turn into taskFailed for
        		// the same task.
        		try {
        		  observer.taskCompleted(task, ret);
        		} catch (Exception e) {
        			logger.warn("Exception in task completion handler", e);
        		}
        	}
        } catch (Exception e) {
        	NDC.clear();
        	if (observer != null) {
        		try {
        			observer.taskFailed(task, e);
        		} catch (Exception ee) {
        			logger.warn("Exception in task failure handler", ee);
        			logger.warn("Original exception:", e);
        		}
        	} else {
        		logger.warn("Unobserved task failure!", e);
        	}
        }
      } else {
      	try {
      		idle = true;
          // A runner marked terminateIfIdle exits on its first empty poll.
          if (!terminateIfIdle) {
          	// we're still going...
            if (owner != null) {
            	owner.checkIn(this);
            }
            updateObservers();
            
            long startTime = System.currentTimeMillis();
            
            // we have nothing to do, wait for a task
            IdleTask idleTask = this.taskQueue.getIdleTask();
            if (idleTask != null) {
            	TaskObserver observer = idleTask.getTaskObserver();
            	try {
            		// The idle-time argument is always 0 here, whatever this.idleTime holds.
            		idleTask.idle(waitTime, 0);
            		if (observer != null)
            			observer.taskCompleted(idleTask, null);
            	} catch (Exception e) {
            		if (observer != null) {
            			try {
            				observer.taskFailed(idleTask, e);
            			} catch (Exception ee) {
            				logger.warn("Exception in task failure handler", ee);
            				logger.warn("Original exception:", e);
            			}
            		} else {
            			logger.warn("Unobserved task failure!", e);
            		}
            	}
            } else {
            	synchronized(this.taskQueue) {
            		// Waits on the queue's monitor. SimpleTaskQueue.queue() notifies it, cutting
            		// the wait short.
            		taskQueue.wait(waitTime);
            	}
            }
            
            long waited = System.currentTimeMillis() - startTime;
            // A wait cut short, or an idle task returning early, is taken as a sign of work, so
            // isIdle reports false. idleTime still grows by the time waited.
            if (waited < this.waitTime)
            	idle = false;
            this.idleTime += waited;
          } else {
          	// just go away.
          	break;
          }
      	} catch (InterruptedException e) {
      		logger.debug("Interrupted, exiting.");
      		break;
      	}
      }
    }
    // Drops this thread's log4j context on exit.
    NDC.remove();
  }

  /**
   * Returns true if the interrupted state of this thread is not set, terminate is false, and
   * if idle, terminateIfIdle is false. These 3 conditions must hold for this method to return
   * true.
   *
   * This method is useful in conjunction with <code>java.lang.InterruptedException</code>:
   * <pre>
   *   while (keepRunning()) {
   *     try {
   *       // do some work
   *     } catch (InterruptedException e) {
   *        // do whatever needs to be done when thread interrupted
   *        break;
   *     }
   *   }
   * </pre>
   *
   * @return <code>true</code> if this thread has not been asked to interrupt or terminate
   */
  private boolean keepRunning() {
    // Checked only between tasks, so a running task always finishes first.
    if (terminate) {
      return false;
    }
  	if (terminateIfIdle && this.idle) {
  		return false;
  	}
    // Thread.interrupted() clears the flag. That is harmless here because the loop ends.
    if (Thread.interrupted()) {
      logger.debug("Interrupted, exiting.");
      return false;
    }
    return true;
  }

  /**
   * Terminates the current thread.
   */
  public void terminate() {
    // Pair this with interrupt() to end a runner that is waiting or sleeping, as
    // TaskManager.moveRunner does.
    terminate = true;
  }
  
  /**
   * Terminates the current thread when it next becomes idle.
   */
  public void terminateIfIdle() {
  	// Takes effect at the next empty poll, or at the next loop check if the runner is already
  	// idle.
  	terminateIfIdle = true;
  }
  

  /**
   * Sets the time to wait for work or idle tasks while idle.
   *
   * @param waitTime the number of milliseconds to wait
   */
  public void setWaitTime(int waitTime) {
    // In ms. 0 makes the empty-queue wait block until notify. A negative value makes Object.wait
    // throw IllegalArgumentException.
    this.waitTime = waitTime;
  }


  /**
   * Sets the TaskQueue from which to retrieve Tasks.  This must be done before <i>start()</i> is called.
   *
   * @param taskQueue the TaskQueue for this TaskRunner. 
   */
  public void setTaskQueue(TaskQueue taskQueue) {
    // run() reads this field on every iteration.
    this.taskQueue = taskQueue;
  }

  /**
   * Returns the amount of time, in milliseconds, that
   * this task runner has been idle.
   * 
   * Note that this time is, of necessity, current with
   * the recheck interval for tasks in idle mode!
   *
   * @return the amount of time, in ms, idle
   */
  public long getIdleTime() {
  	return this.idleTime;
  }

  /**
   *  Retrieve the TaskQueue from which to retrieve Tasks.
   *
   *  @return the TaskQueue for this TaskRunner.
   */
  public TaskQueue getTaskQueue() {
    return this.taskQueue;
  }

  /**
   * Idleness observers allow other classes to be notified when there
   * is nothing to be done.
   * 
   * @param idlenessObserver the observer
   */
  public void subscribe(IdlenessObserver idlenessObserver) {
  	if (idlenessObserver == null) {
  		throw new IllegalArgumentException("idlenessObserver must not be null");
  	}
  	synchronized(this.idlenessObservers) {
  	  this.idlenessObservers.add(idlenessObserver);
  	}
  }

  /**
   * Remove an idleness observer from the list 
   * 
   * @param idlenessObserver the observer
   */
  public void unsubscribe(IdlenessObserver idlenessObserver) {
  	if (idlenessObserver == null) {
  		throw new IllegalArgumentException("idlenessObserver must not be null"); 
  	}
  	synchronized(this.idlenessObservers) {
  	  this.idlenessObservers.remove(idlenessObserver);
  	}
  }

  /**
   * Updates the observers for this TaskRunner.
   */
  protected void updateObservers() {
    // Observers run while the lock is held, so subscribe and unsubscribe on other threads block
    // until every observer returns.
    synchronized(this.idlenessObservers) {
      for (IdlenessObserver idlenessObserver: this.idlenessObservers) {
      	idlenessObserver.observeIdleness(this);
      }
    }
  }
  
  /**
   * Sets the owning task pool
   * @param owner the owning pool
   */
	public void setOwner(ThreadPool owner) {
		this.owner = owner;
	}
	
	/**
	 * Returns the owning task pool
	 * @return the owning pool
	 */
	public ThreadPool getOwner() {
		return this.owner;
	}

	/**
	 * Returns whether the runner currently is idle or not
	 * @return true if idle
	 */
	boolean isIdle() {
		return this.idle;
	}
	
	/**
	 * Returns the task currently in execution or recently executed
	 * @return the last task
	 */
	Task getCurrentTask() {
		// Never cleared, so this may be a task that has already finished.
		return this.lastTask;
	}
}
