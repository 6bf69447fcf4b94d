package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deleteEntryFromSSLContextResponse", propOrder = {
        "_return"
})
public class DeleteEntryFromSSLContextResponse {

    // The XML element is named "return", which cannot be a Java identifier, hence the _return
    // field. An absent element leaves it null, so callers must check before use.
    @XmlElement(name = "return")
    protected SslContextInformation _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link SslContextInformation }
     *     
     */
    public SslContextInformation getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link SslContextInformation }
     *     
     */
    public void setReturn(SslContextInformation value) {
        this._return = value;
    }

}
