/*
 * Lets the user add or edit one name-server entry in the session configuration: its address, IP
 * version, type of service or traffic class, port and TLS flag. The constructor builds the
 * widgets. When editing, fillGui preloads them from the selected table row. Pressing OK runs
 * setData, which writes the widgets back into the live server list, then asks the owning composite
 * to refresh the table and closes the shell. The type combo decides how the shared spinner is
 * labelled and whether setData stores an IPv4 or an IPv6 sub-object.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.system.dialog;

import de.lorvarel.names.dom.deviceconfig.IPv4AddrAndTOSType;
import de.lorvarel.names.dom.deviceconfig.IPv6AddrAndTCType;
import de.lorvarel.names.dom.deviceconfig.NAMEServerType;
import de.lorvarel.names.dom.deviceconfig.NAMEServersType;
import de.lorvarel.names.gui.modules.deviceconfig.ElementFactory;
import de.lorvarel.names.gui.modules.deviceconfig.GuiUtils;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.AbstractDialog;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.system.NAMEServersComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.EnumText;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.util.ConfigSessionSingleton;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

public class NAMESServerDialog extends AbstractDialog
{
	private Button useTLSCheckBox;
	private Spinner port;
	private Text ipAddress;
	/**
	 * One spinner holds either the IPv4 type of service or the IPv6 traffic class, depending on
	 * the type combo; its 0–255 range keeps the short cast in setData lossless.
	 */
	Spinner trafficClassOrTypeOfServiceSpinner;
	Combo ipAddressTypeCombo;
	/**
	 * Label of the shared spinner, retitled by updateLabelText whenever the IP version changes.
	 */
	Label labelTrafficClassOrTypeOfServiceSpinner;

	public NAMESServerDialog(final boolean isAdd, final Table table, final NAMEServersComposite thisComposite)
	{
		super("NAMES Server");
		// When the base class reports a dialog already open, construction stops here, before any
		// widgets or listeners are built.
		if (isDialogAlreadyOpen)
			return;
		Composite contentComposite1 = ElementFactory.createContentComposite(mainComposite, 2);
		contentComposite1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

		ipAddress = GuiUtils.createText(contentComposite1, "IP address", "");
		trafficClassOrTypeOfServiceSpinner = GuiUtils.createSpinner(contentComposite1, "Type of service", 0, 255, 0);
		labelTrafficClassOrTypeOfServiceSpinner = GuiUtils.getLabel(trafficClassOrTypeOfServiceSpinner);
		GuiUtils.getGridData(ipAddress).widthHint = 400;
		ipAddressTypeCombo = GuiUtils.createCombo(contentComposite1, "Type", true);
		// Combo indexes equal IPVersionOption ordinals because getItems lists the constants in
		// declaration order, so index 0 is IPv4 and is the default.
		ipAddressTypeCombo.setItems(IPVersionOption.getItems());
		ipAddressTypeCombo.select(0);
		ipAddressTypeCombo.addSelectionListener(new SelectionAdapter()
		{
			@Override
			public void widgetSelected(final SelectionEvent e)
			{
				updateLabelText();
			}

		});

		port = GuiUtils.createSpinner(contentComposite1, "Port", 0, 99999, 0);

		useTLSCheckBox = GuiUtils.createCheckBox(contentComposite1, "Use TLS", true);
		// Must run after every widget exists, because fillGui writes into each of them.
		fillGui(table, isAdd);

		GuiUtils.makeLabelsAndControlsEqualWidth(ipAddress, ipAddressTypeCombo, port);

		GuiUtils.makeLabelsEqualWidth(ipAddress, ipAddressTypeCombo, port);

		createOKCancelButtons();
		okButton.addSelectionListener(new SelectionAdapter()
		{
			@Override
			public void widgetSelected(final SelectionEvent e)
			{
				// The model is written first so the refresh reads the new values, and the shell is
				// disposed last so the widgets are still readable while setData runs.
				setData(table, isAdd);
				thisComposite.refreshTableNAMESServer(table);
				shell.dispose();
			};
		});
		openShell();
		shell.pack();
	}

	/**
	 * Repacks the shell because the two label texts differ in length.
	 */
	protected void updateLabelText()
	{
		if (IPVersionOption.IPv4.ordinal() == ipAddressTypeCombo.getSelectionIndex())
			labelTrafficClassOrTypeOfServiceSpinner.setText("Type of service");
		else
			labelTrafficClassOrTypeOfServiceSpinner.setText("Traffic class");
		labelTrafficClassOrTypeOfServiceSpinner.update();
		shell.pack();
	}

	private void fillGui(final Table table, final boolean isAdd)
	{
		if (isAdd)
			return;
		// Editing requires a selected row; the row's data object is the NAMEServerType being
		// edited.
		TableItem tableItem = table.getSelection()[0];
		NAMEServerType data = (NAMEServerType) tableItem.getData();
		if (data.getIPv4() != null)
		{
			GuiUtils.setText(ipAddress, data.getIPv4().getAddress());
			final Short typeOfService = data.getIPv4().getTypeOfService();
			GuiUtils.setSpinner(trafficClassOrTypeOfServiceSpinner, typeOfService);
			ipAddressTypeCombo.select(IPVersionOption.IPv4.ordinal());
		}
		// If an entry held both address kinds, this block runs second and wins, so the widgets and
		// combo show the IPv6 values.
		if (data.getIPv6() != null)
		{
			GuiUtils.setText(ipAddress, data.getIPv6().getAddress());
			final Short trafficClass = data.getIPv6().getTrafficClass();
			GuiUtils.setSpinner(trafficClassOrTypeOfServiceSpinner, trafficClass);
			ipAddressTypeCombo.select(IPVersionOption.IPv6.ordinal());
		}
		// Called directly because Combo.select fires no selection event, so the combo listener
		// would not retitle the label.
		updateLabelText();
		GuiUtils.setSpinner(port, data.getPort());
		GuiUtils.setChecked(useTLSCheckBox, data.getUseTLS());
	}

	public void setData(final Table table, final boolean isAdd)
	{
		final List<NAMEServerType> modelList = getModel();
		// In edit mode the model entry is fetched by the table's selected index, so table rows
		// must follow the same order as the model list.
		int selectionIndex = table.getSelectionIndex();
		NAMEServerType namesServerType = null;
		if (isAdd)
			namesServerType = getPlaceholder(new NAMEServerType());
		else
			namesServerType = modelList.get(selectionIndex);
		if (ipAddressTypeCombo.getSelectionIndex() == IPVersionOption.IPv6.ordinal())
		{
			// setIPv6
			namesServerType.setIPv4(null);
			if (namesServerType.getIPv6() == null)
			{
				IPv6AddrAndTCType ipv6AddrAndTCType = getPlaceholder(new IPv6AddrAndTCType());
				namesServerType.setIPv6(ipv6AddrAndTCType);
			}
			namesServerType.getIPv6().setAddress(ipAddress.getText());
			namesServerType.getIPv6().setTrafficClass((short) trafficClassOrTypeOfServiceSpinner.getSelection());
		}
		else
		{
			namesServerType.setIPv6(null);
			// setIPv4
			if (namesServerType.getIPv4() == null)
			{
				IPv4AddrAndTOSType ipv4AddrAndTOSType = getPlaceholder(new IPv4AddrAndTOSType());
				namesServerType.setIPv4(ipv4AddrAndTOSType);
			}
			namesServerType.getIPv4().setAddress(ipAddress.getText());
			namesServerType.getIPv4().setTypeOfService((short) trafficClassOrTypeOfServiceSpinner.getSelection());
		}

		namesServerType.setPort(port.getSelection());
		namesServerType.setUseTLS(GuiUtils.getStringFlag(useTLSCheckBox));
		// A new entry is appended only after all its fields are set, so it lands at the end of the
		// list.
		if (isAdd)
			modelList.add(namesServerType);

	}

	// //////////////////////////////////////////////////////////////////////////////
	// DATA MODEL

	enum IPVersionOption implements EnumText
	{
		IPv4("IPv4"), IPv6("IPv6");

		/**
		 * Builds the combo items from values(), so their order, and therefore the combo indexes,
		 * follows the constant order.
		 */
		public static String[] getItems()
		{
			List<String> strings = new ArrayList<String>();
			IPVersionOption[] options = IPVersionOption.values();
			for (EnumText option : options)
			{
				strings.add(option.getText());
			}
			return strings.toArray(new String[0]);
		}

		private final String text;

		private IPVersionOption(final String text)
		{
			this.text = text;
		}

		@Override
		public String getText()
		{
			return text;
		}
	}

	/**
	 * Returns the live server list from the session configuration; if no server container exists
	 * yet, it creates and attaches one first, so adding to a configuration with no servers still
	 * has a list to append to.
	 */
	private List<NAMEServerType> getModel()
	{
		NAMEServersType nameServers = ConfigSessionSingleton.getInstance().getConfiguration().getSystemSettings().getNAMEServers();
		if (nameServers == null)
		{
			nameServers = getPlaceholder(new NAMEServersType());
			ConfigSessionSingleton.getInstance().getConfiguration().getSystemSettings().setNAMEServers(nameServers);
		}

		return ConfigSessionSingleton.getInstance().getConfiguration().getSystemSettings().getNAMEServers().getNAMEServer();
	}

}
