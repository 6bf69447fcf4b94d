package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für VoIPPortProfileType complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="VoIPPortProfileType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="AdaptiveJBSettings" type="AdaptiveJBSettingsType" minOccurs="0"/>
 *         &lt;element name="StaticJBSettings" type="StaticJBSettingsType" minOccurs="0"/>
 *         &lt;element name="ISDNNearEndEchoCanncellationIsEnabled" type="Flag" minOccurs="0"/>
 *         &lt;element name="ComfortNoiseGenerationIsEnabled" type="Flag" minOccurs="0"/>
 *         &lt;element name="VoiceQualityEnhancementIsEnabled" type="Flag" minOccurs="0"/>
 *         &lt;element name="AdaptiveNoiseReductionIsEnabled" type="Flag" minOccurs="0"/>
 *         &lt;element name="PacketLossConcealmentToMaskLostPacketsIsEnabled" type="Flag" minOccurs="0"/>
 *         &lt;element name="SilenceSuppression" type="SilenceSuppressionType" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="name" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VoIPPortProfileType", propOrder = {
    "adaptiveJBSettings",
    "staticJBSettings",
    "isdnNearEndEchoCanncellationIsEnabled",
    "comfortNoiseGenerationIsEnabled",
    "voiceQualityEnhancementIsEnabled",
    "adaptiveNoiseReductionIsEnabled",
    "packetLossConcealmentToMaskLostPacketsIsEnabled",
    "silenceSuppression"
})
public class VoIPPortProfileType implements Serializable {

	// JAXB binds these fields directly because of FIELD access, so marshalling never calls the
	// accessors below. Every field name must appear in propOrder, and that list fixes the order of
	// the child elements to match the schema sequence. Renaming a field without updating propOrder
	// makes the JAXB context fail to build.
	@XmlElement(name = "AdaptiveJBSettings")
    protected AdaptiveJBSettingsType adaptiveJBSettings;
    // Each optional element is a plain reference. Null means the element is left out when
    // marshalling, and an absent element unmarshals as null.
    @XmlElement(name = "StaticJBSettings")
    protected StaticJBSettingsType staticJBSettings;
    // The element name keeps the schema spelling "Canncellation" and must match incoming documents
    // exactly. If it changes, JAXB skips those elements as unknown by default and the value
    // silently stays null.
    @XmlElement(name = "ISDNNearEndEchoCanncellationIsEnabled")
    protected Flag isdnNearEndEchoCanncellationIsEnabled;
    @XmlElement(name = "ComfortNoiseGenerationIsEnabled")
    protected Flag comfortNoiseGenerationIsEnabled;
    @XmlElement(name = "VoiceQualityEnhancementIsEnabled")
    protected Flag voiceQualityEnhancementIsEnabled;
    @XmlElement(name = "AdaptiveNoiseReductionIsEnabled")
    protected Flag adaptiveNoiseReductionIsEnabled;
    @XmlElement(name = "PacketLossConcealmentToMaskLostPacketsIsEnabled")
    protected Flag packetLossConcealmentToMaskLostPacketsIsEnabled;
    // Through propOrder, SilenceSuppression is always written after all the Flag elements. It is
    // the last child element.
    @XmlElement(name = "SilenceSuppression")
    protected SilenceSuppressionType silenceSuppression;
    // Setting required = true only describes the schema. JAXB does not refuse a null name; the
    // attribute is simply omitted unless a schema is set for validation.
    @XmlAttribute(name = "name", required = true)
    protected String name;

    /**
     * Ruft den Wert der adaptiveJBSettings-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link AdaptiveJBSettingsType }
     *     
     */
    public AdaptiveJBSettingsType getAdaptiveJBSettings() {
        return adaptiveJBSettings;
    }

    /**
     * Legt den Wert der adaptiveJBSettings-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link AdaptiveJBSettingsType }
     *     
     */
    public void setAdaptiveJBSettings(AdaptiveJBSettingsType value) {
        // The reference is stored without copying. Later changes to the caller's object show up in
        // this tree when it is marshalled.
        this.adaptiveJBSettings = value;
    }

    /**
     * Ruft den Wert der staticJBSettings-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link StaticJBSettingsType }
     *     
     */
    public StaticJBSettingsType getStaticJBSettings() {
        return staticJBSettings;
    }

    /**
     * Legt den Wert der staticJBSettings-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link StaticJBSettingsType }
     *     
     */
    public void setStaticJBSettings(StaticJBSettingsType value) {
        this.staticJBSettings = value;
    }

    /**
     * Ruft den Wert der isdnNearEndEchoCanncellationIsEnabled-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Flag }
     *     
     */
    public Flag getISDNNearEndEchoCanncellationIsEnabled() {
        // The accessor spells ISDN in capitals while the field is lowercase. With FIELD access,
        // only the field name counts for propOrder and binding.
        return isdnNearEndEchoCanncellationIsEnabled;
    }

    /**
     * Legt den Wert der isdnNearEndEchoCanncellationIsEnabled-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Flag }
     *     
     */
    public void setISDNNearEndEchoCanncellationIsEnabled(Flag value) {
        this.isdnNearEndEchoCanncellationIsEnabled = value;
    }

    /**
     * Ruft den Wert der comfortNoiseGenerationIsEnabled-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Flag }
     *     
     */
    public Flag getComfortNoiseGenerationIsEnabled() {
        return comfortNoiseGenerationIsEnabled;
    }

    /**
     * Legt den Wert der comfortNoiseGenerationIsEnabled-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Flag }
     *     
     */
    public void setComfortNoiseGenerationIsEnabled(Flag value) {
        this.comfortNoiseGenerationIsEnabled = value;
    }

    /**
     * Ruft den Wert der voiceQualityEnhancementIsEnabled-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Flag }
     *     
     */
    public Flag getVoiceQualityEnhancementIsEnabled() {
        return voiceQualityEnhancementIsEnabled;
    }

    /**
     * Legt den Wert der voiceQualityEnhancementIsEnabled-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Flag }
     *     
     */
    public void setVoiceQualityEnhancementIsEnabled(Flag value) {
        this.voiceQualityEnhancementIsEnabled = value;
    }

    /**
     * Ruft den Wert der adaptiveNoiseReductionIsEnabled-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Flag }
     *     
     */
    public Flag getAdaptiveNoiseReductionIsEnabled() {
        return adaptiveNoiseReductionIsEnabled;
    }

    /**
     * Legt den Wert der adaptiveNoiseReductionIsEnabled-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Flag }
     *     
     */
    public void setAdaptiveNoiseReductionIsEnabled(Flag value) {
        this.adaptiveNoiseReductionIsEnabled = value;
    }

    /**
     * Ruft den Wert der packetLossConcealmentToMaskLostPacketsIsEnabled-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Flag }
     *     
     */
    public Flag getPacketLossConcealmentToMaskLostPacketsIsEnabled() {
        return packetLossConcealmentToMaskLostPacketsIsEnabled;
    }

    /**
     * Legt den Wert der packetLossConcealmentToMaskLostPacketsIsEnabled-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Flag }
     *     
     */
    public void setPacketLossConcealmentToMaskLostPacketsIsEnabled(Flag value) {
        this.packetLossConcealmentToMaskLostPacketsIsEnabled = value;
    }

    /**
     * Ruft den Wert der silenceSuppression-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link SilenceSuppressionType }
     *     
     */
    public SilenceSuppressionType getSilenceSuppression() {
        return silenceSuppression;
    }

    /**
     * Legt den Wert der silenceSuppression-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link SilenceSuppressionType }
     *     
     */
    public void setSilenceSuppression(SilenceSuppressionType value) {
        this.silenceSuppression = value;
    }

    /**
     * Ruft den Wert der name-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getName() {
        return name;
    }

    /**
     * Legt den Wert der name-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setName(String value) {
        this.name = value;
    }

}
