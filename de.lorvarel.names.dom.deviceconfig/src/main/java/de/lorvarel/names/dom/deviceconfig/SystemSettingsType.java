package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Defines the system settings and information of a device.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SystemSettingsType", propOrder = { "systemInformation", "network", "nameServers", "remoteAccess",
		"timeSettings", "monitoring", "licence" })
public class SystemSettingsType implements Serializable {

	// SystemInformation and Network are required only in the schema. JAXB enforces this only when
	// a schema is set for validation.
	@XmlElement(name = "SystemInformation", required = true)
	protected SystemInformationType systemInformation;
	@XmlElement(name = "Network", required = true)
	protected NetworkType network;
	// The remaining elements are optional and omitted when null. Their output order is fixed by
	// propOrder, not by field order.
	@XmlElement(name = "NAMEServers")
	protected NAMEServersType nameServers;
	@XmlElement(name = "RemoteAccess")
	protected RemoteAccessType remoteAccess;
	@XmlElement(name = "TimeSettings")
	protected TimeSettingsType timeSettings;
	@XmlElement(name = "Monitoring")
	protected MonitoringType monitoring;
	// By default JAXB maps byte[] to xs:base64Binary, so the licence bytes appear Base64-encoded
	// in the XML.
	@XmlElement(name = "Licence")
	protected byte[] licence;

	/**
	 * Gets the value of the systemInformation property.
	 * 
	 * @return possible object is {@link SystemInformationType }
	 * 
	 */
	public SystemInformationType getSystemInformation() {
		return this.systemInformation;
	}

	/**
	 * Sets the value of the systemInformation property.
	 * 
	 * @param value
	 *            allowed object is {@link SystemInformationType }
	 * 
	 */
	public void setSystemInformation(final SystemInformationType value) {
		this.systemInformation = value;
	}

	/**
	 * Gets the value of the network property.
	 * 
	 * @return possible object is {@link NetworkType }
	 * 
	 */
	public NetworkType getNetwork() {
		return this.network;
	}

	/**
	 * Sets the value of the network property.
	 * 
	 * @param value
	 *            allowed object is {@link NetworkType }
	 * 
	 */
	public void setNetwork(final NetworkType value) {
		this.network = value;
	}

	/**
	 * Gets the value of the nameServers property.
	 * 
	 * @return possible object is {@link NAMEServersType }
	 * 
	 */
	public NAMEServersType getNAMEServers() {
		return this.nameServers;
	}

	/**
	 * Sets the value of the nameServers property.
	 * 
	 * @param value
	 *            allowed object is {@link NAMEServersType }
	 * 
	 */
	public void setNAMEServers(final NAMEServersType value) {
		this.nameServers = value;
	}

	/**
	 * Gets the value of the remoteAccess property.
	 * 
	 * @return possible object is {@link RemoteAccessType }
	 * 
	 */
	public RemoteAccessType getRemoteAccess() {
		return this.remoteAccess;
	}

	/**
	 * Sets the value of the remoteAccess property.
	 * 
	 * @param value
	 *            allowed object is {@link RemoteAccessType }
	 * 
	 */
	public void setRemoteAccess(final RemoteAccessType value) {
		this.remoteAccess = value;
	}

	/**
	 * Gets the value of the timeSettings property.
	 * 
	 * @return possible object is {@link TimeSettingsType }
	 * 
	 */
	public TimeSettingsType getTimeSettings() {
		return this.timeSettings;
	}

	/**
	 * Sets the value of the timeSettings property.
	 * 
	 * @param value
	 *            allowed object is {@link TimeSettingsType }
	 * 
	 */
	public void setTimeSettings(final TimeSettingsType value) {
		this.timeSettings = value;
	}

	/**
	 * Gets the value of the monitoring property.
	 * 
	 * @return possible object is {@link MonitoringType }
	 * 
	 */
	public MonitoringType getMonitoring() {
		return this.monitoring;
	}

	/**
	 * Sets the value of the monitoring property.
	 * 
	 * @param value
	 *            allowed object is {@link MonitoringType }
	 * 
	 */
	public void setMonitoring(final MonitoringType value) {
		this.monitoring = value;
	}

	/**
	 * Gets the value of the licence property.
	 * 
	 * @return possible object is byte[]
	 */
	public byte[] getLicence() {
		// Returns the stored array itself, not a copy, so changing its bytes changes this object's
		// licence.
		return this.licence;
	}

	/**
	 * Sets the value of the licence property.
	 * 
	 * @param value
	 *            allowed object is byte[]
	 */
	public void setLicence(final byte[] value) {
		// Keeps the caller's array without copying it, so later changes by the caller show up
		// here. Null removes the Licence element.
		this.licence = value;
	}

}
