/*
 * Modal dialog for adding or editing one analogue profile in the configuration held by
 * ConfigSessionSingleton. The constructor builds an ID field, two spinners and four combos, each
 * combo filled from one of the nested option enums. When editing, fillGui then copies the selected
 * table row's AnalogueProfileType into the widgets. On OK the ID must be non-empty and unused by
 * another row; setData writes the widgets back into the session's profile list, the editor
 * refreshes the table and the shell is disposed. Each option enum pairs a display text with the
 * model enum value it stands for.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.hardware.dialog;

import de.lorvarel.names.dom.deviceconfig.AnalogueProfileType;
import de.lorvarel.names.dom.deviceconfig.CallerIDType;
import de.lorvarel.names.dom.deviceconfig.ChargeKHzType;
import de.lorvarel.names.dom.deviceconfig.CountryIDType;
import de.lorvarel.names.dom.deviceconfig.ToneDetectionType;
import de.lorvarel.names.gui.modules.deviceconfig.DialogFactory;
import de.lorvarel.names.gui.modules.deviceconfig.ElementFactory;
import de.lorvarel.names.gui.modules.deviceconfig.GuiUtils;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.Msg;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.AbstractDialog;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.hardware.AnalogueProfilesComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.EnumModel;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.util.ConfigSessionSingleton;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

public class AnalogueProfileDialog extends AbstractDialog {

	/**
	 * Creates and adds all the necessary GUI elements.
	 * 
	 * @param table
	 *            The parent {@link Table} that holds the analogue profiles.
	 * @param isAdd
	 *            Flag whether a new profile is added or the selected profile of the table is edited.
	 */
	public AnalogueProfileDialog(final AnalogueProfilesComposite editor, final Table table, final boolean isAdd) {
		super(Msg.get().AnalogueProfile);

		// When the inherited isDialogAlreadyOpen flag is set, the constructor returns before
		// creating any widget or listener, so this instance shows nothing.
		if (isDialogAlreadyOpen) {
			return;
		}

		Composite composite = ElementFactory.createContentComposite(mainComposite, 2);
		composite.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));

		id = GuiUtils.createText(composite, Msg.get().ID, "");
		maxHookFlashDurationSpinner = GuiUtils.createSpinner(composite, Msg.get().MaxHookFlashDuration, 200, 2000, 200);
		callChargePulseLength = GuiUtils.createSpinner(composite, Msg.get().CallChargePulseLengthType, 50, 200, 50);
		callChargePulseKHzCombo = GuiUtils.createCombo(composite, Msg.get().CallChargePulseKHz, true);
		callChargePulseKHzCombo.setItems(GuiUtils.getItems(CallChargePulseKHzOption.values()));
		// Each combo starts on its first option, so a newly added profile gets 12kHz, Off, Austria
		// and Off unless the user changes them.
		callChargePulseKHzCombo.select(0);
		callerIDCombo = GuiUtils.createCombo(composite, Msg.get().CallerID, true);
		callerIDCombo.setItems(GuiUtils.getItems(CallerIDOption.values()));
		callerIDCombo.select(0);
		countryIDCombo = GuiUtils.createCombo(composite, Msg.get().CountryID, true);
		countryIDCombo.setItems(GuiUtils.getItems(CountryIDOption.values()));
		countryIDCombo.select(0);
		toneDetectionCombo = GuiUtils.createCombo(composite, Msg.get().ToneDetection, true);
		toneDetectionCombo.setItems(GuiUtils.getItems(ToneDetectionOption.values()));
		toneDetectionCombo.select(0);

		createOKCancelButtons();

		// The shell stays open whenever a check fails, because dispose is only reached after both
		// checks pass.
		okButton.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				// check for empty id
				if (id.getText() == null || id.getText().length() == 0) {
					DialogFactory.createErrorMessageBox("There is no id!");
					return;
				}

				// check for duplicate ids
				if (isDuplicate(id.getText(), table, isAdd)) {
					return;
				}

				// setData must run before refreshTable so the table is rebuilt from the updated
				// profile list.
				setData(table, isAdd);
				editor.refreshTable(table);
				shell.dispose();
			}
		});

		// fillGui runs before the shell opens, so an edited row's values are already shown when
		// the dialog appears; for an add it keeps the defaults selected above.
		fillGui(table, isAdd);

		//GUI
		GuiUtils.makeLabelsAndControlsEqualWidth(id, callChargePulseKHzCombo, callerIDCombo, countryIDCombo,
				toneDetectionCombo);
		GuiUtils.makeLabelsEqualWidth(callChargePulseKHzCombo, maxHookFlashDurationSpinner, callChargePulseLength);

		// Packing before openShell sizes the shell to the widgets and the equalised label widths.
		shell.pack();

		openShell();
	}

	/**
	 * Holds the profile id, which must be non-empty and distinct from the ids of the other table
	 * rows.
	 */
	private Text id;
	// attr. maxHookFlashDuration FContent 'int' Richtwert: 200 Spinner/Combo list 200 -- 2000
	private Spinner maxHookFlashDurationSpinner;

	// attr. callChargePulseLength FContent 'int' Richtwert: 50 Spinner 200 -- 50
	private Spinner callChargePulseLength;

	// attr. callChargePulseKHz FContent Schalter 12kHz, 16kHz Combo
	public enum CallChargePulseKHzOption implements EnumModel {
		/**
		 * Constant order gives the combo order, so kHz12 is the default selection.
		 */
		kHz12("12kHz", ChargeKHzType.N_12_K_HZ),
		kHz16("16kHz", ChargeKHzType.N_16_K_HZ);

		private final String text;
		private final Object model;

		private CallChargePulseKHzOption(String text, Object model) {
			this.text = text;
			this.model = model;
		}

		/**
		 * Maps a model value back to its option; any value outside the two cases gives null, and a
		 * null argument throws NullPointerException in the switch.
		 */
		public static CallChargePulseKHzOption fromModel(ChargeKHzType model) {
			switch (model) {
			case N_12_K_HZ:
				return kHz12;
			case N_16_K_HZ:
				return kHz16;
			default:
				return null;
			}
		}

		public Object getModel() {
			return model;
		}

		public String getText() {
			return text;
		}
	}

	private Combo callChargePulseKHzCombo;

	// attr. callerIDStandard FContent Schalter Aus, Telcordia, ETSI Combo list Aus, Telcordia, ETSI
	public enum CallerIDOption implements EnumModel {
		Off("Off", CallerIDType.OFF),
		Telcordia("Telcordia", CallerIDType.TELCORDIA),
		ETSI("ETSI", CallerIDType.ETSI);

		private final String text;
		private final Object model;

		private CallerIDOption(String text, Object model) {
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

	private Combo callerIDCombo;

	// attr. country FContent Schalter: Austria, Belgium, Denmark, ETSI, Finland, France, Germany, Greece, Italy, Norway, Spain, Sweden, Switzerland, UK, USA Combo list
	public enum CountryIDOption implements EnumModel {
		/**
		 * The display texts are read from Msg once, when the enum class is first initialised, and
		 * are not read again afterwards.
		 */
		Austria(Msg.get().Austria, CountryIDType.AUSTRIA),
		Belgium(Msg.get().Belgium, CountryIDType.BELGIUM),
		Denmark(Msg.get().Denmark, CountryIDType.DENMARK),
		ETSI(Msg.get().ETSI, CountryIDType.ETSI),
		Finland(Msg.get().Finland, CountryIDType.FINLAND),
		France(Msg.get().France, CountryIDType.FRANCE),
		Germany(Msg.get().Germany, CountryIDType.GERMANY),
		Greece(Msg.get().Greece, CountryIDType.GREECE),
		Italy(Msg.get().Italy, CountryIDType.ITALY),
		Norway(Msg.get().Norway, CountryIDType.NORWAY),
		Spain(Msg.get().Spain, CountryIDType.SPAIN),
		Sweden(Msg.get().Sweden, CountryIDType.SWEDEN),
		Switzer(Msg.get().Switzer, CountryIDType.SWITZER),
		UK(Msg.get().UK, CountryIDType.UK),
		USA(Msg.get().USA, CountryIDType.USA);

		private final String text;
		private final Object model;

		private CountryIDOption(String text, Object model) {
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

	private Combo countryIDCombo;

	// attr. toneDetection FContent Schalter: Aus, Fax Tone, Modem Tone combo list
	public enum ToneDetectionOption implements EnumModel {
		Off("Off", ToneDetectionType.OFF),
		FaxTone("Fax Tone", ToneDetectionType.FAX_TONE),
		ModemTone("Modem Tone", ToneDetectionType.MODEM_TONE);

		private final String text;
		private final Object model;

		private ToneDetectionOption(String text, Object model) {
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

	private Combo toneDetectionCombo;

	/**
	 * Shows the error box itself and returns true on a clash, so the caller only has to stop. For
	 * an edit, the selected row is the one being edited and its own id is skipped; for an add
	 * every row counts. Example: rows A and B with B selected for editing: typing B returns false,
	 * typing A shows the error and returns true.
	 */
	protected boolean isDuplicate(final String text, final Table table, final boolean isAdd) {
		TableItem[] items = table.getItems();

		for (TableItem tableItem : items) {
			// do not compare with own element
			AnalogueProfileType data = (AnalogueProfileType) tableItem.getData();
			// Because of short-circuiting, the selection is read only in edit mode, where a
			// selected row is required.
			boolean isSameRow = !isAdd && tableItem == table.getSelection()[0];

			if (data.getId().equals(text) && !isSameRow) {
				DialogFactory.createErrorMessageBox("The ID '" + text + "' is already in the table!");

				return true;
			}
		}
		return false;
	}

	/**
	 * Used only for edits. It reads the profile stored as the selected row's data and pushes each
	 * attribute into its widget. The combo indices come from GuiUtils.getSelectionIndex, which
	 * matches the model value against the option values.
	 */
	private void fillGui(final Table table, final boolean isAdd) {
		if (isAdd) {
			return;
		}

		TableItem tableItem = table.getSelection()[0];
		// edit
		AnalogueProfileType model = (AnalogueProfileType) tableItem.getData();
		GuiUtils.setText(id, model.getId());
		GuiUtils.setSpinner(maxHookFlashDurationSpinner, model.getMaxHookFlashDuration());
		GuiUtils.setSpinner(callChargePulseLength, model.getCallChargePulseLength());
		callerIDCombo.select(GuiUtils.getSelectionIndex(model.getCallerIDStandard(), CallerIDOption.values()));
		countryIDCombo.select(GuiUtils.getSelectionIndex(model.getCountry(), CountryIDOption.values()));
		toneDetectionCombo.select(GuiUtils.getSelectionIndex(model.getToneDetection(), ToneDetectionOption.values()));
		callChargePulseKHzCombo.select(GuiUtils.getSelectionIndex(model.getCallChargePulseKHz(), CallChargePulseKHzOption.values()));
	}

	/**
	 * In add mode a new profile is appended to the session list. In edit mode the profile at the
	 * table's selection index is taken from that list, so table rows must be in the same order as
	 * the list. Every widget value is then written. A combo selection that maps to no option
	 * leaves that model field as it was.
	 */
	public void setData(final Table table, final boolean isAdd) {
		List<AnalogueProfileType> modelList = getModel();

		int selectionIndex = table.getSelectionIndex();

		AnalogueProfileType model = null;

		if (isAdd) {
			// add
			model = new AnalogueProfileType();
			// The object returned by getPlaceholder, not the freshly constructed one, is the one
			// added and filled.
			model = getPlaceholder(model);
			modelList.add(model);
		} else {
			// edit
			model = modelList.get(selectionIndex);
		}
		model.setId(id.getText());
		model.setMaxHookFlashDuration(maxHookFlashDurationSpinner.getSelection());
		model.setCallChargePulseLength(callChargePulseLength.getSelection());
		CallerIDOption selectedCallerID = GuiUtils.getSelectedEnum(callerIDCombo, CallerIDOption.values());
		if (selectedCallerID != null) {
			model.setCallerIDStandard((CallerIDType) selectedCallerID.getModel());
		}
		CountryIDOption selectedCountry = GuiUtils.getSelectedEnum(countryIDCombo, CountryIDOption.values());
		if (selectedCountry != null) {
			model.setCountry((CountryIDType) selectedCountry.getModel());
		}
		ToneDetectionOption selectedToneDetection = GuiUtils.getSelectedEnum(toneDetectionCombo, ToneDetectionOption.values());
		if (selectedToneDetection != null) {
			model.setToneDetection((ToneDetectionType) selectedToneDetection.getModel());
		}
		CallChargePulseKHzOption selectedOpt = GuiUtils.getSelectedEnum(callChargePulseKHzCombo, CallChargePulseKHzOption.values());
		if (selectedOpt != null) {
			model.setCallChargePulseKHz((ChargeKHzType) selectedOpt.getModel());
		}
	}

	/**
	 * Walks from the session configuration through hardware and analogue profiles to the profile
	 * list; setData both reads from and adds to the list this returns.
	 */
	private List<AnalogueProfileType> getModel() {
		return ConfigSessionSingleton.getInstance().getConfiguration().getHardware().getAnalogueProfiles().getProfile();
	}

}
