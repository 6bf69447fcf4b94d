/*
 * Carries the `SSLContextInformation` result of the addTrustedCertToSSLContext operation inside
 * its namespaced response element, for JAX-WS to marshal on the server and unmarshal on the
 * client.
 */
package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.crypto.ssl.SSLContextInformation;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "addTrustedCertToSSLContextResponse", namespace = "http://webservice.names.lorvarel.de/")
@XmlRootElement(name = "addTrustedCertToSSLContextResponse", namespace = "http://webservice.names.lorvarel.de/")
public class AddTrustedCertToSSLContextResponse {

    /**
     * The `return` element is unqualified (empty namespace) while its wrapper is qualified. Being
     * an object reference, it stays null when the element is absent, and `getReturn` then returns
     * null.
     */
    @XmlElement(name = "return", namespace = "")
    private SSLContextInformation _return;

    /**
     * 
     * @return
     *     returns SSLContextInformation
     */
    public SSLContextInformation getReturn() {
        return this._return;
    }

    /**
     * 
     * @param _return
     *     the value for the _return property
     */
    public void setReturn(SSLContextInformation _return) {
        this._return = _return;
    }

}
