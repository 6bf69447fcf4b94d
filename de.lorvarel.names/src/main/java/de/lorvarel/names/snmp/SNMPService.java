package de.lorvarel.names.snmp;

import de.lorvarel.names.settings.SNMPSettingsService;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.snmp4j.smi.OID;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Configures {@link SNMPTrap} from the stored SNMP settings.
 */
@Component
public class SNMPService {

	private static final Logger logger = LoggerFactory.getLogger(SNMPService.class);

	@Autowired
	private SNMPSettingsService snmpSettingsService;

	/**
	 * Applies the stored SNMP settings (version, manager address and port, community or SNMPv3
	 * user and security, inform, engine ID) to {@link SNMPTrap}.
	 *
	 * @throws SNMPConfigurationException	if a setting is not valid
	 * @throws IOException					if the SNMP session cannot be opened
	 */
	public synchronized void configureSnmp() throws SNMPConfigurationException, IOException {
		byte version = (byte) snmpSettingsService.getSnmpVersion();
		if (version != SNMPTrap.V1 && version != SNMPTrap.V2C && version != SNMPTrap.V3) {
			throw new SNMPConfigurationException("Invalid SNMP version " + version);
		}
		SNMPTrap.setVersion(version);
		SNMPTrap.setHost(snmpSettingsService.getPeerName() + "/" + snmpSettingsService.getPort());
		if (version == SNMPTrap.V3) {
			String passphrase = snmpSettingsService.getPassphrase();
			OID auth = snmpSettingsService.getAuthProtocol() == SNMPSettingsService.AUTH_MD5 ? SNMPTrap.authMD5 : SNMPTrap.authSHA;
			OID priv = snmpSettingsService.getPrivacyProtocol() == SNMPSettingsService.PRIV_DES ? SNMPTrap.privDES : SNMPTrap.privAES128;
			// privacy needs authentication: it is removed before and added after authentication
			switch (snmpSettingsService.getSecurity()) {
				case SNMPSettingsService.AUTHPRIV:
					SNMPTrap.setAuth(auth, passphrase);
					SNMPTrap.setPriv(priv, passphrase);
					break;
				case SNMPSettingsService.AUTHNOPRIV:
					SNMPTrap.setPriv(null, passphrase);
					SNMPTrap.setAuth(auth, passphrase);
					break;
				default:
					SNMPTrap.setPriv(null, passphrase);
					SNMPTrap.setAuth(null, passphrase);
					break;
			}
			SNMPTrap.setUserName(snmpSettingsService.getUserName());
			String engineId = snmpSettingsService.getEngineId();
			if (engineId != null && !engineId.isEmpty()) {
				SNMPTrap.setEngineId(engineId);
			}
		} else {
			SNMPTrap.setCommunity(snmpSettingsService.getCommunity());
		}
		SNMPTrap.setInform(snmpSettingsService.getSendInform());
		logger.debug("Configured SNMP version {} to {}", version, SNMPTrap.getHost());
	}
}
