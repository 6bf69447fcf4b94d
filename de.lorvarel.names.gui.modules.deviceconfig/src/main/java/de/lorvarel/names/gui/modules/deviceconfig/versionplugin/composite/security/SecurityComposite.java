/*
 * Edits the security section of the session configuration through an SWT panel: a TLS group with a
 * "Use TLS" box, a key size combo and a box for separate management and SIP settings, plus an SCEP
 * group. The constructor builds the widgets and calls fillGui, which copies the stored
 * SecurityType into them. Each check box listener calls fillModel, which writes the widgets back
 * into the configuration, and then asks the editor to refresh. The configuration is always reached
 * through ConfigSessionSingleton, and the model field only holds the SecurityType last read or
 * created there.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.security;

import de.lorvarel.names.devconf.tools.Refreshable;
import de.lorvarel.names.dom.deviceconfig.KeySizeType;
import de.lorvarel.names.dom.deviceconfig.RAType;
import de.lorvarel.names.dom.deviceconfig.SCEPType;
import de.lorvarel.names.dom.deviceconfig.SecurityType;
import de.lorvarel.names.dom.deviceconfig.TLSOptionsType;
import de.lorvarel.names.dom.deviceconfig.TLSSettingsType;
import de.lorvarel.names.dom.deviceconfig.VoIPTLSSettingsType;
import de.lorvarel.names.gui.modules.deviceconfig.ElementFactory;
import de.lorvarel.names.gui.modules.deviceconfig.GuiHelper;
import de.lorvarel.names.gui.modules.deviceconfig.GuiUtils;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.AbstractEditorComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.EnumModel;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.util.ConfigSessionSingleton;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

public class SecurityComposite extends AbstractEditorComposite {

	private SecurityType model;

	private Button useSCEP;
	
	private Button useTLS;
	
	private Combo keySizeCombo;
	
	private Button configureManagementAndSIPSeperatelyCheckBox;
	
	/**
	 * This initializer runs right after the super constructor returns and before the constructor
	 * body, so the TLS group is added to this composite before the SCEP group and sits above it.
	 */
	private Group groupSettingsTLS = ElementFactory.createGroup(this, "TLS Settings", 2);
	
	public SecurityComposite(Composite parent, int style, final Refreshable editor) {
		super(parent, SWT.NONE);
		
		useTLS = GuiUtils.createCheckBox(groupSettingsTLS, "Use TLS", false);
			useTLS.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					fillModel(); editor.refresh(null);
				}
			});
		keySizeCombo = GuiUtils.createCombo(groupSettingsTLS, "Key Size (bits)", true);
			keySizeCombo.setItems(GuiUtils.getItems(KeySizeOption.values()));
			// Index 0 is the first KeySizeOption, 1024 bits, which stays shown when the
			// configuration has no security section.
			keySizeCombo.select(0);
			keySizeCombo.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent selectionEvent) {
				}
			});
		configureManagementAndSIPSeperatelyCheckBox = GuiUtils.createCheckBox(groupSettingsTLS, "Configure Management and SIP seperately", false);
			configureManagementAndSIPSeperatelyCheckBox.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					// Unticking the box swaps the management and VoIP settings for empty
					// placeholders, creating the security section first if it is missing;
					// fillModel then clears both and makes sure the combined All settings exist.
					if (!configureManagementAndSIPSeperatelyCheckBox.getSelection()){
						model = getModel(); 
						if (model == null){
							model = getPlaceholder(new SecurityType());
							ConfigSessionSingleton.getInstance().getConfiguration().setSecurity(model);
						}
						if (model.getTLSOptions() != null){
							TLSOptionsType tls = model.getTLSOptions();
							tls.setManagement(getPlaceholder(new TLSSettingsType()));
							tls.setVoIP(getPlaceholder(new VoIPTLSSettingsType()));
						}
					}
					fillModel(); editor.refresh(null);
				}
			});
			
		Group groupEnableSCEP = ElementFactory.createGroup(this, "Enable SCEP", 2);
		useSCEP = GuiUtils.createCheckBox(groupEnableSCEP, "Use SCEP", false);
		useSCEP.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				fillModel(); editor.refresh(null);
			}
		});

		// Widgets must exist before fillGui reads the model into them and before
		// setActivationState enables or disables them.
		fillGui();
		editor.refresh(null);
		addFocusLostListener(keySizeCombo);
		pack();
	}
	
	private SecurityType getModel(){
		return ConfigSessionSingleton.getInstance().getConfiguration().getSecurity();
	}
	
	private void fillGui(){
		model = getModel();

		// With no security section the widgets keep their defaults: all boxes unticked and the
		// combo at 1024 bits.
		if (model != null){
			useTLS.setSelection(model.getTLSOptions() != null);
			useSCEP.setSelection(model.getSCEP() != null);
			keySizeCombo.select(GuiUtils.getSelectionIndex(model.getKeySize(), KeySizeOption.values()));
			// Separate mode is derived from the stored data: it is ticked exactly when TLS options
			// exist but have no combined All settings.
			if (model.getTLSOptions() != null)
				configureManagementAndSIPSeperatelyCheckBox.setSelection(model.getTLSOptions().getAll() == null);
		}
		setActivationState();
	}

	@Override
	protected void fillModel() {
		// Unticking TLS drops the whole security section, so the SCEP settings and the key size
		// are removed with it.
		if (!useTLS.getSelection()){
			ConfigSessionSingleton.getInstance().getConfiguration().setSecurity(null);
		} else {
			model = getModel();
			if (model == null){
				model = getPlaceholder(new SecurityType());
				ConfigSessionSingleton.getInstance().getConfiguration().setSecurity(model);
			}
			
			//--- TLS --------------------------------
			TLSOptionsType tls = model.getTLSOptions();
			if (tls == null){
				tls = getPlaceholder(new TLSOptionsType());
				model.setTLSOptions(tls);
			}
			// Combined mode keeps only the All settings, and reuses an existing All object rather
			// than replacing it.
			if (!configureManagementAndSIPSeperatelyCheckBox.getSelection()) {
				tls.setManagement(null);
				tls.setVoIP(null);
				if (tls.getAll() == null){
					tls.setAll(getPlaceholder(new VoIPTLSSettingsType()));
				}
			} else {
				if (tls.getManagement() == null)
					tls.setManagement(getPlaceholder(new TLSSettingsType())); 
				
				// Switching to separate mode keeps an existing VoIP object. Otherwise a filled All
				// object is moved over as VoIP, for example All with a TrustedCA and VoIP null
				// becomes the VoIP settings, and an empty or missing All gives a fresh
				// placeholder.
				if (tls.getVoIP() != null) {
					// nothing to do ...
				} else if (tls.getAll() != null && 
							(tls.getAll().getTrustedCA() != null || tls.getAll().getRequest() != null)){ 
					tls.setVoIP(tls.getAll());
				} else {
					tls.setVoIP(getPlaceholder(new VoIPTLSSettingsType()));
				}
				// All is cleared so that fillGui later sees All == null and ticks the separate box
				// again.
				tls.setAll(null);
			}

			//--- SCEP -------------------------------
			if (!useSCEP.getSelection()){
				model.setSCEP(null);
			} else {
				SCEPType scep = model.getSCEP();
				// A new SCEP entry is created with an RA placeholder; an existing SCEP entry is
				// left untouched.
				if (scep == null){
					scep = getPlaceholder(new SCEPType());
					scep.setRA(getPlaceholder(new RAType()));
					model.setSCEP(scep);
				}
			}
			
			// The combo index is mapped back to a KeySizeOption by its position in values().
			KeySizeOption selectedEnum = GuiUtils.getSelectedEnum(keySizeCombo, KeySizeOption.values());
			model.setKeySize((KeySizeType)selectedEnum.getModel());
		}
		setActivationState();
	}
	
	private void setActivationState(){
		// On a read-only holder no control is changed, so the widgets keep whatever fillGui set.
		if (ConfigSessionSingleton.getInstance().getHolder().isEditable()){
		
			boolean isEnabled = useTLS.getSelection(); 
			if (!isEnabled){
				// Clearing these boxes when TLS is off keeps the panel in line with fillModel,
				// which removes the whole security section in that case.
				configureManagementAndSIPSeperatelyCheckBox.setSelection(false);
				useSCEP.setSelection(false);
			}
			useSCEP.setEnabled(isEnabled);
			configureManagementAndSIPSeperatelyCheckBox.setEnabled(isEnabled);
			GuiUtils.setEnabled(keySizeCombo, isEnabled);	
		}
	}
	
	/**
	 * Creates a centered push button spanning all columns of the parent.
	 * @return The created Button.
	 */
	public static Button createButton(final Composite parent, final String text){
		// The column count of the parent is used as the horizontal span, so the centered button
		// takes a full row of the grid.
		int span = GuiHelper.getColumns(parent);
		Button button = new Button(parent, SWT.PUSH);
		
		button.setText(text);
		button.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {}
			public void widgetDefaultSelected(SelectionEvent e) {}
		});
		button.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, true, false, span, 1));
		return button;
	}

	// -------------------
	// Enums
	
	enum KeySizeOption implements EnumModel{
		/**
		 * The order of the constants fixes the combo items and the indices used by select(0) and
		 * getSelectionIndex.
		 */
		Key_1024("1024 bits", KeySizeType.N_1024),
		Key_2048("2048 bits", KeySizeType.N_2048),;
		
		private final String text;
		private final Object model;
		
		KeySizeOption(String text, Object model){
			this.text  = text;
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
