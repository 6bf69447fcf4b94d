package de.lorvarel.device.alarms;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;extension base="{}alarm">
 *       &lt;attribute name="condition" use="required" type="{}AlarmStateType" />
 *       &lt;attribute name="unit" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "PSURedundancy")
public class PSURedundancy extends Alarm implements Serializable {

    /**
     * Marked required, yet a new instance holds null here and nothing in this class checks it.
     * Callers have to set it before marshalling.
     */
    @XmlAttribute(name = "condition", required = true)
    protected AlarmStateType condition;
    /**
     * Also required, and also unchecked. An empty string is written as an empty attribute, while
     * null leaves the attribute out, even though the schema demands it.
     */
    @XmlAttribute(name = "unit", required = true)
    protected String unit;

    /**
     * Gets the value of the condition property.
     *
     * @return possible object is {@link AlarmStateType }
     *
     */
    public AlarmStateType getCondition() {
        return condition;
    }

    /**
     * Sets the value of the condition property.
     *
     * @param value allowed object is {@link AlarmStateType }
     *
     */
    public void setCondition(AlarmStateType value) {
        condition = value;
    }

    /**
     * Gets the value of the unit property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getUnit() {
        return unit;
    }

    /**
     * Sets the value of the unit property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setUnit(String value) {
        unit = value;
    }

}
