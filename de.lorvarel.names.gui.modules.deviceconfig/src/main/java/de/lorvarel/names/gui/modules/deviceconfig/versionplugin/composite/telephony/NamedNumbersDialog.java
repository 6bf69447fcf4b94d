/*
 * Shows a small dialog with name and number fields for one entry in a trunk group's list of named
 * numbers. It either appends a new entry or changes the one selected in the table. The constructor
 * builds the form, fills it when editing, and opens the shell. Pressing OK calls setData on the
 * model returned by the owning TrunkGroupComposite and then disposes the shell.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony;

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

/**
 * Dialog for adding or editing a named number of a trunk group.
 */
public class NamedNumbersDialog extends AbstractDialog {

	private Text name;
	private Text number;

	private TrunkGroupComposite editor;
	
	public NamedNumbersDialog(TrunkGroupComposite editor, final Table table, final boolean isAdd) {
		super("Number");
		
		// When the base class reports the dialog as already open, nothing is built and the fields
		// stay null.
		if (isDialogAlreadyOpen) {
			return;
		}
		
		this.editor = editor;
		
		// input text form
		Composite composite = GuiUtils.createComposite(mainComposite, 2);

		name = GuiUtils.createText(composite, "Name", "");
		number = GuiUtils.createText(composite, "Number", "");

		// buttons
		createOKCancelButtons();
		okButton.addSelectionListener( new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				setData(table, isAdd);
				shell.dispose();
			}
		});

		// open shell
		fillGui(table, isAdd);
		openShell();
		shell.pack();
	}

	private void fillGui(Table table, boolean isAdd) {
		if(isAdd){
			return;
		}
		// Editing needs a selected row. The data of the first selected item is read as the
		// NamedNumberType to show.
		TableItem tableItem = table.getSelection()[0];
		NamedNumberType model = (NamedNumberType) tableItem.getData();
		GuiUtils.setText(name, model.getName());
		GuiUtils.setText(number, model.getValue());
	}

	/**
	 * A missing numbers container is created and attached first. Adding appends a new entry to the
	 * end of the list. Editing picks the entry at the table's selection index, which relies on the
	 * table rows following the order of the model list.
	 */
	public void setData(Table table, boolean isAdd){
		TrunkGroupType trunkGroup = editor.getModel();
		NamedNumbersType numbers = trunkGroup.getNumbers();
		if(numbers == null){
			numbers = getPlaceholder(new NamedNumbersType());
			trunkGroup.setNumbers(numbers);
		}
		List<NamedNumberType> modelList = numbers.getNumber();
		int selectionIndex = table.getSelectionIndex();
		
		NamedNumberType model = null;
		if(isAdd){
			model = getPlaceholder(new NamedNumberType());
			modelList.add(model);
		}else{
			model = modelList.get(selectionIndex);
		}
		model.setName(name.getText());
		model.setValue(number.getText());
	}
	
}
