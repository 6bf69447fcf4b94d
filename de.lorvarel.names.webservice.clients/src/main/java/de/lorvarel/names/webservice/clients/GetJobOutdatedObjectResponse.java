package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getJobOutdatedObjectResponse complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="getJobOutdatedObjectResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="return" type="jobOutdated" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getJobOutdatedObjectResponse", propOrder = {
    "_return"
})
public class GetJobOutdatedObjectResponse {

    // The underscore sidesteps the keyword return, and the XML element stays named "return".
    // propOrder names the field _return.
    @XmlElement(name = "return")
    protected JobOutdated _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link JobOutdated }
     *     
     */
    public JobOutdated getReturn() {
        // This is null if the response held no return element, since minOccurs="0" permits it.
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link JobOutdated }
     *     
     */
    public void setReturn(JobOutdated value) {
        this._return = value;
    }

}
