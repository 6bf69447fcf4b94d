/*
 * Event carrying a User, matched by EventManager on this exact class.
 */
package de.lorvarel.names.eventmanager;

import de.lorvarel.names.webservice.clients.User;

public class UserDeletedEvent extends UserEvent {

	public UserDeletedEvent(Object source, User user) {
		super(source, user);
	}

}
