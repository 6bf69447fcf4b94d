package de.lorvarel.device.alarms;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for interfaceevent complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="interfaceevent">
 *   &lt;complexContent>
 *     &lt;extension base="{}alarm">
 *       &lt;attribute name="interface" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "interfaceevent")
@XmlSeeAlso({Layer2Inactive.class, Layer2Active.class, Layer1Inactive.class, Layer1Active.class})
public class Interfaceevent extends Alarm implements Serializable {

    // The underscore is needed because interface is a Java keyword. The XML attribute is still
    // named interface, and the getter and setter drop the underscore.
    @XmlAttribute(name = "interface")
    protected String _interface;

    /**
     * Gets the value of the interface property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getInterface() {
        // The Layer1 and Layer2 subclasses add no fields; they differ from each other only by
        // their root element name.
        return _interface;
    }

    /**
     * Sets the value of the interface property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setInterface(String value) {
        _interface = value;
    }

}
