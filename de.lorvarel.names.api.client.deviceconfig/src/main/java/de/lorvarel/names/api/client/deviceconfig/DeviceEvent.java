/*
 * Base class for device events, holding the object that raised the event and the device id, both
 * fixed at construction. The lock, unlock, online, offline, created and removed events extend it.
 */
package de.lorvarel.names.api.client.deviceconfig;

import de.lorvarel.names.api.core.Event;

public class DeviceEvent implements Event {
    private final Object source;
    private final long deviceId;

    public DeviceEvent(final Object source, final long deviceId) {
        this.source = source;
        this.deviceId = deviceId;
    }

    public Object getSource() {
        return this.source;
    }

    public long getDeviceId() {
        return this.deviceId;
    }
}
