package de.lorvarel.names.locking;

import de.lorvarel.event.EventBroker;
import de.lorvarel.names.access.Session;
import de.lorvarel.names.access.SessionCache;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Lock of one {@link Lockable}. It is held by the session (user) that took it; it is not
 * re-entrant, so a second tryLock fails while the lock is held, whoever asks.
 */
public class Lock {
	private static final Logger logger = LoggerFactory.getLogger(Lock.class);

	private final Lockable lockable;
	private final SessionCache sessionCache;
	private final EventBroker eventBroker;
	private Session session;
	private boolean locked;

	Lock(Lockable lockable, SessionCache sessionCache, EventBroker eventBroker) {
		this.lockable = lockable;
		this.sessionCache = sessionCache;
		this.eventBroker = eventBroker;
	}

	/**
	 * Takes the lock for the current session if it is free.
	 * 
	 * @return true if the lock was taken, false if it is held already
	 */
	public boolean tryLock() {
		synchronized (this) {
			if (locked) {
				return false;
			}
			locked = true;
			session = sessionCache.getSession();
		}
		logger.debug("Locked {} [{}]", lockable.getLockingClass(), lockable.getLockingId());
		fire(new LockEvent(this));
		return true;
	}

	/**
	 * Releases the lock held by the current session.
	 * 
	 * @throws LockingException if the lock is not held or held by another session
	 */
	public void unlock() throws LockingException {
		synchronized (this) {
			if (!locked) {
				throw new LockingException("Not locked: " + lockable.getLockingClass() + " [" + lockable.getLockingId() + "]");
			}
			if (!isHolder(sessionCache.getSession())) {
				throw new LockingException("Locked by another session: " + lockable.getLockingClass() + " [" + lockable.getLockingId() + "]");
			}
			locked = false;
			session = null;
		}
		logger.debug("Unlocked {} [{}]", lockable.getLockingClass(), lockable.getLockingId());
		fire(new UnlockEvent(this));
	}

	/**
	 * Releases the lock whoever holds it; does nothing if it is free.
	 */
	public void forceUnlock() {
		synchronized (this) {
			if (!locked) {
				return;
			}
			locked = false;
			session = null;
		}
		logger.debug("Force unlocked {} [{}]", lockable.getLockingClass(), lockable.getLockingId());
		fire(new UnlockEvent(this));
	}

	public synchronized boolean isLocked() {
		return locked;
	}

	public Lockable getLockable() {
		return lockable;
	}

	/**
	 * @return the session holding the lock, or null if it is free
	 */
	public synchronized Session getSession() {
		return session;
	}

	/**
	 * The holder is the session that took the lock, or another session of the same user.
	 */
	private boolean isHolder(Session current) {
		if (current == session) {
			return true;
		}
		return current != null && session != null && current.getUser() != null && session.getUser() != null
				&& current.getUser().getId().equals(session.getUser().getId());
	}

	private void fire(LockingEvent event) {
		eventBroker.fireImplementation(this, event);
	}
}
