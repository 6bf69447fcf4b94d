package de.lorvarel.names.cleanup;

import de.lorvarel.names.access.UserGroupIf;
import de.lorvarel.names.access.UserIf;
import de.lorvarel.names.access.UserServiceIf;
import de.lorvarel.names.access.entity.Role;
import de.lorvarel.names.crypto.ca.CertificateAuthorityDao;
import de.lorvarel.names.crypto.ca.CertificateAuthorityService;
import de.lorvarel.names.crypto.ssl.SSLContextEntity;
import de.lorvarel.names.crypto.ssl.SSLContextService;
import de.lorvarel.names.jobs.FileImageServiceIf;
import de.lorvarel.names.jobs.JobServiceIf;
import de.lorvarel.names.jobs.entity.FirmwareImageEntity;
import de.lorvarel.names.jobs.entity.JobEntity.JobState;
import de.lorvarel.names.jobs.entity.MusicOnHoldEntity;
import de.lorvarel.names.target.TargetGroupIf;
import de.lorvarel.names.target.TargetIf;
import de.lorvarel.names.target.TargetServiceIf;

import java.util.LinkedList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Wipes the NAMES data, e.g. before a complete XML import: jobs, target groups, targets (with
 * their CDRs, logs and traces), firmware and Music-on-Hold files, TLS contexts and the CA; on
 * request also the users, user groups and roles except the administrators.
 * <p>
 * Each part is removed through its service; a part that fails is noted in the clean-up log and
 * the others are still removed. {@link #checkCleaning()} tells whether everything is gone.
 */
@Component
public class CleanUpService {

	private static final Logger logger = LoggerFactory.getLogger(CleanUpService.class);

	@Autowired
	private JobServiceIf jobService;

	@Autowired
	private TargetServiceIf targetService;

	@Autowired
	private FileImageServiceIf fileImageService;

	@Autowired
	private SSLContextService sslContextService;

	@Autowired
	private CertificateAuthorityService certificateAuthorityService;

	@Autowired
	private CertificateAuthorityDao certificateAuthorityDao;

	@Autowired
	private UserServiceIf userService;

	private final List<String> cleanupLog = new LinkedList<>();

	/**
	 * Removes all data except users, user groups, roles and settings.
	 */
	public synchronized void wipeDatabase() {
		cleanupLog.clear();
		for (JobState state : JobState.values()) {
			try {
				jobService.removeJobs(state);
			} catch (RuntimeException e) {
				log("Error while removing jobs in state " + state, e);
			}
		}
		for (TargetGroupIf group : targetService.getTargetGroups()) {
			try {
				targetService.removeTargetGroup(group);
			} catch (RuntimeException e) {
				log("Error while removing target group " + group.getName(), e);
			}
		}
		for (TargetIf target : targetService.getTargets()) {
			try {
				targetService.removeTarget(target);
			} catch (RuntimeException e) {
				log("Error while removing target " + target.getName(), e);
			}
		}
		for (FirmwareImageEntity firmware : fileImageService.getFirmwareImages()) {
			try {
				fileImageService.removeFirmwareImage(firmware);
			} catch (RuntimeException e) {
				log("Error while removing firmware " + firmware.getFilename(), e);
			}
		}
		for (MusicOnHoldEntity moh : fileImageService.getMohImages()) {
			try {
				fileImageService.removeMusicOnHold(moh);
			} catch (RuntimeException e) {
				log("Error while removing Music-on-Hold " + moh.getFilename(), e);
			}
		}
		for (SSLContextEntity context : sslContextService.getSslContexts()) {
			try {
				sslContextService.removeContext(context);
			} catch (RuntimeException e) {
				log("Error while removing SSL context " + context.getContextName(), e);
			}
		}
		try {
			certificateAuthorityService.removeCA();
		} catch (RuntimeException e) {
			log("Error while removing the CA", e);
		}
		logger.debug("Database wiped with {} errors", cleanupLog.size());
	}

	/**
	 * Checks that the data removed by {@link #wipeDatabase()} is gone; what is left is noted in the
	 * clean-up log.
	 *
	 * @return true if nothing is left
	 */
	public synchronized boolean checkCleaning() {
		int before = cleanupLog.size();
		for (JobState state : JobState.values()) {
			check(jobService.getJobsByState(state).size(), "jobs in state " + state);
		}
		check(targetService.getTargetGroups().size(), "target groups");
		check(targetService.getTargets().size(), "targets");
		check(fileImageService.getFirmwareImages().size(), "firmware images");
		check(fileImageService.getMohImages().size(), "Music-on-Hold files");
		check(sslContextService.getSslContexts().size(), "SSL contexts");
		check(certificateAuthorityDao.find().size(), "certificate authorities");
		return cleanupLog.size() == before;
	}

	/**
	 * Returns the messages of the last clean-up and check.
	 */
	public synchronized List<String> getCleanupLog() {
		return new LinkedList<>(cleanupLog);
	}

	/**
	 * Removes all users, user groups and roles except the administrators and their role.
	 */
	public synchronized void wipeUsers() {
		for (UserGroupIf group : userService.getUserGroups()) {
			try {
				userService.removeUserGroup(group);
			} catch (RuntimeException e) {
				log("Error while removing user group " + group.getName(), e);
			}
		}
		List<UserIf> users = new LinkedList<>(userService.getActiveUsers());
		users.addAll(userService.getInactiveUsers());
		for (UserIf user : users) {
			if (!user.isAdministrator()) {
				try {
					// only inactive users can be removed
					if (user.isActive()) {
						userService.deactivateUser(user);
					}
					userService.removeUser(user);
				} catch (RuntimeException e) {
					log("Error while removing user " + user.getName(), e);
				}
			}
		}
		for (Role role : userService.getRoles()) {
			try {
				// the administrator role is refused by the service
				userService.removeRole(role);
			} catch (RuntimeException e) {
				log("Error while removing role " + role.getName(), e);
			}
		}
	}

	private void check(int left, String what) {
		if (left > 0) {
			cleanupLog.add(left + " " + what + " left");
		}
	}

	private void log(String message, RuntimeException e) {
		logger.warn(message, e);
		cleanupLog.add(message + ": " + e.getMessage());
	}
}
