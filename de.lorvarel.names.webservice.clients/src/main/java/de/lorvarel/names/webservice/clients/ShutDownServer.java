package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Fields are bound directly. propOrder writes arg0, then arg1.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "shutDownServer", propOrder = {
    "arg0",
    "arg1"
})
public class ShutDownServer {

    protected User arg0;
    // arg1 is a primitive boolean. If never set it is sent as false, and a missing element reads
    // back as false.
    protected boolean arg1;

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
    public boolean isArg1() {
        return arg1;
    }

    /**
     * Legt den Wert der arg1-Eigenschaft fest.
     * 
     */
    public void setArg1(boolean value) {
        this.arg1 = value;
    }

}
