package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ISDNType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ISDNType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Trunks" type="ISDNTrunksType" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ISDNType", propOrder = {
    "trunks"
})
public class ISDNType
    implements Serializable
{

    // Optional wrapper. Null means no Trunks element at all, which differs from a Trunks element
    // whose list is empty.
    @XmlElement(name = "Trunks")
    protected ISDNTrunksType trunks;

    /**
     * Gets the value of the trunks property.
     * 
     * @return
     *     possible object is
     *     {@link ISDNTrunksType }
     *     
     */
    public ISDNTrunksType getTrunks() {
        return trunks;
    }

    /**
     * Sets the value of the trunks property.
     * 
     * @param value
     *     allowed object is
     *     {@link ISDNTrunksType }
     *     
     */
    public void setTrunks(ISDNTrunksType value) {
        // Replaces the whole wrapper, including its trunk list. Null removes the Trunks element
        // from written output.
        this.trunks = value;
    }

}
