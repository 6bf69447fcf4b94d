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
 * This is the structure representing an authorised IPv6 address.
 * 				
 * 
 * <p>Java-Klasse für AuthorisedIPv6Type complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="AuthorisedIPv6Type">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Address" type="IPv6Address_Prefix"/>
 *         &lt;element name="PrefixLength" type="{http://www.w3.org/2001/XMLSchema}unsignedByte"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AuthorisedIPv6Type", propOrder = { "address", "prefixLength" })
public class AuthorisedIPv6Type implements Serializable {

    // Whitespace is trimmed and collapsed on unmarshal, as for the IPv4 address.
    @XmlElement(name = "Address", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String address;
    // This is a short, not a byte, because xs:unsignedByte runs from 0 to 255 and a Java byte
    // stops at 127. An absent element leaves 0, the value is always written on marshal, and the
    // setter does not check the range.
    @XmlElement(name = "PrefixLength")
    @XmlSchemaType(name = "unsignedByte")
    protected short prefixLength;

    /**
     * Ruft den Wert der address-Eigenschaft ab.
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
     * Legt den Wert der address-Eigenschaft fest.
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
     * Ruft den Wert der prefixLength-Eigenschaft ab.
     * 
     */
    public short getPrefixLength() {
        return prefixLength;
    }

    /**
     * Legt den Wert der prefixLength-Eigenschaft fest.
     * 
     */
    public void setPrefixLength(short value) {
        this.prefixLength = value;
    }

}
