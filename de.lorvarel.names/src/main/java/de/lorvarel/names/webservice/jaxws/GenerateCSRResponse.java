/*
 * Holds the reply of GenerateCSR: a byte array carried in an unqualified child element named
 * return under a GenerateCSRResponse root.
 */
package de.lorvarel.names.webservice.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GenerateCSRResponse", namespace = "http://webservice.names.lorvarel.de/")
@XmlRootElement(name = "GenerateCSRResponse", namespace = "http://webservice.names.lorvarel.de/")
public class GenerateCSRResponse {

    /**
     * JAXB writes byte[] as base64 text. Because of nillable, a null array appears as an element
     * marked xsi:nil instead of being dropped.
     */
    @XmlElement(name = "return", namespace = "", nillable = true)
    private byte[] _return;

    /**
     * 
     * @return
     *     returns byte[]
     */
    public byte[] getReturn() {
        // Hands back the held array itself, not a copy.
        return this._return;
    }

    /**
     * 
     * @param _return
     *     allowed object is
     *     byte[]
     */
    public void setReturn(byte[] _return) {
        this._return = _return;
    }

}
