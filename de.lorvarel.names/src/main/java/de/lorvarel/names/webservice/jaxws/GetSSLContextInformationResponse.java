/*
 * Wraps a single SSLContextInformation result in a getSSLContextInformationResponse element, and
 * JAXB maps the field directly.
 */
package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.crypto.ssl.SSLContextInformation;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getSSLContextInformationResponse", namespace = "http://webservice.names.lorvarel.de/")
@XmlRootElement(name = "getSSLContextInformationResponse", namespace = "http://webservice.names.lorvarel.de/")
public class GetSSLContextInformationResponse {

    /**
     * This is a single value, not a list, so at most one return element appears, and a null value
     * leaves it out.
     */
    @XmlElement(name = "return", namespace = "")
    private SSLContextInformation _return;

    public SSLContextInformation getReturn() {
        return _return;
    }

    /**
     * Replaces the held reference without making a copy.
     */
    public void setReturn(SSLContextInformation _return) {
        this._return = _return;
    }

}
