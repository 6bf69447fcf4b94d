package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.dialog;

import de.lorvarel.names.dom.deviceconfig.NamedNumberType;
import de.lorvarel.names.dom.deviceconfig.NamedNumbersType;
import de.lorvarel.names.dom.deviceconfig.TrunkGroupType;
import de.lorvarel.names.gui.modules.deviceconfig.GuiUtils;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.AbstractDialog;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.routing.TrunkGroupComposite;

import java.util.List;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

public class NamedNumbersDialog extends AbstractDialog
{
	private Text name;
	private Text number;

	private TrunkGroupComposite editor;

	/**
	 * 
	 * @param editor
	 *            the composite
	 * @param table
	 *            the table
	 * @param isAdd
	 *            whether to add or modify
	 */
	public NamedNumbersDialog(final TrunkGroupComposite editor, final Table table, final boolean isAdd)
	{
		super("Number");
		// If another dialog is already open, nothing is built and editor stays unset.
		if (isDialogAlreadyOpen) {
			return;
		}

		this.editor = editor;

		// Add the main composite to the dialog, contains a label and a text field
		final Composite composite = GuiUtils.createComposite(mainComposite, 2);
		name = GuiUtils.createText(composite, "Name", "");
		number = GuiUtils.createText(composite, "Number", "");

		createOKCancelButtons();

		okButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e)
			{
				setData(table, isAdd);
				shell.dispose();
			}
		});

		// This runs after the text fields exist, because edit mode copies the selected row into
		// them.
		fillGui(table, isAdd);

		openShell();

		shell.pack();
	}

	private void fillGui(final Table table, final boolean isAdd)
	{
		// No marked table line, no entries to modify
		if (isAdd ) {
			return;
		}

		// In edit mode at least one table row must be selected; with none, reading element 0
		// throws.
		final TableItem tableItem = table.getSelection()[0];
		final NamedNumberType model = (NamedNumberType) tableItem.getData();
		
		GuiUtils.setText(name, model.getName());
		GuiUtils.setText(number, model.getValue());
	}

	/**
	 * @param table
	 *            the table
	 * @param isAdd
	 *            whether to add a line
	 */
	public void setData(final Table table, final boolean isAdd)
	{
		// If we need to add a new object we create a new one, if we need to edit the existing one we get a reference to
		// the selected object and edit this one
		final TrunkGroupType trunkGroup = editor.getModel();
		
		// The container is created and attached on first write, so an add on a trunk group without
		// numbers still reaches the model.
		NamedNumbersType numbers = trunkGroup.getNumbers();
		if (numbers == null) {
			numbers = getPlaceholder(new NamedNumbersType());
			trunkGroup.setNumbers(numbers);
		}
		final List<NamedNumberType> modelList = numbers.getNumber();
		
		// The selection index is used directly as an index into the model list, so table rows must
		// follow the list order. With no selection it is -1 and the get below fails.
		final int selectionIndex = table.getSelectionIndex();
		NamedNumberType model = null;
		
		if (isAdd) {
			model = getPlaceholder(new NamedNumberType());
			modelList.add(model);
		} else {
			model = (NamedNumberType) modelList.get(selectionIndex);
		}
		
		model.setName(name.getText());
		model.setValue(number.getText());
	}
}
