package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for FoIPType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FoIPType", propOrder = {
    "t38Settings"
})
public class FoIPType
    implements Serializable
{

    // This is the only element of the type. When it is absent the field is null, and marshalling
    // then writes the enclosing element with no content.
    @XmlElement(name = "T38Settings")
    protected T38SettingsType t38Settings;

    /**
     * Gets the value of the t38Settings property.
     * 
     * @return
     *     possible object is
     *     {@link T38SettingsType }
     *     
     */
    public T38SettingsType getT38Settings() {
        return t38Settings;
    }

    /**
     * Sets the value of the t38Settings property.
     * 
     * @param value
     *     allowed object is
     *     {@link T38SettingsType }
     *     
     */
    public void setT38Settings(T38SettingsType value) {
        this.t38Settings = value;
    }

}
