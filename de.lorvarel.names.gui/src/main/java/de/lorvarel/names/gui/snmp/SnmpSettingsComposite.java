/*
 * Shows an editable form for the SNMP configuration fetched from the SNMP web service and writes
 * it back on save. Each input widget is registered in a map with the SNMP versions it applies to,
 * and choosing a version in the first combo enables exactly the widgets registered for that
 * version. Edits reach modified() through dirty listeners. modified() tracks whether the password
 * was retyped and enables the header's save item once validation passes. saveSettings() copies
 * every widget into a ConfigSnmp and sends it in one update call.
 */
package de.lorvarel.names.gui.snmp;

import de.lorvarel.names.gui.DialogFactory;
import de.lorvarel.names.gui.ElementFactory;
import de.lorvarel.names.gui.GuiHelper;
import de.lorvarel.names.gui.inputvalidation.ValidationService;
import de.lorvarel.names.gui.inputvalidation.rules.IpAddressRule;
import de.lorvarel.names.soap.SoapRequestException;
import de.lorvarel.names.tools.Helper;
import de.lorvarel.names.tools.SoapHelper;
import de.lorvarel.names.webservice.clients.ConfigSnmp;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.TypedEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SnmpSettingsComposite extends Composite implements GuiHelper.DirtyCallBack {
	private static final Logger logger = LoggerFactory.getLogger(SnmpSettingsComposite.class);
	
	/**
	 * Maps each input widget to the SNMP versions under which it is enabled. Widgets registered
	 * without versions map to all of them, so setEnabled leaves them on.
	 */
	private final Map<Control, Set<SNMPVersion>> controls = new HashMap<Control, Set<SNMPVersion>>();
	/**
	 * Loaded in the constructor; saveSettings falls back to its pass phrase when the password
	 * field was not edited.
	 */
	private ConfigSnmp currentConfig = null;
	//widgets
	private final Combo version;
	private final Text ipAddress;
	private final Spinner port;
	private final Text community;
	private final Button sendInform;
	private final Combo securityLevel;
	private final Text userName;
	private final Text password;
	private final Combo authProtocol;
	private final Combo privacyProtocol;
	private final Text engineId;

	private final ValidationService validationService;
	
	/**
	 * Warning marker on the password field, hidden until modified() sees a password edit.
	 */
	private final ControlDecoration passwordDecoration;
	
	/**
	 * Set by the first password edit. Until then the blank password field is not sent and the
	 * stored pass phrase is kept.
	 */
	private boolean pwChanged = false;

	public SnmpSettingsComposite(Composite parent, int style) {
		super(parent, SWT.NONE);
		setLayout(new GridLayout(2, false));
		ElementFactory.setGridLayoutMargin(this, 30, 20);
		ElementFactory.setGridLayoutSpacing(this, 30, -1);
		setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		
		// The configuration must load before any widget is built, since most fields take their
		// initial value from it.
		try {
			this.currentConfig = SoapHelper.getSnmpService().getSnmpConfig();
		} catch (SoapRequestException e) {
			Helper.throwRuntimeException("Error while requesting SNMP configuration", logger);
		}

		// Built first so its save item exists when the ValidationService is created below.
		final ToolItem saveSettings = createHeader(this);
		
		ElementFactory.insertVerticalSpacer(this);
		
		this.version = createReadOnlyCombo("Version");
		this.ipAddress = createText("IP Address", currentConfig.getPeerName());
		// Range 1 to 65535. No version list is given, so the spinner stays enabled for every
		// version.
		this.port = addToMap(ElementFactory.createSpinner(this, "Port", 1, 65535, currentConfig.getPortPeerHost()));
		this.community = createText("Community", currentConfig.getCommunityName(), SNMPVersion.V1, SNMPVersion.V2C);
		// Stored as 1 or 0; the box starts checked only when the stored value is exactly 1.
		this.sendInform = addToMap(ElementFactory.createCheckBox(this, "Send Inform", currentConfig.getSendInform() == 1), SNMPVersion.V2C, SNMPVersion.V3);
		this.securityLevel = createReadOnlyCombo("Security Level", SNMPVersion.V3);
		this.userName = createText("User Name", currentConfig.getUserName(), SNMPVersion.V3);
		// Starts empty rather than showing the stored pass phrase; see pwChanged.
		this.password = createPasswordText("Password", SNMPVersion.V3);
		this.authProtocol = createReadOnlyCombo("Auth Protocol", SNMPVersion.V3);
		this.privacyProtocol = createReadOnlyCombo("Privacy Protocol", SNMPVersion.V3);
		this.engineId = createText("Receiver Engine ID", currentConfig.getEngineId(), SNMPVersion.V3);
		
		ElementFactory.insertVerticalSpacer(this);
		ElementFactory.createCloseButton(this);
		
		this.validationService = new ValidationService(saveSettings);
		validationService.addValidationListener(ipAddress, new IpAddressRule());
		// Must run after every widget has been registered, because only the keys present in
		// controls now receive dirty listeners.
		GuiHelper.addDirtyListeners(controls.keySet(), this);

		this.passwordDecoration = new ControlDecoration(password, SWT.RIGHT | SWT.TOP);
		this.passwordDecoration.setImage(GuiHelper.getWarningDecoration());
		this.passwordDecoration.setShowOnlyOnFocus(false);
		this.passwordDecoration.hide();
		
		//set items
		this.version.setItems(SNMPVersion.getStrings());
		this.version.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent selectionEvent) {
				// The combo index is mapped back through values(), so SNMPVersion.getStrings must
				// list the versions in declaration order. The other three combos and saveSettings
				// rely on the same rule.
				SNMPVersion snmpVersion = SNMPVersion.values()[version.getSelectionIndex()];
				setEnabled(snmpVersion);
			}
		});
		// An unknown stored version number falls back to the first entry through indexOrFirst.
		this.version.select(indexOrFirst(SNMPVersion.byNumber(currentConfig.getSnmpVersion())));

		this.securityLevel.setItems(SNMPv3SecurityLevel.getStrings());
		this.securityLevel.select(indexOrFirst(SNMPv3SecurityLevel.byNumber(currentConfig.getSnmpV3SecureLevel())));

		this.authProtocol.setItems(SNMPv3AuthProtocol.getStrings());
		this.authProtocol.select(indexOrFirst(SNMPv3AuthProtocol.byNumber(currentConfig.getSnmpV3AuthProtocol())));

		this.privacyProtocol.setItems(SNMPv3PrivacyProtocol.getStrings());
		this.privacyProtocol.select(indexOrFirst(SNMPv3PrivacyProtocol.byNumber(currentConfig.getSnmpV3PrivacyProtocol())));
		
		// In SWT, a programmatic select() raises no selection event, so the enabled state for the
		// initial version is applied explicitly here.
		setEnabled(SNMPVersion.values()[version.getSelectionIndex()]);

		// Filling in the form does not make it savable; save stays off until a user edit passes
		// validation.
		validationService.setButtonEnabled(false);
	}

	private Combo createReadOnlyCombo(String description, SNMPVersion... snmpVersions) {
		return addToMap(ElementFactory.createCombo(this, description, true), snmpVersions);
	}

	private Text createText(String description, String input, SNMPVersion... snmpVersions) {
		return addToMap(ElementFactory.createInput(this, description, input), snmpVersions);
	}
	
	private Text createPasswordText(String description, SNMPVersion... snmpVersions) {
		return addToMap(ElementFactory.createInput(this, description, "", SWT.PASSWORD | SWT.BORDER | SWT.SINGLE), snmpVersions);
	}

	/**
	 * Returns the combo index of the given constant, or the first item if the stored code is unknown.
	 */
	private static int indexOrFirst(Enum<?> value) {
		return value == null ? 0 : value.ordinal();
	}

	/**
	 * Overloads Control.setEnabled(boolean) with a version parameter and toggles each registered
	 * widget. For example, with V3 chosen the community text is disabled, while user name and send
	 * inform are enabled.
	 */
	private void setEnabled(SNMPVersion snmpVersion) {
		if (snmpVersion == null) {
			throw new IllegalArgumentException("Argument 'snmpVersion' must not be null");
		}
		for (Map.Entry<Control, Set<SNMPVersion>> entry : controls.entrySet()) {
			entry.getKey().setEnabled(entry.getValue().contains(snmpVersion));
		}
	}

	/**
	 * Returns the widget unchanged so callers can wrap the factory result inline. Versions for a
	 * widget already in the map are merged into its existing set, and a null or empty list means
	 * all versions.
	 */
	private <T extends Control> T addToMap(T control, SNMPVersion... snmpVersions) {
		if (snmpVersions == null || snmpVersions.length == 0) {
			snmpVersions = SNMPVersion.values();
		}
		Set<SNMPVersion> versions = controls.get(control);
		if (versions == null) {
			versions = new HashSet<SNMPVersion>();
		}
		for (SNMPVersion snmpVersion : snmpVersions) {
			versions.add(snmpVersion);
		}
		controls.put(control, versions);
		return control;
	}

	/**
	 * Builds a centred toolbar spanning GuiHelper.getColumns(parent) columns, with one item per
	 * SNMPSettingsMenuItem. Each item's listener is bound to this composite. Returns the
	 * SAVE_CHANGES item, or null if none is created.
	 */
	private ToolItem createHeader(Composite parent) {
		ToolItem result = null;
		//prepare tool bar
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout());
		composite.setLayoutData(new GridData(SWT.CENTER, 
				SWT.CENTER, true, false, GuiHelper.getColumns(parent), 1));
		
		//create tool bar
		ToolBar toolBar = new ToolBar(composite, SWT.HORIZONTAL);
		GridData gridDataToolBar = new GridData(SWT.FILL, SWT.CENTER, true, false);
		toolBar.setLayoutData(gridDataToolBar);
		
		//create all buttons
		for (SNMPSettingsMenuItem menuItem : SNMPSettingsMenuItem.values()) {
			ToolItem toolItem = new ToolItem(toolBar, menuItem.getStyle());
			toolItem.setText(menuItem.getText());
			toolItem.setImage(menuItem.getImage());
			toolItem.addSelectionListener(menuItem.getSelectionListener(this));
			if (menuItem == SNMPSettingsMenuItem.SAVE_CHANGES) {
				result = toolItem;
			}
		}

		return result;
	}

	public void saveSettings() {
		// Saving needs live widgets; on a disposed composite the call is only logged.
		if (!isDisposed()) {
			ConfigSnmp configSnmp = new ConfigSnmp();
			// Each combo index is turned into the number the service expects through that enum's
			// getNumber.
			configSnmp.setSnmpVersion((byte)SNMPVersion.values()[version.getSelectionIndex()].getNumber());
			configSnmp.setPeerName(ipAddress.getText());
			configSnmp.setPortPeerHost(port.getSelection());
			configSnmp.setCommunityName(community.getText());
			configSnmp.setSendInform(sendInform.getSelection() ? 1: 0);
			configSnmp.setSnmpV3SecureLevel(SNMPv3SecurityLevel.values()[securityLevel.getSelectionIndex()].getNumber());
			configSnmp.setUserName(userName.getText());
			// Sends the typed password only after an edit; otherwise the pass phrase from the
			// loaded configuration is resent.
			configSnmp.setPassPhrase(pwChanged?password.getText():currentConfig.getPassPhrase());
			configSnmp.setSnmpV3AuthProtocol(SNMPv3AuthProtocol.values()[authProtocol.getSelectionIndex()].getNumber());
			configSnmp.setSnmpV3PrivacyProtocol(SNMPv3PrivacyProtocol.values()[privacyProtocol.getSelectionIndex()].getNumber());
			configSnmp.setEngineId(engineId.getText());
			
			// Save is switched off before the request and stays off after a failure until the next
			// edit.
			validationService.setButtonEnabled(false);
			
			try {
				SoapHelper.getSnmpService().updateSnmp(configSnmp.getSnmpVersion(), configSnmp.getPeerName(), configSnmp.getPortPeerHost(), configSnmp.getCommunityName(), configSnmp.getSnmpV3SecureLevel(), configSnmp.getUserName(), configSnmp.getPassPhrase(), configSnmp.getSnmpV3AuthProtocol(), configSnmp.getSnmpV3PrivacyProtocol(), configSnmp.getEngineId(), configSnmp.getSendInform());
			} catch (SoapRequestException e) {
				DialogFactory.createErrorMessageBox("Error while saving SNMP settings", e, logger);
			}
		}
		else {
			logger.warn("Cannot save SNMP settings: composite is already disposed");
		}
	}

	@Override
	public void modified(Control control, TypedEvent event) {
		if (control == password){
			this.pwChanged = true;
			passwordDecoration.show();
			passwordDecoration.setDescriptionText("Password has been changed");
		}
		if (validationService.allValid()) {
			validationService.setButtonEnabled(true);
		}
	}
}
