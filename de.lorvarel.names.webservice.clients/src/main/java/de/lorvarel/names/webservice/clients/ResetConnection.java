package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * This request carries no User, only arg0. Because arg0 is a primitive long, an unset value is
 * sent as 0.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "resetConnection", propOrder = {
    "arg0"
})
public class ResetConnection {

    protected long arg0;

    /**
     * Ruft den Wert der arg0-Eigenschaft ab.
     * 
     */
    public long getArg0() {
        return arg0;
    }

    /**
     * Legt den Wert der arg0-Eigenschaft fest.
     * 
     */
    public void setArg0(long value) {
        this.arg0 = value;
    }

}
