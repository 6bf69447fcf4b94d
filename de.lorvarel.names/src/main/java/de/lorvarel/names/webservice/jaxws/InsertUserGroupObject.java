/*
 * JAXB-bound request wrapper for insertUserGroupObject that sends a User in arg0 and a UserGroup
 * in arg1, marshalled in that order as fixed by propOrder. Field access binds the private fields
 * directly, leaving the accessors to Java callers.
 */
package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.datatypes.User;
import de.lorvarel.names.datatypes.UserGroup;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "insertUserGroupObject", namespace = "http://webservice.names.lorvarel.de/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "insertUserGroupObject", namespace = "http://webservice.names.lorvarel.de/", propOrder = { "arg0", "arg1" })
public class InsertUserGroupObject {

    @XmlElement(name = "arg0", namespace = "")
    private User arg0;
    // This element is not nillable, so a null UserGroup produces no arg1 element at all.
    @XmlElement(name = "arg1", namespace = "")
    private UserGroup arg1;

    public User getArg0() {
        return this.arg0;
    }

    public void setArg0(User newArg0) {
        this.arg0 = newArg0;
    }

    public UserGroup getArg1() {
        return this.arg1;
    }

    public void setArg1(UserGroup newArg1) {
        this.arg1 = newArg1;
    }

}
