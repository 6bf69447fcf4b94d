package de.lorvarel.names.api.client.core;

import javax.jms.ConnectionFactory;
import javax.jms.JMSException;
import javax.xml.bind.JAXBException;

public interface Service {

	void init(CoreService core, ConnectionFactory connectionFactory) throws JMSException, JAXBException;

	byte getMajorVersion();

	byte getMinorVersion();

	void close() throws JMSException;
}
