/*
 * Carries three ordered request arguments under one root element: a User, a long and a byte array.
 * JAXB binds the fields directly and writes them as arg0, arg1, arg2.
 */
package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.datatypes.User;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "updateRSAKey", namespace = "http://webservice.names.lorvarel.de/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "updateRSAKey", namespace = "http://webservice.names.lorvarel.de/", propOrder = {
        "arg0",
        "arg1",
        "arg2"
})
public class UpdateRSAKey {

    // Unqualified, non-nillable child element. A null User is dropped on marshal.
    @XmlElement(name = "arg0", namespace = "")
    private User arg0;

    // Primitive long. An absent element leaves it at 0.
    @XmlElement(name = "arg1", namespace = "")
    private long arg1;

    // Sent as base64 text. Because it is nillable, a null array shows up as an xsi:nil element
    // rather than disappearing.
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

    // Returns the stored array without copying it, so outside changes to that array affect this
    // object.
    public byte[] getArg2() {
        return arg2;
    }

    public void setArg2(byte[] arg2) {
        this.arg2 = arg2;
    }

}
