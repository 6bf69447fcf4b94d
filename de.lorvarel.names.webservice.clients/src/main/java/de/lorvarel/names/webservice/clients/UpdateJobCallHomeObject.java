package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A request with two slots: arg0 holds the User and arg1 the JobCallHome. Either may be null and
 * is then left out. Both objects are held by reference, so later changes by the caller show in
 * what is marshalled.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "updateJobCallHomeObject", propOrder = {
    "arg0",
    "arg1"
})
public class UpdateJobCallHomeObject {

    protected User arg0;
    protected JobCallHome arg1;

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
     * @return
     *     possible object is
     *     {@link JobCallHome }
     *     
     */
    public JobCallHome getArg1() {
        return arg1;
    }

    /**
     * Sets the value of the arg1 property.
     * 
     * @param value
     *     allowed object is
     *     {@link JobCallHome }
     *     
     */
    public void setArg1(JobCallHome value) {
        this.arg1 = value;
    }

}
