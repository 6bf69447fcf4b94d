package de.lorvarel.names.gui.modules.deviceconfig;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;

import org.eclipse.swt.widgets.Spinner;
import org.junit.ClassRule;
import org.junit.Test;

import de.lorvarel.names.api.client.deviceconfig.ConfigurationHolder;
import de.lorvarel.names.databinding.UISessionRule;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.util.ConfigSessionSingleton;

public class ElementFactoryTest {

	@ClassRule
	public static final UISessionRule UI = new UISessionRule();

	@Test
	public void spinnerKeepsAMinimumAboveOneHundred() throws Throwable {
		UI.run(shell -> {
			ConfigSessionSingleton.getInstance().setHolder((ConfigurationHolder) Proxy.newProxyInstance(
					ConfigurationHolder.class.getClassLoader(), new Class<?>[] { ConfigurationHolder.class },
					(proxy, method, args) -> "isEditable".equals(method.getName()) ? Boolean.TRUE : null));

			// as GuiUtils.createSpinner builds the "IP port start" spinner of the global SIP options
			Spinner spinner = ElementFactory.createSpinner(shell, "IP port start:", 1024, 65535, 1024);
			assertEquals(1024, spinner.getMinimum());
			assertEquals(65535, spinner.getMaximum());
			assertEquals(1024, spinner.getSelection());
		});
	}
}
