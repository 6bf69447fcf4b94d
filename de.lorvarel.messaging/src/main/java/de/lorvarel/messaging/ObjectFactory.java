package de.lorvarel.messaging;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new de.lorvarel.messaging classes.
     *
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link StatusResponse }
     */
    public StatusResponse createStatusResponse() {
        // JAXBContext.newInstance with a context path finds the bound classes through this
        // @XmlRegistry, so each type marshalled by package name needs a create method here.
        return new StatusResponse();
    }

    /**
     * Create an instance of {@link Response }
     */
    public Response createResponse() {
        return new Response();
    }

    /**
     * Create an instance of {@link Message }
     */
    public Message createMessage() {
        return new Message();
    }

    /**
     * Create an instance of {@link Status }
     */
    public Status createStatus() {
        return new Status();
    }

    /**
     * Create an instance of {@link Request }
     */
    public Request createRequest() {
        return new Request();
    }

    /**
     * Create an instance of {@link Notification }
     */
    public Notification createNotification() {
        return new Notification();
    }

}
