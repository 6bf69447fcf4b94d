/*
 * Exposes a logged-in user as a principal named after that user, and stamps outgoing JMS messages
 * with the principal type and name; a JMSException while setting the properties becomes an
 * unchecked IllegalStateException.
 */
package de.lorvarel.names.access;

import de.lorvarel.names.messaging.AuthenticationInfoFilter;

import javax.jms.JMSException;
import javax.jms.Message;

public class UserPrincipal implements AuthenticationInfoFilter {
	private final UserIf userProxy;

	UserPrincipal(UserIf userProxy) {
		this.userProxy = userProxy;
	}

	@Override
	public String getName() {
		return userProxy.getName();
	}

	/**
	 * Stamps the principal's type and name, which AccessManager.checkAccess(Map, String) reads.
	 */
	@Override
	public void addAuthenticationInfo(Message message) {
		try {
			message.setStringProperty("PrincipalType", UserPrincipal.class.getSimpleName());
			message.setStringProperty("PrincipalName", getName());
		} catch (JMSException e) {
			throw new IllegalStateException("Cannot add authentication info to message", e);
		}
	}
}
