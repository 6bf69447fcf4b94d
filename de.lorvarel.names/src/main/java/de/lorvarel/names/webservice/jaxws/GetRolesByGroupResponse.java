/*
 * Holds the payload of the getRolesByGroupResponse XML element, a list of RoleObject values that
 * JAXB writes and reads through the annotated field, while Java callers use the getter and setter.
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
@XmlType(name = "getRolesByGroupResponse", namespace = "http://webservice.names.lorvarel.de/")
@XmlRootElement(name = "getRolesByGroupResponse", namespace = "http://webservice.names.lorvarel.de/")
public class GetRolesByGroupResponse {

    /**
     * Each list entry becomes its own unqualified return element with no wrapper element, and a
     * null list writes none.
     */
    @XmlElement(name = "return", namespace = "")
    private List<RoleObject> _return;

    public List<RoleObject> getReturn() {
        return _return;
    }

    public void setReturn(List<RoleObject> _return) {
        this._return = _return;
    }

}
