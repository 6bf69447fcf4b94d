/*
 * JAXB request wrapper for removeUserRightFromRole, holding a User, a long and a UserRightEnum.
 * They are written as unqualified children arg0, arg1 and arg2, in that propOrder sequence, under
 * a root in the service namespace. Unlike RemoveRightFromRole, the third argument is an enum, not
 * an int.
 */
package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.access.UserRightEnum;
import de.lorvarel.names.datatypes.User;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "removeUserRightFromRole", namespace = "http://webservice.names.lorvarel.de/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "removeUserRightFromRole", namespace = "http://webservice.names.lorvarel.de/", propOrder = {
    "arg0",
    "arg1",
    "arg2"
})
public class RemoveUserRightFromRole {

    @XmlElement(name = "arg0", namespace = "")
    private User arg0;
    @XmlElement(name = "arg1", namespace = "")
    private long arg1;
    // JAXB turns the UserRightEnum constant into text and back, and a null value is omitted from
    // marshalled XML.
    @XmlElement(name = "arg2", namespace = "")
    private UserRightEnum arg2;

    public User getArg0() {
        return this.arg0;
    }

    public void setArg0(User arg0) {
        this.arg0 = arg0;
    }

    public long getArg1() {
        return this.arg1;
    }

    public void setArg1(long arg1) {
        this.arg1 = arg1;
    }

    public UserRightEnum getArg2() {
        return this.arg2;
    }

    public void setArg2(UserRightEnum arg2) {
        this.arg2 = arg2;
    }

}
