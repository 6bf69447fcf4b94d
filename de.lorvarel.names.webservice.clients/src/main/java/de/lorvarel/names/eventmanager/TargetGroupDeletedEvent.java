/*
 * Event carrying a TargetGroup; it reaches only subscribers registered for this exact class.
 */
package de.lorvarel.names.eventmanager;

import de.lorvarel.names.webservice.clients.TargetGroup;

public class TargetGroupDeletedEvent extends TargetGroupEvent {

	public TargetGroupDeletedEvent(Object source, TargetGroup targetGroup) {
		super(source, targetGroup);
	}

}
