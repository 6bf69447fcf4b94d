/*
 * Wraps the list of RoleObject values returned inside a getRolesByUserResponse element, and JAXB
 * maps the field directly.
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
@XmlType(name = "getRolesByUserResponse", namespace = "http://webservice.names.lorvarel.de/")
@XmlRootElement(name = "getRolesByUserResponse", namespace = "http://webservice.names.lorvarel.de/")
public class GetRolesByUserResponse {

    /**
     * The empty namespace keeps each return element unqualified even though the root is in the
     * service namespace, and each list entry gets one element.
     */
    @XmlElement(name = "return", namespace = "")
    private List<RoleObject> _return;

    public List<RoleObject> getReturn() {
        return _return;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show up when the
     * object is marshalled.
     */
    public void setReturn(List<RoleObject> _return) {
        this._return = _return;
    }

}
