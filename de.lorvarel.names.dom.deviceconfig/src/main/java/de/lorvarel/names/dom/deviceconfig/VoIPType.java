package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für VoIPType complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="VoIPType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="NAT" type="NATType" minOccurs="0"/>
 *         &lt;element name="STUN" type="STUNType" minOccurs="0"/>
 *         &lt;element name="SIPCodecMappings" type="SIPCodecMappingsType"/>
 *         &lt;element name="GlobalSIPOptions" type="GlobalSIPOptionsType" minOccurs="0"/>
 *         &lt;element name="SIPTimeoutOptions" type="SIPTimeoutOptionsType" minOccurs="0"/>
 *         &lt;element name="Trunks" type="VoIPTrunksType" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VoIPType", propOrder = {
    "nat",
    "stun",
    "sipCodecMappings",
    "globalSIPOptions",
    "sipTimeoutOptions",
    "trunks"
})
public class VoIPType implements Serializable {

	// The fields are bound directly. propOrder fixes the output order as NAT, STUN,
	// SIPCodecMappings, GlobalSIPOptions, SIPTimeoutOptions and Trunks, which is the schema
	// sequence.
	@XmlElement(name = "NAT")
    protected NATType nat;
    @XmlElement(name = "STUN")
    protected STUNType stun;
    // SIPCodecMappings is the only required element here. Setting required = true does not stop a
    // null value; it is left out when marshalling and fails only under schema validation.
    @XmlElement(name = "SIPCodecMappings", required = true)
    protected SIPCodecMappingsType sipCodecMappings;
    @XmlElement(name = "GlobalSIPOptions")
    protected GlobalSIPOptionsType globalSIPOptions;
    @XmlElement(name = "SIPTimeoutOptions")
    protected SIPTimeoutOptionsType sipTimeoutOptions;
    // Trunks is optional, so a VoIP section can have no trunk list at all. Callers must check this
    // for null before calling getTrunk.
    @XmlElement(name = "Trunks")
    protected VoIPTrunksType trunks;

    /**
     * Ruft den Wert der nat-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link NATType }
     *     
     */
    public NATType getNAT() {
        return nat;
    }

    /**
     * Legt den Wert der nat-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link NATType }
     *     
     */
    public void setNAT(NATType value) {
        this.nat = value;
    }

    /**
     * Ruft den Wert der stun-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link STUNType }
     *     
     */
    public STUNType getSTUN() {
        return stun;
    }

    /**
     * Legt den Wert der stun-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link STUNType }
     *     
     */
    public void setSTUN(STUNType value) {
        this.stun = value;
    }

    /**
     * Ruft den Wert der sipCodecMappings-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link SIPCodecMappingsType }
     *     
     */
    public SIPCodecMappingsType getSIPCodecMappings() {
        // This can be null after unmarshalling a document without SIPCodecMappings, because
        // required elements are enforced only when a schema is set.
        return sipCodecMappings;
    }

    /**
     * Legt den Wert der sipCodecMappings-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link SIPCodecMappingsType }
     *     
     */
    public void setSIPCodecMappings(SIPCodecMappingsType value) {
        this.sipCodecMappings = value;
    }

    /**
     * Ruft den Wert der globalSIPOptions-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link GlobalSIPOptionsType }
     *     
     */
    public GlobalSIPOptionsType getGlobalSIPOptions() {
        return globalSIPOptions;
    }

    /**
     * Legt den Wert der globalSIPOptions-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link GlobalSIPOptionsType }
     *     
     */
    public void setGlobalSIPOptions(GlobalSIPOptionsType value) {
        this.globalSIPOptions = value;
    }

    /**
     * Ruft den Wert der sipTimeoutOptions-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link SIPTimeoutOptionsType }
     *     
     */
    public SIPTimeoutOptionsType getSIPTimeoutOptions() {
        return sipTimeoutOptions;
    }

    /**
     * Legt den Wert der sipTimeoutOptions-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link SIPTimeoutOptionsType }
     *     
     */
    public void setSIPTimeoutOptions(SIPTimeoutOptionsType value) {
        this.sipTimeoutOptions = value;
    }

    /**
     * Ruft den Wert der trunks-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link VoIPTrunksType }
     *     
     */
    public VoIPTrunksType getTrunks() {
        // This returns null when the Trunks element was absent. Unlike the list inside
        // VoIPTrunksType, it is not created on demand.
        return trunks;
    }

    /**
     * Legt den Wert der trunks-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link VoIPTrunksType }
     *     
     */
    public void setTrunks(VoIPTrunksType value) {
        this.trunks = value;
    }

}
