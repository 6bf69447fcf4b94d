/*
 * Wraps the raw byte array returned by getTraceData.
 */
package de.lorvarel.names.webservice.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getTraceDataResponse", namespace = "http://webservice.names.lorvarel.de/")
@XmlRootElement(name = "getTraceDataResponse", namespace = "http://webservice.names.lorvarel.de/")
public class GetTraceDataResponse {
    /**
     * JAXB binds byte[] as base64Binary. Because the element is nillable, a null array is written
     * as an element with xsi:nil="true" and is not left out.
     */
    @XmlElement(name = "return", namespace = "", nillable = true)
    private byte[] _return;

    public byte[] getReturn(){return _return;};
    public void setReturn(byte[] _return){this._return = _return;};
}
