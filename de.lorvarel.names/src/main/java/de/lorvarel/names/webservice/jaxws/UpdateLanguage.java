/*
 * Wraps three request arguments, a User, a long and an int, in one root element. They are written
 * in the order arg0, arg1, arg2 set by propOrder.
 */
package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.datatypes.User;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "updateLanguage", namespace = "http://webservice.names.lorvarel.de/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "updateLanguage", namespace = "http://webservice.names.lorvarel.de/", propOrder = {
        "arg0",
        "arg1",
        "arg2"
})
public class UpdateLanguage {

    // Unqualified child element. A null User is omitted when marshalled.
    @XmlElement(name = "arg0", namespace = "")
    private User arg0;

    // Primitive long, so an absent element reads back as 0.
    @XmlElement(name = "arg1", namespace = "")
    private long arg1;

    // Primitive int, which also defaults to 0 when the element is absent.
    @XmlElement(name = "arg2", namespace = "")
    private int arg2;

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

    public int getArg2() {
        return arg2;
    }

    public void setArg2(int arg2) {
        this.arg2 = arg2;
    }

}
