package de.lorvarel.names.target;

import de.lorvarel.event.EventBroker;
import de.lorvarel.names.crypto.ssl.SSLContextDao;
import de.lorvarel.names.crypto.ssl.SSLContextEntity;
import de.lorvarel.names.devicemanager.Chassis;
import de.lorvarel.names.devicemanager.DeviceCreatedEvent;
import de.lorvarel.names.devicemanager.DeviceEntity;
import de.lorvarel.names.devicemanager.DeviceManager;
import de.lorvarel.names.jobs.JobServiceIf;
import de.lorvarel.names.jobs.callhome.CallHomeJobServiceIf;
import de.lorvarel.names.locking.LockManager;
import de.lorvarel.names.settings.SettingsServiceIf;
import de.lorvarel.names.target.entity.TargetEntity;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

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

	@Autowired
	private JobServiceIf jobService;

	@Autowired
	private CallHomeJobServiceIf callHomeJobService;

	@Autowired
	private SettingsServiceIf settingsService;

	/**
	 * Needed in order to create target entities as well as loading all existing target entities at application
	 * startup.
	 */
	@Autowired
	private TargetDao targetDao;

	@Autowired
	private TargetGroupDao targetGroupDao;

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

	@Autowired
	private LockManager lockManager;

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
		// Cleared first so a repeated call leaves no stale targets.
		targetMap.clear();
		List<TargetEntity> target_entities = targetDao.find();
		for (TargetEntity target_entity : target_entities) {
			final TargetImpl target = new TargetImpl(target_entity);
			targetMap.put(target.getId(), target);

			//The target is registered as update listener for itself
			register(target, target);
		}
	}

	@Override
	public synchronized void setMaximumTargetNumber(int maxTargets) {
		// An unchanged limit returns early without logging.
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
		// Defaults to login "TECHNIK", empty password and location, and no SSL context.
		return createTarget(name, port, serialNumber, backplaneId, "TECHNIK", "", "", null);
	}

	/* (non-Javadoc)
	 * @see de.lorvarel.names.target.TargetServiceIf#createTarget(java.lang.String, int, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, de.lorvarel.names.crypto.ssl.SSLContextEntity)
	 */
	@Transactional
	@Override
	public synchronized TargetIf createTarget(final String name, int port, final String serialNumber, final String backplaneId, final String login, final String password, final String location, final SSLContextEntity sslContext) throws RecordExistsException, MaxTargetsLicenseException {
		// A limit of 0, the value before setMaximumTargetNumber is called, means no limit. The
		// count comes from the in-memory map, so with a limit of 5 and five loaded targets the
		// sixth is rejected.
		if ((maxTargets > 0) && (targetMap.size() >= maxTargets)) throw new MaxTargetsLicenseException("Maximum licensed amount of targets reached - target creation disallowed.");

		if (name == null) throw new IllegalArgumentException("Name must not be null");
		if (name.isEmpty()) throw new IllegalArgumentException("Name must not be empty");
		if ((serialNumber == null || serialNumber.isEmpty()) && (backplaneId == null || backplaneId.isEmpty())) {
			throw new IllegalArgumentException("Either serial number or backplane ID must be supplied");
		}
		if (targetDao.getByName(name) != null) throw new RecordExistsException(TargetIf.class, "Target with name " + name + " already exists.");
		if (targetDao.getByBackplaneId(backplaneId) != null) throw new RecordExistsException(TargetIf.class, "Target with backplane ID " + backplaneId + " already exists.");

		DeviceEntity device_entity = new DeviceEntity();
		// The device ID prefers the serial number and falls back to the backplane ID; the check
		// above guarantees one of them is non-empty.
		if ((serialNumber != null) && (!serialNumber.isEmpty())) {
			device_entity.setDeviceId(serialNumber);
		} else {
			device_entity.setDeviceId(backplaneId);
		}
		device_entity.setName(name);
		if ((backplaneId != null) && (!backplaneId.isEmpty())) {
			// Targets sharing a backplane ID share one chassis, created on first use.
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
		// Flushing issues the insert here, so database errors surface before the target is cached
		// or announced.
		targetDao.flush();
		TargetImpl target = new TargetImpl(target_entity);

		//The target is registered as update listener for itself
		register(target, target);
		// The target enters the map only after it has been persisted and registered.
		targetMap.put(target.getId(), target);
		// The event is fired last, when the target is already registered and reachable by ID.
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
		if (target == null) throw new IllegalArgumentException("Target must not be null");
		// Locks the target instance itself, so concurrent removals of the same target run one
		// after another.
		synchronized (target) {
			TargetEntity mapped_target_entity = targetDao.find(target.getId());
			// The database, not the in-memory map, decides whether the target exists.
			if (mapped_target_entity == null) throw new IllegalStateException("No target found for ID " + target.getId());

			//Verify that target can be removed
			Set<TargetUpdateListener> listeners = null;
			try {
				// Listeners are detached before jobs are cleared and put back if removal fails, so
				// a target that stays in place keeps its update listeners.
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
				logger.warn("Error while removing " + target, e);
				if (listeners != null) updateListenerMap.put(target.getId(), listeners);
				throw e;
			}

			// In-memory state changes only after the database delete and flush succeed; any
			// runtime exception above leaves these maps untouched.
			targetMap.remove(target.getId());
			traceFileNames.remove(target.getId());
			logTimes.remove(target.getId());
			// The removal time is kept so getRemovedTargets can report it.
			removedTargets.put(target.getId(), System.currentTimeMillis());
		}
	}

	/* (non-Javadoc)
	 * @see de.lorvarel.names.target.TargetServiceIf#getRemovedTargets(long)
	 */
	@Override
	public List<Long> getRemovedTargets(long timeStamp) {
		final List<Long> targets = new LinkedList<Long>();
		for (Map.Entry<Long, Long> entry : removedTargets.entrySet()) {
			// The comparison is strict: a target removed at time 1000 is returned for a timeStamp
			// of 999 but not for 1000.
			if (entry.getValue() > timeStamp) targets.add(entry.getKey());
		}
		return targets;
	}

}
