package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Fields arg0 and arg1 are bound directly and written in this order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deleteJobCallHome", propOrder = {
        "arg0",
        "arg1"
})
public class DeleteJobCallHome {

    protected User arg0;
    // arg1 is a primitive long: if the element is missing it stays 0, indistinguishable from an
    // explicit 0.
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
