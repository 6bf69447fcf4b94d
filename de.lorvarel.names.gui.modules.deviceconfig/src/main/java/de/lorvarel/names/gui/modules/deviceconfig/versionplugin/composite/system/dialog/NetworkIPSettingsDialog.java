/*
 * Edits the IPv4 or IPv6 settings of one network port. A mode combo chooses the IP version, and
 * IPSettingsModeOption.getComposite builds the matching subpanel inside groupMain. When the mode
 * changes, the old subpanel is disposed and replaced. The combo is locked when the choice is
 * fixed: when adding, because the port's interface already has the other version; when editing,
 * because the selected row's data determines the version. The port's interface is looked up in the
 * static IP configuration of the session's network settings.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.system.dialog;

import de.lorvarel.names.dom.deviceconfig.DynamicIPConfiguration;
import de.lorvarel.names.dom.deviceconfig.IPConfiguration;
import de.lorvarel.names.dom.deviceconfig.IPv4Type;
import de.lorvarel.names.dom.deviceconfig.NetworkInterfaceType;
import de.lorvarel.names.dom.deviceconfig.NetworkPortType;
import de.lorvarel.names.dom.deviceconfig.NetworkType;
import de.lorvarel.names.dom.deviceconfig.StaticIPConfiguration;
import de.lorvarel.names.gui.modules.deviceconfig.ElementFactory;
import de.lorvarel.names.gui.modules.deviceconfig.GuiUtils;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.AbstractDialog;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.system.NetworkComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.EnumText;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.util.ConfigSessionSingleton;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

public class NetworkIPSettingsDialog extends AbstractDialog
{
	/**
	 * Group that hosts the current IPv4 or IPv6 subpanel.
	 */
	private Group groupMain;
	/**
	 * The subpanel currently shown, or null when getComposite built none.
	 */
	private Composite contentcomposite;

	/**
	 * Zero-margin wrapper that lets groupMain fill the dialog below the mode combo.
	 */
	private Composite tmpComposite;

	/**
	 * Returns null under a dynamic IP configuration. Otherwise the configuration is cast to static
	 * and its interfaces are searched for one with an equal port. If none is found and autocreate
	 * is true, a new interface for that port is appended to the static list and returned; if
	 * autocreate is false, null is returned.
	 */
	private NetworkInterfaceType getNetworkInterface(final NetworkPortType networkPortType, final boolean autocreate)
	{
		if (networkPortType == null)
			throw new IllegalArgumentException("networkPortType must not be null"); //$NON-NLS-1$

		IPConfiguration ipConfiguration = getModel().getIPConfiguration();
		if (ipConfiguration instanceof DynamicIPConfiguration)
			return null;

		StaticIPConfiguration staticIPConfiguration = (StaticIPConfiguration) ipConfiguration;
		for (NetworkInterfaceType networkInterface : staticIPConfiguration.getInterface())
			if (networkPortType.equals(networkInterface.getPort()))
				return networkInterface;

		if (autocreate)
		{
			NetworkInterfaceType networkInterface = getPlaceholder(new NetworkInterfaceType());
			networkInterface.setPort(networkPortType);
			staticIPConfiguration.getInterface().add(networkInterface);
			return networkInterface;
		}
		else
			return null;
	}



	public NetworkIPSettingsDialog(final boolean isAdd, final NetworkPortType interfacePort, final Table table,
			final NetworkComposite.AddressModeOption addressMode, final NetworkComposite editorComposite)
	{
		// interfacePort must be non-null, because its value is read for the title before anything
		// else runs.
		super("IP Settings" + " - " + interfacePort.value());
		if (isDialogAlreadyOpen)
			return;

		Composite contentComposite1 = ElementFactory.createContentComposite(mainComposite, 2);
		contentComposite1.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, false, false));

		final Combo modeCombo = GuiUtils.createCombo(contentComposite1, "Mode", true);
		modeCombo.setItems(IPSettingsModeOption.getItems());
		modeCombo.select(0);
		modeCombo.addSelectionListener(new SelectionAdapter()
		{
			@Override
			public void widgetSelected(final SelectionEvent selectionEvent)
			{
				// An index of -1 means nothing is selected, so no subpanel is built.
				if (modeCombo.getSelectionIndex() != -1)
				{
					String item = modeCombo.getItem(modeCombo.getSelectionIndex());
					// The previous subpanel is disposed before a new one is built, so groupMain
					// holds at most one; a null or already disposed panel is skipped.
					Composite contentcomposite2 = contentcomposite;
					if ((contentcomposite2 != null) && (!contentcomposite2.isDisposed()))
						contentcomposite2.dispose();

					if (IPSettingsModeOption.IPv4.getText().equals(item))
					{
						contentcomposite = IPSettingsModeOption.IPv4.getComposite(isAdd, groupMain, table, modeCombo, okButton, addressMode,
								editorComposite, interfacePort);
						shell.pack();

					}
					else
					{
						contentcomposite = IPSettingsModeOption.IPv6.getComposite(isAdd, groupMain, table, modeCombo, okButton, addressMode,
								editorComposite, interfacePort);
						shell.pack();
					}

				}
			}
		});

		tmpComposite = ElementFactory.createContentComposite(mainComposite, 1);

		tmpComposite.setLayout(new GridLayout(1, true));
		tmpComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		GuiUtils.setMargin(tmpComposite, 0);

		groupMain = ElementFactory.createGroup(tmpComposite, "", 2);
		groupMain.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		// Looked up with autocreate false, so merely opening the dialog never adds an interface to
		// the configuration.
		final NetworkInterfaceType model = getNetworkInterface(interfacePort, false);

		if (isAdd)
		{
			// When adding, the combo is locked to the missing version: an interface with IPv4
			// offers only IPv6. If both versions exist, the second check runs last and leaves IPv4
			// selected.
			if (model != null && model.getIPv4() != null)
			{
				modeCombo.select(IPSettingsModeOption.IPv6.ordinal());
				modeCombo.setEnabled(false);
			}
			if (model != null && model.getIPv6() != null)
			{
				modeCombo.select(IPSettingsModeOption.IPv4.ordinal());
				modeCombo.setEnabled(false);
			}
		}
		else
		{
			// When editing, the combo is locked to the version of the selected row's data; any
			// data that is not IPv4Type is treated as IPv6.
			TableItem tableItem = table.getSelection()[0];
			Object data = tableItem.getData();
			if (data instanceof IPv4Type)
			{
				modeCombo.select(IPSettingsModeOption.IPv4.ordinal());
				modeCombo.setEnabled(false);
			}
			else
			{
				modeCombo.select(IPSettingsModeOption.IPv6.ordinal());
				modeCombo.setEnabled(false);
			}

		}
		// The initial subpanel is built here because Combo.select fires no selection event, so the
		// listener never runs for the preset choice.
		String item = modeCombo.getItem(modeCombo.getSelectionIndex());
		if (IPSettingsModeOption.IPv4.getText().equals(item))
		{
			contentcomposite = IPSettingsModeOption.IPv4.getComposite(isAdd, groupMain, table, modeCombo, okButton, addressMode,
					editorComposite, interfacePort);
		}
		else
		{
			contentcomposite = IPSettingsModeOption.IPv6.getComposite(isAdd, groupMain, table, modeCombo, okButton, addressMode,
					editorComposite, interfacePort);
		}
		openShell();
		shell.pack();
	}

	// //////////////////////////////////////////////////////////////////////////////
	// IP SETTINGS MODE

	public enum IPSettingsModeOption implements EnumText
	{
		IPv4("IPv4"), IPv6("IPv6");

		/**
		 * Items follow declaration order, so combo indexes match the constant ordinals used in the
		 * select calls.
		 */
		public static String[] getItems()
		{
			List<String> strings = new ArrayList<>();
			IPSettingsModeOption[] options = IPSettingsModeOption.values();
			for (EnumText option : options)
				strings.add(option.getText());
			return strings.toArray(new String[0]);
		}

		private final String text;

		private IPSettingsModeOption(final String text)
		{
			this.text = text;
		}

		@Override
		public String getText()
		{
			return text;
		}

		/*
		 * getComposite erzeugt je nach Konstante ein IPv4SettingsStaticComposite oder ein IPv6SettingsStaticComposite, aber nur im
		 * statischen Adressmodus; sonst wird null geliefert.
		 */
		public Composite getComposite(final boolean isAdd, final Composite parent, final Table table, final Combo combo,
				final Button okButton, final NetworkComposite.AddressModeOption addressMode, final NetworkComposite editorComposite,
				final NetworkPortType interfacePort)
		{
			Composite result = null;
			switch (this)
			{
				case IPv4:
					if (addressMode == NetworkComposite.AddressModeOption.Static)
					{
						result = new IPv4SettingsStaticComposite(isAdd, parent, table, combo, okButton, editorComposite, interfacePort);
					}
					break;
				case IPv6:
					if (addressMode == NetworkComposite.AddressModeOption.Static)
					{
						result = new IPv6SettingsStaticComposite(isAdd, parent, table, combo, okButton, editorComposite, interfacePort);
					}
					break;
				default:
					break;
			}
			return result;
		}
	}

	/**
	 * Returns the live network settings of the session configuration, so any interface created by
	 * getNetworkInterface goes straight into it.
	 */
	private NetworkType getModel()
	{
		return ConfigSessionSingleton.getInstance().getConfiguration().getSystemSettings().getNetwork();
	}
}
