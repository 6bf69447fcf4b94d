package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ISDNInterfaceType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ISDNInterfaceType">
 *   &lt;complexContent>
 *     &lt;extension base="InterfaceType">
 *       &lt;attribute name="mode" use="required" type="Layer1MSType" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ISDNInterfaceType")
public class ISDNInterfaceType
    extends InterfaceType
    implements Serializable
{

    /**
     * This is an attribute, not an element. It stays null until set or read, and is written as the
     * text Layer1MSType defines.
     */
    @XmlAttribute(name = "mode", required = true)
    protected Layer1MSType mode;

    /**
     * Gets the value of the mode property.
     * 
     * @return
     *     possible object is
     *     {@link Layer1MSType }
     *     
     */
    public Layer1MSType getMode() {
        return mode;
    }

    /**
     * Sets the value of the mode property.
     * 
     * @param value
     *     allowed object is
     *     {@link Layer1MSType }
     *     
     */
    public void setMode(Layer1MSType value) {
        this.mode = value;
    }

}
