/*
 * Builds the network settings page of the device configuration editor and binds each widget to a
 * getter/setter pair over the session's NetworkType, all registered with one shared
 * EvaluationContext. The chosen address mode shapes the model: setMode installs a fresh static or
 * dynamic IP configuration and rebuilds the system, RTP and DNS tables. Interface data, gateways,
 * DNS servers and MTU are only stored in static mode. Context menus and double-clicks open dialogs
 * that receive this composite, while removals edit the model directly and then call the matching
 * refresh method to rebuild the rows.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.system;

import de.lorvarel.names.databinding.ComboBinding;
import de.lorvarel.names.databinding.Condition;
import de.lorvarel.names.databinding.EvaluationContext;
import de.lorvarel.names.databinding.EvaluationContextElement;
import de.lorvarel.names.databinding.FlagCheckboxBinding;
import de.lorvarel.names.databinding.ObjectCheckboxBinding;
import de.lorvarel.names.databinding.SpinnerBinding;
import de.lorvarel.names.databinding.TextBinding;
import de.lorvarel.names.dom.deviceconfig.CCU4;
import de.lorvarel.names.dom.deviceconfig.CCU4OnBoardType;
import de.lorvarel.names.dom.deviceconfig.CCUType;
import de.lorvarel.names.dom.deviceconfig.DynamicIPConfiguration;
import de.lorvarel.names.dom.deviceconfig.Flag;
import de.lorvarel.names.dom.deviceconfig.IPConfiguration;
import de.lorvarel.names.dom.deviceconfig.IPv4Type;
import de.lorvarel.names.dom.deviceconfig.IPv6Type;
import de.lorvarel.names.dom.deviceconfig.Max128CodecsType;
import de.lorvarel.names.dom.deviceconfig.NetworkInterfaceType;
import de.lorvarel.names.dom.deviceconfig.NetworkPortType;
import de.lorvarel.names.dom.deviceconfig.NetworkType;
import de.lorvarel.names.dom.deviceconfig.StaticIPConfiguration;
import de.lorvarel.names.dom.deviceconfig.VLANType;
import de.lorvarel.names.gui.modules.deviceconfig.ElementFactory;
import de.lorvarel.names.gui.modules.deviceconfig.GuiHelper;
import de.lorvarel.names.gui.modules.deviceconfig.GuiUtils;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.Msg;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.AbstractEditorComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.hardware.ChassisHelper;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.system.dialog.DnsServerDialog;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.system.dialog.NetworkIPSettingsDialog;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.EnumText;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.util.ConfigSessionSingleton;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

import org.eclipse.rap.rwt.RWT;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MenuAdapter;
import org.eclipse.swt.events.MenuEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

/**
 * Field initialisers below run right after the superclass constructor and before the constructor
 * body, so every lambda field already exists when the body hands it to a binding. The lambdas read
 * model only when invoked, after the body has assigned it.
 */
public class NetworkComposite extends AbstractEditorComposite {

	/**
	 * Shared by every binding on this page; refreshIPSettingsTable calls registerChange on it
	 * whenever an interface table is rebuilt.
	 */
	private EvaluationContext context;

	private Table tableRTPIPSettings;

	private Table tableSystemIPSettings;

	private Table tableDnsServers;

	/**
	 * Network settings of the current session configuration, fetched once in the constructor; the
	 * gateway lambdas instead look them up again through getModel on each call.
	 */
	private NetworkType model;

	/**
	 * Alias for this, needed inside the anonymous listener classes, where this would mean the
	 * listener; the dialogs receive it as the composite to work with.
	 */
	private final NetworkComposite thisComposite = this;

	/**
	 * Read on every evaluation, so it follows the session holder's editable state at that moment
	 * rather than at construction.
	 */
	private final Condition editable =
			() -> ConfigSessionSingleton.getInstance().getHolder().isEditable();

	private final Combo addressModeCombo;

	/**
	 * Takes the combo index, which equals an AddressModeOption ordinal because getItems lists the
	 * options in declaration order. Each call replaces the whole IP configuration with a new empty
	 * object, so interfaces, DNS servers and gateways of the previous mode are dropped; the three
	 * tables are then rebuilt so they never show rows from the discarded configuration.
	 */
	private final Consumer<Integer> setMode = mode -> {
		if (mode == AddressModeOption.Dynamic.ordinal()) {
			model.setIPConfiguration(new DynamicIPConfiguration());
		} else {
			model.setIPConfiguration(new StaticIPConfiguration());
		}
		refreshTableDnsServers(tableDnsServers);
		refreshTableSystemIPSettings(tableSystemIPSettings);
		refreshTableRTPIPSettings(tableRTPIPSettings);
	};
	/**
	 * Anything that is not a DynamicIPConfiguration, including a null configuration, reports
	 * Static, index 0.
	 */
	private final Supplier<Integer> getMode = () -> {
		IPConfiguration ipConfiguration = model.getIPConfiguration();
		if (ipConfiguration instanceof DynamicIPConfiguration) {
			return AddressModeOption.Dynamic.ordinal();
		}
		return AddressModeOption.Static.ordinal();
	};

	/**
	 * Gates the MTU spinner, the RTP table, the gateway group and the DNS table.
	 */
	private final Condition staticMode = () -> {
		return (getMode.get() == AddressModeOption.Static.ordinal());
	};

	// Hostname
	private final Supplier<String> getHostname = () -> {
		// A missing hostname is shown as an empty text field instead of null.
		String hostname = model.getHostname();
		return hostname != null ? hostname : "";
	};
	private final Consumer<String> setHostname = value -> {
		model.setHostname(value);
	};

	/**
	 * Wraps the method below so it can be combined with editable and staticMode; the chassis is
	 * inspected again on each evaluation.
	 */
	private final Condition hasDualPorts =
			() -> hasDualPorts();

	/**
	 * True only when the first chassis slot holds a CCU4 with an on-board RTP128 block whose codec
	 * count is set and non-zero. A count of 0 or null, a missing on-board block or another CCU
	 * type all give false. It gates the single-port checkbox and the RTP interface table.
	 */
	private boolean hasDualPorts() {
		ChassisHelper chassisHelper = new ChassisHelper();
		CCUType ccu = chassisHelper.getFirstSlot();

		if (ccu instanceof CCU4) {
			CCU4OnBoardType onBoard = ((CCU4) ccu).getOnBoard();
			if (onBoard != null) {
				Max128CodecsType rtp128 = onBoard.getRTP128();
				return rtp128 != null && rtp128.getCodecs() != null && rtp128.getCodecs() != 0;
			}
		}
		return false;
	}

	private final Spinner spinnerMTUSystem;

	private final Consumer<Flag> setSinglePortOutput = value -> {
		model.setSinglePortOutput(value);
	};
	private final Supplier<Flag> getSinglePortOutput = () -> {
		return model.getSinglePortOutput();
	};

	private final Button singlePortCheckBox;

	private Text hostname;

	private final Text IPv4GatewayText;

	private final Text IPv6GatewayText;

	private final Spinner vlanId;

	private final Spinner vlanPriority;

	Group gatewayGroup;

	Group dnsServersGroup;

	/**
	 * Enables or disables a whole composite, such as a table or group, from a condition, alongside
	 * the data bindings that share the same context.
	 */
	private class EnablementBinding
			implements EvaluationContextElement {

		private final Composite composite;
		private final Condition condition;
		private EvaluationContext evaluationContext;

		EnablementBinding(Composite target, Condition condition) {

			this.composite = target;
			this.condition = condition;

			// Evaluated at once so the widget starts in the right enabled state even before any
			// context is set.
			evaluate();
		}

		@Override
		public void evaluate() {
			composite.setEnabled(condition.evaluate());
		}

		@Override
		public void setEvaluationContext(EvaluationContext evaluationContext) {
			// Returns early for the context it already has, so repeated calls do not register this
			// element twice.
			if (this.evaluationContext == evaluationContext) {
				return;
			}
			this.evaluationContext = evaluationContext;
			this.evaluationContext.registerElement(this);
		}
	}

	/**
	 * Widgets are created group by group in a single-column content composite, each bound to its
	 * model getter/setter pair and attached to the shared context right after creation; the tables
	 * are filled only at the end, once all bindings exist.
	 */
	public NetworkComposite(Composite parent, int style) {

		super(parent, SWT.NONE);

		// Assigned before any widget is bound, because the getter lambdas handed to the bindings
		// dereference model.
		model = getModel();

		GridLayout layout = new GridLayout();
		this.setLayout(layout);
		GridData layoutData = new GridData(SWT.FILL, SWT.FILL, true, true);
		this.setLayoutData(layoutData);
		Composite composite = ElementFactory.createContentComposite(this, 1);
		composite.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));

		Group addressModeGroup = ElementFactory.createGroup(composite, "Address", 4);

		context = new EvaluationContext();

		// Address mode
		addressModeCombo = GuiUtils.createCombo(addressModeGroup, "Mode", true);
		new ComboBinding(
				addressModeCombo,
				editable,
				() -> AddressModeOption.getItems(),
				getMode,
				setMode)
						.setEvaluationContext(context);

		Control spacerControlCombo = GuiUtils.createSpacerControl(addressModeGroup);

		/* SYSTEM */
		Composite compositeSinglePort = ElementFactory.createContentComposite(composite, 4);
		compositeSinglePort.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false,
				false));

		// Hostname
		hostname = GuiUtils.createText(compositeSinglePort, "Hostname", "");
		new TextBinding(hostname, editable, getHostname, setHostname)
				.setEvaluationContext(context);

		GuiUtils.createSpacerControl(compositeSinglePort);
		// Single Port Output
		singlePortCheckBox = GuiUtils.createCheckBox(compositeSinglePort, "Single Port Output", true);
		// The checkbox is editable only when the session is editable and hasDualPorts reports RTP
		// codecs on the on-board CCU4.
		new FlagCheckboxBinding(singlePortCheckBox, editable.and(hasDualPorts), getSinglePortOutput,
				setSinglePortOutput).setEvaluationContext(context);

		Group interfaceSystemGroup = ElementFactory.createGroup(composite, "Interface System", 4);

		// MTU
		Label systemMTULabel = ElementFactory.createDescriptionLabel(interfaceSystemGroup, "MTU");
		spinnerMTUSystem = new Spinner(interfaceSystemGroup, SWT.BORDER);
		GridData gridData = new GridData(SWT.LEFT, SWT.CENTER, true, false);
		gridData.widthHint = 80;
		spinnerMTUSystem.setLayoutData(gridData);
		// MTU is limited to 100..9000 and is only editable in static mode; in dynamic mode the
		// spinner still shows the last value kept in systemMTUTemp.
		new SpinnerBinding(
				spinnerMTUSystem,
				() -> 100,
				() -> 9000,
				editable.and(staticMode),
				getSystemMTU,
				setSystemMTU)
						.setEvaluationContext(context);
		spinnerMTUSystem.setData("control_label", systemMTULabel);

		Control spacerControl = GuiUtils.createSpacerControl(interfaceSystemGroup);

		this.tableSystemIPSettings = createTableSystemIPSettings(interfaceSystemGroup, 4);
		createIPSettingsInterfaceSystemContextMenu(this.tableSystemIPSettings, this.addressModeCombo);
		// Unlike the RTP table, this table's enablement depends only on static mode, not on the
		// editable flag.
		new EnablementBinding(tableSystemIPSettings, () -> (getMode.get() == AddressModeOption.Static.ordinal()))
				.setEvaluationContext(context);

		/* RTP */
		Group interfaceRtpGroup = ElementFactory.createGroup(composite, "Interface RTP", 4);

		this.tableRTPIPSettings = createTableRTPIPSettings(interfaceRtpGroup, 4);
		createIPSettingsInterfaceRTPContextMenu(this.tableRTPIPSettings, this.addressModeCombo);
		// Enabled only in editable sessions, in static mode, and on hardware for which
		// hasDualPorts is true.
		new EnablementBinding(this.tableRTPIPSettings, editable.and(staticMode).and(hasDualPorts))
				.setEvaluationContext(context);

		/* Default gateway */
		gatewayGroup = ElementFactory.createGroup(composite, "Default Gateway", 4);

		// IPv4 Gateway
		IPv4GatewayText = GuiUtils.createText(gatewayGroup, "IPv4", "");
		new TextBinding(IPv4GatewayText, editable, getIPv4Gateway, setIPv4Gateway)
				.setEvaluationContext(context);

		GuiUtils.createSpacerControl(gatewayGroup);
		// IPv6 Gateway
		IPv6GatewayText = GuiUtils.createText(gatewayGroup, "IPv6", "");
		new TextBinding(IPv6GatewayText, editable, getIPv6Gateway, setIPv6Gateway)
				.setEvaluationContext(context);

		// The IPv6 field spans the remaining three grid columns and stretches to fill them.
		GuiUtils.getGridData(IPv6GatewayText).horizontalSpan = 3;
		GuiUtils.getGridData(IPv6GatewayText).horizontalAlignment = GridData.FILL;

		new EnablementBinding(gatewayGroup, this.staticMode)
				.setEvaluationContext(context);

		/* DNS servers */
		dnsServersGroup = ElementFactory.createGroup(composite, "DNS Servers", 1);

		this.tableDnsServers = createTableDnsServers(dnsServersGroup);
		createDnsServerContextMenu(this.tableDnsServers);
		new EnablementBinding(this.tableDnsServers, this.staticMode)
				.setEvaluationContext(context);

		Group vlanGroup = ElementFactory.createGroup(composite, "VLAN", 4);

		/* VLAN */
		Composite vlanCompositeTop = ElementFactory.createContentComposite(vlanGroup, 2, 4, false);
		Button vlan = GuiUtils.createCheckBox(vlanCompositeTop, "Use VLAN", true);
		GridData gridDataVlan = new GridData(SWT.LEFT, SWT.CENTER, true, false);
		gridDataVlan.widthHint = 80;
		vlan.setLayoutData(gridDataVlan);
		// VLANType::new is the factory handed to the binding for a new VLAN element, and the
		// getter and setter read and replace model's VLAN directly.
		new ObjectCheckboxBinding<VLANType>(vlan, editable, VLANType::new, () -> model.getVLAN(),
				element -> model.setVLAN(element)).setEvaluationContext(context);
		vlan.setData("control_label", ElementFactory.createDescriptionLabel(vlanGroup, ""));

		Composite vlanCompositeBottom = ElementFactory.createContentComposite(vlanGroup, 4, 4, false);
		Label vlanIdLabel = ElementFactory.createDescriptionLabel(vlanCompositeBottom, "ID");
		vlanId = new Spinner(vlanCompositeBottom, SWT.BORDER);
		GridData gridDataVlan1 = new GridData(SWT.LEFT, SWT.CENTER, true, false);
		gridDataVlan1.widthHint = 80;
		vlanId.setLayoutData(gridDataVlan1);
		// 0..4095 covers the 12-bit VLAN identifier; the condition reads the checkbox selection
		// directly, so the spinner follows the box on each evaluation.
		new SpinnerBinding(
				vlanId,
				() -> 0,
				() -> 4095,
				() -> editable.evaluate() && vlan.getSelection(),
				getVlanId,
				setVlanId)
						.setEvaluationContext(context);

		vlanId.setData("control_label", vlanIdLabel);
		Label vlanPriorityLabel = ElementFactory.createDescriptionLabel(vlanCompositeBottom, "Priority");
		vlanPriority = new Spinner(vlanCompositeBottom, SWT.BORDER);
		GridData gridDataVlan2 = new GridData(SWT.LEFT, SWT.CENTER, true, false);
		gridDataVlan2.widthHint = 80;
		vlanPriority.setLayoutData(gridDataVlan2);
		// 0..7 covers the 3-bit VLAN priority field; setVlanPriority narrows the value to short
		// before storing it.
		new SpinnerBinding(
				vlanPriority,
				() -> 0,
				() -> 7,
				() -> editable.evaluate() && vlan.getSelection(),
				getVlanPriority,
				setVlanPriority)
						.setEvaluationContext(context);

		vlanPriority.setData("control_label", vlanPriorityLabel);

		GuiUtils.makeLabelsAndControlsEqualWidth(IPv4GatewayText, spinnerMTUSystem, addressModeCombo, vlan, vlanId,
				vlanPriority);

		GuiUtils.makeLabelsAndControlsEqualWidth(spacerControl, spacerControlCombo);

		// The tables are filled from the loaded model only after all widgets and the context
		// exist, since refreshIPSettingsTable uses the context.
		refreshTableDnsServers(tableDnsServers);
		refreshTableSystemIPSettings(tableSystemIPSettings);
		refreshTableRTPIPSettings(tableRTPIPSettings);

		this.pack();
	}

	/**
	 * DNS rows can be added, edited or removed from the context menu; a double-click opens the
	 * same dialog as Edit, and each dialog gets the table and this composite.
	 */
	private void createDnsServerContextMenu(Table table) {
		Menu menu = new Menu(table);
		table.setMenu(menu);

		// ADD DNS server
		MenuItem miAdd = new MenuItem(menu, SWT.NONE);
		miAdd.setText(Msg.get().Add);
		miAdd.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent selectionEvent) {
				new DnsServerDialog(true, table, thisComposite);
			}
		});
		table.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDoubleClick(MouseEvent e) {
				new DnsServerDialog(false, table, thisComposite);
			}
		});

		// EDIT DNS server
		MenuItem miEdit = new MenuItem(menu, SWT.NONE);
		miEdit.setText(Msg.get().Edit);
		miEdit.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent selectionEvent) {
				new DnsServerDialog(false, table, thisComposite);
			}
		});

		// REMOVE DNS server
		MenuItem miRemove = new MenuItem(menu, SWT.NONE);
		miRemove.setText(Msg.get().Remove);
		miRemove.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent selectionEvent) {
				// Remove is disabled unless a row is selected, so the index is valid when the menu
				// is used; with several rows selected only the one reported by getSelectionIndex
				// is removed.
				int selectionIndex = table.getSelectionIndex();
				// The cast holds because the table is enabled only in static mode, and
				// refreshTableDnsServers shows no rows in dynamic mode.
				StaticIPConfiguration staticIPConfiguration =
						(StaticIPConfiguration) model.getIPConfiguration();
				if (staticIPConfiguration.getDNSServers() == null) {
					return;
				}
				staticIPConfiguration.getDNSServers().getDNSServer().remove(selectionIndex);
				// An emptied list is replaced by null, so the model keeps no empty DNS container.
				if (staticIPConfiguration.getDNSServers().getDNSServer().isEmpty()) {
					staticIPConfiguration.setDNSServers(null);
				}
				refreshTableDnsServers(table);
			}
		});

		setDnsServerMenuEnablement(table, miAdd, miEdit, miRemove);
	}

	/**
	 * Enablement is worked out each time the menu opens: Edit and Remove need a selection, and Add
	 * stops at 10 servers, so 10 rows disable Add. If the session is not editable when the menu is
	 * built, the menu is disposed and no context menu appears at all.
	 */
	protected void setDnsServerMenuEnablement(Table table, MenuItem miAdd, MenuItem miEdit,
			MenuItem miRemove) {

		table.getMenu().addMenuListener(new MenuAdapter() {
			@Override
			public void menuShown(MenuEvent e) {
				miEdit.setEnabled(table.getSelectionCount() != 0);
				miRemove.setEnabled(table.getSelectionCount() != 0);
				miAdd.setEnabled(table.getItemCount() < 10);
			}
		});

		if (!ConfigSessionSingleton.getInstance().getHolder().isEditable()) {
			table.getMenu().dispose();
		}
	}

	/**
	 * Same pattern as the DNS menu, for the system interface. The dialogs get the port type, the
	 * current address mode and this composite, and Remove clears the IPv4 or IPv6 part of the
	 * interface behind the selected row.
	 */
	private void createIPSettingsInterfaceSystemContextMenu(Table table, Combo addressModeCombo) {

		Menu menu = new Menu(table);
		table.setMenu(menu);

		MenuItem miAdd = new MenuItem(menu, SWT.NONE);
		miAdd.setText(Msg.get().Add);
		miAdd.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent selectionEvent) {
				new NetworkIPSettingsDialog(true, NetworkPortType.SYSTEM, table, getAddressMode(addressModeCombo),
						thisComposite);
			}
		});
		table.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDoubleClick(MouseEvent e) {
				new NetworkIPSettingsDialog(false, NetworkPortType.SYSTEM, table, getAddressMode(addressModeCombo),
						thisComposite);
			}
		});
		MenuItem miEdit = new MenuItem(menu, SWT.NONE);
		miEdit.setText(Msg.get().Edit);
		miEdit.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent selectionEvent) {
				new NetworkIPSettingsDialog(false, NetworkPortType.SYSTEM, table, getAddressMode(addressModeCombo),
						thisComposite);
			}
		});
		MenuItem miRemove = new MenuItem(menu, SWT.NONE);
		miRemove.setText(Msg.get().Remove);
		miRemove.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent selectionEvent) {
				NetworkInterfaceType networkInterface = getNetworkInterface(NetworkPortType.SYSTEM, false);
				deleteSelectedInterfaceData(table, networkInterface);
				refreshTableSystemIPSettings(table);
			}
		});

		setMenuEnablement(table, miAdd, miEdit, miRemove);
	}

	/**
	 * Add is limited to two rows because an interface shows at most one IPv4 and one IPv6 row;
	 * Edit and Remove need a selection. A menu built while the session is not editable is
	 * disposed.
	 */
	protected void setMenuEnablement(Table table, MenuItem miAdd, MenuItem miEdit,
			MenuItem miRemove) {

		table.getMenu().addMenuListener(new MenuAdapter() {
			@Override
			public void menuShown(MenuEvent e) {
				miEdit.setEnabled(table.getSelectionCount() != 0);
				miRemove.setEnabled(table.getSelectionCount() != 0);
				miAdd.setEnabled(table.getItemCount() < 2);
			}
		});

		if (!ConfigSessionSingleton.getInstance().getHolder().isEditable()) {
			table.getMenu().dispose();
		}
	}

	/**
	 * Each row's data is the IPv4Type or IPv6Type object set by createInterfaceTableItems, so the
	 * row's type decides which half of the interface is cleared, and other data leaves it
	 * unchanged. A null interface, as in dynamic mode or when none exists for the port, does
	 * nothing.
	 */
	protected void deleteSelectedInterfaceData(Table table, NetworkInterfaceType network) {
		if (network == null) {
			return;
		}
		int selectionIndex = table.getSelectionIndex();
		TableItem item = table.getItem(selectionIndex);
		Object data = item.getData();
		if (data instanceof IPv4Type) {
			network.setIPv4(null);
		} else if (data instanceof IPv6Type) {
			network.setIPv6(null);
		}
	}

	/**
	 * Mirror of the system menu for the RTP port; Remove clears data on the RTP interface and
	 * rebuilds the RTP table.
	 */
	private void createIPSettingsInterfaceRTPContextMenu(Table table, Combo addressModeCombo) {

		Menu menu = new Menu(table);
		table.setMenu(menu);

		MenuItem miAdd = new MenuItem(menu, SWT.NONE);
		miAdd.setText(Msg.get().Add);
		miAdd.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent selectionEvent) {
				new NetworkIPSettingsDialog(true, NetworkPortType.RTP, table, getAddressMode(addressModeCombo),
						thisComposite);
			}
		});
		table.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDoubleClick(MouseEvent e) {
				new NetworkIPSettingsDialog(false, NetworkPortType.RTP, table, getAddressMode(addressModeCombo),
						thisComposite);
			}
		});
		MenuItem miEdit = new MenuItem(menu, SWT.NONE);
		miEdit.setText(Msg.get().Edit);
		miEdit.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent selectionEvent) {
				new NetworkIPSettingsDialog(false, NetworkPortType.RTP, table, getAddressMode(addressModeCombo),
						thisComposite);
			}
		});
		MenuItem miRemove = new MenuItem(menu, SWT.NONE);
		miRemove.setText(Msg.get().Remove);
		miRemove.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent selectionEvent) {
				NetworkInterfaceType networkInterface = getNetworkInterface(NetworkPortType.RTP, false);
				deleteSelectedInterfaceData(table, networkInterface);
				refreshTableRTPIPSettings(table);
			}
		});
		setMenuEnablement(table, miAdd, miEdit, miRemove);

	}

	/**
	 * Compares the selected item's text with Dynamic's text, and any other text means Static; the
	 * combo must have a selection, as getItem is called with the selection index.
	 */
	protected AddressModeOption getAddressMode(Combo addressModeCombo) {
		AddressModeOption addressMode;
		String item = addressModeCombo.getItem(addressModeCombo.getSelectionIndex());
		if (AddressModeOption.Dynamic.getText().equals(item)) {
			addressMode = AddressModeOption.Dynamic;
		} else {
			addressMode = AddressModeOption.Static;
		}
		return addressMode;
	}

	/**
	 * Identical setup to the system table: markup-enabled rows, 100 pixels high, spanning the
	 * given number of grid columns, with the shared interface columns.
	 */
	private Table createTableRTPIPSettings(Composite composite, int span) {

		Table table = new Table(composite,
				SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER | SWT.FULL_SELECTION);
		table.setHeaderVisible(true);
		table.setLinesVisible(false);
		table.setData(RWT.MARKUP_ENABLED, Boolean.TRUE);

		GridData layoutData = new GridData(SWT.FILL, SWT.CENTER, true, true);
		layoutData.heightHint = 100;
		layoutData.widthHint = 600;
		layoutData.horizontalSpan = span;
		table.setLayoutData(layoutData);

		createColumnsInterfaces(table);

		return table;
	}

	private Table createTableSystemIPSettings(Composite composite, int span) {

		Table table = new Table(composite,
				SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER | SWT.FULL_SELECTION);
		table.setHeaderVisible(true);
		table.setLinesVisible(false);
		table.setData(RWT.MARKUP_ENABLED, Boolean.TRUE);

		GridData layoutData = new GridData(SWT.FILL, SWT.CENTER, true, true);
		layoutData.heightHint = 100;
		layoutData.widthHint = 600;
		layoutData.horizontalSpan = span;
		table.setLayoutData(layoutData);

		createColumnsInterfaces(table);

		return table;
	}

	/**
	 * InterfacesColumn has one column and it is not sortable, so no listener is added. Where a
	 * listener exists, a click flips the header arrow between up and down, and any direction other
	 * than up, such as the initial none, becomes up; the rows themselves are not reordered here.
	 */
	private void createColumnsInterfaces(Table table) {
		for (InterfacesColumn column : InterfacesColumn.values()) {
			TableColumn tc = new TableColumn(table, column.getAlignment());
			tc.setText(column.getText());
			tc.setWidth(column.getWidth());
			tc.setResizable(true);

			if (column.isSortable()) {
				tc.addSelectionListener(new SelectionAdapter() {
					@Override
					public void widgetSelected(SelectionEvent e) {
						TableColumn column = (TableColumn) e.widget;
						int sortDirection = (table.getSortDirection() == SWT.UP) ? SWT.DOWN : SWT.UP;
						table.setSortDirection(sortDirection);
						table.setSortColumn(column);
					}
				});
			}
		}
	}

	/**
	 * Twice the height of the interface tables and no column span, since the DNS group has a
	 * single grid column.
	 */
	private Table createTableDnsServers(Composite composite) {

		Table table = new Table(composite,
				SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER | SWT.FULL_SELECTION);
		table.setHeaderVisible(true);
		table.setLinesVisible(false);
		table.setData(RWT.MARKUP_ENABLED, Boolean.TRUE);

		GridData layoutData = new GridData(SWT.FILL, SWT.CENTER, true, true);
		layoutData.heightHint = 200;
		layoutData.widthHint = 600;
		table.setLayoutData(layoutData);

		createColumnsDnsServers(table);

		return table;
	}

	/**
	 * isSortable excludes the only DnsServersColumn constant, so no sort listener is added in
	 * practice.
	 */
	private void createColumnsDnsServers(Table table) {
		for (DnsServersColumn column : DnsServersColumn.values()) {
			TableColumn tc = new TableColumn(table, column.getAlignment());
			tc.setText(column.getText());
			tc.setWidth(column.getWidth());
			tc.setResizable(true);

			if (column.isSortable()) {
				tc.addSelectionListener(new SelectionAdapter() {
					@Override
					public void widgetSelected(SelectionEvent e) {
						TableColumn column = (TableColumn) e.widget;
						int sortDirection = (table.getSortDirection() == SWT.UP) ? SWT.DOWN : SWT.UP;
						table.setSortDirection(sortDirection);
						table.setSortColumn(column);
					}
				});
			}
		}
	}

	public void refreshTableRTPIPSettings(Table table) {
		refreshIPSettingsTable(table, NetworkPortType.RTP);
	}

	public void refreshTableSystemIPSettings(Table table) {
		refreshIPSettingsTable(table, NetworkPortType.SYSTEM);
	}

	/**
	 * Notifies the shared context, clears the rows, then refills them from the static interface
	 * for the port. A dynamic configuration or a port without an interface leaves the table empty,
	 * and no interface is ever created here.
	 */
	public void refreshIPSettingsTable(Table table, NetworkPortType networkPortType) {
		context.registerChange();
		table.removeAll();
		NetworkInterfaceType network = getNetworkInterface(networkPortType, false);
		if (network == null) {
			return;
		}
		createInterfaceTableItems(network, table);
	}

	private void createInterfaceTableItems(NetworkInterfaceType network, Table table) {
		IPv4Type interface4 = network.getIPv4();
		if (interface4 != null) {
			String ipaddress = interface4.getAddress();
			String subnetMask = interface4.getNetmask();
			Short dscpTag = interface4.getTypeOfService();

			TableItem item = new TableItem(table, SWT.NONE);
			String content = ipaddress + "/" + subnetMask;
			if (dscpTag != null) {
				content += ", Type of service: " + dscpTag;
			}
			item.setText(InterfacesColumn.IPSETTINGS.ordinal(),
					GuiHelper.verticalAlign(content, SWT.FILL));
			item.setData(interface4);
		}
		IPv6Type interface6 = network.getIPv6();
		if (interface6 != null) {
			String ipaddress = interface6.getAddress();
			short prefixLength = interface6.getPrefixLength();
			Short dscpTag = interface6.getTrafficClass();

			TableItem item = new TableItem(table, SWT.NONE);
			String content = ipaddress + "/" + prefixLength;
			if (dscpTag != null) {
				content += ", Traffic class: " + dscpTag;
			}
			item.setText(InterfacesColumn.IPSETTINGS.ordinal(),
					GuiHelper.verticalAlign(content, SWT.FILL));
			item.setData(interface6);
		}
	}

	/**
	 * Rebuilds the DNS rows from the static configuration, each row's data being the server
	 * string; dynamic mode or a null DNS container gives an empty table. Unlike
	 * refreshIPSettingsTable, it does not notify the context.
	 */
	public void refreshTableDnsServers(Table table) {
		table.removeAll();
		if (model.getIPConfiguration() instanceof DynamicIPConfiguration) {
			return;
		}
		StaticIPConfiguration staticIPConfiguration = (StaticIPConfiguration) model.getIPConfiguration();
		if (staticIPConfiguration.getDNSServers() == null) {
			return;
		}
		List<String> dnsServers = staticIPConfiguration.getDNSServers().getDNSServer();
		for (String dnsServer : dnsServers) {
			TableItem item = new TableItem(table, SWT.NONE);
			item.setText(DnsServersColumn.DNSServer.ordinal(),
					GuiHelper.verticalAlign(dnsServer, SWT.FILL));
			item.setData(dnsServer);
		}
	}

	public enum InterfacePort {

		System("System"), RTP("RTP");

		private final String text;

		private InterfacePort(String text) {
			this.text = text;
		}

		public String getText() {
			return text;
		}
	}

	/** Columns for table. */
	public enum DnsServersColumn {
		DNSServer(500, "DNS Server");

		private final int width;
		private final String text;

		private DnsServersColumn(int width, String text) {
			this.width = width;
			this.text = text;
		}

		public int getWidth() {
			return this.width;
		}

		public String getText() {
			return this.text;
		}

		public int getAlignment() {
			return SWT.LEFT;
		}

		/**
		 * Returns false for DNSServer, the only constant, so no DNS column is sortable.
		 */
		public boolean isSortable() {
			return this != DNSServer;
		}
	}

	/** Columns for table. */
	enum InterfacesColumn {

		IPSETTINGS(500, "IP Settings");

		private final int width;
		private final String text;

		private InterfacesColumn(int width, String text) {
			this.width = width;
			this.text = text;
		}

		public int getWidth() {
			return this.width;
		}

		public String getText() {
			return this.text;
		}

		public int getAlignment() {
			return SWT.LEFT;
		}

		public boolean isSortable() {
			return false;
		}
	}

	/** Address mode options */
	public enum AddressModeOption implements EnumText {

		Static("Static"),
		Dynamic("Dynamic");

		private final String text;

		private AddressModeOption(String text) {
			this.text = text;
		}

		/**
		 * Collects the display texts in values() order into a new array on each call.
		 */
		public static String[] getItems() {
			List<String> items = new ArrayList<>();
			for (EnumText option : values()) {
				items.add(option.getText());
			}
			return items.toArray(new String[0]);
		}

		@Override
		public String getText() {
			return this.text;
		}
	}

	private NetworkType getModel() {
		return ConfigSessionSingleton.getInstance().getConfiguration().getSystemSettings().getNetwork();
	}

	/**
	 * Returns the static interface whose port equals networkPort, or null in dynamic mode, or when
	 * none matches and autocreate is false. With autocreate true, a missing interface is made from
	 * getPlaceholder, given the port and appended to the configuration, so later calls find it. A
	 * null port is rejected with IllegalArgumentException.
	 */
	private NetworkInterfaceType getNetworkInterface(NetworkPortType networkPort, boolean autocreate) {

		if (networkPort == null) {
			throw new IllegalArgumentException("networkPortType must not be null");
		}
		/* check ip configuration */
		IPConfiguration ipConfiguration = model.getIPConfiguration();
		if (ipConfiguration instanceof DynamicIPConfiguration) {
			return null;
		}
		StaticIPConfiguration staticIPConfiguration = (StaticIPConfiguration) ipConfiguration;
		/* get interface */
		for (NetworkInterfaceType networkInterface : staticIPConfiguration.getInterface()) {
			if (networkPort.equals(networkInterface.getPort())) {
				return networkInterface;
			}
		}
		/* create interface */
		if (autocreate) {
			NetworkInterfaceType interfaceType = getPlaceholder(new NetworkInterfaceType());
			interfaceType.setPort(networkPort);
			staticIPConfiguration.getInterface().add(interfaceType);
			return interfaceType;
		}
		return null;
	}

	/**
	 * In static mode this writes through an interface created on demand; in dynamic mode the model
	 * is untouched. The value is returned either way so the caller can keep it.
	 */
	private int setMTU(NetworkPortType networkPort, int value) {
		IPConfiguration ipConfiguration = model.getIPConfiguration();
		if (ipConfiguration instanceof StaticIPConfiguration) {
			getNetworkInterface(networkPort, true).setMtu(value);
		}
		return value;
	}

	/**
	 * An MTU of 0 counts as unset. Static mode with a system interface MTU of 1400 gives 1400; no
	 * interface, an MTU of 0 or dynamic mode give alternative.
	 */
	private int getMTU(NetworkPortType networkPort, int alternative) {
		IPConfiguration ipConfiguration = model.getIPConfiguration();
		if (ipConfiguration instanceof StaticIPConfiguration) {
			NetworkInterfaceType networkInterface = getNetworkInterface(networkPort, false);
			if (networkInterface != null && networkInterface.getMtu() != 0) {
				return networkInterface.getMtu();
			}
		}
		return alternative;
	}

	/**
	 * Last MTU the spinner set, starting at 1500. It is shown whenever the model holds no MTU, so
	 * after switching to dynamic and back to a fresh static configuration the spinner still shows,
	 * for example, 9000 if that was set before.
	 */
	private int systemMTUTemp = 1500;

	private final Supplier<Integer> getSystemMTU =
			() -> getMTU(NetworkPortType.SYSTEM, systemMTUTemp);

	private final Consumer<Integer> setSystemMTU =
			value -> systemMTUTemp = setMTU(NetworkPortType.SYSTEM, value);

	/**
	 * Dynamic mode shows an empty field; in static mode the stored value is returned as it is.
	 */
	private final Supplier<String> getIPv4Gateway = () -> {
		IPConfiguration iPConfiguration = getModel().getIPConfiguration();
		if (iPConfiguration instanceof StaticIPConfiguration) {
			return ((StaticIPConfiguration) iPConfiguration).getIPv4Gateway();
		}
		return "";
	};

	/**
	 * An empty field clears the gateway by storing null; in dynamic mode the value is dropped
	 * because that configuration has no gateway to hold it.
	 */
	private final Consumer<String> setIPv4Gateway = value -> {
		if (value != null && value.isEmpty()) {
			value = null;
		}
		IPConfiguration iPConfiguration = getModel().getIPConfiguration();
		if (iPConfiguration instanceof StaticIPConfiguration) {
			((StaticIPConfiguration) iPConfiguration).setIPv4Gateway(value);
		}
	};

	private final Supplier<String> getIPv6Gateway = () -> {
		IPConfiguration iPConfiguration = getModel().getIPConfiguration();
		if (iPConfiguration instanceof StaticIPConfiguration) {
			return ((StaticIPConfiguration) iPConfiguration).getIPv6Gateway();
		}
		return "";
	};

	/**
	 * Follows the same rules as the IPv4 gateway setter.
	 */
	private final Consumer<String> setIPv6Gateway = value -> {
		if (value != null && value.isEmpty()) {
			value = null;
		}
		IPConfiguration iPConfiguration = getModel().getIPConfiguration();
		if (iPConfiguration instanceof StaticIPConfiguration) {
			((StaticIPConfiguration) iPConfiguration).setIPv6Gateway(value);
		}
	};

	/**
	 * Ignored while the model has no VLAN element.
	 */
	private final Consumer<Integer> setVlanId = value -> {
		if (model.getVLAN() == null) {
			return;
		}
		model.getVLAN().setID(value);
	};
	/**
	 * Without a VLAN element both spinners show 0.
	 */
	private final Supplier<Integer> getVlanId = () -> {
		return model.getVLAN() != null ? model.getVLAN().getID() : 0;
	};

	private final Consumer<Integer> setVlanPriority = value -> {
		if (model.getVLAN() == null) {
			return;
		}
		// Narrowing to short loses nothing within the spinner's 0..7 range.
		model.getVLAN().setPriority(value.shortValue());
	};
	private final Supplier<Integer> getVlanPriority = () -> {
		return model.getVLAN() != null ? (int) model.getVLAN().getPriority() : 0;
	};

}
