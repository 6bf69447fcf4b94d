package de.lorvarel.names.jobs;

import de.lorvarel.names.access.SessionCache;
import de.lorvarel.names.access.UserIf;
import de.lorvarel.names.access.UserServiceIf;
import de.lorvarel.names.access.entity.UserEntity;
import de.lorvarel.names.crypto.ca.CertificateAuthority;
import de.lorvarel.names.crypto.ca.CertificateAuthorityService;
import de.lorvarel.names.datatypes.JobType;
import de.lorvarel.names.jobs.JobDao.SortBy;
import de.lorvarel.names.jobs.entity.CdrJobEntity;
import de.lorvarel.names.jobs.entity.CsrJobEntity;
import de.lorvarel.names.jobs.entity.FirmwareImageEntity;
import de.lorvarel.names.jobs.entity.FirmwareJobEntity;
import de.lorvarel.names.jobs.entity.JobEntity;
import de.lorvarel.names.jobs.entity.JobEntity.JobState;
import de.lorvarel.names.jobs.entity.LogJobEntity;
import de.lorvarel.names.jobs.entity.ResetJobEntity;
import de.lorvarel.names.jobs.entity.TraceJobEntity;
import de.lorvarel.names.scheduler.Interval;
import de.lorvarel.names.target.TargetIf;
import de.lorvarel.names.target.TargetServiceIf;
import de.lorvarel.names.target.TargetUpdateListener;
import de.lorvarel.names.target.entity.TargetEntity;

import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * Service to handle jobs.
 */
@Component
public class JobService implements JobServiceIf, TargetUpdateListener {

	private static final Logger logger = LoggerFactory.getLogger(JobService.class);

	/**
	 * Cache of jobs that can still run, keyed by database id. One Job instance per id matters
	 * because every change here synchronizes on the Job object itself. saveJob drops finished,
	 * obsolete and call-home template jobs from it.
	 */
	private final Map<Long, Job> jobMap = new ConcurrentHashMap<Long, Job>();
	/**
	 * Maps a job id to the id of the user holding its edit lock. An entry exists only while the
	 * job is locked.
	 */
	private final Map<Long, Long> lockedJobs = new ConcurrentHashMap<Long, Long>();

	@Autowired
	private UserServiceIf userService;
	@Autowired
	private TargetServiceIf targetService;
	@Autowired
	private CertificateAuthorityService certificateAuthorityService;
	@Autowired
	private SessionCache sessionCache;
	@Autowired
	private JobDao jobDao;
	@Autowired
	private FirmwareImageDao firmwareImageDao;
	private Set<JobChangeListener> changeListeners = new CopyOnWriteArraySet<JobChangeListener>();

	/**
	 * Returns a {@link Job} by its <code>id</code>.
	 */
	@Override
	public Job getJob(long id) {
		// The cache is checked first; on a miss the job is built from the database, and an unknown
		// id returns null.
		Job result = jobMap.get(id);
		if (result == null) {
			JobEntity jobEntity = jobDao.find(id);
			if (jobEntity != null) {
				result = jobEntity.getJob();
				// Only jobs that can still run are cached and registered for target updates. A
				// finished or obsolete job gets a new Job instance on every call.
				if(!result.isFinished() && !result.isObsolete()) {
					Job cached = jobMap.putIfAbsent(jobEntity.getId(), result);
					if (cached != null) {
						result = cached;
					} else if (jobEntity.getTarget() != null) {
						targetService.register(this, jobEntity.getTarget());
					}
				}
				// The target service is set on uncached jobs as well, so they can still reach
				// their target.
				result.setTargetService(targetService);
			}
		}
		if (result != null) {
			// Set on every returned job, whether it came from the cache or was freshly built.
			result.setJobService(this); // set job service
		}
		return result;
	}

	/**
	 * Returns a {@link Job} by its {@link JobEntity}.
	 */
	@Override
	public Job getJob(JobEntity jobEntity) {
		return getJob(jobEntity.getId());
	}

	/**
	 * Persists the given <code>job</code>.
	 * 
	 * @param job			the job to persist
	 * @return				the persisted job
	 */
	private Job persistJob(Job job) {
		// The job's monitor is held across persist and caching, so setters that also lock the job
		// cannot change the entity midway.
		synchronized(job) {
			JobEntity jobEntity = job.getJobEntity();
			logger.debug("Saving {}", jobEntity);
			jobDao.persist(jobEntity);
			// The flush makes the database assign the id now. The null check and the jobMap key
			// below depend on that id.
			jobDao.flush();
			if (job.getId() == null) {
				throw new IllegalStateException("JobId must not be null");
			}
			jobMap.put(job.getId(), job);
			job.setTargetService(targetService);
			// Registering lets targetUpdated refresh this job when its target changes.
			targetService.register(this, job.getTarget());
		}
		// Call-home templates are stored and cached, but listeners are not told about them.
		// Listeners run after the job's monitor is released.
		if(!job.getJobState().equals(JobEntity.JobState.CALLHOME_TEMPLATE)) {
			fire(job, Notification.NEW);
		}
		return job;
	}

	/**
	 * Saves the given new job to the database (persist).
	 * 
	 * @param job			the new job to save
	 * @return				return the saved job
	 */
	@Override
	@Transactional
	public Job saveNewJob(Job job) {
		if (job == null) {
			throw new IllegalArgumentException("Job must not be null");
		}
		if (job.getJobEntity() == null) {
			throw new IllegalStateException("Job has no entity");
		}
		// A job that already has an id must go through saveJob, which merges instead.
		if (job.getJobEntity().getId() != null) {
			throw new IllegalStateException("Can't save persisted job: "+job.getJobEntity());
		}
		return persistJob(job);
	}

	/**
	 * Saves the given job to the database (merge).
	 * 
	 * @param job			the job to save
	 */
	@Override
	@Transactional
	public void saveJob(Job job) {
		if (job == null) {
			throw new IllegalArgumentException("Job must not be null");
		}
		if (job.getJobEntity() == null) {
			throw new IllegalStateException("Job has no entity");
		}
		// A job without an id must go through saveNewJob first.
		if (job.getJobEntity().getId() == null) {
			throw new IllegalStateException("Can't save non-persisted job");
		}

		synchronized (job) {
			logger.debug("Saving {}", job.getJobEntity());
			// The entity returned by merge replaces the job's own, so the Job keeps the instance
			// the DAO handed back.
			JobEntity jobEntity = jobDao.merge(job.getJobEntity());
			logger.debug("New entity: {}", jobEntity);
			job.setEntity(jobEntity);
		}
		// Jobs that can no longer run, and call-home templates, leave the cache. Any other job is
		// put in, including one that getJob had not cached.
		if (job.isFinished() || job.isObsolete()	|| job.isCallHomeTemplate()) {
			jobMap.remove(job.getId());
		} else {
			jobMap.put(job.getId(), job);
		}
	}

	/**
	 * Removes the given <code>job</code>.
	 * 
	 * @param job			the job to remove
	 */
	@Override
	@Transactional
	public void removeJob(Job job) {
		if (job == null) {
			throw new IllegalArgumentException("Job must not be null");
		}
		// Removal works by id, so the job must have been persisted.
		if (job.getId() == null) {
			throw new IllegalStateException(job + " is not persisted");
		}

		synchronized (job) {
			// The entity is reloaded by id rather than taken from the Job.
			JobEntity jobEntity = jobDao.find(job.getId());
			if(jobEntity == null) {
				logger.debug("No entity found for {}", job);
			}
			// The job leaves the cache before its row is deleted.
			jobMap.remove(job.getId());
			jobDao.delete(jobEntity);
			// Call-home templates produce no remove event, matching persistJob, which sends them
			// no create event.
			if(!job.getJobState().equals(JobEntity.JobState.CALLHOME_TEMPLATE)) {
				fire(job, Notification.REMOVE);
			}
		}
	}

	/**
	 * Removes all {@link Job}s with the given {@link JobEntity.JobState}.
	 * 
	 * @param jobState		jobState of {@link Job}s to remove
	 */
	@Override
	@Transactional
	public void removeJobs(JobEntity.JobState jobState) {
		List<JobEntity> jobs = jobDao.getJobsByState(jobState);
		removeJobs(jobs);
	}

	/**
	 * Removes all {@link Job}s that use the given {@link FirmwareImageEntity},
	 * unless at least one of them is active or waiting.
	 * 
	 * @param firmwareImageEntity	the entity to be removed
	 * @return						<code>true</code> if all {@link Job}s could have been removed, else <code>false</code>
	 */
	@Override
	@Transactional
	public boolean removeJobs(FirmwareImageEntity firmwareImageEntity) {
		// Every job using the image is checked before anything is deleted. A single ACTIVE or
		// WAITING job returns false and removes nothing. Jobs in any other state are removed.
		List<JobEntity> jobs = jobDao.getJobByFirmware(firmwareImageEntity);
		for(JobEntity jobEntity: jobs) {
			JobEntity.JobState jobState = jobEntity.getJobState();
			if(jobState == JobState.ACTIVE) {
				logger.info("Can't remove {}, there is at least one job using it: {}", firmwareImageEntity, jobEntity);
				return false;
			} else if(jobState == JobState.WAITING) {
				logger.info("Can't remove {}, there is at least one job using it: {}", firmwareImageEntity, jobEntity);
				return false;
			}
		}
		// An empty list removes nothing and still returns true.
		if(jobs != null && !jobs.isEmpty()) {
			removeJobs(jobs);
		}
		return true;
	}

	/**
	 * Helper method to remove a list of jobs.
	 * 
	 * @param jobEntities job entities that should be removed
	 */
	private void removeJobs(List<JobEntity> jobEntities) {
		for(JobEntity jobEntity: jobEntities) {
			// Going through getJob makes sure a cached Job is the instance removed and reported to
			// listeners. For an uncached entity, this builds a new Job.
			Job job = getJob(jobEntity);
			removeJob(job);
		}
	}

	/**
	 * Marks a Target for download of a log file.
	 */
	@Override
	@Transactional
	public Job createDownloadLogJob(TargetIf target, Calendar startTime, boolean deleteAfterDownload, Interval interval, boolean encrypted, boolean obsolete) {
		// get User, Target and UserEntity
		UserIf user = sessionCache.getSession().getUser();
		// The new job is owned by, and attributed to, the user of the current session.
		TargetEntity targetEntity = targetService.getTargetEntity(target);
		UserEntity userEntity = userService.getUserEntity(user);
		// create new LogJobEntity
		LogJobEntity jobEntity = new LogJobEntity(userEntity, targetEntity, startTime, deleteAfterDownload, interval, encrypted, obsolete);	
		// create new Job and register it for updates
		Job job = new DownloadLogJob(jobEntity);
		// persistJob assigns the id, caches the job, registers it for target updates and notifies
		// listeners.
		return persistJob(job);
	}

	/**
	 * Marks a Target for download of a trace log file.
	 */
	@Override
	@Transactional
	public Job createDownloadTraceJob(TargetIf target, Calendar startTime, boolean deleteAfterDownload, Interval interval, boolean encrypted, boolean obsolete) {
		// get User, Target and UserEntity
		UserIf user = sessionCache.getSession().getUser();
		TargetEntity targetEntity = targetService.getTargetEntity(target);
		UserEntity userEntity = userService.getUserEntity(user);
		// create new TraceJobEntity
		TraceJobEntity jobEntity = new TraceJobEntity(userEntity, targetEntity, startTime, deleteAfterDownload, interval, encrypted, obsolete);
		// create new Job and register it for updates
		Job job = new DownloadTraceJob(jobEntity);
		return persistJob(job);
	}

	/**
	 * Marks a Target for download of a cdr file.
	 */
	@Override
	@Transactional
	public Job createDownloadCdrJob(TargetIf target, Calendar startTime, boolean deleteAfterDownload, Interval interval, boolean encrypted, boolean obsolete) {
		// get User, Target and UserEntity
		UserIf user = sessionCache.getSession().getUser();
		TargetEntity targetEntity = targetService.getTargetEntity(target);
		UserEntity userEntity = userService.getUserEntity(user);
		// create new CdrJobEntity
		CdrJobEntity jobEntity = new CdrJobEntity(userEntity, targetEntity, startTime, deleteAfterDownload, interval, encrypted, obsolete);
		// create new Job and register it for updates
		Job job = new DownloadCdrJob(jobEntity);
		return persistJob(job);
	}

	/**
	 * Resets a Target.
	 */
	@Override
	@Transactional
	public Job createResetSystemJob(TargetIf target, Calendar startTime, boolean delayedReset, Interval interval, boolean encrypted, boolean obsolete) {
		// get User, Target and UserEntity
		UserIf user = sessionCache.getSession().getUser();
		TargetEntity targetEntity = targetService.getTargetEntity(target);
		UserEntity userEntity = userService.getUserEntity(user);
		// create new ResetJobEntity
		ResetJobEntity jobEntity = new ResetJobEntity(userEntity, targetEntity, startTime, delayedReset, interval, encrypted, obsolete);
		// create new Job and register it for updates
		Job job = new ResetSystemJob(jobEntity);
		return persistJob(job);
	}

	/**
	 * Marks a Target and a CSR to sign with a given CA.
	 */
	@Override
	@Transactional
	public Job createSignCsrJob(TargetIf target, Calendar startTime, CertificateAuthority certificateAuthority, boolean deleteAfterCsrUpload, Interval interval, boolean encrypted, boolean obsolete) {
		// get User, Target and UserEntity
		UserIf user = sessionCache.getSession().getUser();
		TargetEntity targetEntity = targetService.getTargetEntity(target);
		UserEntity userEntity = userService.getUserEntity(user);
		// get or generate CA
		if (certificateAuthority == null) {
			logger.debug("Setting up CertificateAuthority");
			// Without an explicit CA, the job uses the one the CA service supplies.
			certificateAuthority = certificateAuthorityService.getCA();
		}
		// create new CsrJobEntity
		CsrJobEntity jobEntity = new CsrJobEntity(userEntity, targetEntity, startTime, certificateAuthority, deleteAfterCsrUpload, interval, encrypted, obsolete);
		// create new Job and register it for updates
		Job job = new SignCsrJob(jobEntity);
		return persistJob(job);

	}

	/**
	 * Marks a Target and an image for upload.
	 */
	@Override
	@Transactional
	public Job createFirmwareJob(TargetIf target, Calendar startTime, long firmwareImageId, Interval interval, boolean encrypted, boolean obsolete) {
		// get User, Target and UserEntity
		UserIf user = sessionCache.getSession().getUser();
		TargetEntity targetEntity = targetService.getTargetEntity(target);
		UserEntity userEntity = userService.getUserEntity(user);
		// get FirmwareImage
		FirmwareImageEntity firmwareImage = firmwareImageDao.find(firmwareImageId);
		// create new FirmwareJobEntity
		FirmwareJobEntity jobEntity = new FirmwareJobEntity(userEntity, targetEntity, startTime, firmwareImage, interval, encrypted, obsolete);
		// create new Job and register it for updates
		Job job = new UploadFirmwareJob(jobEntity);
		return persistJob(job);
	}

	/**
	 * Gets a list of jobs by its {@link JobEntity.JobState}, from <code>position</code> according to <code>number</code>.
	 * 
	 * @param jobState		the job state of the jobs to be returned
	 * @param sortBy		sort by property
	 * @param asc			if <code>true</code> the results are sorted ascending, otherwise descending
	 * @param position		the position from which the results start
	 * @param number		the number of results to be returned
	 * @return				a list of {@link Job}s 
	 */
	@Override
	public List<Job> getJobs(JobState jobState, SortBy sortBy, boolean asc, int position, int number, String target) {
		// Each returned Job is the cached instance where one exists.
		List<JobEntity> jobs = jobDao.getJobsByState(jobState, sortBy, asc, position, number, target);
		return convertToJob(jobs);
	}

	/**
	 * Gets a list of {@link Job}s matching the <code>search</code> String,
	 * with the given {@link JobEntity.JobState}s limited by the given limitations, starting at the given <code>position</code>.
	 * 
	 * @param sortBy		sort by property
	 * @param ascending		if <code>true</code> the results are sorted ascending, otherwise descending
	 * @param search		the search String
	 * @param exactMatch	whether the Target comparison has to match exactly
	 * @param jobTypes		the jobtypes to be included
	 * @param jobIntervals	the jobinterval to be included
	 * @param jobStates		the jobstates to be included
	 * @param position		the position from which the results start
	 * @param limit			the number of results to be returned
	 * @return				a list of {@link Job}s 
	 */
	@Override
	public List<Job> getJobs(SortBy sortBy, boolean ascending, String search, boolean exactMatch, Set<JobType> jobTypes, Set<Interval> jobIntervals, Set<JobState> jobStates, int position, int limit) {
		List<JobEntity> jobs = jobDao.getJobs(sortBy, ascending, search, exactMatch, jobTypes, jobIntervals, jobStates, position, limit);
		return convertToJob(jobs);
	}
	
	/**
	 * Gets all {@link Job}s in a database with a specified {@link JobState}.
	 * 
	 * @param jobState	the state of {@link Job}s to be returned
	 * @return			a list of {@link Job}s with the specified state
	 */
	@Override
	public List<Job> getJobsByState(JobState jobState) {
		List<JobEntity> jobs = jobDao.getJobsByState(jobState);
		return convertToJob(jobs);
	}

	/**
	 * Returns all pending {@link Job}s.
	 * 
	 * @param sortBy		sort by property
	 * @param ascending		if <code>true</code> the results are sorted ascending, otherwise descending
	 * @return				a list of pending {@link Job}s 
	 */
	@Override
	public List<Job> getPendingJobs(SortBy sortBy, boolean ascending) {
		// get JobEntities which are PENDING
		List<JobEntity> jobs = jobDao.getJobsByState(JobState.PENDING, sortBy, ascending);
		return convertToJob(jobs);
	}

	/**
	 * Returns all obsolete Jobs.
	 * 
	 * @param sortBy		sort by property
	 * @param ascending		if <code>true</code> the results are sorted ascending, otherwise descending
	 * @return				a list of obsolete {@link Job}s 
	 */
	@Override
	public List<Job> getObsoleteJobs(SortBy sortBy, boolean ascending) {
		List<JobEntity> jobs = jobDao.getJobsByState(JobState.OBSOLETE, sortBy, ascending);
		return convertToJob(jobs);
	}

	/**
	 * Returns all done {@link Job}s.
	 * 
	 * @param sortBy		sort by property
	 * @param ascending		if <code>true</code> the results are sorted ascending, otherwise descending
	 * @return				a list of done {@link Job}s 
	 */
	@Override
	public List<Job> getDoneJobs(SortBy sortBy, boolean ascending) {
		List<JobEntity> jobs = jobDao.getJobsByState(JobState.DONE, sortBy, ascending);
		return convertToJob(jobs);
	}

	/**
	 * Returns all done {@link Job}s from <code>position</code> according to <code>number</code>.
	 * 
	 * @param sortBy		sort by property
	 * @param asc			if <code>true</code> the results are sorted ascending, otherwise descending
	 * @param position		the position of the first result to retrieve
	 * @param number		the number of results after <code>position</code> to retrieve
	 * @return				a list of done {@link Job}s
	 */
	@Override
	public List<Job> getDoneJobs(SortBy sortBy, boolean asc, int position, int number, String target) {
		List<JobEntity> jobs = jobDao.getJobsByState(JobState.DONE, sortBy, asc, position, number, target);
		return convertToJob(jobs);
	}

	/**
	 * Returns all failed {@link Job}s.
	 * 
	 * @param sortBy		sort by property
	 * @param ascending		if <code>true</code> the results are sorted ascending, otherwise descending
	 * @return				a list of failed {@link Job}s 
	 */
	@Override
	public List<Job> getFailedJobs(SortBy sortBy, boolean ascending) {
		List<JobEntity> jobs = jobDao.getJobsByState(JobState.FAILED, sortBy, ascending);
		return convertToJob(jobs);
	}

	/**
	 * Returns a list of {@link Job}s for the given {@link TargetIf}.
	 * 
	 * @param target		the {@link TargetIf}
	 * @return				a list of associated {@link Job}s
	 */
	@Override
	public List<Job> getJobsByTarget(TargetIf target) {
		List<JobEntity> jobs = jobDao.getJobsByTarget(
				targetService.getTargetEntity(target));
		return convertToJob(jobs);
	}

	/**
	 * Gets the number of {@link Job}s that match the given filter strings,
	 * with the given {@link JobEntity.JobState}s limited by the given limitations.
	 * 
	 * @param targetFilter	the filter string for the targets
	 * @param exactMatch	whether the Target comparison has to match exactly
	 * @param jobTypes		the jobTypes to be included
	 * @param jobIntervals	the jobIntervals to be included
	 * @param jobStates		the jobStates to be included
	 * 
	 * @return				the number of {@link Job}s matching the filter and limitation criteria
	 */
	@Override
	public int getNumberOfJobs(String targetFilter, boolean exactMatch, Set<JobType> jobTypes, Set<Interval> jobIntervals, Set<JobState> jobStates) {
		return jobDao.getJobCount(targetFilter, exactMatch, jobTypes, jobIntervals, jobStates);
	}

	/**
	 * Gets the number of {@link Job}s for the given {@link JobEntity.JobState}.
	 * 
	 * @param jobState		the jobState of the target
	 * @param targetName	the targetName of the target
	 * @return				the number of {@link Job}s
	 */
	@Override
	public long getNumberOfJobs(JobState jobState, String targetName) {
		return jobDao.getJobCount(jobState, targetName);
	}

	/**
	 * Converts a list of {@link JobEntity} to a list of {@link Job}.
	 * 
	 * @param entityList			list of {@link JobEntity}, or <code>null</code>
	 * @return						list of {@link Job} objects,
	 * 								or <code>null</code> if <code>entityList</code> is <code>null</code>
	 */
	private List<Job> convertToJob(List<JobEntity> entityList) {
		// A null list gives null, not an empty list.
		if (entityList == null) {
			return null;
		}
		List<Job> result = new LinkedList<Job>();
		for (JobEntity jobEntity : entityList) {
			// getJob reuses a cached instance if there is one. An unfinished job not yet cached
			// gets cached and registered here as a side effect.
			Job job = getJob(jobEntity); // get old or new job
			result.add(job); // add to the list of all jobs
		}
		return result;
	}

	/**
	 * Registers a JobChangeListener with this JobChangeNotifier
	 * 
	 * @param jobChangeListener the JobChangeListener to register
	 */
	@Override
	public void register(JobChangeListener jobChangeListener) {
		// Null is rejected. Adding the same listener twice has no effect, since the listeners are
		// kept in a set.
		if (jobChangeListener == null) {
			throw new IllegalArgumentException("JobChangeListener must not be null");
		}
		changeListeners.add(jobChangeListener);
	}

	/**
	 * Unregisters a JobChangeListener from this JobChangeNotifier
	 * 
	 * @param jobChangeListener the JobChangeListener to unregister
	 */
	@Override
	public void unregister(JobChangeListener jobChangeListener) {
		// Unregistering a listener that was never registered does nothing.
		changeListeners.remove(jobChangeListener);
	}

	/**
	 * Fires an event to all JobChangeListeners that were registered
	 */
	protected void fire(Job job, Notification notification) {
		// Listeners are called in the order they were registered. A listener that
		// throws stops the ones after it.
		if (changeListeners == null || changeListeners.isEmpty()) {
			logger.debug("No changeListeners, returning.");
			return;
		}
		switch (notification) {
		case NEW:
			for (JobChangeListener jobChangeListener : changeListeners) {
				jobChangeListener.jobCreated(job);
			}
			break;
		case REACTIVATED:
			for (JobChangeListener jobChangeListener : changeListeners) {
				jobChangeListener.jobReactivated(job);
			}
			break;
		case REMOVE:
			for (JobChangeListener jobChangeListener : changeListeners) {
				jobChangeListener.jobRemoved(job);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Tries to lock the given {@link Job} <code>job</code>.
	 * 
	 * @param job			the {@link Job} to lock
	 * @param user			the {@link UserIf} instance
	 * @return				<code>true</code> the user is now the owner of the job, <code>false</code> if locking failed
	 */
	@Override
	public boolean lockJob(Job job, UserIf user) {
		// Locking is re-entrant for the holder: the same user locking again gets true and nothing
		// changes. Any other user gets false while the lock is held.
		synchronized (job) {
			Long currentUserId = lockedJobs.get(job.getId());
			if (currentUserId != null) {
				if(currentUserId.equals(user.getId())) {
					return true;
				}
				return false; // job already locked
			}
			lockedJobs.put(job.getId(), user.getId());
			return true;
		}
	}

	/**
	 * Tries to release the given {@link Job} <code>job</code>.
	 * 
	 * @param job			the {@link Job} to release
	 * @param user			the {@link UserIf} instance
	 */
	@Override
	public void releaseJob(Job job, UserIf user) {
		synchronized (job) {
			// Removes the lock whichever user holds it.
			lockedJobs.remove(job.getId());
		}
	}

	/**
	 * Checks whether the given {@link Job} is locked.
	 * 
	 * @param job			the {@link Job} to check for locking
	 */
	@Override
	public boolean isLocked(Job job) {
		synchronized (job) {
			return lockedJobs.get(job.getId()) != null;
		}
	}

	/**
	 * Allow changes to the job.<br>
	 * Set execution time and logs a {@link JobEntity.ChangeType}.<br>
	 * <em>IMPORTANT</em>: the {@code job} is not updated in the database.
	 * 
	 * @param job			job to update
	 * @param startTime		start time
	 */
	@Override
	public void setStartTime(Job job, Calendar startTime) {
		// Unchanged values return early so that no change entry is recorded. Calendar.equals also
		// compares settings such as time zone, so the same instant in another zone counts as a
		// change.
		if(startTime == null && job.getStartTime() == null) {
			return;
		}
		if(startTime != null && startTime.equals(job.getStartTime())) {
			return;
		}
		synchronized (job) {
			// The change is attributed to the session user and made only in memory. The caller has
			// to save the job.
			UserIf user = sessionCache.getSession().getUser();
			UserEntity userEntity = userService.getUserEntity(user);
			job.setStartTime(startTime, userEntity);
		}
	}

	/**
	 * Set a new {@link TargetEntity} for the existing job.
	 * 
	 * @param job			{@link Job} to update
	 * @param target		the new {@link TargetEntity} for that job
	 */
	@Override
	@Transactional
	public void setTarget(Job job, TargetIf target) {
		// The job must already have a target. An unchanged target id returns without recording a
		// change or saving.
		if (job.getTarget().getId().equals(target.getId())) {
			return;
		}
		synchronized (job) {
			UserIf user = sessionCache.getSession().getUser();
			UserEntity userEntity = userService.getUserEntity(user);
			TargetEntity targetEntity = targetService.getTargetEntity(target);
			// The update registration moves from the old target to the new one so that
			// targetUpdated follows the job.
			targetService.unregister(this, job.getTargetEntity());
			targetService.register(this, targetEntity);
			job.setTarget(targetEntity, userEntity);
			// Unlike the other setters, this one saves right away.
			saveJob(job);
		}
	}

	/**
	 * Allow changes to the job.<br>
	 * Set execution interval and logs a {@link JobEntity.ChangeType}.<br>
	 * <em>IMPORTANT</em>: the {@code job} is not updated in the database.
	 * 
	 * @param job 		job to update
	 * @param interval	interval of execution
	 */
	@Override
	public void setInterval(Job job, Interval interval) {
		// An unchanged interval returns without recording a change. The job is not saved here.
		if(job.getInterval() == interval) {
			return;
		}
		synchronized (job) {
			UserIf user = sessionCache.getSession().getUser();
			UserEntity userEntity = userService.getUserEntity(user);
			job.setInterval(interval, userEntity);
		}
	}

	/**
	 * Allow changes to the job.<br>
	 * Set encryption flag of the job and logs a {@link JobEntity.ChangeType}.
	 * 
	 * @param job 			job to update
	 * @param encrypted		set encryption
	 */
	@Override
	public void setEncrypted(Job job, boolean encrypted) {
		// An unchanged flag returns early. Like the other setters, this does not save the job.
		if(job.isEncrypted() == encrypted) {
			return;
		}
		synchronized (job) {
			UserIf user = sessionCache.getSession().getUser();
			UserEntity userEntity = userService.getUserEntity(user);
			job.setEncrypted(encrypted, userEntity);
		}
	}

	/**
	 * Allow changes to the job.<br>
	 * Set new firmware image and logs a {@link JobEntity.ChangeType}.<br>
	 * <em>IMPORTANT</em>: the {@code job} is not updated in the database.
	 * 
	 * @param job					job to update
	 * @param firmwareImageId		id of the firmware image
	 */
	@Override
	public void setFirmwareImage(UploadFirmwareJob job, long firmwareImageId) {
		// The comparison is by image id, so the job must already have a firmware image.
		if (job.getFirmwareImage().getId().equals(firmwareImageId)) {
			return;
		}
		synchronized (job) {
			UserIf user = sessionCache.getSession().getUser();
			UserEntity userEntity = userService.getUserEntity(user);
			// The new image is loaded by id and attributed to the session user. The job is not
			// saved.
			FirmwareImageEntity firmwareImageEntity = firmwareImageDao.find(firmwareImageId);
			job.setFirmwareImage(firmwareImageEntity, userEntity);
		}
	}

	/**
	 * Allow changes to the job.<br>
	 * Set new delayed reset setting and logs a {@link JobEntity.ChangeType}.<br>
	 * <em>IMPORTANT</em>: the {@code job} is not updated in the database.
	 * 
	 * @param job					job to update
	 * @param delayedReset			new delay Reset setting
	 */
	@Override
	public void setDelayedReset(ResetSystemJob job, boolean delayedReset) {
		// Each job type has its own setter overload, because the flag lives on the specific job
		// class. An unchanged value returns early.
		if (job.getDelayedReset() == delayedReset) {
			return;
		}
		synchronized (job) {
			UserIf user = sessionCache.getSession().getUser();
			UserEntity userEntity = userService.getUserEntity(user);
			job.setDelayedReset(delayedReset, userEntity);
		}
	}

	/**
	 * Allow changes to the job.<br>
	 * Set new delete flag of the job and logs a {@link JobEntity.ChangeType}.<br>
	 * <em>IMPORTANT</em>: the {@code job} is not updated in the database.
	 * 
	 * @param job					job to update
	 * @param deleteAfterDownload	delete after download
	 */
	@Override
	public void setDeleteAfterDownload(DownloadTraceJob job, boolean deleteAfterDownload) {
		if (job.getDeleteAfterDownload() == deleteAfterDownload) {
			return;
		}
		synchronized (job) {
			UserIf user = sessionCache.getSession().getUser();
			UserEntity userEntity = userService.getUserEntity(user);
			job.setDeleteAfterDownload(deleteAfterDownload, userEntity);
		}
	}

	/**
	 * Allow changes to the job.<br>
	 * Set new delete flag of the job and logs a {@link JobEntity.ChangeType}.<br>
	 * <em>IMPORTANT</em>: the {@code job} is not updated in the database.
	 * 
	 * @param job					job to update
	 * @param deleteAfterDownload	delete after download
	 */
	@Override
	public void setDeleteAfterDownload(DownloadCdrJob job, boolean deleteAfterDownload) {
		if (job.getDeleteAfterDownload() == deleteAfterDownload) {
			return;
		}
		synchronized (job) {
			UserIf user = sessionCache.getSession().getUser();
			UserEntity userEntity = userService.getUserEntity(user);
			job.setDeleteAfterDownload(deleteAfterDownload, userEntity);
		}
	}

	/**
	 * Allow changes to the job.<br>
	 * Set new delete flag of the job and logs a {@link JobEntity.ChangeType}.<br>
	 * <em>IMPORTANT</em>: the {@code job} is not updated in the database.
	 * 
	 * @param job					job to update
	 * @param deleteAfterDownload	delete after download
	 */
	@Override
	public void setDeleteAfterDownload(DownloadLogJob job, boolean deleteAfterDownload) {
		if (job.getDeleteAfterDownload() == deleteAfterDownload) {
			return;
		}
		synchronized (job) {
			UserIf user = sessionCache.getSession().getUser();
			UserEntity userEntity = userService.getUserEntity(user);
			job.setDeleteAfterDownload(deleteAfterDownload, userEntity);
		}
	}

	/**
	 * Allow changes to the job.<br>
	 * Set new delete flag of the job.<br>
	 * <em>IMPORTANT</em>: the {@code job} is not updated in the database.
	 * 
	 * @param job					job to update
	 * @param deleteAfterDownload	delete after download
	 */
	@Override
	public void setDeleteAfterDownload(SignCsrJob job, boolean deleteAfterDownload) {
		if (job.getDeleteAfterDownload() == deleteAfterDownload) {
			return;
		}
		synchronized (job) {
			UserIf user = sessionCache.getSession().getUser();
			UserEntity userEntity = userService.getUserEntity(user);
			job.setDeleteAfterDownload(deleteAfterDownload, userEntity);
		}
	}
	
	/**
	 * Handles Target updates.
	 * 
	 * @param targetEntity target entity that has been updated
	 */
	@Override
	public void targetUpdated(TargetEntity targetEntity) {
		// Only cached jobs are refreshed. Jobs that are finished or obsolete are not reached here.
		for (Job job : jobMap.values()) {
			if (job.getTarget() != null && job.getTarget().getId().equals(targetEntity.getId())) {
				logger.debug("Updating job {} with new JobEntity", job);
				// The entity is reloaded from the database so the job reflects the updated target.
				// A job whose row is gone is skipped and stays cached.
				JobEntity jobEntity = jobDao.find(job.getId()); // refresh on disk data
				if (jobEntity == null) {
					logger.debug("Got null JobEntity for Job {}", job);
					continue;
				}
				synchronized (job) {
					// The swap happens under the job's monitor, so setters that lock the job do
					// not write to the replaced entity midway.
					job.setEntity(jobEntity);
				}
			}
		}
	}
	
	/**
	 * Reactivates a job, saves it and notifies the registered listeners.
	 * 
	 * @param job			the {@link Job} to reactivate
	 * @return				<code>true</code>, if reactivation was successful, else <code>false</code> (job has no target anymore)
	 */
	@Override
	@Transactional
	public boolean reactivate(Job job) {
		if(job == null) {
			throw new IllegalArgumentException("Job must not be null");
		}
		// A job without a target is not reactivated; this returns false rather than throwing.
		if(job.getTarget() == null) {
			logger.debug("No target found for {} - target was deleted or never set", job);
			return false;
		}
		synchronized (job) {
			UserEntity userEntity = userService.getUserEntity(sessionCache.getSession().getUser());
			// Reactivation is attributed to the session user. It is saved before listeners are
			// told, all under the job's monitor, so listeners see the saved state. saveJob puts
			// the job back into the cache unless it is finished, obsolete or a template.
			job.reactivate(userEntity);
			saveJob(job);
			fire(job, Notification.REACTIVATED);
		}
		return true;
	}

	/**
	 * Returns {@link JobEntity} object.
	 * 
	 * @param job			the {@link Job} wrapper for job entity
	 * @return				{@link JobEntity} object
	 */
	@Override
	public JobEntity getJobEntity(Job job) {
		// Reading under the job's monitor avoids returning an entity while saveJob or
		// targetUpdated is replacing it.
		synchronized (job) {
			return job.getJobEntity();
		}
	}

	/**
	 * Gets the {@link CertificateAuthorityService}.
	 * 
	 * @return				the {@link CertificateAuthorityService}
	 */
	@Override
	public CertificateAuthorityService getCertificateAuthorityService() {
		return certificateAuthorityService;
	}

	/**
	 * Notification types
	 */
	protected enum Notification {
		/**
		 * REACTIVATED is sent only by reactivate. Call-home templates never produce NEW or REMOVE.
		 */
		NEW, REACTIVATED, REMOVE
	};
}
