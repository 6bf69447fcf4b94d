/*
 * JAXB binding for the addRightToRole request, sending a User, a long and an int in arg0, arg1,
 * arg2 order.
 */
package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "addRightToRole", propOrder = {
    "arg0",
    "arg1",
    "arg2"
})
public class AddRightToRole {

    protected User arg0;
    // arg1 and arg2 are primitives, so an unset value goes out as 0 instead of being omitted the
    // way a null arg0 is.
    protected long arg1;
    protected int arg2;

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

    public int getArg2() {
        return arg2;
    }

    public void setArg2(int value) {
        this.arg2 = value;
    }

}
