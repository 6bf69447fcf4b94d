/*
 * Device event raised when a device lock notification arrives; it adds no fields.
 */
package de.lorvarel.names.api.client.deviceconfig;

import de.lorvarel.names.api.core.Event;

public class DeviceLockEvent extends DeviceEvent implements Event {
	public DeviceLockEvent(final Object source, final long deviceId) {
		super(source, deviceId);
	}
}
