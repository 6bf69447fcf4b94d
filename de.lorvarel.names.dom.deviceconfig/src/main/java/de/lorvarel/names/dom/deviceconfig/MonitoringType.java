package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for MonitoringType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MonitoringType", propOrder = {
        "snmp",
        "alarms",
        "asrSettings"
})
public class MonitoringType implements Serializable {

    // Getter names such as getSNMP do not matter to JAXB. Field access binds these fields, and the
    // XmlElement names set the XML tags.
    @XmlElement(name = "SNMP")
    protected SNMPType snmp;
    @XmlElement(name = "Alarms")
    protected AlarmsType alarms;
    // All three are optional. Null leaves the element out, and an absent element leaves the field
    // null.
    @XmlElement(name = "ASRSettings")
    protected ASRSettingsType asrSettings;

    /**
     * Gets the value of the snmp property.
     *
     * @return possible object is
     * {@link SNMPType }
     */
    public SNMPType getSNMP() {
        return snmp;
    }

    /**
     * Sets the value of the snmp property.
     *
     * @param value allowed object is
     *              {@link SNMPType }
     */
    public void setSNMP(SNMPType value) {
        this.snmp = value;
    }

    /**
     * Gets the value of the alarms property.
     *
     * @return possible object is
     * {@link AlarmsType }
     */
    public AlarmsType getAlarms() {
        return alarms;
    }

    /**
     * Sets the value of the alarms property.
     *
     * @param value allowed object is
     *              {@link AlarmsType }
     */
    public void setAlarms(AlarmsType value) {
        this.alarms = value;
    }

    /**
     * Gets the value of the asrSettings property.
     *
     * @return possible object is
     * {@link ASRSettingsType }
     */
    public ASRSettingsType getASRSettings() {
        return asrSettings;
    }

    /**
     * Sets the value of the asrSettings property.
     *
     * @param value allowed object is
     *              {@link ASRSettingsType }
     */
    public void setASRSettings(ASRSettingsType value) {
        this.asrSettings = value;
    }

}
