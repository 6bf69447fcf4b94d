/*
 * Carries the `SSLContextInformation` result of the deleteEntryFromSSLContext operation inside its
 * namespaced response element, for marshalling by the JAX-WS runtime.
 */
package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.crypto.ssl.SSLContextInformation;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deleteEntryFromSSLContextResponse", namespace = "http://webservice.names.lorvarel.de/")
@XmlRootElement(name = "deleteEntryFromSSLContextResponse", namespace = "http://webservice.names.lorvarel.de/")
public class DeleteEntryFromSSLContextResponse {

    /**
     * The unqualified `return` element maps to this reference through FIELD access. When the
     * element is absent the field stays null, so `getReturn` can return null.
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
