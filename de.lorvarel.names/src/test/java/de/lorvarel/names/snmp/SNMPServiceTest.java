package de.lorvarel.names.snmp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import de.lorvarel.names.jobs.TestServer;
import de.lorvarel.names.settings.SNMPSettingsService;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * SNMP settings stored through the settings service and applied to the trap sender.
 */
public class SNMPServiceTest {

	private static SNMPSettingsService settings;
	private static SNMPService snmpService;

	@BeforeClass
	public static void setUp() throws Exception {
		settings = TestServer.get().getBean(SNMPSettingsService.class);
		snmpService = TestServer.get().getBean(SNMPService.class);
		TestServer.login();
	}

	@Test
	public void storedSettingsConfigureTrapSender() throws Exception {
		settings.setSnmpVersion(SNMPTrap.V2C);
		settings.setPeerName("127.0.0.1");
		settings.setPort(16162);
		settings.setCommunity("names-test");
		settings.setSendInform(true);
		assertEquals("names-test", settings.getCommunity());

		snmpService.configureSnmp();
		assertEquals(SNMPTrap.V2C, SNMPTrap.getVersion());
		assertEquals("127.0.0.1/16162", SNMPTrap.getHost());
		assertEquals("names-test", SNMPTrap.getCommunity());

		// SNMPv3 with authentication and privacy: user instead of community
		settings.setSnmpVersion(SNMPTrap.V3);
		settings.setSecurity(SNMPSettingsService.AUTHPRIV);
		settings.setUserName("trapuser");
		settings.setPassphrase("passphrase");
		snmpService.configureSnmp();
		assertEquals(SNMPTrap.V3, SNMPTrap.getVersion());
		assertEquals("trapuser", SNMPTrap.getUserName());
		assertNull(SNMPTrap.getCommunity());
	}
}
