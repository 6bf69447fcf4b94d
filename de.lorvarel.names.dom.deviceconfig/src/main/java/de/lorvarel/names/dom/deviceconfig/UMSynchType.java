package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * 		Universal Module synchronisation capabilities
 *       
 * 
 * <p>Java class for UMSynchType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="UMSynchType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="HasExternalClockSource" type="Flag" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UMSynchType", propOrder = {
    "hasExternalClockSource"
})
public class UMSynchType
    implements Serializable
{

    // This element is optional. Null means it was absent, which callers must treat separately from
    // any Flag value.
    @XmlElement(name = "HasExternalClockSource")
    protected Flag hasExternalClockSource;

    /**
     * 	 Gets the value of the hasExternalClockSource property.
     * 
     * @return
     *     possible object is
     *     {@link Flag }
     *     
     */
    public Flag getHasExternalClockSource() {
        return hasExternalClockSource;
    }

    /**
     * Sets the value of the hasExternalClockSource property.
     * 
     * @param value
     *     allowed object is
     *     {@link Flag }
     *     
     */
    public void setHasExternalClockSource(Flag value) {
        this.hasExternalClockSource = value;
    }

}
