package de.lorvarel.names.webservice;

import de.lorvarel.names.WebServiceDebugAspect;
import de.lorvarel.names.access.PermissionCheckAspect;
import de.lorvarel.names.access.SessionAspect;
import de.lorvarel.names.datatypes.JobDone;
import de.lorvarel.names.datatypes.JobFailed;
import de.lorvarel.names.datatypes.JobListUpdate;
import de.lorvarel.names.datatypes.JobOutdated;
import de.lorvarel.names.datatypes.JobPending;
import de.lorvarel.names.datatypes.JobType;
import de.lorvarel.names.datatypes.Target;
import de.lorvarel.names.datatypes.User;
import de.lorvarel.names.jobs.JobDao.SortBy;
import de.lorvarel.names.jobs.JobServiceIf;
import de.lorvarel.names.jobs.entity.JobEntity.JobState;
import de.lorvarel.names.scheduler.Interval;
import de.lorvarel.names.scheduler.JobExecutor;
import de.lorvarel.names.target.Binaries;
import de.lorvarel.names.target.TargetServiceIf;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import javax.jws.WebService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * This web service is the main service.
 */
@WebService(endpointInterface = "de.lorvarel.names.webservice.WebServiceIf")
@Component
public class MainWebService implements WebServiceIf {

	private static final Logger LOGGER = LoggerFactory.getLogger(MainWebService.class);

	@Autowired
	private TargetServiceIf targetService;

	@Autowired
	private JobServiceIf jobService;

	@Autowired
	private JobExecutor jobExecutor;

	@Autowired
	private Binaries binaries;

	@Override
	public long getJobsCount(User user, JobState jobState, String target) {
		return jobService.getNumberOfJobs(jobState, target);
	}

	@Override
	public List<de.lorvarel.names.datatypes.Job> getJobsByState(User user, JobState jobState) {

		final List<de.lorvarel.names.jobs.Job> jobsList;

		switch (jobState) {

		case DONE:
		case FAILED:
		case OUTDATED:
		case PENDING:
			jobsList = jobService.getJobsByState(jobState);
			break;
		default:
			LOGGER.debug("JobState '{}' is not supported by getJobs()", (jobState != null) ? jobState.name() : ">null<");
			return null;
		}

		// An empty result is returned as null rather than an empty list, so callers must handle
		// null.
		if (jobsList == null || jobsList.isEmpty()) {
			return null;
		}

		// jobs already running or queued in the executor are not listed as pending
		if (jobState == JobState.PENDING) {
			jobsList.removeAll(jobExecutor.getActiveJobs());
			jobsList.removeAll(jobExecutor.getWaitingJobs());
		}

		List<de.lorvarel.names.datatypes.Job> returnList = new LinkedList<>();

		for (de.lorvarel.names.jobs.Job job : jobsList) {

			switch (jobState) {
			case OUTDATED:
				returnList.add(new JobOutdated(job));
				break;
			case PENDING:
				returnList.add(new JobPending(job));
				break;
			case DONE:
				returnList.add(new JobDone(job));
				break;
			case FAILED:
				returnList.add(new JobFailed(job));
				break;
			// Unreachable, because the first switch already returned for every state not listed
			// here.
			default:
				throw new IllegalStateException("Unsupported state: " + jobState);
			}

		}

		return returnList;
	}

	@Override
	public JobListUpdate getJobsListUpdate(User user, JobState jobState, Set<Long> jobIds) {
		final List<de.lorvarel.names.jobs.Job> jobsList;

		// Only DONE and FAILED support incremental updates; any other state returns null instead
		// of a JobListUpdate.
		switch (jobState) {
		case DONE:
		case FAILED:
			jobsList = jobService.getJobsByState(jobState);
			break;
		default:
			LOGGER.debug("JobState '{}' is not supported by getJobsListUpdate()", (jobState != null) ? jobState.name() : ">null<");
			return null;
		}

		// The set gives constant-time lookups while the client's IDs are checked against the
		// current job list.
		Set<Long> actualJobIds = new HashSet<>();
		for (de.lorvarel.names.jobs.Job job : jobsList) {
			actualJobIds.add(job.getId());
		}

		List<Long> jobIdsToRemoveFromClientBuffer = new LinkedList<>();
		// A client ID missing from the current list for this state has left that state or been
		// deleted, so the client must drop it from its buffer.
		for (Long clientJobId : jobIds) {
			if (!actualJobIds.contains(clientJobId)) { // clientJobId is not
														// contained in the job
														// list for the
														// requested job state
														// -> remove it from the
														// client buffer
				jobIdsToRemoveFromClientBuffer.add(clientJobId);
			}
		}

		Iterator<de.lorvarel.names.jobs.Job> iterator = jobsList.iterator();
		while (iterator.hasNext()) {
			de.lorvarel.names.jobs.Job job = iterator.next();
			// Drop jobs the client already holds, so the update carries only jobs new to the
			// client.
			if (jobIds.contains(job.getId())) {
				iterator.remove(); // the client already holds this job
			}
		}

		List<de.lorvarel.names.datatypes.Job> returnList = new LinkedList<>();
		for (de.lorvarel.names.jobs.Job job : jobsList) {

			switch (jobState) {
			case DONE:
				returnList.add(new JobDone(job));
				break;
			case FAILED:
				returnList.add(new JobFailed(job));
				break;
			default:
				throw new IllegalStateException("Unsupported state [" + jobState.name() + "]");
			}

		}

		return new JobListUpdate(returnList, jobIdsToRemoveFromClientBuffer);

	}

	@Override
	public List<de.lorvarel.names.datatypes.Job> getJobs(User user, SortBy sortBy, boolean ascending, String target, boolean exactMatch,
			Set<JobType> jobTypes, Set<Interval> intervals, Set<JobState> stateFilter, int startIndex, int maxNumberOfResults) {
		List<de.lorvarel.names.jobs.Job> queryJobs = jobService.getJobs(sortBy, ascending, target, exactMatch, jobTypes, intervals, stateFilter,
				startIndex, maxNumberOfResults);

		// The list is sized to the query result, so adding the converted jobs never grows it.
		ArrayList<de.lorvarel.names.datatypes.Job> returnJobs = new ArrayList<>(queryJobs.size());

		for (de.lorvarel.names.jobs.Job job : queryJobs) {
			returnJobs.add(new de.lorvarel.names.datatypes.Job(job));
		}

		return returnJobs;
	}

	@Override
	public boolean removeJob(User user, long jobId) {

		de.lorvarel.names.jobs.Job job = jobService.getJob(jobId);
		if (job == null) {
			LOGGER.debug("No job found for ID: {}", jobId);
			return false;
		}

		// A failed removal is logged and reported as false instead of being propagated to the
		// caller.
		try {
			jobService.removeJob(job);
			return true;
		} catch (Exception e) {
			LOGGER.warn("Can't delete job with ID: " + jobId, e);
			return false;
		}
	}

	@Override
	public boolean removeJobs(User user, JobState state) {

		switch (state) {
		case DONE:
		case FAILED:
		case OUTDATED:
		case PENDING:
			// Any exception from bulk removal is reduced to a false return.
			try {
				jobService.removeJobs(state);
				return true;
			} catch (Exception e) {
				LOGGER.warn("Can't delete jobs with state: " + state, e);
				return false;
			}
		default:
			LOGGER.debug("JobState '{}' is not supported by removeJobs()", (state != null) ? state.name() : ">null<");
			return false;
		}

	}

	@Override
	public de.lorvarel.names.datatypes.Job getJob(User user, long jobId) {

		de.lorvarel.names.jobs.Job job = jobService.getJob(jobId);
		if (job == null) {
			LOGGER.debug("No job found for ID: {}", jobId);
			return null;
		}

		// Each job is wrapped in the subtype matching its state, so the client receives the
		// state-specific type.
		switch (job.getJobState()) {
		case DONE:
			return new JobDone(job);
		case FAILED:
			return new JobFailed(job);
		case OUTDATED:
			return new JobOutdated(job);
		case PENDING:
			return new JobPending(job);
		default:
			LOGGER.warn("Job has unsupported state: " + job.getJobState());
			return null;
		}
	}

	@Override
	public List<JobOutdated> getJobsOutdated(User user) {
		List<JobOutdated> returnList = new LinkedList<>();

		// Outdated jobs are returned oldest-created first.
		for (de.lorvarel.names.jobs.Job job : jobService.getObsoleteJobs(SortBy.CREATED, true)) {
			returnList.add(new JobOutdated(job));
		}

		return returnList;
	}

	@Override
	public boolean insertJobOutdatedObject(User user, JobOutdated job) {
		return insertJobObject(job, true);
	}

	@Override
	public boolean reActivateOutdated(User user) {
		// Reactivation stops at the first exception, so jobs earlier in start-time order may
		// already be reactivated when false is returned.
		List<de.lorvarel.names.jobs.Job> obsoleteJobs = jobService.getObsoleteJobs(SortBy.STARTTIME, true);
		if (obsoleteJobs == null) {
			LOGGER.debug("No obsolete jobs found");
			return false;
		}
		boolean success = true;
		for (de.lorvarel.names.jobs.Job job : obsoleteJobs) {
			try {
				success = jobService.reactivate(job);
			} catch (Exception e) {
				LOGGER.warn("Error while trying to reactivate obsolete jobs", e);
				return false;
			}
		}
		return success;
	}

	@Override
	public boolean reActivateOutdatedById(User user, long jobId) {
		de.lorvarel.names.jobs.Job job = jobService.getJob(jobId);

		if (job == null) {
			LOGGER.debug("No job found for ID; {}", jobId);
			return false;
		}

		// Only obsolete jobs are reactivated; a job in any other state returns false.
		if (!job.isObsolete()) {
			LOGGER.debug("Reactivation not successful: job has not state OBSOLETE (" + job.getJobState() + ")");
			return false;
		}

		try {
			return jobService.reactivate(job);
		} catch (Exception e) {
			LOGGER.warn("Error while trying to reactivate obsolete jobs", e);
			return false;
		}
	}

	@Override
	public byte[] getLogData(User user, Target target, Date from, Date to) {
		// The target is looked up again by ID, so only the ID of the passed target is used. The
		// dates are passed as epoch milliseconds.
		return binaries.getBinaryLogData(targetService.getTargetById(target.getId()), from.getTime(), to.getTime());
	}

	@Override
	public byte[] getTraceData(User user, Target target, int number) {
		// With no trace file name for this number, null is returned and no target lookup is made.
		String filename = getTraceFilename(number);
		if (filename == null) {
			return null;
		}
		LOGGER.debug("Searching for file '{}'", filename);
		return binaries.getBinaryTraceData(targetService.getTargetById(target.getId()), filename);
	}
}
