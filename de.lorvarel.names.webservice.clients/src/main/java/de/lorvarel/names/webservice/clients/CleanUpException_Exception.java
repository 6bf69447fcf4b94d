/*
 * Checked exception that JAX-WS raises for a CleanUpException fault, matched by the @WebFault name
 * and namespace. The parsed fault bean is kept apart from the exception message and is returned by
 * getFaultInfo.
 */
package de.lorvarel.names.webservice.clients;

import javax.xml.ws.WebFault;

@WebFault(name = "CleanUpException", targetNamespace = "http://webservice.names.lorvarel.de/")
public class CleanUpException_Exception
    extends java.lang.Exception
{

    private CleanUpException faultInfo;

    public CleanUpException_Exception(String message, CleanUpException faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public CleanUpException_Exception(String message, CleanUpException faultInfo, java.lang.Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    public CleanUpException getFaultInfo() {
        return faultInfo;
    }

}
