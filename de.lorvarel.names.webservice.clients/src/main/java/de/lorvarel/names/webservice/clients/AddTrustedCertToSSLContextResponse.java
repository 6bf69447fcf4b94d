/*
 * JAXB binding for the addTrustedCertToSSLContextResponse element, returning one
 * SslContextInformation just as addKeypairToSSLContextResponse does.
 */
package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "addTrustedCertToSSLContextResponse", propOrder = {
    "_return"
})
public class AddTrustedCertToSSLContextResponse {

    // Java forbids a field called return, so the field is named _return and @XmlElement maps it
    // back to the XML name.
    @XmlElement(name = "return")
    protected SslContextInformation _return;

    public SslContextInformation getReturn() {
        return _return;
    }

    public void setReturn(SslContextInformation value) {
        this._return = value;
    }

}
