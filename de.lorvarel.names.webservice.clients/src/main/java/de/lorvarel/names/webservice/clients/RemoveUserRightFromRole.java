package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access binds arg0 to arg2 by field name, in propOrder order. Keep field names and
 * propOrder in step when editing.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "removeUserRightFromRole", propOrder = {
    "arg0",
    "arg1",
    "arg2"
})
public class RemoveUserRightFromRole {

    protected User arg0;
    protected long arg1;
    // Unlike the longs above, arg2 is an object. If it is left null, JAXB leaves the element out
    // rather than sending a default.
    protected UserRightEnum arg2;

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
     * @return possible object is {@link UserRightEnum }
     * 
     */
    public UserRightEnum getArg2() {
        return arg2;
    }

    /**
     * Legt den Wert der arg2-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is {@link UserRightEnum }
     * 
     */
    public void setArg2(UserRightEnum value) {
        this.arg2 = value;
    }

}
