package de.lorvarel.device.alarms;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for rmcsevent complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="rmcsevent">
 *   &lt;complexContent>
 *     &lt;extension base="{}alarm">
 *       &lt;attribute name="number" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="trunk" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "rmcsevent")
@XmlSeeAlso({RMCSConnectionAttemptFailed.class, RMCSConnectionLost.class})
public class Rmcsevent extends Alarm implements Serializable {

    // Kept as text, so the value is never parsed as a number, and leading zeros or other
    // characters stay as received. Null omits the attribute.
    @XmlAttribute(name = "number")
    protected String number;
    // Optional like number. The two RMCS subclasses add no fields of their own and differ only by
    // element name.
    @XmlAttribute(name = "trunk")
    protected String trunk;

    /**
     * Gets the value of the number property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getNumber() {
        return number;
    }

    /**
     * Sets the value of the number property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setNumber(String value) {
        number = value;
    }

    /**
     * Gets the value of the trunk property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getTrunk() {
        return trunk;
    }

    /**
     * Sets the value of the trunk property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setTrunk(String value) {
        trunk = value;
    }

}
