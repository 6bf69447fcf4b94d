/*
 * JAXB binding for the addUserRightToRole request: a User, a long and a UserRightEnum, in that XML
 * order.
 */
package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "addUserRightToRole", propOrder = {
    "arg0",
    "arg1",
    "arg2"
})
public class AddUserRightToRole {

    protected User arg0;
    protected long arg1;
    // In addRightToRole the third argument is an int, but here arg2 is an enum reference, so it
    // can be null and is then left out of the message.
    protected UserRightEnum arg2;

    public User getArg0() {
        return arg0;
    }

    public void setArg0(User value) {
        this.arg0 = value;
    }

    public long getArg1() {
        return arg1;
    }

    public void setArg1(long value) {
        this.arg1 = value;
    }

    public UserRightEnum getArg2() {
        return arg2;
    }

    public void setArg2(UserRightEnum value) {
        this.arg2 = value;
    }

}
