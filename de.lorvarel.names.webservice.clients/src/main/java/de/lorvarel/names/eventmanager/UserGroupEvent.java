/*
 * Base for the user group events. Its protected constructor rejects a null group, so getUserGroup
 * never returns null and the class cannot be instantiated directly.
 */
package de.lorvarel.names.eventmanager;

import de.lorvarel.names.webservice.clients.UserGroup;

import java.util.EventObject;

public class UserGroupEvent extends EventObject {
	
	private final UserGroup userGroup;

	protected UserGroupEvent(Object source, UserGroup userGroup) {
		super(source);
		if (userGroup == null) {
			throw new IllegalArgumentException("Argument 'userGroup' must not be null");
		}
		this.userGroup = userGroup;
	}

	public UserGroup getUserGroup() {
		return userGroup;
	}

}
