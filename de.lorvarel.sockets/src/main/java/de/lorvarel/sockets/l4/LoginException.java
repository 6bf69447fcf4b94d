/*
 * Protocol exception for a failed UPC login, whose text includes the reply's status byte.
 */
package de.lorvarel.sockets.l4;

import java.net.ProtocolException;

public class LoginException extends ProtocolException {
	/**
	 * generated serialVersionUID
	 */
	private static final long serialVersionUID = -5694403870161900509L;

	public LoginException(L4UpcMessage m) {
		super("UPC login failed with status " + m.getStatus());
	}
}
