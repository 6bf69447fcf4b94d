/*
 * Base class for configuration events. Each event carries the object that raised it, the device
 * id, the configuration type and a configuration id. The id is a boxed Long, so it may be null.
 * All fields are final and are set only by the two constructors.
 */
package de.lorvarel.names.api.client.deviceconfig;

import de.lorvarel.names.api.core.Event;
import de.lorvarel.names.deviceconfig.api.ConfigurationType;

public abstract class ConfigurationEvent implements Event {
    private final Object source;
    private final long deviceId;
    private final ConfigurationType type;
    private final Long id;

    protected ConfigurationEvent(final Object source,
                                 final long deviceId,
                                 final ConfigurationType type,
                                 final Long id) {
        this.source = source;
        this.deviceId = deviceId;
        this.type = type;
        this.id = id;
    }

    /**
     * Copies the device, type and id from an existing event but takes a new source, so an event
     * can be passed on as coming from another object.
     */
    protected ConfigurationEvent(final Object source, final ConfigurationEvent original) {
        this.source = source;
        this.deviceId = original.deviceId;
        this.type = original.type;
        this.id = original.id;
    }

    public Object getSource() {
        return this.source;
    }

    public long getDeviceId() {
        return this.deviceId;
    }

    public ConfigurationType getConfigurationType() {
        return this.type;
    }

    public Long getConfigurationId() {
        return this.id;
    }
}
