/*
 * Fault detail bean for the XML type CleanUpException, holding only a message string;
 * CleanUpException_Exception carries it as its faultInfo.
 */
package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CleanUpException", propOrder = {
    "message"
})
public class CleanUpException {

    protected String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String value) {
        this.message = value;
    }

}
