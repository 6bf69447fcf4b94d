/*
 * Binds the getMOHResponse root element to one Moh value held in an unqualified child element
 * named return.
 */
package de.lorvarel.names.webservice.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getMOHResponse", namespace = "http://webservice.names.lorvarel.de/")
@XmlRootElement(name = "getMOHResponse", namespace = "http://webservice.names.lorvarel.de/")
public class GetMOHResponse {

    /**
     * This is a single object rather than a list, so at most one return element is written. A null
     * result leaves the element out.
     */
    @XmlElement(name = "return", namespace = "")
    private de.lorvarel.names.datatypes.Moh result;

    public de.lorvarel.names.datatypes.Moh getReturn() {
        return this.result;
    }

    public void setReturn(de.lorvarel.names.datatypes.Moh newReturn)  {
        this.result = newReturn;
    }

}
