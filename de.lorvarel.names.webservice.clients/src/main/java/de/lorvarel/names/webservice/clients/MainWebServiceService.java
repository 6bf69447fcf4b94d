/*
 * JAX-WS client entry point for the MainWebServiceService SOAP service. It parses its built-in
 * WSDL location once, at class load. Constructors either use that location or take one from the
 * caller. The getMainWebServicePort methods then return a WebServiceIf proxy for the
 * MainWebServicePort endpoint. If the built-in URL is malformed, class loading still succeeds; the
 * error surfaces only when a constructor without a URL argument runs.
 */
package de.lorvarel.names.webservice.clients;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "MainWebServiceService", targetNamespace = "http://webservice.names.lorvarel.de/", wsdlLocation = "file:/C:/Users/jdoe/names/branches/3.0/target/checkout/soapclient/target/wsdl/service-3.0.1-main.wsdl")
public class MainWebServiceService
    extends Service
{

    private final static URL MAINWEBSERVICESERVICE_WSDL_LOCATION;
    private final static WebServiceException MAINWEBSERVICESERVICE_EXCEPTION;
    private final static QName MAINWEBSERVICESERVICE_QNAME = new QName("http://webservice.names.lorvarel.de/", "MainWebServiceService");

    static {
        URL url = null;
        WebServiceException e = null;
        // A parse failure is caught rather than thrown, so a bad built-in URL cannot break class
        // initialization.
        try {
            url = new URL("file:/C:/Users/jdoe/names/branches/3.0/target/checkout/soapclient/target/wsdl/service-3.0.1-main.wsdl");
        } catch (MalformedURLException ex) {
            e = new WebServiceException(ex);
        }
        // After this block exactly one of the two fields is non-null: the parsed URL on success,
        // or the wrapped exception on failure.
        MAINWEBSERVICESERVICE_WSDL_LOCATION = url;
        MAINWEBSERVICESERVICE_EXCEPTION = e;
    }

    /**
     * Goes through __getWsdlLocation, so it throws the stored WebServiceException when the
     * built-in URL failed to parse.
     */
    public MainWebServiceService() {
        super(__getWsdlLocation(), MAINWEBSERVICESERVICE_QNAME);
    }

    public MainWebServiceService(WebServiceFeature... features) {
        super(__getWsdlLocation(), MAINWEBSERVICESERVICE_QNAME, features);
    }

    /**
     * Uses the caller's WSDL URL and never consults the stored location or its error.
     */
    public MainWebServiceService(URL wsdlLocation) {
        super(wsdlLocation, MAINWEBSERVICESERVICE_QNAME);
    }

    public MainWebServiceService(URL wsdlLocation, WebServiceFeature... features) {
        super(wsdlLocation, MAINWEBSERVICESERVICE_QNAME, features);
    }

    public MainWebServiceService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public MainWebServiceService(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
        super(wsdlLocation, serviceName, features);
    }

    /**
     * 
     * @return
     *     returns WebServiceIf
     */
    @WebEndpoint(name = "MainWebServicePort")
    public WebServiceIf getMainWebServicePort() {
        // The port QName must name a port in the loaded WSDL for getPort to build the proxy.
        return super.getPort(new QName("http://webservice.names.lorvarel.de/", "MainWebServicePort"), WebServiceIf.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns WebServiceIf
     */
    @WebEndpoint(name = "MainWebServicePort")
    public WebServiceIf getMainWebServicePort(WebServiceFeature... features) {
        return super.getPort(new QName("http://webservice.names.lorvarel.de/", "MainWebServicePort"), WebServiceIf.class, features);
    }

    private static URL __getWsdlLocation() {
        // Rethrows the same stored exception instance on every call, not a fresh one.
        if (MAINWEBSERVICESERVICE_EXCEPTION!= null) {
            throw MAINWEBSERVICESERVICE_EXCEPTION;
        }
        return MAINWEBSERVICESERVICE_WSDL_LOCATION;
    }

}
