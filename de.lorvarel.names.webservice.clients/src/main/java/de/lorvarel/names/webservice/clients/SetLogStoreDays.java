package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Fields are bound by name in propOrder order. Keep the field names and propOrder in step.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "setLogStoreDays", propOrder = {
    "arg0",
    "arg1"
})
public class SetLogStoreDays {

    protected User arg0;
    // arg1 is a primitive int. An unset value is sent as 0, never an absent element.
    protected int arg1;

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
    public int getArg1() {
        return arg1;
    }

    /**
     * Legt den Wert der arg1-Eigenschaft fest.
     * 
     */
    public void setArg1(int value) {
        this.arg1 = value;
    }

}
