/*
 * Turns an XML string into a Message through a JAXB unmarshaller that resolves XOP attachment
 * references against a map supplied by the caller. The constructor registers this object as the
 * unmarshaller's attachment unmarshaller, so JAXB calls back into getAttachmentAsDataHandler or
 * getAttachmentAsByteArray with each content id while it parses. unmarshal stores the map first,
 * then parses, then keeps the result for getMessage. The attachment callbacks only see the map of
 * the most recent unmarshal call.
 */
package de.lorvarel.messaging.impl;

import de.lorvarel.messaging.Message;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.util.Map;

import javax.activation.DataHandler;
import javax.activation.DataSource;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.attachment.AttachmentUnmarshaller;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MessageUnmarshaller extends AttachmentUnmarshaller {

    private static final Logger LOGGER = LoggerFactory.getLogger(MessageUnmarshaller.class);

    private final Unmarshaller unmarshaller;

    /**
     * Set by unmarshal before parsing and may be null, in which case every attachment lookup
     * returns null.
     */
    private Map<String, Attachment> attachments;

    private Message message;

    public MessageUnmarshaller(JAXBContext context)
            throws JAXBException {

        unmarshaller = context.createUnmarshaller();
        // Without this registration JAXB would not route XOP references to this object's
        // callbacks.
        unmarshaller.setAttachmentUnmarshaller(this);
    }

    public void unmarshal(String xml, Map<String, Attachment> attachments)
            throws JAXBException {

        // Must be assigned before parsing, because the attachment callbacks fire inside the
        // unmarshal call below.
        this.attachments = attachments;

        Object object = unmarshaller.unmarshal(new StringReader(xml));

        // Any other root type fails with a JAXBException and leaves the previously stored message
        // unchanged.
        if (object instanceof Message) {
            message = (Message) object;
        } else {
            throw new JAXBException(new StringBuilder(
                    "Illegal object type [").append(
                    object.getClass().toString()).append(
                    "] unmarshalled.").toString());
        }
    }

    /**
     * Returns null until an unmarshal call has succeeded.
     */
    public Message getMessage() {

        return message;
    }

    @Override
    public DataHandler getAttachmentAsDataHandler(String cid) {

        LOGGER.trace("getAttachmentAsDataHandler({})", cid);
        byte[] bytes = getAttachmentAsByteArray(cid);
        // A missing attachment is an error here, whereas getAttachmentAsByteArray reports it as
        // null.
        if (bytes == null) {
            throw new IllegalArgumentException("No attachment found for cid [" + cid + "]");
        }
        return new DataHandler(new ByteArrayDataSource(bytes));
    }

    @Override
    public byte[] getAttachmentAsByteArray(String cid) {

        LOGGER.trace("getAttachmentAsByteArray({})", cid);

        if (attachments == null) {
            LOGGER.trace("return null (attachments == null)");
            return null;
        }
        Attachment attachment = attachments.get(cid);
        if (attachment == null) {
            LOGGER.trace("return null (no attachment for cid)");
            return null;
        }
        return attachment.getBytes();
    }

    @Override
    public boolean isXOPPackage() {

        // Returning true tells JAXB to treat references in the XML as XOP includes and resolve
        // them through this object.
        return true;
    }

    /**
     * Read-only data source over an attachment's bytes with a generic binary content type; each
     * getInputStream call starts a new stream at the first byte.
     */
    private static class ByteArrayDataSource
            implements DataSource {

        private byte[] data;

        public ByteArrayDataSource(byte[] data) {

            this.data = data;
        }

        @Override
        public String getContentType() {

            return "application/octet-stream";
        }

        @Override
        public InputStream getInputStream()
                throws IOException {

            return new ByteArrayInputStream(data);
        }

        @Override
        public String getName() {

            return null;
        }

        @Override
        public OutputStream getOutputStream()
                throws IOException {

            return null;
        }
    }
}
