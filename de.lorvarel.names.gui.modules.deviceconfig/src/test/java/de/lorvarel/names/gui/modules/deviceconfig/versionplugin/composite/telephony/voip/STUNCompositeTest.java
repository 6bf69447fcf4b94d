package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.voip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import de.lorvarel.names.api.client.deviceconfig.ConfigurationHolder;
import de.lorvarel.names.databinding.UISessionRule;
import de.lorvarel.names.dom.deviceconfig.Configuration;
import de.lorvarel.names.dom.deviceconfig.STUNModeType;
import de.lorvarel.names.dom.deviceconfig.STUNType;
import de.lorvarel.names.dom.deviceconfig.TelephonyType;
import de.lorvarel.names.dom.deviceconfig.VoIPType;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.util.ConfigSessionSingleton;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;
import org.junit.ClassRule;
import org.junit.Test;

/**
 * The STUN page stores the one remote server address it shows.
 */
public class STUNCompositeTest {

	@ClassRule
	public static final UISessionRule UI = new UISessionRule();

	@Test
	public void anIPv4AddressEditedToIPv6IsNoLongerStored() throws Throwable {
		UI.run(shell -> {
			STUNType stun = new STUNType();
			stun.setMode(STUNModeType.CLIENT);
			stun.setRemoteServerIPv4("192.0.2.1");
			VoIPType voIP = new VoIPType();
			voIP.setSTUN(stun);
			TelephonyType telephony = new TelephonyType();
			telephony.setVoIP(voIP);
			Configuration configuration = new Configuration();
			configuration.setTelephony(telephony);
			ConfigSessionSingleton.getInstance().setConfiguration(configuration);
			ConfigSessionSingleton.getInstance().setHolder((ConfigurationHolder) Proxy.newProxyInstance(
					ConfigurationHolder.class.getClassLoader(), new Class<?>[] { ConfigurationHolder.class },
					(proxy, method, args) -> method.getName().equals("isEditable") ? Boolean.TRUE : null));

			STUNComposite page = new STUNComposite(shell, SWT.NONE);
			Text remoteServerIP = null;
			for (Text text : findTexts(page)) {
				if ("192.0.2.1".equals(text.getText())) {
					remoteServerIP = text;
				}
			}
			remoteServerIP.setText("2001:db8::1");
			page.fillModel();

			assertNull(stun.getRemoteServerIPv4());
			assertEquals("2001:db8::1", stun.getRemoteServerIPv6());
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
