/*
 * Decides when scheduled jobs run and hands them to JobExecutor. Jobs enter upcomingJobs through
 * start (pending jobs loaded from the database) or through the job service callbacks. A
 * SchedulerTask that reschedules itself every five seconds on TaskExecutor moves immediate jobs to
 * immediateJobs and due jobs to waitingJobs. It then repeatedly takes the next job whose resources
 * can be locked and queues it for execution. The monitor of schedulerTask serializes each run with
 * pausing, continuing and early restarts. start must be called once before ensureRunning; failed
 * runs are resubmitted until too many fail in a row.
 */
package de.lorvarel.names.scheduler;

import de.lorvarel.names.Names;
import de.lorvarel.names.jobs.Job;
import de.lorvarel.names.jobs.JobChangeListener;
import de.lorvarel.names.jobs.JobDao;
import de.lorvarel.names.jobs.JobServiceIf;
import de.lorvarel.names.jobs.entity.JobEntity;
import de.lorvarel.taskmanager.Task;
import de.lorvarel.taskmanager.TaskExecutor;
import de.lorvarel.taskmanager.TaskObserver;

import java.sql.Date;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public final class Scheduler implements TaskObserver, JobChangeListener
{
	/**
	 * Period between scheduler runs in milliseconds. ensureRunning treats a check-in older than
	 * 1.5 times this (7,500 ms) as a stalled task.
	 */
	private static final int SCHEDULER_INTERVAL = 5000;
	/**
	 * While immediate jobs keep arriving, a waiting job still gets a turn once 120,000 ms (two
	 * minutes) have passed since the last waiting job was dispatched.
	 */
	private static final int MAXWAITTIME = 120000;
	/**
	 * The application exits on the 11th consecutive failure, because the check is failCounter >
	 * MAXFAILS.
	 */
	private static final int MAXFAILS = 10;
	private static final Logger logger = LoggerFactory.getLogger(Scheduler.class);

	private final SchedulerTask schedulerTask = new SchedulerTask();
	private final Scheduler scheduler = this;
	private int maxWaitTime = MAXWAITTIME;
	/**
	 * Starts at 0, so the first time immediate jobs are queued, now - 0 exceeds maxWaitTime and a
	 * waiting job is tried first.
	 */
	private long lastWaitJob;
	private boolean started = false;
	private long schedulerTaskCheckin = System.currentTimeMillis();
	private int failCounter;
	private boolean paused = false;

	/**
	 * These are synchronized lists, so single calls are atomic, but every iteration below locks
	 * the list itself, as the wrapper requires.
	 */
	private List<Schedulable> immediateJobs = Collections.synchronizedList(new LinkedList<Schedulable>());
	private List<Schedulable> waitingJobs = Collections.synchronizedList(new LinkedList<Schedulable>());
	private List<Schedulable> upcomingJobs = Collections.synchronizedList(new LinkedList<Schedulable>());

	@Autowired private JobServiceIf jobService;
	@Autowired private JobExecutor jobExecutor;

	public synchronized void start()
	{
		if (started)
		{
			throw new IllegalStateException("Scheduler already started.");
		}

		// Pending jobs are loaded only when licensed. Jobs that are immediate or already past
		// their start time are marked obsolete and dropped rather than run after a restart.
		if (Names.isLicenced())
		{
			// load jobs from database
			logger.debug("Reading jobs from database ...");
			upcomingJobs.addAll(jobService.getPendingJobs(JobDao.SortBy.STARTTIME, true));

			long now = System.currentTimeMillis();
			Iterator<Schedulable> upcomingJobsIterator = upcomingJobs.iterator();

			while (upcomingJobsIterator.hasNext())
			{
				Schedulable schedulable = upcomingJobsIterator.next();

				if (schedulable.isImmediate())
				{
					logger.debug("Found pending immediate job in database at scheduler start: {}", schedulable);
					handleObsolete(schedulable);
					upcomingJobsIterator.remove();
				}
				else if(schedulable.getStartTimeInMillis() < now)
				{
					logger.debug("Found pending non-immediate job in database at scheduler start: {} with starting time {}", schedulable, new Date(schedulable.getStartTimeInMillis()).toString());
					handleObsolete(schedulable);
					upcomingJobsIterator.remove();
				}
				else
				{
					logger.debug("Scheduling {}", schedulable);
				}
			}
		}

		// Registration happens before started is set, so a job arriving in between is only added
		// to upcomingJobs and is picked up by the first scheduler run queued below.
		jobService.register(this);
		started = true;

		TaskExecutor.queue(schedulerTask);
	}

	private void handleObsolete(Schedulable schedulable)
	{
		// Only Job instances are marked and persisted. Any other Schedulable is just removed from
		// the queue by the caller.
		if (schedulable instanceof Job)
		{
			Job job = (Job) schedulable;
			job.setObsolete();
			jobService.saveJob(job);
		}
	}

	@Override
	public void jobCreated(Job job)
	{
		logger.debug("Received new job: {}", job);

		// Obsolete jobs are skipped here, whereas jobReactivated schedules its job without
		// checking the state.
		if (job.getJobState() == JobEntity.JobState.OBSOLETE)
		{
			logger.debug("Received notification for OBSOLETE job: not scheduled");

			return;
		}

		schedule(job);
	}

	@Override
	public void jobReactivated(Job job)
	{
		logger.debug("Received reactivation for: {}", job);
		schedule(job);
	}

	@Override
	public void jobRemoved(Job job)
	{
		logger.debug("Received remove for: {}", job);
		delete(job);
	}

	/**
	 * Without a license, only immediate jobs are ever dispatched. With a license, waiting jobs run
	 * when no immediate job is queued; otherwise immediate jobs come first unless maxWaitTime has
	 * elapsed. Example: lastWaitJob = 1,000,000 and now = 1,130,000 gives a gap of 130,000 >
	 * 120,000, so a waiting job is tried first. If none can lock its resources, an immediate one
	 * is used instead.
	 */
	private Schedulable getNextSchedulable()
	{
		Schedulable schedulable = null;

		if (Names.isLicenced())
		{
			long now = System.currentTimeMillis();

			if (immediateJobs.isEmpty())
			{
				// execute a waiting job only if:
				// - no immediate jobs are waiting for execution
				// - there is an executable waiting job
				schedulable = getSchedulableWithFreeResources(waitingJobs);

				if (schedulable != null)
				{
					// the scheduled job is simply gone from the scheduler's control,
					// it is not put back in the queue
					lastWaitJob = now;
				}
			}
			else
			{
				// execute next waiting job if last one was longer ago than maxWaitTime
				// and there is at least one currently waiting
				if (now - lastWaitJob > maxWaitTime)
				{
					if (!waitingJobs.isEmpty())
					{
						schedulable = getSchedulableWithFreeResources(waitingJobs);

						if (schedulable != null)
						{
							// see remark in first section
							lastWaitJob = now;

							return schedulable;
						}
					}
				}

				schedulable = getSchedulableWithFreeResources(immediateJobs);
			}
		}
		else
		{
			schedulable = getSchedulableWithFreeResources(immediateJobs);
		}

		return schedulable;
	}

	/**
	 * Scans the queue in order and returns the first schedulable whose lockResources succeeds,
	 * already removed from the queue and still holding its locks. Entries that cannot lock yet
	 * stay for a later pass. An entry that throws is failed, if it is a Job, and dropped. Returns
	 * null when nothing could be locked.
	 */
	private Schedulable getSchedulableWithFreeResources(List<Schedulable> queue)
	{
		synchronized (queue)
		{
			Iterator<Schedulable> jobIterator = queue.iterator();

			while (jobIterator.hasNext())
			{
				Schedulable schedulable = jobIterator.next();

				try
				{
					if (schedulable.lockResources())
					{
						logger.debug("Found ready schedulable with unlocked resources: {}", schedulable);
						jobIterator.remove();

						return schedulable;
					}
				}
				catch (Exception exception)
				{
					if (schedulable instanceof Job)
					{
						((Job) schedulable).technicalFail(exception);
					}

					jobIterator.remove();
					logger.error("Error while attempting to lock resources for Schedulable " + schedulable, exception);
				}
			}
		}

		return null;
	}

	public void ensureRunning()
	{
		logger.trace("Checking for proper Scheduler operation.");

		if (!started)
		{
			throw new IllegalStateException("Scheduler was never properly started!");
		}

		// Example: with SCHEDULER_INTERVAL 5000, a check-in older than 7,500 ms restarts the task.
		// The restart waits the full interval before the next run.
		if (schedulerTaskCheckin < (System.currentTimeMillis() - SCHEDULER_INTERVAL * 1.5))
		{
			logger.warn("Scheduler does not appear to be running. Restarting!");

			synchronized (schedulerTask)
			{
				TaskExecutor.cancel(schedulerTask);
				TaskExecutor.schedule(schedulerTask, SCHEDULER_INTERVAL);

				schedulerTaskCheckin = System.currentTimeMillis();
			}
		}
	}

	public void schedule(Schedulable schedulable)
	{
		upcomingJobs.add(schedulable);

		// Before start, the job just waits in upcomingJobs. After start, an immediate job triggers
		// a run 60 ms later instead of waiting for the regular interval.
		if (started && schedulable.isImmediate())
		{
			synchronized (schedulerTask)
			{
				// restart SchedulerTask so the immediate job is picked up without waiting SCHEDULER_INTERVAL
				TaskExecutor.cancel(schedulerTask);
				TaskExecutor.schedule(schedulerTask, 60);
			}
		}
	}

	/**
	 * Removes the entry from every queue. A schedulable already handed to jobExecutor is in none
	 * of them, so this no longer affects it.
	 */
	public void delete(Schedulable schedulable)
	{
		upcomingJobs.remove(schedulable);
		immediateJobs.remove(schedulable);
		waitingJobs.remove(schedulable);
	}

	public void pauseScheduling()
	{
		// Taking the same monitor that execute holds means a run in progress finishes before the
		// task is cancelled. execute also checks paused in case a run was already queued.
		synchronized (schedulerTask)
		{
			if (paused)
			{
				return;
			}

			paused = true;
			TaskExecutor.cancel(schedulerTask);
		}

		logger.debug("Scheduler paused");
	}

	public void contScheduling()
	{
		synchronized (schedulerTask)
		{
			if (!paused)
			{
				return;
			}

			paused = false;
			TaskExecutor.schedule(schedulerTask, 60);
		}

		logger.debug("Scheduler continued");
	}

	public boolean isPaused()
	{
		return paused;
	}

	@Override
	public void taskCompleted(Task task, Object result)
	{
		// Only a successful scheduler run resets the counter, so MAXFAILS counts consecutive
		// failures of the scheduler task.
		if (task instanceof SchedulerTask)
		{
			failCounter = 0;
		}
	}

	@Override
	public void taskFailed(Task task, Exception exception)
	{
		if (logger.isDebugEnabled())
		{
			logger.debug("Task failed: " + task.toString(), exception);
		}

		if (task instanceof SchedulerTask)
		{
			failCounter += 1;

			//failing scheduler multiple times => kill application
			if (failCounter > MAXFAILS)
			{
				logger.error("FATAL: Scheduler task failed " + MAXFAILS + " times successively - exiting.");
				System.exit(1);
			}

			// resubmit scheduler task if failed
			TaskExecutor.queue(task);
		}
	}

	/**
	 * Periodically checks for expired jobs and queues these to {@link JobExecutor}
	 */
	private class SchedulerTask implements Task
	{
		/**
		 * Each run first sorts upcomingJobs: immediate entries move to immediateJobs,
		 * non-immediate entries whose start time has passed move to waitingJobs, and the rest
		 * stay. It then queues every lockable job, reschedules itself and records the check-in
		 * that ensureRunning watches. When paused, it returns without rescheduling, so only
		 * contScheduling starts it again.
		 */
		@Override
		public Object execute() throws Exception
		{
			synchronized (schedulerTask)
			{
				if (paused)
				{
					return null;
				}

				dumpQueues();

				long now = System.currentTimeMillis();

				synchronized (upcomingJobs)
				{
					Iterator<Schedulable> iterator = upcomingJobs.iterator();

					while (iterator.hasNext())
					{
						Schedulable schedulable = iterator.next();

						// Entries with Interval.NEVER stay in upcomingJobs untouched on every run.
						if (schedulable.getInterval() == Interval.NEVER)
						{
							continue;
						}

						if (schedulable.isImmediate())
						{
							try
							{
								immediateJobs.add(schedulable);
							}
							catch(Exception exception)
							{
								logger.error("Error while scheduling " + schedulable, exception);

								if (schedulable instanceof Job)
								{
									((Job)schedulable).technicalFail(exception);
								}
							}
							finally
							{
								// The entry leaves upcomingJobs even if adding it failed, so a job
								// failed in the catch block is not retried on later runs.
								iterator.remove();
							}

							continue;
						}

						// The comparison is strict, so a job whose start time equals now stays
						// upcoming until the next run.
						if (schedulable.getStartTimeInMillis() < now)
						{
							try
							{
								waitingJobs.add(schedulable);
							}
							catch(Exception exception)
							{
								logger.error("Error while scheduling " + schedulable, exception);

								if (schedulable instanceof Job)
								{
									((Job)schedulable).technicalFail(exception);
								}
							}
							finally
							{
								iterator.remove();
							}

							continue;
						}

						logger.trace("{} is not immediate nor in time", schedulable);
					}
				}

				Schedulable schedulable = null;

				// Drains the queues until no remaining job can lock its resources. Each job handed
				// over still holds the locks taken in getSchedulableWithFreeResources.
				while ((schedulable = getNextSchedulable()) != null)
				{
					logger.debug("Queuing schedulable for execution: {} ", schedulable);

					jobExecutor.queue(schedulable);
				}

				// Cancelling first drops any run already queued by schedule, contScheduling or
				// ensureRunning before the next regular run is planned.
				TaskExecutor.cancel(schedulerTask);
				TaskExecutor.schedule(schedulerTask, SCHEDULER_INTERVAL);

				schedulerTaskCheckin = System.currentTimeMillis();

				return null;
			}
		}

		@Override
		public long getEstimatedExecutionTime()
		{
			return 200;
		}

		@Override
		public TaskPriority getPriority()
		{
			// standard priority
			return null;
		}

		@Override
		public TaskObserver getTaskObserver()
		{
			return scheduler;
		}

		/**
		 * Runs only at trace level. Each list is locked while it is iterated so that concurrent
		 * schedule or delete calls cannot change it mid-dump.
		 */
		private void dumpQueues()
		{
			if (!logger.isTraceEnabled())
			{
				return;
			}

			logger.trace("==================== Dumping job tables ====================");

			if (upcomingJobs.size() > 0)
			{
				logger.trace("           =========>  UPCOMING  JOBS  <=========");

				synchronized (upcomingJobs)
				{
					for (Schedulable job : upcomingJobs)
					{
						logger.trace(job.toString());
					}
				}
			}

			if (immediateJobs.size() > 0)
			{
				logger.trace("           =========>  IMMEDIATE JOBS  <=========");

				synchronized (immediateJobs)
				{
					for (Schedulable job : immediateJobs)
					{
						logger.trace(job.toString());
					}
				}
			}

			if (waitingJobs.size() > 0)
			{
				logger.trace("           ==========>  WAITING JOBS  <==========");

				synchronized (waitingJobs)
				{
					for (Schedulable job : waitingJobs)
					{
						logger.trace(job.toString());
					}
				}
			}

			logger.trace("====================== Dump completed ======================");
		}
	}
}
