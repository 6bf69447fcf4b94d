package de.lorvarel.names.target;

import de.lorvarel.names.devicemanager.Device;
import de.lorvarel.names.devicemanager.DeviceManager;
import de.lorvarel.names.locking.Lock;
import de.lorvarel.names.locking.LockManager;
import de.lorvarel.names.locking.LockingException;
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
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
public class TargetService implements TargetServiceIf {

	private final Logger logger = LoggerFactory.getLogger(TargetService.class);
	private final Map<Long, TargetImpl> targetMap = new HashMap<>();
	private final Map<Long, Set<TargetUpdateListener>> updateListenerMap = new HashMap<>();
	private final Map<Long, Boolean> targetStates = Collections.synchronizedMap(new HashMap<>());
	private final Map<Long, Long> logTimes = new HashMap<>();
	private final Map<Long, Long> logSeqNumbers = new HashMap<>();
	private final Map<Long, Set<String>> traceFileNames = new HashMap<>();
	@Autowired
	private DeviceManager deviceManager;
	@Autowired
	private TargetDao targetDao;
	@Autowired
	private TargetGroupDao targetGroupDao;
	@Autowired
	private TracesDao tracesDao;
	@Autowired
	private CdrDao cdrDao;
	@Autowired
	private LogDao logDao;
	@Autowired
	private LockManager lockManager;

	public static enum TargetState {ONLINE, OFFLINE, UNKOWN}
	
	@Override
	public TargetEntity getTargetEntity(TargetIf target) {
		if(target == null)
			throw new IllegalArgumentException("Target must not be null");
		
		TargetEntity result;
		if(target instanceof TargetEntity)
			result = (TargetEntity) target;
		else {
			if(target.getId() == null)
				throw new IllegalArgumentException("Target is not persisted (ID is null)");
			// Anything that is not already a TargetEntity must be a TargetImpl here; its wrapped
			// entity is used as the starting point.
			result = ((TargetImpl) target).getTargetEntity();
		}
		
		// A detached entity is reloaded by ID, so callers always get an instance managed by the
		// current persistence context.
		if(!targetDao.isManaged(result))
			result = targetDao.find(target.getId());
		
		// No row for this ID. If the in-memory target map still holds the ID, that cache is stale
		// and is rebuilt before the exception is thrown.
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
		if(targetGroup instanceof TargetGroupEntity)
			return (TargetGroupEntity) targetGroup;
		
		Long id = targetGroup.getId();
		if(id == null)
			throw new IllegalArgumentException("Target is not persisted (ID is null)");
		TargetGroupEntity entity = targetGroupDao.find(id);
		// A TargetGroup wrapper is set up with the entity loaded here.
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
			// On IOException the target is still saved with a null backplane ID, so the next save
			// after a job tries the fetch again.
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
		
		// The listeners receive the instance returned by merge, not the argument passed in.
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
			
		// There is one set per target ID. Registering the same listener twice leaves a single
		// entry, so it is notified once.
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
		if(target == null)
			return;	// Silent fail
		
		Set<TargetUpdateListener> listenerSet = updateListenerMap.get(target.getId());
		if(listenerSet == null)
			return;	// Silent fail
		
		listenerSet.remove(listener);
		// The empty set is removed, so fireTargetUpdate takes its early return for this ID.
		if(listenerSet.isEmpty())
			updateListenerMap.remove(target.getId());
		else
			updateListenerMap.put(target.getId(), listenerSet);
	}
	
	@Override
	public void fireTargetUpdate(TargetEntity targetEntity) {
		if(targetEntity == null)
			throw new IllegalArgumentException("TargetEntity must not be null");
		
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
		Device device = deviceManager.getDevice(target.getDeviceId());
		Lock lock = lockManager.getLock(device);
		// Does not block. It returns false while the device lock is held. Targets that share a
		// device share one lock.
		return lock.tryLock();
	}

	@Override
	public void releaseTarget(TargetIf target) {
		Device device = deviceManager.getDevice(target.getDeviceId());
		Lock lock = lockManager.getLock(device);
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
		Boolean isOnline = targetStates.get(target.getId());
		// A target that has never been marked online or offline reports UNKOWN.
		if(isOnline == null)
			return TargetState.UNKOWN;
		if(isOnline)
			return TargetState.ONLINE;
		
		return TargetState.OFFLINE;
	}

	@Override
	public void invalidateTargets(Set<Long> targets) {
		if(targets == null || targets.isEmpty())
			return;
		
		// Only the target map entries are dropped. Log, sequence and trace caches for these IDs
		// are kept.
		for (Long l : targets)
			targetMap.remove(l);
	}

	@Override
	@Transactional
	public void saveCdrs(List<CdrEntity> cdrs) {
		for (CdrEntity cdrEntity : cdrs)
			cdrDao.persist(cdrEntity);
	}
	
	@Override
	@Transactional
	public void saveUniqueCdrs(List<CdrEntity> cdrs) {
		cdrDao.persistUnique(cdrs);
	}
	
	@Override
	@Transactional
	public void saveLogEntries(List<LogEntry> entries) {
		// Get new log systime
		if(entries == null || entries.isEmpty())
			return;	// Silent fail
		
		// Both maxima start at 0, so non-positive values never raise the cache. For seq values 5,
		// 9 and 7, newSeq ends at 9.
		long newTime = 0, newSeq = 0;
		for (LogEntry logEntry : entries) {
			logDao.persist(logEntry);
			newTime = Math.max(logEntry.systime, newTime);
			newSeq = Math.max(logEntry.seq, newSeq);
		}
		
		// The whole batch is attributed to the target of the first entry.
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
		
		for (TraceEntry traceEntry : entries) {
			tracesDao.persist(traceEntry);
			files.add(traceEntry.getFilename());
			if(target == null)
				target = traceEntry.getTarget();
		}
		
		// The file names are cached under the target of the first entry in the batch.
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
		Set<String> files = traceFileNames.get(target.getId());
		List<String> result;
		if(files == null) {
			logger.debug("Cache miss (trace file names) for target ID {}", target.getId());
			// On a miss, the DAO list is returned as is, and the cache keeps a HashSet copy, which
			// collapses duplicate names.
			result = tracesDao.findTraceFileNames(getTargetEntity(target));
			files = new HashSet<String>(result);
			this.traceFileNames.put(target.getId(), files);
		}
		else {
			logger.debug("Cache hit (trace file names) for target ID {}", target.getId());
			// On a hit, callers get a copy, so changes to the returned list do not touch the
			// cache.
			result = new LinkedList<String>(files);
		}
		
		return result;
	}
	
	@Override
	@Transactional
	public void deleteTrace(TargetIf target, String fileName) {
		TargetEntity targetEntity = getTargetEntity(target);
		tracesDao.removeTraceFile(targetEntity, fileName);
		
		// Only an existing cache set is updated. Without one, the next getTraceFilenames call
		// loads the names from the database.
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
		int count = logDao.removeByDate(before/1000);
		// If any log row was removed, every cached max systime is dropped and reloaded from the
		// database on the next read. Sequence number caches are kept.
		if(count > 0)
			logTimes.clear();
	}
	
	private void setMaxLogSystime(TargetIf target, long newTime) {
		Long cache = logTimes.get(target.getId());
		// A missing cache entry counts as 0. The cached value only ever grows here.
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
		Long cache = logSeqNumbers.get(target.getId());
		// A missing cache entry counts as 0. The cached value only ever grows here.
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
