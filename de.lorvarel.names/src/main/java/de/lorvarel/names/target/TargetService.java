/*
 * Keeps an in-memory map of targets by ID, loaded from the database at startup and kept in step by
 * createTarget, removeTarget and invalidateTargets, while most lookups and all setters go to the
 * DAOs directly. Each setter resolves the persistent entity through getTargetEntity and returns
 * early when the value is unchanged. Otherwise it merges through saveTargetEntity, which notifies
 * the update listeners registered under that target's ID; each cached target is registered as a
 * listener of itself. Removing a target first clears it from jobs, groups, log, CDR and trace
 * records and its device. Per-target caches of the highest log systime, log sequence number and
 * trace file names are filled lazily from the DAOs and raised as new entries are saved. Online
 * state is kept in a synchronized map.
 */
package de.lorvarel.names.target;

import de.lorvarel.event.EventBroker;
import de.lorvarel.names.crypto.ssl.SSLContextDao;
import de.lorvarel.names.crypto.ssl.SSLContextEntity;
import de.lorvarel.names.devicemanager.Chassis;
import de.lorvarel.names.devicemanager.Device;
import de.lorvarel.names.devicemanager.DeviceCreatedEvent;
import de.lorvarel.names.devicemanager.DeviceEntity;
import de.lorvarel.names.devicemanager.DeviceManager;
import de.lorvarel.names.jobs.Job;
import de.lorvarel.names.jobs.JobServiceIf;
import de.lorvarel.names.jobs.callhome.CallHomeJobServiceIf;
import de.lorvarel.names.jobs.entity.JobEntity;
import de.lorvarel.names.locking.Lock;
import de.lorvarel.names.locking.LockManager;
import de.lorvarel.names.locking.LockingException;
import de.lorvarel.names.settings.SettingsServiceIf;
import de.lorvarel.names.target.entity.CdrEntity;
import de.lorvarel.names.target.entity.LogEntry;
import de.lorvarel.names.target.entity.TargetEntity;
import de.lorvarel.names.target.entity.TargetGroupEntity;
import de.lorvarel.names.target.entity.TraceEntry;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TimeZone;

import javax.annotation.PostConstruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * Container for the configured targets. Upon creation, the TargetService loads all targets stored in the database.
 */
@Component
public class TargetService implements TargetServiceIf {

	/**
	 * The Logger
	 */
	private final Logger logger = LoggerFactory.getLogger(TargetService.class);

	/**
	 * The main Map for accessing TargetImpl by their ID.
	 */
	private final Map<Long, TargetImpl> targetMap = new HashMap<>();

	/**
	 * Update listeners registered per target ID.
	 */
	private final Map<Long, Set<TargetUpdateListener>> updateListenerMap = new HashMap<>();
	
	/**
	 * Current state of each target, by target ID.
	 */
	private final Map<Long, Boolean> targetStates = Collections.synchronizedMap(new HashMap<Long, Boolean>());

	/**
	 * Map containing the last timestamps for accessing the log for a target
	 */
	private final Map<Long, Long> logTimes = new HashMap<>();

	/**
	 * Map containing the last sequence numbers for accessing the log for a target
	 */
	private final Map<Long, Long> logSeqNumbers = new HashMap<>();

	/**
	 * Names of the trace files per target
	 */
	private final Map<Long, Set<String>> traceFileNames = new HashMap<>();

	/**
	 * Targets that have been removed, mapped to the time of their removal.
	 */
	private final Map<Long, Long> removedTargets = new HashMap<>();

	/**
	 * Needed for device creation and removal
	 */
	@Autowired
	private DeviceManager deviceManager;

	/**
	 * Finds the jobs that reference a target. clearTargetFromJobs also casts this object to
	 * TargetUpdateListener, so the injected bean must implement that interface as well.
	 */
	@Autowired
	private JobServiceIf jobService;

	/**
	 * Deletes call-home template jobs whose target is being removed.
	 */
	@Autowired
	private CallHomeJobServiceIf callHomeJobService;

	/**
	 * Supplies the two flags that decide whether pending or call-home jobs block the removal of a
	 * target.
	 */
	@Autowired
	private SettingsServiceIf settingsService;

	/**
	 * Needed in order to create target entities as well as loading all existing target entities at application
	 * startup.
	 */
	@Autowired
	private TargetDao targetDao;

	/**
	 * Persists target groups; group membership is stored on the group entity, not on the target.
	 */
	@Autowired
	private TargetGroupDao targetGroupDao;

	/**
	 * Resolves an SSL context by its ID for setSslContextById.
	 */
	@Autowired
	private SSLContextDao sslContextDao;

	/**
	 * Needed in order to delete traces assigned to a target at time of removal
	 */
	@Autowired
	private TracesDao tracesDao;

	/**
	 * Needed in order to delete cdrs assigned to a target at time of removal
	 */
	@Autowired
	private CdrDao cdrDao;

	/**
	 * Needed in order to delete logs assigned to a target at time of removal
	 */
	@Autowired
	private LogDao logDao;

	/**
	 * Hands out one lock per device, used by lockTarget and releaseTarget.
	 */
	@Autowired
	private LockManager lockManager;

	/**
	 * Receives the DeviceCreatedEvent fired at the end of createTarget.
	 */
	@Autowired
	private EventBroker eventBroker;

	/**
	 * The maximum number of target allowed by the license
	 */
	private int maxTargets;

	/**
	 * Upon completing the startup of the Spring container, all targets contained in the database are loaded per default.
	 */
	@Override
	@PostConstruct
	public void initTargetMap() {
		// The old targets unregister themselves first, so a reload does not leave listener sets
		// holding stale TargetImpl objects next to the new ones. getTargetEntity also calls this
		// method to rebuild the cache.
		for (TargetImpl old_target : targetMap.values()) {
			unregister(old_target, old_target);
		}
		targetMap.clear();
		List<TargetEntity> target_entities = targetDao.find();
		for (TargetEntity target_entity : target_entities) {
			// Each entity is wrapped in a TargetImpl and keyed by the entity's ID.
			final TargetImpl target = new TargetImpl(target_entity);
			targetMap.put(target.getId(), target);

			//The target is registered as update listener for itself
			register(target, target);
		}
	}

	@Override
	public synchronized void setMaximumTargetNumber(int maxTargets) {
		// A value of zero or below disables the limit in createTarget. The early return only
		// avoids logging an unchanged value.
		if (this.maxTargets == maxTargets) return;
		this.maxTargets = maxTargets;
		logger.info("Maximum number of configurable targets set to {}", maxTargets);
	}

	/* (non-Javadoc)
	 * @see de.lorvarel.names.target.TargetServiceIf#createTarget(java.lang.String, int, java.lang.String, java.lang.String)
	 */
	@Override
	@Transactional
	public synchronized TargetIf createTarget(String name, int port, String serialNumber, String backplaneId) throws RecordExistsException, MaxTargetsLicenseException {
		// Fills in the defaults: login "TECHNIK", empty password and location, and no SSL context.
		return createTarget(name, port, serialNumber, backplaneId, "TECHNIK", "", "", null);
	}

	/* (non-Javadoc)
	 * @see de.lorvarel.names.target.TargetServiceIf#createTarget(java.lang.String, int, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, de.lorvarel.names.crypto.ssl.SSLContextEntity)
	 */
	@Transactional
	@Override
	public synchronized TargetIf createTarget(final String name, int port, final String serialNumber, final String backplaneId, final String login, final String password, final String location, final SSLContextEntity sslContext) throws RecordExistsException, MaxTargetsLicenseException {
		// The limit is checked against the size of the in-memory map, not against the database.
		// For example, with maxTargets 5 and 5 cached targets the call throws; with maxTargets 0
		// it never throws here.
		if ((maxTargets > 0) && (targetMap.size() >= maxTargets)) throw new MaxTargetsLicenseException("Maximum licensed amount of targets reached - target creation disallowed.");

		if (name == null) throw new IllegalArgumentException("Name must not be null");
		if (name.isEmpty()) throw new IllegalArgumentException("Name must not be empty");
		// At least one identifier must be present. A null serial number with an empty backplane ID
		// throws; an empty serial number with backplane ID "X" passes.
		if ((serialNumber == null || serialNumber.isEmpty()) && (backplaneId == null || backplaneId.isEmpty())) {
			throw new IllegalArgumentException("Either serial number or backplane ID must be supplied");
		}
		// Duplicate checks go to the database. The backplane ID is looked up exactly as passed.
		if (targetDao.getByName(name) != null) throw new RecordExistsException(TargetIf.class, "Target with name " + name + " already exists.");
		if (targetDao.getByBackplaneId(backplaneId) != null) throw new RecordExistsException(TargetIf.class, "Target with backplane ID " + backplaneId + " already exists.");

		DeviceEntity device_entity = new DeviceEntity();
		// The device ID is the serial number when one is given, and the backplane ID otherwise.
		if ((serialNumber != null) && (!serialNumber.isEmpty())) {
			device_entity.setDeviceId(serialNumber);
		} else {
			device_entity.setDeviceId(backplaneId);
		}
		device_entity.setName(name);
		// Targets with the same backplane ID share one Chassis, so an existing chassis is reused
		// and a new one is only created when none exists yet.
		if ((backplaneId != null) && (!backplaneId.isEmpty())) {
			Chassis associated_chassis = deviceManager.getChassisByBackplaneId(backplaneId);
			if (associated_chassis == null) {
				associated_chassis = deviceManager.createChassis(backplaneId);
			}
			device_entity.setChassis(associated_chassis);
		}
		TargetEntity target_entity = new TargetEntity(port);
		target_entity.setDeviceEntity(device_entity);
		target_entity.setLoginName(login);
		target_entity.setPassword(password);
		target_entity.setLocation(location);
		target_entity.setSslConfig(sslContext);
		targetDao.persist(target_entity);
		// Flushing forces the insert, so the generated ID is available to TargetImpl and can serve
		// as the key in targetMap and updateListenerMap below.
		targetDao.flush();
		TargetImpl target = new TargetImpl(target_entity);

		//The target is registered as update listener for itself
		register(target, target);
		targetMap.put(target.getId(), target);
		// The event carries the Device looked up through the manager by the new device entity's
		// ID, together with the target entity.
		DeviceCreatedEvent event = new DeviceCreatedEvent(deviceManager.getDevice(device_entity.getId()), target_entity);
		eventBroker.fireImplementation(this, event);
		return target;
	}

	/* (non-Javadoc)
	 * @see de.lorvarel.names.target.TargetServiceIf#removeTarget(de.lorvarel.names.target.TargetIf)
	 */
	@Transactional 
	@Override
	public void removeTarget(TargetIf target) {
		// Runs in a transaction. Database changes are undone by Spring's default rollback when a
		// RuntimeException escapes, and the listener set is restored by hand on each failure path.
		if (target == null) throw new IllegalArgumentException("Target must not be null");
		// Locks this service, as createTarget does, so removals and creations run one after
		// another.
		synchronized (this) {
			TargetEntity mapped_target_entity = targetDao.find(target.getId());
			if (mapped_target_entity == null) throw new IllegalStateException("No target found for ID " + target.getId());

			//Verify that target can be removed
			Set<TargetUpdateListener> listeners = null;
			try {
				// The listeners are taken out first, so no update notification reaches them while
				// the target is being removed. clearTargetFromJobs returns false before it changes
				// any job, so putting them back and throwing leaves everything as it was.
				listeners = updateListenerMap.remove(target.getId());

				if (!clearTargetFromJobs(target)) {
					if (listeners != null) updateListenerMap.put(target.getId(), listeners);
					throw new IllegalStateException("Target cannot be removed - unremovable jobs");
				}

				// Remove group associations
				for (TargetGroupIf targetGroup : getTargetGroups(target)) {
					removeTargetFromGroup(target, targetGroup);
				}

				// Remove target specific recordings
				logDao.deleteByTarget(mapped_target_entity);
				cdrDao.deleteByTarget(mapped_target_entity);
				tracesDao.deleteByTarget(mapped_target_entity);

				deviceManager.removeDevice(target.getDeviceId());
				targetDao.delete(mapped_target_entity);
				targetDao.flush();
			} catch (RuntimeException e) {
				// Logs the failure, puts the removed listeners back under the target's ID and
				// rethrows the same exception.
				logger.warn("Error while removing " + target, e);
				if (listeners != null) updateListenerMap.put(target.getId(), listeners);
				throw e;
			}

			// The in-memory caches are only cleared after all database work succeeded. The removal
			// time feeds getRemovedTargets.
			targetMap.remove(target.getId());
			traceFileNames.remove(target.getId());
			logTimes.remove(target.getId());
			removedTargets.put(target.getId(), System.currentTimeMillis());
		}
	}

	/* (non-Javadoc)
	 * @see de.lorvarel.names.target.TargetServiceIf#getRemovedTargets(long)
	 */
	@Override
	public List<Long> getRemovedTargets(long timeStamp) {
		// Returns the IDs of targets removed strictly after timeStamp. A target removed at 1000 is
		// returned for a query at 999 but not for a query at 1000.
		final List<Long> targets = new LinkedList<Long>();
		for (Map.Entry<Long, Long> entry : removedTargets.entrySet()) {
			if (entry.getValue() > timeStamp) targets.add(entry.getKey());
		}
		return targets;
	}

	/**
	 * Removes the target from all jobs which use this target.
	 * CallHome jobs using the target are removed.
	 *
	 * @param target the target to clear from the jobs
	 * @return true if the target could be cleared from all jobs. It will be false if some jobs have the states
	 *         WAITING or ACTIVE, or PENDING or CALLHOME_TEMPLATE when deletion is denied for these by the settings.
	 */
	private boolean clearTargetFromJobs(TargetIf target) {
		// Works in two passes. The first loop only checks each job and may return false; the
		// second loop, reached only when no job blocks, changes the jobs. A null or empty job list
		// counts as cleared.
		if (target == null)
			throw new IllegalArgumentException("Target must not be null");

		// get all jobs which are using this target
		List<Job> jobs = jobService.getJobsByTarget(target);

		// no jobs using target
		if (jobs == null || jobs.isEmpty()) {
			logger.debug("No need to clear target on jobs: no job using {}", target);
			return true;
		}

		logger.debug("Checking for dependencies before deleting {}", target);

		// Check the settings that deny target deletion for pending and call home jobs
		boolean denyTargetDeleteForPendingJobs = settingsService.get("targets_DenyDeleteForPendingJobs", false);
		boolean denyTargetDeleteForCallHomeJobs = settingsService.get("targets_DenyDeleteForCallHomeJobs", false);

		for (Job job : jobs) {

			JobEntity.JobState jobState = job.getJobState();

			// WAITING and ACTIVE always block removal. PENDING and CALLHOME_TEMPLATE block only
			// when their setting is true. Any other state passes.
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

			// Call-home templates are deleted outright; other jobs are kept but lose their target.
			if (job.getJobState() == JobEntity.JobState.CALLHOME_TEMPLATE) {
				// If it was a CallHome job, remove it
				callHomeJobService.removeCallHomeJob(job);
				logger.info("CallHomeJob {} is removed because {} was removed", job, job.getTarget());
			} else {
				// The failure message reads the target's address and port from the job, so it must
				// run before clearTarget below removes the target from the job entity.
				if (!job.isStarted()) {
					// jobs that are not started will be notified that their target has been deleted
					job.technicalFail("Target " + job.getTarget().getIpAddress() + ":" + job.getTarget().getPort() + "  was deleted");
				}
				// delete target from job
				jobService.getJobEntity(job).clearTarget();
				// The target is cleared on the job's entity and the job is then saved.
				jobService.saveJob(job);
			}

		}

		return true;
	}

	@Override
	@Transactional
	public void setName(TargetIf target, String name) {
		TargetEntity targetEntity = getTargetEntity(target);

		if (targetEntity == null) {
			logger.warn("No target found {}", (target != null ? " for ID [" + target.getId() + "]" : ""));
			return;
		}
		// Compares against the target entity's name, but the new name is written to the device
		// entity. A null new name against a non-null stored name goes on and writes null.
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
		// getTargetEntity throws IllegalArgumentException for an unknown target, so there is no
		// null check here.
		TargetEntity targetEntity = getTargetEntity(target);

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

		// When the stored login is null, the value is always written and the listeners are
		// notified, even if the new login is also null.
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

		// Same rule as the login: a null stored password always leads to a write and a
		// notification.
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
			// Upper-casing matches getTargetByBackplane, which upper-cases its argument before the
			// lookup.
			backplaneId = backplaneIdArg.toUpperCase();
		}

		// Cases: stored "AB12" with argument "ab12" is unchanged and returns. A null stored ID
		// with a null or empty argument returns. An ID already used by any target returns silently
		// without an exception. Stored "AB12" with argument null passes every check, and the
		// device is detached from its chassis.
		if (targetEntity.getBackplaneId() != null && targetEntity.getBackplaneId().equals(backplaneId)) {
			logger.debug("BackplaneID stays same for {}", targetEntity);
			return;
		}

		// Only set backplane, if there is a value
		if (targetEntity.getBackplaneId() == null && (backplaneId == null || backplaneId.isEmpty())) {
			logger.debug("BackplaneID stays empty for {}", targetEntity);
			return;
		}

		if (backplaneExists(backplaneId)) {
			logger.debug("BackplaneID already exists");
			return;
		}

		// Targets sharing a backplane ID share one chassis, so the target is moved to the chassis
		// of the new ID rather than renaming its current one.
		Chassis chassis = null;
		if (backplaneId != null && !backplaneId.isEmpty()) {
			chassis = deviceManager.getChassisByBackplaneId(backplaneId);
			if (chassis == null) {
				chassis = deviceManager.createChassis(backplaneId);
			}
		}
		targetEntity.getDeviceEntity().setChassis(chassis);

		saveTargetEntity(targetEntity);
	}

	/**
	 * True when the database holds any target with exactly this backplane ID; null is never
	 * treated as existing.
	 */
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

		// An ID of 0 clears the SSL context. An unknown non-zero ID leaves the target unchanged
		// and only logs at debug level.
		if (targetEntity.getSslContextId() == sslContextId) {
			// no change
			return;
		}

		SSLContextEntity sslContext = null;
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

	@Override
	@Transactional
	public void setSslContext(TargetIf target, SSLContextEntity sslContext) {
		TargetEntity targetEntity = getTargetEntity(target);
		// Contexts are compared by ID. Both null means no change; exactly one null leads to a
		// write.
		if(targetEntity.getSslContext() != null && sslContext != null) {
			if(targetEntity.getSslContext().getId() == sslContext.getId()) {
				logger.debug("SSLContext stays same for {}", targetEntity);
				return;
			}
		}
		if(targetEntity.getSslContext() == null && sslContext == null) {
			logger.debug("SSLContext stays same (null) for {}", targetEntity);
			return;
		}
		targetEntity.setSslConfig(sslContext);
		saveTargetEntity(targetEntity);
	}
	
	@Override
	@Transactional
	public void setTimezone(TargetIf target, TimeZone timeZone) {
		TargetEntity targetEntity = getTargetEntity(target);
		// A null stored time zone always leads to a write and a notification.
		if(targetEntity.getTimeZone() != null && targetEntity.getTimeZone().equals(timeZone)) {
			logger.debug("TimeZone stays same for {}", targetEntity);
			return;
		}
		targetEntity.setTimezone(timeZone);
		saveTargetEntity(targetEntity);
	}
	
	@Override
	@Transactional
	public void setLocation(TargetIf target, String location) {
		TargetEntity targetEntity = getTargetEntity(target);
		// Objects.equals treats two nulls as equal, so clearing an empty location is a no-op.
		if(Objects.equals(targetEntity.getLocation(), location)) {
			logger.debug("Location stays same for {}", targetEntity);
			return;
		}
		logger.debug("Changing location from {} to {}", targetEntity.getLocation(), location);
		targetEntity.setLocation(location);
		saveTargetEntity(targetEntity);
	}
	
	@Override
	public TargetIf getTargetById(long id) {
		// Reads from the DAO, not from targetMap, so the returned object is the persistent entity
		// rather than a cached TargetImpl.
		return targetDao.find(id);
	}

	@Override
	public TargetIf getTargetByBackplane(String backplaneId) {
		if(backplaneId == null) {
			return null;
		}
		// The ID is upper-cased for the lookup, and the target is then loaded again by ID through
		// getTargetById.
		TargetEntity entity = targetDao.getByBackplaneId(backplaneId.toUpperCase());
		if(entity == null) {
			return null;
		}
		return getTargetById(entity.getId());
	}
	
	@Override
	public TargetIf getTargetByIp(String ip) {
		if(ip == null) {
			return null;
		}
		TargetEntity entity = targetDao.getByIp(ip);
		if(entity == null) {
			return null;
		}
		return getTargetById(entity.getId());
	}
	
	@Override
	public TargetIf getTargetByname(String name) {
		if(name == null) {
			return null;
		}
		TargetEntity entity = targetDao.getByName(name);
		if(entity == null) {
			return null;
		}
		return getTargetById(entity.getId());
	}
	
	@Override
	public synchronized List<TargetIf> getTargets() {
		// Returns a copy, so callers can iterate while targets are created or removed.
		return new LinkedList<TargetIf>(targetMap.values());
	}
	
	@Override
	public synchronized List<TargetIf> getTargets(long timeStamp) {
		List<TargetIf> result = new LinkedList<TargetIf>();
		for(TargetImpl target : targetMap.values()) {
			// Only targets whose timestamp is strictly greater than the argument are included.
			if(target.getTimeStamp() > timeStamp) {
				result.add(target);
			}
		}
		return result;
	}

	@Override
	@Transactional
	public TargetGroupIf createTargetGroup(String name) {
		return createTargetGroup(name, null);
	}
	
	@Override
	@Transactional
	public synchronized TargetGroupIf createTargetGroup(String name, String description) {
		if(name == null) {
			throw new IllegalArgumentException("Name must not be null");
		}
		if(name.isEmpty()) {
			throw new IllegalArgumentException("Name must not be empty");
		}
		
		TargetGroupEntity check = targetGroupDao.getByName(name);
		// A duplicate name returns null with a warning instead of throwing, so callers must check
		// the result.
		if(check != null) {
			logger.warn("TargetGroup with name '" + name + "' already exists");
			return null;
		}
		
		TargetGroupEntity targetGroupEntity = new TargetGroupEntity(name);
		if(description != null) {
			targetGroupEntity.setDescription(description);
		}
		targetGroupDao.persist(targetGroupEntity);
		// Flushing makes the generated ID available to the returned TargetGroup.
		targetGroupDao.flush();
		
		return new TargetGroup(targetGroupEntity);
	}

	@Override
	@Transactional
	public synchronized void removeTargetGroup(TargetGroupIf targetGroup) {
		if(targetGroup == null) {
			throw new IllegalArgumentException("TargetGroup must not be null");
		}
		TargetGroupEntity targetGroupEntity = targetGroupDao.find(targetGroup.getId());
		if(targetGroupEntity == null) {
			throw new IllegalArgumentException("No TargetEntity found for ID " + targetGroup.getId());
		}
		
		// The merged instance is the one deleted once the members are removed. Each member is
		// removed through removeTargetFromGroup, which resolves and merges the group again on
		// every call.
		targetGroupEntity = targetGroupDao.merge(targetGroupEntity);
		for(TargetIf target : targetGroup.getMembers()) {
			removeTargetFromGroup(target, targetGroup);
		}
		
		targetGroupDao.delete(targetGroupEntity);
	}

	@Override
	@Transactional
	public void setGroupName(TargetGroupIf targetGroup, String name) {
		TargetGroupEntity targetGroupEntity = getTargetGroupEntity(targetGroup);
		// The name is written and merged without checking whether it changed or is empty.
		targetGroupEntity.setName(name);
		saveTargetGroup(targetGroupEntity);
	}

	@Override
	@Transactional
	public void setGroupDescription(TargetGroupIf targetGroup, String description) {
		TargetGroupEntity targetGroupEntity = getTargetGroupEntity(targetGroup);
		// The comparison uses the description of the passed TargetGroupIf, not that of the loaded
		// entity.
		if(description != null && description.equals(targetGroup.getDescription())) {
			logger.debug("Description stays same for {}", targetGroupEntity);
			return;
		}
		if(description == null && targetGroup.getDescription() == null) {
			logger.debug("Description stays same for {}", targetGroupEntity);
			return;
		}
		targetGroupEntity.setDescription(description);
		saveTargetGroup(targetGroupEntity);
	}

	@Override
	@Transactional
	public void addTargetToGroup(TargetIf target, TargetGroupIf targetGroup) {
		if(target == null) {
			throw new IllegalArgumentException("Target must not be null");
		}
		if(targetGroup == null) {
			throw new IllegalArgumentException("TargetGroup must not be null");
		}
		
		// Both sides are resolved to persistent entities. Membership lives on the group entity, so
		// only the group is merged.
		TargetEntity targetEntity = getTargetEntity(target);
		TargetGroupEntity targetGroupEntity = getTargetGroupEntity(targetGroup);
		
		targetGroupEntity.addMember(targetEntity);		
		saveTargetGroup(targetGroupEntity);
	}

	@Override
	@Transactional
	public void removeTargetFromGroup(TargetIf target, TargetGroupIf targetGroup) {
		if(target == null) {
			throw new IllegalArgumentException("Target must not be null");
		}
		if(targetGroup == null) {
			throw new IllegalArgumentException("TargetGroup must not be null");
		}
		
		// Resolves both sides the same way as addTargetToGroup; only the group entity is changed
		// and merged.
		TargetEntity targetEntity = getTargetEntity(target);
		TargetGroupEntity targetGroupEntity = getTargetGroupEntity(targetGroup);
		
		targetGroupEntity.removeMember(targetEntity);		
		saveTargetGroup(targetGroupEntity);
	}

	@Override
	public TargetGroupIf getTargetGroupById(long id) {
		return targetGroupDao.find(id);
	}

	@Override
	public List<TargetGroupIf> getTargetGroups() {
		// A null or empty result from the DAO yields an empty list, never null.
		List<TargetGroupEntity> groups = targetGroupDao.find();
		List<TargetGroupIf> result = new LinkedList<TargetGroupIf>();
		
		if(groups == null || groups.isEmpty()) {
			return result;
		}
		
		for(TargetGroupEntity groupEntity : groups) {
			result.add(new TargetGroup(groupEntity));
		}
		
		return result;
	}

	@Override
	public List<TargetGroupIf> getTargetGroups(TargetIf target) {
		List<TargetGroupIf> list = new LinkedList<TargetGroupIf>();
		
		TargetEntity entity = getTargetEntity(target);

		// Loads every group and checks each one's member collection, so the cost grows with the
		// number of groups. For TargetGroup wrappers each check also runs one find by ID.
		for(TargetGroupIf targetGroup : getTargetGroups()) {
			TargetGroupEntity targetGroupEntity = getTargetGroupEntity(targetGroup);
			if(targetGroupEntity.getMembers().contains(entity)) {
				list.add(targetGroup);
			}
		}
		
		return list;
	}

	/**
	 * Returned by isOnline; UNKOWN means that neither setOnline nor setOffline has been called for
	 * the target.
	 */
	public static enum TargetState {ONLINE, OFFLINE, UNKOWN}
	
	@Override
	public TargetEntity getTargetEntity(TargetIf target) {
		if(target == null)
			throw new IllegalArgumentException("Target must not be null");
		
		TargetEntity result;
		// An entity is used as is. Any other TargetIf must be a TargetImpl with a non-null ID,
		// because of the cast below.
		if(target instanceof TargetEntity)
			result = (TargetEntity) target;
		else {
			if(target.getId() == null)
				throw new IllegalArgumentException("Target is not persisted (ID is null)");
			result = ((TargetImpl) target).getTargetEntity();
		}
		
		// An entity that is not attached to the current persistence context is reloaded by ID, so
		// setters work on a managed instance.
		if(!targetDao.isManaged(result))
			result = targetDao.find(target.getId());
		
		// A null result means the database no longer holds the target. If the cache still has it,
		// the whole cache is rebuilt from the database, and the call throws in either case.
		if(result == null) {
			// Check if we've got an illegal state
			if(targetMap.containsKey(target.getId())) {
				logger.error("Found illegal cache entry for ID [{}]", target.getId());
				
				// Rebuild the application cache
				initTargetMap();
			}
			
			throw new IllegalArgumentException("Requested unknown target");
		}
		
		return result;
	}

	@Override
	public TargetEntity getTargetEntityByDevice(Device device) {
		if(device == null)
			throw new IllegalArgumentException("Device must not be null");
		
		return targetDao.getByDevice(device);
	}

	@Override
	public TargetGroupEntity getTargetGroupEntity(TargetGroupIf targetGroup) {
		if(targetGroup == null)
			throw new IllegalArgumentException("Target must not be null");
		// A TargetGroup wrapper is refreshed with the entity just loaded. If the DAO finds
		// nothing, null is passed to setup and returned.
		if(targetGroup instanceof TargetGroupEntity)
			return (TargetGroupEntity) targetGroup;
		
		Long id = targetGroup.getId();
		if(id == null)
			throw new IllegalArgumentException("Target is not persisted (ID is null)");
		TargetGroupEntity entity = targetGroupDao.find(id);
		if(targetGroup instanceof TargetGroup)
			((TargetGroup)targetGroup).setup(entity);
		return entity;
	}
	
	@Override
	@Transactional
	public void saveTargetAfterJobExecution(TargetIf target) {
		if(target == null)
			throw new IllegalArgumentException("Target must not be null");
		if(target.getId() == null)
			throw new IllegalArgumentException("Target was not persisted");
		
		logger.debug("Received target for saving: {}", target);
		
		TargetEntity targetEntity = getTargetEntity(target);
		
		// Get backplane ID now (if possible)
		if(target.getBackplaneId() == null) {
			try {
				String backplaneId = target.getGateway().getBackplaneId();
				logger.debug("Setting backplane ID to {}", backplaneId);
				setBackplaneId(target, backplaneId);
			}
			catch (IOException e) {
				logger.warn("Could not fetch target backplane ID", e);
			}
		}
	
		// Then save
		saveTargetEntity(targetEntity);
	}
	
	private void saveTargetEntity(TargetEntity target) {	// TODO check if we need this public
		if(target == null)
			throw new IllegalArgumentException("Target must not be null");
		if(target.getId() == null)
			throw new IllegalArgumentException("Target was not persisted");
		
		// Listeners receive the merged instance that merge returns, not the argument.
		TargetEntity newEntity = targetDao.merge(target);
		fireTargetUpdate(newEntity);
	}
	
	private void saveTargetGroup(TargetGroupEntity targetGroupEntity) {
		if(targetGroupEntity == null)
			throw new IllegalArgumentException("TargetGroup must not be null");
		if(targetGroupEntity.getId() == null)
			throw new IllegalArgumentException("TargetGroup was not persisted");
		
		targetGroupDao.merge(targetGroupEntity);
	}
	
	@Override
	public void register(TargetUpdateListener listener, TargetIf target) {
		if(listener == null)
			throw new IllegalArgumentException("Listener must not be null");
		if(target == null)
			throw new IllegalArgumentException("Target must not be null");
			
		// Sets are keyed by target ID. The HashSet ignores a listener that is registered twice.
		Set<TargetUpdateListener> listenerSet = updateListenerMap.get(target.getId());
		if(listenerSet == null)
			listenerSet = new HashSet<TargetUpdateListener>();
		listenerSet.add(listener);
		updateListenerMap.put(target.getId(), listenerSet);
	}

	@Override
	public void unregister(TargetUpdateListener listener, TargetIf target) {
		if(listener == null)
			throw new IllegalArgumentException("Listener must not be null");
		// A null target or an unknown ID returns without error. An emptied set is removed, so
		// fireTargetUpdate then finds no entry.
		if(target == null)
			return;	// Silent fail
		
		Set<TargetUpdateListener> listenerSet = updateListenerMap.get(target.getId());
		if(listenerSet == null)
			return;	// Silent fail
		
		listenerSet.remove(listener);
		if(listenerSet.isEmpty())
			updateListenerMap.remove(target.getId());
		else
			updateListenerMap.put(target.getId(), listenerSet);
	}
	
	@Override
	public void fireTargetUpdate(TargetEntity targetEntity) {
		if(targetEntity == null)
			throw new IllegalArgumentException("TargetEntity must not be null");
		
		// Listeners run in the calling thread, in the unspecified iteration order of the HashSet.
		final Set<TargetUpdateListener> listeners = updateListenerMap.get(targetEntity.getId());
		if(listeners == null) {
			logger.debug("No listeners registered for TargetId: {}", targetEntity.getId());
			return;
		}
		
		// Notify the listeners (potential iterator trouble for asynchronous target updates!)
		for (TargetUpdateListener targetUpdateListener : listeners) {
			targetUpdateListener.targetUpdated(targetEntity);
		}
	}

	@Override
	public boolean lockTarget(TargetIf target) {
		// Non-blocking: tryLock returns false at once when the device lock cannot be taken. A
		// successful call must be paired with releaseTarget.
		Device device = deviceManager.getDevice(target.getDeviceId());
		Lock lock = lockManager.getLock(device);
		return lock.tryLock();
	}

	@Override
	public void releaseTarget(TargetIf target) {
		Device device = deviceManager.getDevice(target.getDeviceId());
		Lock lock = lockManager.getLock(device);
		// A LockingException from unlock is logged at debug level and swallowed, so releasing is
		// best effort.
		try {
			lock.unlock();
			logger.debug("Released {}", target);
		}
		catch (LockingException e) {
			logger.debug("Could not release target " + target, e);
		}
	}

	@Override
	public void setOnline(TargetIf target) {
		// Both setOnline and setOffline write under the map's own monitor, the same lock that
		// Collections.synchronizedMap uses for its methods.
		synchronized (targetStates) {
			targetStates.put(target.getId(), true);
		}
	}

	@Override
	public void setOffline(TargetIf target) {
		synchronized (targetStates) {
			targetStates.put(target.getId(), false);
		}
	}

	@Override
	public TargetState isOnline(TargetIf target) {
		// Three-valued: no entry gives UNKOWN, true gives ONLINE, false gives OFFLINE.
		Boolean isOnline = targetStates.get(target.getId());
		if(isOnline == null)
			return TargetState.UNKOWN;
		if(isOnline)
			return TargetState.ONLINE;
		
		return TargetState.OFFLINE;
	}

	@Override
	public void invalidateTargets(Set<Long> targets) {
		// Only drops entries from targetMap. The database, the listener sets and the log and trace
		// caches stay untouched, and the dropped targets come back only when initTargetMap runs
		// again.
		if(targets == null || targets.isEmpty())
			return;
		
		for (Long l : targets)
			targetMap.remove(l);
	}

	@Override
	@Transactional
	public void saveCdrs(List<CdrEntity> cdrs) {
		// Each CDR is persisted one by one; a null list throws NullPointerException.
		for (CdrEntity cdrEntity : cdrs)
			cdrDao.persist(cdrEntity);
	}
	
	@Override
	@Transactional
	public void saveUniqueCdrs(List<CdrEntity> cdrs) {
		// The whole list goes to the DAO in one call; how duplicates are detected is up to
		// persistUnique.
		cdrDao.persistUnique(cdrs);
	}
	
	@Override
	@Transactional
	public void saveLogEntries(List<LogEntry> entries) {
		// Get new log systime
		if(entries == null || entries.isEmpty())
			return;	// Silent fail
		
		// All entries are treated as belonging to the target of the first entry. For systimes 100,
		// 250 and 180 and sequence numbers 7, 9 and 8, the loop yields 250 and 9, which only
		// replace cached values that are lower.
		long newTime = 0, newSeq = 0;
		for (LogEntry logEntry : entries) {
			logDao.persist(logEntry);
			newTime = Math.max(logEntry.systime, newTime);
			newSeq = Math.max(logEntry.seq, newSeq);
		}
		
		TargetIf target = entries.get(0).getTarget();
		setMaxLogSystime(target, newTime);
		setMaxLogSeqNumber(target, newSeq);
	}

	@Override
	@Transactional
	public void saveTraceEntries(List<TraceEntry> entries) {
		if(entries == null || entries.isEmpty()) {
			logger.debug("Trace entry list is {}", entries == null ? "null" : "empty");
			return;	// Silent fail
		}
		
		Set<String> files = new HashSet<String>();
		TargetIf target = null;
		
		// Persisting and flushing each entry in turn keeps the insert order the same as the list
		// order. The target is taken from the first entry.
		for (TraceEntry traceEntry : entries) {
			tracesDao.persist(traceEntry);
			// inserted one by one, so the generated IDs that the reads order by follow the list's order
			tracesDao.flush();
			files.add(traceEntry.getFilename());
			if(target == null)
				target = traceEntry.getTarget();
		}
		
		// A missing cache set is created here, and the file names just saved are added to it.
		Set<String> cachedFiles = traceFileNames.get(target.getId());
		if(cachedFiles == null) {
			cachedFiles = new HashSet<String>();
			traceFileNames.put(target.getId(), cachedFiles);
		}
		
		cachedFiles.addAll(files);
		
		logger.debug("Trace file name cache for target ID {}: {}", target.getId(), files);
	}
	
	@Override
	public List<String> getTraceFilenames(TargetIf target) {
		// On a miss the DAO result is returned directly and cached as a set. On a hit a copy of
		// the cached set is returned, in unspecified order.
		Set<String> files = traceFileNames.get(target.getId());
		List<String> result;
		if(files == null) {
			logger.debug("Cache miss (trace file names) for target ID {}", target.getId());
			result = tracesDao.findTraceFileNames(getTargetEntity(target));
			files = new HashSet<String>(result);
			this.traceFileNames.put(target.getId(), files);
		}
		else {
			logger.debug("Cache hit (trace file names) for target ID {}", target.getId());
			result = new LinkedList<String>(files);
		}
		
		return result;
	}
	
	@Override
	@Transactional
	public void deleteTrace(TargetIf target, String fileName) {
		// The file is removed from the database first. The cache entry is only touched when a
		// cache set already exists.
		TargetEntity targetEntity = getTargetEntity(target);
		tracesDao.removeTraceFile(targetEntity, fileName);
		
		Set<String> cachedFiles = traceFileNames.get(target.getId());
		if(cachedFiles != null) {
			cachedFiles.remove(fileName);
			logger.debug("Removed {} from trace file name cache of target ID {}", fileName, target.getId());
		}
	}

	@Override
	@Transactional
	public void deleteCdrsByDate(long before) {
		// Convert to seconds
		cdrDao.removeByDate(before/1000);
	}

	@Override
	@Transactional
	public void deleteLogsByDate(long before) {
		// Any removal clears the cached systimes of all targets, so the next getMaxLogSystime
		// queries the database. Cached sequence numbers are kept.
		int count = logDao.removeByDate(before/1000);
		if(count > 0)
			logTimes.clear();
	}
	
	private void setMaxLogSystime(TargetIf target, long newTime) {
		// The value only ever rises, and a missing entry counts as 0. With no cache entry and
		// newTime 250, 250 is stored and later served without a query.
		Long cache = logTimes.get(target.getId());
		long time = 0;
		if(cache != null)
			time = cache;
		
		if(newTime > time) {
			logger.debug("Got new max systime for target ID {}: {}", target.getId(), newTime);
			logTimes.put(target.getId(), newTime);
		}
	}
	
	@Override
	public long getMaxLogSystime(TargetIf target) {
		// A missing entry is loaded from the database once and cached; later calls are answered
		// from logTimes until deleteLogsByDate clears it.
		Long time = logTimes.get(target.getId());
		if(time == null) {
			time = logDao.findMaxSystime(getTargetEntity(target));
			logTimes.put(target.getId(), time);
			logger.debug("Cache miss (log systime) for target ID {}", target.getId());
		}
		else
			logger.debug("Cache hit (log systime) for target ID {}: {}", target.getId(), time);
		
		return time;
	}
	
	private void setMaxLogSeqNumber(TargetIf target, long newSeq) {
		// Works like setMaxLogSystime: the cached sequence number only ever rises, and a missing
		// entry counts as 0.
		Long cache = logSeqNumbers.get(target.getId());
		long seq = 0;
		if(cache != null)
			seq = cache;
		
		if(newSeq > seq) {
			logger.debug("Got new max seq number for target ID {}: {}", target.getId(), newSeq);
			logSeqNumbers.put(target.getId(), newSeq);
		}
	}
	
	@Override
	public long getMaxSeqNumber(TargetIf target) {
		// A missing entry is loaded from the database and cached. It is never cleared afterwards
		// in this class, only raised by saveLogEntries.
		Long seq = logSeqNumbers.get(target.getId());
		if(seq == null) {
			seq = logDao.findMaxSequenceNumber(getTargetEntity(target));
			
			logSeqNumbers.put(target.getId(), seq);
			logger.debug("Cache miss (log seq number) for target ID {}", target.getId());
		}
		else
			logger.debug("Cache hit (log seq number) for target ID {}: {}", target.getId(), seq);
		
		return seq;
	}

}
