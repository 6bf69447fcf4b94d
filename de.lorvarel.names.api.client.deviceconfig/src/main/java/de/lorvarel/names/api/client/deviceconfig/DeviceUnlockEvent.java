/*
 * Device event raised when a device unlock notification arrives; it adds no fields.
 */
package de.lorvarel.names.api.client.deviceconfig;

import de.lorvarel.names.api.core.Event;

public class DeviceUnlockEvent extends DeviceEvent implements Event {
	public DeviceUnlockEvent(final Object source, final long deviceId) {
		super(source, deviceId);
	}
}
