/*
 * Exposes SNMP peer and security settings as typed getters and setters over an injected key-value
 * settings store. Each setter writes one prefixed key, and the matching getter reads that same
 * key, passing a fallback value along with it. The int constants are codes that callers store
 * through setSecurity, setAuthProtocol and setPrivacyProtocol.
 */
package de.lorvarel.names.settings;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class SNMPSettingsService {

	/**
	 * Namespaces every key, so PORT becomes "snmp_port" and these entries stay apart from other
	 * keys in the shared store.
	 */
	private static final String PREFIX = "snmp_";

	public static final String SNMPVERSION = PREFIX + "version";
	public static final String PEERNAME = PREFIX + "peername";
	public static final String PORT = PREFIX + "port";
	public static final String COMMUNITY = PREFIX + "community";
	public static final String SENDINFORM = PREFIX + "sendinform";
	public static final String SECURITY = PREFIX + "security";
	public static final String USERNAME = PREFIX + "username";
	public static final String PASSPHRASE = PREFIX + "passphrase";
	public static final String AUTHPROTOCOL = PREFIX + "authprotocol";
	public static final String PRIVACYPROTOCOL = PREFIX + "privacyprotocol";
	public static final String ENGINEID = PREFIX + "engineid";

	/**
	 * Security level codes, stored as the int under SECURITY; getSecurity falls back to
	 * NOAUTHNOPRIV (2).
	 */
	public static final int AUTHNOPRIV = 1;
	public static final int NOAUTHNOPRIV = 2;
	public static final int AUTHPRIV = 3;

	/**
	 * Privacy codes and authentication codes both use the values 1 and 2, so a stored int only has
	 * meaning together with the key it was read from.
	 */
	public static final int PRIV_DES = 1;
	public static final int PRIV_AES = 2;

	public static final int AUTH_MD5 = 1;
	public static final int AUTH_SHA1 = 2;

	/**
	 * Injected by Spring. Every accessor delegates to it, and the class keeps no state of its own.
	 */
	@Autowired
	private SettingsServiceIf settingsService;

	/**
	 * Setters write straight through without range checks, so any int is accepted, including one
	 * that matches none of the codes above.
	 */
	public void setSnmpVersion(int snmpVersion) {
		settingsService.set(SNMPSettingsService.SNMPVERSION, snmpVersion);		
	}

	public void setPeerName(String peerName) {
		settingsService.set(SNMPSettingsService.PEERNAME, peerName);		
	}

	public void setPort(int port) {
		settingsService.set(SNMPSettingsService.PORT, port);		
	}

	public void setCommunity(String community) {
		settingsService.set(SNMPSettingsService.COMMUNITY, community);		
	}

	public void setSendInform(boolean sendInform) {
		settingsService.set(SNMPSettingsService.SENDINFORM, sendInform);		
	}

	public void setSecurity(int security) {
		settingsService.set(SNMPSettingsService.SECURITY, security);		
	}

	public void setUserName(String userName) {
		settingsService.set(SNMPSettingsService.USERNAME, userName);		
	}

	public void setPassphrase(String passphrase) {
		settingsService.set(SNMPSettingsService.PASSPHRASE, passphrase);		
	}

	public void setAuthProtocol(int authProtocol) {
		settingsService.set(SNMPSettingsService.AUTHPROTOCOL, authProtocol);		
	}

	public void setPrivacyProtocol(int privacyProtocol) {
		settingsService.set(SNMPSettingsService.PRIVACYPROTOCOL, privacyProtocol);		
	}

	public void setEngineId(String engineId) {
		settingsService.set(SNMPSettingsService.ENGINEID, engineId);		
	}

	/**
	 * Each getter passes the key together with a fallback of the same type the setter writes.
	 */
	public int getSnmpVersion() {		
		return settingsService.get(SNMPSettingsService.SNMPVERSION, 1);		
	}

	public String getPeerName() {
		return settingsService.get(SNMPSettingsService.PEERNAME, "127.0.0.1");		
	}

	public int getPort() {
		// The fallback 162 is the standard SNMP trap port.
		return settingsService.get(SNMPSettingsService.PORT, 162);		
	}

	public String getCommunity() {
		return settingsService.get(SNMPSettingsService.COMMUNITY, "public");		
	}

	public boolean getSendInform() {
		return settingsService.get(SNMPSettingsService.SENDINFORM, false);		
	}

	public int getSecurity() {
		return settingsService.get(SNMPSettingsService.SECURITY, NOAUTHNOPRIV);		
	}

	public String getUserName() {
		return settingsService.get(SNMPSettingsService.USERNAME, "user");		
	}

	public String getPassphrase() {
		// The passphrase fallback is an empty string, and getEngineId below uses the same
		// fallback.
		return settingsService.get(SNMPSettingsService.PASSPHRASE, "");		
	}

	public int getAuthProtocol() {
		return settingsService.get(SNMPSettingsService.AUTHPROTOCOL, AUTH_SHA1);		
	}

	public int getPrivacyProtocol() {
		return settingsService.get(SNMPSettingsService.PRIVACYPROTOCOL, PRIV_AES);		
	}

	public String getEngineId() {
		return settingsService.get(SNMPSettingsService.ENGINEID, "");		
	}
}
