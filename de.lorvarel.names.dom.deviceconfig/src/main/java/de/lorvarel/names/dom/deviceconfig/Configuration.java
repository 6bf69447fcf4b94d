package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * This is the document root. The empty type name makes it an anonymous type of the Configuration
 * element, and propOrder fixes the child order as Debug, SystemSettings, Hardware, Security,
 * Telephony.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "debug",
        "systemSettings",
        "hardware",
        "security",
        "telephony"
})
@XmlRootElement(name = "Configuration")
public class Configuration implements Serializable {

    // Like every child except SystemSettings, this one is optional; a null field is omitted when
    // marshalling.
    @XmlElement(name = "Debug")
    protected Flag debug;
    // This is the only required child. If it is left null, it is simply not written, because
    // marshalling without a schema does not check required.
    @XmlElement(name = "SystemSettings", required = true)
    protected SystemSettingsType systemSettings;
    @XmlElement(name = "Hardware")
    protected HardwareType hardware;
    @XmlElement(name = "Security")
    protected SecurityType security;
    @XmlElement(name = "Telephony")
    protected TelephonyType telephony;
    // An unsignedInt reaches 4294967295, beyond the int range, hence Long. It is boxed so that an
    // absent attribute stays null instead of 0.
    @XmlAttribute(name = "version")
    @XmlSchemaType(name = "unsignedInt")
    protected Long version;
    // Kept as XMLGregorianCalendar so that the lexical dateTime, including a timezone or its
    // absence, survives a round trip.
    @XmlAttribute(name = "timestamp")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar timestamp;

    /**
     * Gets the value of the debug property.
     *
     * @return possible object is
     * {@link Flag }
     */
    public Flag getDebug() {
        return debug;
    }

    /**
     * Sets the value of the debug property.
     *
     * @param value allowed object is
     *              {@link Flag }
     */
    public void setDebug(Flag value) {
        this.debug = value;
    }

    /**
     * Gets the value of the systemSettings property.
     *
     * @return possible object is
     * {@link SystemSettingsType }
     */
    public SystemSettingsType getSystemSettings() {
        return systemSettings;
    }

    /**
     * Sets the value of the systemSettings property.
     *
     * @param value allowed object is
     *              {@link SystemSettingsType }
     */
    public void setSystemSettings(SystemSettingsType value) {
        this.systemSettings = value;
    }

    /**
     * Gets the value of the hardware property.
     *
     * @return possible object is
     * {@link HardwareType }
     */
    public HardwareType getHardware() {
        return hardware;
    }

    /**
     * Sets the value of the hardware property.
     *
     * @param value allowed object is
     *              {@link HardwareType }
     */
    public void setHardware(HardwareType value) {
        this.hardware = value;
    }

    /**
     * Gets the value of the security property.
     *
     * @return possible object is
     * {@link SecurityType }
     */
    public SecurityType getSecurity() {
        return security;
    }

    /**
     * Sets the value of the security property.
     *
     * @param value allowed object is
     *              {@link SecurityType }
     */
    public void setSecurity(SecurityType value) {
        this.security = value;
    }

    /**
     * Gets the value of the telephony property.
     *
     * @return possible object is
     * {@link TelephonyType }
     */
    public TelephonyType getTelephony() {
        return telephony;
    }

    /**
     * Sets the value of the telephony property.
     *
     * @param value allowed object is
     *              {@link TelephonyType }
     */
    public void setTelephony(TelephonyType value) {
        this.telephony = value;
    }

    /**
     * Gets the value of the version property.
     *
     * @return possible object is
     * {@link Long }
     */
    public Long getVersion() {
        return version;
    }

    /**
     * Sets the value of the version property.
     *
     * @param value allowed object is
     *              {@link Long }
     */
    public void setVersion(Long value) {
        this.version = value;
    }

    /**
     * Gets the value of the timestamp property.
     *
     * @return possible object is
     * {@link XMLGregorianCalendar }
     */
    public XMLGregorianCalendar getTimestamp() {
        return timestamp;
    }

    /**
     * Sets the value of the timestamp property.
     *
     * @param value allowed object is
     *              {@link XMLGregorianCalendar }
     */
    public void setTimestamp(XMLGregorianCalendar value) {
        this.timestamp = value;
    }

}
