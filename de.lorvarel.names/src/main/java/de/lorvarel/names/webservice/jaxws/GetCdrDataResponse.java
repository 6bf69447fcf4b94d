/*
 * Response wrapper for getCdrData that holds one byte array, marshalled as base64 text in a return
 * element.
 */
package de.lorvarel.names.webservice.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCdrDataResponse", namespace = "http://webservice.names.lorvarel.de/")
@XmlRootElement(name = "getCdrDataResponse", namespace = "http://webservice.names.lorvarel.de/")
public class GetCdrDataResponse {

    /**
     * nillable keeps a null result visible as an xsi:nil element instead of dropping it.
     */
    @XmlElement(name = "return", namespace = "", nillable = true)
    private byte[] _return;

    /**
     * 
     * @return
     *     returns byte[]
     */
    public byte[] getReturn() {
        // The array is returned without copying, so a caller that modifies it also changes this
        // response.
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
