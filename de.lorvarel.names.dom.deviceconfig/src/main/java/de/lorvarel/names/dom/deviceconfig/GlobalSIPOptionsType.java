package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for GlobalSIPOptionsType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GlobalSIPOptionsType", propOrder = {
    "generalSettings",
    "featureOptions",
    "sdpOptions",
    "rtpSettings",
    "sessionTimersRFC4028",
    "referMethodRFC3515",
    "symmetricResponseRoutingRFC3581",
    "globalAdressingOptions",
    "routingOptions",
    "performanceOptions",
    "securityOptions",
    "signallingOptions",
    "isdngwOptions"
})
public class GlobalSIPOptionsType
    implements Serializable
{

    // propOrder fixes the written order of all thirteen elements. JAXB checks at context creation
    // that every listed name is a field here, so renaming a field means editing the list too.
    @XmlElement(name = "GeneralSettings")
    protected GeneralSettingsType generalSettings;
    @XmlElement(name = "FeatureOptions")
    protected FeatureOptionsType featureOptions;
    // Access is by field, so getter names such as getSDPOptions need not match the field name;
    // JAXB never calls them.
    @XmlElement(name = "SDPOptions")
    protected SDPOptionsType sdpOptions;
    // This is marked required in the schema only. Marshalling does not check it, so a null value
    // is simply omitted and the output may not validate.
    @XmlElement(name = "RTPSettings", required = true)
    protected RTPSettingsType rtpSettings;
    // The element name carries a hyphen that a Java identifier cannot, so the field name differs
    // from it. Keep the @XmlElement name when renaming.
    @XmlElement(name = "SessionTimers-RFC4028")
    protected SessionTimersRFC4028Type sessionTimersRFC4028;
    // The element name and field name are split the same way, and the getter keeps the upper-case
    // REFER from the element.
    @XmlElement(name = "REFERMethod-RFC3515")
    protected REFERMethodRFC3515Type referMethodRFC3515;
    @XmlElement(name = "SymmetricResponseRouting-RFC3581")
    protected SymmetricResponseRoutingRFC3581Type symmetricResponseRoutingRFC3581;
    // Every nested option group may be null, RTPSettings included, since nothing in this class
    // sets it. Callers must check before descending.
    @XmlElement(name = "GlobalAdressingOptions")
    protected GlobalAdressingOptionsType globalAdressingOptions;
    @XmlElement(name = "RoutingOptions")
    protected RoutingOptionsType routingOptions;
    // The class is Serializable without a serialVersionUID. The derived id changes when fields are
    // added, so forms serialized before such a change fail to load.
    @XmlElement(name = "PerformanceOptions")
    protected PerformanceOptionsType performanceOptions;
    @XmlElement(name = "SecurityOptions")
    protected SecurityOptionsType securityOptions;
    // The field name differs from its type name: the element is SignallingOptions and maps to
    // SpecificSignallingOptionsType.
    @XmlElement(name = "SignallingOptions")
    protected SpecificSignallingOptionsType signallingOptions;
    // The field, getter and element use different case (isdngwOptions, getISDNGWOptions,
    // ISDNGWOptions), and only the @XmlElement name affects the XML.
    @XmlElement(name = "ISDNGWOptions")
    protected ISDNGWOptionsType isdngwOptions;

    /**
     * Gets the value of the generalSettings property.
     * 
     * @return
     *     possible object is
     *     {@link GeneralSettingsType }
     *     
     */
    public GeneralSettingsType getGeneralSettings() {
        // Returns the held reference, so changes made through it alter this object.
        return generalSettings;
    }

    /**
     * Sets the value of the generalSettings property.
     * 
     * @param value
     *     allowed object is
     *     {@link GeneralSettingsType }
     *     
     */
    public void setGeneralSettings(GeneralSettingsType value) {
        // Stores the reference without copying, so one GeneralSettingsType shared between two
        // parents changes in both.
        this.generalSettings = value;
    }

    /**
     * Gets the value of the featureOptions property.
     * 
     * @return
     *     possible object is
     *     {@link FeatureOptionsType }
     *     
     */
    public FeatureOptionsType getFeatureOptions() {
        return featureOptions;
    }

    /**
     * Sets the value of the featureOptions property.
     * 
     * @param value
     *     allowed object is
     *     {@link FeatureOptionsType }
     *     
     */
    public void setFeatureOptions(FeatureOptionsType value) {
        this.featureOptions = value;
    }

    /**
     * Gets the value of the sdpOptions property.
     * 
     * @return
     *     possible object is
     *     {@link SDPOptionsType }
     *     
     */
    public SDPOptionsType getSDPOptions() {
        // The getter keeps the SDP capitals of the element. Bean introspection of getSDPOptions
        // yields the property name SDPOptions, not sdpOptions.
        return sdpOptions;
    }

    /**
     * Sets the value of the sdpOptions property.
     * 
     * @param value
     *     allowed object is
     *     {@link SDPOptionsType }
     *     
     */
    public void setSDPOptions(SDPOptionsType value) {
        this.sdpOptions = value;
    }

    /**
     * Gets the value of the rtpSettings property.
     * 
     * @return
     *     possible object is
     *     {@link RTPSettingsType }
     *     
     */
    public RTPSettingsType getRTPSettings() {
        return rtpSettings;
    }

    /**
     * Sets the value of the rtpSettings property.
     * 
     * @param value
     *     allowed object is
     *     {@link RTPSettingsType }
     *     
     */
    public void setRTPSettings(RTPSettingsType value) {
        // Null is accepted even though the element is required, and the output then lacks
        // RTPSettings.
        this.rtpSettings = value;
    }

    /**
     * Gets the value of the sessionTimersRFC4028 property.
     * 
     * @return
     *     possible object is
     *     {@link SessionTimersRFC4028Type }
     *     
     */
    public SessionTimersRFC4028Type getSessionTimersRFC4028() {
        return sessionTimersRFC4028;
    }

    /**
     * Sets the value of the sessionTimersRFC4028 property.
     * 
     * @param value
     *     allowed object is
     *     {@link SessionTimersRFC4028Type }
     *     
     */
    public void setSessionTimersRFC4028(SessionTimersRFC4028Type value) {
        this.sessionTimersRFC4028 = value;
    }

    /**
     * Gets the value of the referMethodRFC3515 property.
     * 
     * @return
     *     possible object is
     *     {@link REFERMethodRFC3515Type }
     *     
     */
    public REFERMethodRFC3515Type getREFERMethodRFC3515() {
        return referMethodRFC3515;
    }

    /**
     * Sets the value of the referMethodRFC3515 property.
     * 
     * @param value
     *     allowed object is
     *     {@link REFERMethodRFC3515Type }
     *     
     */
    public void setREFERMethodRFC3515(REFERMethodRFC3515Type value) {
        this.referMethodRFC3515 = value;
    }

    /**
     * Gets the value of the symmetricResponseRoutingRFC3581 property.
     * 
     * @return
     *     possible object is
     *     {@link SymmetricResponseRoutingRFC3581Type }
     *     
     */
    public SymmetricResponseRoutingRFC3581Type getSymmetricResponseRoutingRFC3581() {
        return symmetricResponseRoutingRFC3581;
    }

    /**
     * Sets the value of the symmetricResponseRoutingRFC3581 property.
     * 
     * @param value
     *     allowed object is
     *     {@link SymmetricResponseRoutingRFC3581Type }
     *     
     */
    public void setSymmetricResponseRoutingRFC3581(SymmetricResponseRoutingRFC3581Type value) {
        this.symmetricResponseRoutingRFC3581 = value;
    }

    /**
     * Gets the value of the globalAdressingOptions property.
     * 
     * @return
     *     possible object is
     *     {@link GlobalAdressingOptionsType }
     *     
     */
    public GlobalAdressingOptionsType getGlobalAdressingOptions() {
        return globalAdressingOptions;
    }

    /**
     * Sets the value of the globalAdressingOptions property.
     * 
     * @param value
     *     allowed object is
     *     {@link GlobalAdressingOptionsType }
     *     
     */
    public void setGlobalAdressingOptions(GlobalAdressingOptionsType value) {
        this.globalAdressingOptions = value;
    }

    /**
     * Gets the value of the routingOptions property.
     * 
     * @return
     *     possible object is
     *     {@link RoutingOptionsType }
     *     
     */
    public RoutingOptionsType getRoutingOptions() {
        return routingOptions;
    }

    /**
     * Sets the value of the routingOptions property.
     * 
     * @param value
     *     allowed object is
     *     {@link RoutingOptionsType }
     *     
     */
    public void setRoutingOptions(RoutingOptionsType value) {
        this.routingOptions = value;
    }

    /**
     * Gets the value of the performanceOptions property.
     * 
     * @return
     *     possible object is
     *     {@link PerformanceOptionsType }
     *     
     */
    public PerformanceOptionsType getPerformanceOptions() {
        return performanceOptions;
    }

    /**
     * Sets the value of the performanceOptions property.
     * 
     * @param value
     *     allowed object is
     *     {@link PerformanceOptionsType }
     *     
     */
    public void setPerformanceOptions(PerformanceOptionsType value) {
        this.performanceOptions = value;
    }

    /**
     * Gets the value of the securityOptions property.
     * 
     * @return
     *     possible object is
     *     {@link SecurityOptionsType }
     *     
     */
    public SecurityOptionsType getSecurityOptions() {
        return securityOptions;
    }

    /**
     * Sets the value of the securityOptions property.
     * 
     * @param value
     *     allowed object is
     *     {@link SecurityOptionsType }
     *     
     */
    public void setSecurityOptions(SecurityOptionsType value) {
        this.securityOptions = value;
    }

    /**
     * Gets the value of the signallingOptions property.
     * 
     * @return
     *     possible object is
     *     {@link SpecificSignallingOptionsType }
     *     
     */
    public SpecificSignallingOptionsType getSignallingOptions() {
        return signallingOptions;
    }

    /**
     * Sets the value of the signallingOptions property.
     * 
     * @param value
     *     allowed object is
     *     {@link SpecificSignallingOptionsType }
     *     
     */
    public void setSignallingOptions(SpecificSignallingOptionsType value) {
        this.signallingOptions = value;
    }

    /**
     * Gets the value of the isdngwOptions property.
     * 
     * @return
     *     possible object is
     *     {@link ISDNGWOptionsType }
     *     
     */
    public ISDNGWOptionsType getISDNGWOptions() {
        return isdngwOptions;
    }

    /**
     * Sets the value of the isdngwOptions property.
     * 
     * @param value
     *     allowed object is
     *     {@link ISDNGWOptionsType }
     *     
     */
    public void setISDNGWOptions(ISDNGWOptionsType value) {
        this.isdngwOptions = value;
    }

}
