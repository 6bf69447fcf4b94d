/*
 * A DeviceEvent subtype wrapping a device, created only inside this package.
 */
package de.lorvarel.names.devicemanager;

public class DeviceLoadedEvent extends DeviceEvent {

	DeviceLoadedEvent(Device relatedDevice) {
		super(relatedDevice);
	}
}
