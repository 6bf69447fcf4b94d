package de.lorvarel.names.gui.jobs.jobviewer;

import de.lorvarel.names.eventmanager.EventManager;
import de.lorvarel.names.eventmanager.JobCreatedEvent;
import de.lorvarel.names.eventmanager.JobDeletedEvent;
import de.lorvarel.names.eventmanager.JobEvent;
import de.lorvarel.names.eventmanager.JobStartedEvent;
import de.lorvarel.names.eventmanager.JobUpdatedEvent;
import de.lorvarel.names.eventmanager.Subscriber;
import de.lorvarel.names.eventmanager.TargetDeletedEvent;
import de.lorvarel.names.eventmanager.TargetUpdatedEvent;
import de.lorvarel.names.eventmanager.XMLImportEvent;
import de.lorvarel.names.soap.SoapRequestException;
import de.lorvarel.names.soap.service.JobService;
import de.lorvarel.names.tools.SoapHelper;
import de.lorvarel.names.webservice.clients.Interval;
import de.lorvarel.names.webservice.clients.Job;
import de.lorvarel.names.webservice.clients.JobState;
import de.lorvarel.names.webservice.clients.JobType;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.EventObject;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A model for a subset/a view of all the jobs in the server.
 */
public class JobModel implements Subscriber {
	private static final Logger LOGGER = LoggerFactory.getLogger(JobModel.class);

	/** A list of all currently loaded jobs */
	private final List<JobElement> jobElements = new ArrayList<>();

	/** A mapping between job IDs and JobElements for faster access */
	private final Map<Long, JobElement> jobElementMap = new HashMap<>();

	/** The provider that is associated with this model. */
	private JobProvider provider;

	/** Sort parameters of this model */
	private final JobColumn sortBy;

	/** Sort parameters of this model */
	private final boolean ascending;

	/** Model filtering parameters of this model */
	private final String targetFilter;

	/** Model filtering parameters of this model */
	private final boolean exactMatch;

	/** Model filtering parameters of this model */
	private final Set<JobType> jobTypes;

	/** Model filtering parameters of this model */
	private final Set<Interval> jobIntervals;

	/** Model filtering parameters of this model */
	private final Set<JobState> jobStates;

	/** Comparator for JobElements. Defines the default sorting that shall be applied to jobs in the view. */
	private final JobElementComparator jobElementComparator;

	/** The total amount of jobs for this model */
	private int jobCount;

	/** Index of the last job to load */
	private int loadTargetIndex;

	/** A set of job indices that are waiting to be loaded */
	private Set<Integer> pendingIndices = new HashSet<>();

	/** The job loader thread */
	private JobLoader jobLoader = new JobLoader();

	/**
	 * Initially construct a job model.
	 * 
	 * @param sortBy
	 *            the column to (initially) sort by
	 * @param ascending
	 *            whether to load jobs in ascending or descending order
	 * @param targetFilter
	 *            a string to filter the target name by
	 * @param exactMatch
	 *            whether to match the target name exactly
	 * @param jobTypes
	 *            the job types to show
	 * @param jobIntervals
	 *            the intervals to filter by
	 * @param jobStates
	 *            the states to filter by
	 * @throws SoapRequestException
	 *             if there is a communication error
	 */
	public JobModel(JobColumn sortBy, boolean ascending, String targetFilter, boolean exactMatch, Set<JobType> jobTypes, Set<Interval> jobIntervals, Set<JobState> jobStates) throws SoapRequestException {
		this.sortBy = sortBy;
		this.ascending = ascending;
		this.targetFilter = targetFilter;
		this.exactMatch = exactMatch;
		// The filter sets are copied, so later changes to the caller's sets do not alter this
		// model's filter.
		this.jobTypes = new HashSet<>(jobTypes);
		this.jobIntervals = new HashSet<>(jobIntervals);
		this.jobStates = new HashSet<>(jobStates);

		// create comparator for JobElements in the given order
		jobElementComparator = new JobElementComparator(sortBy, ascending);

		// determine which events we need to react to
		boolean showPendingJobs = jobStates.contains(JobState.PENDING);
		// Processed jobs count as shown only when both DONE and FAILED are selected; with just one
		// of them, the events below are still subscribed.
		boolean showProcessedJobs = jobStates.contains(JobState.DONE) && jobStates.contains(JobState.FAILED);
		boolean showObsoleteJobs = jobStates.contains(JobState.OBSOLETE);

		// always subscribe to JobDeletedEvent, as it's possible to delete pending, processed and obsolete jobs
		EventManager.subscribe(this, JobDeletedEvent.class);

		// further events are only subscribed if done and failed jobs are not both shown
		if (!showProcessedJobs) {
			EventManager.subscribe(this, XMLImportEvent.class);
			EventManager.subscribe(this, TargetDeletedEvent.class);
			EventManager.subscribe(this, TargetUpdatedEvent.class);

			// Updates and starts matter only to pending jobs. A started job is removed from this
			// model.
			if (showPendingJobs) {
				EventManager.subscribe(this, JobUpdatedEvent.class);
				EventManager.subscribe(this, JobStartedEvent.class);
			}

			// Only views that show pending or obsolete jobs accept newly created jobs.
			if (showPendingJobs || showObsoleteJobs) {
				EventManager.subscribe(this, JobCreatedEvent.class);
			}
		}

		// Retrieve the total number of jobs
		jobCount = SoapHelper.getJobService().getJobCount(targetFilter, exactMatch, jobTypes, jobIntervals, jobStates);
		LOGGER.debug("Initialised JobModel with {} jobs.", jobCount);
	}

	/**
	 * Unsubscribe from all events
	 */
	public void unsubscribe() {
		EventManager.unsubscribeAll(this);
	}

	/**
	 * Associate the provider.
	 * 
	 * @param provider
	 *            the provider
	 */
	public void setProvider(JobProvider provider) {
		this.provider = provider;
	}

	/**
	 * Loads job using chunking and job loader thread
	 * 
	 * @param index
	 *            the offset
	 */
	public synchronized void loadJobA(int index) {
		// Loaded indices are answered at once. Others are queued in pendingIndices, and the loader
		// thread fetches forward until the list passes loadTargetIndex. Indices at or past jobCount
		// are ignored.
		LOGGER.trace("loadJob({})", index);
		if (index < jobElements.size()) {
			provider.updateJob(index, jobElements.get(index));
		} else if (index >= jobCount) {
			return;
		} else {
			pendingIndices.add(index);
			loadTargetIndex = Math.max(loadTargetIndex, index);
			jobLoader.ensureRunning();
		}
	}

	// Implementation doing chunking only without job loader thread
	/**
	 * Loads the job at the given offset.
	 * 
	 * @param index
	 *            the offset
	 */
	public synchronized void loadJob(int index) {
		// Runs the service request on the calling thread; the table's updateElement calls this
		// variant.
		if (index < jobElements.size()) {
			// index not actually our index, but the one that the GUI gave us
			provider.updateJob(index, jobElements.get(index));
		} else if (index < jobCount) {
			// Fetches at least 50 jobs, or enough to reach index. With 120 loaded and index 300,
			// chunk is 181 and the request starts at offset 120.
			int chunk = Math.max(index + 1 - jobElements.size(), 50);
			List<Job> jobs = null;
			try {
				// Requests always start at jobElements.size(), so the loaded list stays a
				// contiguous prefix of the server's sorted result.
				jobs = SoapHelper.getJobService().getJobs(sortBy.getSortBy(), ascending, targetFilter, exactMatch,
						jobTypes, jobIntervals, jobStates,
						jobElements.size(), chunk);
				LOGGER.debug("Loaded {} jobs from service (asked for {})", jobs.size(), chunk);
			} catch (SoapRequestException e) {
				LOGGER.error("Error while loading jobs", e);
				return;
			}

			// add jobs, noting which ones we have to update
			Map<Integer, JobElement> loadedPending = new HashMap<>();
			// Every job of the chunk is reported to the provider, not only the one requested.
			for (Job job : jobs) {
				JobElement jobElement = new JobElement(job);
				int i = jobElements.size();
				jobElements.add(jobElement);
				jobElementMap.put(job.getId(), jobElement);
				loadedPending.put(i, jobElement);
			}
			// fire GUI callbacks
			provider.jobsLoaded(loadedPending);
		} else {
			LOGGER.debug("Job index exceeds jobCount, refusing to load non-existent jobs.");
		}
	}

	/**
	 * @return the current number of jobs in the list
	 */
	public int getJobCount() {
		return jobCount;
	}

	/**
	 * Background loader for loadJobA on a daemon thread. It stops when the list passes
	 * loadTargetIndex, on a service error, or after a chunk shorter than CHUNK_SIZE.
	 */
	private class JobLoader implements Runnable {
		private static final int CHUNK_SIZE = 100;

		private Thread thread;
		private boolean running;

		private JobService jobService;

		@Override
		public void run() {
			List<Job> jobs;
			do {
				synchronized (this) {
					if (jobElements.size() > loadTargetIndex) {
						// end execution now
						running = false;
						return;
					}
				}

				try {
					jobs = jobService.getJobs(sortBy.getSortBy(), ascending, targetFilter, exactMatch, jobTypes, jobIntervals, jobStates, jobElements.size(), CHUNK_SIZE);
					LOGGER.debug("Loaded {} jobs from service", jobs.size());
				} catch (SoapRequestException e) {
					LOGGER.error("Error while loading jobs", e);
					synchronized (this) {
						running = false;
					}
					return;
				}

				// add jobs, noting which ones we have to update
				Map<Integer, JobElement> loadedPending = new HashMap<>();
				// under the model's lock, as the GUI thread and the job events change the same lists
				synchronized (JobModel.this) {
					for (Job job : jobs) {
						JobElement jobElement = new JobElement(job);
						int _index = jobElements.size();
						jobElements.add(jobElement);
						jobElementMap.put(job.getId(), jobElement);
						// Only indices the table asked for get a callback now; other loaded rows are
						// served later from the first branch of loadJobA.
						if (pendingIndices.contains(_index)) {
							LOGGER.debug("Pending load request for index {} filled.", _index);
							pendingIndices.remove(_index);
							loadedPending.put(_index, jobElement);
						}
					}
				}
				// fire GUI callbacks
				provider.jobsLoaded(loadedPending);
			} while (jobs.size() >= CHUNK_SIZE);
		}

		/**
		 * Synchronized with the writes to running in run. A fresh job service is fetched on every
		 * restart.
		 */
		public synchronized void ensureRunning() {
			LOGGER.trace("JobLoader.ensureRunning()");
			if (thread != null && running && thread.isAlive()) {
				// running -> all is fine
				return;
			}

			// restart
			jobService = SoapHelper.getJobService();
			thread = new Thread(null, this, "JobLoader");
			thread.setDaemon(true);
			thread.start();
			running = true;
		}
	}

	/**
	 * Check whether we filter out this job in our model
	 */
	private boolean jobMatchesFilter(JobElement job) {
		// Mirrors the server filter: state, type, interval, then the target name, matched exactly
		// and case-sensitively or as a case-insensitive substring.
		if (!jobStates.contains(job.getJob().getJobState())) {
			LOGGER.debug("Filtered job state {}", job.getJob().getJobState());
			return false;
		}
		// Converts the GUI enum to the service enum by name, so both enums must use the same
		// names.
		if (!jobTypes.contains(JobType.fromValue(job.getJobType().name()))) {
			LOGGER.debug("Filtered job type {}", JobType.fromValue(job.getJobType().name()));
			return false;
		}
		if (!jobIntervals.contains(Interval.fromValue(job.getInterval().name()))) {
			LOGGER.debug("Filtered job interval {}", Interval.fromValue(job.getInterval().name()));
			return false;
		}
		if (exactMatch) {
			if (!job.getTarget().equals(targetFilter)) {
				LOGGER.debug("Filtered target name {}", job.getTarget());
				return false;
			}
		} else {
			if (!job.getTarget().toLowerCase().contains(targetFilter.toLowerCase())) {
				LOGGER.debug("Filtered target name {}", job.getTarget());
				return false;
			}
		}
		return true;
	}

	/**
	 * get sorted index for new job
	 */
	private int getSortedIndex(JobElement jobElement) {
		// Needs a non-empty list sorted by jobElementComparator. Returns 0 if the element sorts
		// before the first entry, size() if after the last, and otherwise an insertion point.
		int low = 0;
		int high = jobElements.size() - 1;

		// check for first element of sort order
		if (jobElementComparator.compare(jobElements.get(low), jobElement) > 0) {
			LOGGER.debug("Insert at beginning...");
			return 0;
		}

		// check for last element of sort order
		if (jobElementComparator.compare(jobElements.get(high), jobElement) < 0) {
			LOGGER.debug("Insert at end...");
			return jobElements.size();
		}

		// binary search: find sorted insertion point
		while (low <= high) {
			int mid = (low + high) / 2;
			JobElement midVal = jobElements.get(mid);
			int cmp = jobElementComparator.compare(midVal, jobElement);

			if (cmp < 0) {
				low = mid + 1;
			} else if (cmp > 0) {
				high = mid - 1;
			} else {
				// On equal sort keys, the element with the same ID is found in place; otherwise
				// the search moves right, so ties insert after existing equals.
				if (midVal.equals(jobElement)) {
					return mid;
				} else {
					low = mid + 1;
				}
			}
		}

		LOGGER.debug("Insert sort found index {} for insert.", low);
		return low;
	}

	/**
	 * add new job to the list
	 */
	private void addJob(Job job) {
		LOGGER.trace("addJob(Job)");
		// A job already known by ID is never added twice.
		if (jobElementMap.containsKey(job.getId())) {
			LOGGER.debug("addJob(): Job already in list, returning...");
			return;
		}

		JobElement jobElement = new JobElement(job);
		int index;

		// do not show job if it would not have appeared if it were loaded as part of the list
		if (jobMatchesFilter(jobElement) == false) {
			LOGGER.debug("addJob(): New job does not match filter, returning...");
			return;
		}

		// insert at the sorted position, or as the first element of an empty list
		if (jobElements.size() == 0) {
			index = 0;
			jobElements.add(jobElement);
		} else {
			index = getSortedIndex(jobElement);
			if (index >= jobElements.size() && jobElements.size() < jobCount) {
				// the position lies beyond the loaded jobs, so it is added once it is loaded; the
				// provider's refresh only takes the table's row count up to the new jobCount
				jobCount++;
				provider.removeJob(jobElement);
				return;
			}
			jobElements.add(index, jobElement);
		}

		jobElementMap.put(job.getId(), jobElement);
		// jobCount grows with the inserted row so the table's item count stays in step.
		jobCount++;
		provider.insertJob(index, jobElement);
	}

	/**
	 * replace job in the list
	 */
	private void updateJob(Job job) {
		LOGGER.debug("updateJob(Job)");
		if (!jobElementMap.containsKey(job.getId())) {
			// job not even in the list, ignore it
			LOGGER.debug("updateJob(): Job index not found, returning...");
			return;
		}

		JobElement newElement = new JobElement(job);
		JobElement oldElement = jobElementMap.get(job.getId());

		// The old element is found by ID equality.
		int index = jobElements.indexOf(oldElement);
		int newIndex;

		// we have the current state of affairs:
		// - jobElements contains the jobs of the model, current filter
		// - index is our place in here
		if (jobMatchesFilter(newElement) == false) {
			// not interested in those jobs
			jobElements.remove(index);
			jobCount--;
			newIndex = -1;
		} else {
			// does the job no longer fit in the current list?
			newIndex = getSortedIndex(newElement);
			if (newIndex == index) {
				// run-of-the-mill situation: job updated, all is well
				jobElements.set(index, newElement);
			} else if (newIndex >= jobElements.size() && jobElements.size() < jobCount) {
				// the new position lies beyond the loaded jobs,
				// so it is not added to our list now, but once it is loaded
				jobElements.remove(index);
				// A job whose new position lies past the loaded prefix reappears once normal
				// loading reaches it.
				newIndex = -1;
			} else {
				jobElements.remove(index);
				// The new index was computed with the old entry still in the list. For example,
				// with the old entry at 2 and a new index of 5, the target is 4 after removal.
				if (newIndex > index) {
					// the insert index is for the value when we are still included in jobs. Thus, rebase since we were removed beforehand
					newIndex--;
				}
				jobElements.add(newIndex, newElement);
			}
		}

		// newIndex: our new index in the current list if we belong or -1, if we do not
		LOGGER.debug("index: {}, oldElement: {}, newIndex: {}, jobElement: {}", index, oldElement, newIndex, oldElement);
		if (newIndex == index) {
			// job remains at same position
			provider.updateJob(index, newElement);
		} else if (newIndex < 0) {
			// job removed from table
			provider.removeJob(oldElement);
			jobElementMap.remove(oldElement.getId());
		} else {
			// job updated and moved, re-insert instead
			provider.removeJob(oldElement);
			provider.insertJob(newIndex, newElement);
			jobElementMap.put(newElement.getId(), newElement);
		}
	}

	/**
	 * remove job from the list
	 */
	private void removeJob(Job job) {
		LOGGER.debug("removeJob(Job)");
		if (!jobElementMap.containsKey(job.getId())) {
			// job not even in the list, ignore it
			LOGGER.debug("removeJob(): not found, returning...");
			return;
		}

		jobCount--;

		JobElement jobElement = jobElementMap.remove(job.getId());
		// List removal uses JobElement.equals, which compares IDs only.
		jobElements.remove(jobElement);
		LOGGER.debug("Removed Job/JobElement with ID {} (Job) / {} (JobElement)", job.getId(), jobElement.getId());
		if (jobElement != null) {
			provider.removeJob(jobElement);
		}
	}

	/**
	 * a subscribed to event occured
	 */
	@Override
	public synchronized void eventTriggered(EventObject event) {
		LOGGER.debug("Received event {}", event);

		if (event instanceof JobEvent) {
			JobEvent jobEvent = (JobEvent) event;
			Job job = jobEvent.getJob();

			// A started job leaves the pending view, so JobStartedEvent removes it like a
			// deletion.
			if (event instanceof JobCreatedEvent) {
				addJob(job);
			} else if (event instanceof JobDeletedEvent || event instanceof JobStartedEvent) {
				removeJob(job);
			} else if (event instanceof JobUpdatedEvent) {
				updateJob(job);
			}
		} else if (event instanceof TargetDeletedEvent || event instanceof XMLImportEvent) {
			// TODO for now, ignore those events
		}
	}

	/**
	 * sorting for JobElements
	 */
	private class JobElementComparator implements Comparator<JobElement> {
		private final JobColumn jobColumn;
		private final boolean ascending;

		private JobElementComparator(JobColumn jobColumn, boolean ascending) {
			this.jobColumn = jobColumn;
			this.ascending = ascending;
		}

		@Override
		public int compare(JobElement o1, JobElement o2) {
			int result = 0;

			// With no sort column, all elements compare equal.
			if (jobColumn != null) {
				switch (jobColumn) {
					case ExecutionTime:
						// The long difference is reduced with signum, because casting it to int
						// could overflow and flip the sign.
						long delta = o1.getExecutionTimeMillis() - o2.getExecutionTimeMillis();
						result = Long.signum(delta);
						break;
					case Interval:
						result = o1.getInterval().ordinal() - o2.getInterval().ordinal();
						break;
					case JobType:
						result = o1.getJobType().toString().compareTo(o2.getJobType().toString());
						LOGGER.debug("JobType {} {} JobType {}", o1, (result < 0 ? "<" : ">="), o2);
						break;
					case State:
						// Only done versus not done is ranked; failed, pending and obsolete jobs
						// compare equal.
						result = (o1.isDone() ? 1 : 0) - (o2.isDone() ? 1 : 0);
						break;
					case Target:
						result = o1.getTarget().compareTo(o2.getTarget());
						break;
					default:
						break;
				}
			}

			return ascending ? result : -result;
		}
	}
}
