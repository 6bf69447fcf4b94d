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
 *       &lt;attribute name="mode" use="required" type="{}SystemModeType" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "SystemStarted")
public class SystemStarted extends Alarm implements Serializable {

    /**
     * Marked required, yet a new instance, including one from ObjectFactory, holds null here and
     * nothing in this class checks it. Set it before marshalling.
     */
    @XmlAttribute(name = "mode", required = true)
    protected SystemModeType mode;

    /**
     * Gets the value of the mode property.
     *
     * @return possible object is {@link SystemModeType }
     *
     */
    public SystemModeType getMode() {
        return mode;
    }

    /**
     * Sets the value of the mode property.
     *
     * @param value allowed object is {@link SystemModeType }
     *
     */
    public void setMode(SystemModeType value) {
        mode = value;
    }

}
