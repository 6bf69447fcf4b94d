package de.lorvarel.names.locking;

import de.lorvarel.event.Event;

/**
 * Fired when a {@link Lock} changes its state.
 */
public abstract class LockingEvent extends Event {
	private final Lock lock;

	LockingEvent(Lock lock) {
		this.lock = lock;
	}

	public Lock getLock() {
		return lock;
	}
}
