/*
 * JAXB binding for the addKeypairToSSLContextResponse element, holding the operation's single
 * SslContextInformation result.
 */
package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "addKeypairToSSLContextResponse", propOrder = {
    "_return"
})
public class AddKeypairToSSLContextResponse {

    // The field is named _return because return is a Java keyword, and the annotation restores the
    // XML element name return.
    @XmlElement(name = "return")
    protected SslContextInformation _return;

    public SslContextInformation getReturn() {
        return _return;
    }

    public void setReturn(SslContextInformation value) {
        this._return = value;
    }

}
