package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 *
 * 		contains the parameters for a single trunk interface
 *
 *
 * <p>Java class for TrunkInterfaceType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="TrunkInterfaceType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="name" use="required">
 *         &lt;simpleType>
 *           &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *           &lt;/restriction>
 *         &lt;/simpleType>
 *       &lt;/attribute>
 *       &lt;attribute name="protocol" use="required" type="ISDNProtocol" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TrunkInterfaceType")
@XmlSeeAlso({
    // Listing the DSS1 subtype lets the JAXB context resolve xsi:type on Interface elements into
    // TrunkDSS1InterfaceType. Any new subtype must be added here too, or it cannot be
    // unmarshalled.
    TrunkDSS1InterfaceType.class
})
public class TrunkInterfaceType
    implements Serializable
{

    // Both attributes are required by the schema. A null name or protocol is dropped on output,
    // not rejected here.
    @XmlAttribute(name = "name", required = true)
    protected String name;
    // The protocol is held as the ISDNProtocol enum, so only values known to that enum survive a
    // round trip.
    @XmlAttribute(name = "protocol", required = true)
    protected ISDNProtocol protocol;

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

    /**
     * Gets the value of the protocol property.
     *
     * @return
     *     possible object is
     *     {@link ISDNProtocol }
     *
     */
    public ISDNProtocol getProtocol() {
        return protocol;
    }

    /**
     * Sets the value of the protocol property.
     *
     * @param value
     *     allowed object is
     *     {@link ISDNProtocol }
     *
     */
    public void setProtocol(ISDNProtocol value) {
        this.protocol = value;
    }

}
