/*
 * Wraps a User and a UserGroup as two request arguments in one root element. The propOrder fixes
 * the order as arg0 and then arg1.
 */
package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.datatypes.User;
import de.lorvarel.names.datatypes.UserGroup;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "updateUserGroupObject", namespace = "http://webservice.names.lorvarel.de/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "updateUserGroupObject", namespace = "http://webservice.names.lorvarel.de/", propOrder = {
        "arg0",
        "arg1"
})
public class UpdateUserGroupObject {

    // Unqualified child element. Because it is not nillable, a null User is simply dropped.
    @XmlElement(name = "arg0", namespace = "")
    private User arg0;

    // Bound the same way as arg0. Its nested elements follow the UserGroup mapping.
    @XmlElement(name = "arg1", namespace = "")
    private UserGroup arg1;

    public User getArg0() {
        return arg0;
    }

    public void setArg0(User arg0) {
        this.arg0 = arg0;
    }

    public UserGroup getArg1() {
        return arg1;
    }

    public void setArg1(UserGroup arg1) {
        this.arg1 = arg1;
    }

}
