/*
 * Turns a Message into an XML string and moves large binary content out into separate attachments.
 * A JAXB marshaller built from the given context calls back into this object while marshalling.
 * Each sizable byte payload is recorded under a numbered content id, and that id is returned so
 * JAXB references it from the XML. After marshal, getXml and getAttachments hold the results of
 * that last call only.
 */
package de.lorvarel.messaging.impl;

import de.lorvarel.messaging.Message;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.activation.DataHandler;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.attachment.AttachmentMarshaller;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MessageMarshaller
    extends AttachmentMarshaller
{

    private static final Logger LOGGER = LoggerFactory
        .getLogger(MessageMarshaller.class);

    /**
     * Shorter payloads stay inline: 100 bytes returns null, so JAXB embeds them as base64, while
     * 300 bytes becomes an attachment.
     */
    private static final int BINARY_ATT_MINLENGTH = 256;

    private static final String CID_PREFIX = "cid:";

    private final Marshaller marshaller;

    private final List<Attachment> attachments = new ArrayList<>();

    private String xml;

    public MessageMarshaller(JAXBContext context)
        throws JAXBException
    {
        this.marshaller = context.createMarshaller();
        // Registering this object makes JAXB route binary data through the addMtomAttachment
        // callbacks below during marshal.
        this.marshaller.setAttachmentMarshaller(this);
    }

    public void marshal(Message message)
        throws JAXBException
    {
        // Resetting here keeps a previous message's results out and restarts content ids at cid:1.
        this.xml = null;
        this.attachments.clear();

        StringWriter xmlWriter = new StringWriter();
        marshaller.marshal(message, xmlWriter);
        xml = xmlWriter.toString();
    }

    public String getXml()
    {
        return xml;
    }

    public boolean hasBinaryAttachments()
    {
        return !attachments.isEmpty();
    }

    public List<Attachment> getAttachments()
    {
        return Collections.unmodifiableList(attachments);
    }

    @Override
    public String addMtomAttachment(DataHandler data, String elementNamespace,
        String elementLocalName)
    {
        System.err.println("addMtomAttachment with DataHandler!");
        return null;
    }

    @Override
    public String addMtomAttachment(byte[] data, int offset, int length,
        String mimeType, String elementNamespace, String elementLocalName)
    {
        LOGGER.trace("addMtomAttachment()");
        if (length < BINARY_ATT_MINLENGTH) {
            LOGGER.trace("length ({}) < BINARY_ATT_MINLENGTH ({}) => return",
                length,
                BINARY_ATT_MINLENGTH);
            return null;
        }

        // The first stored attachment gets cid:1, the second cid:2, and so on.
        int id = attachments.size() + 1;

        // Copies just the offset-to-length slice, so the stored bytes no longer depend on the
        // buffer JAXB passed in.
        byte[] bytes = new byte[length];
        System.arraycopy(data, offset, bytes, 0, length);
        String cid = CID_PREFIX + id;
        attachments.add(new Attachment(cid, bytes));

        return cid;
    }

    @Override
    public String addSwaRefAttachment(DataHandler data)
    {
        System.err.println("addSwaRefAttachment with DataHandler!");
        return null;
    }

    /**
     * Returning true tells JAXB to produce XOP output, which is what makes it call the MTOM
     * callbacks.
     */
    @Override
    public boolean isXOPPackage()
    {
        return true;
    }

}
