/*
 * Carries the `SSLContextInformation` returned by the addKeypairToSSLContext operation, so the
 * JAX-WS runtime can marshal it into the named response element and read it back.
 */
package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.crypto.ssl.SSLContextInformation;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * With FIELD access, JAXB reads and writes `_return` directly, so the getter and setter are not
 * called during marshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "addKeypairToSSLContextResponse", namespace = "http://webservice.names.lorvarel.de/")
@XmlRootElement(name = "addKeypairToSSLContextResponse", namespace = "http://webservice.names.lorvarel.de/")
public class AddKeypairToSSLContextResponse {

    /**
     * The Java field is called `_return` because `return` is a keyword, but the XML element is
     * still `return`. With an empty namespace it is written unqualified inside the namespaced
     * wrapper.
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
