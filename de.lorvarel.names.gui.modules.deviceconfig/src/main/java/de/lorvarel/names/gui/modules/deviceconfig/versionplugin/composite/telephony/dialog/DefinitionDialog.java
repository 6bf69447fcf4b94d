/*
 * Adds or edits one entry of a number group's definition, which is either a single number or a
 * start/end range, each with an exclude flag. In add mode a combo chooses the kind, and
 * widgetSelected swaps the panel inside compositeInner; compositeState records which panel was
 * built last. The widget fields are reassigned on every rebuild, so setData reads whichever panel
 * is current. When editing, fillGui selects the kind, builds the matching panel and fills it. OK
 * then writes through setData into the NumberGroupComposite's model and refreshes its table.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.dialog;

import de.lorvarel.names.dom.deviceconfig.DefinitionNumberType;
import de.lorvarel.names.dom.deviceconfig.DefinitionRangeType;
import de.lorvarel.names.dom.deviceconfig.DefinitionType;
import de.lorvarel.names.dom.deviceconfig.NumberGroupType;
import de.lorvarel.names.gui.modules.deviceconfig.DialogFactory;
import de.lorvarel.names.gui.modules.deviceconfig.GuiUtils;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.AbstractDialog;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.routing.NumberGroupComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.EnumText;

import java.io.Serializable;
import java.util.List;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DefinitionDialog extends AbstractDialog {

	private static final Logger LOGGER = LoggerFactory.getLogger(DefinitionDialog.class);

	/** The elements we can change. */
	private Composite switchableComposite;
	/**
	 * Stays null until widgetSelected first runs, so the first Number selection rebuilds the
	 * number panel that the constructor created.
	 */
	private DefinitionOption compositeState;
	private NumberGroupComposite editor;
	private Combo definitionCombo;
	// RANGE
	private Text startText;
	private Text endText;
	private Button isbarredRange;
	// NUMBER
	private Button isbarredNumber;
	private Text numberText;

	/**
	 * This group hosts the current panel; the dialog switches kind by disposing the child and
	 * creating a new one here.
	 */
	private Composite compositeInner;

	public DefinitionDialog(final NumberGroupComposite editor, final Table table, final boolean isAdd) {
		super("Definition");
		if (isDialogAlreadyOpen) {
			return;
		}

		this.editor = editor;
		final Composite composite = GuiUtils.createComposite(mainComposite, 2);
		compositeInner = GuiUtils.createGroup(mainComposite, "", 1);

		definitionCombo = GuiUtils.createCombo(composite, "Definition", true);
		definitionCombo.setItems(GuiUtils.getItems(DefinitionOption.values()));
		// The kind can only be chosen when adding. A programmatic select does not fire the
		// listener, so the number panel built below is what the user sees first.
		if (isAdd) {
			definitionCombo.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(final SelectionEvent e) {
					DefinitionDialog.this.widgetSelected();
				}
			});
			definitionCombo.select(DefinitionOption.Number.ordinal());
		} else {
			// the type of the definition can not be changed
			definitionCombo.setEnabled(false);
		}
		// Building this panel before fillGui means the dialog always starts with number widgets;
		// fillGui may replace them.
		switchableComposite = createNumberComposite(compositeInner);
		createOKCancelButtons();

		okButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				// Any exception while writing is shown with its details and logged, and the dialog
				// stays open.
				try {
					setData(table, isAdd);
				} catch (Exception ex) {
					DialogFactory.createErrorMessageBox("Error while writing data to model!", ex, LOGGER);
					return;
				}
				editor.refreshTable();
				shell.dispose();
			}
		});

		fillGui(table, isAdd);
		openShell();
		shell.pack();
	}

	/**
	 * Maps the combo index to a DefinitionOption by ordinal. If the kind is unchanged it returns
	 * early, which keeps the typed values. Otherwise it disposes the old panel, creates the new
	 * one and packs the shell to the new size.
	 */
	private void widgetSelected() {
		final int index = definitionCombo.getSelectionIndex();
		if (index < 0) {
			return;
		}

		if (index == DefinitionOption.Number.ordinal()) {
			if (DefinitionOption.Number.equals(compositeState)) {
				return;
			}
			compositeState = DefinitionOption.Number;
			if (!switchableComposite.isDisposed()) {
				switchableComposite.dispose();
			}
			switchableComposite = createNumberComposite(compositeInner);
		} else if (index == DefinitionOption.Range.ordinal()) {
			if (DefinitionOption.Range.equals(compositeState)) {
				return;
			}
			compositeState = DefinitionOption.Range;
			if (!switchableComposite.isDisposed()) {
				switchableComposite.dispose();
			}
			switchableComposite = createRangeComposite(compositeInner);
		}
		shell.pack();
	}

	private void fillGui(final Table table, final boolean isAdd) {
		if (isAdd) {
			return;
		}

		// Editing needs a selected row whose data is a DefinitionNumberType or a
		// DefinitionRangeType. widgetSelected is called directly because select does not fire the
		// listener, and only the listener would build the matching panel before its fields are
		// filled.
		final TableItem tableItem = table.getSelection()[0];
		final Serializable model = (Serializable) tableItem.getData();
		DefinitionNumberType itemNumber = null;
		if (model instanceof DefinitionNumberType) {
			itemNumber = (DefinitionNumberType) model;
		}
		DefinitionRangeType itemRange = null;
		if (model instanceof DefinitionRangeType) {
			itemRange = (DefinitionRangeType) model;
		}
		if (itemNumber != null) {
			definitionCombo.select(DefinitionOption.Number.ordinal());
			widgetSelected();
			GuiUtils.setText(numberText, itemNumber.getValue());
			isbarredNumber.setSelection(itemNumber.isIsExcluded());
		}
		if (itemRange != null) {
			definitionCombo.select(DefinitionOption.Range.ordinal());
			widgetSelected();
			isbarredRange.setSelection(itemRange.isIsExcluded());
			GuiUtils.setText(startText, itemRange.getStart());
			GuiUtils.setText(endText, itemRange.getEnd());
		}
	}

	public void setData(final Table table, final boolean isAdd) throws NumberFormatException {
		// The combo index is used as an ordinal into DefinitionOption.values(), the same order
		// that filled the combo's items.
		final DefinitionOption definitionOption = DefinitionOption.values()[definitionCombo.getSelectionIndex()];

		final NumberGroupType model = editor.getModel();
		DefinitionType definition = model.getDefinition();
		// A missing definition container is created through getPlaceholder and attached to the
		// number group before its list is used.
		if (definition == null) {
			definition = getPlaceholder(new DefinitionType());
			model.setDefinition(definition);
		}
		final List<Serializable> modelList = definition.getNumberOrRange();

		Serializable item = null;
		// When adding, a new item of the chosen kind is appended to the list first, and its fields
		// are set below.
		if (isAdd) {
			switch (definitionOption) {
				case Number:
					item = (Serializable) getPlaceholder(new DefinitionNumberType());
					break;
				case Range:
					item = (Serializable) getPlaceholder(new DefinitionRangeType());
					break;
				default:
					break;
			}
			modelList.add(item);
		} else {
			// When editing, the object stored as the selected row's data is updated in place.
			item = (Serializable) table.getSelection()[0].getData();
		}
		// The item's runtime type decides which panel's widgets are read; these are the widgets
		// built last by widgetSelected or by the constructor.
		if (item instanceof DefinitionNumberType) {
			((DefinitionNumberType) item).setIsExcluded(isbarredNumber.getSelection());
			((DefinitionNumberType) item).setValue(numberText.getText());

		} else if (item instanceof DefinitionRangeType) {
			((DefinitionRangeType) item).setIsExcluded(isbarredRange.getSelection());
			((DefinitionRangeType) item).setStart(startText.getText());
			((DefinitionRangeType) item).setEnd(endText.getText());
		}
	}

	private Composite createRangeComposite(final Composite compositeInner) {
		Composite compositeRange = GuiUtils.createComposite(compositeInner, 6);
		startText = GuiUtils.createText(compositeRange, "Start", null);
		endText = GuiUtils.createText(compositeRange, "End", null);
		isbarredRange = GuiUtils.createCheckBox(compositeRange, "Exclude", false);
		return compositeRange;
	}

	private Composite createNumberComposite(final Composite compositeInner) {
		final Composite compositeNumber = GuiUtils.createComposite(compositeInner, 4);
		numberText = GuiUtils.createText(compositeNumber, "Number", null);
		isbarredNumber = GuiUtils.createCheckBox(compositeNumber, "Exclude", false);
		return compositeNumber;
	}

	/**
	 * Possible options of the composite.
	 */
	enum DefinitionOption implements EnumText {

		/**
		 * The declaration order sets the combo's item order and the ordinals that the dialog uses
		 * as indices.
		 */
		Number("Number"), Range("Range");

		/**
		 * The text for the option.
		 */
		private final String text;

		/**
		 * Constructor.
		 */
		private DefinitionOption(final String text) {
			this.text = text;
		}

		@Override
		public String getText() {
			return text;
		}
	}
}
