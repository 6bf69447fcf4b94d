/*
 * Edits the MLPP part of the session configuration's telephony settings in two groups. The first
 * has five combos that map each precedence level to a single digit. The second has six text fields
 * for the resource priority namespace name and its value for each level. The constructor builds
 * the widgets and then calls fillGui to copy any stored values into them, while fillModel walks
 * the same tree the other way and creates any missing node first. Every combo selection is checked
 * by isSelectedPriorityIndexTwice so that no two levels share a digit.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony;

import de.lorvarel.names.dom.deviceconfig.DigitsPriorityMappingType;
import de.lorvarel.names.dom.deviceconfig.MLPPType;
import de.lorvarel.names.dom.deviceconfig.NamespacePriorityValuesType;
import de.lorvarel.names.dom.deviceconfig.ResourcePriorityNamespaceType;
import de.lorvarel.names.dom.deviceconfig.TelephonyType;
import de.lorvarel.names.gui.modules.deviceconfig.DialogFactory;
import de.lorvarel.names.gui.modules.deviceconfig.ElementFactory;
import de.lorvarel.names.gui.modules.deviceconfig.GuiUtils;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.Msg;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.AbstractEditorComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.EnumModel;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.util.ConfigSessionSingleton;

import java.util.HashSet;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Text;

/**
 * Composite and control for the mlpp configuration.
 */
public class MLPPComposite extends AbstractEditorComposite {

	/**
	 * Digit combos, one per precedence level. Each lists the PriorityDigitOption values, so index
	 * 0 means unused and index n+1 means digit n, for example index 4 is digit 3.
	 */
	private Combo flashOverride;
	private Combo flash;
	private Combo immediate;
	private Combo priority;
	private Combo routine;
	
	/**
	 * Free-text fields for the namespace name and the value for each level. fillModel copies their
	 * text as it is, empty strings included.
	 */
	private Text nameText;
	private Text flashOverrideText;
	private Text flashText;
	private Text immediateText;
	private Text priorityText;
	private Text routineText;

	public MLPPComposite(Composite parent, int style) {
		super(parent, SWT.NONE);
		Group groupPriorityDigits = ElementFactory.createGroup(this, "Mapping Priority - Digits", 2);
		groupPriorityDigits.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false));

		// Each combo starts on index 0 (unused). Its listener runs after the new index is set, and
		// if that index clashes with another combo it falls back to unused, so the earlier choice
		// of that digit is kept.
		flashOverride = GuiUtils.createCombo(groupPriorityDigits, Msg.get().FlashOverride, true); 
		flashOverride.setItems(GuiUtils.getItems(PriorityDigitOption.values()));
		flashOverride.select(0);
		flashOverride.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent se){
				if(isSelectedPriorityIndexTwice()){
					flashOverride.select(0);
				}
			}
		});

		flash = GuiUtils.createCombo(groupPriorityDigits, Msg.get().Flash, true); 
		flash.setItems(GuiUtils.getItems(PriorityDigitOption.values()));
		flash.select(0);
		flash.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent se){
				if(isSelectedPriorityIndexTwice()){
					flash.select(0);
				}
			}
		});

		immediate = GuiUtils.createCombo(groupPriorityDigits, Msg.get().Immediate,true); 
		immediate.setItems(GuiUtils.getItems(PriorityDigitOption.values()));
		immediate.select(0);
		immediate.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent se){
				if(isSelectedPriorityIndexTwice()){
					immediate.select(0);
				}
			}
		});

		priority = GuiUtils.createCombo(groupPriorityDigits, Msg.get().Priority,true); 
		priority.setItems(GuiUtils.getItems(PriorityDigitOption.values()));
		priority.select(0);
		priority.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent se){
				if(isSelectedPriorityIndexTwice()){
					priority.select(0);
				}
			}
		});
		
		routine = GuiUtils.createCombo(groupPriorityDigits, Msg.get().Routine,true); 
		routine.setItems(GuiUtils.getItems(PriorityDigitOption.values()));
		routine.select(0);
		routine.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent se){
				if(isSelectedPriorityIndexTwice()){
					routine.select(0);
				}
			}
		});
		
		Group groupPriorityTexts = ElementFactory.createGroup(this, Msg.get().PriorityTexts, 2);
		groupPriorityTexts.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false));
		
		// The name field is widened by half its default width hint, so a hint of 100 becomes 150.
		// Integer division drops any odd remainder, for example 75 becomes 112.
		nameText = GuiUtils.createText(groupPriorityTexts, Msg.get().NamespaceName, ""); 
		((GridData)nameText.getLayoutData()).widthHint = ((GridData)nameText.getLayoutData()).widthHint + ((GridData)nameText.getLayoutData()).widthHint/2;
		flashOverrideText = GuiUtils.createText(groupPriorityTexts, Msg.get().FlashOverride, ""); 
		flashText = GuiUtils.createText(groupPriorityTexts, Msg.get().Flash, ""); 
		immediateText = GuiUtils.createText(groupPriorityTexts, Msg.get().Immediate, ""); 
		priorityText = GuiUtils.createText(groupPriorityTexts, Msg.get().Priority, ""); 
		routineText = GuiUtils.createText(groupPriorityTexts, Msg.get().Routine, ""); 
		
		// Stored values are loaded only after every widget exists, since fillGui selects and fills
		// all of them. The focus-lost listeners from the base class are attached after that.
		fillGui();
		
		addFocusLostListener(flashOverride, flash, immediate, priority, routine);
		addFocusLostListener(nameText, flashOverrideText, flashText, immediateText, priorityText, routineText);
		
		pack();
	}
	
	/**
	 * Collects the selected index of each combo in a set. Indices -1 (no selection) and 0 (unused)
	 * are skipped, so several levels may be unused at once. A failed add means a repeat: with
	 * Flash and Immediate both on digit 3 (index 4), the second add returns false, an error box is
	 * shown, and true is returned at that first clash without checking the remaining combos.
	 */
	@SuppressWarnings("static-access")
	protected boolean isSelectedPriorityIndexTwice(){
		HashSet<Integer> hashSet = new HashSet<Integer>();
		Combo[] combos = {flashOverride, flash, immediate, priority, routine}; 
		for(Combo combo: combos){
			if(combo.getSelectionIndex() != -1 && combo.getSelectionIndex() != 0){
				boolean isContained = !hashSet.add(combo.getSelectionIndex());
				if(isContained){
					DialogFactory.createErrorMessageBox("The mapped priority digits must be unique!");
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Copies the stored MLPP settings into the widgets. If telephony or MLPP is absent it returns
	 * early, leaving the combos on unused and the texts empty. The digit mapping and the namespace
	 * are read independently, so a missing mapping does not stop the namespace fields from
	 * loading.
	 */
	private void fillGui() {

		// return if there was nothing set before
		if(ConfigSessionSingleton.getInstance().getConfiguration().getTelephony() == null){
			return;
		}
		MLPPType type = ConfigSessionSingleton.getInstance().getConfiguration().getTelephony().getMLPP();
		if(type == null){
			return;
		}
		
		// digits priority mapping
		DigitsPriorityMappingType digitsprioritymappingtype = type.getDigitsPriorityMapping();
		if (digitsprioritymappingtype != null) {
			// Each stored digit string is turned into a combo index through
			// GuiUtils.getSelectionIndex over the same option list the combos were filled with,
			// which keeps index and option aligned.
			flashOverride.select(GuiUtils.getSelectionIndex(digitsprioritymappingtype.getFlashOverride(), PriorityDigitOption.values()));
			flash.select(GuiUtils.getSelectionIndex(digitsprioritymappingtype.getFlash(), PriorityDigitOption.values()));
			immediate.select(GuiUtils.getSelectionIndex(digitsprioritymappingtype.getImmediate(), PriorityDigitOption.values()));
			routine.select(GuiUtils.getSelectionIndex(digitsprioritymappingtype.getRoutine(), PriorityDigitOption.values()));
			priority.select(GuiUtils.getSelectionIndex(digitsprioritymappingtype.getPriority(), PriorityDigitOption.values()));
			
		}

		// namespace priority values
		ResourcePriorityNamespaceType resourceprioritynamespacetype = type.getResourcePriorityNamespace();
		// Stays null when the namespace is absent, which skips the value fields for each level
		// below. The name field is filled only when the namespace exists.
		NamespacePriorityValuesType namespacepriorityvaluestype = null;
		if(resourceprioritynamespacetype != null){
			GuiUtils.setText(nameText, resourceprioritynamespacetype.getName());
			namespacepriorityvaluestype = resourceprioritynamespacetype.getPriorityValues();
		}
		if (namespacepriorityvaluestype != null) {
			GuiUtils.setText(flashOverrideText, namespacepriorityvaluestype.getFlashOverride());
			GuiUtils.setText(flashText, namespacepriorityvaluestype.getFlash());
			GuiUtils.setText(immediateText, namespacepriorityvaluestype.getImmediate());
			GuiUtils.setText(routineText, namespacepriorityvaluestype.getRoutine());
			GuiUtils.setText(priorityText, namespacepriorityvaluestype.getPriority());
		}
		
	}
	
	/**
	 * Writes the widget state back into the session configuration. Each missing level of the tree,
	 * from telephony down to the priority values, is created through getPlaceholder and attached
	 * before use, so the later setters never meet a null parent.
	 */
	@Override
	protected void fillModel() {
		// if telephony is not set, we set it empty
		if(ConfigSessionSingleton.getInstance().getConfiguration().getTelephony() == null){
			ConfigSessionSingleton.getInstance().getConfiguration().setTelephony(getPlaceholder(new TelephonyType()));
		}
		// if mlpp is not set, we set it empty
		MLPPType type = ConfigSessionSingleton.getInstance().getConfiguration().getTelephony().getMLPP();
		if(type == null){
			type = getPlaceholder(new MLPPType());
			ConfigSessionSingleton.getInstance().getConfiguration().getTelephony().setMLPP(type);
		}
		// digits priority mapping
		DigitsPriorityMappingType digitsprioritymappingtype = type.getDigitsPriorityMapping();
		if(digitsprioritymappingtype == null) {
			digitsprioritymappingtype = getPlaceholder(new DigitsPriorityMappingType());
			type.setDigitsPriorityMapping(digitsprioritymappingtype);
		}

		// A returned option writes its model string. The unused option has a null model, so
		// choosing it stores null for that level. When getSelectedEnum gives null, the stored
		// value is left unchanged.
		PriorityDigitOption selectedFlashOverride = GuiUtils.getSelectedEnum(flashOverride, PriorityDigitOption.values());
		if(selectedFlashOverride != null){
			digitsprioritymappingtype.setFlashOverride((String)selectedFlashOverride.getModel());
		}
		PriorityDigitOption selectedFlash = GuiUtils.getSelectedEnum(flash, PriorityDigitOption.values());
		if(selectedFlash != null){
			digitsprioritymappingtype.setFlash((String)selectedFlash.getModel());
		}
		PriorityDigitOption selectedImmediate = GuiUtils.getSelectedEnum(immediate, PriorityDigitOption.values());
		if(selectedImmediate != null){
			digitsprioritymappingtype.setImmediate((String)selectedImmediate.getModel());
		}
		PriorityDigitOption selectedRoutine = GuiUtils.getSelectedEnum(routine, PriorityDigitOption.values());
		if(selectedRoutine != null){
			digitsprioritymappingtype.setRoutine((String)selectedRoutine.getModel());
		}
		PriorityDigitOption selectedPriority = GuiUtils.getSelectedEnum(priority, PriorityDigitOption.values());
		if(selectedPriority != null){
			digitsprioritymappingtype.setPriority((String)selectedPriority.getModel());
		}
		
		// namespace priority values
		ResourcePriorityNamespaceType resourceprioritynamespacetype = type.getResourcePriorityNamespace();
		if (resourceprioritynamespacetype == null) {
			resourceprioritynamespacetype = getPlaceholder(new ResourcePriorityNamespaceType());
			type.setResourcePriorityNamespace(resourceprioritynamespacetype);
		}
		// Unlike the combos, the text fields are always written, so an empty field stores an empty
		// string instead of keeping the old value.
		resourceprioritynamespacetype.setName(nameText.getText());
		NamespacePriorityValuesType namespacepriorityvaluestype = resourceprioritynamespacetype.getPriorityValues();
		if(namespacepriorityvaluestype == null){
			namespacepriorityvaluestype = getPlaceholder(new NamespacePriorityValuesType());
			resourceprioritynamespacetype.setPriorityValues(namespacepriorityvaluestype);
		}
		namespacepriorityvaluestype.setFlashOverride(flashOverrideText.getText());
		namespacepriorityvaluestype.setFlash(flashText.getText());
		namespacepriorityvaluestype.setImmediate(immediateText.getText());
		namespacepriorityvaluestype.setRoutine(routineText.getText());
		namespacepriorityvaluestype.setPriority(priorityText.getText());
	}

	
	
	/**
	 * Options for the digit combos: text is what the combo shows, and model is the string stored
	 * in the configuration. Declaration order gives the combo indices, so unused must stay first
	 * for the index-0 checks and the initial select(0) calls above.
	 */
	enum PriorityDigitOption implements EnumModel {

		
		unused(  Msg.get().unused,  null),
		digit_0 (  "0",  "0"),
		digit_1 (  "1",  "1"),
		digit_2 (  "2",  "2"),
		digit_3 (  "3",  "3"),
		digit_4 (  "4",  "4"),
		digit_5 (  "5",  "5"),
		digit_6 (  "6",  "6"),
		digit_7 (  "7",  "7"),
		digit_8 (  "8",  "8"),
		digit_9 (  "9",  "9");
		
		private final String text;
		private final Object model;
		
		private PriorityDigitOption(String text, Object model){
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
}
