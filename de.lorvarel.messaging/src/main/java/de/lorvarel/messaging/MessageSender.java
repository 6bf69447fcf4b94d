package de.lorvarel.messaging;

import javax.jms.Destination;
import javax.jms.JMSException;
import javax.xml.bind.JAXBException;

/**
 * Sends JAXB messages over JMS. Every send overload returns the JMS message id assigned to the
 * sent message. Extending AutoCloseable allows use in try-with-resources, and close narrows the
 * thrown type to JMSException.
 */
public interface MessageSender
    extends AutoCloseable
{

    /**
     * Sends the message and returns the generated messageid.
     *
     * @param message
     *     {@link Message} to be sent
     *
     * @param replyTo
     *     destination that is set as JMSReplyTo
     *
     * @param correlationId
     *     set as JMS correlation id
     *
     * @return
     *     String with the messageid
     */
    String send(Message message, Destination replyTo, String correlationId)
        throws JMSException, JAXBException;

    /**
     * Sends the message and returns the generated messageid.
     *
     * @param message
     *     {@link Message} to be sent
     *
     * @return
     *     String with the messageid
     */
    String send(Message message)
        throws JMSException, JAXBException;

    /**
     * Sends the message and returns the generated messageid.
     *
     * @param message
     *     {@link Message} to be sent
     *
     * @param replyTo
     *     destination that is set as JMSReplyTo
     *
     * @return
     *     String with the messageid
     */
    String send(Message message, Destination replyTo)
        throws JMSException, JAXBException;

    /**
     * Sends the message and returns the generated messageid.
     *
     * @param message
     *     {@link Message} to be sent
     *
     * @param correlationId
     *     set as JMS correlation id
     *
     * @return
     *     String with the messageid
     */
    String send(Message message, String correlationId)
        throws JMSException, JAXBException;

    /**
     * Closes all jms related variables of the {@link MessageSender}.
     *
     * Any subsequent sends will throw an JMSException
     *
     * @throws JMSException
     */
    void close()
        throws JMSException;

}
