/*
 * Carries a FirmwareUpdate together with its source. Its public constructor rejects null, so
 * getFirmware never returns null, and it can be fired directly.
 */
package de.lorvarel.names.eventmanager;

import de.lorvarel.names.webservice.clients.FirmwareUpdate;

import java.util.EventObject;

public class FirmwareEvent extends EventObject {
	
	private final FirmwareUpdate firmware;

	public FirmwareEvent(Object source, FirmwareUpdate firmware) {
		super(source);
		if (firmware == null) {
			throw new IllegalArgumentException("Argument 'firmware' must not be null");
		}
		this.firmware = firmware;
	}

	public FirmwareUpdate getFirmware() {
		return firmware;
	}

}
