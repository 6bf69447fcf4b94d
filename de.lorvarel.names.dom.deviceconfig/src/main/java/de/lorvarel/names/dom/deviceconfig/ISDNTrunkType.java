package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ISDNTrunkType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ISDNTrunkType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Number" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="Mode" type="SelectionMethodType"/>
 *         &lt;element name="Interfaces" type="TrunkInterfacesType"/>
 *         &lt;element name="EnableCallForwardingInNetwork" type="Flag" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="name" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ISDNTrunkType", propOrder = {
    "number",
    "mode",
    "interfaces",
    "enableCallForwardingInNetwork"
})
public class ISDNTrunkType
    implements Serializable
{

    // Optional. Null means no Number element is written.
    @XmlElement(name = "Number")
    protected String number;
    // The schema requires it, but it stays null until set or read. It is written as the enum's XML
    // text because of the string schema type.
    @XmlElement(name = "Mode", required = true)
    @XmlSchemaType(name = "string")
    protected SelectionMethodType mode;
    // The schema requires it, but it stays null until set or read. It carries the trunk's
    // interfaces as one nested element.
    @XmlElement(name = "Interfaces", required = true)
    protected TrunkInterfacesType interfaces;
    // Optional. Null means the element is absent and nothing is written for it.
    @XmlElement(name = "EnableCallForwardingInNetwork")
    protected Flag enableCallForwardingInNetwork;
    // The name travels as an XML attribute, not an element, which is why it is not listed in
    // propOrder. It stays null until set or read.
    @XmlAttribute(name = "name", required = true)
    protected String name;

    /**
     * Gets the value of the number property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNumber() {
        return number;
    }

    /**
     * Sets the value of the number property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNumber(String value) {
        this.number = value;
    }

    /**
     * Gets the value of the mode property.
     * 
     * @return
     *     possible object is
     *     {@link SelectionMethodType }
     *     
     */
    public SelectionMethodType getMode() {
        return mode;
    }

    /**
     * Sets the value of the mode property.
     * 
     * @param value
     *     allowed object is
     *     {@link SelectionMethodType }
     *     
     */
    public void setMode(SelectionMethodType value) {
        this.mode = value;
    }

    /**
     * Gets the value of the interfaces property.
     * 
     * @return
     *     possible object is
     *     {@link TrunkInterfacesType }
     *     
     */
    public TrunkInterfacesType getInterfaces() {
        return interfaces;
    }

    /**
     * Sets the value of the interfaces property.
     * 
     * @param value
     *     allowed object is
     *     {@link TrunkInterfacesType }
     *     
     */
    public void setInterfaces(TrunkInterfacesType value) {
        this.interfaces = value;
    }

    /**
     * Gets the value of the enableCallForwardingInNetwork property.
     * 
     * @return
     *     possible object is
     *     {@link Flag }
     *     
     */
    public Flag getEnableCallForwardingInNetwork() {
        return enableCallForwardingInNetwork;
    }

    /**
     * Sets the value of the enableCallForwardingInNetwork property.
     * 
     * @param value
     *     allowed object is
     *     {@link Flag }
     *     
     */
    public void setEnableCallForwardingInNetwork(Flag value) {
        this.enableCallForwardingInNetwork = value;
    }

    /**
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setName(String value) {
        this.name = value;
    }

}
