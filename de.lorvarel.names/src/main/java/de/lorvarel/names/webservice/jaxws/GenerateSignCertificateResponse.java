/*
 * Wraps the byte array returned by GenerateSignCertificate in a return element, whose content JAXB
 * encodes as base64 text.
 */
package de.lorvarel.names.webservice.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GenerateSignCertificateResponse", namespace = "http://webservice.names.lorvarel.de/")
@XmlRootElement(name = "GenerateSignCertificateResponse", namespace = "http://webservice.names.lorvarel.de/")
public class GenerateSignCertificateResponse {

    /**
     * Because nillable is set, a null array is written as a return element marked xsi:nil rather
     * than being left out.
     */
    @XmlElement(name = "return", namespace = "", nillable = true)
    private byte[] _return;

    /**
     * 
     * @return
     *     returns byte[]
     */
    public byte[] getReturn() {
        // Hands back the stored array, not a copy, so edits by the caller change this response.
        return this._return;
    }

    /**
     * 
     * @param _return
     *     the value for the _return property
     */
    public void setReturn(byte[] _return) {
        this._return = _return;
    }

}
