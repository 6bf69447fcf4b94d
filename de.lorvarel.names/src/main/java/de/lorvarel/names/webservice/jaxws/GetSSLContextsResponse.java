/*
 * Wraps the list of SSLContextInformation results in a getSSLContextsResponse element, and JAXB
 * reads and writes the field directly.
 */
package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.crypto.ssl.SSLContextInformation;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getSSLContextsResponse", namespace = "http://webservice.names.lorvarel.de/")
@XmlRootElement(name = "getSSLContextsResponse", namespace = "http://webservice.names.lorvarel.de/")
public class GetSSLContextsResponse {

    /**
     * Each entry is written as a separate unqualified return element in list order, so a list of
     * three gives three sibling return elements.
     */
    @XmlElement(name = "return", namespace = "")
    private List<SSLContextInformation> _return;

    public List<SSLContextInformation> getReturn() {
        return _return;
    }

    /**
     * Keeps the passed list by reference.
     */
    public void setReturn(List<SSLContextInformation> _return) {
        this._return = _return;
    }

}
