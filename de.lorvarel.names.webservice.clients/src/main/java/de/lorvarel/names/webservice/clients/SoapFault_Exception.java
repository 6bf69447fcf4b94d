package de.lorvarel.names.webservice.clients;

import javax.xml.ws.WebFault;

/**
 * Maps SOAP faults whose detail is a SoapFault element in this namespace to this exception, with
 * the detail kept as faultInfo.
 */
@WebFault(name = "SoapFault", targetNamespace = "http://webservice.names.lorvarel.de/")
public class SoapFault_Exception
    extends java.lang.Exception
{

    /**
     * Java type that goes as soapenv:Fault detail element.
     * 
     */
    private SoapFault faultInfo;

    /**
     * 
     * @param message
     * @param faultInfo
     */
    public SoapFault_Exception(String message, SoapFault faultInfo) {
        super(message);
        // faultInfo is not checked and may be null.
        this.faultInfo = faultInfo;
    }

    /**
     * 
     * @param message
     * @param faultInfo
     * @param cause
     */
    public SoapFault_Exception(String message, SoapFault faultInfo, java.lang.Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    /**
     * 
     * @return
     *     returns fault bean: de.lorvarel.names.webservice.clients.SoapFault
     */
    public SoapFault getFaultInfo() {
        return faultInfo;
    }

}
