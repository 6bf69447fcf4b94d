/*
 * Builds an SWT editor panel for the global SIP options of the device configuration and keeps it
 * in step with the Telephony → VoIP → GlobalSIPOptions subtree held by ConfigSessionSingleton. The
 * constructor lays out thirteen titled groups of text fields, checkboxes, spinners and one combo.
 * It then calls fillGui to copy the model into the widgets and updateSessionTimers to decide which
 * timer spinners may be edited. fillModel goes the other way: it creates any missing node on the
 * path with getPlaceholder, writes every widget's value into it, and drops the ISDN gateway node
 * when the combo is on None. The codec-filtering checkbox is the exception, since a
 * CheckboxBinding reads and writes it directly through isCodecFilteringDisabled and
 * setCodecFilteringDisabled, and neither fillGui nor fillModel touches it.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.voip;

import de.lorvarel.names.databinding.CheckboxBinding;
import de.lorvarel.names.databinding.Condition;
import de.lorvarel.names.dom.deviceconfig.ExtGwIpType;
import de.lorvarel.names.dom.deviceconfig.FeatureOptionsType;
import de.lorvarel.names.dom.deviceconfig.Flag;
import de.lorvarel.names.dom.deviceconfig.GeneralSettingsType;
import de.lorvarel.names.dom.deviceconfig.GlobalAdressingOptionsType;
import de.lorvarel.names.dom.deviceconfig.GlobalSIPOptionsType;
import de.lorvarel.names.dom.deviceconfig.ISDNGWOptionsType;
import de.lorvarel.names.dom.deviceconfig.PerformanceOptionsType;
import de.lorvarel.names.dom.deviceconfig.REFERMethodRFC3515Type;
import de.lorvarel.names.dom.deviceconfig.RTPSettingsType;
import de.lorvarel.names.dom.deviceconfig.RoutingOptionsType;
import de.lorvarel.names.dom.deviceconfig.SDPOptionsType;
import de.lorvarel.names.dom.deviceconfig.SecurityOptionsType;
import de.lorvarel.names.dom.deviceconfig.SendProgIndType;
import de.lorvarel.names.dom.deviceconfig.SessionTimersRFC4028Type;
import de.lorvarel.names.dom.deviceconfig.SessionType;
import de.lorvarel.names.dom.deviceconfig.SpecificSignallingOptionsType;
import de.lorvarel.names.dom.deviceconfig.SymmetricResponseRoutingRFC3581Type;
import de.lorvarel.names.dom.deviceconfig.TelephonyType;
import de.lorvarel.names.dom.deviceconfig.VoIPType;
import de.lorvarel.names.gui.modules.deviceconfig.GuiUtils;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.AbstractEditorComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.EnumModel;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.EnumText;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.util.ConfigSessionSingleton;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Text;

public class GlobalSIPOptionsComposite extends AbstractEditorComposite {
	/**
	 * Apart from disableCodecFiltering, each widget field declared here is filled by fillGui, read
	 * back by fillModel and registered with addFocusLostListener in the constructor.
	 */
	private Text SessionOwner;
	private Text SessionName;
	private Text anonymousName;
	private Button RegisterAsCiscoDeviceAtUCM;
	private Button ActivateSIPBridging;
	private Button SupportIETFDrafts;
	private Button SupportPRACK;
	private Button SupportProprietarySIPplus;
	private Button Support484IncompleteNumber;
	private Button NegotiateTelephoneEvents32To35ANSAndANSAM;
	private Button DoNotDetectDTMFPayloadTypeChange;
	private Button DoNotRepeatSDPAfterEarlyMedia;
	private Button DoNotDetectObsoleteVoiceCodecs;
	private Spinner IPPortStart;
	private Spinner IPPortStop;
	/**
	 * Not part of the focus-lost registration and not touched by fillGui or fillModel; its state
	 * moves only through the CheckboxBinding created in the constructor.
	 */
	private Button disableCodecFiltering;
	private Button SupportTimer;
	private Spinner MinSessionExpire;
	private Spinner SessionExpire;
	private Button IgnoreExternalREFERCctr;
	private Button ObeyExternalBlindCallTransfer;
	private Button ExecuteCallTransferWithREFERMethod;
	private Button UseRPort;
	private Button SupportReceived;
	private Text ExtIPv4Gateway;
	private Text ExtIPv6Gateway;
	private Text ExtName;
	private Text VpnMask;
	private Button UseLocalName;
	private Button InsertPlusForInternationalNumbers;
	private Button NoIPAddressVerification;
	private Button AcceptDeregisteredDestinationIfAddressKnown;
	private Button ReplaceLocalNumbersWithAvaiableOutboundMaps;
	private Button AllowChangeOfInvalidSIPAddresses;
	private Button AllowDirectSIPRouting;
	private Button EstablishTLSConnectionQueue;
	private Button DoNotIgnoreUnauthorizedSites;
	private Button DoNotUseAuthorization;
	private Button UseToHeaderURIInsteadOfRequestURI;
	private Button AddNoOptionalAtHostIPToTheCallID;
	private Button IgnoreAlwaysEveryReceivedContactField;
	private Button UseReceivedContactOnlyWithAt;

	/**
	 * Filled from SendProgIndTypeOption.values(); fillGui and fillModel convert between selection
	 * index and constant through that same values() array.
	 */
	private Combo SendProgressIndicatorCombo;

	/**
	 * A lambda rather than a stored boolean, so each evaluation asks the session holder again and
	 * the binding sees later changes of editability.
	 */
	private final Condition editable = () -> ConfigSessionSingleton.getInstance().getHolder().isEditable();

	public GlobalSIPOptionsComposite(Composite parent, int style) {
		super(parent, SWT.NONE);

		// general settings
		Group groupGeneralSettings = GuiUtils.createGroup(this, "General settings", 4);

		SessionOwner = GuiUtils.createText(groupGeneralSettings, "Session owner", null);
		SessionName = GuiUtils.createText(groupGeneralSettings, "Session name", null);
		anonymousName = GuiUtils.createText(groupGeneralSettings, "Anonymous name", null);

		// feature options
		Group groupFeatureOptions = GuiUtils.createGroup(this, "Feature options", 4);

		// All checkboxes start unchecked; fillGui overrides them only for sections present in the
		// model, and fillModel writes every one back through getStringFlag.
		RegisterAsCiscoDeviceAtUCM = GuiUtils.createCheckBox(groupFeatureOptions, "Register as Cisco device at UCM", false);
		ActivateSIPBridging = GuiUtils.createCheckBox(groupFeatureOptions, "Activate SIP bridging", false);
		SupportIETFDrafts = GuiUtils.createCheckBox(groupFeatureOptions, "Support IETF drafts", false);
		SupportPRACK = GuiUtils.createCheckBox(groupFeatureOptions, "Support PRACK", false);
		SupportProprietarySIPplus = GuiUtils.createCheckBox(groupFeatureOptions, "Support proprietary SIP plus", false);
		Support484IncompleteNumber = GuiUtils.createCheckBox(groupFeatureOptions, "Support 484 incomplete number", false);

		// SDP Options
		Group groupSDPOptions = GuiUtils.createGroup(this, "SDP options", 4);

		NegotiateTelephoneEvents32To35ANSAndANSAM = GuiUtils.createCheckBox(groupSDPOptions, "Negotiate telephone events 32 to 35 ANS and ANSAM", false);
		DoNotDetectDTMFPayloadTypeChange = GuiUtils.createCheckBox(groupSDPOptions, "Do not detect DTMF payload type change", false);
		DoNotRepeatSDPAfterEarlyMedia = GuiUtils.createCheckBox(groupSDPOptions, "Do not repeat SDP after early media", false);
		DoNotDetectObsoleteVoiceCodecs = GuiUtils.createCheckBox(groupSDPOptions, "Do not detect obsolete voice codecs", false);

		// RTP settings
		Group groupRTPSettings = GuiUtils.createGroup(this, "RTP settings", 4);

		// Both port spinners accept 1024 to 65535 and start at 1024, which is what remains shown
		// when the model has no RTP settings.
		IPPortStart = GuiUtils.createSpinner(groupRTPSettings, "IP port start", 1024, 65535, 1024);
		IPPortStop = GuiUtils.createSpinner(groupRTPSettings, "IP port stop", 1024, 65535, 1024);

		disableCodecFiltering = GuiUtils.createCheckBox(groupRTPSettings, "Disable codec filtering", false);

		// Getter and setter are method references, so the binding works on the configuration
		// current at each call rather than on a value captured here; it also receives the editable
		// condition.
		new CheckboxBinding(disableCodecFiltering, editable, this::isCodecFilteringDisabled, this::setCodecFilteringDisabled);

		GuiUtils.createSpacerControl(groupRTPSettings);

		// Session Timer RFC4028
		Group groupSessionTimersRFC4028 = GuiUtils.createGroup(this, "Session timers RFC4028", 6);

		SupportTimer = GuiUtils.createCheckBox(groupSessionTimersRFC4028, "Support timer", false);
		// Toggling Support timer re-evaluates the enabled state of the two expiry spinners at
		// once, without waiting for fillModel.
		SupportTimer.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				updateSessionTimers();
			}
		});
		// Two spacers follow the checkbox inside the six-column group; they occupy grid cells, so
		// removing either shifts every control placed after it.
		GuiUtils.createSpacerControl(groupSessionTimersRFC4028);
		GuiUtils.createSpacerControl(groupSessionTimersRFC4028);

		// Expiry spinners run 0 to 65535 seconds with 0 as default; they are loaded and saved
		// whether or not Support timer is checked, and only their enabled state depends on it.
		MinSessionExpire = GuiUtils.createSpinner(groupSessionTimersRFC4028, "Min session expire (s)", 0, 65535, 0);
		SessionExpire = GuiUtils.createSpinner(groupSessionTimersRFC4028, "Session expire (s)", 0, 65535, 0);

		GuiUtils.createSpacerControl(groupSessionTimersRFC4028);

		// REFER method RFC3515
		Group groupREFERMethodRFC3515 = GuiUtils.createGroup(this, "REFER method RFC3515", 4);

		IgnoreExternalREFERCctr = GuiUtils.createCheckBox(groupREFERMethodRFC3515, "Ignore external REFER Cctr", false);
		ObeyExternalBlindCallTransfer = GuiUtils.createCheckBox(groupREFERMethodRFC3515, "Obey external blind call transfer", false);
		ExecuteCallTransferWithREFERMethod = GuiUtils.createCheckBox(groupREFERMethodRFC3515, "Execute call transfer with REFER method", false);

		// Symmetric response routing RFC3581
		Group groupSymmetricResponseRoutingRFC3581 = GuiUtils.createGroup(this, "Symmetric response routing RFC3581", 4);

		UseRPort = GuiUtils.createCheckBox(groupSymmetricResponseRoutingRFC3581, "Use R port", false);
		SupportReceived = GuiUtils.createCheckBox(groupSymmetricResponseRoutingRFC3581, "Support received", false);

		// Global adressing options
		Group groupGlobalAdressingOptions = GuiUtils.createGroup(this, "Global adressing options", 4);

		{
			Group subgroup = GuiUtils.createGroup(groupGlobalAdressingOptions, "External gateway IP", 2, 4);
			GuiUtils.setMargin(subgroup, 0);
			ExtIPv4Gateway = GuiUtils.createText(subgroup, "IPv4 address", null);
			ExtIPv6Gateway = GuiUtils.createText(subgroup, "IPv6 address", null);
			// Reads the width hint that createText set for the IPv6 field and writes back twice
			// that value; the other three address fields keep their default width.
			GuiUtils.getGridData(ExtIPv6Gateway).widthHint = GuiUtils.getGridData(ExtIPv6Gateway).widthHint * 2;
			ExtName = GuiUtils.createText(subgroup, "External name", null);
			VpnMask = GuiUtils.createText(subgroup, "VPN mask", null);
		}
		UseLocalName = GuiUtils.createCheckBox(groupGlobalAdressingOptions, "Use local name", false);
		GuiUtils.createSpacerControl(groupGlobalAdressingOptions);
		InsertPlusForInternationalNumbers = GuiUtils.createCheckBox(groupGlobalAdressingOptions, "Insert plus for international numbers", false);
		NoIPAddressVerification = GuiUtils.createCheckBox(groupGlobalAdressingOptions, "No IP address verification", false);
		AcceptDeregisteredDestinationIfAddressKnown = GuiUtils.createCheckBox(groupGlobalAdressingOptions, "Accept deregistered destination if address known", false);
		ReplaceLocalNumbersWithAvaiableOutboundMaps = GuiUtils.createCheckBox(groupGlobalAdressingOptions, "Replace local numbers with avaiable outbound maps", false);
		AllowChangeOfInvalidSIPAddresses = GuiUtils.createCheckBox(groupGlobalAdressingOptions, "Allow change of invalid SIP addresses", false);

		// Routing options
		Group groupRoutingOptions = GuiUtils.createGroup(this, "Routing options", 4);

		AllowDirectSIPRouting = GuiUtils.createCheckBox(groupRoutingOptions, "Allow direct SIP routing", false);
		GuiUtils.createSpacerControl(groupRoutingOptions);

		// Performance options
		Group groupPerformanceOptions = GuiUtils.createGroup(this, "Performance options", 4);

		EstablishTLSConnectionQueue = GuiUtils.createCheckBox(groupPerformanceOptions, "Establish TLS connection queue", false);
		GuiUtils.createSpacerControl(groupPerformanceOptions);

		// Security options
		Group groupSecurityOptions = GuiUtils.createGroup(this, "Security options", 4);

		DoNotIgnoreUnauthorizedSites = GuiUtils.createCheckBox(groupSecurityOptions, "Do not ignore unauthorized sites", false);
		DoNotUseAuthorization = GuiUtils.createCheckBox(groupSecurityOptions, "Do not use authorization", false);

		// Signalling options
		Group groupSignallingOptions = GuiUtils.createGroup(this, "Signalling options", 4);

		UseToHeaderURIInsteadOfRequestURI = GuiUtils.createCheckBox(groupSignallingOptions, "Use to header uri instead of request URI", false);
		AddNoOptionalAtHostIPToTheCallID = GuiUtils.createCheckBox(groupSignallingOptions, "Add no optional at host ip to the call ID", false);
		IgnoreAlwaysEveryReceivedContactField = GuiUtils.createCheckBox(groupSignallingOptions, "Ignore always every received contact field", false);
		UseReceivedContactOnlyWithAt = GuiUtils.createCheckBox(groupSignallingOptions, "Use Received Contact Only With At", false);

		// ISDN Options
		Group groupISDNGWOptions = GuiUtils.createGroup(this, "ISDN GW options", 4);

		SendProgressIndicatorCombo = GuiUtils.createCombo(groupISDNGWOptions, "Send progress indicator", true);
		// The width hint is fixed at 280 pixels regardless of the label lengths.
		GuiUtils.getGridData(SendProgressIndicatorCombo).widthHint = 280;
		SendProgressIndicatorCombo.setItems(GuiUtils.getItems(SendProgIndTypeOption.values()));
		// Index 0 is NONE, so the combo shows None until fillGui picks a stored value or reselects
		// index 0.
		SendProgressIndicatorCombo.select(0);

		GuiUtils.createSpacerControl(groupISDNGWOptions);

		// All thirteen top-level groups are passed together so they end up with a common width.
		GuiUtils.makeControlsEqualWidth(groupGeneralSettings, groupFeatureOptions, groupSDPOptions, groupRTPSettings,
				groupSessionTimersRFC4028, groupREFERMethodRFC3515, groupSymmetricResponseRoutingRFC3581, groupGlobalAdressingOptions,
				groupRoutingOptions, groupPerformanceOptions, groupSecurityOptions, groupSignallingOptions, groupISDNGWOptions);

		// Every edit widget except disableCodecFiltering is registered here; the listener
		// behaviour itself is inherited from AbstractEditorComposite.
		addFocusLostListener(SessionOwner, SessionName, anonymousName, RegisterAsCiscoDeviceAtUCM, ActivateSIPBridging, SupportIETFDrafts,
				SupportPRACK, SupportProprietarySIPplus, Support484IncompleteNumber, NegotiateTelephoneEvents32To35ANSAndANSAM,
				DoNotDetectDTMFPayloadTypeChange, DoNotRepeatSDPAfterEarlyMedia, DoNotDetectObsoleteVoiceCodecs, IPPortStart, IPPortStop,
				SupportTimer, MinSessionExpire, SessionExpire, IgnoreExternalREFERCctr, ObeyExternalBlindCallTransfer,
				ExecuteCallTransferWithREFERMethod, UseRPort, SupportReceived, ExtIPv4Gateway, ExtIPv6Gateway, ExtName, VpnMask, UseLocalName,
				InsertPlusForInternationalNumbers, NoIPAddressVerification, AcceptDeregisteredDestinationIfAddressKnown,
				ReplaceLocalNumbersWithAvaiableOutboundMaps, AllowChangeOfInvalidSIPAddresses, AllowDirectSIPRouting,
				EstablishTLSConnectionQueue, DoNotIgnoreUnauthorizedSites, DoNotUseAuthorization, UseToHeaderURIInsteadOfRequestURI,
				AddNoOptionalAtHostIPToTheCallID, IgnoreAlwaysEveryReceivedContactField, UseReceivedContactOnlyWithAt,
				SendProgressIndicatorCombo);

		// fillGui must run before updateSessionTimers so the enabled state follows the loaded
		// Support timer value; with the unchecked default, both expiry spinners end up disabled.
		fillGui();
		updateSessionTimers();
		pack();
	}

	/**
	 * Enables the two expiry spinners only when Support timer is checked and the session holder
	 * reports the configuration as editable. A checked box in a read-only session still gives
	 * disabled spinners, and an unchecked box always gives disabled ones whatever the holder says.
	 */
	private void updateSessionTimers() {
		if (SupportTimer.getSelection()) {
			MinSessionExpire.setEnabled(ConfigSessionSingleton.getInstance().getHolder().isEditable());
			SessionExpire.setEnabled(ConfigSessionSingleton.getInstance().getHolder().isEditable());
		} else {
			MinSessionExpire.setEnabled(false);
			SessionExpire.setEnabled(false);
		}
	}

	/**
	 * Walks Telephony, VoIP, GlobalSIPOptions and RTPSettings and answers false as soon as any
	 * level is null, so an empty configuration shows the box unchecked without creating any nodes.
	 */
	private boolean isCodecFilteringDisabled() {
		// The singleton and its configuration are fetched anew at each step, so the method reads
		// the configuration current at call time.
		if (ConfigSessionSingleton.getInstance().getConfiguration().getTelephony() == null) {
			return false;
		}
		VoIPType voIP = ConfigSessionSingleton.getInstance().getConfiguration().getTelephony().getVoIP();
		if (voIP == null) {
			return false;
		}
		GlobalSIPOptionsType model = voIP.getGlobalSIPOptions();
		if (model == null) {
			return false;
		}
		RTPSettingsType rtpSettings = model.getRTPSettings();
		if (rtpSettings == null) {
			return false;
		}

		// Disabled is encoded by presence alone: any non-null DisableCodecFiltering flag counts as
		// true, whatever it contains.
		return rtpSettings.getDisableCodecFiltering() != null;
	}

	/**
	 * Unlike the getter, this builds the missing path with getPlaceholder before writing. For
	 * example, unchecking the box on a configuration without Telephony still leaves Telephony,
	 * VoIP, GlobalSIPOptions and RTPSettings nodes behind, with DisableCodecFiltering null.
	 */
	private void setCodecFilteringDisabled(boolean disabled) {
		if (ConfigSessionSingleton.getInstance().getConfiguration().getTelephony() == null) {
			ConfigSessionSingleton.getInstance().getConfiguration().setTelephony(getPlaceholder(new TelephonyType()));
		}

		VoIPType voIP = ConfigSessionSingleton.getInstance().getConfiguration().getTelephony().getVoIP();
		if (voIP == null) {
			voIP = getPlaceholder(new VoIPType());
			ConfigSessionSingleton.getInstance().getConfiguration().getTelephony().setVoIP(voIP);
		}

		GlobalSIPOptionsType model = voIP.getGlobalSIPOptions();
		if (model == null) {
			model = getPlaceholder(new GlobalSIPOptionsType());
			voIP.setGlobalSIPOptions(model);
		}

		RTPSettingsType rtpSettings = model.getRTPSettings();
		if (rtpSettings == null) {
			rtpSettings = getPlaceholder(new RTPSettingsType());
			model.setRTPSettings(rtpSettings);
		}

		if (disabled) {
			// A fresh empty Flag marks the option as set; storing null instead makes
			// isCodecFilteringDisabled read false again.
			rtpSettings.setDisableCodecFiltering(new Flag());
		} else {
			rtpSettings.setDisableCodecFiltering(null);
		}
	}

	/**
	 * If Telephony, VoIP or GlobalSIPOptions is missing, this returns early. All widgets then keep
	 * their construction defaults: ports at 1024, expiries at 0, the combo on "None".
	 * updateSessionTimers is also skipped here; the constructor calls it again after fillGui.
	 */
	private void fillGui() {
		if (ConfigSessionSingleton.getInstance().getConfiguration().getTelephony() == null) {
			return;
		}

		VoIPType voIP = ConfigSessionSingleton.getInstance().getConfiguration().getTelephony().getVoIP();
		if (voIP == null) {
			return;
		}

		GlobalSIPOptionsType model = voIP.getGlobalSIPOptions();
		if (model == null) {
			return;
		}

		// The anonymous name is loaded even when there is no Session node; only the owner and name
		// fields depend on Session.
		GeneralSettingsType generalSettings = model.getGeneralSettings();
		if (generalSettings != null) {
			SessionType session = generalSettings.getSession();
			if (session != null) {
				GuiUtils.setText(SessionOwner, session.getSessionOwner());
				GuiUtils.setText(SessionName, session.getSessionName());
			}
			GuiUtils.setText(anonymousName, generalSettings.getAnonymousName());
		}
		// Each section from here on is optional: a null section leaves its widgets as they were
		// rather than clearing them.
		FeatureOptionsType featureOptions = model.getFeatureOptions();
		if (featureOptions != null) {
			GuiUtils.setChecked(RegisterAsCiscoDeviceAtUCM, featureOptions.getRegisterAsCiscoDeviceAtUCM());
			GuiUtils.setChecked(ActivateSIPBridging, featureOptions.getActivateSIPBridging());
			GuiUtils.setChecked(SupportIETFDrafts, featureOptions.getSupportIETFDrafts());
			GuiUtils.setChecked(SupportPRACK, featureOptions.getSupportPRACK());
			GuiUtils.setChecked(SupportProprietarySIPplus, featureOptions.getSupportProprietarySIPplus());
			GuiUtils.setChecked(Support484IncompleteNumber, featureOptions.getSupport484IncompleteNumber());
		}
		SDPOptionsType sdpOptions = model.getSDPOptions();
		if (sdpOptions != null) {
			GuiUtils.setChecked(NegotiateTelephoneEvents32To35ANSAndANSAM, sdpOptions.getNegotiateTelephoneEvents32To35ANSAndANSAM());
			GuiUtils.setChecked(DoNotDetectDTMFPayloadTypeChange, sdpOptions.getDoNotDetectDTMFPayloadTypeChange());
			GuiUtils.setChecked(DoNotRepeatSDPAfterEarlyMedia, sdpOptions.getDoNotRepeatSDPAfterEarlyMedia());
			GuiUtils.setChecked(DoNotDetectObsoleteVoiceCodecs, sdpOptions.getDoNotDetectObsoleteVoiceCodecs());
		}
		RTPSettingsType rtpSettings = model.getRTPSettings();
		if (rtpSettings != null) {
			// The stored port values are handed to setSpinner only when RTPSettings exists;
			// otherwise the 1024 defaults stay.
			GuiUtils.setSpinner(IPPortStart, rtpSettings.getIPPortStart());
			GuiUtils.setSpinner(IPPortStop, rtpSettings.getIPPortStop());
		}
		SessionTimersRFC4028Type sessionTimersRFC4028 = model.getSessionTimersRFC4028();
		if (sessionTimersRFC4028 != null) {
			GuiUtils.setChecked(SupportTimer, sessionTimersRFC4028.getSupportTimer());
			GuiUtils.setSpinner(MinSessionExpire, sessionTimersRFC4028.getMinSessionExpire());
			GuiUtils.setSpinner(SessionExpire, sessionTimersRFC4028.getSessionExpire());
		}

		// Runs right after the timer values are loaded so the spinners' enabled state follows the
		// stored Support timer flag.
		updateSessionTimers();

		REFERMethodRFC3515Type referMethodRFC3515 = model.getREFERMethodRFC3515();
		if (referMethodRFC3515 != null) {
			GuiUtils.setChecked(IgnoreExternalREFERCctr, referMethodRFC3515.getIgnoreExternalREFERCctr());
			GuiUtils.setChecked(ObeyExternalBlindCallTransfer, referMethodRFC3515.getObeyExternalBlindCallTransfer());
			GuiUtils.setChecked(ExecuteCallTransferWithREFERMethod, referMethodRFC3515.getExecuteCallTransferWithREFERMethod());
		}
		SymmetricResponseRoutingRFC3581Type symmetricResponseRoutingRFC3581 = model.getSymmetricResponseRoutingRFC3581();
		if (symmetricResponseRoutingRFC3581 != null) {
			GuiUtils.setChecked(UseRPort, symmetricResponseRoutingRFC3581.getUseRPort());
			GuiUtils.setChecked(SupportReceived, symmetricResponseRoutingRFC3581.getSupportReceived());
		}

		GlobalAdressingOptionsType globalAdressingOptions = model.getGlobalAdressingOptions();
		if (globalAdressingOptions != null) {
			// The four address texts are loaded only when ExternalGatewayIP exists, while the six
			// checkboxes of this section depend only on GlobalAdressingOptions.
			ExtGwIpType externalGatewayIP = globalAdressingOptions.getExternalGatewayIP();
			if (externalGatewayIP != null) {
				GuiUtils.setText(ExtIPv4Gateway, externalGatewayIP.getExtIPv4Gateway());
				GuiUtils.setText(ExtIPv6Gateway, externalGatewayIP.getExtIPv6Gateway());
				GuiUtils.setText(ExtName, externalGatewayIP.getExtName());
				GuiUtils.setText(VpnMask, externalGatewayIP.getVpnMask());
			}

			GuiUtils.setChecked(UseLocalName, globalAdressingOptions.getUseLocalName());
			GuiUtils.setChecked(InsertPlusForInternationalNumbers, globalAdressingOptions.getInsertPlusForInternationalNumbers());
			GuiUtils.setChecked(NoIPAddressVerification, globalAdressingOptions.getNoIPAddressVerification());
			GuiUtils.setChecked(AcceptDeregisteredDestinationIfAddressKnown, globalAdressingOptions.getAcceptDeregisteredDestinationIfAddressKnown());
			GuiUtils.setChecked(ReplaceLocalNumbersWithAvaiableOutboundMaps, globalAdressingOptions.getReplaceLocalNumbersWithAvaiableOutboundMaps());
			GuiUtils.setChecked(AllowChangeOfInvalidSIPAddresses, globalAdressingOptions.getAllowChangeOfInvalidSIPAddresses());
		}
		RoutingOptionsType routingOptions = model.getRoutingOptions();
		if (routingOptions != null) {
			GuiUtils.setChecked(AllowDirectSIPRouting, routingOptions.getAllowDirectSIPRouting());
		}
		PerformanceOptionsType performanceOptions = model.getPerformanceOptions();
		if (performanceOptions != null) {
			GuiUtils.setChecked(EstablishTLSConnectionQueue, performanceOptions.getEstablishTLSConnectionQueue());
		}
		SecurityOptionsType securityOptions = model.getSecurityOptions();
		if (securityOptions != null) {
			GuiUtils.setChecked(DoNotIgnoreUnauthorizedSites, securityOptions.getDoNotIgnoreUnauthorizedSites());
			GuiUtils.setChecked(DoNotUseAuthorization, securityOptions.getDoNotUseAuthorization());
		}
		SpecificSignallingOptionsType signallingOptions = model.getSignallingOptions();
		if (signallingOptions != null) {
			GuiUtils.setChecked(UseToHeaderURIInsteadOfRequestURI, signallingOptions.getUseToHeaderURIInsteadOfRequestURI());
			GuiUtils.setChecked(AddNoOptionalAtHostIPToTheCallID, signallingOptions.getAddNoOptionalAtHostIPToTheCallID());
			GuiUtils.setChecked(IgnoreAlwaysEveryReceivedContactField, signallingOptions.getIgnoreAlwaysEveryReceivedContactField());
			GuiUtils.setChecked(UseReceivedContactOnlyWithAt, signallingOptions.getUseReceivedContactOnlyWithAt());
		}
		// A missing ISDNGWOptions node is shown as None; otherwise getSelectionIndex maps the
		// stored SendProgIndType to a position in SendProgIndTypeOption.values().
		ISDNGWOptionsType isdngwOptions = model.getISDNGWOptions();
		if (isdngwOptions != null) {
			SendProgressIndicatorCombo.select(GuiUtils.getSelectionIndex(isdngwOptions.getSendProgressIndicator(), SendProgIndTypeOption.values()));
		} else {
			SendProgressIndicatorCombo.select(0);
		}
	}

	@Override
	protected void fillModel() {
		if (ConfigSessionSingleton.getInstance().getConfiguration().getTelephony() == null) {
			ConfigSessionSingleton.getInstance().getConfiguration().setTelephony(getPlaceholder(new TelephonyType()));
		}

		VoIPType voIP = ConfigSessionSingleton.getInstance().getConfiguration().getTelephony().getVoIP();
		if (voIP == null) {
			voIP = getPlaceholder(new VoIPType());
			ConfigSessionSingleton.getInstance().getConfiguration().getTelephony().setVoIP(voIP);
		}

		GlobalSIPOptionsType model = voIP.getGlobalSIPOptions();
		if (model == null) {
			model = getPlaceholder(new GlobalSIPOptionsType());
			voIP.setGlobalSIPOptions(model);
		}

		GeneralSettingsType generalSettings = model.getGeneralSettings();
		if (generalSettings == null) {
			generalSettings = getPlaceholder(new GeneralSettingsType());
			model.setGeneralSettings(generalSettings);
			// A new GeneralSettings gets its Session at once, so the null check that follows only
			// creates a Session for an existing GeneralSettings that lacked one.
			generalSettings.setSession(getPlaceholder(new SessionType()));
		}
		SessionType session = generalSettings.getSession();
		if (session == null) {
			session = getPlaceholder(new SessionType());
			generalSettings.setSession(session);
		}
		// Session owner, name and anonymous name are stored as raw widget text, whereas the
		// gateway fields further down go through GuiUtils.getText.
		session.setSessionOwner(SessionOwner.getText());
		session.setSessionName(SessionName.getText());
		generalSettings.setAnonymousName(anonymousName.getText());
		FeatureOptionsType featureOptions = model.getFeatureOptions();
		if (featureOptions == null) {
			featureOptions = getPlaceholder(new FeatureOptionsType());
			model.setFeatureOptions(featureOptions);
		}
		// Every checkbox in this method is converted with GuiUtils.getStringFlag; the order of
		// these setter calls does not matter because each writes its own property.
		featureOptions.setSupport484IncompleteNumber(GuiUtils.getStringFlag(Support484IncompleteNumber));
		featureOptions.setSupportIETFDrafts(GuiUtils.getStringFlag(SupportIETFDrafts));
		featureOptions.setRegisterAsCiscoDeviceAtUCM(GuiUtils.getStringFlag(RegisterAsCiscoDeviceAtUCM));
		featureOptions.setSupportProprietarySIPplus(GuiUtils.getStringFlag(SupportProprietarySIPplus));
		featureOptions.setSupportPRACK(GuiUtils.getStringFlag(SupportPRACK));
		featureOptions.setActivateSIPBridging(GuiUtils.getStringFlag(ActivateSIPBridging));
		SDPOptionsType sdpOptions = model.getSDPOptions();
		if (sdpOptions == null) {
			sdpOptions = getPlaceholder(new SDPOptionsType());
			model.setSDPOptions(sdpOptions);
		}
		sdpOptions.setDoNotDetectDTMFPayloadTypeChange(GuiUtils.getStringFlag(DoNotDetectDTMFPayloadTypeChange));
		sdpOptions.setDoNotDetectObsoleteVoiceCodecs(GuiUtils.getStringFlag(DoNotDetectObsoleteVoiceCodecs));
		sdpOptions.setNegotiateTelephoneEvents32To35ANSAndANSAM(GuiUtils.getStringFlag(NegotiateTelephoneEvents32To35ANSAndANSAM));
		sdpOptions.setDoNotRepeatSDPAfterEarlyMedia(GuiUtils.getStringFlag(DoNotRepeatSDPAfterEarlyMedia));
		RTPSettingsType rtpSettings = model.getRTPSettings();
		if (rtpSettings == null) {
			rtpSettings = getPlaceholder(new RTPSettingsType());
			model.setRTPSettings(rtpSettings);
		}
		// Spinner selections are stored as they are. For example, start 5000 and stop 5100 land
		// unchanged in RTPSettings, always within the 1024 to 65535 range the spinners allow.
		rtpSettings.setIPPortStop(IPPortStop.getSelection());
		rtpSettings.setIPPortStart(IPPortStart.getSelection());
		SessionTimersRFC4028Type sessionTimersRFC4028 = model.getSessionTimersRFC4028();
		if (sessionTimersRFC4028 == null) {
			sessionTimersRFC4028 = getPlaceholder(new SessionTimersRFC4028Type());
			model.setSessionTimersRFC4028(sessionTimersRFC4028);
		}
		// Both expiry values are saved even while Support timer is unchecked and the spinners are
		// disabled, so values entered earlier stay in the model when the timer is turned off and
		// on again.
		sessionTimersRFC4028.setSessionExpire(SessionExpire.getSelection());
		sessionTimersRFC4028.setSupportTimer(GuiUtils.getStringFlag(SupportTimer));
		sessionTimersRFC4028.setMinSessionExpire((MinSessionExpire.getSelection()));

		REFERMethodRFC3515Type referMethodRFC3515 = model.getREFERMethodRFC3515();
		if (referMethodRFC3515 == null) {
			referMethodRFC3515 = getPlaceholder(new REFERMethodRFC3515Type());
			model.setREFERMethodRFC3515(referMethodRFC3515);
		}
		referMethodRFC3515.setObeyExternalBlindCallTransfer(GuiUtils.getStringFlag(ObeyExternalBlindCallTransfer));
		referMethodRFC3515.setExecuteCallTransferWithREFERMethod(GuiUtils.getStringFlag(ExecuteCallTransferWithREFERMethod));
		referMethodRFC3515.setIgnoreExternalREFERCctr(GuiUtils.getStringFlag(IgnoreExternalREFERCctr));

		SymmetricResponseRoutingRFC3581Type symmetricResponseRoutingRFC3581 = model.getSymmetricResponseRoutingRFC3581();
		if (symmetricResponseRoutingRFC3581 == null) {
			symmetricResponseRoutingRFC3581 = getPlaceholder(new SymmetricResponseRoutingRFC3581Type());
			model.setSymmetricResponseRoutingRFC3581(symmetricResponseRoutingRFC3581);
		}
		symmetricResponseRoutingRFC3581.setUseRPort(GuiUtils.getStringFlag(UseRPort));
		symmetricResponseRoutingRFC3581.setSupportReceived(GuiUtils.getStringFlag(SupportReceived));

		GlobalAdressingOptionsType globalAdressingOptions = model.getGlobalAdressingOptions();
		if (globalAdressingOptions == null) {
			globalAdressingOptions = getPlaceholder(new GlobalAdressingOptionsType());
			model.setGlobalAdressingOptions(globalAdressingOptions);
		}
		// ExternalGatewayIP is created even when all four address fields are empty.
		ExtGwIpType externalGatewayIP = globalAdressingOptions.getExternalGatewayIP();
		if (externalGatewayIP == null) {
			externalGatewayIP = getPlaceholder(new ExtGwIpType());
			globalAdressingOptions.setExternalGatewayIP(externalGatewayIP);
		}
		externalGatewayIP.setExtIPv6Gateway(GuiUtils.getText(ExtIPv6Gateway.getText()));
		externalGatewayIP.setExtIPv4Gateway(GuiUtils.getText(ExtIPv4Gateway.getText()));
		externalGatewayIP.setExtName(GuiUtils.getText(ExtName.getText()));
		externalGatewayIP.setVpnMask(GuiUtils.getText(VpnMask.getText()));
		globalAdressingOptions.setUseLocalName(GuiUtils.getStringFlag(UseLocalName));
		globalAdressingOptions.setNoIPAddressVerification(GuiUtils.getStringFlag(NoIPAddressVerification));
		globalAdressingOptions.setAllowChangeOfInvalidSIPAddresses(GuiUtils.getStringFlag(AllowChangeOfInvalidSIPAddresses));
		globalAdressingOptions.setInsertPlusForInternationalNumbers(GuiUtils.getStringFlag(InsertPlusForInternationalNumbers));
		globalAdressingOptions.setAcceptDeregisteredDestinationIfAddressKnown(GuiUtils.getStringFlag(AcceptDeregisteredDestinationIfAddressKnown));
		globalAdressingOptions.setReplaceLocalNumbersWithAvaiableOutboundMaps(GuiUtils.getStringFlag(ReplaceLocalNumbersWithAvaiableOutboundMaps));

		// Routing, performance, security and signalling follow the same create-then-write pattern
		// as the sections above.
		RoutingOptionsType routingOptions = model.getRoutingOptions();
		if (routingOptions == null) {
			routingOptions = getPlaceholder(new RoutingOptionsType());
			model.setRoutingOptions(routingOptions);
		}
		routingOptions.setAllowDirectSIPRouting(GuiUtils.getStringFlag(AllowDirectSIPRouting));

		PerformanceOptionsType performanceOptions = model.getPerformanceOptions();
		if (performanceOptions == null) {
			performanceOptions = getPlaceholder(new PerformanceOptionsType());
			model.setPerformanceOptions(performanceOptions);
		}
		performanceOptions.setEstablishTLSConnectionQueue(GuiUtils.getStringFlag(EstablishTLSConnectionQueue));

		SecurityOptionsType securityOptions = model.getSecurityOptions();
		if (securityOptions == null) {
			securityOptions = getPlaceholder(new SecurityOptionsType());
			model.setSecurityOptions(securityOptions);
		}
		securityOptions.setDoNotIgnoreUnauthorizedSites(GuiUtils.getStringFlag(DoNotIgnoreUnauthorizedSites));
		securityOptions.setDoNotUseAuthorization(GuiUtils.getStringFlag(DoNotUseAuthorization));

		SpecificSignallingOptionsType signallingOptions = model.getSignallingOptions();
		if (signallingOptions == null) {
			signallingOptions = getPlaceholder(new SpecificSignallingOptionsType());
			model.setSignallingOptions(signallingOptions);
		}
		signallingOptions.setIgnoreAlwaysEveryReceivedContactField(GuiUtils.getStringFlag(IgnoreAlwaysEveryReceivedContactField));
		signallingOptions.setUseToHeaderURIInsteadOfRequestURI(GuiUtils.getStringFlag(UseToHeaderURIInsteadOfRequestURI));
		signallingOptions.setUseReceivedContactOnlyWithAt(GuiUtils.getStringFlag(UseReceivedContactOnlyWithAt));
		signallingOptions.setAddNoOptionalAtHostIPToTheCallID(GuiUtils.getStringFlag(AddNoOptionalAtHostIPToTheCallID));

		// getSelectedEnum maps the combo's selection back through values(); a null result covers
		// the case of no usable selection.
		SendProgIndTypeOption selectedOption = GuiUtils.getSelectedEnum(SendProgressIndicatorCombo, SendProgIndTypeOption.values());
		// None or no selection removes the whole ISDNGWOptions node instead of storing a null
		// indicator, so fillGui later shows None again through its else branch.
		if (selectedOption == null || selectedOption == SendProgIndTypeOption.NONE) {
			model.setISDNGWOptions(null);
		} else {
			ISDNGWOptionsType isdngwOptions = model.getISDNGWOptions();
			if (isdngwOptions == null) {
				isdngwOptions = getPlaceholder(new ISDNGWOptionsType());
				model.setISDNGWOptions(isdngwOptions);
			}
			// getModel returns Object; the cast holds here because only the two non-NONE constants
			// reach this branch, and both carry SendProgIndType values.
			isdngwOptions.setSendProgressIndicator((SendProgIndType) selectedOption.getModel());
		}
	}

	/**
	 * Pairs each combo label with the model value it stands for. NONE must stay first, because
	 * select(0) in the constructor and in fillGui relies on index 0 meaning no indicator. Its null
	 * model is why fillModel checks for NONE before casting.
	 */
	enum SendProgIndTypeOption implements EnumModel {
		NONE("None", null), //
		CALL_IS_NOT_END_TO_END_ISDN("Call is not end to end ISDN", SendProgIndType.CALL_IS_NOT_END_TO_END_ISDN), //
		DESTINATION_IS_NON_ISDN("Destination is non ISDN", SendProgIndType.DESTINATION_IS_NON_ISDN),;

		private final String text;
		/**
		 * Typed as Object to match getModel; fillModel casts it back to SendProgIndType.
		 */
		private final Object model;

		private SendProgIndTypeOption(String text, Object model) {
			this.text = text;
			this.model = model;
		}

		@Override
		public Object getModel() {
			return model;
		}

		@Override
		public String getText() {
			return text;
		}
	}

	/**
	 * Implements only EnumText, so unlike SendProgIndTypeOption it offers a label and no model
	 * value.
	 */
	enum QValueOption implements EnumText {
		todo("todo");

		private final String text;

		private QValueOption(String text) {
			this.text = text;
		}

		@Override
		public String getText() {
			return text;
		}
	}
}
