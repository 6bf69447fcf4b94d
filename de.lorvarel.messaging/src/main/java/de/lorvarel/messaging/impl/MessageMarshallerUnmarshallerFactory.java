package de.lorvarel.messaging.impl;

import de.lorvarel.messaging.Message;

import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

/**
 * Builds one JAXBContext at construction and creates a new marshaller or unmarshaller on every
 * call, so callers never share one instance's state.
 */
public class MessageMarshallerUnmarshallerFactory
{

    private JAXBContext context;

    /**
     * Create unmarshaller for {@link Message}s of packages
     *
     * @param packages
     *     List of packages containing the jaxb classes
     *
     * @throws JAXBException
     */
    public MessageMarshallerUnmarshallerFactory(String... packages)
        throws JAXBException
    {
        // Uses this class's loader. JAXB classes visible only to another loader need the second
        // constructor.
        this(MessageMarshallerUnmarshallerFactory.class.getClassLoader(),
            packages);
    }

    /**
     * Create unmarshaller for {@link Message}s of packages
     *
     * @param classLoader
     *     {@link ClassLoader} to find jaxb classes
     *
     * @param packages
     *     List of packages containing the jaxb classes
     *
     * @throws JAXBException
     */
    public MessageMarshallerUnmarshallerFactory(ClassLoader classLoader,
        String... packages)
        throws JAXBException
    {
        // Context paths are colon-separated, so packages "de.lorvarel.messaging" and "x.y" give
        // "de.lorvarel.messaging:x.y". Each package needs an ObjectFactory or a jaxb.index.
        String contextPath = String.join(":", packages);
        context = JAXBContext.newInstance(contextPath, classLoader);
    }

    /**
     * Return a {@link MessageMarshaller} that marshals the passed {@link
     * Message}
     *
     * @param message
     *     Input {@link Message} to be marshalled
     *
     * @return {@link MessageMarshaller} with xml and attachments already
     *     filled
     *
     * @throws JAXBException
     */
    public MessageMarshaller getMessageMarshaller(Message message)
        throws JAXBException
    {
        // The returned marshaller already holds the XML and the attachments of message.
        MessageMarshaller marshaller = getMessageMarshaller();
        marshaller.marshal(message);
        return marshaller;
    }

    /**
     * Returns an {@link MessageMarshaller}.
     *
     * @return a {@link MessageMarshaller}
     *
     * @throws JAXBException
     */
    MessageMarshaller getMessageMarshaller()
        throws JAXBException
    {
        return newMessageMarshaller();
    }

    /**
     * Create a {@link MessageMarshaller}.
     *
     * @throws JAXBException
     */
    MessageMarshaller newMessageMarshaller()
        throws JAXBException
    {
        // Each call yields a fresh instance with its own attachment list.
        return new MessageMarshaller(context);
    }

    /**
     * Returns an {@link MessageUnmarshaller} that has unmarshalled the
     * passed xml.
     *
     * @param xml
     *     String of the message
     *
     * @param attachments
     *     A map of attachments
     *
     * @return a {@link MessageUnmarshaller}
     */
    public MessageUnmarshaller getMessageUnmarshaller(String xml,
        Map<String, Attachment> attachments)
        throws JAXBException
    {
        MessageUnmarshaller unmarshaller = getMessageUnmarshaller();
        // MessageProcessor passes null attachments for messages that have none.
        unmarshaller.unmarshal(xml, attachments);
        return unmarshaller;
    }

    /**
     * Returns an {@link MessageUnmarshaller}.
     *
     * @return a {@link MessageUnmarshaller}
     */
    MessageUnmarshaller getMessageUnmarshaller()
        throws JAXBException
    {
        return newMessageUnmarshaller();
    }

    /**
     * Creates a {@link MessageUnmarshaller}.
     *
     * @throws JAXBException
     */
    MessageUnmarshaller newMessageUnmarshaller()
        throws JAXBException
    {
        return new MessageUnmarshaller(context);
    }

}
