/*
 * Event carrying a User, matched by EventManager on this exact class.
 */
package de.lorvarel.names.eventmanager;

import de.lorvarel.names.webservice.clients.User;

public class UserCreatedEvent extends UserEvent {

	public UserCreatedEvent(Object source, User user) {
		super(source, user);
	}

}
