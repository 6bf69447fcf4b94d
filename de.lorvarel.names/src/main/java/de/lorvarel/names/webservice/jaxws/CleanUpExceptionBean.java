/*
 * Holds the message text for the `CleanUpException` XML element, so the JAX-WS runtime can carry
 * that message as XML.
 */
package de.lorvarel.names.webservice.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CleanUpException", namespace = "http://webservice.names.lorvarel.de/")
@XmlRootElement(name = "CleanUpException", namespace = "http://webservice.names.lorvarel.de/")
public class CleanUpExceptionBean {

    private String message;

    /**
     * 
     * @return
     *     returns String
     */
    public String getMessage() {
        return this.message;
    }

    /**
     * 
     * @param message
     *     the value for the message property
     */
    public void setMessage(String message) {
        this.message = message;
    }

}
