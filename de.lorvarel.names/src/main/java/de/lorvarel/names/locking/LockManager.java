package de.lorvarel.names.locking;

import de.lorvarel.event.EventBroker;
import de.lorvarel.names.access.SessionCache;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Hands out one {@link Lock} per lockable object (locking class and id).
 */
@Component
public class LockManager {

	private final Map<String, Lock> locks = new HashMap<>();

	@Autowired
	private SessionCache sessionCache;

	@Autowired
	private EventBroker eventBroker;

	public synchronized Lock getLock(Lockable lockable) {
		if (lockable == null) {
			throw new IllegalArgumentException("Lockable must not be null");
		}
		String key = lockable.getLockingClass() + "#" + lockable.getLockingId();
		Lock lock = locks.get(key);
		if (lock == null) {
			lock = new Lock(lockable, sessionCache, eventBroker);
			locks.put(key, lock);
		}
		return lock;
	}
}
