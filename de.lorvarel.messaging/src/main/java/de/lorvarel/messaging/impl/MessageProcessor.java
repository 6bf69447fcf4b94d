/*
 * Reassembles messages sent as one text message plus optional bytes messages carrying attachments.
 * A text message brings the XML and an attachments count. If its wrapper is complete at once, the
 * XML is unmarshalled straight away; otherwise the wrapper is parked in messageWrappers under its
 * JMS message id. Each bytes message names that id and its content id and is added to the parked
 * wrapper. Once that wrapper is complete, it is removed from the map and unmarshalled together
 * with its attachments. A text message must therefore be processed before its attachments, because
 * bytes messages with no parked wrapper are dropped.
 */
package de.lorvarel.messaging.impl;

import java.util.HashMap;
import java.util.Map;

import javax.jms.BytesMessage;
import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.TextMessage;
import javax.xml.bind.JAXBException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MessageProcessor
{

    /**
     * Property keys shared with the sending side; MessageSenderImpl writes these same names.
     */
    public static final String PROP_NAME_ATTACHMENTS = "attachments";
    public static final String PROP_NAME_ATTACHMENT_CID = "attachment.cid";

    public static final String PROP_NAME_MAINMSG_ID = "mainmessage.id";

    private static final Logger LOGGER = LoggerFactory
        .getLogger(MessageProcessor.class);

    private final MessageMarshallerUnmarshallerFactory
        messageMarshallerUnmarshallerFactory;

    /**
     * Incomplete wrappers keyed by the main text message's JMS message id; an entry leaves only on
     * completion or when its group is discarded.
     */
    private final Map<String, MessageWrapper> messageWrappers = new HashMap<>();

    MessageProcessor(MessageMarshallerUnmarshallerFactory messageMarshallerUnmarshaller)
    {
        this.messageMarshallerUnmarshallerFactory = messageMarshallerUnmarshaller;
    }

    /**
     * Returns null for message types other than text and bytes, and for dropped bytes messages; a
     * non-null result may still be waiting for attachments, so it does not mean the message was
     * unmarshalled.
     */
    MessageWrapper process(Message message)
        throws
        JMSException,
        JAXBException
    {
        MessageWrapper messageWrapper = null;
        if (message instanceof TextMessage) {
            messageWrapper = processTextMessage((TextMessage) message);
        } else if (message instanceof BytesMessage) {
            messageWrapper = processBytesMessage((BytesMessage) message);
        } else {
            LOGGER.debug("Unknown message type {}",
                message.getClass().getName());
        }

        return messageWrapper;
    }

    private MessageWrapper processTextMessage(TextMessage textMessage)
        throws
        JMSException,
        JAXBException
    {
        String messageId = textMessage.getJMSMessageID();
        String xml = textMessage.getText();

        int attachmentCount = 0;
        // Without the property the count stays 0.
        if (textMessage.propertyExists(PROP_NAME_ATTACHMENTS)) {
            attachmentCount = textMessage.getIntProperty(PROP_NAME_ATTACHMENTS);
        }

        MessageWrapper messageWrapper = new MessageWrapper(messageId, xml,
            attachmentCount, textMessage);

        Destination replyTo = textMessage.getJMSReplyTo();
        messageWrapper.setReplyTo(replyTo);
        String correlationId = textMessage.getJMSCorrelationID();
        messageWrapper.setCorrelationId(correlationId);

        // The null map means the unmarshaller sees no attachments for this message.
        if (messageWrapper.isComplete()) {
            messageWrapper
                .setMessage(messageMarshallerUnmarshallerFactory.getMessageUnmarshaller(xml, null)
                    .getMessage());

        } else {
            messageWrappers.put(messageId, messageWrapper);
        }

        return messageWrapper;
    }

    private MessageWrapper processBytesMessage(BytesMessage bytesMessage)
        throws
        JAXBException,
        JMSException
    {
        String mainMessageId = bytesMessage
            .getStringProperty(PROP_NAME_MAINMSG_ID);
        // No entry means the main message was not processed here, has already completed, or its
        // group was discarded.
        MessageWrapper messageWrapper = messageWrappers.get(mainMessageId);

        if (messageWrapper == null) {
            LOGGER.debug(
                "No MessageWrapper found for BytesMessage with main message id {}",
                mainMessageId);
            return null;
        }

        String attachmentCid = bytesMessage
            .getStringProperty(PROP_NAME_ATTACHMENT_CID);
        // attachments are bytes; therefore body length is totally okay
        long length = bytesMessage.getBodyLength();

        // Java arrays are int-indexed, so a longer body cannot be read into one array; the whole
        // group is dropped instead.
        if (length > Integer.MAX_VALUE) {
            LOGGER.debug(
                "Illegal message length {} - discarding Message(s) with main message id {}.",
                length,
                mainMessageId);

            // remove wrapper to cleanup
            messageWrappers.remove(mainMessageId);

            return null;
        }

        byte[] bytes = new byte[(int) length];
        // A short read also drops the group, so a partial payload is never unmarshalled.
        if (bytesMessage.readBytes(bytes) != length) {
            LOGGER.debug(
                "Number of bytes read from message differs from stated message length - discarding Message(s) with id {}.",
                mainMessageId);

            // remove wrapper to cleanup
            messageWrappers.remove(mainMessageId);

            return null;
        }

        messageWrapper.addAttachment(attachmentCid, bytes);

        if (messageWrapper.isComplete()) {
            // remove wrapper from map, so that completed wrappers do not stay
            // there if getMessage() throws an exception.
            messageWrappers.remove(mainMessageId);

            // just a JAXBException can happen here
            messageWrapper.setMessage(
                messageMarshallerUnmarshallerFactory.getMessageUnmarshaller(
                    messageWrapper.getXml(),
                    messageWrapper.getAttachments())
                    .getMessage());
        }

        return messageWrapper;
    }

}
