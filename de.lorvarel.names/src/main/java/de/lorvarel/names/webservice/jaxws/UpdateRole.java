/*
 * Wraps two request arguments, a User and a RoleObject, in one root element. JAXB writes them as
 * arg0 and then arg1.
 */
package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.datatypes.RoleObject;
import de.lorvarel.names.datatypes.User;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "updateRole", namespace = "http://webservice.names.lorvarel.de/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "updateRole", namespace = "http://webservice.names.lorvarel.de/", propOrder = {
        "arg0",
        "arg1"
})
public class UpdateRole {

    // Unqualified child element. Since it is not nillable, a null User is omitted.
    @XmlElement(name = "arg0", namespace = "")
    private User arg0;

    // Bound like arg0. Its content follows the RoleObject type's own mapping.
    @XmlElement(name = "arg1", namespace = "")
    private RoleObject arg1;

    public User getArg0() {
        return arg0;
    }

    public void setArg0(User arg0) {
        this.arg0 = arg0;
    }

    public RoleObject getArg1() {
        return arg1;
    }

    public void setArg1(RoleObject arg1) {
        this.arg1 = arg1;
    }

}
