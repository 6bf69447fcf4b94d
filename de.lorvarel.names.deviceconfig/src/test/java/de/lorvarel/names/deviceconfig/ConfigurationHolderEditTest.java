package de.lorvarel.names.deviceconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import de.lorvarel.device.configuration.ConfigurationCommit;
import de.lorvarel.device.configuration.ConfigurationInsert;
import de.lorvarel.device.configuration.ConfigurationRead;
import de.lorvarel.names.CoreService;
import de.lorvarel.names.api.client.core.CoreServiceImpl;
import de.lorvarel.names.api.client.deviceconfig.ConfigurationHolder;
import de.lorvarel.names.api.client.deviceconfig.ConfigurationService;
import de.lorvarel.names.api.core.AsyncResponse;
import de.lorvarel.names.api.core.AsyncResponse.ResponseState;
import de.lorvarel.names.deviceconfig.api.ConfigurationType;
import de.lorvarel.names.devicemanager.DeviceManager;
import de.lorvarel.names.dom.deviceconfig.Configuration;
import de.lorvarel.names.dom.deviceconfig.SynchronisationInterfaceType;
import de.lorvarel.names.dom.deviceconfig.SynchronisationType;
import de.lorvarel.names.dom.deviceconfig.TelephonyType;
import de.lorvarel.names.jobs.TestServer;

import java.util.ListIterator;

import javax.jms.ConnectionFactory;

import org.junit.Test;
import org.springframework.context.ApplicationContext;
import org.w3c.dom.Element;

/**
 * A device configuration edited as the configuration editor does it, through the client's
 * ConfigurationHolder, and committed against the server's configuration services: the new element
 * reaches the device with its content and the server keeps it.
 */
public class ConfigurationHolderEditTest {

	private static final String DEVICE_ID = "CCU-CH1";

	@Test(timeout = 90000)
	public void insertedElementIsCommittedToTheDeviceAndReadBack() throws Exception {
		ApplicationContext context = TestServer.get();
		// as the server's configuration module does when it loads
		context.getBean(CoreService.class).registerService(context.getBean(DeviceConfigurationService.class));
		// the broker of the test server knows no user logins: the client uses the server's connection
		CoreServiceImpl core = new CoreServiceImpl(context.getBean(ConnectionFactory.class));
		try (TestDevice device = new TestDevice(DEVICE_ID)) {
			device.announce();
			assertNotNull(device.next(ConfigurationRead.class));
			long deviceId = context.getBean(DeviceManager.class).getDevice(DEVICE_ID).getId();
			ConfigurationService service = core.getService(ConfigurationService.class);

			ConfigurationHolder holder = startup(service, deviceId);
			assertEquals(ResponseState.SUCCESS, holder.startEdit().await().getState());
			Configuration configuration = (Configuration) holder.getConfiguration().await().getContent();
			// the smallest configuration has no administrator: setting one inserts the element
			configuration.getSystemSettings().getSystemInformation().setAdministrator("Admin");
			AsyncResponse<Object> committed = holder.commit().await();
			assertEquals(String.valueOf(committed.getError()), ResponseState.SUCCESS, committed.getState());

			ConfigurationInsert insert = device.next(ConfigurationInsert.class);
			assertEquals("/Configuration/SystemSettings/SystemInformation", insert.getXPath());
			assertEquals("Administrator", insert.getElement().get(0).getElementName());
			assertEquals("Admin", ((Element) insert.getElement().get(0).getElementContent()).getTextContent());
			assertNotNull(device.next(ConfigurationCommit.class));
			holder.close();

			holder = startup(service, deviceId);
			Configuration readBack = (Configuration) holder.getConfiguration().await().getContent();
			holder.close();
			assertEquals("Admin", readBack.getSystemSettings().getSystemInformation().getAdministrator());
		} finally {
			core.close();
		}
	}

	/**
	 * Items added, removed and replaced through a list iterator reach the server at the iterator's
	 * positions, so the list the server keeps is the one edited.
	 */
	@Test(timeout = 90000)
	public void listIteratorEditsReachTheServerAtTheirPositions() throws Exception {
		ApplicationContext context = TestServer.get();
		context.getBean(CoreService.class).registerService(context.getBean(DeviceConfigurationService.class));
		CoreServiceImpl core = new CoreServiceImpl(context.getBean(ConnectionFactory.class));
		try (TestDevice device = new TestDevice("CCU-CH2")) {
			device.announce();
			assertNotNull(device.next(ConfigurationRead.class));
			long deviceId = context.getBean(DeviceManager.class).getDevice("CCU-CH2").getId();
			ConfigurationService service = core.getService(ConfigurationService.class);

			ConfigurationHolder holder = startup(service, deviceId);
			assertEquals(ResponseState.SUCCESS, holder.startEdit().await().getState());
			TelephonyType telephony = new TelephonyType();
			telephony.setSynchronisation(new SynchronisationType());
			for (String name : new String[] { "a", "b", "d" }) {
				telephony.getSynchronisation().getInterface().add(synchronisationInterface(name));
			}
			((Configuration) holder.getConfiguration().await().getContent()).setTelephony(telephony);
			commit(holder);

			holder = startup(service, deviceId);
			assertEquals(ResponseState.SUCCESS, holder.startEdit().await().getState());
			ListIterator<SynchronisationInterfaceType> items = ((Configuration) holder.getConfiguration().await().getContent())
					.getTelephony().getSynchronisation().getInterface().listIterator();
			items.add(synchronisationInterface("c"));
			items.next();
			items.remove();
			items.next();
			items.set(synchronisationInterface("x"));
			items.next();
			items.previous();
			items.set(synchronisationInterface("y"));
			commit(holder);

			holder = startup(service, deviceId);
			StringBuilder names = new StringBuilder();
			for (SynchronisationInterfaceType item : ((Configuration) holder.getConfiguration().await().getContent())
					.getTelephony().getSynchronisation().getInterface()) {
				names.append(item.getName());
			}
			holder.close();
			assertEquals("cxy", names.toString());
		} finally {
			core.close();
		}
	}

	private static SynchronisationInterfaceType synchronisationInterface(String name) {
		SynchronisationInterfaceType item = new SynchronisationInterfaceType();
		item.setName(name);
		return item;
	}

	private static void commit(ConfigurationHolder holder) {
		AsyncResponse<Object> committed = holder.commit().await();
		assertEquals(String.valueOf(committed.getError()), ResponseState.SUCCESS, committed.getState());
		holder.close();
	}

	/**
	 * The holder of the device's startup configuration, once the server has read it from the device.
	 */
	private static ConfigurationHolder startup(ConfigurationService service, long deviceId) throws InterruptedException {
		while (true) {
			for (ConfigurationHolder holder : service.getConfigurations(deviceId).await().getContent()) {
				if (ConfigurationType.STARTUP.equals(holder.getConfigurationType())) {
					return holder;
				}
				holder.close();
			}
			Thread.sleep(200);
		}
	}
}
