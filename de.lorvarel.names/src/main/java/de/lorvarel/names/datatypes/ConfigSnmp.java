/*
 * Carries one SNMP peer configuration: target host and port, a community name, SNMPv3 settings
 * (security level, user, pass phrase, authentication and privacy protocol codes, engine IDs) and
 * an inform setting. Apart from the version check, every setter stores its argument unchanged and
 * each getter returns it. None of the integer codes are range-checked here.
 */
package de.lorvarel.names.datatypes;

public class ConfigSnmp {
	private long id;
	private byte snmpVersion;
	private String peerName;
	private int portPeerHost;
	private String communityName;
	private int snmpV3SecureLevel;
	private String userName;
	private String passPhrase;
	private int snmpV3AuthProtocol;
	private int snmpV3PrivacyProtocol;
	private String engineId;
	private int sendInform;
	private String localEngineId;

	/**
	 * Only 1, 2 or 3 are accepted; any other value throws IllegalArgumentException with that value
	 * in the message and leaves the stored version unchanged. On a new instance the stored version
	 * is 0 until a valid one is set.
	 */
	public void setSnmpVersion (byte snmpVersion) {
		if (snmpVersion != 1 && snmpVersion != 2 && snmpVersion != 3) {
			throw new IllegalArgumentException("Incorrect SNMP version ("+snmpVersion+")");
		}
		this.snmpVersion = snmpVersion;
	}
	public void setId (long id) {
		this.id = id;
	}
	public void setPeerName (String peerName) {
		this.peerName = peerName;
	}

	public void setPortPeerHost (int portPeerHost) {
		this.portPeerHost = portPeerHost;
	}

	public void setCommunityName (String communityName) {
		this.communityName = communityName;
	}

	public void setSnmpV3SecureLevel (int snmpV3SecureLevel) {
		this.snmpV3SecureLevel = snmpV3SecureLevel;
	}

	public void setUserName (String userName) {
		this.userName = userName;
	}

	public void setPassPhrase (String passPhrase) {
		this.passPhrase = passPhrase;
	}

	public void setSnmpV3AuthProtocol (int snmpV3AuthProtocol) {
		this.snmpV3AuthProtocol = snmpV3AuthProtocol;
	}

	public void setSnmpV3PrivacyProtocol (int snmpV3PrivacyProtocol) {
		this.snmpV3PrivacyProtocol = snmpV3PrivacyProtocol;
	}

	public void setEngineId (String engineId) {
		this.engineId = engineId;
	}

	/**
	 * Kept as an int, not a boolean, and any value passes through unchecked.
	 */
	public void setSendInform (int sendInform) {
		this.sendInform = sendInform;
	}

	public void setLocalEngineId (String localEngineId) {
		this.localEngineId = localEngineId;
	}

	public long getId () {
		return this.id;
	}

	public byte getSnmpVersion () {
		return this.snmpVersion;
	}

	public String getPeerName () {
		return this.peerName;
	}

	public int getPortPeerHost () {
		return this.portPeerHost;
	}

	public String getCommunityName () {
		return this.communityName;
	}

	public int getSnmpV3SecureLevel () {
		return this.snmpV3SecureLevel;
	}

	public String getUserName () {
		return this.userName;
	}

	public String getPassPhrase () {
		return this.passPhrase;
	}

	public int getSnmpV3AuthProtocol () {
		return this.snmpV3AuthProtocol;
	}

	public int getSnmpV3PrivacyProtocol () {
		return this.snmpV3PrivacyProtocol;
	}

	public String getEngineId () {
		return this.engineId;
	}

	public int getSendInform () {
		return this.sendInform;
	}

	public String getLocalEngineId () {
		return this.localEngineId;
	}

}
