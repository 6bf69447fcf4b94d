package de.lorvarel.names.locking;

/**
 * An object that can be locked through the {@link LockManager}. Class name and id together name
 * one lock, so two instances of the same thing share their lock.
 */
public interface Lockable {

	public String getLockingClass();

	public long getLockingId();
}
