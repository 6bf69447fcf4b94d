package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse für DaylightSavingTimeSettingsType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DaylightSavingTimeSettingsType", propOrder = {
    "staticMode",
    "automaticMode"
})
public class DaylightSavingTimeSettingsType
    implements Serializable
{

    // Both modes are optional. A null field leaves its element out, and nothing here stops both
    // modes being set at once.
    @XmlElement(name = "StaticMode")
    protected DSTSStaticType staticMode;
    // propOrder writes StaticMode before AutomaticMode, whatever order the setters were called in.
    @XmlElement(name = "AutomaticMode")
    protected Flag automaticMode;

    /**
     * Gets the value of the staticMode property.
     * 
     * @return possible object is {@link DSTSStaticType }
     * 
     */
    public DSTSStaticType getStaticMode() {
        return staticMode;
    }

    /**
     * Sets the value of the staticMode property.
     * 
     * @param value allowed object is {@link DSTSStaticType }
     * 
     */
    public void setStaticMode(DSTSStaticType value) {
        this.staticMode = value;
    }

    /**
     * Gets the value of the automaticMode property.
     * 
     * @return possible object is {@link Flag }
     * 
     */
    public Flag getAutomaticMode() {
        return automaticMode;
    }

    /**
     * Sets the value of the automaticMode property.
     * 
     * @param value allowed object is {@link Flag }
     * 
     */
    public void setAutomaticMode(Flag value) {
        this.automaticMode = value;
    }

}
