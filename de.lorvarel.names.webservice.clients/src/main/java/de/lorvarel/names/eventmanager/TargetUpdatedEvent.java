/*
 * Event carrying a Target; it reaches only subscribers registered for this exact class.
 */
package de.lorvarel.names.eventmanager;

import de.lorvarel.names.webservice.clients.Target;

public class TargetUpdatedEvent extends TargetEvent {

	public TargetUpdatedEvent(Object source, Target target) {
		super(source, target);
	}

}
