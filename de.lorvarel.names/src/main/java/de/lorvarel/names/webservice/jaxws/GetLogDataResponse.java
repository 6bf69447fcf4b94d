/*
 * Binds the getLogDataResponse root element to one child named return that holds raw bytes.
 */
package de.lorvarel.names.webservice.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getLogDataResponse", namespace = "http://webservice.names.lorvarel.de/")
@XmlRootElement(name = "getLogDataResponse", namespace = "http://webservice.names.lorvarel.de/")
public class GetLogDataResponse {

    /**
     * byte[] is written as base64Binary text. nillable makes a null array appear as a return
     * element marked xsi:nil instead of being left out.
     */
    @XmlElement(name = "return", namespace = "", nillable = true)
    private byte[] result;

    public byte[] getReturn() {
        return this.result;
    }

    public void setReturn(byte[] newReturn)  {
        this.result = newReturn;
    }

}
