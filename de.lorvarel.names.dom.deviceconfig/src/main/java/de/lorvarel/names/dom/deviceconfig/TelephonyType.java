package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TelephonyType complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TelephonyType", propOrder = {
		"alwaysSendProgressIndicatorNo8",
		"localisation",
		"voIP",
		"isdn",
		"callRouting",
		"callTakeOverGroups",
		"dialingCodes",
		"synchronisation",
		"callDataProfiles",
		"channelPermissions",
		"mlpp",
		"advancedLeastCostRouting"
})
public class TelephonyType implements Serializable {

	// None of the twelve elements is marked required, so every field may stay null. A null field
	// is left out of the written XML. The propOrder list above must name exactly these fields, in
	// the element order the schema expects.
	@XmlElement(name = "AlwaysSendProgressIndicatorNo8")
	protected Flag alwaysSendProgressIndicatorNo8;
	// The element order comes from propOrder, not from the order of the field declarations, so
	// reordering fields here does not change the XML.
	@XmlElement(name = "Localisation")
	protected LocalisationType localisation;
	@XmlElement(name = "VoIP")
	protected VoIPType voIP;
	// Field access binds XML through this field. The getter and setter names getISDN and setISDN
	// can therefore differ from the field name without affecting the element name.
	@XmlElement(name = "ISDN")
	protected ISDNType isdn;
	@XmlElement(name = "CallRouting")
	protected CallRoutingType callRouting;
	@XmlElement(name = "CallTakeOverGroups")
	protected CallTakeOverGroupsType callTakeOverGroups;
	@XmlElement(name = "DialingCodes")
	protected DialingCodesType dialingCodes;
	@XmlElement(name = "Synchronisation")
	protected SynchronisationType synchronisation;
	@XmlElement(name = "CallDataProfiles")
	protected CallDataProfilesType callDataProfiles;
	@XmlElement(name = "ChannelPermissions")
	protected ChannelPermissionsType channelPermissions;
	// As with ISDN, the XML element name comes from this annotation, not from the accessor names
	// getMLPP and setMLPP.
	@XmlElement(name = "MLPP")
	protected MLPPType mlpp;
	// For Java serialization to succeed, every non-null value held here must itself be
	// Serializable. This includes Flag and all the nested types.
	@XmlElement(name = "AdvancedLeastCostRouting")
	protected AdvancedLeastCostRoutingType advancedLeastCostRouting;

	/**
	 * Gets the value of the alwaysSendProgressIndicatorNo8 property.
	 *
	 * @return
	 *     possible object is
	 *     {@link Flag }
	 *
	 */
	public Flag getAlwaysSendProgressIndicatorNo8() {
		return alwaysSendProgressIndicatorNo8;
	}

	/**
	 * Sets the value of the alwaysSendProgressIndicatorNo8 property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link Flag }
	 *
	 */
	public void setAlwaysSendProgressIndicatorNo8(Flag value) {
		// Passing null clears the element, so it is not written on the next marshal.
		this.alwaysSendProgressIndicatorNo8 = value;
	}

	/**
	 * Gets the value of the localisation property.
	 *
	 * @return
	 *     possible object is
	 *     {@link LocalisationType }
	 *
	 */
	public LocalisationType getLocalisation() {
		return localisation;
	}

	/**
	 * Sets the value of the localisation property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link LocalisationType }
	 *
	 */
	public void setLocalisation(LocalisationType value) {
		this.localisation = value;
	}

	/**
	 * Gets the value of the voIP property.
	 *
	 * @return
	 *     possible object is
	 *     {@link VoIPType }
	 *
	 */
	public VoIPType getVoIP() {
		return voIP;
	}

	/**
	 * Sets the value of the voIP property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link VoIPType }
	 *
	 */
	public void setVoIP(VoIPType value) {
		this.voIP = value;
	}

	/**
	 * Gets the value of the isdn property.
	 *
	 * @return
	 *     possible object is
	 *     {@link ISDNType }
	 *
	 */
	public ISDNType getISDN() {
		return isdn;
	}

	/**
	 * Sets the value of the isdn property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link ISDNType }
	 *
	 */
	public void setISDN(ISDNType value) {
		this.isdn = value;
	}

	/**
	 * Gets the value of the callRouting property.
	 *
	 * @return
	 *     possible object is
	 *     {@link CallRoutingType }
	 *
	 */
	public CallRoutingType getCallRouting() {
		return callRouting;
	}

	/**
	 * Sets the value of the callRouting property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link CallRoutingType }
	 *
	 */
	public void setCallRouting(CallRoutingType value) {
		this.callRouting = value;
	}

	/**
	 * Gets the value of the callTakeOverGroups property.
	 *
	 * @return
	 *     possible object is
	 *     {@link CallTakeOverGroupsType }
	 *
	 */
	public CallTakeOverGroupsType getCallTakeOverGroups() {
		return callTakeOverGroups;
	}

	/**
	 * Sets the value of the callTakeOverGroups property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link CallTakeOverGroupsType }
	 *
	 */
	public void setCallTakeOverGroups(CallTakeOverGroupsType value) {
		this.callTakeOverGroups = value;
	}

	/**
	 * Gets the value of the dialingCodes property.
	 *
	 * @return
	 *     possible object is
	 *     {@link DialingCodesType }
	 *
	 */
	public DialingCodesType getDialingCodes() {
		return dialingCodes;
	}

	/**
	 * Sets the value of the dialingCodes property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link DialingCodesType }
	 *
	 */
	public void setDialingCodes(DialingCodesType value) {
		this.dialingCodes = value;
	}

	/**
	 * Gets the value of the synchronisation property.
	 *
	 * @return
	 *     possible object is
	 *     {@link SynchronisationType }
	 *
	 */
	public SynchronisationType getSynchronisation() {
		return synchronisation;
	}

	/**
	 * Sets the value of the synchronisation property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link SynchronisationType }
	 *
	 */
	public void setSynchronisation(SynchronisationType value) {
		this.synchronisation = value;
	}

	/**
	 * Gets the value of the callDataProfiles property.
	 *
	 * @return
	 *     possible object is
	 *     {@link CallDataProfilesType }
	 *
	 */
	public CallDataProfilesType getCallDataProfiles() {
		return callDataProfiles;
	}

	/**
	 * Sets the value of the callDataProfiles property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link CallDataProfilesType }
	 *
	 */
	public void setCallDataProfiles(CallDataProfilesType value) {
		this.callDataProfiles = value;
	}

	/**
	 * Gets the value of the channelPermissions property.
	 *
	 * @return
	 *     possible object is
	 *     {@link ChannelPermissionsType }
	 *
	 */
	public ChannelPermissionsType getChannelPermissions() {
		return channelPermissions;
	}

	/**
	 * Sets the value of the channelPermissions property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link ChannelPermissionsType }
	 *
	 */
	public void setChannelPermissions(ChannelPermissionsType value) {
		this.channelPermissions = value;
	}

	/**
	 * Gets the value of the mlpp property.
	 *
	 * @return
	 *     possible object is
	 *     {@link MLPPType }
	 *
	 */
	public MLPPType getMLPP() {
		return mlpp;
	}

	/**
	 * Sets the value of the mlpp property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link MLPPType }
	 *
	 */
	public void setMLPP(MLPPType value) {
		this.mlpp = value;
	}

	/**
	 * Gets the value of the advancedLeastCostRouting property.
	 *
	 * @return
	 *     possible object is
	 *     {@link AdvancedLeastCostRoutingType }
	 *
	 */
	public AdvancedLeastCostRoutingType getAdvancedLeastCostRouting() {
		return advancedLeastCostRouting;
	}

	/**
	 * Sets the value of the advancedLeastCostRouting property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link AdvancedLeastCostRoutingType }
	 *
	 */
	public void setAdvancedLeastCostRouting(AdvancedLeastCostRoutingType value) {
		this.advancedLeastCostRouting = value;
	}

}
