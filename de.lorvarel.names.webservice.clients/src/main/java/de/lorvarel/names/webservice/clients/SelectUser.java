package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper of selectUser: the user, then the two strings in propOrder.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "selectUser", propOrder = {
    "arg0",
    "arg1",
    "arg2"
})
public class SelectUser {

    protected User arg0;
    protected String arg1;
    protected String arg2;

    public User getArg0() {
        return arg0;
    }

    public void setArg0(User value) {
        this.arg0 = value;
    }

    public String getArg1() {
        return arg1;
    }

    public void setArg1(String value) {
        this.arg1 = value;
    }

    public String getArg2() {
        return arg2;
    }

    public void setArg2(String value) {
        this.arg2 = value;
    }

}
