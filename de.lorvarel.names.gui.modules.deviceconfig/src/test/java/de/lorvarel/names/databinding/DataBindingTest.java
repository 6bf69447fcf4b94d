package de.lorvarel.names.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import de.lorvarel.names.dom.deviceconfig.DynamicIPConfiguration;
import de.lorvarel.names.dom.deviceconfig.Flag;
import de.lorvarel.names.dom.deviceconfig.NetworkType;
import de.lorvarel.names.dom.deviceconfig.PermissionsType;
import de.lorvarel.names.dom.deviceconfig.StaticIPConfiguration;
import de.lorvarel.names.dom.deviceconfig.VLANType;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Text;
import org.junit.ClassRule;
import org.junit.Test;

/**
 * The bindings write what the user enters into the configuration's DOM, show the DOM's values in
 * the controls, and let the controls of one page follow each other's changes, as the network page
 * uses them.
 */
public class DataBindingTest {

	@ClassRule
	public static final UISessionRule UI = new UISessionRule();

	private static void user(Control control, int eventType) {
		control.notifyListeners(eventType, new Event());
	}

	@Test
	public void textAndComboWriteIntoTheDomAndTheContextFollows() throws Throwable {
		UI.run(shell -> {
			NetworkType model = new NetworkType();
			model.setHostname("gw1");
			StaticIPConfiguration staticConfiguration = new StaticIPConfiguration();
			staticConfiguration.setIPv4Gateway("127.0.0.1");
			model.setIPConfiguration(staticConfiguration);
			Condition editable = () -> true;
			Condition staticMode = () -> model.getIPConfiguration() instanceof StaticIPConfiguration;
			EvaluationContext context = new EvaluationContext();

			Combo mode = new Combo(shell, SWT.READ_ONLY);
			new ComboBinding(mode, editable, () -> new String[] { "Static", "Dynamic" },
					() -> (model.getIPConfiguration() instanceof DynamicIPConfiguration) ? 1 : 0,
					index -> model.setIPConfiguration(index == 1 ? new DynamicIPConfiguration() : new StaticIPConfiguration()))
							.setEvaluationContext(context);
			Text hostname = new Text(shell, SWT.BORDER);
			new TextBinding(hostname, editable, model::getHostname, model::setHostname).setEvaluationContext(context);
			Text gateway = new Text(shell, SWT.BORDER);
			new TextBinding(gateway, editable.and(staticMode),
					() -> (model.getIPConfiguration() instanceof StaticIPConfiguration)
							? ((StaticIPConfiguration) model.getIPConfiguration()).getIPv4Gateway() : "",
					value -> ((StaticIPConfiguration) model.getIPConfiguration()).setIPv4Gateway(value))
							.setEvaluationContext(context);

			// the DOM's values are shown
			assertEquals(0, mode.getSelectionIndex());
			assertEquals("gw1", hostname.getText());
			assertEquals("127.0.0.1", gateway.getText());
			assertTrue(gateway.getEnabled());

			// typed text reaches the DOM when the field loses the focus
			hostname.setText("gw2");
			assertEquals("gw1", model.getHostname());
			user(hostname, SWT.FocusOut);
			assertEquals("gw2", model.getHostname());

			// a new mode replaces the IP configuration; the gateway field follows the new one
			mode.select(1);
			user(mode, SWT.Selection);
			assertTrue(model.getIPConfiguration() instanceof DynamicIPConfiguration);
			assertEquals("", gateway.getText());
			assertFalse(gateway.getEnabled());
			assertEquals("gw2", hostname.getText());
		});
	}

	@Test
	public void checkBoxesAddAndRemoveElements() throws Throwable {
		UI.run(shell -> {
			NetworkType model = new NetworkType();
			Condition editable = () -> true;
			EvaluationContext context = new EvaluationContext();

			Button singlePort = new Button(shell, SWT.CHECK);
			new FlagCheckboxBinding(singlePort, editable, model::getSinglePortOutput, model::setSinglePortOutput)
					.setEvaluationContext(context);
			Button vlan = new Button(shell, SWT.CHECK);
			new ObjectCheckboxBinding<VLANType>(vlan, editable, VLANType::new, model::getVLAN, model::setVLAN)
					.setEvaluationContext(context);
			Spinner vlanId = new Spinner(shell, SWT.BORDER);
			new SpinnerBinding(vlanId, () -> 0, () -> 4095, () -> editable.evaluate() && vlan.getSelection(),
					() -> model.getVLAN() != null ? model.getVLAN().getID() : 0,
					value -> {
						if (model.getVLAN() != null) {
							model.getVLAN().setID(value);
						}
					}).setEvaluationContext(context);

			assertFalse(singlePort.getSelection());
			assertFalse(vlan.getSelection());
			assertFalse(vlanId.getEnabled());
			assertEquals(4095, vlanId.getMaximum());

			singlePort.setSelection(true);
			user(singlePort, SWT.Selection);
			assertTrue(model.getSinglePortOutput() instanceof Flag);

			vlan.setSelection(true);
			user(vlan, SWT.Selection);
			assertNotNull(model.getVLAN());
			assertTrue(vlanId.getEnabled());
			vlanId.setSelection(42);
			user(vlanId, SWT.Modify);
			assertEquals(42, model.getVLAN().getID());

			vlan.setSelection(false);
			user(vlan, SWT.Selection);
			assertNull(model.getVLAN());
			assertFalse(vlanId.getEnabled());
			singlePort.setSelection(false);
			user(singlePort, SWT.Selection);
			assertNull(model.getSinglePortOutput());
		});
	}

	@Test
	public void triStateCyclesThroughItsValues() throws Throwable {
		UI.run(shell -> {
			PermissionsType permissions = new PermissionsType();
			TriState hold = new TriState(shell, () -> true, permissions::isHold, permissions::setHold,
					state -> null, state -> String.valueOf(state), true);
			assertEquals("null", hold.getText());
			user(hold, SWT.Selection);
			assertEquals(Boolean.TRUE, permissions.isHold());
			assertEquals("true", hold.getText());
			user(hold, SWT.Selection);
			assertEquals(Boolean.FALSE, permissions.isHold());
			user(hold, SWT.Selection);
			assertNull(permissions.isHold());

			// without the unset value, false is followed by true
			permissions.setMLPP(Boolean.FALSE);
			TriState mlpp = new TriState(shell, () -> false, permissions::isMLPP, permissions::setMLPP,
					state -> null, state -> String.valueOf(state), false);
			assertFalse(mlpp.getEnabled());
			user(mlpp, SWT.Selection);
			assertEquals(Boolean.TRUE, permissions.isMLPP());
		});
	}
}
