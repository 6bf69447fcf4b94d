/*
 * Wraps the List of CA objects returned for getCAs, and JAXB writes each entry as a separate
 * unqualified return element.
 */
package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.datatypes.CA;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCAsResponse", namespace = "http://webservice.names.lorvarel.de/")
@XmlRootElement(name = "getCAsResponse", namespace = "http://webservice.names.lorvarel.de/")
public class GetCAsResponse {

    /**
     * No wrapper element groups the entries, so a null or empty list leaves the response with no
     * children.
     */
    @XmlElement(name = "return", namespace = "")
    private List<CA> _return;

    /**
     * 
     * @return
     *     returns List<CA>
     */
    public List<CA> getReturn() {
        // Returns the same list instance that the field holds.
        return this._return;
    }

    /**
     * 
     * @param _return
     *     the value for the _return property
     */
    public void setReturn(List<CA> _return) {
        this._return = _return;
    }

}
