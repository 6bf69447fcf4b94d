package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Fields are bound directly, not the accessors, so propOrder must list the field names exactly.
 * Renaming a field renames its XML element. propOrder fixes the order: arg0, arg1, arg2.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "removeRightFromRole", propOrder = {
    "arg0",
    "arg1",
    "arg2"
})
public class RemoveRightFromRole {

    protected User arg0;
    protected long arg1;
    // arg2 is an int, not a long like arg1. As primitives, an unset field marshals as 0, and a
    // missing element unmarshals as 0.
    protected int arg2;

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
    public int getArg2() {
        return arg2;
    }

    /**
     * Legt den Wert der arg2-Eigenschaft fest.
     * 
     */
    public void setArg2(int value) {
        this.arg2 = value;
    }

}
