/*
 * Runs schedulables with at most maxJobs of them at a time: queue() starts one at once while a
 * slot is free and otherwise parks it in a JobQueue. Starting means adding it to runningJobs and
 * handing its task to TaskExecutor. Job done and failed events come back through getEventHandler
 * as JobEventHandler tasks, which remove the job, persist it with its target and pull waiting jobs
 * into the freed slots. runningJobs is the shared state and is guarded by its own monitor, while
 * JobQueue locks itself. A graceful ShutdownEvent stops new starts and fires ReadyForShutdown once
 * runningJobs is empty.
 */
package de.lorvarel.names.scheduler;

import de.lorvarel.event.Event;
import de.lorvarel.event.EventBroker;
import de.lorvarel.event.EventListener;
import de.lorvarel.names.jobs.Job;
import de.lorvarel.names.jobs.JobServiceIf;
import de.lorvarel.names.jobs.event.JobDoneEvent;
import de.lorvarel.names.jobs.event.JobEvent;
import de.lorvarel.names.jobs.event.JobFailedEvent;
import de.lorvarel.names.scheduler.events.ReadyForShutdown;
import de.lorvarel.names.scheduler.events.ShutdownEvent;
import de.lorvarel.names.snmp.SNMPConfigurationException;
import de.lorvarel.names.snmp.SNMPTrap;
import de.lorvarel.names.target.TargetIf;
import de.lorvarel.names.target.TargetServiceIf;
import de.lorvarel.taskmanager.Task;
import de.lorvarel.taskmanager.TaskExecutor;
import de.lorvarel.taskmanager.TaskObserver;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.PostConstruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class JobExecutor implements EventListener, TaskObserver {

	private static final Logger logger = LoggerFactory.getLogger(JobExecutor.class);

	/**
	 * Upper bound and starting value for maxJobs; setMaxJobs clamps larger values down to it.
	 */
	public final static int MAXJOBS = 10;

	private JobQueue queue = new JobQueue();
	/**
	 * Schedulables whose task was handed to TaskExecutor and not yet removed by a job event;
	 * changes and iteration happen under synchronized (runningJobs).
	 */
	private final List<Schedulable> runningJobs = new LinkedList<Schedulable>();
	/**
	 * Volatile so that a limit written by setMaxJobs is seen by queue() and removeJob when they
	 * run in other tasks.
	 */
	private volatile int maxJobs = MAXJOBS;
	/**
	 * Created lazily by queue() when trace logging is on; volatile for the double-checked creation
	 * there.
	 */
	private volatile JobTableDumpTask jobTableDumpTask;
	/**
	 * Set only by a graceful ShutdownHandler and never cleared; afterwards queue() refuses and
	 * startJob drops schedulables.
	 */
	private volatile boolean shutdown = false;
	// Copy as a finally variable so that we can use it in the JobEventHandler
	private final JobExecutor jobExecutor = this;

	@Autowired
	private TargetServiceIf targetService;
	@Autowired
	private JobServiceIf jobService;
	@Autowired
	private LogJobIf schedulerLog;

	private JobExecutor() {

	}

	/**
	 * Runs after Spring has injected the services, registering for the events that getEventHandler
	 * turns into handler tasks.
	 */
	@PostConstruct
	private void subscribe() {
		EventBroker.subscribe(this, JobDoneEvent.class);
		EventBroker.subscribe(this, JobFailedEvent.class);
		EventBroker.subscribe(this, ShutdownEvent.class);
	}

	/*
	 * move new job into the job list
	 */
	public void queue(Schedulable schedulable) {
		// Returns without queuing, so the schedulable is neither started nor kept once a graceful
		// shutdown began.
		if (shutdown) {
			logger.debug("Queuing for {} denied: shutting down", schedulable);
			return;
		}

		logger.debug("Received job queueing for {}", schedulable);

		// Checking the size and starting happen under one lock so two callers cannot both take the
		// last free slot; e.g. with maxJobs 10 and 9 running, the first caller starts and the
		// second is queued.
		synchronized (runningJobs) {
			if (runningJobs.size() < maxJobs) {
				logger.debug("Starting job immediately (jobCount {} < maxJobs {})", runningJobs.size(), maxJobs);
				startJob(schedulable);
			} else {
				queue.offer(schedulable);
				logger.debug("{} queued for execution", schedulable);
			}
		}

		// The dump task re-schedules itself, so only one may ever be created; the second null
		// check under the lock keeps two racing callers from creating two.
		if (logger.isTraceEnabled()) {
			if (jobTableDumpTask == null)
				synchronized (this) {
					if (jobTableDumpTask == null) {
						jobTableDumpTask = new JobTableDumpTask();
						TaskExecutor.queue(jobTableDumpTask);
					}
				}
		}
	}

	/*
	 * Adaptiert die maximale Anzahl gleichzeitig ausgeführter Jobs auf einen neuen
	 * Wert. Unschön ist allerdings, dass wenn die Anzahl reduziert wird, nicht
	 * sofort Jobs von der Liste aktiver Jobs entfernt werden. Die nächsten Jobs,
	 * die dort entfernt werden, führen dann zum Neustart neuer Jobs. In dem Moment
	 * wird als bei Anzahl von höchstens 5 parallelen Jobs auch sichergestellt, dass
	 * nur höchstens 5 Jobs gleichzeitig laufen.
	 */
	public void setMaxJobs(int newMaxJobs) {
		// Larger values are clamped, e.g. 25 becomes 10; smaller values are taken as given.
		if (newMaxJobs > MAXJOBS)
			newMaxJobs = MAXJOBS;

		logger.debug("Setting max jobs to {}", newMaxJobs);

		maxJobs = newMaxJobs;
		// Fills free slots from the waiting queue, e.g. raising the limit from 3 to 5 with 3
		// running and 4 waiting starts 2 of them. Each pass removes one waiting entry, so the loop
		// ends even when startJob declines to start it.
		synchronized (runningJobs) {
			while (runningJobs.size() < maxJobs) {
				Schedulable schedulable = queue.poll();
				if (schedulable == null)
					return;
				startJob(schedulable);
			}
		}
	}

	private void startJob(Schedulable schedulable) {
		// After shutdown, a schedulable polled from the queue is dropped here without entering
		// runningJobs.
		if (shutdown) {
			logger.debug("Shutting down: execution of {} stopped", schedulable);
			return;
		}

		if (schedulable == null)
			throw new IllegalArgumentException("Schedulable must not be null");
		// A Job without a target is failed through technicalFail and never enters runningJobs, so
		// it takes no slot.
		if (schedulable instanceof Job) {
			Job job = (Job) schedulable;
			TargetIf target = job.getTarget();
			if (target == null) {
				logger.warn("{} has no target and can't be executed", job);
				job.technicalFail(new IllegalStateException("Job has no target"));
				return;
			}

			job.setSchedulerLog(schedulerLog);
			job.setJobService(jobService);
		}

		// Added before its task is queued, so the event of a quickly finishing task finds it in
		// the list to remove.
		synchronized (runningJobs) {
			runningJobs.add(schedulable);
		}
		logger.debug("Starting {} by queuing {}", schedulable, schedulable.getTask().toString());
		TaskExecutor.queue(schedulable.getTask());
	}

	/**
	 * EventListener callback: returns a new task carrying the event, or null for any event that is
	 * neither a JobEvent nor a ShutdownEvent.
	 */
	public Task getEventHandler(Event event) {
		if (event instanceof JobEvent) {
			return new JobEventHandler(event);
		} else if (event instanceof ShutdownEvent) {
			return new ShutdownHandler((ShutdownEvent) event);
		}
		return null;
	}

	public void taskCompleted(Task task, Object result) {
	}

	public void taskFailed(Task task, Exception exception) {
		logger.debug("Task " + task.toString() + " failed", exception);
	}

	/*
	 * Returns the currently running jobs. Note: This does not include jobs that are
	 * queued and waiting to be executed!
	 */
	public List<Job> getActiveJobs() {
		// Copies under the lock so callers can iterate the result freely; schedulables that are
		// not Jobs are left out.
		List<Job> jobs = new LinkedList<Job>();
		synchronized (runningJobs) {
			for (Schedulable schedulable : runningJobs)
				if (schedulable instanceof Job)
					jobs.add((Job) schedulable);
		}
		return jobs;
	}

	/*
	 * Returns the waiting jobs. These jobs are queued and waiting to be executed.
	 */
	public List<Job> getWaitingJobs() {
		List<Job> jobs = new LinkedList<Job>();
		List<Schedulable> schedulables;
		// JobQueue's offer and poll synchronize on the queue object itself, so this lock keeps
		// them out while the snapshot is copied.
		synchronized (queue) {
			schedulables = new LinkedList<Schedulable>(queue.getList());
		}
		for (Schedulable schedulable : schedulables)
			if (schedulable instanceof Job)
				jobs.add((Job) schedulable);
		return jobs;
	}

	/**
	 * Task built per job event. It takes the Job that fired the event, frees its slot, starts
	 * waiting jobs in its place and persists the job. During shutdown, it reports when the last
	 * running job has finished.
	 */
	@SuppressWarnings("unused")
	private class JobEventHandler implements Task {

		private Event event;
		private Job job;

		@Override
		public long getEstimatedExecutionTime() {
			return 0;
		}

		@Override
		public TaskPriority getPriority() {
			return null;
		}

		public JobEventHandler(Event event) {
			this.event = event;
			Object originator = event.getOriginator();
			if (originator instanceof Job) {
				this.job = (Job) event.getOriginator();
			}
		}

		public Object execute() throws Exception {
			logger.debug("Handling event {}", event.getClass().getSimpleName());
			// A job reporting it was never started is skipped before any slot is released or
			// anything persisted.
			if (!job.isStarted()) {
				logger.debug("Job was technical failed - no further processing");
				return null;
			}
			// Held across removal, refilling and the empty check, so the count tested below is the
			// one left after this job's slot was refilled.
			synchronized (runningJobs) {
				if (event instanceof JobDoneEvent) {
					handleJobDone();
				} else {
					handleJobFailed();
				}
				// In a graceful shutdown the handler of the last finishing job signals readiness;
				// while jobs remain, only their list is logged.
				if (shutdown && runningJobs.isEmpty()) {
					EventBroker.fire(this, new ReadyForShutdown());
					return null;
				} else {
					if (shutdown && logger.isDebugEnabled()) {
						logger.debug("Not shutting down yet, still {} running jobs:", runningJobs.size());
						for (Schedulable job : runningJobs)
							logger.debug("{}", job);
					}
				}

			}
			return null;
		}

		@Override
		public TaskObserver getTaskObserver() {
			return jobExecutor;
		}

		private Schedulable removeJob() {
			synchronized (runningJobs) {
				if (runningJobs.remove(job))
					logger.trace("{} removed, jobCount now: {}", job, queue.size());
				else
					logger.debug("{} was not removed from RunningJobs", job);

				// E.g. with maxJobs 10, removing one of 10 running jobs lets one waiting job
				// start.
				while (runningJobs.size() < maxJobs) {
					Schedulable schedulable = queue.poll();
					if (schedulable == null)
						break;
					startJob(schedulable);
				}
			}
			return job;
		}

		private void handleJobDone() {
			Schedulable doneJob = removeJob();
			if (doneJob == null) {
				logger.debug("Received JobDone event but {} returned null while removing", job);
				return;
			}

			logger.debug("Job done: {}", doneJob);

			persist(job);
		}

		private void handleJobFailed() throws UnknownHostException, IOException {
			Schedulable failedJob = removeJob();
			if (failedJob == null) {
				logger.debug("Received JobFailed event but {} returned null while removing", job);
				return;
			}
			Exception cause = ((JobFailedEvent) event).getCause();

			logger.info("{} failed", job, cause.getMessage());

			SNMPTrap trap = null;
			// A trap configuration error is only logged, so the job is still persisted afterwards.
			try {
				trap = new SNMPTrap((byte) 99);
				logger.debug("Sending trap: ntJobFailed");
				trap.send();
			} catch (SNMPConfigurationException e) {
				logger.error("Error sending trap", e);
			}

			persist(job);
		}

		/**
		 * Saves the job before its target and logs rather than rethrows a failure in either; the
		 * finally block releases the job's resource however saving ended, logging a failed release
		 * as well.
		 */
		private void persist(Job job) {
			try {
				TargetIf target = job.getTarget();

				jobService.saveJob(job);

				targetService.saveTargetAfterJobExecution(target);
			} catch (Exception e) {
				logger.error("Error while persisting job", e);
			} finally {
				try {
					if (job != null) {
						job.releaseResource();
					}
				} catch (Exception e) {
					logger.error("Error while releasing resource for " + job);
				}
			}
		}
	}

	/**
	 * A non-graceful event changes nothing here. A graceful one sets shutdown and fires
	 * ReadyForShutdown at once if no job is running, otherwise leaving that to the last finishing
	 * job's handler.
	 */
	private class ShutdownHandler implements Task {
		private boolean graceful;

		public ShutdownHandler(ShutdownEvent shutdownEvent) {
			graceful = shutdownEvent.isGraceful();
		}

		@Override
		public Object execute() throws Exception {
			if (!graceful) {
				return null;
			}
			jobExecutor.shutdown = true;
			synchronized (runningJobs) {
				if (graceful && runningJobs.isEmpty()) {
					EventBroker.fire(this, new ReadyForShutdown());
				}
			}
			return null;
		}

		@Override
		public TaskPriority getPriority() {
			return null;
		}

		@Override
		public long getEstimatedExecutionTime() {
			return 0;
		}

		@Override
		public TaskObserver getTaskObserver() {
			return null;
		}
	}

	/**
	 * Trace-only task that logs the running and waiting jobs, skipping output when both are empty,
	 * then re-schedules itself with DUMP_PERIOD.
	 */
	private class JobTableDumpTask implements Task {

		public static final long DUMP_PERIOD = 10000;

		@Override
		public Object execute() throws Exception {
			if (!queue.isEmpty() || !runningJobs.isEmpty()) {
				logger.trace("******************** Dumping job tables ********************");

				synchronized (runningJobs) {
					if (!runningJobs.isEmpty()) {
						logger.trace("           ***********  RUNNING JOBS  ***********           ");
						for (Schedulable schedulable : runningJobs) {
							logger.trace(schedulable.toString());
						}
					}
				}
				// Iterating the JobQueue needs its monitor, since offer and poll synchronize on
				// it.
				synchronized (queue) {
					if (!queue.isEmpty()) {
						logger.trace("           ***********  WAITING JOBS  ***********           ");
						for (Schedulable schedulable : queue) {
							logger.trace(schedulable.toString());
						}
					}
				}

				logger.trace("********************** Dump completed **********************");
			}

			TaskExecutor.schedule(this, DUMP_PERIOD);
			return null;
		}

		@Override
		public long getEstimatedExecutionTime() {
			return 0;
		}

		@Override
		public TaskPriority getPriority() {
			return TaskPriority.LOW;
		}

		@Override
		public TaskObserver getTaskObserver() {
			return jobExecutor;
		}

	}

}
