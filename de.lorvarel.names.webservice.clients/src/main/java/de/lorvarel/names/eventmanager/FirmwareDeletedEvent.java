/*
 * Event carrying a FirmwareUpdate; it reaches only subscribers registered for this exact class.
 */
package de.lorvarel.names.eventmanager;

import de.lorvarel.names.webservice.clients.FirmwareUpdate;

public class FirmwareDeletedEvent extends FirmwareEvent {

	public FirmwareDeletedEvent(Object source, FirmwareUpdate firmware) {
		super(source, firmware);
	}

}
