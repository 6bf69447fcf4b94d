package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Same shape as RemoveRoleFromGroup, but bound to its own type name. Renaming a field or
 * reordering propOrder changes the XML the other side expects.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "removeRoleFromUser", propOrder = {
    "arg0",
    "arg1",
    "arg2"
})
public class RemoveRoleFromUser {

    protected User arg0;
    // Primitive longs default to 0, so forgetting a setter still sends a 0 value rather than
    // leaving the element out.
    protected long arg1;
    protected long arg2;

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
    public long getArg2() {
        return arg2;
    }

    /**
     * Legt den Wert der arg2-Eigenschaft fest.
     * 
     */
    public void setArg2(long value) {
        this.arg2 = value;
    }

}
