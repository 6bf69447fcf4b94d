package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.system.dialog;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;

import de.lorvarel.names.api.client.deviceconfig.ConfigurationHolder;
import de.lorvarel.names.databinding.UISessionRule;
import de.lorvarel.names.dom.deviceconfig.Configuration;
import de.lorvarel.names.dom.deviceconfig.SystemSettingsType;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.util.ConfigSessionSingleton;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Table;
import org.junit.ClassRule;
import org.junit.Test;

/**
 * The IPv6 form of the authorised-address dialog adds an entry to the configuration.
 */
public class AuthorizedIPv6AddressCompositeTest {

	@ClassRule
	public static final UISessionRule UI = new UISessionRule();

	@Test
	public void addsTheFirstEntryWhenNoRemoteAccessIsSetYet() throws Throwable {
		UI.run(shell -> {
			Configuration configuration = new Configuration();
			configuration.setSystemSettings(new SystemSettingsType());
			ConfigSessionSingleton.getInstance().setConfiguration(configuration);
			ConfigSessionSingleton.getInstance().setHolder((ConfigurationHolder) Proxy.newProxyInstance(
					ConfigurationHolder.class.getClassLoader(), new Class<?>[] { ConfigurationHolder.class },
					(proxy, method, args) -> method.getName().equals("isEditable") ? Boolean.TRUE : null));
			Table table = new Table(shell, SWT.NONE);

			AuthorizedIPv6AddressComposite form = new AuthorizedIPv6AddressComposite(true, shell, table, null, null, null);
			form.address.setText("2001:db8::1");
			form.prefix.setText("64");
			form.setData(table, true);

			assertEquals("2001:db8::1", configuration.getSystemSettings().getRemoteAccess().getRestrictedIPAddresses()
					.getAuthorisedIPv6().get(0).getAddress());
		});
	}
}
