package de.lorvarel.names.jobs;

import de.lorvarel.names.access.UserIf;
import de.lorvarel.names.crypto.ca.CertificateAuthority;
import de.lorvarel.names.crypto.ca.CertificateAuthorityService;
import de.lorvarel.names.datatypes.JobType;
import de.lorvarel.names.jobs.JobDao.SortBy;
import de.lorvarel.names.jobs.entity.FirmwareImageEntity;
import de.lorvarel.names.jobs.entity.JobEntity;
import de.lorvarel.names.jobs.entity.JobEntity.JobState;
import de.lorvarel.names.scheduler.Interval;
import de.lorvarel.names.target.TargetIf;

import java.util.Calendar;
import java.util.List;
import java.util.Set;

/**
 * Service to handle jobs.
 */
public interface JobServiceIf {

	/**
	 * For jobs not yet persisted. Later changes go through saveJob.
	 */
	public Job saveNewJob(Job newJob);

	/** Save modified job */
	public void saveJob(Job jobToSave);

	public void removeJob(Job toRemove);

	/**
	 * Removes every job in the given state.
	 */
	public void removeJobs(JobState state);

	/**
	 * Removes the jobs that use the given image. The boolean reports the outcome to the caller.
	 */
	public boolean removeJobs(FirmwareImageEntity firmwareImageToRemove);

	public void setStartTime(Job toModify, Calendar startTime);

	public void setTarget(Job job, TargetIf target);

	public void setInterval(Job toModify, Interval interval);

	public void setEncrypted(Job job, boolean encrypted);

	/**
	 * The image is referenced by its database id, as in createFirmwareJob.
	 */
	public void setFirmwareImage(UploadFirmwareJob job, long firmwareImageId);

	public void setDelayedReset(ResetSystemJob job, boolean delayedReset);

	/**
	 * Indicates how a DownloadTraceJob must treat the file after a successful
	 * download. If true the file will be removed from the target.
	 *
	 * @param toModify
	 *            DownloadTraceJob to modify.
	 * @param deleteAfterDownload
	 *            delete file from target
	 */
	public void setDeleteAfterDownload(DownloadTraceJob toModify, boolean deleteAfterDownload);

	/**
	 * Indicates how a DownloadCdrJob must treat the file after a successful
	 * download. If true the file will be removed from the target.
	 *
	 * @param toModify
	 *            DownloadCdrJob to modify.
	 * @param deleteAfterDownload
	 *            delete file from target
	 */
	public void setDeleteAfterDownload(DownloadCdrJob toModify, boolean deleteAfterDownload);

	/**
	 * Indicates how a DownloadLogJob must treat the file after a successful
	 * download. If true the file will be removed from the target.
	 *
	 * @param toModify
	 *            DownloadLogJob to modify.
	 * @param deleteAfterDownload
	 *            delete file from target
	 */
	public void setDeleteAfterDownload(DownloadLogJob toModify, boolean deleteAfterDownload);

	/**
	 * Indicates how a SignCsrJob must treat the file after a successful
	 * signing. If true the file will be removed from the target.
	 *
	 * @param toModify
	 *            {@link SignCsrJob} to modify.
	 * @param deleteAfterDownload
	 *            delete file from target
	 */
	public void setDeleteAfterDownload(SignCsrJob toModify, boolean deleteAfterDownload);

	/**
	 * deleteAfterDownload has the meaning described at setDeleteAfterDownload.
	 * obsolete creates the job in state OBSOLETE instead of PENDING.
	 */
	public Job createDownloadLogJob(TargetIf target, Calendar startTime, boolean deleteAfterDownload, Interval interval,
			boolean encrypted, boolean obsolete);

	public Job createDownloadTraceJob(TargetIf target, Calendar startTime, boolean deleteAfterDownload, Interval interval,
			boolean encrypted, boolean obsolete);

	public Job createDownloadCdrJob(TargetIf target, Calendar startTime, boolean deleteAfterDownload, Interval interval,
			boolean encrypted, boolean obsolete);

	/**
	 * delayedReset corresponds to the flag set by setDelayedReset.
	 */
	public Job createResetSystemJob(TargetIf target, Calendar startTime, boolean delayedReset, Interval interval, boolean encrypted,
			boolean obsolete);

	/**
	 * @param target
	 *            {@link TargetIf} to poll for file(s).
	 * @param startTime
	 *            when the job will start the first time.
	 * @param ca
	 *            {@link CertificateAuthority} to use for signing the request.
	 * @param deleteAfterDownload
	 *            whether the file may/will be removed from the target
	 *            after the successful signing and downloading of it.
	 * @param interval
	 *            {@link Interval} when the Job will recur.
	 * @param encrypted
	 *            encryption flag of the job.
	 * @param obsolete
	 *            when <code>true</code> the job is created in state OBSOLETE
	 *            instead of PENDING.
	 *
	 * @return the requested {@link SignCsrJob}.
	 */
	public Job createSignCsrJob(TargetIf target, Calendar startTime, CertificateAuthority ca, boolean deleteAfterDownload,
			Interval interval, boolean encrypted, boolean obsolete);

	/**
	 * @param target
	 *            target to process job
	 * @param startTime
	 *            start time
	 * @param imageId
	 *            database id of image to install
	 * @param jobInterval
	 *            job {@link Interval}
	 * @param encrypted
	 *            encryption flag of the job
	 * @param obsolete
	 *            when <code>true</code> the job is created in state OBSOLETE
	 *            instead of PENDING.
	 * @return the created {@link Job}
	 */
	public Job createFirmwareJob(TargetIf target, Calendar startTime, long imageId, Interval jobInterval,
			boolean encrypted, boolean obsolete);

	/** Lock this job for a single user */
	public boolean lockJob(Job toLock, UserIf u);

	/** Unlock this job for a single user */
	public void releaseJob(Job toRelease, UserIf u);

	/** Whether this job is locked */
	public boolean isLocked(Job j);

	/**
	 * @param listener
	 *            to be notified of start and end of Jobs.
	 */
	public void register(JobChangeListener listener);

	/**
	 * @param listener
	 *            to no longer be notified of start and end of Jobs.
	 */
	public void unregister(JobChangeListener listener);

	/**
	 * Looks a job up by its database id, the value returned by JobIf.getId.
	 */
	public Job getJob(long id);

	public Job getJob(JobEntity j);

	public List<Job> getJobsByState(JobState s);

	public List<Job> getJobsByTarget(TargetIf target);

	/**
	 * Paged, state-filtered listing. targetFilter narrows by target name, and paging follows the
	 * offset and maxResult arguments.
	 */
	public List<Job> getJobs(JobState state, SortBy sortBy, boolean ascending, int offset, int maxResult,
			String targetFilter);

	/**
	 * Parameters mirror JobDao.getJobs, where a null or empty set applies no restriction for that
	 * criterion.
	 */
	public List<Job> getJobs(SortBy sortBy, boolean ascending, String search, boolean exactMatch, Set<JobType> jobTypes,
			Set<Interval> jobIntervals, Set<JobState> jobStates, int offset, int limit);

	public List<Job> getPendingJobs(SortBy sortBy, boolean ascending);

	public List<Job> getObsoleteJobs(SortBy sortBy, boolean ascending);

	public List<Job> getDoneJobs(SortBy sortBy, boolean ascending);

	public List<Job> getDoneJobs(SortBy sortBy, boolean ascending, int offset, int maxResult, String targetFilter);

	public List<Job> getFailedJobs(SortBy sortBy, boolean ascending);

	/**
	 * Counterpart of the filtered getJobs above, taking the same filter arguments. It returns an
	 * int, unlike the state-based overload.
	 */
	public int getNumberOfJobs(String targetFilter, boolean exactMatch, Set<JobType> jobTypes, Set<Interval> jobIntervals,
			Set<JobState> jobStates);

	/**
	 * Get the number of jobs with the specified state. The target name filter
	 * is applied if present and not <code>null</code>.
	 *
	 * @param state
	 *            the {@link JobState} of the jobs to filter
	 * @param targetFilter
	 *            the filter string to apply
	 * @return the number of jobs in the given state
	 */
	public long getNumberOfJobs(JobState state, String targetFilter);

	public boolean reactivate(Job toReactivate);

	/**
	 * Maps a Job back to its persistent entity. getJob(JobEntity) goes the other way.
	 */
	public JobEntity getJobEntity(Job j);

	public CertificateAuthorityService getCertificateAuthorityService();

}
