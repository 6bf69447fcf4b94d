/*
 * Event carrying a FirmwareUpdate; it reaches only subscribers registered for this exact class.
 */
package de.lorvarel.names.eventmanager;

import de.lorvarel.names.webservice.clients.FirmwareUpdate;

public class FirmwareCreatedEvent extends FirmwareEvent {

	public FirmwareCreatedEvent(Object source, FirmwareUpdate firmware) {
		super(source, firmware);
	}

}
