package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Fields are bound by name in propOrder order. The is-prefixed getter does not affect binding,
 * since access is by field.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "setUserActive", propOrder = {
    "arg0",
    "arg1",
    "arg2"
})
public class SetUserActive {

    protected User arg0;
    // arg1 is a primitive long. If never set it is sent as 0.
    protected long arg1;
    // arg2 is a primitive boolean. An unset value is sent as false, and a missing element also
    // reads back as false.
    protected boolean arg2;

    /**
     * Ruft den Wert der arg0-Eigenschaft ab.
     * 
     * @return possible object is {@link User }
     * 
     */
    public User getArg0() {
        return arg0;
    }

    /**
     * Legt den Wert der arg0-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is {@link User }
     * 
     */
    public void setArg0(User value) {
        this.arg0 = value;
    }

    /**
     * Ruft den Wert der arg1-Eigenschaft ab.
     * 
     */
    public long getArg1() {
        return arg1;
    }

    /**
     * Legt den Wert der arg1-Eigenschaft fest.
     * 
     */
    public void setArg1(long value) {
        this.arg1 = value;
    }

    /**
     * Ruft den Wert der arg2-Eigenschaft ab.
     * 
     */
    public boolean isArg2() {
        return arg2;
    }

    /**
     * Legt den Wert der arg2-Eigenschaft fest.
     * 
     */
    public void setArg2(boolean value) {
        this.arg2 = value;
    }

}
