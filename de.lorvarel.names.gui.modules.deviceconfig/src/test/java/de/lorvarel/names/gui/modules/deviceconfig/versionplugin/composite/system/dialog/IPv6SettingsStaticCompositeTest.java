package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.system.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import de.lorvarel.names.api.client.deviceconfig.ConfigurationHolder;
import de.lorvarel.names.databinding.UISessionRule;
import de.lorvarel.names.dom.deviceconfig.Configuration;
import de.lorvarel.names.dom.deviceconfig.IPv6Type;
import de.lorvarel.names.dom.deviceconfig.NetworkInterfaceType;
import de.lorvarel.names.dom.deviceconfig.NetworkPortType;
import de.lorvarel.names.dom.deviceconfig.NetworkType;
import de.lorvarel.names.dom.deviceconfig.StaticIPConfiguration;
import de.lorvarel.names.dom.deviceconfig.SystemSettingsType;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.util.ConfigSessionSingleton;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.junit.ClassRule;
import org.junit.Test;

/**
 * The static IPv6 form writes the interface's IPv6 block.
 */
public class IPv6SettingsStaticCompositeTest {

	@ClassRule
	public static final UISessionRule UI = new UISessionRule();

	@Test
	public void anEmptyPrefixLengthLeavesTheOldIPv6BlockInPlace() throws Throwable {
		UI.run(shell -> {
			IPv6Type oldIPv6 = new IPv6Type();
			oldIPv6.setAddress("2001:db8::1");
			oldIPv6.setPrefixLength((short) 64);
			NetworkInterfaceType networkInterface = new NetworkInterfaceType();
			networkInterface.setPort(NetworkPortType.SYSTEM);
			networkInterface.setIPv6(oldIPv6);
			StaticIPConfiguration staticIPConfiguration = new StaticIPConfiguration();
			staticIPConfiguration.getInterface().add(networkInterface);
			NetworkType network = new NetworkType();
			network.setIPConfiguration(staticIPConfiguration);
			SystemSettingsType systemSettings = new SystemSettingsType();
			systemSettings.setNetwork(network);
			Configuration configuration = new Configuration();
			configuration.setSystemSettings(systemSettings);
			ConfigSessionSingleton.getInstance().setConfiguration(configuration);
			ConfigSessionSingleton.getInstance().setHolder((ConfigurationHolder) Proxy.newProxyInstance(
					ConfigurationHolder.class.getClassLoader(), new Class<?>[] { ConfigurationHolder.class },
					(proxy, method, args) -> method.getName().equals("isEditable") ? Boolean.TRUE : null));
			Table table = new Table(shell, SWT.NONE);

			IPv6SettingsStaticComposite form = new IPv6SettingsStaticComposite(true, shell, table, null, null, null,
					NetworkPortType.SYSTEM);
			List<Text> texts = findTexts(form);
			texts.get(0).setText("2001:db8::2");
			texts.get(1).setText("");
			assertThrows(NumberFormatException.class, () -> form.setData(table, true));

			assertSame(oldIPv6, networkInterface.getIPv6());
			assertEquals("2001:db8::1", oldIPv6.getAddress());
		});
	}

	private static List<Text> findTexts(Composite composite) {
		List<Text> texts = new ArrayList<Text>();
		for (Control control : composite.getChildren()) {
			if (control instanceof Text) {
				texts.add((Text) control);
			} else if (control instanceof Composite) {
				texts.addAll(findTexts((Composite) control));
			}
		}
		return texts;
	}
}
