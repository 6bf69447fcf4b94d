/*
 * Binds the setCdrStoreDays XML element through JAXB field access. It holds a User and an int, and
 * propOrder writes arg0 before arg1. Both are unqualified children.
 */
package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.datatypes.User;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "setCdrStoreDays", namespace = "http://webservice.names.lorvarel.de/", propOrder = {
    "arg0",
    "arg1"
})
@XmlRootElement(name = "setCdrStoreDays", namespace = "http://webservice.names.lorvarel.de/")
public class SetCdrStoreDays {

    // Set by JAXB directly rather than through setArg0; null when the arg0 element is missing.
    @XmlElement(name = "arg0", namespace = "")
    private User arg0;
    // A primitive int, so an absent arg1 becomes 0 and is indistinguishable from a sent 0; no
    // range check is applied here.
    @XmlElement(name = "arg1", namespace = "")
    private int arg1;

    /**
     *
     * @return
     *     returns User
     */
    public User getArg0() {
        return this.arg0;
    }

    /**
     *
     * @param arg0
     *     the value for the arg0 property
     */
    public void setArg0(User arg0) {
        this.arg0 = arg0;
    }

    /**
     *
     * @return
     *     returns int
     */
    public int getArg1() {
        return this.arg1;
    }

    /**
     *
     * @param arg1
     *     the value for the arg1 property
     */
    public void setArg1(int arg1) {
        this.arg1 = arg1;
    }
}
