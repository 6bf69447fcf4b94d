/*
 * Edits one subscriber of the call-routing tree in an SWT panel: the constructor builds
 * device-option combos and hex text fields, fillGui copies the SubscriberType held by the tree
 * element into the widgets, and fillModel writes the widget values back. Bearer capability, high-
 * and low-layer compatibility and subaddress are kept in the model as byte arrays and shown as hex
 * strings through one shared HexBinaryAdapter. The combo items come from enum values() in
 * declaration order, so a combo index equals the option's ordinal. Call-take-over group names are
 * read from the session configuration, with "None" standing for no group.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.routing;

import de.lorvarel.names.dom.deviceconfig.AOCEncodingType;
import de.lorvarel.names.dom.deviceconfig.CallTakeOverGroupType;
import de.lorvarel.names.dom.deviceconfig.CallTakeOverGroupsType;
import de.lorvarel.names.dom.deviceconfig.DeviceOptionsType;
import de.lorvarel.names.dom.deviceconfig.DeviceTypeType;
import de.lorvarel.names.dom.deviceconfig.Flag;
import de.lorvarel.names.dom.deviceconfig.InterfaceType;
import de.lorvarel.names.dom.deviceconfig.MaxMLPPPrecedenceLevelType;
import de.lorvarel.names.dom.deviceconfig.SubscriberType;
import de.lorvarel.names.gui.modules.deviceconfig.ElementFactory;
import de.lorvarel.names.gui.modules.deviceconfig.GuiUtils;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.hardware.ChassisHelper;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.dialog.SelectInterfaceForSubscriberDialog;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.dialog.enums.BearerCapabilityOption;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.dialog.enums.DeviceTypeOption;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.dialog.enums.HLCOption;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.EnumModel;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.util.ConfigSessionSingleton;

import java.util.List;

import javax.xml.bind.annotation.adapters.HexBinaryAdapter;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;

/**
 * UI element for a subscriber
 * 
 */
public class SubscriberComposite extends AbstractSubscriberComposite {
	private Text hlcText;
	private Text bcText;
	/**
	 * Number, Description, Interface, buttonSelectInterface and callTakeOverGroup are assigned
	 * only in createNumberArea, yet the constructor uses them as soon as super returns, so they
	 * carry no field initializer that would run after the superclass constructor and overwrite
	 * them.
	 */
	private Text Number;
	private Text Description;
	private Text Interface;
	private Button buttonSelectInterface;
	private Combo callTakeOverGroup;

	private Combo device;
	private Text sub;
	private Text llc;
	private Combo bc;
	private Combo hlc;
	private Combo aOCEncodingType;

	private Text DisplayName;
	private Combo maxMLPPPrecedenceLevelType;
	private Button mLPPAccessResourceNonPreemtable;
	
	/**
	 * Holds this composite so that the anonymous listener below can pass it to the dialog, since
	 * inside the listener "this" is the listener itself.
	 */
	Composite editor;


	/**
	 * Converts in both directions: marshal turns bytes {0x88, 0x90} into "8890", and unmarshal
	 * parses such text back into bytes, throwing IllegalArgumentException on odd-length or non-hex
	 * text.
	 */
	HexBinaryAdapter hexBinaryAdapter = new HexBinaryAdapter();

	/**
	 * Add composite elements to the sash composite
	 * 
	 * @param callRoutingComposite
	 *            composite parent
	 * @param sashForm
	 *            for attaching elements
	 * @param style
	 *            SWT style bits
	 */
	public SubscriberComposite(CallRoutingComposite callRoutingComposite,
			Composite sashForm, int style) {
		super(callRoutingComposite, sashForm, style);
		editor = this;
		Group g = GuiUtils.createGroup(this, "Device options", 6,
				new GridData(SWT.FILL, SWT.TOP, false, false, 4, 1));
		Composite c = GuiUtils.createComposite(g, 6, 2);

		// line 0
		device = GuiUtils.createCombo(c, "Device", true);
		device.setItems(GuiUtils.getItems(DeviceTypeOption.values()));
		// The first option is only a default; fillGui overwrites it when the model has device
		// options.
		device.select(0);

		sub = GuiUtils.createText(c, "Sub", null);
		llc = GuiUtils.createText(c, "LLC",null);
		GuiUtils.createSpacerControl(c);

		// line 1
		bc = GuiUtils.createCombo(c, "BC", true);
		bc.setItems(GuiUtils.getItems(BearerCapabilityOption.values()));
		bc.select(0);
		// Choosing a preset copies its hex value into bcText, and only UserDefined leaves the
		// field editable; an option whose model is null keeps the text already there.
		bc.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				// An index of -1 means nothing is selected, so the text field is left unchanged.
				if (bc.getSelectionIndex() != -1) {
					BearerCapabilityOption selectedBCOption = GuiUtils
							.getSelectedEnum(bc, BearerCapabilityOption
									.values());
					if (selectedBCOption != null
							&& selectedBCOption.getModel() != null) {
						bcText.setText((String) selectedBCOption.getModel());
					}
					bcText
							.setEditable(bc.getSelectionIndex() == BearerCapabilityOption.UserDefined
									.ordinal());
				}
			}
		});
		hlc = GuiUtils.createCombo(c, "HLC", true);
		hlc.setItems(GuiUtils.getItems(HLCOption.values()));
		hlc.select(0);
		hlc.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				if (hlc.getSelectionIndex() != -1) {
					HLCOption selectedHLCOption = GuiUtils.getSelectedEnum(
							hlc, HLCOption.values());
					if (selectedHLCOption != null
							&& selectedHLCOption.getModel() != null) {
						hlcText.setText((String) selectedHLCOption.getModel());
					}
					hlcText
							.setEditable(hlc.getSelectionIndex() == HLCOption.UserDefined
									.ordinal());
				}
			}
		});
		GuiUtils.createSpacerControl(c);

		// line 2
		bcText = ElementFactory.createInput(c, "", null);
		hlcText = ElementFactory.createInput(c, "", null);
		aOCEncodingType = GuiUtils.createCombo(c, "AOC encoding", true);
		aOCEncodingType.setItems(GuiUtils.getItems(AOCEncodingOption.values()));
		aOCEncodingType.select(0);

		Group g2 = GuiUtils.createGroup(this, "", 4, 4);
		c = GuiUtils.createComposite(g2, 4, 4);
		
		DisplayName = GuiUtils.createText(c, "Display Name", null);
		maxMLPPPrecedenceLevelType = GuiUtils.createCombo(c,
				"Max MLPP prec. level", true);
		// This combo gets no default selection, so it stays empty until fillGui finds a matching
		// level in the model.
		maxMLPPPrecedenceLevelType.setItems(GuiUtils
				.getItems(MaxMLPPPrecedenceLevelOption.values()));
		mLPPAccessResourceNonPreemtable = GuiUtils.createCheckBox(
				c, "MLPP access resource non preemtable", false);

		c = GuiUtils.createComposite(this, 1, 4);
		GuiUtils.createSpacerControl(c);
		GuiUtils.createSpacerControl(c);

		// Gives the device-options group and the display/MLPP group the same width so that their
		// columns line up.
		GuiUtils.makeControlsEqualWidth(g, g2);
		
		buttonSelectInterface.addSelectionListener(new SelectionAdapter() {
			
			@Override
			public void widgetSelected(SelectionEvent e) {
				// gui for interface selection
				new SelectInterfaceForSubscriberDialog(editor, Interface, false, null, false);
			}
		});

		// use model data
		fillGui();

		// add focus lost listeners to save data
		addFocusLostListener(Number, Description, Interface,
				buttonSelectInterface, callTakeOverGroup, device, sub, llc,
				bc, bcText, hlc, hlcText, DisplayName,
				maxMLPPPrecedenceLevelType, mLPPAccessResourceNonPreemtable,
				aOCEncodingType);
		
		// use full size of parent
		pack();
	}

	/**
	 * Add text for element specific number
	 * 
	 * @param g
	 *            parent group for attaching
	 */
	@Override
	protected void createNumberArea(Group g) {
		// These widgets go into the group supplied by the superclass instead of the device-options
		// group built in the constructor.
		Number = GuiUtils.createText(g, "Number", null);
		Description = GuiUtils.createText(g, "Description", null);

		GuiUtils.createDescriptionLabel(g, "Interface");

		Composite interfaceComposite = GuiUtils.createComposite(g, 2, 1);
		GuiUtils.setMargin(interfaceComposite, 0);

		Interface = GuiUtils.createTextWithoutLabel(interfaceComposite, null);

		buttonSelectInterface = GuiUtils.createButton(interfaceComposite, "...");
		buttonSelectInterface.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER,
				false, false, 1, 1));

		callTakeOverGroup = GuiUtils.createCombo(g, "Call take over group",
				true);

		// Index 0 is "None" whenever any call-take-over groups are configured, and fillModel
		// stores null for it.
		callTakeOverGroup.setItems(getCTOArray());
		callTakeOverGroup.select(0);
	}

	/**
	 * Builds the combo items from the session configuration, e.g. groups "A" and "B" give {"None",
	 * "A", "B"}; with no groups element it returns an empty array, the combo stays empty, and
	 * fillModel treats the empty text like "None".
	 */
	static String[] getCTOArray() {
		CallTakeOverGroupsType cTOs = ConfigSessionSingleton.getInstance()
				.getConfiguration().getTelephony().getCallTakeOverGroups();

		if (cTOs == null) {
			return new String[0];
		}

		List<CallTakeOverGroupType> ctos = cTOs.getCallTakeOverGroup();
		String[] itemsStr = new String[ctos.size() + 1];
		itemsStr[0] = "None";
		for (int i = 0; i < ctos.size(); i++) {
			itemsStr[i + 1] = ctos.get(i).getName();
		}
		return itemsStr;
	}

	/**
	 * Choice box values for max MLPP precedence level
	 *
	 */
	enum MaxMLPPPrecedenceLevelOption implements EnumModel {
		/**
		 * Declaration order sets the combo order, so reordering constants moves their combo
		 * positions.
		 */
		FlashOverride("Flash override", MaxMLPPPrecedenceLevelType.FLASH_OVERRIDE), Flash(
				"Flash", MaxMLPPPrecedenceLevelType.FLASH), Immediate(
				"Immediate", MaxMLPPPrecedenceLevelType.IMMEDIATE), Priority(
				"Priority", MaxMLPPPrecedenceLevelType.PRIORITY), Routine(
				"Routine", MaxMLPPPrecedenceLevelType.ROUTINE);

		private final String text;
		private final Object model;

		private MaxMLPPPrecedenceLevelOption(String text, Object model) {
			this.text = text;
			this.model = model;
		}

		/* (non-Javadoc)
		 * @see de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.EnumModel#getModel()
		 */
		@Override
		public Object getModel() {
			return model;
		}

		/* (non-Javadoc)
		 * @see de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.EnumModel#getText()
		 */
		@Override
		public String getText() {
			return text;
		}
	}

	/**
	 * Get the current model element (tree model)
	 * 
	 * @return type for call routing data
	 */
	@Override
	public SubscriberType getModel() {
		// Casts the data of the tree element, so this panel must be attached only to elements that
		// hold a SubscriberType.
		SubscriberType model = (SubscriberType) callRoutingTreeModelElement
				.getData();
		return model;
	};

	/**
	 * Copy model data to text fields
	 */
	private void fillGui() {
		SubscriberType model = getModel();
		GuiUtils.setText(Number, model.getNumber());
		GuiUtils.setText(Description, model.getDescription());
		
		// The model stores only an interface id, so the chassis tree is built off-screen just to
		// map that id to a readable label.
		if(model.getInterface() != null){
			
			// temporary shell to host the interface tree
			final Shell shell = new Shell();
			
			// build the interface tree to resolve the interface id
			Tree tree = new Tree(shell, SWT.SINGLE);
			ChassisHelper chassisHelper = new ChassisHelper();
			
			// Filling the tree also fills the helper's id-to-interface map that is read below,
			// after the shell and its tree are disposed.
			chassisHelper.fillGuiByModel(tree);
			
			shell.dispose();
			
			// An id that no longer matches any interface yields null, and the field then shows a
			// warning text instead of a label.
			InterfaceType interf = (InterfaceType) chassisHelper.getHashMapAllInterfacesIds().get(model.getInterface());
			
			// save data and show string
			Interface.setData(model.getInterface()); // data used for id which is saved in the file!
			
			String ifText;
			
			if(interf != null){
				ifText = chassisHelper.getInterfaceText(interf);
			} else {
				ifText = "(selected interface is not valid)";
			}
			
			GuiUtils.setText(Interface, ifText); // data which is shown to user
			
			Interface.setToolTipText(ifText);
		}
		if (model.getCallTakeOverGroup() != null) {
			callTakeOverGroup.select(GuiUtils.getIndex(callTakeOverGroup,
					model.getCallTakeOverGroup()));
		}

		DeviceOptionsType deviceOptions = model.getDeviceOptions();

		if (deviceOptions != null) {
			// fill device options section if present
			byte[] bearerCapabilityIE = deviceOptions.getBearerCapabilityIE();
			// The IE bytes become hex, e.g. "8890"; the combo selects the option matching that
			// string and the field shows the hex itself.
			if (bearerCapabilityIE != null) {
				String decodedBearerCapability = hexBinaryAdapter
						.marshal(bearerCapabilityIE);
				int selectionIndex = GuiUtils.getSelectionIndex(
						decodedBearerCapability, BearerCapabilityOption
								.values());
				bc.select(selectionIndex);
				GuiUtils.setText(bcText, decodedBearerCapability);
			}

			byte[] highLayerCompatibilityIE = deviceOptions
					.getHighLayerCompatibilityIE();
			if (highLayerCompatibilityIE != null) {
				String decodedStr = hexBinaryAdapter
						.marshal(highLayerCompatibilityIE);
				int selectionIndex = GuiUtils.getSelectionIndex(decodedStr,
						HLCOption.values());
				hlc.select(selectionIndex);
				GuiUtils.setText(hlcText, decodedStr);
			}

			byte[] lowLayerCompatibilityIE = deviceOptions
					.getLowLayerCompatibilityIE();
			if (lowLayerCompatibilityIE != null) {
				String decodedByteArray = hexBinaryAdapter
						.marshal(lowLayerCompatibilityIE);
				GuiUtils.setText(llc, decodedByteArray);
			}

			byte[] subaddressIE = deviceOptions.getSubaddressIE();
			if (subaddressIE != null) {
				String decodedByteArray = hexBinaryAdapter.marshal(subaddressIE);
				GuiUtils.setText(sub, decodedByteArray);
			}

			// Editability is set here because select() above fires no event, so the listeners
			// would not update it.
			hlcText.setEditable(hlc.getSelectionIndex() == HLCOption.UserDefined
					.ordinal());
			bcText.setEditable(bc.getSelectionIndex() == BearerCapabilityOption.UserDefined
					.ordinal());

			// Device type, like the four IEs, is read only when device options exist; otherwise
			// the combo keeps its default.
			DeviceTypeType type = deviceOptions.getType();
			device.select(GuiUtils.getSelectionIndex(type,
					DeviceTypeOption.values()));
		}
		GuiUtils.setText(DisplayName, model.getDisplayName());
		// The precedence level and AOC encoding are looked up from the model whether or not device
		// options exist.
		maxMLPPPrecedenceLevelType.select(GuiUtils.getSelectionIndex(model
				.getMaxMLPPPrecedenceLevel(), MaxMLPPPrecedenceLevelOption
				.values()));
		aOCEncodingType.select(GuiUtils.getSelectionIndex(model
				.getAOCEncoding(), AOCEncodingOption.values()));
		GuiUtils.setChecked(mLPPAccessResourceNonPreemtable, model
				.getMLPPAccessResourceNonPreemtable());
	}

	/**
	 * Fill model element with data from GUI elements
	 */
	@Override
	protected void fillModel() {
		// The superclass writes its own fields first, then this method adds the
		// subscriber-specific ones to the same model object.
		super.fillModel();
		SubscriberType model = getModel();

		MaxMLPPPrecedenceLevelOption selectedMaxMLPPLevel = GuiUtils
				.getSelectedEnum(maxMLPPPrecedenceLevelType,
						MaxMLPPPrecedenceLevelOption.values());
		// With nothing selected, the stored level is left unchanged instead of being cleared.
		if (selectedMaxMLPPLevel != null) {
			model.setMaxMLPPPrecedenceLevel((MaxMLPPPrecedenceLevelType) selectedMaxMLPPLevel
					.getModel());
		}
		Flag preemptibleFlag = GuiUtils.getStringFlag(mLPPAccessResourceNonPreemtable);
		// The flag is written only when the checkbox gives null or the model has no value yet, so
		// an existing non-null value is kept otherwise.
		if (preemptibleFlag == null || model.getMLPPAccessResourceNonPreemtable() == null) {
			model.setMLPPAccessResourceNonPreemtable(preemptibleFlag);
		}
		
		// Both "None" and an empty combo, as when no groups are configured, clear the group
		// reference.
		if(callTakeOverGroup.getText().equals("None") || callTakeOverGroup.getText().isEmpty()){
			model.setCallTakeOverGroup(null);
		}else{
			model.setCallTakeOverGroup(callTakeOverGroup.getText());
		}
		
		
		model.setDisplayName(GuiUtils.getText(DisplayName.getText()));
		AOCEncodingOption selectedAOCEncoding = GuiUtils.getSelectedEnum(
				aOCEncodingType, AOCEncodingOption.values());
		if (selectedAOCEncoding != null) {
			model.setAOCEncoding((AOCEncodingType) selectedAOCEncoding
					.getModel());
		}
		model.setNumber(GuiUtils.getText(Number.getText()));
		model.setDescription(GuiUtils.getText(Description.getText()));
		
		// Set Interface id from data of text field
		model.setInterface((String)Interface.getData());

		DeviceOptionsType deviceModel = model.getDeviceOptions();
		// Device options are created on first save when the loaded model has none, so the IE
		// setters below always have a target.
		if (deviceModel == null) {
			deviceModel = getPlaceholder(new DeviceOptionsType());
			model.setDeviceOptions(deviceModel);
		}
		
		// getBinary returns null for an empty field, so clearing a field removes that IE from the
		// model.
		deviceModel.setSubaddressIE(getBinary(sub));
		deviceModel.setBearerCapabilityIE(getBinary(bcText));
		deviceModel.setLowLayerCompatibilityIE(getBinary(llc));
		deviceModel.setHighLayerCompatibilityIE(getBinary(hlcText));
		DeviceTypeOption selectedDeviceType = GuiUtils.getSelectedEnum(device,
				DeviceTypeOption.values());
		if (selectedDeviceType != null) {
			deviceModel.setType((DeviceTypeType) selectedDeviceType.getModel());
		}

	}

	/*
	 * Get model for a texts used for LLC/HLC/SUB/BC and if the field is empty
	 * return null
	 */
	private byte[] getBinary(Text text) {
		// Returns null for empty text and decodes hex otherwise, e.g. "0A1B" gives {0x0A, 0x1B};
		// text that is not valid hex makes unmarshal throw, and that exception leaves fillModel.
		if (text == null) {
			throw new IllegalArgumentException("text must not be null");
		}
		final String string = text.getText();
		if ((string == null) || (string.isEmpty())) {
			return null;
		}
		else{
			return hexBinaryAdapter.unmarshal(string);
		}
	}

	/**
	 * options for currency for AOC setting
	 *
	 */
	enum AOCEncodingOption implements EnumModel {
		/**
		 * The order here sets the AOC combo order, and the two constants map one-to-one onto
		 * AOCEncodingType.
		 */
		CURRENCY("Currency", AOCEncodingType.CURRENCY), UNITS("Units",
				AOCEncodingType.UNITS);

		private final String text;
		private final Object model;

		private AOCEncodingOption(String text, Object model) {
			this.text = text;
			this.model = model;
		}

		/* (non-Javadoc)
		 * @see de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.EnumModel#getModel()
		 */
		@Override
		public Object getModel() {
			return model;
		}

		/* (non-Javadoc)
		 * @see de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.EnumModel#getText()
		 */
		@Override
		public String getText() {
			return text;
		}
	}

}
