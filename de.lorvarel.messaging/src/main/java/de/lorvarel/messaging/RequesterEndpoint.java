/*
 * Contract for sending requests; as an AutoCloseable it fits try-with-resources, which calls close
 * to release its JMS resources.
 */
package de.lorvarel.messaging;

import javax.jms.JMSException;
import javax.xml.bind.JAXBException;

public interface RequesterEndpoint
    extends AutoCloseable
{

    public void send(Request request)
        throws JMSException, JAXBException;

    /**
     * Close all jms variables
     *
     * @throws JMSException
     */
    public void close()
        throws JMSException;

}
