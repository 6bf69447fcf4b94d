/*
 * Holds one received JMS message while its parts are collected: the raw XML, the announced
 * attachment count and the attachments added so far, the reply-to and correlation id, and the
 * unmarshalled Message. Package-private setters fill it in, and isComplete tells consumers when
 * all announced attachments are present. JMS properties are copied from the underlying TextMessage
 * on first request and cached.
 */
package de.lorvarel.messaging.impl;

import de.lorvarel.messaging.Message;

import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.TextMessage;

public class MessageWrapper {

    private final String id;
    private final String xml;

    private final int attachmentCount;
    private final Map<String, Attachment> attachments;

    private final TextMessage textMessage;

    private Destination replyTo;
    private String correlationId;

    private Message message;

    private Map<String, Object> properties;

    MessageWrapper(String id, String xml, int attachmentCount, TextMessage textMessage) {

        this.id = id;
        this.xml = xml;

        this.attachmentCount = attachmentCount;
        // No map is created when no attachments are announced, so addAttachment must only be
        // called when attachmentCount is positive.
        if (attachmentCount > 0) {
            attachments = new HashMap<>(attachmentCount);
        } else {
            attachments = null;
        }

        this.textMessage = textMessage;
    }

    void setReplyTo(Destination replyTo) {

        this.replyTo = replyTo;
    }

    void setCorrelationId(String correlationId) {

        this.correlationId = correlationId;
    }

    /**
     * A repeated cid replaces the earlier entry without raising the size, so isComplete turns true
     * only once attachmentCount distinct cids have arrived.
     */
    void addAttachment(String cid, byte[] bytes) {

        attachments.put(cid, new Attachment(cid, bytes));
    }

    void setMessage(Message message) {

        this.message = message;
    }

    public String getId() {

        return id;
    }

    public String getXml() {

        return xml;
    }

    /**
     * Callers get a read-only view, and an empty map rather than null when no attachments were
     * announced.
     */
    public Map<String, Attachment> getAttachments() {

        if (attachments == null) {
            return Collections.emptyMap();
        }
        return Collections.unmodifiableMap(attachments);
    }

    public Message getMessage() {

        return message;
    }

    /**
     * Example: with attachmentCount 2 and one attachment added, size 1 differs from 2 and the
     * result is false.
     */
    public boolean isComplete() {

        if (attachmentCount == 0) {
            return true;
        }

        if (attachments.size() == attachmentCount) {
            return true;
        }

        return false;
    }

    public Destination getReplyTo() {

        return replyTo;
    }

    public String getCorrelationId() {

        return correlationId;
    }

    /**
     * Synchronized so concurrent first calls build the cache once; later calls return the same map
     * without reading the message again.
     */
    @SuppressWarnings("unchecked")
    public synchronized Map<String, Object> getProperties()
            throws JMSException {

        if (properties == null) {
            Enumeration<String> propertyNames = (Enumeration<String>) textMessage.getPropertyNames();
            properties = new HashMap<>();
            while (propertyNames.hasMoreElements()) {
                String propertyName = propertyNames.nextElement();
                properties.put(propertyName, textMessage.getObjectProperty(propertyName));
            }
        }
        return properties;
    }
}
