/*
 * Checked exception that wraps an XMLExportException fault bean, so a caller can catch the service
 * fault and read its detail through getFaultInfo.
 */
package de.lorvarel.names.webservice.clients;

import javax.xml.ws.WebFault;

/**
 * The name and namespace bind this class to the fault element of that name in the service
 * namespace.
 */
@WebFault(name = "XMLExportException", targetNamespace = "http://webservice.names.lorvarel.de/")
public class XMLExportException_Exception
    extends java.lang.Exception
{

    /**
     * Java type that goes as soapenv:Fault detail element.
     * 
     */
    private XMLExportException faultInfo;

    public XMLExportException_Exception(String message, XMLExportException faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    /**
     * Keeps the cause for the stack trace; faultInfo is stored as given, null included.
     */
    public XMLExportException_Exception(String message, XMLExportException faultInfo, java.lang.Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    /**
     * 
     * @return
     *     returns fault bean: de.lorvarel.names.webservice.clients.XMLExportException
     */
    public XMLExportException getFaultInfo() {
        return faultInfo;
    }

}
