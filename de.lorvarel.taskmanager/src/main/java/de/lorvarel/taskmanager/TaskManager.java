package de.lorvarel.taskmanager;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public final class TaskManager extends TaskExecutor {
	private static final TaskManager singleton = new TaskManager();
	private static final Logger logger = Logger.getLogger(TaskManager.class);

	private static volatile long maximumExecutionTime;
	/**
	 * Keyed by the pool's maximum execution time in ms. Key 0 is the default pool. The map is
	 * assigned once, by the constructor that runs for the singleton field.
	 */
	private static Map<Long, ThreadPool> threadPools;

	static {
		maximumExecutionTime = 0;
	}

	private TaskManager() {
		threadPools = new HashMap<Long, ThreadPool>();
		synchronized(threadPools) {
			// The default pool has id 1, so its thread group is named "ThreadPool1".
			threadPools.put(0L, new ThreadPool(1, new SimpleTaskQueue(), new GroupedTaskRunnerFactory(1)));			
		}
	}

	public static TaskManager getSingleton() {
		return singleton;
	}

	/**
	 * This method specifies the minimum and maximum number of threads for each pool
	 * @param maximumExecutionTime the maximum execution time (in msec) for the pool
	 * @param minThreads the minimum number of threads for the pool
	 * @param maxThreads the maximum number of threads for the pool
	 */
	public static void addPool(long maximumExecutionTime, int minThreads, int maxThreads) {
		if (maximumExecutionTime <= 0) {
			throw new IllegalArgumentException("maxExecutionTime must be > 0");
		}
		synchronized(threadPools) {
			ThreadPool threadPool = threadPools.get(maximumExecutionTime);
			if (threadPool == null) {
				// Ids follow the map size, so the first added pool gets id 2. A key that already
				// exists leaves that pool and its thread counts unchanged.
				threadPool = new ThreadPool(threadPools.size() + 1, new SimpleTaskQueue(), new GroupedTaskRunnerFactory(threadPools.size() + 1), singleton, maximumExecutionTime);
				threadPool.setMinimumThreadCount(minThreads);
				threadPool.setMaximumThreadCount(maxThreads);
				threadPools.put(maximumExecutionTime, threadPool);
			}
		}
	}

	public static void setDefaultPoolThreadCounts(int minThreads, int maxThreads) {
		ThreadPool defaultPool;
		synchronized(threadPools) {
			defaultPool = threadPools.get(0L);
		}
		defaultPool.setMinimumThreadCount(minThreads);
		defaultPool.setMaximumThreadCount(maxThreads);
	}

	/**
	 * This method specifies the maximum execution time for
	 * the ThreadPool. 
	 * 
	 * @param maximumExecutionTime the maximum execution time (in msec) for the pool
	 */
	public static void setMaximumExecutionTime(long maximumExecutionTime) {
		// Stored in ns, while the default pool receives ms. Example: 250 ms becomes 250,000,000.
		// moveRunner compares this value with elapsedTime.
		TaskManager.maximumExecutionTime = maximumExecutionTime * 1000000;
		ThreadPool defaultPool;
		synchronized(threadPools) {
			defaultPool = threadPools.get(0L);
		}
		defaultPool.setMaximumExecutionTime(maximumExecutionTime);
	}

	public void queueImplementation(Task task) {
		// The pool is chosen by the task's own estimate in ms.
		ThreadPool threadPool = getPoolFor(task.getEstimatedExecutionTime());
		threadPool.queueImplementation(task);
	}

	public void scheduleImplementation(Task task, long executionTime) {
		ThreadPool threadPool = getPoolFor(task.getEstimatedExecutionTime());
		threadPool.scheduleImplementation(task, executionTime);
	}

	public void cancelImplementation(Task task) {
		// Cancel goes to every pool, since which pool holds a task is not recorded.
		synchronized(threadPools) {
			for (ThreadPool threadPool : threadPools.values()) {
				threadPool.cancelImplementation(task);
			}
		}
	}

	/**
	 * This method will terminate the running thread of the task runner if
	 * its maximum execution time is exceeded; if the current state of
	 * its execution time should actually qualify it to run in a different pool,
	 * the corresponding pool will be advised.
	 * 
	 * @param taskRunner the thread that is currently executing a thread and which
	 *                   needs to be pooled (or terminated)
	 * @param elapsedTime the current execution time for the task
	 */
	void moveRunner(TaskRunner taskRunner, long elapsedTime) {
		// Zero means no limit.
		if (maximumExecutionTime > 0 && elapsedTime > maximumExecutionTime) {
			// kill this thread - it is over its execution time limitation.
			logger.debug("moveRunner() - already over maximumExecutionTime (" 
					+ maximumExecutionTime + ", elapsed: " + elapsedTime + "), terminating");
			// Setting the flag ends the loop at its next check. The interrupt also breaks a runner
			// out of wait or sleep.
			taskRunner.terminate();
			taskRunner.interrupt();
		} else {
			// matching pool for task.
			ThreadPool threadPool = getPoolFor(elapsedTime / 1000000);
			// move the thread into a different pool.
			threadPool.putRunner(taskRunner);
		}
	}

	private static ThreadPool getPoolFor(long estimatedExecutionTime) {
		ThreadPool threadPool;
		// we start with the default pool.
		synchronized(threadPools) {
			threadPool = threadPools.get(0L);
		}
		// Zero or negative estimates go to the default pool.
		if (estimatedExecutionTime <= 0) {
			return threadPool;
		}
		
		long maximumExecutionTime = 0;
		synchronized(threadPools) {
			// find the best pool, smallest max exec time that is
			// >= the elapsed execution time
			for (Long poolExecutionTime : threadPools.keySet()) {
				// Picks the smallest key not below the estimate. With keys 0, 100 and 1000: 50
				// goes to 100, 500 goes to 1000, and 5000 stays on the default pool. Key 0 never
				// matches here.
				if ((estimatedExecutionTime <= poolExecutionTime) 
						&& ((poolExecutionTime < maximumExecutionTime) 
								|| (maximumExecutionTime == 0))) {
					threadPool = threadPools.get(poolExecutionTime);
					maximumExecutionTime = poolExecutionTime;
				}
			}
		}
		return threadPool;
	}
}
