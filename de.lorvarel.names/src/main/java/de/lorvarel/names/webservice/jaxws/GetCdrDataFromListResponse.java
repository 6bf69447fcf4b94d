/*
 * Carries the byte array answer to getCdrDataFromList as a single return element whose content
 * JAXB encodes in base64.
 */
package de.lorvarel.names.webservice.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCdrDataFromListResponse", namespace = "http://webservice.names.lorvarel.de/")
@XmlRootElement(name = "getCdrDataFromListResponse", namespace = "http://webservice.names.lorvarel.de/")
public class GetCdrDataFromListResponse {

    /**
     * Because nillable is true, a null array still emits the return element with xsi:nil, while an
     * empty array emits an empty base64 string.
     */
    @XmlElement(name = "return", namespace = "", nillable = true)
    private byte[] _return;

    /**
     * 
     * @return
     *     returns byte[]
     */
    public byte[] getReturn() {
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
