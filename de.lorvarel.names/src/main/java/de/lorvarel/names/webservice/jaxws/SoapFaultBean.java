/*
 * Binds the SoapFault XML element through JAXB field access. It holds a message, a list of
 * exception names and a stack trace string, and propOrder writes them in that order. The fields
 * carry no XmlElement annotations, so each maps to an element named after the field itself.
 */
package de.lorvarel.names.webservice.jaxws;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SoapFault", namespace = "http://webservice.names.lorvarel.de/", propOrder = {
    "message",
    "originalExceptionNames",
    "stackTraceString"
})
@XmlRootElement(name = "SoapFault", namespace = "http://webservice.names.lorvarel.de/")
public class SoapFaultBean {

    // Null strings are left out of the marshalled XML instead of being written as empty elements.
    private String message;
    // Marshalled as one repeated originalExceptionNames element per entry, with no wrapper
    // element; a null list produces no elements. The setter stores the given list reference as is.
    private List<String> originalExceptionNames;
    // Carries the stack trace as a single string element, written after the exception names as
    // propOrder fixes.
    private String stackTraceString;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<String> getOriginalExceptionNames() {
        return originalExceptionNames;
    }

    public void setOriginalExceptionNames(List<String> originalExceptionNames) {
        this.originalExceptionNames = originalExceptionNames;
    }

    public String getStackTraceString() {
        return stackTraceString;
    }

    public void setStackTraceString(String stackTraceString) {
        this.stackTraceString = stackTraceString;
    }
}
