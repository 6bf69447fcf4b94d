/*
 * JAXB binding for the addRoleToGroup request: a User followed by two long arguments, marshalled
 * in propOrder sequence.
 */
package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "addRoleToGroup", propOrder = {
    "arg0",
    "arg1",
    "arg2"
})
public class AddRoleToGroup {

    protected User arg0;
    // Both longs default to 0 and are always marshalled; only arg0, an object reference, is absent
    // when null.
    protected long arg1;
    protected long arg2;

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

    public long getArg2() {
        return arg2;
    }

    public void setArg2(long value) {
        this.arg2 = value;
    }

}
