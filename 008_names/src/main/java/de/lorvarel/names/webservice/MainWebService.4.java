package de.lorvarel.names.webservice;
import de.lorvarel.names.datatypes.JobPending;
import de.lorvarel.names.datatypes.JobType;
import de.lorvarel.names.datatypes.User;
import de.lorvarel.names.jobs.DownloadCdrJob;
import de.lorvarel.names.jobs.DownloadLogJob;
import de.lorvarel.names.jobs.DownloadTraceJob;
import de.lorvarel.names.jobs.Job;
import de.lorvarel.names.jobs.JobDao;
import de.lorvarel.names.jobs.JobServiceIf;
import de.lorvarel.names.jobs.ResetSystemJob;
import de.lorvarel.names.jobs.UploadFirmwareJob;
import de.lorvarel.names.jobs.entity.JobEntity;
import de.lorvarel.names.jobs.messaging.JobMessageSender;
import de.lorvarel.names.scheduler.Interval;
import de.lorvarel.names.scheduler.JobExecutor;
import de.lorvarel.names.target.TargetIf;
import de.lorvarel.names.target.TargetServiceIf;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import javax.jws.WebService;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@WebService(endpointInterface = "de.lorvarel.names.webservice.WebServiceIf")
public class MainWebService implements WebServiceIf {
	private static final Logger LOGGER;
	@Autowired
	private TargetServiceIf targetService;
	@Autowired
	private JobServiceIf jobService;
	@Autowired
	private JobExecutor jobExecutor;
	@Autowired
	private JobMessageSender jobMessageSender;

	/**
	 * Returns a list of all pending jobs that are neither active nor waiting
	 * 
	 * @return list of pending jobs
	 */
	@Override
	public List<JobPending> getJobsPendingWithoutActive(User user) {
		List<JobPending> jobPendings = new LinkedList<JobPending>();

		List<Job> jobs = jobService.getPendingJobs(JobDao.SortBy.STARTTIME, true);
		jobs.removeAll(jobExecutor.getActiveJobs());
		jobs.removeAll(jobExecutor.getWaitingJobs());

		for (Job job : jobs) {
			jobPendings.add(new JobPending(job));
		}
		return jobPendings;
	}

	/**
	 * Adds a new pending job to the system
	 * 
	 * @param jobPending
	 *            new pending job
	 * @return true if operation was successful, false if not
	 */
	@Override
	public boolean insertJobPendingObject(User user, JobPending jobPending) {
		LOGGER.debug("Called insertJobPendingObject()");
		return insertJobObject(jobPending, false);
	}

	private boolean insertJobObject(de.lorvarel.names.datatypes.Job job,
			boolean obsolete) {
		try {
			if (job == null) {
				throw new IllegalArgumentException("Job must not be null");
			}

			// Get the target for this job
			TargetIf target = targetService.getTargetById(job
					.getTarget_id());
			if (target == null) {
				LOGGER.debug("No target found for ID: {}", job.getTarget_id());
				return false;
			}

			// Get the additional paramters
			boolean deleteOldData = job.getDelete_Old_Data() != 0;
			boolean delayedReset = job.getResetType() == 0;
			boolean secureMode = job.getSecureMode() == 1;
			Interval jobInterval = Interval.getJobInterval(job.getInterval());

			// Get the execution time
			Calendar c = Calendar.getInstance();
			if (job.getExecutionTime() != null) {
				c.setTime(job.getExecutionTime());
			} else {
				c = null;
			}

			// Construct the job
			switch (job.getJobTypeEnum()) {
			case UPLOAD_FIRMWARE:
				LOGGER.debug("Creating UploadFirmwareJob");
				jobService.createFirmwareJob(target, c, job.getFileRef(),
						jobInterval, secureMode, obsolete);
				break;
			case DOWNLOAD_TRACE:
				LOGGER.debug("Creating DownloadTraceJob");
				jobService.createDownloadTraceJob(target, c, deleteOldData,
						jobInterval, secureMode, obsolete);
				break;
			case DOWNLOAD_LOG:
				LOGGER.debug("Creating DownloadLogJob");
				jobService.createDownloadLogJob(target, c, deleteOldData,
						jobInterval, secureMode, obsolete);
				break;
			case DOWNLOAD_CDR:
				LOGGER.debug("Creating DownloadCdrJob");
				jobService.createDownloadCdrJob(target, c, deleteOldData,
						jobInterval, secureMode, obsolete);
				break;
			case RESET_SYSTEM:
				LOGGER.debug("Creating ResetSystemJob");
				jobService.createResetSystemJob(target, c, delayedReset,
						jobInterval, secureMode, obsolete);
				break;
			case SIGN_CSR:
				LOGGER.debug("Creating SignCsrJob");
				jobService.createSignCsrJob(target, c, null, true, jobInterval,
						secureMode, obsolete);
				break;
			case UNKNOWN:
				LOGGER.warn("Unknown JobType");
				return false;
			default:
				LOGGER.error("JobType " + job.getJobTypeEnum()
						+ " not supported");
				return false;
			}
			return true;
		} catch (Exception ex) {
			LOGGER.error("Error while creating JobObject", ex);
			return false;
		}
	}

	/**
	 * Updates an existing pending job
	 * 
	 * @param jobPending
	 *            updated pending job
	 * @return true if operation was successful, false if not
	 */
	@Override
	public boolean updateJobPendingObject(User user, JobPending jobPending) {
		boolean success = false;

		// Find the corresponding job
		Job job = jobService.getJob(jobPending.getId());
		if (job == null) {
			LOGGER.debug("No job found for ID: {}", jobPending.getId());
			return success;
		}

		// Get the additional parameters
		boolean deleteOldData = jobPending.getDelete_Old_Data() != 0;
		boolean delayedReset = jobPending.getResetType() == 0;
		boolean secureMode = jobPending.getSecureMode() == 1;

		// Hold the job's lock while it is updated
		synchronized (job) {

			// Update the job type specific fields
			switch (jobPending.getJobTypeEnum()) {
			case UNKNOWN:
				LOGGER.warn("Unknown JobType");
				return false;
			case UPLOAD_FIRMWARE:
				LOGGER.debug("Updating UploadFirmwareJob");
				jobService.setFirmwareImage((UploadFirmwareJob) job,
						jobPending.getFileRef());
				break;
			case DOWNLOAD_TRACE:
				LOGGER.debug("Updating DownloadTraceJob");
				jobService.setDeleteAfterDownload((DownloadTraceJob) job,
						deleteOldData);
				break;
			case DOWNLOAD_LOG:
				LOGGER.debug("Updating DownloadLogJob");
				jobService.setDeleteAfterDownload((DownloadLogJob) job,
						deleteOldData);
				break;
			case DOWNLOAD_CDR:
				LOGGER.debug("Updating DownloadCdrJob");
				jobService.setDeleteAfterDownload((DownloadCdrJob) job,
						deleteOldData);
				break;
			case RESET_SYSTEM:
				LOGGER.debug("Updating ResetSystemJob");
				jobService.setDelayedReset((ResetSystemJob) job, delayedReset);
				break;
			case SIGN_CSR:
				LOGGER.debug("Updating SignCsrJob");
				break;
			default:
				LOGGER.error(
						"JobType " + jobPending.getJobTypeEnum()
								+ " not supported");
				return false;
			}

			// Get the execution time
			Calendar c = Calendar.getInstance();
			if (jobPending.getExecutionTime() != null) {
				c.setTime(jobPending.getExecutionTime());
			} else {
				c = null;
			}

			// Update the general job fields
			TargetIf target = targetService.getTargetById(jobPending
					.getTarget_id());
			jobService.setStartTime(job, c);
			jobService.setTarget(job, target);
			jobService.setEncrypted(job, secureMode);
			jobService.setInterval(job,
					Interval.getJobInterval(jobPending.getInterval()));
			jobService.saveJob(job);
		}

		// Fire a JobUpdated message
		jobMessageSender.jobUpdated(job);
		success = true;

		return success;
	}

	/**
	 * Deletes an existing pending job
	 * 
	 * @param id
	 *            Id of the job to delete
	 * @return true if operation was successful, false if not
	 */
	@Override
	public boolean deleteJobPending(User user, long id) {
		// Get the database object representation
		boolean success = false;

		Job job = jobService.getJob(id);
		if (job == null) {
			LOGGER.debug("No Job found for ID: {}", id);
			return success;
		}

		jobService.removeJob(job);
		success = true;

		return success;
	}

	/**
	 * Returns the pending job for the given ID
	 * 
	 * @param id
	 *            ID of the pending job
	 * @return pending job
	 */
	@Override
	public JobPending selectJobPendingById(User user, long id) {
		return new JobPending(jobService.getJob(id));
	}

	@Override
	public int getJobCount(User user, String targetFilter, boolean exactMatch,
			Set<JobType> jobTypes, Set<Interval> jobIntervals,
			Set<JobEntity.JobState> jobStates) {
		int jobCount = jobService.getNumberOfJobs(targetFilter, exactMatch,
				jobTypes, jobIntervals, jobStates);
		return jobCount;
	}
}
