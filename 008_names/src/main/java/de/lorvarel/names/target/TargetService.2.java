package de.lorvarel.names.target;
import de.lorvarel.names.crypto.ssl.SSLContextDao;
import de.lorvarel.names.crypto.ssl.SSLContextEntity;
import de.lorvarel.names.jobs.Job;
import de.lorvarel.names.jobs.JobServiceIf;
import de.lorvarel.names.jobs.callhome.CallHomeJobServiceIf;
import de.lorvarel.names.jobs.entity.JobEntity;
import de.lorvarel.names.settings.SettingsServiceIf;
import de.lorvarel.names.target.entity.TargetEntity;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
public class TargetService implements TargetServiceIf {
	private final Logger logger = LoggerFactory.getLogger(TargetService.class);

	@Autowired
	private JobServiceIf jobService;
	@Autowired
	private CallHomeJobServiceIf callHomeJobService;
	@Autowired
	private SettingsServiceIf settingsService;
	@Autowired
	private TargetDao targetDao;
	@Autowired
	private SSLContextDao sslContextDao;

	/**
	 * Removes the target from all jobs which use this target.
	 * CallHome jobs using the target are removed.
	 *
	 * @param target the target to clear from the jobs
	 * @return true if the target could be cleared from all jobs. It will be false if some jobs have the states
	 *         WAITING or ACTIVE, or PENDING or CALLHOME_TEMPLATE when deletion is denied for these by the settings.
	 */
	private boolean clearTargetFromJobs(TargetIf target) {
		if (target == null)
			throw new IllegalArgumentException("Target must not be null");

		// get all jobs which are using this target
		List<Job> jobs = jobService.getJobsByTarget(target);

		// no jobs using target
		if (jobs == null || jobs.isEmpty()) {
			logger.debug("No need to clear target on jobs: no job using {}", target);
			// With no jobs using the target, nothing is unregistered or changed.
			return true;
		}

		logger.debug("Checking for dependencies before deleting {}", target);

		// Check the settings that deny target deletion for pending and call home jobs
		boolean denyTargetDeleteForPendingJobs = settingsService.get("targets_DenyDeleteForPendingJobs", false);
		boolean denyTargetDeleteForCallHomeJobs = settingsService.get("targets_DenyDeleteForCallHomeJobs", false);

		// Every job is checked before any is changed, so a denial returns false with all jobs and
		// the listener registration left untouched.
		for (Job job : jobs) {

			JobEntity.JobState jobState = job.getJobState();

			if (jobState == JobEntity.JobState.WAITING || jobState == JobEntity.JobState.ACTIVE) {
				// jobs which are in state WAITING or ACTIVE can not be deleted
				logger.info("Target deletion denied: {} uses {} for target and is WAITING or ACTIVE", job, job.getTarget());
				return false;

			} else if (jobState == JobEntity.JobState.PENDING && denyTargetDeleteForPendingJobs) {

				// Jobs that are in state PENDING can be deleted, based on the targets_DenyDeleteForPendingJobs setting
				logger.info("Target deletion denied: {} uses {} for target and is PENDING (deny target delete on pending jobs is activated)", job, job.getTarget());
				return false;
			} else if (jobState == JobEntity.JobState.CALLHOME_TEMPLATE && denyTargetDeleteForCallHomeJobs) {

				// CallHomeJobs can not be deleted if this is configured in the settings
				logger.info("Target deletion denied: {} uses {} for target and is a CallHomeJob (deny target delete on call home jobs is activated)", job, job.getTarget());
				return false;
			}
		}
		// unregister the job service as listener of the target
		unregister((TargetUpdateListener) jobService, target);

		for (Job job : jobs) {

			if (job.getJobState() == JobEntity.JobState.CALLHOME_TEMPLATE) {
				// If it was a CallHome job, remove it
				callHomeJobService.removeCallHomeJob(job);
				logger.info("CallHomeJob {} is removed because {} was removed", job, job.getTarget());
			} else {
				// Started jobs are not failed, but they still lose their target below.
				if (!job.isStarted()) {
					// jobs that are not started will be notified that their target has been deleted
					job.technicalFail("Target " + job.getTarget().getIpAddress() + ":" + job.getTarget().getPort() + "  was deleted");
				}
				// delete target from job
				jobService.getJobEntity(job).clearTarget();
				// The cleared target is persisted per job; call home jobs are removed instead, so
				// they are never saved here.
				jobService.saveJob(job);
			}

		}

		return true;
	}

	@Override
	@Transactional
	public void setName(TargetIf target, String name) {
		TargetEntity targetEntity = getTargetEntity(target);

		// Only this setter checks for a missing target; a null target also gets a warning without
		// an ID.
		if (targetEntity == null) {
			logger.warn("No target found {}", (target != null ? " for ID [" + target.getId() + "]" : ""));
			return;
		}
		// A stored null name never counts as unchanged, so it is always written, even when the new
		// name is also null.
		if (targetEntity.getName() != null && targetEntity.getName().equals(name)) {
			logger.debug("Name stays same for {}", targetEntity);
			return;
		}

		targetEntity.getDeviceEntity().setName(name);

		saveTargetEntity(targetEntity);
	}

	@Override
	@Transactional
	public void setPort(TargetIf target, int port) {
		TargetEntity targetEntity = getTargetEntity(target);

		// Ports are compared as ints, so an equal port returns before anything is saved.
		if (targetEntity.getPort() == port) {
			logger.debug("Port stays same for {}", targetEntity);
			return;
		}

		targetEntity.setPort(port);

		saveTargetEntity(targetEntity);
	}

	@Override
	@Transactional
	public void setLoginName(TargetIf target, String login) {
		TargetEntity targetEntity = getTargetEntity(target);

		if (targetEntity.getLoginName() != null && targetEntity.getLoginName().equals(login)) {
			logger.debug("LoginName stays same for {}", targetEntity);
			return;
		}

		targetEntity.setLoginName(login);

		saveTargetEntity(targetEntity);
	}

	@Override
	@Transactional
	public void setPassword(TargetIf target, String password) {
		TargetEntity targetEntity = getTargetEntity(target);

		if (targetEntity.getPassword() != null && targetEntity.getPassword().equals(password)) {
			logger.debug("Password stays same for {}", targetEntity);
			return;
		}

		targetEntity.setPassword(password);

		saveTargetEntity(targetEntity);
	}

	@Override
	@Transactional
	public void setBackplaneId(TargetIf target, String backplaneIdArg) {
		TargetEntity targetEntity = getTargetEntity(target);

		String backplaneId = null;

		if (backplaneIdArg != null) {
			backplaneId = backplaneIdArg.toUpperCase();
		}

		// The argument is upper-cased first, so "ab12" counts as unchanged when "AB12" is stored.
		if (targetEntity.getBackplaneId() != null && targetEntity.getBackplaneId().equals(backplaneId)) {
			logger.debug("BackplaneID stays same for {}", targetEntity);
			return;
		}

		// Only set backplane, if there is a value
		if (targetEntity.getBackplaneId() == null && (backplaneId == null || backplaneId.isEmpty())) {
			logger.debug("BackplaneID stays empty for {}", targetEntity);
			return;
		}

		// A value already used by any target is skipped without error. Null is never looked up, so
		// a null argument clears an existing backplane ID.
		if (backplaneExists(backplaneId)) {
			logger.debug("BackplaneID already exists");
			return;
		}

		targetEntity.getDeviceEntity().getChassis().setBackplaneId(backplaneId);

		saveTargetEntity(targetEntity);
	}

	private boolean backplaneExists(String backplane) {
		if (backplane == null) {
			return false;
		}

		TargetEntity target = targetDao.getByBackplaneId(backplane);

		if (target != null) {
			return true;
		}
		return false;
	}

	@Override
	@Transactional
	public void setSslContextById(TargetIf target, long sslContextId) {
		TargetEntity targetEntity = getTargetEntity(target);

		if (targetEntity.getSslContextId() == sslContextId) {
			// no change
			return;
		}

		SSLContextEntity sslContext = null;
		// An ID of 0 means no SSL context, so null is stored. A nonzero ID that is not found
		// leaves the target unchanged.
		if (sslContextId != 0) {
			sslContext = sslContextDao.find(sslContextId);
			if (sslContext == null) {
				logger.debug("No SSLContext found for ID: {}", sslContextId);
				return;
			}
		}

		targetEntity.setSslConfig(sslContext);

		saveTargetEntity(targetEntity);
	}

}
