/*
 * JAXB request wrapper for removeRightFromRole with three unqualified children: a User, a long and
 * an int. propOrder pins them to arg0, arg1, arg2 in the XML, so a schema-valid request must send
 * them in that order.
 */
package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.datatypes.User;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "removeRightFromRole", namespace = "http://webservice.names.lorvarel.de/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "removeRightFromRole", namespace = "http://webservice.names.lorvarel.de/", propOrder = {
    "arg0",
    "arg1",
    "arg2"
})
public class RemoveRightFromRole {

    @XmlElement(name = "arg0", namespace = "")
    private User arg0;
    // Both arg1 and arg2 are primitives, so missing elements unmarshal as 0 instead of null.
    @XmlElement(name = "arg1", namespace = "")
    private long arg1;
    @XmlElement(name = "arg2", namespace = "")
    private int arg2;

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

    public int getArg2() {
        return this.arg2;
    }

    public void setArg2(int arg2) {
        this.arg2 = arg2;
    }

}
