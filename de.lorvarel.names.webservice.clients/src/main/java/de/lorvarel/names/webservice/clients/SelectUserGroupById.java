package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access binds arg0 then arg1 in propOrder order. Renaming a field renames its element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "selectUserGroupById", propOrder = {
    "arg0",
    "arg1"
})
public class SelectUserGroupById {

    protected User arg0;
    // arg1 is a primitive long. An unset value is sent as 0, and a missing element reads back as
    // 0.
    protected long arg1;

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

}
