/*
 * Provides the dialog that adds or edits one NAT port mapping in the VoIP part of the session
 * configuration. The constructor builds the protocol and IP-version combos and the own and
 * external address and port fields. In edit mode it pre-fills them from the selected table row,
 * and on OK it writes them into the model through setData before asking the NATMappingsComposite
 * to refresh its table. IPv4 and IPv6 mappings live in separate lists, so the IP-version combo
 * decides which list a new row joins and is locked while editing. The nested enums supply the
 * combo labels, and for protocols also the domain value each label stands for.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.dialog;

import de.lorvarel.names.dom.deviceconfig.NATMappingsType;
import de.lorvarel.names.dom.deviceconfig.NATMappingv4Type;
import de.lorvarel.names.dom.deviceconfig.NATMappingv6Type;
import de.lorvarel.names.dom.deviceconfig.NATProtocolType;
import de.lorvarel.names.dom.deviceconfig.NATType;
import de.lorvarel.names.dom.deviceconfig.TelephonyType;
import de.lorvarel.names.dom.deviceconfig.VoIPType;
import de.lorvarel.names.gui.modules.deviceconfig.GuiUtils;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.AbstractDialog;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.voip.NATMappingsComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.EnumModel;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.EnumText;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.util.ConfigSessionSingleton;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.util.ConfigUtils;

import java.util.List;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

public class NATMappingDialog extends AbstractDialog {

	private Combo protocolCombo;
	private Combo ipCombo;
	private Text own_ip;
	private Text own_port;
	private Text external_ip;
	private Text external_port;

	public NATMappingDialog(NATMappingsComposite editor, Table table, boolean isAdd) {
		super("NAT Mapping");
		// When the base class reports the dialog as already open, the constructor returns before
		// building any widgets or opening a shell.
		if (isDialogAlreadyOpen)
			return;

		Composite c1 = GuiUtils.createComposite(mainComposite, 4);
		protocolCombo = GuiUtils.createCombo(c1, "Protocol", true);
		protocolCombo.setItems(GuiUtils.getItems(NATProtocolTypeOption.values()));
		// Index 0 preselects UDP and IPv4, which are the values an add starts from unless the user
		// changes them.
		protocolCombo.select(0);
		ipCombo = GuiUtils.createCombo(c1, "IP", true);
		ipCombo.setItems(GuiUtils.getItems(IPvTypeOption.values()));
		ipCombo.select(0);
		Group c2 = GuiUtils.createGroup(mainComposite, "Own", 4);
		own_ip = GuiUtils.createText(c2, "IP/Address", null);
		own_port = GuiUtils.createText(c2, "Port", null);
		Group c3 = GuiUtils.createGroup(mainComposite, "External", 4);
		external_ip = GuiUtils.createText(c3, "IP/Address", null);
		external_port = GuiUtils.createText(c3, "Port", null);

		// Pre-filling must run after all widgets exist, because fillGui writes into every text
		// field and both combos.
		fillGui(table, isAdd);

		createOKCancelButtons();
		// OK copies the form into the model first, then refreshes the editor's table so it shows
		// the changed rows, and only then disposes the shell.
		okButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				setData(table, isAdd);
				editor.refreshTable(table);
				shell.dispose();
			}
		});

		openShell();
		shell.pack();
	}

	/**
	 * In add mode the form keeps its defaults. In edit mode it reads the first selected item,
	 * copies the fields of its v4 or v6 mapping into the controls and selects the matching IP
	 * version. The IP combo is disabled only on this path, because an existing row cannot move
	 * between the v4 and v6 lists.
	 */
	private void fillGui(Table table, boolean isAdd) {
		if (isAdd) {
			return;
		}
		TableItem item = table.getSelection()[0];
		Object tableContent = item.getData();

		if (tableContent instanceof NATMappingv4Type) {
			NATMappingv4Type content = (NATMappingv4Type) item.getData();
			protocolCombo.select(GuiUtils.getSelectionIndex(content.getProtocol(), NATProtocolTypeOption.values()));
			GuiUtils.setText(this.external_port, content.getExternalPort());
			GuiUtils.setText(this.own_ip, content.getOwnIp());
			GuiUtils.setText(this.external_ip, content.getExternalIp());
			GuiUtils.setText(this.own_port, content.getOwnPort());
			ipCombo.select(IPvTypeOption.IPv4.ordinal());
		}
		if (tableContent instanceof NATMappingv6Type) {
			NATMappingv6Type content = (NATMappingv6Type) item.getData();
			protocolCombo.select(GuiUtils.getSelectionIndex(content.getProtocol(), NATProtocolTypeOption.values()));
			GuiUtils.setText(this.external_port, content.getExternalPort());
			GuiUtils.setText(this.own_ip, content.getOwnIp());
			GuiUtils.setText(this.external_ip, content.getExternalIp());
			GuiUtils.setText(this.own_port, content.getOwnPort());
			ipCombo.select(IPvTypeOption.IPv6.ordinal());
		}
		ipCombo.setEnabled(false);
	}


	/**
	 * Ensures that the Telephony, VoIP, NAT and NATMappings chain exists in the session
	 * configuration, creating a placeholder for each missing link. It then either appends a new
	 * mapping or updates the selected one. Ports go through ConfigUtils.parseInt and addresses are
	 * stored as raw text. The protocol is set only when a protocol option is selected.
	 */
	public void setData(Table table, boolean isAdd) {
		//data model preparation (based on the object heritage
		if (ConfigSessionSingleton.getInstance().getConfiguration().getTelephony() == null)
			ConfigSessionSingleton.getInstance().getConfiguration().setTelephony(getPlaceholder(new TelephonyType()));

		if (ConfigSessionSingleton.getInstance().getConfiguration().getTelephony().getVoIP() == null)
			ConfigSessionSingleton.getInstance().getConfiguration().getTelephony().setVoIP(getPlaceholder(new VoIPType()));

		NATType nat = ConfigSessionSingleton.getInstance().getConfiguration().getTelephony().getVoIP().getNAT();
		if (nat == null) {
			nat = getPlaceholder(new NATType());
			ConfigSessionSingleton.getInstance().getConfiguration().getTelephony().getVoIP().setNAT(nat);
		}

		NATMappingsType mappings = nat.getNATMappings();
		if (mappings == null) {
			mappings = getPlaceholder(new NATMappingsType());
			nat.setNATMappings(mappings);
		}

		//filling the dom object with the current GUI configuration
		if (isAdd) {//add mode
			// Add mode picks the list by IP combo index: index 0 (IPv4) appends to the v4 list,
			// and any other index appends to the v6 list.
			if (ipCombo.getSelectionIndex() == IPvTypeOption.IPv4.ordinal()) {
				List<NATMappingv4Type> modelList = mappings.getNATMappingv4();
				NATMappingv4Type newRow = getPlaceholder(new NATMappingv4Type());

				// The row is appended before its fields are set, and the setters that follow
				// change that same stored object.
				modelList.add(newRow);
				newRow.setExternalPort(ConfigUtils.parseInt(external_port.getText()));
				newRow.setOwnPort(ConfigUtils.parseInt(own_port.getText()));
				newRow.setExternalIp(external_ip.getText());
				EnumModel selection = (EnumModel) GuiUtils.getSelectedEnum(protocolCombo, NATProtocolTypeOption.values());
				if (selection != null)
					newRow.setProtocol((NATProtocolType) selection.getModel());
				newRow.setOwnIp(own_ip.getText());
			} else {
				List<NATMappingv6Type> modelList = mappings.getNATMappingv6();
				NATMappingv6Type newRow = getPlaceholder(new NATMappingv6Type());

				modelList.add(newRow);
				newRow.setExternalPort(ConfigUtils.parseInt(external_port.getText()));
				newRow.setOwnPort(ConfigUtils.parseInt(own_port.getText()));
				newRow.setExternalIp(external_ip.getText());
				EnumModel selection = (EnumModel) GuiUtils.getSelectedEnum(protocolCombo, NATProtocolTypeOption.values());
				if (selection != null)
					newRow.setProtocol((NATProtocolType) selection.getModel());
				newRow.setOwnIp(own_ip.getText());
			}
		} else {
			// Edit mode updates the object held as the selected item's data directly, so no list
			// lookup is needed. Data of any other type is left untouched.
			TableItem item = table.getSelection()[0];
			Object tableContent = item.getData();

			if (tableContent instanceof NATMappingv4Type) {
				NATMappingv4Type row = (NATMappingv4Type) tableContent;
				row.setExternalPort(ConfigUtils.parseInt(external_port.getText()));
				row.setOwnPort(ConfigUtils.parseInt(own_port.getText()));
				row.setExternalIp(external_ip.getText());
				EnumModel selection = (EnumModel) GuiUtils.getSelectedEnum(protocolCombo, NATProtocolTypeOption.values());
				if (selection != null)
					row.setProtocol((NATProtocolType) selection.getModel());
				row.setOwnIp(own_ip.getText());
			} else if (tableContent instanceof NATMappingv6Type) {
				NATMappingv6Type row = (NATMappingv6Type) tableContent;
				row.setExternalPort(ConfigUtils.parseInt(external_port.getText()));
				row.setOwnPort(ConfigUtils.parseInt(own_port.getText()));
				row.setExternalIp(external_ip.getText());
				EnumModel selection = (EnumModel) GuiUtils.getSelectedEnum(protocolCombo, NATProtocolTypeOption.values());
				if (selection != null)
					row.setProtocol((NATProtocolType) selection.getModel());
				row.setOwnIp(own_ip.getText());
			}
		}
	}

	/**
	 * Combo items are built from values() in declaration order, and fillGui and setData compare
	 * combo indices with ordinal(). Reordering these constants would therefore change which list a
	 * mapping goes to.
	 */
	enum IPvTypeOption implements EnumText {
		IPv4("IPv4"), IPv6("IPv6");
		private final String text;

		private IPvTypeOption(String text) {
			this.text = text;
		}

		public String getText() {
			return text;
		}
	}

	/**
	 * Each option pairs the label shown in the protocol combo with the NATProtocolType that
	 * setData writes into the mapping through getModel.
	 */
	enum NATProtocolTypeOption implements EnumModel {
		UDP("UDP", NATProtocolType.UDP), TCP("TCP", NATProtocolType.TCP);
		private final String text;
		private final Object model;

		private NATProtocolTypeOption(String text, Object model) {
			this.text = text;
			this.model = model;
		}

		public Object getModel() {
			return model;
		}

		public String getText() {
			return text;
		}
	}
}
