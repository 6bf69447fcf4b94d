package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for IPv6Type complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="IPv6Type">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Address" type="CollapsedString"/>
 *         &lt;element name="PrefixLength" type="{http://www.w3.org/2001/XMLSchema}unsignedByte"/>
 *         &lt;element name="TrafficClass" type="TrafficClassType.type" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IPv6Type", propOrder = {
    "address",
    "prefixLength",
    "trafficClass"
})
public class IPv6Type
    implements Serializable
{

    // When read, whitespace is collapsed, so " fe80::1 " becomes "fe80::1". The field stays null
    // if the element is missing.
    @XmlElement(name = "Address", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String address;
    // Primitive, unlike TrafficClass. A missing PrefixLength reads as 0, cannot be told from an
    // explicit 0, and the element is always written.
    @XmlElement(name = "PrefixLength")
    @XmlSchemaType(name = "unsignedByte")
    protected short prefixLength;
    // Short holds 0..255. Null means the element was absent and nothing is written.
    @XmlElement(name = "TrafficClass")
    @XmlSchemaType(name = "unsignedByte")
    protected Short trafficClass;

    /**
     * Gets the value of the address property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAddress() {
        return address;
    }

    /**
     * Sets the value of the address property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAddress(String value) {
        this.address = value;
    }

    /**
     * Gets the value of the prefixLength property.
     * 
     */
    public short getPrefixLength() {
        return prefixLength;
    }

    /**
     * Sets the value of the prefixLength property.
     * 
     */
    public void setPrefixLength(short value) {
        // Any short is stored. Values below 0 or above 255 fall outside unsignedByte.
        this.prefixLength = value;
    }

    /**
     * Gets the value of the trafficClass property.
     * 
     * @return
     *     possible object is
     *     {@link Short }
     *     
     */
    public Short getTrafficClass() {
        return trafficClass;
    }

    /**
     * Sets the value of the trafficClass property.
     * 
     * @param value
     *     allowed object is
     *     {@link Short }
     *     
     */
    public void setTrafficClass(Short value) {
        this.trafficClass = value;
    }

}
