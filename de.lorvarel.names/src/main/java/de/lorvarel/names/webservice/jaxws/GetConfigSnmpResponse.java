/*
 * Holds the list of ConfigSnmp entries answered by getConfigSnmp, one return element per entry,
 * with JAXB binding through the field.
 */
package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.datatypes.ConfigSnmp;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getConfigSnmpResponse", namespace = "http://webservice.names.lorvarel.de/")
@XmlRootElement(name = "getConfigSnmpResponse", namespace = "http://webservice.names.lorvarel.de/")
public class GetConfigSnmpResponse {

    /**
     * Entries are marshalled in list order, and a null or empty list yields no return elements at
     * all.
     */
    @XmlElement(name = "return", namespace = "")
    private List<ConfigSnmp> _return;

    /**
     * 
     * @return
     *     returns List<ConfigSnmp>
     */
    public List<ConfigSnmp> getReturn() {
        return this._return;
    }

    /**
     * 
     * @param _return
     *     the value for the _return property
     */
    public void setReturn(List<ConfigSnmp> _return) {
        // Stores the caller's list as it is, so later edits to that list show up in this response.
        this._return = _return;
    }

}
