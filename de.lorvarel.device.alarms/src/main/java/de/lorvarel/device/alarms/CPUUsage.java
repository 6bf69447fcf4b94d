package de.lorvarel.device.alarms;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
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
 *       &lt;attribute name="usage" />
 *       &lt;attribute name="delay" type="{http://www.w3.org/2001/XMLSchema}unsignedShort" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "CPUUsage")
public class CPUUsage extends Alarm implements Serializable {

    /**
     * Marked required, yet a new instance holds null here and nothing in this class checks it.
     * Callers have to set it before marshalling.
     */
    @XmlAttribute(name = "condition", required = true)
    protected AlarmStateType condition;
    /**
     * The schema gives usage no type. It is bound as a boxed Integer, so null means the attribute
     * is absent, and no range is checked.
     */
    @XmlAttribute(name = "usage")
    protected Integer usage;
    /**
     * The schema range for unsignedShort is 0 to 65535. An Integer is used because values such as
     * 40000 would overflow a Java short. The setter does not enforce the range, and null omits the
     * attribute.
     */
    @XmlAttribute(name = "delay")
    @XmlSchemaType(name = "unsignedShort")
    protected Integer delay;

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
     * Gets the value of the usage property.
     *
     * @return possible object is {@link Integer }
     *
     */
    public Integer getUsage() {
        return usage;
    }

    /**
     * Sets the value of the usage property.
     *
     * @param value allowed object is {@link Integer }
     *
     */
    public void setUsage(Integer value) {
        usage = value;
    }

    /**
     * Gets the value of the delay property.
     *
     * @return possible object is {@link Integer }
     *
     */
    public Integer getDelay() {
        return delay;
    }

    /**
     * Sets the value of the delay property.
     *
     * @param value allowed object is {@link Integer }
     *
     */
    public void setDelay(Integer value) {
        delay = value;
    }

}
