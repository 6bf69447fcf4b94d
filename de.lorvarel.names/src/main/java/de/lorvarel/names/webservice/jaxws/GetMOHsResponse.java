/*
 * Binds the getMOHsResponse root element to a list of Moh values, each serialized as a separate
 * return child element.
 */
package de.lorvarel.names.webservice.jaxws;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getMOHsResponse", namespace = "http://webservice.names.lorvarel.de/")
@XmlRootElement(name = "getMOHsResponse", namespace = "http://webservice.names.lorvarel.de/")
public class GetMOHsResponse {

    /**
     * Unlike the single Moh in GetMOHResponse, this List produces one return element per entry, so
     * three entries give three sibling elements.
     */
    @XmlElement(name = "return", namespace = "")
    private List<de.lorvarel.names.datatypes.Moh> result;

    public List<de.lorvarel.names.datatypes.Moh> getReturn() {
        return this.result;
    }

    public void setReturn(List<de.lorvarel.names.datatypes.Moh> newReturn)  {
        this.result = newReturn;
    }

}
