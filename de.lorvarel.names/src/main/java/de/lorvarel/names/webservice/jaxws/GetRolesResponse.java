/*
 * Wraps the RoleObject list sent back in a getRolesResponse element, and JAXB reads and writes the
 * field rather than the accessors.
 */
package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.datatypes.RoleObject;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getRolesResponse", namespace = "http://webservice.names.lorvarel.de/")
@XmlRootElement(name = "getRolesResponse", namespace = "http://webservice.names.lorvarel.de/")
public class GetRolesResponse {

    /**
     * The field is named _return because return is a Java keyword, and the XML name comes from
     * this annotation, not from the field.
     */
    @XmlElement(name = "return", namespace = "")
    private List<RoleObject> _return;

    /**
     * Returns the stored list itself, which stays null until setReturn is called or unmarshalling
     * fills the field.
     */
    public List<RoleObject> getReturn() {
        return _return;
    }

    public void setReturn(List<RoleObject> _return) {
        this._return = _return;
    }

}
