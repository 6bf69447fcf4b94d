/*
 * Event for a device being removed, constructible only inside this package.
 */
package de.lorvarel.names.devicemanager;

public class DeviceRemovedEvent extends DeviceEvent {
	DeviceRemovedEvent(Device device) {
		super(device);
	}
}
