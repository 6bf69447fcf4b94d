package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Fields, not accessors, are what JAXB marshals, in the order arg0, arg1. A null arg0 is omitted
 * from the output.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deleteUserGroup", propOrder = {
        "arg0",
        "arg1"
})
public class DeleteUserGroup {

    protected User arg0;
    // A missing arg1 leaves the primitive at 0 rather than null.
    protected long arg1;

    /**
     * Gets the value of the arg0 property.
     * 
     * @return
     *     possible object is
     *     {@link User }
     *     
     */
    public User getArg0() {
        return arg0;
    }

    /**
     * Sets the value of the arg0 property.
     * 
     * @param value
     *     allowed object is
     *     {@link User }
     *     
     */
    public void setArg0(User value) {
        this.arg0 = value;
    }

    /**
     * Gets the value of the arg1 property.
     * 
     */
    public long getArg1() {
        return arg1;
    }

    /**
     * Sets the value of the arg1 property.
     * 
     */
    public void setArg1(long value) {
        this.arg1 = value;
    }

}
