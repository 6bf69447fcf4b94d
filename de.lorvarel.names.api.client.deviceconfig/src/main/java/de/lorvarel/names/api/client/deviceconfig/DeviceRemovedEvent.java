/*
 * Device event for a removed device, carrying only its id and source.
 */
package de.lorvarel.names.api.client.deviceconfig;

import de.lorvarel.names.api.core.Event;

public class DeviceRemovedEvent extends DeviceEvent implements Event {
	public DeviceRemovedEvent(final Object source, final long deviceId) {
		super(source, deviceId);
	}
}
