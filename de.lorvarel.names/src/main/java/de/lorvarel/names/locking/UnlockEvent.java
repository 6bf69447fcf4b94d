package de.lorvarel.names.locking;

/**
 * Fired when a lock has been released.
 */
public class UnlockEvent extends LockingEvent {

	UnlockEvent(Lock lock) {
		super(lock);
	}
}
