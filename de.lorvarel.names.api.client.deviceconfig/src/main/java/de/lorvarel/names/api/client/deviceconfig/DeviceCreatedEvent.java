/*
 * Device event for a newly created device. It carries the device information and a separate
 * targetId, both taken from the created notification, while the notification's own id is used as
 * the device id.
 */
package de.lorvarel.names.api.client.deviceconfig;

import de.lorvarel.names.api.core.Event;
import de.lorvarel.names.devicemanager.api.DeviceInformation;

public class DeviceCreatedEvent extends DeviceEvent implements Event {
	private final DeviceInformation deviceInformation;
	private final long targetId;

	public DeviceCreatedEvent(final Object source, 
			final long deviceId, final DeviceInformation deviceInformation, final long targetId) {
		super(source, deviceId);
		this.deviceInformation = deviceInformation;
		this.targetId = targetId;
	}

	public DeviceInformation getDeviceInformation() {
		return this.deviceInformation;
	}
	
	public long getTargetId() {
		return this.targetId;
	}
	
}
