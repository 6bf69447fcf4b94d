/*
 * Binds the setMaxUser XML element through JAXB field access. It holds a User and an int, and
 * propOrder writes arg0 before arg1, both unqualified.
 */
package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.datatypes.User;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "setMaxUser", namespace = "http://webservice.names.lorvarel.de/", propOrder = {
    "arg0",
    "arg1"
})
@XmlRootElement(name = "setMaxUser", namespace = "http://webservice.names.lorvarel.de/")
public class SetMaxUser {

    // Filled by JAXB directly, not via setArg0; stays null if the arg0 element is missing.
    @XmlElement(name = "arg0", namespace = "")
    private User arg0;
    // A primitive int, so a missing arg1 is read as 0; this class places no limits on the value.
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
