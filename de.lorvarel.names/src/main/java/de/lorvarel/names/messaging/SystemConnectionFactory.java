package de.lorvarel.names.messaging;

import javax.jms.Connection;
import javax.jms.JMSException;

import org.apache.activemq.ActiveMQConnectionFactory;

/**
 * The server's own connection factory: every connection logs in to the broker as the system user
 * with a fresh one-time key of {@link SystemLoginModule}.
 */
public class SystemConnectionFactory extends ActiveMQConnectionFactory {

	public SystemConnectionFactory(String brokerURL) {
		super(brokerURL);
	}

	@Override
	public Connection createConnection() throws JMSException {
		return createConnection(SystemLoginModule.SYSTEM_LOGIN_USERNAME, SystemLoginModule.getKey());
	}
}
