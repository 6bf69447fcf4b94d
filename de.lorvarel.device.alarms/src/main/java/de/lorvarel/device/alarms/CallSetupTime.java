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
 *       &lt;attribute name="threshold" type="{http://www.w3.org/2001/XMLSchema}unsignedShort" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "CallSetupTime")
public class CallSetupTime extends Alarm implements Serializable {

    /**
     * Marked required, yet a new instance holds null here and nothing in this class checks it.
     * Callers have to set it before marshalling.
     */
    @XmlAttribute(name = "condition", required = true)
    protected AlarmStateType condition;
    /**
     * The schema range for unsignedShort is 0 to 65535. An Integer holds values above 32767, which
     * a short cannot, and the setter does not enforce the range. Null omits the attribute.
     */
    @XmlAttribute(name = "threshold")
    @XmlSchemaType(name = "unsignedShort")
    protected Integer threshold;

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
     * Gets the value of the threshold property.
     *
     * @return possible object is {@link Integer }
     *
     */
    public Integer getThreshold() {
        return threshold;
    }

    /**
     * Sets the value of the threshold property.
     *
     * @param value allowed object is {@link Integer }
     *
     */
    public void setThreshold(Integer value) {
        threshold = value;
    }

}
