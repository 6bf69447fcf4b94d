package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for HardwareType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HardwareType", propOrder = {
    "chassis",
    "analogueProfiles",
    "voIPPortProfiles"
})
public class HardwareType
    implements Serializable
{

    // Required in the schema, yet nothing here prevents null. A HardwareType marshalled without a
    // chassis lacks this element and may fail validation by the reader.
    @XmlElement(name = "Chassis", required = true)
    protected ChassisType chassis;
    // Optional, and null when the document has no AnalogueProfiles element.
    @XmlElement(name = "AnalogueProfiles")
    protected AnalogueProfilesType analogueProfiles;
    // The element name uses VoIP while the field starts with lower-case voIP; only the @XmlElement
    // name governs the XML.
    @XmlElement(name = "VoIPPortProfiles")
    protected VoIPPortProfilesType voIPPortProfiles;

    /**
     * Gets the value of the chassis property.
     * 
     * @return
     *     possible object is
     *     {@link ChassisType }
     *     
     */
    public ChassisType getChassis() {
        return chassis;
    }

    /**
     * Sets the value of the chassis property.
     * 
     * @param value
     *     allowed object is
     *     {@link ChassisType }
     *     
     */
    public void setChassis(ChassisType value) {
        // Stores the given reference as is, and null is accepted.
        this.chassis = value;
    }

    /**
     * Gets the value of the analogueProfiles property.
     * 
     * @return
     *     possible object is
     *     {@link AnalogueProfilesType }
     *     
     */
    public AnalogueProfilesType getAnalogueProfiles() {
        return analogueProfiles;
    }

    /**
     * Sets the value of the analogueProfiles property.
     * 
     * @param value
     *     allowed object is
     *     {@link AnalogueProfilesType }
     *     
     */
    public void setAnalogueProfiles(AnalogueProfilesType value) {
        this.analogueProfiles = value;
    }

    /**
     * Gets the value of the voIPPortProfiles property.
     * 
     * @return
     *     possible object is
     *     {@link VoIPPortProfilesType }
     *     
     */
    public VoIPPortProfilesType getVoIPPortProfiles() {
        return voIPPortProfiles;
    }

    /**
     * Sets the value of the voIPPortProfiles property.
     * 
     * @param value
     *     allowed object is
     *     {@link VoIPPortProfilesType }
     *     
     */
    public void setVoIPPortProfiles(VoIPPortProfilesType value) {
        this.voIPPortProfiles = value;
    }

}
