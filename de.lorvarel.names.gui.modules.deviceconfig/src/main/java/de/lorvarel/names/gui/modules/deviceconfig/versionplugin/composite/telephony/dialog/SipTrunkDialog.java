/*
 * Provides a modal dialog that adds a SIP trunk or edits the selected one, and writes the result
 * into the telephony section of the session configuration. The constructor builds a scrollable
 * form of groups and controls. In edit mode it then fills the form from the VoIPTrunkType stored
 * as the selected table row's data. When OK is pressed, the dialog checks that the name is unique.
 * It then copies the controls into the model via setData, refreshes the owning composite's table,
 * and disposes the shell. getModel supplies the trunk to write. It creates any missing Telephony,
 * VoIP and Trunks containers, and in add mode it appends a new trunk to the list.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.dialog;

import de.lorvarel.names.dom.deviceconfig.AddressSettingsType;
import de.lorvarel.names.dom.deviceconfig.CodecNegotiationSettingsType;
import de.lorvarel.names.dom.deviceconfig.DeviceOptionsType;
import de.lorvarel.names.dom.deviceconfig.DeviceTypeType;
import de.lorvarel.names.dom.deviceconfig.IpServiceType;
import de.lorvarel.names.dom.deviceconfig.SRTPModeType;
import de.lorvarel.names.dom.deviceconfig.TelephonyType;
import de.lorvarel.names.dom.deviceconfig.VoIPPortProfileType;
import de.lorvarel.names.dom.deviceconfig.VoIPPortProfilesType;
import de.lorvarel.names.dom.deviceconfig.VoIPTrunkType;
import de.lorvarel.names.dom.deviceconfig.VoIPTrunksType;
import de.lorvarel.names.dom.deviceconfig.VoIPType;
import de.lorvarel.names.gui.modules.deviceconfig.DialogFactory;
import de.lorvarel.names.gui.modules.deviceconfig.ElementFactory;
import de.lorvarel.names.gui.modules.deviceconfig.GuiUtils;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.Msg;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.AbstractDialog;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.dialog.enums.BearerCapabilityOption;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.dialog.enums.DeviceTypeOption;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.dialog.enums.HLCOption;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.dialog.enums.IpServiceOption;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.dialog.enums.SRTPModeOption;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.voip.SipTrunksComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.util.ConfigSessionSingleton;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.util.ConfigUtils;

import java.util.List;

import javax.xml.bind.annotation.adapters.HexBinaryAdapter;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

/**
 * Dialog class for SIP Trunk
 */
public class SipTrunkDialog extends AbstractDialog {

	/**
	 * Form controls filled by fillGui and read back by setData; bcText and hlcText hold the hex
	 * form of the bearer capability and high layer compatibility elements chosen through the bc
	 * and hlc combos.
	 */
	private Text Name, number, hlcText, bcText;
	private Combo device;
	private Text sub, llc;
	private Combo bc, hlc;
	private Text uriNameIP;
	
	private Combo IpService;
	private Button CorrectFaultyFormat, PublicAccessAllowed, CanRedirectInLAN, IsCUCMTrunk, externalCallForwarding;


	private Combo voice, dataCodec, SRTPMode;
	private Spinner rtpTimeout;
	private Combo VoIPPortProfileVoiceCombo, VoIPPortProfileDataCombo;
	private Button DisableEarlyMediaForVoice, DisableEarlyMediaForData;
	private Text MinimalNumberOfDigits;
	
	/**
	 * Shared by fillGui and setData: marshal turns stored bytes into uppercase hex text, for
	 * example bytes 0x80 0x90 become "8090", and unmarshal turns the edited text back into bytes.
	 */
	HexBinaryAdapter hexBinaryAdapter = new HexBinaryAdapter();
	/**
	 * Table selection taken at construction; getModel uses it in edit mode to index the model's
	 * trunk list, so rows must be in the same order as that list.
	 */
	private final int selectionIndex;
	private final boolean isAdd;

	public SipTrunkDialog(final SipTrunksComposite editor, final Table table, boolean isAdd) {
		// The title and width are passed to AbstractDialog, which provides mainComposite, shell,
		// okButton and the isDialogAlreadyOpen flag used below.
		super("SIP Trunk", 1040);
		
		selectionIndex = table.getSelectionIndex();
		this.isAdd = isAdd;
		// selectionIndex and isAdd are assigned before this check because they are final; when the
		// flag is set, no widgets are built and no shell is opened.
		if (isDialogAlreadyOpen) return;
		
		// main composite
		Composite borderComposite = new Composite(mainComposite, SWT.NONE);
		GridLayout layoutBorder = new GridLayout();
		borderComposite.setLayout(layoutBorder);
		GridData layoutDataBorder = new GridData(SWT.FILL, SWT.FILL, true, true);
		borderComposite.setLayoutData(layoutDataBorder);
		
		// modify main composite to be scrollable
		final ScrolledComposite scrolledComposite = new ScrolledComposite(borderComposite, SWT.H_SCROLL | SWT.V_SCROLL);
		scrolledComposite.setBackground(borderComposite.getBackground());
		GridLayout layout = new GridLayout();
		scrolledComposite.setLayout(layout);
		GridData layoutData = new GridData(SWT.FILL, SWT.FILL, true, true);
		scrolledComposite.setLayoutData(layoutData);
		Composite contentComposite = new Composite(scrolledComposite, SWT.NONE);
		// The content is sized only by the contentComposite.pack() call near the end, after all
		// controls exist; the scrolled composite shows the content at that size and scrolls when
		// it exceeds the 1000 by 600 hint.
		scrolledComposite.setContent(contentComposite);
		contentComposite.setLayout(new GridLayout(1, true));
		contentComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		
		// xxx VoIP Trunk fields xxx
		
		// name, number, IsCUCMTrunk, EnableCallForwardingInNetwork
		Group nameGroup = GuiUtils.createGroup(contentComposite, "", 4,
				new GridData(SWT.FILL, SWT.TOP, false, false, 1, 1));
		Name = GuiUtils.createText(nameGroup, "Name", null);
		number = GuiUtils.createText(nameGroup, "Number", null);
		IsCUCMTrunk = GuiUtils.createCheckBox(nameGroup, "CUCM trunk", false);
		externalCallForwarding = GuiUtils.createCheckBox(nameGroup,
				"Enable call forwarding in network", false);
		
		// device options
		Group deviceOptionsGroup = GuiUtils.createGroup(contentComposite,
				"Device options for incoming calls", 2, new GridData(SWT.FILL,
						SWT.TOP, false, false, 1, 1));
		Composite compositeDevOptions = GuiUtils.createComposite(deviceOptionsGroup, 4, 2);
		device = GuiUtils.createCombo(compositeDevOptions, "Device", true);
		// Every combo starts at index 0, so in add mode the first option of each enum is what gets
		// saved unless the user changes it.
		device.setItems(GuiUtils.getItems(DeviceTypeOption.values()));
		device.select(0);
		GuiUtils.createSpacerControl(compositeDevOptions);
		sub = GuiUtils.createText(compositeDevOptions, "Sub", null);
		llc = GuiUtils.createText(compositeDevOptions, "LLC", null);
		bc = GuiUtils.createCombo(compositeDevOptions, "BC", true);
		bc.setItems(GuiUtils.getItems(BearerCapabilityOption.values()));
		bc.select(0);
		// bcText is created further down, but this listener runs only on user selection after
		// construction, so the field is set by then.
		bc.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent selectionEvent) {
				if(bc.getSelectionIndex() != -1) {
					BearerCapabilityOption selectedEnum = GuiUtils.getSelectedEnum(bc, BearerCapabilityOption.values());
					if (selectedEnum != null && selectedEnum.getModel() != null) {
						// A predefined option copies its hex value into bcText; an option without
						// a model value clears the text.
						bcText.setText((String)selectedEnum.getModel());
					} else {
						bcText.setText("");
					}
					// Only the UserDefined entry lets the user type a value; this compares the
					// combo index with the enum ordinal, so the items must be listed in
					// declaration order.
					bcText.setEditable(bc.getSelectionIndex() == BearerCapabilityOption.UserDefined.ordinal());
				}
			}
		});
		GuiUtils.getGridData(bc).widthHint = 280;
		
		hlc = GuiUtils.createCombo(compositeDevOptions, "HLC", true);
		hlc.setItems(GuiUtils.getItems(HLCOption.values()));
		hlc.select(0);
		// Works the same way as the bc listener, for the HLC combo and hlcText.
		hlc.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent selectionEvent) {
				if(hlc.getSelectionIndex() != -1) {
					HLCOption selectedEnum = GuiUtils.getSelectedEnum(hlc, HLCOption.values());
					if (selectedEnum != null && selectedEnum.getModel() != null) {
						hlcText.setText((String)selectedEnum.getModel());
					} else {
						hlcText.setText("");
					}
					hlcText.setEditable(hlc.getSelectionIndex() == HLCOption.UserDefined.ordinal());
				}
			}
		});
		GuiUtils.getGridData(hlc).widthHint = 280;
		
		bcText = ElementFactory.createInput(compositeDevOptions, "", null);
		hlcText = ElementFactory.createInput(compositeDevOptions, "", null);
		// Lines up labels and controls across the rows of the device options grid so that the
		// columns line up.
		GuiUtils.makeLabelsAndControlsEqualWidth(Name, bcText, bc, sub, device);
		GuiUtils.makeLabelsAndControlsEqualWidth(number, hlcText, hlc, llc);
		
		// address settings
		Group addressSettingGroup = GuiUtils.createGroup(contentComposite, "Address settings", 4,
				new GridData(SWT.FILL, SWT.TOP, false, false, 4, 1));
		uriNameIP = GuiUtils.createText(addressSettingGroup, "URI", null);
		uriNameIP.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1));
		IpService = GuiUtils.createCombo(addressSettingGroup, "IP service", true);
		IpService.setItems(GuiUtils.getItems(IpServiceOption.values()));
		IpService.select(0);
		Composite addressSettingsComposite = GuiUtils.createComposite(addressSettingGroup, 6, 4);
		CorrectFaultyFormat = GuiUtils.createCheckBox(addressSettingsComposite,
				"Correct faulty format", false);
		PublicAccessAllowed = GuiUtils.createCheckBox(addressSettingsComposite,
				"Public access", false);
		CanRedirectInLAN = GuiUtils.createCheckBox(addressSettingsComposite,
				"Can redirect in LAN", false);
		
		// codec negotiation settings
		Group groupCodecNegotiationSettings = GuiUtils.createGroup(contentComposite,
				"Codec negotiation settings", 4, 4);
		voice = GuiUtils.createCombo(groupCodecNegotiationSettings, "Pref. voice codec", true);
		dataCodec = GuiUtils.createCombo(groupCodecNegotiationSettings, "Pref. data codec", true);
		// Fills both codec combos; setData treats index 0 of either combo as no preference.
		ConfigUtils.fillCodecNegotiationSettingsCombos(voice, dataCodec);

		// account settings
		Group accountsettingsGroup = GuiUtils.createGroup(contentComposite,
				"Account settings", 4, new GridData(SWT.FILL, SWT.TOP,
						false, false, 4, 1));
		SRTPMode = GuiUtils.createCombo(accountsettingsGroup, "SRTP mode", true);
		SRTPMode.setItems(GuiUtils.getItems(SRTPModeOption.values()));
		SRTPMode.select(0);
		rtpTimeout = GuiUtils.createSpinner(accountsettingsGroup,
				"RTP timeout (seconds)", 0, Integer.MAX_VALUE, 0);
		VoIPPortProfileVoiceCombo = GuiUtils.createCombo(accountsettingsGroup,
				"VoIP port profile voice", true);
		VoIPPortProfileDataCombo = GuiUtils.createCombo(accountsettingsGroup,
				"VoIP port profile data", true);
		VoIPPortProfilesType portProfiles = ConfigSessionSingleton.getInstance()
				.getConfiguration().getHardware().getVoIPPortProfiles();
		// Without port profiles in the hardware section, both combos stay empty, their index stays
		// -1, and setData stores no profile.
		if (portProfiles != null) {
			List<VoIPPortProfileType> profiles = portProfiles.getVoIPPortProfile();
			for (VoIPPortProfileType profile : profiles) {
				VoIPPortProfileVoiceCombo.add(profile.getName());
				VoIPPortProfileDataCombo.add(profile.getName());
			}
			// The empty entry is added last, after all profile names; setData relies on that
			// position to recognise it and clear the profile.
			VoIPPortProfileVoiceCombo.add(Msg.get().EMPTY_COMBO);
			VoIPPortProfileDataCombo.add(Msg.get().EMPTY_COMBO);
		}
		
		Group lastThreeElementsGroup = GuiUtils.createGroup(contentComposite, "", 4, new GridData(SWT.FILL,
				SWT.TOP, false, false, 4, 1));
		MinimalNumberOfDigits = GuiUtils.createText(lastThreeElementsGroup,
				"Minimal number of digits", null);
		DisableEarlyMediaForVoice = GuiUtils.createCheckBox(lastThreeElementsGroup,
				"Disable early media for voice", false);
		DisableEarlyMediaForData = GuiUtils.createCheckBox(lastThreeElementsGroup,
				"Disable early media for data", false);
		
		// make the labels and controls have the same width
		GuiUtils.makeLabelsEqualWidth(voice, SRTPMode, VoIPPortProfileVoiceCombo);
		GuiUtils.makeLabelsEqualWidth(dataCodec, rtpTimeout, VoIPPortProfileDataCombo);
		
		// calculate custom width and height for main dialog
		GuiUtils.makeControlsEqualWidth(addressSettingGroup, 
				groupCodecNegotiationSettings, accountsettingsGroup, lastThreeElementsGroup);
		GridData gridData2 = (GridData)borderComposite.getLayoutData();
		gridData2.heightHint = 600;
		gridData2.widthHint = 1000;
		
		createOKCancelButtons();
		// register listener for ok-button
		okButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// A duplicate name shows an error and leaves the dialog open for correction;
				// otherwise the model is written before the table is refreshed, so the refresh
				// shows the new values.
				if (!isDuplicate(Name.getText(), table, isAdd)) {
					setData(table, isAdd);
					editor.refreshTableVoipTrunks(table);
					shell.dispose();
				}
			}
		});
		
		// Called a second time with the name and device groups included, so all five groups end up
		// the same width.
		GuiUtils.makeControlsEqualWidth(nameGroup, deviceOptionsGroup, addressSettingGroup,
				groupCodecNegotiationSettings, accountsettingsGroup);
		
		// fill dialog with data directly
		fillGui(table, isAdd);
		
		// Packing the content first gives the scrolled composite its size before the shell is
		// opened and packed.
		contentComposite.pack();
		openShell();
		shell.pack();
	}

	/**
	 * Returns true and shows an error when another row's trunk has exactly the given name. In edit
	 * mode the selected row is skipped by comparing data objects, so keeping a trunk's own name is
	 * allowed. For example, editing "T1" without renaming passes, while adding a second "T1"
	 * fails. Edit mode requires a selected row.
	 */
	protected boolean isDuplicate(String text, Table table, boolean isAdd) {
		TableItem[] items = table.getItems();
		for(TableItem tableItem : items){
			VoIPTrunkType data = (VoIPTrunkType) tableItem.getData();
			boolean isSameRow = !isAdd && tableItem.getData() == table.getSelection()[0].getData();
			if (data.getName().equals(text) && !isSameRow) {
				DialogFactory.createErrorMessageBox("The value '" + text + "' is already in the table!");
				return true;
			}
		}
		return false;
	}

	private void fillGui(final Table table, final boolean isAdd) {
		// In add mode nothing is loaded, and the form keeps its initial defaults.
		if(isAdd) {
			return;
		}
		
		// Edit mode reads the trunk object attached to the first selected row and does not copy
		// it.
		TableItem tableItem = table.getSelection()[0];
		VoIPTrunkType trunk = (VoIPTrunkType) tableItem.getData();
		
		// name
		GuiUtils.setText(Name, trunk.getName());
		
		// number
		GuiUtils.setText(number, trunk.getNumber());
		
		// Disable Early Media For Voice
		GuiUtils.setChecked(DisableEarlyMediaForVoice, trunk.getDisableEarlyMediaForVoice());
		
		// Min. number of digits
		GuiUtils.setText(MinimalNumberOfDigits, trunk.getMinimalNumberOfDigits());
		
		// device options
		DeviceOptionsType deviceOptions = trunk.getDeviceOptions();
		if (deviceOptions != null) {
			// Each information element is stored as bytes and shown as hex text; a null element
			// leaves its control unchanged.
			byte[] bearerCapabilityIE = deviceOptions.getBearerCapabilityIE();
			if (bearerCapabilityIE != null) {
				String decodedBearerCapability = hexBinaryAdapter.marshal(bearerCapabilityIE);
				// Maps the hex text to the matching BearerCapabilityOption index, so a known value
				// selects its named entry.
				int selectionIndex = GuiUtils.getSelectionIndex(decodedBearerCapability, BearerCapabilityOption.values());
				bc.select(selectionIndex);
				// The hex text is always shown, whether or not it matched a predefined entry.
				GuiUtils.setText(bcText, decodedBearerCapability);
			}
			
			byte[] highLayerCompatabilityIE = deviceOptions.getHighLayerCompatibilityIE();
			if (highLayerCompatabilityIE != null) {
				String decodedStr = hexBinaryAdapter.marshal(highLayerCompatabilityIE);
				int selectionIndex = GuiUtils.getSelectionIndex(decodedStr, HLCOption.values());
				hlc.select(selectionIndex);
				GuiUtils.setText(hlcText, decodedStr);
			}
			
			byte[] lowLayerCompatibilityIE = deviceOptions.getLowLayerCompatibilityIE();
			if (lowLayerCompatibilityIE != null) {
				String decodedByteArray = hexBinaryAdapter.marshal(lowLayerCompatibilityIE);
				GuiUtils.setText(llc, decodedByteArray);
			}
			
			byte[] subaddressIE = deviceOptions.getSubaddressIE();
			if (subaddressIE != null) {
				String decodedByteArray = hexBinaryAdapter.marshal(subaddressIE);
				GuiUtils.setText(sub, decodedByteArray);
			}
			
			// Programmatic select calls do not fire the selection listeners, so editability is set
			// here to match the loaded selections.
			hlcText.setEditable(hlc.getSelectionIndex() == HLCOption.UserDefined.ordinal());
			bcText.setEditable(bc.getSelectionIndex() == BearerCapabilityOption.UserDefined.ordinal());
			
			DeviceTypeType type = deviceOptions.getType();
			// The device type comes from the same options object, so it is set only when device
			// options exist.
			device.select(GuiUtils.getSelectionIndex(type, DeviceTypeOption.values()));
		}
		
		// is CUCM trunk
		GuiUtils.setChecked(IsCUCMTrunk, trunk.getIsCUCMTrunk());
		
		// external call forwarding
		GuiUtils.setChecked(externalCallForwarding, trunk.getEnableCallForwardingInNetwork());
		
		// port profile voice
		VoIPPortProfileVoiceCombo.select(GuiUtils.getIndex(VoIPPortProfileVoiceCombo,
				trunk.getVoIPPortProfileVoice()));
		
		// port profile data
		VoIPPortProfileDataCombo.select(GuiUtils.getIndex(VoIPPortProfileDataCombo,
				trunk.getVoIPPortProfileData()));
		
		// address settings
		AddressSettingsType addressSettings = trunk.getAddressSettings();
		if (addressSettings != null) {
			GuiUtils.setChecked(CanRedirectInLAN, addressSettings.getCanRedirectInLAN());
			GuiUtils.setChecked(PublicAccessAllowed, addressSettings.getPublicAccessAllowed());
			GuiUtils.setChecked(CorrectFaultyFormat, addressSettings.getCorrectFaultyFormat());
			IpService.select(GuiUtils.getSelectionIndex(addressSettings.getIpService(),
					IpServiceOption.values()));
			// URI and IP service are loaded only when address settings exist; otherwise the
			// defaults stay.
			GuiUtils.setText(uriNameIP, addressSettings.getURI());
		}
		
		// codec negotation settings
		CodecNegotiationSettingsType codecSettings = trunk.getCodecNegotiationSettings();
		if (codecSettings != null) {
			// Codecs are matched by exact item text; a stored codec that is not among the items
			// leaves the current selection as it was.
			String[] items = voice.getItems();
			for (int i = 0; i < items.length; i++) {
				if (items[i].equals(codecSettings.getVoice())) {
					voice.select(i);					
				}
			}
			items = dataCodec.getItems();
			for (int i = 0; i < items.length; i++) {
				if (items[i].equals(codecSettings.getData())) {
					dataCodec.select(i);					
				}
			}
		}
		
		// disable early media for data
		GuiUtils.setChecked(DisableEarlyMediaForData, trunk.getDisableEarlyMediaForData());
		
		// RTP timeout
		if (trunk.getRtpTimeout() != null) {
			// A null timeout leaves the spinner at its initial 0.
			rtpTimeout.setSelection(trunk.getRtpTimeout());
		}
		
		// SRTPMode
		SRTPMode.select(GuiUtils.getSelectionIndex(trunk.getSRTPMode(), SRTPModeOption.values()));
	}

	/**
	 * Copies every control into the trunk returned by getModel. Hex parsing comes first, so bad
	 * hex text fails before getModel runs; in add mode that means no new trunk is appended to the
	 * list.
	 */
	protected void setData(Table table, boolean isAdd) {
		byte[] subaddressIE = hexBinaryAdapter.unmarshal(sub.getText());
		byte[] bearerCapabilityIE = hexBinaryAdapter.unmarshal(bcText.getText());
		byte[] lowLayerCompatibilityIE = hexBinaryAdapter.unmarshal(llc.getText());
		byte[] highLayerCompatibilityIE = hexBinaryAdapter.unmarshal(hlcText.getText());
		VoIPTrunkType model = getModel();

		// name
		model.setName(Name.getText());
		
		// number
		model.setNumber(GuiUtils.getText(number.getText()));
		
		// SRTP mode
		SRTPModeOption selectedSrtpMode = GuiUtils.getSelectedEnum(SRTPMode, SRTPModeOption.values());
		if (selectedSrtpMode != null) {
			model.setSRTPMode((SRTPModeType) selectedSrtpMode.getModel());
		}

		// RTP timeout
		model.setRtpTimeout(rtpTimeout.getSelection());
		
		// Disable Early Media For Voice
		model.setDisableEarlyMediaForVoice(GuiUtils.getStringFlag(DisableEarlyMediaForVoice));
		
		// CodecNegotiationSettings
		if (voice.getSelectionIndex() <= 0 && dataCodec.getSelectionIndex() <= 0) {
			model.setCodecNegotiationSettings(null);
		} else {
			CodecNegotiationSettingsType codecSettings = model.getCodecNegotiationSettings();
			// A missing codec element is created only when at least one preference is chosen.
			if (codecSettings == null) {
				codecSettings = getPlaceholder(new CodecNegotiationSettingsType());
				model.setCodecNegotiationSettings(codecSettings);
			}
			if (voice.getSelectionIndex() > 0) {
				codecSettings.setVoice(voice.getItem(voice.getSelectionIndex()));
			} else {
				codecSettings.setVoice(null);
			}
			if (dataCodec.getSelectionIndex() > 0) {
				codecSettings.setData(dataCodec.getItem(dataCodec.getSelectionIndex()));
			} else {
				codecSettings.setData(null);
			}
		}
		
		// is CUCM trunk
		model.setIsCUCMTrunk(GuiUtils.getStringFlag(IsCUCMTrunk));
		
		// external call forwarding
		model.setEnableCallForwardingInNetwork(GuiUtils.getStringFlag(externalCallForwarding));
		
		// port profile voice
		int profileVoiceIndex = VoIPPortProfileVoiceCombo.getSelectionIndex();
		// The index is -1 when nothing is selected. The empty entry, which is the last item,
		// clears the profile in the same way; any other item is stored by its text.
		if (profileVoiceIndex == -1 || profileVoiceIndex == VoIPPortProfileVoiceCombo.getItemCount() - 1) {
			model.setVoIPPortProfileVoice(null);
		} else {
			model.setVoIPPortProfileVoice(VoIPPortProfileVoiceCombo.getItem(profileVoiceIndex));
		}
		
		// port profile data
		int profileDataIndex = VoIPPortProfileDataCombo.getSelectionIndex();
		// Same rule as for the voice profile: no selection or the trailing empty entry stores
		// null.
		if (profileDataIndex == -1 || profileDataIndex == VoIPPortProfileDataCombo.getItemCount() - 1) {
			model.setVoIPPortProfileData(null);
		} else {
			model.setVoIPPortProfileData(VoIPPortProfileDataCombo.getItem(profileDataIndex));
		}
		
		// Disable Early Media For Data
		model.setDisableEarlyMediaForData(GuiUtils.getStringFlag(DisableEarlyMediaForData));
		
		// MinimalNumberOfDigits
		model.setMinimalNumberOfDigits(ConfigUtils.parseBigInteger(
				MinimalNumberOfDigits.getText()));
		
		// AddressSettings
		AddressSettingsType addressSettings = model.getAddressSettings();
		// Unlike codec settings, address settings are always created and written, so a saved trunk
		// always has this element.
		if (addressSettings == null) {
			addressSettings = getPlaceholder(new AddressSettingsType());
			model.setAddressSettings(addressSettings);
		}
		addressSettings.setPublicAccessAllowed(GuiUtils.getStringFlag(PublicAccessAllowed));
		addressSettings.setCanRedirectInLAN(GuiUtils.getStringFlag(CanRedirectInLAN));
		IpServiceOption selectedIpService = GuiUtils.getSelectedEnum(IpService,
				IpServiceOption.values());
		// No IP service selection keeps the previous value.
		if (selectedIpService != null) {
			addressSettings.setIpService((IpServiceType) selectedIpService.getModel());
		}
		addressSettings.setURI(uriNameIP.getText());
		addressSettings.setCorrectFaultyFormat(GuiUtils.getStringFlag(CorrectFaultyFormat));
		
		// device options
		DeviceOptionsType deviceModel = model.getDeviceOptions();
		// Device options are also always created, and all four elements are overwritten, with
		// empty arrays for empty fields.
		if(deviceModel == null) {
			deviceModel = getPlaceholder(new DeviceOptionsType());
			model.setDeviceOptions(deviceModel);
		}
		// Each field is parsed as hex text. Empty text stores an empty array, not null. Odd-length
		// or non-hex text makes HexBinaryAdapter throw IllegalArgumentException. The fields are
		// parsed at the start of setData, so that aborts the save before anything is written to
		// the model, and the dialog stays open.
		deviceModel.setSubaddressIE(subaddressIE);
		deviceModel.setBearerCapabilityIE(bearerCapabilityIE);
		deviceModel.setLowLayerCompatibilityIE(lowLayerCompatibilityIE);
		deviceModel.setHighLayerCompatibilityIE(highLayerCompatibilityIE);
		DeviceTypeOption selectedDeviceType = GuiUtils.getSelectedEnum(device, DeviceTypeOption.values());
		// No device type selection keeps the existing type.
		if (selectedDeviceType != null) {
			deviceModel.setType((DeviceTypeType) selectedDeviceType.getModel());
		}
	}

	/**
	 * Makes sure Telephony, VoIP and Trunks exist, creating each empty container in turn so the
	 * next call never sees null. Add mode appends a new trunk to the list and returns it. Edit
	 * mode returns the trunk at the index captured at construction.
	 */
	private VoIPTrunkType getModel() {
		
		if (ConfigSessionSingleton.getInstance().getConfiguration().getTelephony() == null) {
			ConfigSessionSingleton.getInstance().getConfiguration().setTelephony(getPlaceholder(new TelephonyType()));
		}
		
		VoIPType type = ConfigSessionSingleton.getInstance().getConfiguration().getTelephony().getVoIP();
		if (type == null) {
			type = getPlaceholder(new VoIPType());
			ConfigSessionSingleton.getInstance().getConfiguration().getTelephony().setVoIP(type);
		}

		VoIPTrunksType trunks = type.getTrunks();
		if(trunks == null) {
			trunks = getPlaceholder(new VoIPTrunksType());
			type.setTrunks(trunks);
		}
		
		List<VoIPTrunkType> modelList = trunks.getTrunk();

		VoIPTrunkType model = null;

		if (isAdd) {
			model = getPlaceholder(new VoIPTrunkType());
			// The new trunk joins the list here, while setData runs, so the refresh after setData
			// already shows it.
			modelList.add(model);
		} else {
			// Relies on selectionIndex pointing to a valid entry, that is, a row selected when the
			// dialog was opened.
			model = modelList.get(selectionIndex);
		}

		return model;
	}
	
}
