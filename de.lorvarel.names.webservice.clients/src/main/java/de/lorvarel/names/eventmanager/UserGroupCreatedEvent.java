/*
 * Event carrying a UserGroup; it reaches only subscribers registered for this exact class.
 */
package de.lorvarel.names.eventmanager;

import de.lorvarel.names.webservice.clients.UserGroup;

public class UserGroupCreatedEvent extends UserGroupEvent {

	public UserGroupCreatedEvent(Object source, UserGroup userGroup) {
		super(source, userGroup);
	}

}
