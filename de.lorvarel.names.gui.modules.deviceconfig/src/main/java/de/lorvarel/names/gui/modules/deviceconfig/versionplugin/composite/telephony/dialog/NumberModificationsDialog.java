/*
 * Builds an SWT dialog that adds or edits one number-modification rule of a routing model, and
 * copies its fields to and from the rule objects. The constructor lays out a scrollable form with
 * a Match group and an Action group. The Action group has calling number, called number and
 * calling name parts. When editing, the constructor loads the selected table row through fillGui,
 * then applies the Always-based enablement. Pressing OK runs setData, which finds or creates the
 * modifications list on the editor's model and either appends a new rule or takes the one at the
 * table's selection index. It then writes every field back, and the editor refreshes its table. An
 * action sub-element is attached only when at least one of its fields is filled, which is tracked
 * through a shared BooleanReference flag.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.dialog;

import de.lorvarel.names.dom.deviceconfig.DirectionType;
import de.lorvarel.names.dom.deviceconfig.NMActionCutType;
import de.lorvarel.names.dom.deviceconfig.NMActionInsertType;
import de.lorvarel.names.dom.deviceconfig.NMActionModifyNameType;
import de.lorvarel.names.dom.deviceconfig.NMActionModifyNumberType;
import de.lorvarel.names.dom.deviceconfig.NMActionType;
import de.lorvarel.names.dom.deviceconfig.NMMatchType;
import de.lorvarel.names.dom.deviceconfig.NPIType;
import de.lorvarel.names.dom.deviceconfig.NumberModificationType;
import de.lorvarel.names.dom.deviceconfig.NumberModificationsType;
import de.lorvarel.names.dom.deviceconfig.SubscriberBaseType;
import de.lorvarel.names.dom.deviceconfig.TONType;
import de.lorvarel.names.dom.deviceconfig.TrunkGroupType;
import de.lorvarel.names.gui.modules.deviceconfig.GuiUtils;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.AbstractDialog;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.routing.AbstractRoutingComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.EnumModel;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.util.ConfigSessionSingleton;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.util.ConfigUtils;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

public class NumberModificationsDialog extends AbstractDialog {

	/**
	 * Routing composite that owns the model being edited; setData reads the model from it, and the
	 * OK handler asks it to refresh its modifications table.
	 */
	AbstractRoutingComposite editor;

	/**
	 * Match controls: while Always is checked, updateMatchEnablement clears and disables the five
	 * match fields below it.
	 */
	private Button Always;
	private Text CallingNumber;
	private Text CalledNumber;
	private Combo Direction;
	private Combo callingTON;
	private Combo calledTON;
	/**
	 * Action controls for the calling number; setData writes them into one
	 * NMActionModifyNumberType and removes that element from the rule when none of them holds a
	 * value.
	 */
	private Combo CallingNumberSetTON;
	private Combo CallingNumberSetNPI;
	private Text CallingNumberAddPrefix;
	private Text CallingNumberDelPrefix;
	private Text CallingNumberAddSuffix;
	private Text CallingNumberDelSuffix;
	private Text CallingNumberInsertAtPosition;
	private Text CallingNumberInsertDigits;
	private Text CallingNumberCutAtPosition;
	private Text CallingNumberCutCount;
	private Text CallingNumberSetDigits;
	/**
	 * The same set of controls for the called number, handled by the same rules in fillGui and
	 * setData.
	 */
	private Combo CalledNumberSetTON;
	private Combo CalledNumberSetNPI;
	private Text CalledNumberAddPrefix;
	private Text CalledNumberDelPrefix;
	private Text CalledNumberAddSuffix;
	private Text CalledNumberDelSuffix;
	private Text CalledNumberInsertAtPosition;
	private Text CalledNumberInsertDigits;
	private Text CalledNumberCutAtPosition;
	private Text CalledNumberCutCount;
	private Text CalledNumberSetDigits;
	/**
	 * Only field of the calling name action; when it yields no value, setData removes that action
	 * from the rule.
	 */
	private Text CallingNameSet;
	
	/**
	 * isAdd chooses between appending a new rule and editing the table's selected row; when
	 * editing, the table must have a selection, since fillGui reads the first selected item and
	 * setData reads the selection index.
	 */
	public NumberModificationsDialog(final AbstractRoutingComposite editor, final Table table, final boolean isAdd) {
		super("Number modifications", 800+240);

		// Returns before any widget or field is set up, so none of this dialog's controls exist in
		// that case.
		if(isDialogAlreadyOpen)
			return;
		
		this.editor = editor;
		
		{
			// Widget chain: borderComposite holds a ScrolledComposite whose content is
			// contentComposite; the size hints set further down go on borderComposite, so the form
			// scrolls inside that fixed area instead of growing the dialog.
			final Composite borderComposite = new Composite(mainComposite, SWT.NONE);
			final GridLayout layoutBorder = new GridLayout();
			borderComposite.setLayout(layoutBorder);
			final GridData layoutDataBorder = new GridData(GridData.FILL, GridData.FILL, true, true);
			borderComposite.setLayoutData(layoutDataBorder);
			final ScrolledComposite scrolledComposite = new ScrolledComposite(borderComposite, SWT.H_SCROLL | SWT.V_SCROLL);
			scrolledComposite.setBackground(borderComposite.getBackground());
			final GridLayout layout = new GridLayout();
			scrolledComposite.setLayout(layout);
			final GridData layoutData = new GridData(GridData.FILL, GridData.FILL, true, true);
			scrolledComposite.setLayoutData(layoutData);
			final Composite contentComposite = new Composite(scrolledComposite, SWT.NONE);
			// The ScrolledComposite shows its content at the content's own size, which is why
			// contentComposite is packed at the very end, once all label widths are final.
			scrolledComposite.setContent(contentComposite);
			contentComposite.setLayout(new GridLayout(1, true));
			contentComposite.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true));

			// spacers used to align the label columns of the "Set" groups
			final Control callingNumberSetSpacer;
			final Control calledNumberSetSpacer;
			final Control callingNameSpacer;

			{
				final Group groupMatch = GuiUtils.createGroup(contentComposite, "Match", 4, new GridData(GridData.FILL, SWT.TOP, false, false, 1, 1));
				{
					Always = GuiUtils.createCheckBox(groupMatch, "Always", false);
					// Re-evaluates the match fields on each toggle, so checking Always clears and
					// disables them at once.
					Always.addSelectionListener(new SelectionAdapter() {
						@Override
						public void widgetSelected(SelectionEvent e) {
							updateMatchEnablement();
						}
					});
					
					GuiUtils.createSpacerControl(groupMatch);
					
					Direction = GuiUtils.createCombo(groupMatch, "Direction", true);
					// The same values() array is passed here, in fillGui when selecting and in
					// setData when reading, so these three uses must stay in step if options are
					// added or reordered.
					Direction.setItems(GuiUtils.getItems(DirectionTypeOption.values()));
					CallingNumber = GuiUtils.createText(groupMatch, "Calling number", null);
					CalledNumber = GuiUtils.createText(groupMatch, "Called number", null);
					callingTON = GuiUtils.createCombo(groupMatch, "Calling TON", false);
					callingTON.setItems(GuiUtils.getItems(TONTypeOption.values()));
					calledTON = GuiUtils.createCombo(groupMatch, "Called TON", false);
					calledTON.setItems(GuiUtils.getItems(TONTypeOption.values()));
				}
			}
			{
				final Group  groupAction = GuiUtils.createGroup(contentComposite, "Action", 1, new GridData(GridData.FILL, SWT.TOP, false, false, 1, 1));
				{
					// calling number
					{
						// Nested Insert, Cut and Set groups each hold one or two fields; their
						// label widths are equalized after fillGui has run.
						final Group groupCallingNumber = GuiUtils.createGroup(groupAction, "Calling number", 4);
						CallingNumberSetTON = GuiUtils.createCombo(groupCallingNumber, "Set TON", true);
						CallingNumberSetTON.setItems(GuiUtils.getItems(TONTypeOption.values()));
						CallingNumberSetNPI = GuiUtils.createCombo(groupCallingNumber, "Set NPI", true);
						CallingNumberSetNPI.setItems(GuiUtils.getItems(NPITypeOption.values()));
						CallingNumberAddPrefix = GuiUtils.createText(groupCallingNumber, "AddPrefix", null);
						CallingNumberDelPrefix = GuiUtils.createText(groupCallingNumber, "DelPrefix", null);
						CallingNumberAddSuffix = GuiUtils.createText(groupCallingNumber, "AddSuffix", null);
						CallingNumberDelSuffix = GuiUtils.createText(groupCallingNumber, "DelSuffix", null);
						{
							Group groupCallingNumberInsert = GuiUtils.createGroup(groupCallingNumber, "Insert", 4, 4);
							CallingNumberInsertAtPosition = GuiUtils.createText(groupCallingNumberInsert, "At position", null);
							CallingNumberInsertDigits = GuiUtils.createText(groupCallingNumberInsert, "Digits", null);
						}
						{
							Group groupCallingNumberCut = GuiUtils.createGroup(groupCallingNumber, "Cut", 4, 4);
							CallingNumberCutAtPosition = GuiUtils.createText(groupCallingNumberCut, "At position", null);
							CallingNumberCutCount = GuiUtils.createText(groupCallingNumberCut, "Count", null);
						}
						{
							Group groupCallingNumberSet = GuiUtils.createGroup(groupCallingNumber, "Set", 4, 4);
							GuiUtils.fill(groupCallingNumberSet);
							CallingNumberSetDigits = GuiUtils.createText(groupCallingNumberSet, "Digits", null);
							callingNumberSetSpacer = GuiUtils.createSpacerControl(groupCallingNumberSet);
						}
					}
					// called number
					{
						final Group groupCalledNumber = GuiUtils.createGroup(groupAction, "Called number", 4);
						CalledNumberSetTON = GuiUtils.createCombo(groupCalledNumber, "Set TON", true);
						CalledNumberSetTON.setItems(GuiUtils.getItems(TONTypeOption.values()));
						CalledNumberSetNPI = GuiUtils.createCombo(groupCalledNumber, "Set NPI", true);
						CalledNumberSetNPI.setItems(GuiUtils.getItems(NPITypeOption.values()));
						CalledNumberAddPrefix = GuiUtils.createText(groupCalledNumber, "AddPrefix", null);
						CalledNumberDelPrefix = GuiUtils.createText(groupCalledNumber, "DelPrefix", null);
						CalledNumberAddSuffix = GuiUtils.createText(groupCalledNumber, "AddSuffix", null);
						CalledNumberDelSuffix = GuiUtils.createText(groupCalledNumber, "DelSuffix", null);
						{
							Group groupCalledNumberInsert = GuiUtils.createGroup(groupCalledNumber, "Insert", 4, 4);
							CalledNumberInsertAtPosition = GuiUtils.createText(groupCalledNumberInsert, "At position", null);
							CalledNumberInsertDigits = GuiUtils.createText(groupCalledNumberInsert, "Digits", null);
						}
						{
							Group groupCalledNumberCut = GuiUtils.createGroup(groupCalledNumber, "Cut", 4, 4);
							CalledNumberCutAtPosition = GuiUtils.createText(groupCalledNumberCut, "At position", null);
							CalledNumberCutCount = GuiUtils.createText(groupCalledNumberCut, "Count", null);
						}
						{
							Group groupCalledNumberSet = GuiUtils.createGroup(groupCalledNumber, "Set", 4, 4);
							GuiUtils.fill(groupCalledNumberSet);
							CalledNumberSetDigits = GuiUtils.createText(groupCalledNumberSet, "Digits", null);
							calledNumberSetSpacer = GuiUtils.createSpacerControl(groupCalledNumberSet);
						}
					}
					// calling name
					{
						// Unlike the number groups, calling name is a direct child of groupAction;
						// its Set field and spacer join the called-number label columns below.
						final Group groupCallingName = GuiUtils.createGroup(groupAction, "Calling name", 4, 4);
						GuiUtils.fill(groupCallingName);

						CallingNameSet = GuiUtils.createText(groupCallingName, "Set", null);
						callingNameSpacer = GuiUtils.createSpacerControl(groupCallingName);
					}
				}
			}
		
			// The cast holds because layoutDataBorder above is a GridData; the hints fix the
			// scrolling viewport at 800 by 600.
			final GridData borderGridData = (GridData) borderComposite.getLayoutData();
			
			borderGridData.heightHint = 600;
			borderGridData.widthHint = 800;

			createOKCancelButtons();
			
			// Order matters: setData must write the model before the editor refreshes its table
			// from it, and the shell is disposed only after both have run.
			okButton.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					setData(table, isAdd);
					editor.refreshTableModifications();
					shell.dispose();
				}
			});
			
			// Loads the model before updateMatchEnablement runs below, so an existing rule with
			// Always set opens with its match fields disabled.
			fillGui(table, isAdd);
			
			// equalize labels' widths
			
			GuiUtils.makeLabelsEqualWidth(CallingNumberInsertAtPosition, CallingNumberCutAtPosition, CallingNumberSetDigits);
			// Each call lines up one label column across Insert, Cut and Set: the first call takes
			// the left column and the second the right, with the Set spacer standing in for Set's
			// missing second field.
			GuiUtils.makeLabelsEqualWidth(CallingNumberInsertDigits, CallingNumberCutCount, callingNumberSetSpacer);
			
			// The called-number calls also take the calling name Set field and spacer, so the
			// calling name group lines up with the called number group above it.
			GuiUtils.makeLabelsEqualWidth(CalledNumberInsertAtPosition, CalledNumberCutAtPosition, CalledNumberSetDigits, CallingNameSet);
			GuiUtils.makeLabelsEqualWidth(CalledNumberInsertDigits, CalledNumberCutCount, calledNumberSetSpacer, callingNameSpacer);

			// Packed after the label widths change, so the scrolled content is measured at its
			// final size.
			contentComposite.pack();
		}
		
		// Also runs in add mode, where Always starts unchecked, so the match fields there are
		// enabled only if the session is editable.
		updateMatchEnablement();

		openShell();
		
		shell.pack();
	}
	
	/**
	 * Enables the match fields only when the session holder is editable and Always is unchecked.
	 * Checking Always also resets them: each combo goes to index 0, the first item, and each text
	 * to empty, so setData then reads blank match fields. Unchecking Always re-enables the fields
	 * but does not restore the cleared values.
	 */
	private void updateMatchEnablement() {
		// available only in editable mode
		final boolean enabled = ConfigSessionSingleton.getInstance().getHolder().isEditable() && !Always.getSelection();
		Direction.setEnabled(enabled);
		CallingNumber.setEnabled(enabled);
		CalledNumber.setEnabled(enabled);
		callingTON.setEnabled(enabled);
		calledTON.setEnabled(enabled);
		if(Always.getSelection())
		{
			Direction.select(0);
			CallingNumber.setText("");
			CalledNumber.setText("");
			callingTON.select(0);
			calledTON.select(0);
		}
	}
	
	/**
	 * Copies the table's selected rule into the controls; in add mode the form stays as created.
	 * The rule is the data object of the first selected TableItem, so editing without a selection
	 * throws ArrayIndexOutOfBoundsException. A null match or action, or any null sub-action,
	 * leaves its controls untouched.
	 */
	private void fillGui(final Table table, final boolean isAdd) {
		if(isAdd)
			return;
		
		final TableItem tableItem = table.getSelection()[0];
		final NumberModificationType model = (NumberModificationType) tableItem.getData();
		final NMMatchType match = model.getMatch();
		final NMActionType action = model.getAction();
		
		if(match != null) {
			GuiUtils.setText(CallingNumber, match.getCallingNumber());
			GuiUtils.setText(CalledNumber, match.getCalledNumber());
			GuiUtils.setChecked(Always, match.getAlways());
			callingTON.select(GuiUtils.getSelectionIndex(match.getCalTON(), TONTypeOption.values()));
			calledTON.select(GuiUtils.getSelectionIndex(match.getCedTON(), TONTypeOption.values()));
			Direction.select(GuiUtils.getSelectionIndex(match.getDirection(), DirectionTypeOption.values()));
		}
		
		// With no action, only the match fields above have been filled.
		if(action == null)
			return;
		
		// calling number
		{
			final NMActionModifyNumberType callingNumberAction = action.getCallingNumber();
			if(callingNumberAction != null) {
				CallingNumberSetTON.select(GuiUtils.getSelectionIndex(callingNumberAction.getSetTON(), TONTypeOption.values()));
				NPIType npiType = callingNumberAction.getSetNPI();
				// Set NPI is selected only when the rule holds a value; otherwise the combo keeps
				// its initial state.
				if ( npiType != null ) {
					CallingNumberSetNPI.select(GuiUtils.getSelectionIndex(callingNumberAction.getSetNPI(), NPITypeOption.values()));
				}
				GuiUtils.setText(CallingNumberAddPrefix, callingNumberAction.getAddPrefix());
				GuiUtils.setText(CallingNumberDelPrefix, callingNumberAction.getDelPrefix());
				GuiUtils.setText(CallingNumberAddSuffix, callingNumberAction.getAddSuffix());
				GuiUtils.setText(CallingNumberDelSuffix, callingNumberAction.getDelSuffix());
				{
					final NMActionInsertType insert = callingNumberAction.getInsert();
					// Insert fields are filled only when an insert element exists; the same holds
					// for the cut element below.
					if(insert != null) {
						GuiUtils.setText(CallingNumberInsertAtPosition, insert.getAtPosition());
						GuiUtils.setText(CallingNumberInsertDigits, insert.getDigits());
					}
				}
				{
					final NMActionCutType cut = callingNumberAction.getCut();
					if(cut != null) {
						GuiUtils.setText(CallingNumberCutAtPosition, cut.getAtPosition());
						GuiUtils.setText(CallingNumberCutCount, cut.getCount());
					}
				}
				GuiUtils.setText(CallingNumberSetDigits, callingNumberAction.getSetDigits());
			}
		}
		// called number
		{
			// Same steps as the calling number block above, applied to the called number controls.
			final NMActionModifyNumberType calledNumberAction = action.getCalledNumber();
			if(calledNumberAction != null) {
				CalledNumberSetTON.select(GuiUtils.getSelectionIndex(calledNumberAction.getSetTON(), TONTypeOption.values()));
				NPIType npiType = calledNumberAction.getSetNPI();
				if ( npiType != null ) {
					CalledNumberSetNPI.select(GuiUtils.getSelectionIndex(calledNumberAction.getSetNPI(), NPITypeOption.values()));
				}
				GuiUtils.setText(CalledNumberAddPrefix, calledNumberAction.getAddPrefix());
				GuiUtils.setText(CalledNumberDelPrefix, calledNumberAction.getDelPrefix());
				GuiUtils.setText(CalledNumberAddSuffix, calledNumberAction.getAddSuffix());
				GuiUtils.setText(CalledNumberDelSuffix, calledNumberAction.getDelSuffix());
				{
					final NMActionInsertType insert = calledNumberAction.getInsert();
					if(insert != null) {
						GuiUtils.setText(CalledNumberInsertAtPosition, insert.getAtPosition());
						GuiUtils.setText(CalledNumberInsertDigits, insert.getDigits());
					}
				}

				{
					final NMActionCutType cut = calledNumberAction.getCut();
					if(cut != null) {
						GuiUtils.setText(CalledNumberCutAtPosition, cut.getAtPosition());
						GuiUtils.setText(CalledNumberCutCount, cut.getCount());
					}
				}
				GuiUtils.setText(CalledNumberSetDigits, calledNumberAction.getSetDigits());
			}
		}
		// calling name
		{
			// Calling name has a single Set field, so there is nothing else to load.
			final NMActionModifyNameType callingNameAction = action.getCallingName();
			if(callingNameAction != null)
				GuiUtils.setText(CallingNameSet, callingNameAction.getSet());
		}
	}
	
	/**
	 * Mutable flag holder, so that setIfNotNull can raise a section's has-value flag while its
	 * return value is passed straight into a setter.
	 */
	private class BooleanReference {
		boolean value;
	}

	/**
	 * Returns t unchanged and ORs (t != null) into the flag. The flag is never cleared here, so
	 * once any value is seen it stays true until the caller resets it. Example: a null prefix
	 * followed by a suffix value leaves the flag true, whichever order the two calls run in.
	 */
	private<T> T setIfNotNull(final T t, final BooleanReference reference) {
		reference.value = reference.value | (t != null);
		return t;
	}
	
	/**
	 * Writes the form into the editor's model. The model must be a SubscriberBaseType or
	 * TrunkGroupType; for any other type numberModifications stays null and reading its list
	 * throws NullPointerException. Existing match, action and sub-action objects are reused and
	 * changed in place, and missing ones come from getPlaceholder.
	 */
	public void setData(final Table table, final boolean isAdd) {
		final Object modelObj = editor.getModel();
		NumberModificationsType numberModifications = null;
		if(modelObj instanceof SubscriberBaseType) {
			numberModifications = (((SubscriberBaseType)modelObj).getModifications());
			// The container is created and attached to the model on first use, so the list read
			// below never comes from a null container.
			if(numberModifications == null) {
				numberModifications = getPlaceholder(new NumberModificationsType());
				((SubscriberBaseType)modelObj).setModifications(numberModifications);
			}
		} else if(modelObj instanceof TrunkGroupType) {
			numberModifications = (((TrunkGroupType)modelObj).getModifications());
			if(numberModifications == null) {
				numberModifications = getPlaceholder(new NumberModificationsType());
				((TrunkGroupType)modelObj).setModifications(numberModifications);
			}
		}
		
		final List<NumberModificationType> modelList = numberModifications.getNumberModification();
		
		// In edit mode the rule is found by the table's selection index, so table rows must stay
		// in the same order as this list; fillGui, by contrast, reads the rule from the TableItem
		// data.
		final int selectionIndex = table.getSelectionIndex();
		NumberModificationType model = null;
		if(isAdd) {
			// A new rule is appended to the end of the list before any of its fields are written.
			model = getPlaceholder(new NumberModificationType());
			modelList.add(model);
		} else {
			model = modelList.get(selectionIndex);
		}
		
		// match
		NMMatchType match = model.getMatch();
		// The match element is always present after saving, even when every match field is blank.
		if(match == null) {
			match = getPlaceholder(new NMMatchType());
			model.setMatch(match);
		}
		match.setCallingNumber(GuiUtils.getText(CallingNumber.getText()));
		match.setCalledNumber(GuiUtils.getText(CalledNumber.getText()));
		match.setAlways(GuiUtils.getStringFlag(Always));
		DirectionTypeOption directionOption = GuiUtils.getSelectedEnum(Direction, DirectionTypeOption.values());
		// DirectionTypeOption.getModel returns Object, hence the cast; choosing EMPTY stores a
		// null direction whether getSelectedEnum returns EMPTY or null.
		if(directionOption != null) {
			match.setDirection((DirectionType) directionOption.getModel());
		} else {
			match.setDirection(null);
		}
		// TONTypeOption.getModel is typed TONType, so no cast is needed here, unlike for direction
		// and NPI.
		final TONTypeOption callingTONOption = GuiUtils.getSelectedEnum(callingTON, TONTypeOption.values());
		if(callingTONOption != null) {
			match.setCalTON(callingTONOption.getModel());
		}
		final TONTypeOption calledTONOption = GuiUtils.getSelectedEnum(calledTON, TONTypeOption.values());
		if(calledTONOption != null) {
			match.setCedTON(calledTONOption.getModel());
		}

		// action
		NMActionType action = model.getAction();
		if(action == null) {
			action = getPlaceholder(new NMActionType());
			model.setAction(action);
		}

		// One flag per action section: it turns true when any field of the section is filled, and
		// decides whether the section is attached to the action.
		final BooleanReference hasValue = new BooleanReference();
		{
			// calling number
			NMActionModifyNumberType callingNumberAction = action.getCallingNumber();
			// A placeholder is used so fields can be written before it is known whether the
			// section will be kept; it is attached only at the end, and only if hasValue is true.
			if(callingNumberAction == null)
				callingNumberAction = NumberModificationsDialog.this.<NMActionModifyNumberType>getPlaceholder(new NMActionModifyNumberType());
			{
				// The combos set hasValue directly instead of through setIfNotNull, because the
				// value stored is the option's model, not the option returned here.
				final TONTypeOption callingNumberSetTONOption = GuiUtils.getSelectedEnum(CallingNumberSetTON, TONTypeOption.values());
				if(callingNumberSetTONOption != null) {
					callingNumberAction.setSetTON(callingNumberSetTONOption.getModel());
					hasValue.value = true;
				} else {
					callingNumberAction.setSetTON(null);
				}
			}
			{
				final NPITypeOption callingNumberSetNPIOption = GuiUtils.getSelectedEnum(CallingNumberSetNPI, NPITypeOption.values());
				if(callingNumberSetNPIOption != null) {
					callingNumberAction.setSetNPI((NPIType) callingNumberSetNPIOption.getModel());
					hasValue.value = true;
				} else {
					callingNumberAction.setSetNPI(null);
				}
			}
			callingNumberAction.setAddPrefix(setIfNotNull(GuiUtils.getText(CallingNumberAddPrefix.getText()), hasValue));
			callingNumberAction.setDelPrefix(setIfNotNull(GuiUtils.getText(CallingNumberDelPrefix.getText()), hasValue));
			callingNumberAction.setAddSuffix(setIfNotNull(GuiUtils.getText(CallingNumberAddSuffix.getText()), hasValue));
			callingNumberAction.setDelSuffix(setIfNotNull(GuiUtils.getText(CallingNumberDelSuffix.getText()), hasValue));
			{
				// Insert and cut keep their own flag, so an empty sub-element is dropped on its
				// own; a kept sub-element then raises hasValue for the whole calling number
				// section.
				BooleanReference subHasValue = new BooleanReference();
				NMActionInsertType callingInsert = callingNumberAction.getInsert();
				if(callingInsert == null)
					callingInsert = NumberModificationsDialog.this.<NMActionInsertType>getPlaceholder(new NMActionInsertType());
				// Tests the raw text rather than GuiUtils.getText, so any non-empty text, even
				// spaces, counts as filled and goes to ConfigUtils.parseShort.
				if(!CallingNumberInsertAtPosition.getText().isEmpty()) {
					subHasValue.value = true;
					callingInsert.setAtPosition(ConfigUtils.parseShort(CallingNumberInsertAtPosition.getText()));
				}
				callingInsert.setDigits(setIfNotNull(GuiUtils.getText(CallingNumberInsertDigits.getText()), subHasValue));
				if(subHasValue.value) {
					hasValue.value = true;
					callingNumberAction.setInsert(callingInsert);
				} else {
					callingNumberAction.setInsert(null);
				}
			}
			{
				BooleanReference subHasValue = new BooleanReference();
				NMActionCutType callingCut = callingNumberAction.getCut();
				if(callingCut == null)
					callingCut = NumberModificationsDialog.this.<NMActionCutType>getPlaceholder(new NMActionCutType());
				// Example: At position "3" with Count "" sets subHasValue, stores parseShort("3")
				// as the position and attaches the cut, which also makes hasValue true for this
				// section.
				if(!CallingNumberCutAtPosition.getText().isEmpty()) {
					subHasValue.value = true;
					callingCut.setAtPosition(ConfigUtils.parseShort(CallingNumberCutAtPosition.getText()));
				}
				if(!CallingNumberCutCount.getText().isEmpty()) {
					subHasValue.value = true;
					callingCut.setCount(ConfigUtils.parseShort(CallingNumberCutCount.getText()));
				}
				if(subHasValue.value) {
					hasValue.value = true;
					callingNumberAction.setCut(callingCut);
				} else {
					callingNumberAction.setCut(null);
				}
			}
			callingNumberAction.setSetDigits(setIfNotNull(GuiUtils.getText(CallingNumberSetDigits.getText()), hasValue));
			// With no filled field anywhere in the section, the calling number action is removed
			// from the rule, so an untouched group leaves no empty element behind.
			if(hasValue.value) {
				action.setCallingNumber(callingNumberAction);
			} else {
				action.setCallingNumber(null);
			}
		}
		// This reset is needed because the flag only ever accumulates; without it, a filled
		// calling number section would force the called number section to be attached too.
		hasValue.value = false;
		{
			//called number
			NMActionModifyNumberType calledNumberAction = action.getCalledNumber();
			// Same steps as the calling number section above, applied to the called number
			// controls and written to action.setCalledNumber.
			if(calledNumberAction == null)
				calledNumberAction = getPlaceholder(new NMActionModifyNumberType());
			{
				final TONTypeOption calledNumberSetTONOption = GuiUtils.getSelectedEnum(CalledNumberSetTON, TONTypeOption.values());
				if(calledNumberSetTONOption != null) {
					hasValue.value = true;
					calledNumberAction.setSetTON(calledNumberSetTONOption.getModel());
				} else {
					calledNumberAction.setSetTON(null);
				}
			}
			{
				final NPITypeOption calledNumberSetNPIOption = GuiUtils.getSelectedEnum(CalledNumberSetNPI, NPITypeOption.values());
				if(calledNumberSetNPIOption != null) {
					hasValue.value = true;
					calledNumberAction.setSetNPI((NPIType) calledNumberSetNPIOption.getModel());
				} else {
					calledNumberAction.setSetNPI(null);
				}
			}
			calledNumberAction.setAddPrefix(setIfNotNull(GuiUtils.getText(CalledNumberAddPrefix.getText()), hasValue));
			calledNumberAction.setDelPrefix(setIfNotNull(GuiUtils.getText(CalledNumberDelPrefix.getText()), hasValue));
			calledNumberAction.setAddSuffix(setIfNotNull(GuiUtils.getText(CalledNumberAddSuffix.getText()), hasValue));
			calledNumberAction.setDelSuffix(setIfNotNull(GuiUtils.getText(CalledNumberDelSuffix.getText()), hasValue));
			{
				// Separate insert flag, as in the calling number section; only At position and
				// Digits count toward it.
				BooleanReference subHasValue = new BooleanReference();
				NMActionInsertType calledInsert = calledNumberAction.getInsert();
				if(calledInsert == null)
					calledInsert = getPlaceholder(new NMActionInsertType());
				if(!CalledNumberInsertAtPosition.getText().isEmpty()) {
					subHasValue.value = true;
					calledInsert.setAtPosition(ConfigUtils.parseShort(CalledNumberInsertAtPosition.getText()));
				}
				calledInsert.setDigits(setIfNotNull(GuiUtils.getText(CalledNumberInsertDigits.getText()), subHasValue));
				if(subHasValue.value) {
					hasValue.value = true;
					calledNumberAction.setInsert(calledInsert);
				} else {
					calledNumberAction.setInsert(null);
				}
			}
			{
				BooleanReference subHasValue = new BooleanReference();
				NMActionCutType calledCut = calledNumberAction.getCut();
				if(calledCut == null)
					calledCut = getPlaceholder(new NMActionCutType());
				if(!CalledNumberCutAtPosition.getText().isEmpty()) {
					subHasValue.value = true;
					calledCut.setAtPosition(ConfigUtils.parseShort(CalledNumberCutAtPosition.getText()));
				}
				if(!CalledNumberCutCount.getText().isEmpty()) {
					subHasValue.value = true;
					calledCut.setCount(ConfigUtils.parseShort(CalledNumberCutCount.getText()));
				}
				if(subHasValue.value) {
					hasValue.value = true;
					calledNumberAction.setCut(calledCut);
				} else {
					calledNumberAction.setCut(null);
				}
			}
			calledNumberAction.setSetDigits(setIfNotNull(GuiUtils.getText(CalledNumberSetDigits.getText()), hasValue));
			// An empty called number section is removed from the rule, just as the calling number
			// one is.
			if(hasValue.value) {
				action.setCalledNumber(calledNumberAction);
			} else {
				action.setCalledNumber(null);
			}
		}
		// Reset again so that the calling name decision depends only on its own field.
		hasValue.value = false;
		{
			//calling name
			NMActionModifyNameType callingNameAction = action.getCallingName();
			if(callingNameAction == null)
				callingNameAction = getPlaceholder(new NMActionModifyNameType());
			// Calling name is kept only when its Set field yields a non-null value.
			callingNameAction.setSet(setIfNotNull(GuiUtils.getText(CallingNameSet.getText()), hasValue));
			if(hasValue.value) {
				action.setCallingName(callingNameAction);
			} else {
				action.setCallingName(null);
			}
		}
	}
	
	/**
	 * Combo options for Set NPI; EMPTY comes first with a null model, so a blank choice means no
	 * NPI. getModel returns Object, which is why setData casts the result to NPIType.
	 */
	enum NPITypeOption implements EnumModel {
		EMPTY("", null),
		
		UNKNOWN("Unknown", NPIType.UNKNOWN),
		ISDN("ISDN", NPIType.ISDN),
		DATA("Data", NPIType.DATA),
		TELEX("Telex", NPIType.TELEX),
		NATIONAL_STANDARD("National standard", NPIType.NATIONAL_STANDARD),
		PRIVATE("Private", NPIType.PRIVATE),
		RESERVED("Reserved", NPIType.RESERVED);
		
		private final String text;
		private final Object model;
		
		private NPITypeOption(final String text, final Object model) {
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
	};
	
	/**
	 * Options shared by the two match TON combos and the two Set TON combos; the blank EMPTY entry
	 * maps to no TON. getModel is typed TONType, so callers need no cast.
	 */
	enum TONTypeOption implements EnumModel {
		
		EMPTY("", null),

		UNKNOWN("Unknown", TONType.UNKNOWN),
		INTERNATIONAL("International", TONType.INTERNATIONAL),
		NATIONAL("National", TONType.NATIONAL),
		NETWORK_SPECIFIC("Network specific", TONType.NETWORK_SPECIFIC),
		SUBSCRIBER("Subscriber", TONType.SUBSCRIBER),
		ABBREVIATED("Abbreviated", TONType.ABBREVIATED),
		RESERVED("Reserved", TONType.RESERVED),
		PRIVATE_UNKNOWN("Private-Unknown", TONType.PRIVATE_UNKNOWN),
		PRIVATE_LEVEL_1_REGIONAL_NUMBER("Private-Level 1 regional number", TONType.PRIVATE_LEVEL_1_REGIONAL_NUMBER),
		PRIVATE_LEVEL_2_REGIONAL_NUMBER("Private-Level 2 regional number", TONType.PRIVATE_LEVEL_2_REGIONAL_NUMBER),
		PRIVATE_PTN_SPECIFIC_NUMBER("Private-PTN specific number", TONType.PRIVATE_PTN_SPECIFIC_NUMBER),
		PRIVATE_LOCAL_NUMBER("Private-Local number", TONType.PRIVATE_LOCAL_NUMBER),
		PRIVATE_ABBREVIATED_NUMBER("Private-Abbreviated number", TONType.PRIVATE_ABBREVIATED_NUMBER);

		private final String text;
		private final TONType model;

		private TONTypeOption(final String text, final TONType model) {
			this.text = text;
			this.model = model;
		}

		@Override
		public TONType getModel() {
			return model;
		}

		@Override
		public String getText() {
			return text;
		}
	};
	
	/**
	 * Options for the match Direction combo; EMPTY maps to null, which setData stores as no
	 * direction.
	 */
	enum DirectionTypeOption implements EnumModel {
		EMPTY("", null),
		
		BOTH("Both", DirectionType.BOTH),
		INCOMING("Incoming", DirectionType.INCOMING),
		OUTGOING("Outgoing", DirectionType.OUTGOING);
		
		private final String text;
		private final Object model;
		
		private DirectionTypeOption(final String text, final Object model) {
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
	};
	
}
