/*
 * Carries three ordered request arguments under one root element: a User, a long and a byte array.
 * JAXB binds the fields directly, and propOrder writes the children as arg0, arg1, arg2.
 */
package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.datatypes.User;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "updateCAValue", namespace = "http://webservice.names.lorvarel.de/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "updateCAValue", namespace = "http://webservice.names.lorvarel.de/", propOrder = {
        "arg0",
        "arg1",
        "arg2"
})
public class UpdateCAValue {

    // Unqualified child element. Because it is not nillable, a null User is left out when
    // marshalled.
    @XmlElement(name = "arg0", namespace = "")
    private User arg0;

    // Primitive long, so an absent arg1 element reads back as 0.
    @XmlElement(name = "arg1", namespace = "")
    private long arg1;

    // The byte array is sent as base64 text. With nillable set, a null array is written as an
    // xsi:nil element instead of being dropped.
    @XmlElement(name = "arg2", namespace = "", nillable = true)
    private byte[] arg2;

    public User getArg0() {
        return arg0;
    }

    public void setArg0(User arg0) {
        this.arg0 = arg0;
    }

    public long getArg1() {
        return arg1;
    }

    public void setArg1(long arg1) {
        this.arg1 = arg1;
    }

    // Returns the stored array itself, so a caller's changes to it are visible here.
    public byte[] getArg2() {
        return arg2;
    }

    public void setArg2(byte[] arg2) {
        this.arg2 = arg2;
    }

}
