package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getJobCallHomeObjectResponse complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="getJobCallHomeObjectResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="return" type="jobCallHome" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getJobCallHomeObjectResponse", propOrder = {
    "_return"
})
public class GetJobCallHomeObjectResponse {

    // The underscore avoids the keyword return, and the annotation keeps the element named
    // "return". propOrder refers to the field name _return.
    @XmlElement(name = "return")
    protected JobCallHome _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link JobCallHome }
     *     
     */
    public JobCallHome getReturn() {
        // This is null when the response had no return element, as minOccurs="0" permits.
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link JobCallHome }
     *     
     */
    public void setReturn(JobCallHome value) {
        this._return = value;
    }

}
