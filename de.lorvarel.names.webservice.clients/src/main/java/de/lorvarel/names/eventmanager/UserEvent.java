/*
 * Base for the user events. Its protected constructor rejects a null user, so getUser never
 * returns null and the class cannot be instantiated directly.
 */
package de.lorvarel.names.eventmanager;

import de.lorvarel.names.webservice.clients.User;

import java.util.EventObject;

public class UserEvent extends EventObject {
	
	private final User user;

	protected UserEvent(Object source, User user) {
		super(source);
		if (user == null) {
			throw new IllegalArgumentException("Argument 'user' must not be null");
		}
		this.user = user;
	}

	public User getUser() {
		return user;
	}

}
