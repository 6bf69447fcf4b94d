package de.lorvarel.names.messaging;

import java.security.Principal;

import javax.jms.Message;

/**
 * A principal that stamps what identifies it into every message its connection sends, so the
 * receiving service can check the sender.
 */
public interface AuthenticationInfoFilter extends Principal {

	/**
	 * Adds the sender's authentication information to the message's properties.
	 *
	 * @param message
	 *            the message being sent, with writable properties
	 */
	void addAuthenticationInfo(Message message);
}
