package de.lorvarel.names.messaging;

import de.lorvarel.names.devicemanager.DeviceAddressCallback;
import de.lorvarel.names.devicemanager.DeviceConnectionCallback;

import java.net.InetAddress;

import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.callback.UnsupportedCallbackException;

import org.apache.activemq.broker.Connection;

/**
 * Hands the login data of a broker connection to the JAAS login modules: user name, password,
 * the client's address (null for in-VM connections) and the connection itself. Empty slots in the
 * callback array are skipped.
 */
public class NamesJaasCallbackHandler implements CallbackHandler {

	private final String userName;
	private final char[] password;
	private final InetAddress address;
	private final Connection connection;

	public NamesJaasCallbackHandler(String userName, char[] password, InetAddress address, Connection connection) {
		this.userName = userName;
		this.password = password;
		this.address = address;
		this.connection = connection;
	}

	@Override
	public void handle(Callback[] callbacks) throws UnsupportedCallbackException {
		for (Callback callback : callbacks) {
			if (callback == null) {
				continue;
			} else if (callback instanceof NameCallback) {
				((NameCallback) callback).setName(userName);
			} else if (callback instanceof PasswordCallback) {
				((PasswordCallback) callback).setPassword(password);
			} else if (callback instanceof DeviceAddressCallback) {
				((DeviceAddressCallback) callback).setAddress(address);
			} else if (callback instanceof DeviceConnectionCallback) {
				((DeviceConnectionCallback) callback).setConnection(connection);
			} else {
				throw new UnsupportedCallbackException(callback);
			}
		}
	}
}
