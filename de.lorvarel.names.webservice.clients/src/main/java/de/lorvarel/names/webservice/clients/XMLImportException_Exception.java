/*
 * Checked exception carrying an XMLImportException fault bean, which getFaultInfo returns to code
 * that catches the service fault.
 */
package de.lorvarel.names.webservice.clients;

import javax.xml.ws.WebFault;

/**
 * Matches the fault element named XMLImportException in the service namespace, which lets it be
 * told apart from the export fault.
 */
@WebFault(name = "XMLImportException", targetNamespace = "http://webservice.names.lorvarel.de/")
public class XMLImportException_Exception
    extends java.lang.Exception
{

    /**
     * Java type that goes as soapenv:Fault detail element.
     * 
     */
    private XMLImportException faultInfo;

    public XMLImportException_Exception(String message, XMLImportException faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    /**
     * Adds a cause; both constructors store faultInfo unchanged.
     */
    public XMLImportException_Exception(String message, XMLImportException faultInfo, java.lang.Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    /**
     * 
     * @return
     *     returns fault bean: de.lorvarel.names.webservice.clients.XMLImportException
     */
    public XMLImportException getFaultInfo() {
        return faultInfo;
    }

}
