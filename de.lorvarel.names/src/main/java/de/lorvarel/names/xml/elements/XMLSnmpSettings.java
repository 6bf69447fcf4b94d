/*
 * Carries SNMP settings between an SNMPSettingsService and an XML document bound through JAXB
 * field access. For export, the public constructor copies each setting out of the service. For
 * import, JAXB fills the fields through the private no-argument constructor. applySettings then
 * writes all eleven values back through the service's setters and only afterwards calls
 * configureSnmp, so that call sees the complete imported set.
 */
package de.lorvarel.names.xml.elements;

import de.lorvarel.names.settings.SNMPSettingsService;
import de.lorvarel.names.snmp.SNMPConfigurationException;
import de.lorvarel.names.snmp.SNMPService;
import de.lorvarel.names.xml.exceptions.XMLImportException;

import java.io.IOException;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * With field access, JAXB maps each of these private fields, the passphrase included, without
 * needing getters or setters.
 */
@XmlAccessorType(XmlAccessType.FIELD)

public class XMLSnmpSettings {

	private int version;
	private String peername;
	private int port;
	private String community;
	private boolean sendInform;
	private int security;
	private String username;
	private String password;
	private int auth;
	private int privacy;
	private String engineId;

	/**
	 * A null service is rejected up front with IllegalArgumentException instead of failing at the
	 * first getter call.
	 */
	public XMLSnmpSettings(SNMPSettingsService snmpSettingsService) {
		if (snmpSettingsService == null)
			throw new IllegalArgumentException("SnmpSettingsService must not be null");

		version = snmpSettingsService.getSnmpVersion();
		peername = snmpSettingsService.getPeerName();
		port = snmpSettingsService.getPort();
		community = snmpSettingsService.getCommunity();
		sendInform = snmpSettingsService.getSendInform();
		security = snmpSettingsService.getSecurity();
		username = snmpSettingsService.getUserName();
		password = snmpSettingsService.getPassphrase();
		auth = snmpSettingsService.getAuthProtocol();
		privacy = snmpSettingsService.getPrivacyProtocol();
		engineId = snmpSettingsService.getEngineId();
	}

	/**
	 * JAXB needs a no-argument constructor to create the object while unmarshalling; no code in
	 * this class calls it, hence the suppressed warning.
	 */
	@SuppressWarnings("unused")
	private XMLSnmpSettings() {
	}

	/**
	 * Both arguments are checked before any setter runs, so a null argument leaves the stored
	 * settings untouched.
	 */
	public void applySettings(SNMPSettingsService snmpSettingsService, SNMPService snmpService) throws XMLImportException {
		if (snmpService == null)
			throw new IllegalArgumentException("SnmpService must not be null");
		if (snmpSettingsService == null)
			throw new IllegalArgumentException("SnmpSettingsService must not be null");

		snmpSettingsService.setSnmpVersion(version);
		snmpSettingsService.setPeerName(peername);
		snmpSettingsService.setPort(port);
		snmpSettingsService.setCommunity(community);
		snmpSettingsService.setSendInform(sendInform);
		snmpSettingsService.setSecurity(security);
		snmpSettingsService.setUserName(username);
		snmpSettingsService.setPassphrase(password);
		snmpSettingsService.setAuthProtocol(auth);
		snmpSettingsService.setPrivacyProtocol(privacy);
		snmpSettingsService.setEngineId(engineId);

		// SNMP configuration errors and I/O errors are both wrapped so the import caller handles
		// one exception type; the values already written to the settings service stay in place.
		try {
			snmpService.configureSnmp();
		} catch (SNMPConfigurationException | IOException e) {
			throw new XMLImportException("Error during SNMP settings import", e);
		}
	}

	@Override
	public String toString() {
		// Prints only version, peer and port; community, user name and passphrase are left out.
		return String.format("XMLSnmp [version=%s, peername=%s, port=%s]", version, peername, port);
	}
}
