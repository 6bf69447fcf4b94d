/*
 * Sends Message objects over JMS as an XML text message followed by one bytes message per binary
 * attachment. It owns one connection, session and producer, built by initConnection in the
 * constructor and rebuilt when a send fails or the connection reports an exception. The
 * destination is either given directly or created by name as a queue or topic on each rebuild. The
 * methods that change state are synchronized on the instance. After close, rebuilds stop; after a
 * failed rebuild in the exception listener, every later send throws the stored exception.
 */
package de.lorvarel.messaging.impl;

import de.lorvarel.messaging.Message;
import de.lorvarel.messaging.MessageSender;

import java.util.List;

import javax.jms.BytesMessage;
import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.DeliveryMode;
import javax.jms.Destination;
import javax.jms.ExceptionListener;
import javax.jms.JMSException;
import javax.jms.MessageProducer;
import javax.jms.Session;
import javax.jms.TextMessage;
import javax.xml.bind.JAXBException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MessageSenderImpl
    implements
    MessageSender,
    ExceptionListener
{

    private static final Logger LOGGER = LoggerFactory
        .getLogger(MessageSenderImpl.class);

    /**
     * Same key that MessageProcessor reads as PROP_NAME_MAINMSG_ID, linking each attachment to its
     * main message.
     */
    private static final String MAIN_MESSAGE_ID = "mainmessage.id";

    public enum DestinationType
    {
        QUEUE,
        TOPIC
    }

    private final ConnectionFactory connectionFactory;

    /**
     * True selects persistent delivery for every message this producer sends.
     */
    private final boolean durable;

    /**
     * Either this is set, or destinationName together with destinationType; the full constructor
     * enforces one of the two.
     */
    private final Destination destination;

    private final String destinationName;

    private final DestinationType destinationType;

    private final MessageMarshallerUnmarshallerFactory messageMarshallerUnmarshallerFactory;

    private Connection connection;

    private Session session;

    /**
     * The destination sends actually use: the given one, or the queue or topic created from the
     * name.
     */
    private Destination resolvedDestination;

    private MessageProducer producer;

    /**
     * Stores if close() was called.
     */
    private boolean closed;

    /**
     * In case of an unrecoverable error store JMSException here and always throw it.
     */
    private JMSException errorState;

    /**
     * Uses a fixed destination with non-persistent delivery.
     */
    public MessageSenderImpl(ConnectionFactory connectionFactory,
        Destination destination,
        MessageMarshallerUnmarshallerFactory messageMarshallerUnmarshallerFactory)
        throws
        JMSException
    {
        this(connectionFactory,
            destination,
            null,
            null,
            messageMarshallerUnmarshallerFactory,
            false);
    }

    /**
     * Resolves the name as a queue or topic on each connection build, with non-persistent
     * delivery.
     */
    public MessageSenderImpl(ConnectionFactory connectionFactory,
        String destinationName,
        DestinationType destinationType,
        MessageMarshallerUnmarshallerFactory messageMarshallerUnmarshallerFactory)
        throws
        JMSException
    {
        this(connectionFactory,
            null,
            destinationName,
            destinationType,
            messageMarshallerUnmarshallerFactory,
            false);
    }

    public MessageSenderImpl(ConnectionFactory connectionFactory,
        Destination destination,
        String destinationName,
        DestinationType destinationType,
        MessageMarshallerUnmarshallerFactory messageMarshallerUnmarshallerFactory,
        boolean durable)
        throws JMSException
    {
        // Example: destination null, name "orders" and type null fails here; name "orders" with
        // QUEUE passes and is later created through createQueue.
        if (destination == null && (destinationName == null
            || destinationType == null)) {
            throw new IllegalArgumentException(
                "Either destination or destinationName and destinationType must be non-null");
        }

        this.connectionFactory = connectionFactory;
        this.destination = destination;
        this.destinationName = destinationName;
        this.destinationType = destinationType;
        this.durable = durable;
        this.messageMarshallerUnmarshallerFactory = messageMarshallerUnmarshallerFactory;

        // Connects at once, so an unreachable broker makes the constructor throw JMSException.
        initConnection();
    }

    private synchronized void initConnection()
        throws JMSException
    {
        // Keeps a late onException or a failed send from reopening a closed sender.
        if (closed) {
            return;
        }

        // connection
        if (connection != null) {
            // Old resources are closed best-effort with errors only logged, so a broken connection
            // does not stop the rebuild; closing the connection also closes its sessions and
            // producers under JMS rules.
            try {
                producer.close();
                session.close();
            } catch (JMSException e) {
                LOGGER.debug("Exception while closing old producer or session", e);
            }
            try {
                connection.close();
            } catch (JMSException e) {
                LOGGER.debug("Exception while closing old connection", e);
            }
        }

        connection = connectionFactory.createConnection();
        // Connection failures the provider reports come back to onException, which rebuilds.
        connection.setExceptionListener(this);
        connection.start();
        // Non-transacted, so each send takes effect without a commit.
        session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
        // Named destinations are recreated from the new session on every rebuild.
        if (destination != null) {
            resolvedDestination = destination;
        } else {
            switch (destinationType) {
                case QUEUE:
                    resolvedDestination = session.createQueue(destinationName);
                    break;
                case TOPIC:
                    resolvedDestination = session.createTopic(destinationName);
                    break;
            }
        }
        // Producer without a fixed destination; every send names resolvedDestination explicitly.
        producer = session.createProducer(null);
        if (durable) {
            producer.setDeliveryMode(DeliveryMode.PERSISTENT);
        } else {
            producer.setDeliveryMode(DeliveryMode.NON_PERSISTENT);
        }
    }

    /* (non-Javadoc)
     * @see AutoCloseable#close()
     */
    @Override
    public synchronized void close()
        throws JMSException
    {
        // Set before closing, so any later initConnection call returns without reopening.
        closed = true;

        producer.close();
        session.close();
        connection.close();
    }

    @Override
    public synchronized String send(Message message, Destination replyTo, String correlationId)
        throws
        JMSException,
        JAXBException
    {
        // Once a rebuild has failed in onException, every send fails at once with that same
        // exception.
        if (errorState != null) {
            throw errorState;
        }

        MessageMarshaller marshaller = messageMarshallerUnmarshallerFactory.getMessageMarshaller(message);
        String text = marshaller.getXml();

        TextMessage textMessage = session.createTextMessage(text);
        textMessage.setJMSDestination(resolvedDestination);
        if (replyTo != null) {
            textMessage.setJMSReplyTo(replyTo);
        }

        if (correlationId != null) {
            textMessage.setJMSCorrelationID(correlationId);
        }

        textMessage.setStringProperty("userid", "names");

        // The receiving MessageProcessor reads this count when it builds the MessageWrapper for
        // the group.
        List<Attachment> attachments = marshaller.getAttachments();
        textMessage
            .setIntProperty(MessageProcessor.PROP_NAME_ATTACHMENTS,
                attachments.size());

        LOGGER.debug("Sending message: {} \n\tto destination: {} ({} attachments)",
            new Object[]{text, resolvedDestination, attachments.size()});
        // One retry: a failed send rebuilds the connection and tries again on the new producer,
        // and a second failure propagates to the caller.
        try {
            producer.send(resolvedDestination, textMessage);
        } catch (JMSException e) {
            initConnection();
            producer.send(resolvedDestination, textMessage);
        }

        // this ID links the attachment messages to the main message
        String mainMessageId = textMessage.getJMSMessageID();

        // Attachments go out only after the main message: the JMS message id exists only once that
        // message is sent, and MessageProcessor drops bytes messages whose main id has no parked
        // wrapper.
        for (Attachment attachment : attachments) {
            BytesMessage bytesMessage = session.createBytesMessage();
            bytesMessage.writeBytes(attachment.getBytes());
            bytesMessage.setJMSDestination(resolvedDestination);
            bytesMessage.setStringProperty(MessageProcessor.PROP_NAME_ATTACHMENT_CID,
                attachment.getCid());
            bytesMessage.setStringProperty(MAIN_MESSAGE_ID, mainMessageId);

            producer.send(resolvedDestination, bytesMessage);
        }

        LOGGER.debug("Message ID: {}", mainMessageId);
        return mainMessageId;
    }

    /* (non-Javadoc)
     * @see MessageSender#send(Message)
     */
    @Override
    public String send(Message message)
        throws JMSException, JAXBException
    {
        // Null replyTo and correlationId leave those headers unset.
        return send(message, null, null);
    }

    @Override
    public String send(Message message, Destination replyTo)
        throws JMSException, JAXBException
    {
        return send(message, replyTo, null);
    }

    @Override
    public String send(Message message, String correlationId)
        throws JMSException, JAXBException
    {
        return send(message, null, correlationId);
    }

    /* (non-Javadoc)
     * @see ExceptionListener#onException(JMSException)
     */
    @Override
    public synchronized void onException(JMSException exception)
    {
        // Synchronized like send, so a rebuild never swaps the session while a send is running.
        try {
            initConnection();
        } catch (JMSException e) {
            LOGGER.debug("Exception while reinitialising connection", e);

            // store Exception as errorState to be thrown by send() methods
            errorState = e;

            // try to close all set up connections
            try {
                // Marks the sender closed, which stops any further rebuilds.
                close();
            } catch (JMSException e1) {
                // do not throw additional CloseException
            }
        }
    }

}
