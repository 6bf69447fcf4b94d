/*
 * Configuration event for a lock being taken, adding the lock details that ConfigurationLock.from
 * produced, which may be null. The copy constructor shares the original's lock object rather than
 * copying it, while taking a new source.
 */
package de.lorvarel.names.api.client.deviceconfig;

import de.lorvarel.names.deviceconfig.api.ConfigurationType;

public class ConfigurationLockEvent extends ConfigurationLockingEvent {
    private final ConfigurationLock lock;

    public ConfigurationLockEvent(final Object source,
                                  final long deviceId,
                                  final ConfigurationType type,
                                  final Long id,
                                  final ConfigurationLock lock) {
        super(source, deviceId, type, id);
        this.lock = lock;
    }

    public ConfigurationLockEvent(final Object source, final ConfigurationLockEvent original) {
        super(source, original);
        this.lock = original.lock;
    }

    public ConfigurationLock getLock() {
        return this.lock;
    }
}
