package de.lorvarel.names.locking;

/**
 * Fired when a lock has been taken.
 */
public class LockEvent extends LockingEvent {

	LockEvent(Lock lock) {
		super(lock);
	}
}
