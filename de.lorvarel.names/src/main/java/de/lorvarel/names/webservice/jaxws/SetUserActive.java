package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.datatypes.User;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper with three arguments; propOrder fixes the order arg0, arg1, arg2 and must list
 * every bound field.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "setUserActive", namespace = "http://webservice.names.lorvarel.de/", propOrder = {
    "arg0",
    "arg1",
    "arg2"
})
@XmlRootElement(name = "setUserActive", namespace = "http://webservice.names.lorvarel.de/")
public class SetUserActive {

    // Children are unqualified elements with an empty namespace.
    @XmlElement(name = "arg0", namespace = "")
    private User arg0;
    // A missing arg1 reads as 0 because long is primitive.
    @XmlElement(name = "arg1", namespace = "")
    private long arg1;
    // The getter is isArg2 by bean convention, but JAXB binds the field; a missing arg2 reads as
    // false.
    @XmlElement(name = "arg2", namespace = "")
    private boolean arg2;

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
     *     returns long
     */
    public long getArg1() {
        return this.arg1;
    }

    /**
     *
     * @param arg1
     *     the value for the arg1 property
     */
    public void setArg1(long arg1) {
        this.arg1 = arg1;
    }

    /**
     *
     * @return
     *     returns boolean
     */
    public boolean isArg2() {
        return this.arg2;
    }

    /**
     *
     * @param arg2
     *     the value for the arg2 property
     */
    public void setArg2(boolean arg2) {
        this.arg2 = arg2;
    }
}
