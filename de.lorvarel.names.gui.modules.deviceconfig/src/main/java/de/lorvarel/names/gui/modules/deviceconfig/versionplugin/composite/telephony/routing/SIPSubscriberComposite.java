/*
 * Builds an SWT form for one SIP subscriber in call routing and copies values both ways between
 * its controls and the SIPSubscriberType held by the current routing tree element. The constructor
 * adds MLPP, address, codec negotiation and account groups below what the superclass builds. It
 * fills the VoIP port profile combos from the hardware section of the shared session
 * configuration, registers focus-lost listeners, then calls fillGui to load the model. fillModel
 * reverses the flow: it reads each control back into the model and creates missing nested settings
 * objects. Number, Description, callTakeOverGroup and DisplayName are set only in
 * createNumberArea, so the constructor's later calls need that method to have run first.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.routing;

import de.lorvarel.names.dom.deviceconfig.AddressSettingsType;
import de.lorvarel.names.dom.deviceconfig.CodecNegotiationSettingsType;
import de.lorvarel.names.dom.deviceconfig.Flag;
import de.lorvarel.names.dom.deviceconfig.InRegSettingsType;
import de.lorvarel.names.dom.deviceconfig.IpServiceType;
import de.lorvarel.names.dom.deviceconfig.MaxMLPPPrecedenceLevelType;
import de.lorvarel.names.dom.deviceconfig.SIPSubscriberType;
import de.lorvarel.names.dom.deviceconfig.SRTPModeType;
import de.lorvarel.names.dom.deviceconfig.VoIPPortProfileType;
import de.lorvarel.names.dom.deviceconfig.VoIPPortProfilesType;
import de.lorvarel.names.gui.modules.deviceconfig.GuiUtils;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.Msg;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.dialog.enums.IpServiceOption;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.dialog.enums.SRTPModeOption;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.util.ConfigSessionSingleton;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.util.ConfigUtils;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Text;

public class SIPSubscriberComposite extends AbstractSubscriberComposite{
	/**
	 * Assigned in createNumberArea rather than in the constructor body; the listener registration
	 * and fillGui in the constructor read it, so it must already be set when they run.
	 */
	private Text Number;
	private Text Description;
	private Combo callTakeOverGroup;
	private Text DisplayName;
	private Combo maxMLPPPrecedenceLevelType;
	private Button MLPPAccessResourceNonPreemtable;
	private Text uriNameIP;
	private Combo IpService;
	private Button CorrectFaultyFormat;
	private Button PublicAccessAllowed;
	private Button CanRedirectInLAN;
	private Combo voice;
	private Combo dataCodec;
	private Text account;
	private Text password;
	private Combo SRTPMode;
	private Spinner rtpTimeout;
	/**
	 * Holds the profile names from the hardware configuration followed by one empty entry as the
	 * last item, or no items at all when the hardware has no profile list.
	 */
	private Combo VoIPPortProfileVoiceCombo;
	private Combo VoIPPortProfileDataCombo;
	private Button simplifiedDigest;
	private Button basicAuthorisation;
	private Button DisableEarlyMediaForVoice;
	private Button DisableEarlyMediaForData;
	
	public SIPSubscriberComposite(CallRoutingComposite callRoutingComposite, Composite sashForm, int style) {
		super(callRoutingComposite, sashForm, style);
        Group mlppGroup = GuiUtils.createGroup(this, "MLPP", 4, 4);
        maxMLPPPrecedenceLevelType = GuiUtils.createCombo(mlppGroup, "Max MLPP prec. level", true);
        // The items come from the enum's values() in order, the same array fillGui and fillModel
        // pass when converting between a selection index and a model value, so both directions
        // stay in step.
        maxMLPPPrecedenceLevelType.setItems(GuiUtils.getItems(SubscriberComposite.MaxMLPPPrecedenceLevelOption.values()));
        MLPPAccessResourceNonPreemtable = GuiUtils.createCheckBox(mlppGroup, "MLPP access resource non preemtable", false);

        Group addressSettingGroup = GuiUtils.createGroup(this, "Address settings", 4, new GridData(SWT.FILL, SWT.TOP, false, false, 4, 1));
        uriNameIP = GuiUtils.createText(addressSettingGroup, "URI", null);
        uriNameIP.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1));
        IpService = GuiUtils.createCombo(addressSettingGroup, "IP service", true);
        IpService.setItems(GuiUtils.getItems(IpServiceOption.values()));
        // Starting on the first option means the combo has a selection even when fillGui later
        // finds no address settings in the model.
        IpService.select(0);
        IpService.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent selectionEvent) {
				if (IpService.getSelectionIndex() != -1) {
				}
			}
		});

        Composite composite = GuiUtils.createComposite(addressSettingGroup, 8, 4);
        CorrectFaultyFormat = GuiUtils.createCheckBox(composite, "Correct faulty format", false);
        PublicAccessAllowed = GuiUtils.createCheckBox(composite, "Public access", false);
        CanRedirectInLAN = GuiUtils.createCheckBox(composite, "Can redirect in LAN", false);

        Group groupCodecNegotiationSettings = GuiUtils.createGroup(this, "Codec negotiation settings", 4, 4);
        voice = GuiUtils.createCombo(groupCodecNegotiationSettings, "Pref. voice codec", true);
        dataCodec = GuiUtils.createCombo(groupCodecNegotiationSettings, "Pref. data codec", true);
        // fillModel treats index 0 of either combo as no preference, so whatever this call puts
        // first acts as the unset entry.
        ConfigUtils.fillCodecNegotiationSettingsCombos(voice, dataCodec);
        
        Group accountsettingsGroup = GuiUtils.createGroup(this, "Account settings", 4, new GridData(SWT.FILL, SWT.TOP, false, false, 4, 1));
        account = GuiUtils.createText(accountsettingsGroup, "Account", null);
        password = GuiUtils.createText(accountsettingsGroup, "Password", null);
        SRTPMode = GuiUtils.createCombo(accountsettingsGroup, "SRTP mode", true);
        SRTPMode.setItems(GuiUtils.getItems(SRTPModeOption.values()));
        SRTPMode.select(0);
        SRTPMode.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent selectionEvent) {
				if (SRTPMode.getSelectionIndex() != -1) {
				}
			}
		});
        // The range is 0 to Integer.MAX_VALUE with 0 as the start value; the spinner keeps 0 when
        // the model has no timeout.
        rtpTimeout = GuiUtils.createSpinner(accountsettingsGroup, "RTP timeout (seconds)", 0, Integer.MAX_VALUE, 0);
        
        VoIPPortProfileVoiceCombo = GuiUtils.createCombo(accountsettingsGroup, "VoIP port profile voice", true);
        VoIPPortProfileDataCombo = GuiUtils.createCombo(accountsettingsGroup, "VoIP port profile data", true);
        // The chain assumes the session configuration and its hardware section exist; only the
        // profile list itself may be null.
        VoIPPortProfilesType type = ConfigSessionSingleton.getInstance().getConfiguration().getHardware().getVoIPPortProfiles();
        // With no profile list both combos stay empty, and fillModel then sees index -1 and clears
        // both profiles.
        if (type != null) {
	        List<VoIPPortProfileType> l = type.getVoIPPortProfile();
	        for (VoIPPortProfileType t : l) {
	        	VoIPPortProfileVoiceCombo.add(t.getName());
	        	VoIPPortProfileDataCombo.add(t.getName());
	        }
	        // The empty entry must be added last, because fillModel treats the last index as
	        // clearing the profile. Example: profiles A and B give items A, B, empty, and
	        // selecting index 2 stores null.
	        VoIPPortProfileVoiceCombo.add(Msg.get().EMPTY_COMBO); 
	        VoIPPortProfileDataCombo.add(Msg.get().EMPTY_COMBO); 
        }
        Composite checkBoxComposite = GuiUtils.createComposite(accountsettingsGroup, 6, 4);
        GuiUtils.setMargin(checkBoxComposite, 0);
        simplifiedDigest = GuiUtils.createCheckBox(checkBoxComposite, "Simplified digest", false);
        basicAuthorisation = GuiUtils.createCheckBox(checkBoxComposite, "Basic authorisation", false);
        DisableEarlyMediaForVoice = GuiUtils.createCheckBox(checkBoxComposite, "Disable early media for voice", false);
        DisableEarlyMediaForData = GuiUtils.createCheckBox(checkBoxComposite, "Disable early media for data", false);
        
        /*
         * align controls 
         */
        GuiUtils.makeLabelsEqualWidth(voice, account, SRTPMode, VoIPPortProfileVoiceCombo);
        // Same label alignment as the line above, for the second set of controls.
        GuiUtils.makeLabelsEqualWidth(dataCodec, password, rtpTimeout, VoIPPortProfileDataCombo);
        GuiUtils.makeControlsEqualWidth(addressSettingGroup, groupCodecNegotiationSettings, accountsettingsGroup);
        
        /*
         * this invisible composite allow us to give even more space
         */
        Composite invisibleComposite = GuiUtils.createComposite(this, 1, 4);
        GuiUtils.createSpacerControl(invisibleComposite);
        GuiUtils.createSpacerControl(invisibleComposite);

        // Runs after every control exists, including the four made in createNumberArea, so none of
        // the listed controls is still null here.
        addFocusLostListener(Number, Description, callTakeOverGroup, DisplayName, maxMLPPPrecedenceLevelType, MLPPAccessResourceNonPreemtable, 
        		uriNameIP, IpService, CorrectFaultyFormat, PublicAccessAllowed, CanRedirectInLAN, 
        		DisableEarlyMediaForVoice, DisableEarlyMediaForData, voice, dataCodec, account, password, 
        		SRTPMode, rtpTimeout, VoIPPortProfileVoiceCombo, VoIPPortProfileDataCombo, 
        		simplifiedDigest, basicAuthorisation);
        
        // Runs after all combos have their items, because fillGui selects by index and name within
        // those item lists.
        fillGui();
        pack();
	}

	/**
	 * Creates the number-area controls in the group passed in; the call take over group starts on
	 * its first item, and fillModel writes the text None as no group.
	 */
	protected void createNumberArea(final Group group) {
		Number = GuiUtils.createText(group, "Number", null);
		Description = GuiUtils.createText(group, "Description", null);
		callTakeOverGroup = GuiUtils.createCombo(group, "Call take over group", true);
		callTakeOverGroup.setItems(SubscriberComposite.getCTOArray());
		callTakeOverGroup.select(0);
		DisplayName = GuiUtils.createText(group, "Display Name", null);
	}
	
	/**
	 * Copies the model into the controls; when a nested settings object is null, its controls keep
	 * the defaults set in the constructor.
	 */
	private void fillGui() {
		SIPSubscriberType model = getModel();
		InRegSettingsType inRegSettingsType = model.getIncomingRegistrationSettings(); 
		AddressSettingsType addressSettingsType = model.getAddressSettings(); 
		
		GuiUtils.setText(Number, model.getNumber());
		GuiUtils.setText(Description, model.getDescription());
		// A null group leaves the combo on the first item chosen in createNumberArea.
		if (model.getCallTakeOverGroup() != null)
			callTakeOverGroup.select(GuiUtils.getIndex(callTakeOverGroup, model.getCallTakeOverGroup()));
		GuiUtils.setText(DisplayName, model.getDisplayName());
		// The model's enum value is turned into an index within
		// MaxMLPPPrecedenceLevelOption.values(), the same order used for the combo's items.
		maxMLPPPrecedenceLevelType.select(GuiUtils.getSelectionIndex(model.getMaxMLPPPrecedenceLevel(), SubscriberComposite.MaxMLPPPrecedenceLevelOption.values()));
		GuiUtils.setChecked(MLPPAccessResourceNonPreemtable, model.getMLPPAccessResourceNonPreemtable());

		if (addressSettingsType != null) {
			IpServiceType ipServiceType = addressSettingsType.getIpService();
			GuiUtils.setText(uriNameIP, addressSettingsType.getURI());
			IpService.select(GuiUtils.getSelectionIndex(ipServiceType, IpServiceOption.values()));
			GuiUtils.setChecked(CorrectFaultyFormat, addressSettingsType.getCorrectFaultyFormat());
			GuiUtils.setChecked(PublicAccessAllowed, addressSettingsType.getPublicAccessAllowed());
			GuiUtils.setChecked(CanRedirectInLAN, addressSettingsType.getCanRedirectInLAN());
		}
		CodecNegotiationSettingsType codecNegotiationSettingsType = model.getCodecNegotiationSettings();
		
		if (codecNegotiationSettingsType != null) {
			// Linear search by exact text; when no item matches, the selection stays unchanged,
			// and if several items match, the last one found wins.
			String[] items = voice.getItems();
			for (int i = 0; i < items.length; i++) {
				if (items[i].equals(codecNegotiationSettingsType.getVoice()))
					voice.select(i);
			}
			items = dataCodec.getItems();
			for (int i = 0; i < items.length; i++) {
				if (items[i].equals(codecNegotiationSettingsType.getData()))
					dataCodec.select(i);
			}
		}

		if (inRegSettingsType != null) {
			GuiUtils.setText(account, inRegSettingsType.getAccount());
			GuiUtils.setText(password, inRegSettingsType.getPassword());
			GuiUtils.setChecked(basicAuthorisation, inRegSettingsType.getBasicAuthorization());
			GuiUtils.setChecked(simplifiedDigest, inRegSettingsType.getSimplifiedDigest());
		}

		SRTPMode.select(GuiUtils.getSelectionIndex(model.getSRTPMode(), SRTPModeOption.values()));
		// A null timeout leaves the spinner at its start value of 0.
		if (model.getRtpTimeout() != null)
			rtpTimeout.setSelection(model.getRtpTimeout());
    	// Profiles are matched by name within the items added in the constructor, which are the
    	// names from the hardware configuration plus the empty entry.
    	VoIPPortProfileVoiceCombo.select(GuiUtils.getIndex(VoIPPortProfileVoiceCombo, model.getVoIPPortProfileVoice()));
        VoIPPortProfileDataCombo.select(GuiUtils.getIndex(VoIPPortProfileDataCombo, model.getVoIPPortProfileData()));
        GuiUtils.setChecked(DisableEarlyMediaForVoice, model.getDisableEarlyMediaForVoice());
        GuiUtils.setChecked(DisableEarlyMediaForData, model.getDisableEarlyMediaForData());
	}

	/**
	 * Calls the superclass first and then writes each area back. Nested settings objects that are
	 * missing are created and attached before their fields are set, except codec settings, which
	 * are removed when neither codec is chosen.
	 */
	protected void fillModel() {
		super.fillModel();
		SIPSubscriberType model = getModel();
		SubscriberComposite.MaxMLPPPrecedenceLevelOption selectedOption = GuiUtils.getSelectedEnum(maxMLPPPrecedenceLevelType,
				SubscriberComposite.MaxMLPPPrecedenceLevelOption.values());
		// When no option maps from the combo, the model keeps its previous level instead of being
		// cleared.
		if (selectedOption != null) {
			model.setMaxMLPPPrecedenceLevel((MaxMLPPPrecedenceLevelType) selectedOption.getModel());
		}
		SRTPModeOption selectedSrtpModeOption = GuiUtils.getSelectedEnum(SRTPMode, SRTPModeOption.values());
		if (selectedSrtpModeOption != null) {
			model.setSRTPMode((SRTPModeType) selectedSrtpModeOption.getModel());
		}
		Flag preemptibleFlag = GuiUtils.getStringFlag(MLPPAccessResourceNonPreemtable);
		// The flag is written only when the box gives null or the model holds none yet. Example:
		// if the model already has a flag and the box gives a non-null flag, the model's value
		// stays as it was.
		if (preemptibleFlag == null || model.getMLPPAccessResourceNonPreemtable() == null)
			model.setMLPPAccessResourceNonPreemtable(preemptibleFlag);
		InRegSettingsType inRegSettingsType = model.getIncomingRegistrationSettings();
		if (inRegSettingsType == null) {
			// The new object comes from getPlaceholder and is attached to the model at once, so
			// the setters below always have a target.
			inRegSettingsType = getPlaceholder(new InRegSettingsType());
			model.setIncomingRegistrationSettings(inRegSettingsType);
		}
		inRegSettingsType.setSimplifiedDigest(GuiUtils.getStringFlag(simplifiedDigest));
		inRegSettingsType.setBasicAuthorization(GuiUtils.getStringFlag(basicAuthorisation));
		inRegSettingsType.setAccount(GuiUtils.getText(account.getText()));
		inRegSettingsType.setPassword(GuiUtils.getText(password.getText()));
		
		// Index 0 or no selection in both combos removes the whole codec settings object. Example:
		// voice at index 2 and data at index 0 keeps the object, stores item 2 as the voice codec
		// and sets data to null.
		if (voice.getSelectionIndex() <= 0 && dataCodec.getSelectionIndex() <= 0) {
			model.setCodecNegotiationSettings(null);
		} else {
			CodecNegotiationSettingsType codecNegotiationSettingsType = model.getCodecNegotiationSettings();
			if (codecNegotiationSettingsType == null) {
				codecNegotiationSettingsType = getPlaceholder(new CodecNegotiationSettingsType());
				model.setCodecNegotiationSettings(codecNegotiationSettingsType);
			}
			if (voice.getSelectionIndex() > 0)
				codecNegotiationSettingsType.setVoice(voice.getItem(voice.getSelectionIndex()));
			else 
				codecNegotiationSettingsType.setVoice(null);
			if (dataCodec.getSelectionIndex() > 0)
				codecNegotiationSettingsType.setData(dataCodec.getItem(dataCodec.getSelectionIndex()));
			else 
				codecNegotiationSettingsType.setData(null);
		}
		// Unlike codec settings, address settings are always present after saving, even when every
		// field is empty.
		AddressSettingsType addressSettingsType = model.getAddressSettings();
		if (addressSettingsType == null) {
			addressSettingsType = getPlaceholder(new AddressSettingsType());
			model.setAddressSettings(addressSettingsType);
		}
		addressSettingsType.setPublicAccessAllowed(GuiUtils.getStringFlag(PublicAccessAllowed));
		addressSettingsType.setCanRedirectInLAN(GuiUtils.getStringFlag(CanRedirectInLAN));
		// When the combo maps to no option, the existing IP service value is left in place.
		IpServiceOption selectedIpServiceOption = GuiUtils.getSelectedEnum(IpService, IpServiceOption.values());
		if (selectedIpServiceOption != null) {
			addressSettingsType.setIpService((IpServiceType) selectedIpServiceOption.getModel());
		}
		addressSettingsType.setURI(GuiUtils.getText(uriNameIP.getText()));
		addressSettingsType.setCorrectFaultyFormat(GuiUtils.getStringFlag(CorrectFaultyFormat));
		model.setNumber(GuiUtils.getText(Number.getText()));
		// Always written, so a model that had no timeout holds 0 after a save if the spinner was
		// never changed.
		model.setRtpTimeout(rtpTimeout.getSelection());
		// A missing selection (-1) or the empty entry (always last) clears the profile. Any other
		// selected item is stored by its text.
		int voiceProfileSelectionIndex = VoIPPortProfileVoiceCombo.getSelectionIndex();
		// getItemCount() - 1 is the empty entry added last in the constructor. With an empty combo
		// both sides of the test are -1, and the profile is cleared.
		if (voiceProfileSelectionIndex == -1 || voiceProfileSelectionIndex == VoIPPortProfileVoiceCombo.getItemCount() - 1) {
			model.setVoIPPortProfileVoice(null);	
		} else {
			model.setVoIPPortProfileVoice(VoIPPortProfileVoiceCombo.getItem(voiceProfileSelectionIndex));
		}
		// Same rule as for the voice profile, applied to the data combo.
		int dataProfileSelectionIndex = VoIPPortProfileDataCombo.getSelectionIndex();
		if (dataProfileSelectionIndex == -1 || dataProfileSelectionIndex == VoIPPortProfileDataCombo.getItemCount() - 1) {
			model.setVoIPPortProfileData(null);	
		} else {
			model.setVoIPPortProfileData(VoIPPortProfileDataCombo.getItem(dataProfileSelectionIndex));
		}
		model.setDisableEarlyMediaForVoice(GuiUtils.getStringFlag(DisableEarlyMediaForVoice));
		model.setDisableEarlyMediaForData(GuiUtils.getStringFlag(DisableEarlyMediaForData));
		model.setDescription(GuiUtils.getText(Description.getText()));
		model.setDisplayName(GuiUtils.getText(DisplayName.getText()));
		// Only the exact text None clears the group; any other text is stored as it stands.
		if (callTakeOverGroup.getText().equals("None"))
			model.setCallTakeOverGroup(null);
		else 
			model.setCallTakeOverGroup(callTakeOverGroup.getText());

	}

	public SIPSubscriberType getModel() {
		// The tree element's data must be a SIPSubscriberType, or the cast throws
		// ClassCastException; fillGui and fillModel both fetch the model through this method.
		SIPSubscriberType model = (SIPSubscriberType) callRoutingTreeModelElement.getData();
		return model;
	}
}
