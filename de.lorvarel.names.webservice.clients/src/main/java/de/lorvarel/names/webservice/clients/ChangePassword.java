/*
 * JAXB binding for the changePassword request, sending a User, a long and two strings in arg0 to
 * arg3 order.
 */
package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "changePassword", propOrder = {
    "arg0",
    "arg1",
    "arg2",
    "arg3"
})
public class ChangePassword {

    protected User arg0;
    protected long arg1;
    // arg2 and arg3 are plain strings written as element text, so only their position in
    // propOrder, not their names, tells the two apart in the message.
    protected String arg2;
    protected String arg3;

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

    public String getArg2() {
        return arg2;
    }

    public void setArg2(String value) {
        this.arg2 = value;
    }

    public String getArg3() {
        return arg3;
    }

    public void setArg3(String value) {
        this.arg3 = value;
    }

}
