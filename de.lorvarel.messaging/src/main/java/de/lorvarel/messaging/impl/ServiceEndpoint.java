/*
 * Consumes requests from a named queue and hands each complete Request to a RequestReceiver, along
 * with a sender for the reply. The constructor opens connection, session and consumer with this
 * object as message and exception listener. Connection errors trigger a full rebuild unless the
 * endpoint is closed or the destination is missing. For each request a new MessageSenderImpl aimed
 * at the message's reply-to queue is created. It is wrapped so that it is closed when the receiver
 * closes it or when the wrapper is finalized. The receiver also gets the message id and the JMS
 * properties.
 */
package de.lorvarel.messaging.impl;

import de.lorvarel.messaging.MessageSender;
import de.lorvarel.messaging.Request;
import de.lorvarel.messaging.RequestReceiver;

import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.Destination;
import javax.jms.ExceptionListener;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageConsumer;
import javax.jms.MessageListener;
import javax.jms.Queue;
import javax.jms.Session;
import javax.xml.bind.JAXBException;

import org.apache.activemq.DestinationDoesNotExistException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ServiceEndpoint
        implements MessageListener, AutoCloseable, ExceptionListener {

    private static final Logger LOGGER = LoggerFactory.getLogger(ServiceEndpoint.class);

    private final ConnectionFactory connectionFactory;

    private final String queueName;

    private final RequestReceiver requestReceiver;

    /**
     * Kept so that each reply sender is built with the same factory as the incoming processor.
     */
    private final MessageMarshallerUnmarshallerFactory messageMarshallerUnmarshallerFactory;

    private final MessageProcessor messageProcessor;

    private Connection connection;

    private Session session;
    private MessageConsumer consumer;
    /**
     * Set by close; once true, initConnection returns without reconnecting.
     */
    private boolean closed;

    public ServiceEndpoint(ConnectionFactory connectionFactory, String queueName, RequestReceiver requestReceiver,
            MessageMarshallerUnmarshallerFactory messageMarshallerUnmarshallerFactory)
            throws JMSException {

        this.connectionFactory = connectionFactory;
        this.queueName = queueName;
        this.requestReceiver = requestReceiver;

        this.messageMarshallerUnmarshallerFactory = messageMarshallerUnmarshallerFactory;

        messageProcessor = new MessageProcessor(messageMarshallerUnmarshallerFactory);

        initConnection();
    }

    private synchronized void initConnection()
            throws JMSException {

        if (closed) {
            return;
        }

        // Old resources are closed in two groups with failures only logged, so a dead connection
        // still gets replaced.
        if (connection != null) {
            try {
                consumer.setMessageListener(null);
                consumer.close();
                session.close();
            } catch (JMSException e) {
                LOGGER.warn("Exception while closing old consumer or session", e);
            }
            try {
                connection.close();
            } catch (JMSException e) {
                LOGGER.warn("Exception while closing old connection", e);
            }
        }

        connection = connectionFactory.createConnection();
        connection.setExceptionListener(this);
        connection.start();
        session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
        Queue serviceQueue = session.createQueue(queueName);
        consumer = session.createConsumer(serviceQueue);
        consumer.setMessageListener(this);
    }

    @Override
    public synchronized void close()
            throws JMSException {

        closed = true;
        consumer.setMessageListener(null);
        consumer.close();
        session.close();
        connection.close();
    }

    @Override
    public void onMessage(Message message) {

        LOGGER.trace("onMessage() queue: {}", queueName);

        try {
            MessageWrapper wrapper = messageProcessor.process(message);

            // Only complete wrappers are handled; null results and incomplete wrappers are dropped
            // without a reply.
            if (wrapper != null && wrapper.isComplete()) {
                // Reads the two JMS string properties carrying the caller's principal; each is
                // null when the sender did not set it.
                LOGGER.debug("Principal type: {}, principal name: {}",
                        message.getStringProperty("PrincipalType"),
                        message.getStringProperty("PrincipalName"));

                // Requests whose reply-to is missing or not a Queue are dropped, since no reply
                // sender can be built for them.
                if (wrapper.getMessage() instanceof Request && wrapper.getReplyTo() instanceof Queue) {
                    Queue replyTo = (Queue) wrapper.getReplyTo();
                    // A fresh sender per request lets the receiver reply now or later and close it
                    // itself; otherwise the wrapper closes it on finalization.
                    requestReceiver.receive(wrapper.getId(), (Request) wrapper.getMessage(), new MessageSenderWrapper(
                            new MessageSenderImpl(connectionFactory, replyTo, messageMarshallerUnmarshallerFactory)), wrapper
                                    .getProperties());
                }
            }
        } catch (JMSException | JAXBException e) {
            // Errors, including a failure to read the properties, are logged so the listener keeps
            // consuming.
            LOGGER.error("Exception while processing incoming message", e);
        }
    }

    @Override
    public void onException(JMSException exception) {

        if (exception instanceof DestinationDoesNotExistException) {
            // do not try to reconnect
            return;
        }
        try {
            initConnection();
        } catch (JMSException e) {
            LOGGER.error("Exception while reinitialising connection, queue {} is no longer consumed", queueName, e);
        }
    }

    /**
     * Delegating MessageSender whose only addition is closing the wrapped sender during
     * finalization, which covers receivers that drop it without calling close.
     */
    private class MessageSenderWrapper
            extends Object
            implements MessageSender {

        private final MessageSender messageSender;

        public MessageSenderWrapper(MessageSender messageSender) {

            this.messageSender = messageSender;
        }

        /**
         * Runs only when the garbage collector finalizes the wrapper, so this close may come long
         * after the last reply.
         */
        @Override
        protected void finalize()
                throws Throwable {

            messageSender.close();
        }

        @Override
        public String send(de.lorvarel.messaging.Message message, Destination replyTo, String correlationId)
                throws JMSException, JAXBException {

            return messageSender.send(message, replyTo, correlationId);
        }

        @Override
        public String send(de.lorvarel.messaging.Message message)
                throws JMSException, JAXBException {

            return messageSender.send(message);
        }

        @Override
        public String send(de.lorvarel.messaging.Message message, Destination replyTo)
                throws JMSException, JAXBException {

            return messageSender.send(message, replyTo);
        }

        @Override
        public String send(de.lorvarel.messaging.Message message, String correlationId)
                throws JMSException, JAXBException {

            return messageSender.send(message, correlationId);
        }

        @Override
        public void close()
                throws JMSException {

            messageSender.close();
        }
    }
}
