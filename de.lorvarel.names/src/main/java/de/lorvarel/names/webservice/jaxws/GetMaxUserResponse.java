/*
 * Binds the getMaxUserResponse root element to one int held in a child element named return.
 */
package de.lorvarel.names.webservice.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getMaxUserResponse", namespace = "http://webservice.names.lorvarel.de/")
@XmlRootElement(name = "getMaxUserResponse", namespace = "http://webservice.names.lorvarel.de/")
public class GetMaxUserResponse {

    /**
     * An int cannot be null, so the element is always written. When reading, a missing element
     * leaves 0.
     */
    @XmlElement(name = "return", namespace = "")
    private int result;

    public int getReturn() {
        return this.result;
    }

    public void setReturn(int newReturn)  {
        this.result = newReturn;
    }

}
