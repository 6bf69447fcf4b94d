package de.lorvarel.taskmanager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A ThreadPool is used by a {@link TaskManager} to execute {@link Task}s
 * asynchronously. It also manages all related {@link TaskRunner} threads and
 * supervises their execution times.
 * <p>
 * The number of {@link TaskRunner} threads in a ThreadPool is limited and can
 * be changed by {@link #setMaximumThreadCount(int)} and
 * {@link #setMinimumThreadCount(int)}.
 * <p>
 * Basically, a ThreadPool is a pool of {@link TaskRunner}s. Each
 * {@link TaskRunner} is a {@link Thread} that runs until it is either signaled
 * to terminate or it receives a {@link Task} to execute. The ThreadPool sends
 * {@link Task}s to {@link TaskRunner}s for execution. If a TaskRunner hangs on
 * a Task execution for too long, then that {@link TaskRunner} is replaced by
 * the ThreadPool and either handed over to the {@link TaskManager} (if one is
 * set) or terminated.
 *
 */
public class ThreadPool extends TaskExecutor implements IdlenessObserver {

	public static final int CHECKTIME = 1000;
	public static final int SPAWNTHRESHOLD = 5;
	/**
	 * This is the limit, in milliseconds, on the summed idle time of all runners, not the idle
	 * time of any one runner.
	 */
	public static final int IDLENESSTHRESHOLD = 20000;
    public static final int LIST_INTERVAL = 30000;
    public static final int MINDELAY = 10;
    
    /**
     * At most one extra runner is spawned per this many milliseconds.
     */
    private static final int RATESUPPRESSIONINTERVAL = 100;
    
	private static final Logger LOGGER = LoggerFactory.getLogger(ThreadPool.class);

	private final Queue<TaskRunner> taskRunners;
	private final Map<TaskRunner, Integer> runnerIds;
	private final Queue<Integer> freeRunnerIds;
	/**
	 * Maps each runner to its last checkIn time from System.nanoTime.
	 */
	private final Map<TaskRunner, Long> checkIns;

	private final TaskManager owner;
	private final Manager manager;

	private List<ScheduledTask> scheduledTasks;
	private TaskQueue taskQueue;
	private TaskRunnerFactory taskRunnerFactory;

	private long maximumExecutionTime; // in nanoseconds!
	private int maximumThreadCount;
	private int minimumThreadCount;
	private long checkTime;
	private long lastCheck;
	private long idlenessThreshold;
    /**
     * This is the total idle time of all runners from the last idleness check, which
     * queueImplementation uses to decide whether to spawn.
     */
    private long idleTime;
	private int spawnThreshold;
	private int tasksQueued = 0;
	private long rateSuppressionTime;
	private final int poolId;

	/**
	 * Read without locking in several places. Manager and _replaceTaskRunner reset it to
	 * taskRunners.size() whenever the two differ.
	 */
	private volatile int threadCount;
	private int nextRunnerId = 1;

	/**
	 * Creates a new ThreadPool with poolId = 1, a default
	 * {@link TaskQueue taskQueue} and a default {@link TaskRunnerFactory taskRunnerFactory}.
	 */
	public ThreadPool() {
		this(1, new SimpleTaskQueue(), new SimpleTaskRunnerFactory());
	}

	/**
	 * Creates a new ThreadPool with specified poolId, a default
	 * {@link TaskQueue taskQueue} and a default {@link TaskRunnerFactory taskRunnerFactory}.
	 * @param poolId Id that will be used to create unique names for runner threads, so
	 * they can be easily identified. Usually, this will reflect the chronological order
	 * in which the ThreadPools have been created.
	 */
	public ThreadPool(int poolId) {
		this(poolId, new SimpleTaskQueue(), new SimpleTaskRunnerFactory());
	}

	/**
	 * Creates a new ThreadPool with the specified {@link TaskQueue taskQueue}
	 * and {@link TaskRunnerFactory taskRunnerFactory}.
	 * @param taskQueue The {@link TaskQueue} to be used by all {@link TaskRunner}s.
	 * This may not be null. The TaskQueue is needed by the ThreadPool to determine
	 * the growth rate of unhandled {@link Task}s.
	 */
	public ThreadPool(TaskQueue taskQueue, TaskRunnerFactory taskRunnerFactory) {
		this(1, taskQueue, taskRunnerFactory);
	}

	/**
	 * Creates a new ThreadPool with the specified {@link TaskQueue taskQueue}
	 * and the specified poolId.
	 * @param poolId Id that will be used to create unique names for runner threads, so
	 * they can be easily identified. Usually, this will reflect the chronological order
	 * in which the ThreadPools have been created.
	 * @param taskQueue The implementation of the {@link TaskQueue} to be used by all
	 * {@link TaskRunner}s. The variable may not be null.
	 */
	public ThreadPool(int poolId, TaskQueue taskQueue, TaskRunnerFactory taskRunnerFactory) {
		this(poolId, taskQueue, taskRunnerFactory, null, 0);
	}

	/**
	 * Creates a new ThreadPool with the specified {@link TaskQueue taskQueue},
	 * the specified poolId, {@link TaskRunnerFactory taskRunnerFactory}
	 * and {@link TaskManager taskManager}.
	 * @param poolId Id that will be used to create unique names for runner threads, so
	 * they can be easily identified. Usually, this will reflect the chronological order
	 * in which the ThreadPools have been created.
	 * @param taskQueue The implementation of the {@link TaskQueue} to be used by all
	 * {@link TaskRunner}s. The variable may not be null.
	 * @param taskManager Optional {@link TaskManager} used for handling timeouts.
	 * @param maximumExecutionTime Optional parameter that is used to calculate the
	 * maximum allowed execution time of a {@link Task}. A value of zero or less
	 * disables the check. Variable is in milliseconds!
	 */
	public ThreadPool(int poolId, TaskQueue taskQueue, TaskRunnerFactory taskRunnerFactory,
			TaskManager taskManager, long maximumExecutionTime) {

		LOGGER.trace("new ThreadPool");

		if (taskQueue == null) {
			throw new IllegalArgumentException("taskQueue must not be null");
		}
		if (taskRunnerFactory == null) {
			throw new IllegalArgumentException("taskRunnerFactory must not be null");
		}

		taskRunners = new LinkedList<TaskRunner>();
		runnerIds = new HashMap<TaskRunner, Integer>();
		freeRunnerIds = new LinkedList<Integer>();
		checkIns = new HashMap<TaskRunner, Long>();

		scheduledTasks = new LinkedList<ScheduledTask>();

		this.poolId = poolId;
		this.taskQueue = taskQueue;
		this.taskRunnerFactory = taskRunnerFactory;
		owner = taskManager;

		// Milliseconds are converted to nanoseconds here because checkExecutionTimes compares
		// against System.nanoTime differences. For example, 3000 ms is stored as 3,000,000,000.
		this.maximumExecutionTime = maximumExecutionTime * 1000 * 1000;
		threadCount = 0;
		// No runners exist until the first task is queued or the minimum is set. Both limits start
		// at 2.
		maximumThreadCount = 2;
		minimumThreadCount = 2;
		checkTime = CHECKTIME;
		lastCheck = System.currentTimeMillis();
		spawnThreshold = SPAWNTHRESHOLD;
		idlenessThreshold = IDLENESSTHRESHOLD;
		// Manager starts its thread inside its own constructor, so every field that Manager.run
		// reads (scheduledTasks, taskRunners, maximumExecutionTime, checkIns) must be assigned
		// before this line.
		manager = new Manager("Pool" + poolId + "Manager", maximumExecutionTime / 2);
	}

	@Override
	public void finalize() throws Throwable {
		for (TaskRunner taskRunner : taskRunners) {
			taskRunner.terminateIfIdle();
		}
		// Wakes any threads waiting on the queue's monitor so they can act on the termination
		// request.
		synchronized (taskQueue) {
			taskQueue.notifyAll();
		}
		super.finalize();
	}

	/**
	 * Don't use this method! Only used internally.
	 */
	@Override
	public void observeIdleness(TaskRunner unused) {
		// Idleness is evaluated at most once per checkTime ms and never while the pool is at its
		// minimum size.
		if (threadCount != minimumThreadCount && claimIdlenessCheck()) {

			long idleTime = 0;
			synchronized (taskRunners) {
				for (TaskRunner taskRunner : taskRunners) {
					idleTime += taskRunner.getIdleTime();
				}
			}

			this.idleTime = idleTime;

			if (LOGGER.isDebugEnabled()) {
				LOGGER.debug("Total idle time: " + idleTime + " ms (threshold: " + idlenessThreshold + " ms)");
			}

			// The sum covers all runners. With 4 runners idle 6000 ms each, the total of 24000
			// exceeds the default 20000, so one runner is removed.
			if (idleTime > idlenessThreshold) {
				removeTaskRunner();
			}

			lastCheck = System.currentTimeMillis();

		} else if (LOGGER.isTraceEnabled()) {
			if (threadCount == minimumThreadCount) {
				LOGGER.trace("Not observing idleness - threadCount ({}) == minimumThreadCount({})",
						threadCount, minimumThreadCount);
			}
			if (System.currentTimeMillis() - lastCheck < checkTime) {
				LOGGER.trace("Not observing idleness - System.currentTimeMillis() - lastCheck ({}) < checkTime ({})",
						System.currentTimeMillis() - lastCheck, checkTime);
			}
		}
	}

	private synchronized boolean claimIdlenessCheck() {
		if (System.currentTimeMillis() - lastCheck < checkTime) {
			return false;
		}
		lastCheck = System.currentTimeMillis();
		return true;
	}

	/**
	 * Sets the maximum number of {@link TaskRunner}s to be used at any time by this
	 * ThreadPool. This method will adjust the number of {@link TaskRunner}s if
	 * the new value is lower than the previous value. Must be greater than zero!
	 * If the minimum thread count is greater than the maximum thread count, it will
	 * be adjusted to match the new maximum value.
	 *
	 * @param maximumThreadCount The maximum number of {@link TaskRunner}s to be used
	 * at any time by this ThreadPool.
	 */
	public void setMaximumThreadCount(int maximumThreadCount) {
		if (maximumThreadCount < 1) {
			throw new IllegalArgumentException("maximumThreadCount must be > 0");
		} else {
			LOGGER.debug("Maximum thread count set to {}", maximumThreadCount);
		}

		// Lowering the maximum below the minimum also lowers the minimum, so the loop below can
		// shrink the pool to the new maximum.
		if (maximumThreadCount < minimumThreadCount) {
			minimumThreadCount = maximumThreadCount;
		}
		this.maximumThreadCount = maximumThreadCount;

		synchronized (taskRunners) {
			while (threadCount > maximumThreadCount) {
				removeTaskRunner();
			}
		}
	}

	/**
	 * Gets the maximum number of {@link TaskRunner}s to be used at any time
	 * by this ThreadPool.
	 *
	 * @return The maximum number of {@link TaskRunner}s to be used at any
	 * time by this ThreadPool.
	 */
	public int getMaximumThreadCount() {
		return maximumThreadCount;
	}

	/**
	 * Sets the minimum number of {@link TaskRunner}s to be used at any time by this
	 * ThreadPool. This method will adjust the number of {@link TaskRunner}s if
	 * the new value is greater than the previous value. Must be greater than zero!
	 * If the minimum thread count is greater than the maximum thread count, it will
	 * be adjusted to match the new minimum value.
	 *
	 * @param minimumThreadCount The minimum number of {@link TaskRunner}s to be used
	 * at any time by this ThreadPool.
	 */
	public void setMinimumThreadCount(int minimumThreadCount) {
		if (minimumThreadCount < 1) {
			throw new IllegalArgumentException("maximumThreadCount must be > 0");
		}

		// Raising the minimum above the maximum also raises the maximum, and runners are started
		// until the new minimum is reached.
		if (minimumThreadCount > maximumThreadCount) {
			maximumThreadCount = minimumThreadCount;
		}
		this.minimumThreadCount = minimumThreadCount;

		synchronized (taskRunners) {
			while (threadCount < minimumThreadCount) {
				addTaskRunner(taskQueue);
			}
		}
	}

	/**
	 * Gets the minimum number of {@link TaskRunner}s to be used at any time
	 * by this ThreadPool.
	 *
	 * @return The minimum number of {@link TaskRunner}s to be used at any
	 * time by this ThreadPool.
	 */
	public int getMinimumThreadCount() {
		return minimumThreadCount;
	}

	/**
	 * Returns the current number of {@link TaskRunner}s in this ThreadPool.
	 * This value might differ from the minimum or maximum thread count.
	 *
	 * @return The current number of {@link TaskRunner}s in this ThreadPool.
	 */
	public int getThreadCount() {
		return threadCount;
	}

	/**
	 * Gets the number of {@link TaskRunner}s currently idle.
	 *
	 * @return Number of {@link TaskRunner}s currently idle.
	 */
	public int getIdleThreadCount() {
		int idleThreads = 0;

		synchronized (taskRunners) {
			for (TaskRunner taskRunner : taskRunners) {
				if (taskRunner.isIdle()) {
					idleThreads++;
				}
			}
		}

		return idleThreads;
	}

	/**
	 * Sets the time (in milliseconds) between each check for re-evaluation of how
	 * many {@link TaskRunner}s should be kept for executing {@link Task}s.
	 *
	 * @param checkTime Time (in milliseconds) between each check for re-evaluation of how
	 * many {@link TaskRunner}s should be kept for executing {@link Task}s.
	 */
	public void setCheckTime(long checkTime) {
		if (checkTime <= 0) {
			throw new IllegalArgumentException("checkTime must be greater than zero");
		}

		this.checkTime = checkTime;
	}

	/**
	 * Sets the maximum execution time allowed for the execution of a {@link Task}.
	 * A negative or zero value implies that no runner should ever time out. If a
	 * {@link TaskManager} has been specified for this ThreadPool, a timed out
	 * {@link TaskRunner} is handed over to it; otherwise it is replaced and
	 * terminated.
	 * 
	 * @param maximumExecutionTime The maximum execution time allowed for the execution
	 * of a {@link Task} in milliseconds.
	 */
	public void setMaximumExecutionTime(long maximumExecutionTime) {
		this.maximumExecutionTime = maximumExecutionTime * 1000 * 1000;
		manager.setSleepTime(maximumExecutionTime / 2);
	}

	/**
	 * Sets the maximum idle time of all {@link TaskRunner}s combined
	 * before that one of the idle Runners is terminated.
	 *
	 * @param idlenessThreshold Total idle time of all {@link TaskRunner}
	 * combined that can not be reached, otherwise one of the idle Runners is
	 * terminated.
	 */
	public void setIdlenessThreshold(long idlenessThreshold) {
		if (idlenessThreshold < 0) {
			throw new IllegalArgumentException("idlenessThreshold must be zero or greater");
		}

		this.idlenessThreshold = idlenessThreshold;
	}

	/**
	 * Sets the rate of {@link Task}s added to the {@link TaskQueue}
	 * above which another {@link TaskRunner} is added.
	 *
	 * @param spawnThreshold Number of {@link Task}s added to the
	 * {@link TaskQueue} above which another {@link TaskRunner}
	 * is added
	 */
	public void setSpawnThreshold(int spawnThreshold) {
		if (spawnThreshold < 1) {
			throw new IllegalArgumentException("spawnThreshold must be one or greater");
		}

		this.spawnThreshold = spawnThreshold;
	}

	/**
	 * Don't use this method! Only used internally.
	 */
	protected void addTaskRunner(TaskQueue taskQueue) {
		TaskRunner taskRunner = createRunner();

		synchronized (taskRunners) {
			taskRunners.add(taskRunner);
			taskRunner.start();
			threadCount++;
			if (LOGGER.isDebugEnabled()) {
				LOGGER.debug("Added TaskRunner " + taskRunner.getName() + " - now have " + threadCount + ".");
			}
		}
	}

	/**
	 * Don't use this method! Only used internally.
	 */
	protected void removeTaskRunner() {
		final TaskRunner taskRunner;
		
		synchronized (taskRunners) {
			// Removal never goes below minimumThreadCount. It takes the head of the queue, which
			// is the longest-listed runner, whether or not it is idle.
			if (taskRunners.isEmpty() || threadCount <= minimumThreadCount) {
				return;
			}

			taskRunner = taskRunners.poll();
			if (LOGGER.isDebugEnabled()) {
				LOGGER.debug("Removing TaskRunner " + taskRunner.getName() + " - thread count after removal: " + (threadCount - 1));
			}
			
			releaseId(taskRunner);
			taskRunner.terminate();
			threadCount--;
		}
		
		synchronized(checkIns) {
			checkIns.remove(taskRunner);
		}
	}

	/**
	 * Replaces the specified {@link TaskRunner} by a new one, or removes it
	 * if the maximum thread count has been reached.
	 *
	 * @param taskRunner The {@link TaskRunner} to be replaced
	 */
	public void replaceTaskRunner(TaskRunner taskRunner) {
		_replaceTaskRunner(taskRunner);
		
		synchronized(checkIns) {
			checkIns.remove(taskRunner);
		}
	}

	private void _replaceTaskRunner(TaskRunner taskRunner) {
		releaseId(taskRunner);

		// Below the maximum, a fresh runner takes the old one's place and threadCount stays the
		// same. At the maximum, the pool shrinks by one instead.
		if (threadCount < maximumThreadCount) {
			TaskRunner newTaskRunner = createRunner();
			synchronized (taskRunners) {
				taskRunner.unsubscribe(this);
				taskRunners.remove(taskRunner);
				taskRunners.add(newTaskRunner);
				newTaskRunner.start();

				if (LOGGER.isDebugEnabled()) {
					LOGGER.debug("Replaced TaskRunner " + taskRunner.getName());
				}
			}
		} else {
			synchronized (taskRunners) {
				taskRunner.unsubscribe(this);
				if (taskRunners.remove(taskRunner)) {
					threadCount--;
					
					if (LOGGER.isDebugEnabled()) {
						LOGGER.debug("Removed TaskRunner " + taskRunner.getName());
					}
				} else {
					if (LOGGER.isDebugEnabled()) {
						LOGGER.debug("Failed to remove TaskRunner {} (not in collection)", taskRunner.getName());
					}
				}
			}
		}

		// The suffix marks a runner that has left this pool, whether it was handed to the
		// TaskManager or terminated, so it stands apart in thread names and logs.
		taskRunner.setName(taskRunner.getName() + "-REMOVED");

		// Replacement and removal can race with other list changes, so threadCount is reset to the
		// real list size.
		synchronized (taskRunners) {
			int realThreadCount = taskRunners.size();
			if (threadCount != realThreadCount) {
				LOGGER.debug("threadCount {} is incorrect after replace operation, adjusting to {}",
						threadCount, realThreadCount);
	
				threadCount = realThreadCount;
			}
		}
	}

	private TaskRunner createRunner() {
		TaskRunner taskRunner = taskRunnerFactory.create(taskQueue);
		taskRunner.setName("Pool" + poolId + "Runner" + getFreeRunnerId(taskRunner));
		taskRunner.setOwner(this);
		taskRunner.subscribe(this);
		
		return taskRunner;
	}

	/**
	 * Executes the specified {@link Task} as soon as possible.
	 * @param task {@link Task} to be executed.
	 */
	@Override
	public void queueImplementation(Task task) {
		long growthRate = 0;

		// Check if there are enough threads available...
		synchronized (taskRunners) {
			while (threadCount < minimumThreadCount) {
				addTaskRunner(taskQueue);
			}
		}

		taskQueue.queue(task);
		tasksQueued++;

		// We only spawn new TaskRunners if we haven't got a lot of
		// threads running and have a growing number of Tasks in this
		// pool's Queue
		if (tasksQueued > 10 && tasksQueued % 10 == 0 && threadCount < maximumThreadCount) {
			growthRate = taskQueue.getGrowthRate();

			// After the loop above, threadCount is at least minimumThreadCount, which setters keep
			// at 1 or more, so the division is defined. With 4 runners and the default threshold a
			// spawn needs total idle time under 5000 ms, more than 8 queued tasks, a growth rate
			// above spawnThreshold, and no spawn in the last 100 ms.
			if (idleTime < (idlenessThreshold / threadCount) && taskQueue.count() > (2 * threadCount)
					&& growthRate > spawnThreshold && (System.currentTimeMillis() > rateSuppressionTime)) {

				rateSuppressionTime = System.currentTimeMillis() + RATESUPPRESSIONINTERVAL;
				addTaskRunner(taskQueue);
			}
		} else if (tasksQueued == 5) {
			// The growth rate is read here once and the result is discarded.
			taskQueue.getGrowthRate();
		}

		// After Integer.MAX_VALUE tasks the counter wraps to a negative number. Resetting it to 10
		// lets the spawn check resume at 20.
		if (tasksQueued < 0) {
			tasksQueued = 10;
		}

		if (LOGGER.isTraceEnabled()) {
			LOGGER.trace("Queued Task " + task.toString() + " for execution. Queue growth rate: " + growthRate + " tasks/second.");
		}
	}

	/**
	 * Executes the specified {@link Task} in waitingTime milliseconds.
	 *
	 * @param task        {@link Task} to be executed.
	 * @param waitingTime The time in milliseconds this task has to wait to be executed.
	 */
	public void scheduleImplementation(Task task, long waitingTime) {
		if (task == null) {
			throw new IllegalArgumentException("task must not be null");
		}
			
		// Delays under MINDELAY ms are not scheduled; the task is queued at once.
		if (waitingTime < MINDELAY) {
			queueImplementation(task);
			return;
		}
		
		long executionTime = System.currentTimeMillis() + waitingTime;
		ScheduledTask sTask = new ScheduledTask();
		sTask.task = task;
		sTask.time = executionTime;

		synchronized (scheduledTasks) {
			// The list is kept sorted by execution time. Because the comparison is strict, tasks
			// with equal times keep their scheduling order.
			if (!scheduledTasks.isEmpty()) {
				for (int i = 0; i < scheduledTasks.size(); i++) {
					ScheduledTask compare = scheduledTasks.get(i);
					if (compare.time > sTask.time) {
						scheduledTasks.add(i, sTask);
						if (LOGGER.isDebugEnabled()) {
							LOGGER.debug("Scheduled Task " + task.toString() + " in position " + i + " for execution in " + waitingTime + " milliseconds.");
						}
						break;
					} else if ( i == (scheduledTasks.size() - 1) ) {
						scheduledTasks.add(sTask);
						if (LOGGER.isDebugEnabled()) {
							LOGGER.debug("Scheduled Task " + task.toString() + " in last position for execution in " + waitingTime + " milliseconds.");
						}
						break;
					}
				}
			} else {
				scheduledTasks.add(sTask);
				if (LOGGER.isDebugEnabled()) {
					LOGGER.debug("Scheduled Task " + task.toString() + " in position " + (scheduledTasks.size() -1) + " for execution in " + waitingTime + " milliseconds.");
				}
			}
		}
	}

	/**
	 * Cancels a scheduled task if it hasn't been executed yet.
	 *
	 * @param task      {@link Task} to be cancelled
	 */
	public void cancelImplementation(Task task) {
		synchronized (scheduledTasks) {
			for (Iterator<ScheduledTask> i = scheduledTasks.iterator(); i.hasNext(); ) {
				ScheduledTask sTask = i.next();
				// Tasks are matched by identity and only the first match is removed. A task the
				// Manager has already queued is not affected.
				if (sTask.task == task) {
					i.remove();
					if (LOGGER.isDebugEnabled()) {
						LOGGER.debug("Canceled task " + task.toString());
					}
					break;
				}
			}
		}
	}

	/**
	 * Adopts a runner from another pool. It is rebound to this pool's queue, given a new name and
	 * id, and checked in so its execution timer starts now.
	 */
	void putRunner(TaskRunner taskRunner) {
		taskRunner.setOwner(this);
		taskRunner.setTaskQueue(taskQueue);
		taskRunner.subscribe(this);
		checkIn(taskRunner);
		synchronized (taskRunners) {
			taskRunners.add(taskRunner);
			String oldName = taskRunner.getName();
			taskRunner.setName("Pool" + poolId + "Runner" + getFreeRunnerId(taskRunner));
			threadCount++;

			if (LOGGER.isDebugEnabled()) {
				LOGGER.debug("Put TaskRunner " + oldName + " into pool " + poolId + " as " + taskRunner.getName() + " - now have " + threadCount + ".");
			}
		}
	}

    void checkIn(TaskRunner taskRunner) {
		synchronized (checkIns) {
			checkIns.put(taskRunner, System.nanoTime());
		}
	}

	private void checkExecutionTimes() {
		synchronized (checkIns) {
			for (Iterator<Map.Entry<TaskRunner, Long>> i = checkIns.entrySet().iterator(); i.hasNext();) {
				Map.Entry<TaskRunner, Long> entry = i.next();

				TaskRunner taskRunner = entry.getKey();
				if (taskRunner == null) {
					LOGGER.warn("taskRunner == null");
					continue;
				}
				
				// Entries for runners that have since been removed or replaced are dropped here.
				boolean listed;
				synchronized (taskRunners) {
					listed = taskRunners.contains(taskRunner);
				}
				if (!listed) {
					i.remove();
					continue;
				}
				
				if (taskRunner.isIdle()) {
					continue;
				}

				Long checkInTime = entry.getValue();
				if (checkInTime == null) {
					LOGGER.warn("checkInTime == null");
					continue;
				}

				// Elapsed time is measured from the runner's last checkIn, in nanoseconds.
				long elapsedTime = System.nanoTime() - checkInTime;
				if (elapsedTime > maximumExecutionTime) {
					if (LOGGER.isDebugEnabled()) {
						Task task = taskRunner.getCurrentTask();
						if (task != null) {
							LOGGER.debug("TaskRunner " + taskRunner.getName() + ", Task "
								+ task.getClass().getSimpleName() + ": elapsedTime ("
								+ elapsedTime + ") > maximumExecutionTime (" +
								maximumExecutionTime + ")");
						} else {
							LOGGER.warn("TaskRunner " + taskRunner.getName()
								+ ", NO current Task: elapsedTime ("
								+ elapsedTime + ") > maximumExecutionTime (" +
								maximumExecutionTime + ")");
						}
					}
					// The entry is removed through the iterator first. The later checkIns.remove
					// in replaceTaskRunner then finds no key and leaves the HashMap unmodified, so
					// this loop does not hit a ConcurrentModificationException.
					i.remove();

					// Exchange the offending TaskRunner and hand it over
					// to the TaskManager if one has been set...
					if (owner != null) {
						// The runner leaves this pool before ownership passes to the TaskManager,
						// which receives the measured overrun in nanoseconds.
						replaceTaskRunner(taskRunner);
						owner.moveRunner(taskRunner, elapsedTime);
					} else {
						replaceTaskRunner(taskRunner);

						// If it's hanging, make sure that it's terminated
						taskRunner.terminate();
						taskRunner.interrupt();
					}
				}
			}
		}
	}

	/**
	 * Returns a free TaskRunner Id or creates a new one if no free Id is available.
	 *
	 * @param taskRunner The TaskRunner whose Id is requested
	 * @return the Id to be used by the TaskRunner that is passed
	 */
	private int getFreeRunnerId(TaskRunner taskRunner) {
		// Freed ids are reused in release order, not lowest first. With runners 1 to 3, releasing
		// 2 and then 1 gives the next runners ids 2, 1 and then 4.
		synchronized (taskRunners) {
			Integer id = freeRunnerIds.poll();
			if (id == null) {
				id = nextRunnerId++;
			}

			runnerIds.put(taskRunner, id);
		
			return id;
		}
	}

	/**
	 * Allows the specified TaskRunner Id to be reused.
	 *
	 * @param taskRunner The TaskRunner whose id is no longer used
	 */
	private void releaseId(TaskRunner taskRunner) {
		synchronized (taskRunners) {
			Integer id = runnerIds.remove(taskRunner);
			freeRunnerIds.offer(id);
		}
	}

	/**
	 * Queues the {@link Task}s that are due for execution and supervises the
	 * execution times of the {@link TaskRunner}s.
	 */
	private class Manager extends Thread {
		private volatile boolean run = true;
		private volatile long sleepTime;
		private long lastList;

		public Manager(final String name, final long sleepTime) {
			
			// Any value of MINDELAY or more becomes MINDELAY, and values below 1 become 1, so the
			// loop always sleeps 1 to 10 ms. For example, 5000 ms gives 2500, which is clamped to
			// 10; 0 gives 1.
			if (sleepTime < MINDELAY) {
				this.sleepTime = (sleepTime < 1) ? 1 : sleepTime;
			} else {
				this.sleepTime = MINDELAY;
			}
			setName(name);
			// As a daemon thread, the Manager does not keep the JVM alive.
			setDaemon(true);
			start();
		}

		@Override
		public void run() {
			while (run) {
				try {
					if (maximumExecutionTime > 0) {
						checkExecutionTimes();
					}

					// Every due task at the head of the list is queued in one pass, and the first
					// task not yet due ends the pass.
					synchronized (scheduledTasks) {
						while (scheduledTasks.size() > 0) {
							ScheduledTask sTask = scheduledTasks.get(0);
							final long now = System.currentTimeMillis();
							if (sTask.time < now) {
								scheduledTasks.remove(0);
								queueImplementation(sTask.task);
							} else {
								break;
							}
						}
					}
					
					synchronized (taskRunners) {
						int realThreadCount = taskRunners.size();
						if (threadCount != realThreadCount) {
							LOGGER.debug("threadCount {} is incorrect, adjusting to {}",
									threadCount, realThreadCount);
			
							threadCount = realThreadCount;
						}
					}

					if (LOGGER.isDebugEnabled()) {
						final long now = System.currentTimeMillis();
						if (now - lastList > LIST_INTERVAL) {
	
							int runnerCount = 0;
	
							String runnerList = "\n{\n";
							synchronized (taskRunners) {
								for (TaskRunner taskRunner : taskRunners) {
									if (taskRunner.isAlive()) {
										runnerList += "\t" + taskRunner.getName() + " (" + taskRunner.hashCode() + ")\n";
										runnerCount++;
									} else {
										LOGGER.debug("TaskRunner " + taskRunner.getName() + " is dead, but still listed!");
									}
								}
							}
							runnerList += "}";
	
							LOGGER.debug("TaskRunners currently running: " + runnerCount + " (threadCount: " + threadCount + ")" + runnerList);
	
							String scheduledTaskList = "\n{\n";
							synchronized (scheduledTasks) {
								for (ScheduledTask scheduledTask : scheduledTasks) {
									scheduledTaskList += "\t" + scheduledTask.task.toString() + " (" + (scheduledTask.time - System.currentTimeMillis()) + " ms to go)\n";
								}
							}
							scheduledTaskList += "}";
							LOGGER.debug("Tasks currently scheduled: " + scheduledTaskList);
	
							lastList = now;
						}
					}
					
					try {
						Thread.sleep(sleepTime);
					} catch (InterruptedException e) {
						LOGGER.warn("Manager " + getName() + " interrupted", e);
						return;
					}
				} catch (Exception e) {
					LOGGER.error("Exception in task manager", e);
				}
			}
		}

		void setSleepTime(final long sleepTime) {
			if (sleepTime < MINDELAY) {
				this.sleepTime = (sleepTime < 1) ? 1 : sleepTime;
			} else {
				this.sleepTime = MINDELAY;
			}
		}

	}

	private class ScheduledTask {
		public Task task;
		public long time;
	}
}
