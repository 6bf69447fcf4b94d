package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for GeneralSettingsType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GeneralSettingsType", propOrder = {
    "session",
    "anonymousName"
})
public class GeneralSettingsType
    implements Serializable
{

    // Both elements are optional, and either field is null when its element is absent.
    @XmlElement(name = "Session")
    protected SessionType session;
    // A plain String with no whitespace adapter and no schema type, so the text is stored exactly
    // as read, spaces included.
    @XmlElement(name = "AnonymousName")
    protected String anonymousName;

    /**
     * Gets the value of the session property.
     * 
     * @return
     *     possible object is
     *     {@link SessionType }
     *     
     */
    public SessionType getSession() {
        return session;
    }

    /**
     * Sets the value of the session property.
     * 
     * @param value
     *     allowed object is
     *     {@link SessionType }
     *     
     */
    public void setSession(SessionType value) {
        // Null removes the Session element from the output.
        this.session = value;
    }

    /**
     * Gets the value of the anonymousName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAnonymousName() {
        return anonymousName;
    }

    /**
     * Sets the value of the anonymousName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAnonymousName(String value) {
        this.anonymousName = value;
    }

}
