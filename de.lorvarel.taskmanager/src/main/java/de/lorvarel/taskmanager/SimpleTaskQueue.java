package de.lorvarel.taskmanager;

import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.apache.log4j.Logger;

/**
 *  An SimpleTaskQueue implements a simple queue for tasks for TaskRunners. Tasks are
 *  returned in order from <tt>poll()</tt>; idle tasks are kept in a separate
 *  list.
 *
 *  Due to the fact that this wakes up TaskRunners whenever a new task becomes
 *  ready, we keep a growth rate for every queue; this growth rate is computed
 *  over two intervals that are out of phase, with one being started "on time"
 *  and the next being at least half way started. When new measurements are
 *  computed, we take an average that is weighted based on the distance from
 *  half of the prior interval (100% for a new interval, half that after an
 *  interval expires).  
 */
public class SimpleTaskQueue implements TaskQueue, TaskObserver {
	private static final long NANOSPERSEC = 1000000000;
	
	/**
	 * Interval over which to switch between the two growth rate
	 * measurements.  Two times this amount is the time interval given
	 * to task runners between wakeups (if an interval is over when a
	 * measurement is due, an immediate measurement is computed) 
	 */
	private static final long SWITCHINTERVAL = NANOSPERSEC/2; // in ns
	
	private static final Logger logger = Logger.getLogger( SimpleTaskQueue.class );
  
	private final Queue<Task> tasks;
	private final Queue<IdleTask> idleTasks;

	/**
	 * Maps idle tasks to the minimum duration they require to recheck for
	 * executability.
	 */
	private final Map<IdleTask,Long> idleTaskTimeouts;

	/**
	 * The growth rate is computed as the number of tasks added minus the
	 * number of tasks removed over a time interval of 0.5s.  The growth rate is
	 * stored after each interval; so a double value between tasks
	 * can be determined as well.
	 */
	private double growthRate = 0.0;
	
  /**
   * the field currently in use.
   */
  private byte currentField = 0;
  
  /**
   * last time, in nanoseconds, that the growth rate was switched.
   */
  private long[] lastSwitch = new long[2];
  
  /**
   * the number of tasks queued minus the number of tasks de-queued in
   * a certain interval
   */
  private int[] changes = new int[2];
    
  /**
   * determines whether we have a growth rate yet or not
   */
  private volatile boolean haveGrowthRate = false;
  
	/**
	 * Instantiates an SimpleTaskQueue.
	 */
	public SimpleTaskQueue() {
		// The queues are concurrent, but all growth-rate state is guarded by synchronized(this).
		this.tasks = new ConcurrentLinkedQueue<Task>();
		this.idleTasks = new ConcurrentLinkedQueue<IdleTask>();
		// The timeout map is a plain HashMap, guarded by its own monitor in addIdleTask.
		this.idleTaskTimeouts = new HashMap<IdleTask,Long>();
	}

	/**
	 * Enqueues the task.
	 *
	 * @param task the task that should be executed when the runner comes around to it
	 */
  public void queue(Task task) {
    synchronized(this) {
      // add task
      this.tasks.add(task);
      // wake up if we need to...
      notify();
      
      // note that we switch queues.
      this.changes[0]++;
      // Both counters see every change, but they are reset at different times. Each one covers the
      // span since its own lastSwitch.
      this.changes[1]++;
      // check for growth rate
      long now = System.nanoTime();
      // lastSwitch starts at 0. Without this seeding, the first interval would be measured from
      // nanoTime's origin.
      if (this.lastSwitch[this.currentField] == 0) {
        this.lastSwitch[0] = now;
        this.lastSwitch[1] = now;
      }
      // A measurement is due once the current field is older than 0.5 s.
      float interval = now - this.lastSwitch[this.currentField];
      if (interval > SWITCHINTERVAL) {
        updateGrowthRate(now, interval);
      }
    }
  }


  /**
   * Returns the next task that should be executed and takes it off the queue.
   * If no task is available, this returns null; this is not an idle task.
   *
   * @return the next task
   */
  public Task poll() {
    Task poll;
    synchronized(this) {
      // An empty poll leaves the counters and timers untouched.
      poll = this.tasks.poll();
      // check whether we were successful.
      if (poll != null) {
        this.changes[0]--;
        this.changes[1]--;
      
        // oh, we also need to compute the growth rate...
        long now = System.nanoTime();
        // A successful poll always follows a queue() call, so lastSwitch has already been seeded
        // here.
        float interval = now - this.lastSwitch[this.currentField];
        if (interval > SWITCHINTERVAL) {
          updateGrowthRate(now, interval);
        }
      }
    }
    return poll;
  }

  /**
   * Returns the number of tasks per second added to the queue.
   *
   * @return the growth rate of the overall SimpleTaskQueue
   */
  public long getGrowthRate() {
    synchronized(this) {
      long now = System.nanoTime();
      float interval = now - this.lastSwitch[this.currentField];
      // Measures regardless of interval length. Every call therefore also resets the current
      // counter and switches fields.
      updateGrowthRate(now, interval);
      // return as an integer.
      return Math.round(this.growthRate);
    }
  }

  /**
   * Updates the growth rate for taskqueue additions.
   *
   * @param now the current time in nanoseconds (as
   *        returned by <code>System.nanoTime()</code>) 
   * @param interval the number of nanoseconds since the last switch
   */
  protected void updateGrowthRate(long now, double interval) {
    // compute the interval
    double newGrowthRate = this.changes[this.currentField] * (NANOSPERSEC/interval);
    // The weight is the interval in half-seconds. Example: 6 net additions over 0.75 s give 8
    // tasks/s with weight 1.5. Blended with an old rate of 4, this gives (4 + 8*1.5) / 2.5 = 6.4.
    double weight = interval / SWITCHINTERVAL;
    // compute the new growth rate based on these...
    if (this.haveGrowthRate) {
      // we also now have something.  We compute the growth rate as
      // a weighted average between the current one and the new. 
      this.growthRate = (this.growthRate + (newGrowthRate * weight)) / (weight + 1.0);
    } else {
      // The first measurement is taken as is; later ones are blended.
      this.growthRate = newGrowthRate;      
    }
    // reset the current field and change the field.
    this.changes[this.currentField] = 0;
    // The measured field restarts at now, and the other field, which has been counting since its
    // own lastSwitch, becomes current.
    this.lastSwitch[this.currentField] = now;
    if (this.currentField == 0) {
      this.currentField = 1;
    } else {
      this.currentField = 0;
    }
    // if the interval is too large, we also need to update the average
    // growth rate from the last interval measured to now; reducing the
    // weight.
    if (interval > NANOSPERSEC) {
      // compute this growth rate
      newGrowthRate = this.changes[this.currentField] * (NANOSPERSEC/interval);
      // and weigh-average this in
      this.growthRate = (this.growthRate + (newGrowthRate * weight))
        / (weight + 1.0);
      // then reset for another average...
      this.changes[this.currentField] = 0;
      // After a gap of more than 1 s, the other field is also folded in with the same interval and
      // weight, so both fields end at now.
      this.lastSwitch[this.currentField] = now;
      if (this.currentField == 0) {
        this.currentField = 1;
      } else {
        this.currentField = 0;
      }
    }
    // if we have more than 1.5s we will also need to take another
    // "interval" into account, reducing the average's weight.  Each
    // unnecessary interval reduces the weight by 1/2.
    if (interval > (1.5e9)) {
      // determine how many unnecessary intervals we have.
      long intervals = Math.round((interval / SWITCHINTERVAL) - 2.0);
      // reduce the growth rates based on these intervals
      for (; intervals > 0; intervals--) {
        // Each half-second beyond 1 s halves the rate. Example: 2.2 s gives round(4.4 - 2) = 2
        // halvings, so the rate is quartered.
        this.growthRate = this.growthRate / 2.0;
      }
    }

    // From now on, new measurements are blended rather than copied.
    this.haveGrowthRate = true;
  }
  
	public void addIdleTask(IdleTask idleTask,long timeout) {
		if (idleTask == null)
			throw new IllegalArgumentException("idleTask must not be null");
		// Timeouts are in ms. Putting the same idle task again replaces its timeout.
		if (timeout < 10)
			throw new IllegalArgumentException("timeout must be at least 10");
		synchronized(this.idleTaskTimeouts) {
			if (this.idleTaskTimeouts.put(idleTask,timeout) == null) {
				synchronized(this.idleTasks) {
					this.idleTasks.offer(idleTask);
				}
			}
		}
	}

	/**
	 * If there is an idle task ready for execution, returns it; null otherwise.
	 * 
	 * @return the next idle task, or null if none is available
	 */
	public IdleTask getIdleTask() {
		synchronized(this.idleTasks) {
			// An idle task leaves this queue while a runner holds it. It re-enters only through
			// taskCompleted or taskFailed, so no two runners hold it at once.
			return this.idleTasks.poll();
		}
	}

  // Implementation of TaskObserver

	public void taskCompleted(Task task,Object ret) {
		// Plain tasks are not tracked here. Idle tasks go back for another turn whether they
		// returned or threw.
		if (task instanceof IdleTask) {
			synchronized(this.idleTasks) {
				this.idleTasks.offer((IdleTask)task);
			}
		}
	}

	public void taskFailed(Task task,Exception e) {
		if (task instanceof IdleTask) {
			if (logger.isDebugEnabled())
				logger.debug("Idle task "+task.toString()+" failed",e);
			synchronized(this.idleTasks) {
				this.idleTasks.offer((IdleTask)task);
			}
		}
	}

	/**
	 * Returns the number of tasks in the queue.
	 *
	 * The actual count may have changed by the time this value is returned.
	 *
	 * @return the number of pending tasks
	 */
	public int count() {
		// ConcurrentLinkedQueue.size() walks the whole queue, so the cost grows with the count.
		return this.tasks.size();
	}
}
