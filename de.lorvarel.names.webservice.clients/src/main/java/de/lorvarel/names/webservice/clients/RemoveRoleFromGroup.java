package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The type name must match the schema's complex type. propOrder makes arg0, arg1, arg2 appear in
 * that order, and each entry must name an existing field.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "removeRoleFromGroup", propOrder = {
    "arg0",
    "arg1",
    "arg2"
})
public class RemoveRoleFromGroup {

    protected User arg0;
    // arg1 and arg2 are primitive longs that are never null. A value never set is sent as 0, and a
    // missing element reads back as 0.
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
