/*
 * Holds waiting schedulables in FIFO order together with a running sum of their estimated times
 * from Statistics. offer and poll lock the JobQueue itself and keep a parallel queue of per-job
 * times in step, so poll subtracts exactly what offer added. E.g. offering jobs estimated at 30
 * and 50 gives 80, and one poll leaves 50; polling an empty queue returns null and leaves the sum
 * alone.
 */
package de.lorvarel.names.scheduler;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

class JobQueue implements Iterable<Schedulable> {

	private final Queue<Schedulable> queue = new LinkedList<Schedulable>();
	private final Queue<Integer> schedulableTimes = new LinkedList<Integer>();

	private int maxJobs;
	private int estimatedExecutionTime = 0;

	public JobQueue() {
	}

	public synchronized void offer(Schedulable schedulable) {
		int jobTime = Statistics.getTimeFor(schedulable);
		estimatedExecutionTime += jobTime;
		queue.offer(schedulable);
		schedulableTimes.add(jobTime);
	}

	public synchronized Schedulable poll() {
		Integer jobTime = schedulableTimes.poll();
		if (jobTime != null)
			estimatedExecutionTime -= jobTime;
		return queue.poll();
	}

	public Iterator<Schedulable> iterator() {
		return Collections.unmodifiableCollection(queue).iterator();
	}

	public int getEstimatedExecutionTime() {
		return estimatedExecutionTime;
	}

	/**
	 * Integer division of the waiting total by the value given to setMaxJobs, e.g. 80 / 4 = 20.
	 */
	public int getLoad() {
		return getEstimatedExecutionTime() / maxJobs;
	}

	public void setMaxJobs(int maxJobs) {
		this.maxJobs = maxJobs;
	}

	public boolean isEmpty() {
		return queue.isEmpty();
	}

	public int size() {
		return queue.size();
	}

	public List<Schedulable> getList() {
		return Collections.unmodifiableList((List<Schedulable>) queue);
	}
}
