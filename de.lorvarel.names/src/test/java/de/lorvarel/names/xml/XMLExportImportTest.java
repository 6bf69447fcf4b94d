package de.lorvarel.names.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import de.lorvarel.names.access.UserServiceIf;
import de.lorvarel.names.cleanup.CleanUpService;
import de.lorvarel.names.deviceconfig.TestDevice;
import de.lorvarel.names.devicemanager.DeviceManager;
import de.lorvarel.names.devicemanager.DeviceProperty;
import de.lorvarel.names.jobs.TestServer;
import de.lorvarel.names.target.TargetIf;
import de.lorvarel.names.target.TargetServiceIf;
import de.lorvarel.names.xml.exceptions.XMLImportException;
import de.lorvarel.names.xml.service.ExportElement;
import de.lorvarel.names.xml.service.XMLExportService;
import de.lorvarel.names.xml.service.XMLImportService;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.EnumSet;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * XML export of users and targets read back by the XML import, plain and encrypted.
 */
public class XMLExportImportTest {

	private static final String BACKPLANE = "BPXML0000001";

	private static XMLExportService exportService;
	private static XMLImportService importService;
	private static UserServiceIf userService;
	private static TargetServiceIf targetService;

	@BeforeClass
	public static void setUp() throws Exception {
		exportService = TestServer.get().getBean(XMLExportService.class);
		importService = TestServer.get().getBean(XMLImportService.class);
		userService = TestServer.get().getBean(UserServiceIf.class);
		targetService = TestServer.get().getBean(TargetServiceIf.class);
		TestServer.login();
	}

	/** Exports users and targets, removes the test user and target, imports the export again. */
	private void exportRemoveImport(String password, boolean compress) throws Exception {
		ByteArrayOutputStream export = new ByteArrayOutputStream();
		exportService.exportXML(export, "test export", password, EnumSet.of(ExportElement.USER, ExportElement.TARGETS), compress);

		userService.deactivateUser(userService.getUserByName("xml-user"));
		userService.removeUser(userService.getUserByName("xml-user"));
		targetService.removeTarget(targetService.getTargetByBackplane(BACKPLANE));
		assertNull(userService.getUserByName("xml-user"));

		if (password != null) {
			try {
				importService.importXML(new ByteArrayInputStream(export.toByteArray()), "wrong", null, false);
				fail("import with wrong password");
			} catch (XMLImportException expected) {
			}
		}
		importService.importXML(new ByteArrayInputStream(export.toByteArray()), password, null, false);

		assertNotNull(userService.getUserByName("xml-user"));
		TargetIf target = targetService.getTargetByBackplane(BACKPLANE);
		assertEquals("xml-target", target.getName());
		assertEquals(801, target.getPort());
		assertEquals("rack 7", target.getLocation());
	}

	@Test
	public void exportRestoresUserAndTarget() throws Exception {
		// the export holds every target; the other tests' targets (same loopback IP) are wiped first
		TestServer.get().getBean(CleanUpService.class).wipeDatabase();
		userService.createUser("xml-user", "xml-password");
		targetService.createTarget("xml-target", 801, null, BACKPLANE, "TECHNIK", "secret", "rack 7", null);

		exportRemoveImport(null, false);
		exportRemoveImport("export-password", true);
	}

	@Test(timeout = 60000)
	public void announcedDeviceTargetSurvivesExportAndImport() throws Exception {
		TestServer.get().getBean(CleanUpService.class).wipeDatabase();
		try (TestDevice device = new TestDevice("CCU-XML1")) {
			device.announce(DeviceProperty.BACKPLANE_ID.getKey(), "BPXML0000002");
			while (TestServer.get().getBean(DeviceManager.class).getDevice("CCU-XML1").getProperty(DeviceProperty.BACKPLANE_ID.getKey()) == null) {
				Thread.sleep(100);
			}
			ByteArrayOutputStream export = new ByteArrayOutputStream();
			exportService.exportXML(export, "device export", null, EnumSet.of(ExportElement.TARGETS), false);
			importService.importXML(new ByteArrayInputStream(export.toByteArray()), null, null, false);
		}
		assertEquals("CCU-XML1", targetService.getTargetByBackplane("BPXML0000002").getName());
	}
}
