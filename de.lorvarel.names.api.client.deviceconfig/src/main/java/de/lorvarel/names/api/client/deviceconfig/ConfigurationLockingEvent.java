/*
 * Shared parent of ConfigurationLockEvent and ConfigurationUnlockEvent. It adds no state, and its
 * protected constructors only forward to ConfigurationEvent, so only subclasses or code in this
 * package create it.
 */
package de.lorvarel.names.api.client.deviceconfig;

import de.lorvarel.names.deviceconfig.api.ConfigurationType;

public class ConfigurationLockingEvent extends ConfigurationEvent {
    protected ConfigurationLockingEvent(final Object source,
                                        final long deviceId,
                                        final ConfigurationType type,
                                        final Long id) {
        super(source, deviceId, type, id);
    }

    protected ConfigurationLockingEvent(final Object source, final ConfigurationLockingEvent original) {
        super(source, original);
    }
}
