/*
 * Base event carrying the affected device; its package-private constructor limits direct creation
 * to this package.
 */
package de.lorvarel.names.devicemanager;

import de.lorvarel.event.Event;

public class DeviceEvent extends Event {
    private final Device device;

    DeviceEvent(Device device) {
        this.device = device;
    }

    public Device getDevice() {
        return device;
    }
}
