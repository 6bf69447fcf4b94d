/*
 * Event carrying a Moh, matched by EventManager on this exact class.
 */
package de.lorvarel.names.eventmanager;

import de.lorvarel.names.webservice.clients.Moh;

public class MohDeletedEvent extends MohEvent {

	public MohDeletedEvent(Object source, Moh moh) {
		super(source, moh);
	}

}
