/*
 * Event for a device going offline, constructible only inside this package.
 */
package de.lorvarel.names.devicemanager;

public class DeviceOfflineEvent extends DeviceEvent {
    DeviceOfflineEvent(Device device) {
        super(device);
    }
}
