package de.lorvarel.names.deviceconfig;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;

import de.lorvarel.device.configuration.ConfigurationWrite;
import de.lorvarel.names.devicelicence.DeviceLicence;
import de.lorvarel.names.devicelicence.LicenceManager;
import de.lorvarel.names.dom.deviceconfig.Configuration;
import de.lorvarel.names.jobs.TestServer;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.springframework.context.ApplicationContext;

/**
 * The server with this version plugin's licence selector and channel counter: a device firmware
 * licence for the device's MAC lands in the device's configuration when the server loads it.
 */
public class LicenceConfigurationTest {

	private static final String DEVICE_ID = "CCU-LC1";
	private static final byte[] CODE = "licence code for 0011223344BB".getBytes(StandardCharsets.US_ASCII);

	@Test(timeout = 90000)
	public void licenceForTheDevicesMacIsWrittenIntoItsLoadedConfiguration() throws Exception {
		ApplicationContext context = TestServer.get();
		byte[] file = ("###_LorvaRel_FW_License_V1_###\n<0x01020300>[TLS]\n0011223344BB[C8/IP4]\n###_LorvaRel_FW_License_V1_###\n"
				+ new String(CODE, StandardCharsets.US_ASCII)).getBytes(StandardCharsets.US_ASCII);
		LicenceManager licenceManager = context.getBean(LicenceManager.class);
		DeviceLicence licence = licenceManager.addLicence("for " + DEVICE_ID, file);
		try (TestDevice device = new TestDevice(DEVICE_ID)) {
			device.announce("MACAddress", "0011223344BB", "FWVersion", "01020300");
			// the server stores the startup configuration the device sends and writes it back as loaded
			ConfigurationWrite write = device.next(ConfigurationWrite.class);
			assertNotNull("the server wrote no configuration to the device", write);
			assertArrayEquals(CODE, ((Configuration) write.getAny()).getSystemSettings().getLicence());
		} finally {
			licenceManager.removeLicence(licence.getId());
		}
	}
}
