/*
 * Stand-in for a real device: part of the simulated device of DeviceStandIn, not of the server.
 * Hands every JMS user of the device the one broker connection of the device, as a real device has:
 * the server's DeviceLoginModule logs the device out (offline) when any of its connections closes,
 * and ServiceEndpoint opens a new connection for every reply.
 */
package de.lorvarel.stubs.device;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.ExceptionListener;
import javax.jms.JMSContext;
import javax.jms.JMSException;

/**
 * {@link ConnectionFactory} whose connections are views of one shared connection: close, stop and
 * further exception listeners of a view are ignored; {@link #closeShared()} closes the connection.
 */
class SingleConnectionFactory implements ConnectionFactory {

	private final Connection connection;

	/**
	 * @param connection the device's connection, already open
	 * @param exceptionListener told when the connection fails
	 */
	SingleConnectionFactory(final Connection connection, final ExceptionListener exceptionListener) throws JMSException {
		this.connection = connection;
		connection.setExceptionListener(exceptionListener);
		connection.start();
	}

	@Override
	public Connection createConnection() {
		final InvocationHandler handler = new InvocationHandler() {
			@Override
			public Object invoke(final Object proxy, final Method method, final Object[] args) throws Throwable {
				switch (method.getName()) {
				case "close":
				case "stop":
				case "setExceptionListener":
					return null;
				case "equals":
					return proxy == args[0];
				case "hashCode":
					return System.identityHashCode(proxy);
				default:
					try {
						return method.invoke(connection, args);
					} catch (final InvocationTargetException e) {
						throw e.getCause();
					}
				}
			}
		};
		return (Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { Connection.class }, handler);
	}

	@Override
	public Connection createConnection(final String userName, final String password) {
		return createConnection();
	}

	public JMSContext createContext() {
		throw new UnsupportedOperationException();
	}

	public JMSContext createContext(final String userName, final String password) {
		throw new UnsupportedOperationException();
	}

	public JMSContext createContext(final String userName, final String password, final int sessionMode) {
		throw new UnsupportedOperationException();
	}

	public JMSContext createContext(final int sessionMode) {
		throw new UnsupportedOperationException();
	}

	/**
	 * Closes the shared connection.
	 */
	void closeShared() {
		try {
			connection.close();
		} catch (final JMSException e) {
			// already gone
		}
	}
}
