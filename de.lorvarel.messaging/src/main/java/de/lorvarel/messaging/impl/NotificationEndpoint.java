/*
 * Subscribes to a JMS topic and passes each complete incoming Notification to a
 * NotificationReceiver. The constructor opens the connection, session and consumer, with this
 * object as both message listener and connection exception listener. Incoming messages go through
 * a MessageProcessor, and wrappers that are null, incomplete or not a Notification are dropped. On
 * a connection error the whole connection is rebuilt, unless the endpoint is closed or the error
 * is a DestinationDoesNotExistException.
 */
package de.lorvarel.messaging.impl;

import de.lorvarel.messaging.Notification;
import de.lorvarel.messaging.NotificationReceiver;

import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.ExceptionListener;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageConsumer;
import javax.jms.MessageListener;
import javax.jms.Session;
import javax.jms.Topic;
import javax.xml.bind.JAXBException;

import org.apache.activemq.DestinationDoesNotExistException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NotificationEndpoint
        implements MessageListener,
        AutoCloseable,
        ExceptionListener {

    private static final Logger LOGGER = LoggerFactory.getLogger(NotificationEndpoint.class);

    private final ConnectionFactory connectionFactory;

    private final String topicName;

    private final NotificationReceiver notificationReceiver;

    private final MessageProcessor messageProcessor;

    private Connection connection;
    private Session session;
    private MessageConsumer consumer;

    /**
     * Set by close; once true, initConnection does nothing, so a late exception callback cannot
     * reopen the connection.
     */
    private boolean closed;

    public NotificationEndpoint(ConnectionFactory connectionFactory, String topicName,
            NotificationReceiver notificationReceiver, MessageMarshallerUnmarshallerFactory messageMarshallerUnmarshallerFactory)
            throws JMSException {

        LOGGER.trace("new NotificationEndpoint()");

        this.connectionFactory = connectionFactory;
        this.topicName = topicName;
        this.notificationReceiver = notificationReceiver;

        messageProcessor = new MessageProcessor(messageMarshallerUnmarshallerFactory);

        initConnection();
    }

    /**
     * Synchronized with close so a reconnect cannot interleave with shutdown.
     */
    private synchronized void initConnection()
            throws JMSException {

        if (closed) {
            return;
        }

        // Tears down the previous consumer, session and connection; failures are only logged, so a
        // broken old connection does not stop a new one from being created.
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
        session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
        Topic topic = session.createTopic(topicName);
        consumer = session.createConsumer(topic);
        // The listener is attached before start, so delivery begins with the consumer already
        // wired.
        consumer.setMessageListener(this);
        connection.start();
    }

    @Override
    public synchronized void close()
            throws JMSException {

        // Marked closed first, so a concurrent exception callback that obtains the lock afterwards
        // sees the flag and returns.
        closed = true;
        consumer.setMessageListener(null);
        consumer.close();
        session.close();
        connection.close();
    }

    @Override
    public void onMessage(Message message) {

        LOGGER.trace("Received message {}", message);

        try {
            MessageWrapper wrapper = messageProcessor.process(message);
            // Each of the three checks drops the message; only a wrapper with all its attachments
            // and a Notification payload reaches the receiver.
            if (wrapper != null && wrapper.isComplete() && wrapper.getMessage() instanceof Notification) {
                notificationReceiver.receive((Notification) wrapper.getMessage());
            }
        } catch (JMSException | JAXBException e) {
            LOGGER.error("Exception while processing incoming message", e);
        }
    }

    @Override
    public void onException(JMSException exception) {

        // A missing destination is not handled as a connection failure, so no reconnect is
        // attempted.
        if (exception instanceof DestinationDoesNotExistException) {
            return;
        }
        try {
            initConnection();
        } catch (JMSException e) {
            LOGGER.error("Exception while reinitialising connection, topic {} is no longer consumed", topicName, e);
        }
    }

}
