/*
 * Adds or edits one premium rate number entry, with its number, description and service type,
 * inside the advanced least cost routing part of the session's telephony configuration. The
 * constructor builds the widgets and fills them from the selected table row when editing. It wires
 * OK to run setData and then refresh the owning composite's table. setData creates each missing
 * container on the path telephony, advanced least cost routing, premium rate numbers before it
 * touches the entry list. PRNTypeOption maps the combo's visible texts to the model's service type
 * values.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.dialog;

import de.lorvarel.names.dom.deviceconfig.AdvancedLeastCostRoutingType;
import de.lorvarel.names.dom.deviceconfig.PRNTypeType;
import de.lorvarel.names.dom.deviceconfig.PremiumRateNumberType;
import de.lorvarel.names.dom.deviceconfig.PremiumRateNumbersType;
import de.lorvarel.names.dom.deviceconfig.TelephonyType;
import de.lorvarel.names.gui.modules.deviceconfig.ElementFactory;
import de.lorvarel.names.gui.modules.deviceconfig.GuiUtils;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.AbstractDialog;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.PremiumRateNumbersComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.EnumModel;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.util.ConfigSessionSingleton;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

/**
 * Dialog containing functionality to create and edit Premium Rate Number-Elements
 * 
 */
public class PremiumRateNumbersDialog extends AbstractDialog
{
	/**
	 * Read by setData when OK is pressed; in edit mode fillGui first loads them from the selected
	 * row.
	 */
	Text number;
	Text description;
	
	Combo typeofService;
	
	/**
	 * Constructor
	 * 
	 * @param editor
	 *            the composite
	 * @param table
	 *            the table
	 * @param isAdd
	 *            whether to add or modify
	 */
	public PremiumRateNumbersDialog(final PremiumRateNumbersComposite editor, final Table table, final boolean isAdd)
	{
		super("Premium Rate Number");

		// When another dialog is already open the constructor stops here, so no widgets or
		// listeners are created and these fields stay null.
		if (isDialogAlreadyOpen) {
			return;
		}

		final Composite composite = ElementFactory.createContentComposite(mainComposite, 2);
		composite.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false));
		number = GuiUtils.createText(composite, "Number", null);
		description = GuiUtils.createText(composite, "Description", null);
		
		typeofService = GuiUtils.createCombo(composite,"Type of service", true);
		// The combo lists the PRNTypeOption texts in declaration order, so index 0 preselects Call
		// barred for a new entry; fillGui overrides this when editing.
		typeofService.setItems(GuiUtils.getItems(PRNTypeOption.values()));
		typeofService.select(0);

		createOKCancelButtons();

		mainComposite.pack();

		// OK writes the model first, then has the composite redraw its table from the model, and
		// only then closes the shell.
		okButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e)
			{
				setData(table, isAdd);
				editor.refreshTable();
				shell.dispose();
			}
		});

		// Prefilling runs after the listener is wired but before the shell opens, so the user sees
		// the stored values right away.
		fillGui(table, isAdd);

		openShell();

		shell.pack();
	}
	
	/**
	 * @param table
	 *            the table
	 * @param isAdd
	 *            whether to add a line
	 */
	public void setData(final Table table, final boolean isAdd)
	{
		// If we need to add a new object we create a new one, if we need to edit the existing one we get a reference
		// to the selected object and edit this one
		if (ConfigSessionSingleton.getInstance().getConfiguration().getTelephony() == null) {
			ConfigSessionSingleton.getInstance().getConfiguration().setTelephony(getPlaceholder(new TelephonyType()));
		}
		
		// Each missing level is created and attached to its parent before the code moves down, so
		// the list fetched below always belongs to the live configuration.
		AdvancedLeastCostRoutingType type = ConfigSessionSingleton.getInstance().getConfiguration().getTelephony().getAdvancedLeastCostRouting();
		if (type == null) {
			type = getPlaceholder(new AdvancedLeastCostRoutingType());
        	ConfigSessionSingleton.getInstance().getConfiguration().getTelephony().setAdvancedLeastCostRouting(type);
        }
		
		PremiumRateNumbersType prn = type.getPremiumRateNumbers();
		if (prn == null) {
			prn = getPlaceholder(new PremiumRateNumbersType());
			type.setPremiumRateNumbers(prn);
		}
		final List<PremiumRateNumberType> modelList = prn.getPremiumRateNumber();

		// In edit mode the table's selection index is used as the list index, so this requires a
		// selected row and table rows kept in the same order as the model list.
		final int selectionIndex = table.getSelectionIndex();
		PremiumRateNumberType model = null;
		if (isAdd) {
			// A new entry is appended to the end of the list before its fields are set.
			model = getPlaceholder(new PremiumRateNumberType());
			modelList.add(model);
		} else {
			model = modelList.get(selectionIndex);
		}

		model.setNumber(number.getText());

		final PRNTypeOption selectedOption = (PRNTypeOption) GuiUtils.getSelectedEnum(typeofService, PRNTypeOption.values());
		// When getSelectedEnum returns null the stored service type is left unchanged; otherwise
		// the option's model value is written.
		if (selectedOption != null) {
			model.setType((PRNTypeType) selectedOption.getModel());
		}
		model.setDescription(description.getText());
	}
	
	private void fillGui(final Table table, final boolean isAdd)
	{
		// No marked table line, no entries to modify
		if (isAdd ) {
			return;
		}
		
		// Edit mode needs at least one selected row; only the first selected row is used, and its
		// data object is the entry shown.
		final TableItem tableItem = table.getSelection()[0];
		final PremiumRateNumberType type = (PremiumRateNumberType) tableItem.getData();
		
		// A row without data leaves the widgets at their defaults: empty texts and the first
		// service type.
		if (type != null) {
			typeofService.select(GuiUtils.getSelectionIndex(type.getType(), PRNTypeOption.values()));
			GuiUtils.setText(number, type.getNumber());
			GuiUtils.setText(description, type.getDescription());
		}
	}
	
	/**
	 * Each constant pairs the text shown in the combo with the model value that setData writes;
	 * the declaration order sets the combo order.
	 */
	enum PRNTypeOption implements EnumModel
	{
		CallBarred("Call barred", PRNTypeType.CALL_BARRED), 
		CutString("Cut-String", PRNTypeType.CUT_STRING), 
		Transparent("Transparent", PRNTypeType.TRANSPARENT);

		/** "User" visible name */
		private final String text;

		private final Object model;

		PRNTypeOption(final String text, final Object model)
		{
			this.text = text;
			this.model = model;
		}

		@Override
		public Object getModel()
		{
			return model;
		}

		@Override
		public String getText()
		{
			return text;
		}
	}
}
