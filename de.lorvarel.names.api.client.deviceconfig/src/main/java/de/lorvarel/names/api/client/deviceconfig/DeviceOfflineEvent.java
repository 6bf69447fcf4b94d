/*
 * Device event for a device going offline, with no extra data.
 */
package de.lorvarel.names.api.client.deviceconfig;

public class DeviceOfflineEvent extends DeviceEvent {

    public DeviceOfflineEvent(final Object source, final long deviceId) {
        super(source, deviceId);
    }
}
