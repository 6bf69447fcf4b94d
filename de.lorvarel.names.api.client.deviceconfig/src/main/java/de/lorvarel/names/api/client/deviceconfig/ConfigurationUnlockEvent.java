/*
 * Configuration event for a lock being released. changed is copied unaltered from the unlock
 * notification's isChanged flag. The copy constructor keeps that flag along with the device, type
 * and id, and takes a new source.
 */
package de.lorvarel.names.api.client.deviceconfig;

import de.lorvarel.names.deviceconfig.api.ConfigurationType;

public class ConfigurationUnlockEvent extends ConfigurationLockingEvent {
    private final boolean changed;

    public ConfigurationUnlockEvent(final Object source,
                                    final long deviceId,
                                    final ConfigurationType type,
                                    final Long id,
                                    final boolean changed) {
        super(source, deviceId, type, id);
        this.changed = changed;
    }

    public ConfigurationUnlockEvent(final Object source, final ConfigurationUnlockEvent original) {
        super(source, original);
        this.changed = original.changed;
    }

    public boolean isChanged() {
        return this.changed;
    }
}
