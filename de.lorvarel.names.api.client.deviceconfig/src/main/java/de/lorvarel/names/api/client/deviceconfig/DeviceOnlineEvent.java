/*
 * Device event for a device coming online, carrying the device information from the online
 * notification. The field is package-visible but final.
 */
package de.lorvarel.names.api.client.deviceconfig;

import de.lorvarel.names.devicemanager.api.DeviceInformation;

public class DeviceOnlineEvent extends DeviceEvent {
    final DeviceInformation deviceInformation;

    public DeviceOnlineEvent(final Object source, final long deviceId, final DeviceInformation deviceInformation) {
        super(source, deviceId);
        this.deviceInformation = deviceInformation;
    }

    public DeviceInformation getDeviceInformation() {
        return this.deviceInformation;
    }
}
