/*
 * Provides one dialog for adding or editing a short code mapping, a code and number pair, of the
 * subscriber shown in the given editor. In edit mode the text fields are prefilled from the data
 * of the selected table row. On OK the values are written either into a newly appended model entry
 * or into the entry at the table's selection index. The editor's table is then refreshed and the
 * dialog closed.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.dialog;

import de.lorvarel.names.dom.deviceconfig.ShortCodeMappingType;
import de.lorvarel.names.dom.deviceconfig.ShortCodeMappingsType;
import de.lorvarel.names.dom.deviceconfig.SubscriberBaseType;
import de.lorvarel.names.gui.modules.deviceconfig.GuiUtils;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.AbstractDialog;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.routing.AbstractSubscriberComposite;

import java.util.List;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

public class ShortCodeMappingDialog extends AbstractDialog{

	/**
	 * The editor supplies the subscriber model being changed and refreshes its short code table
	 * after OK.
	 */
	AbstractSubscriberComposite editor;
	Text code;
	Text number;
	public ShortCodeMappingDialog (final AbstractSubscriberComposite editor, final Table table,final boolean isAdd) {
		super("Short code mapping");
		if (isDialogAlreadyOpen) return;

		this.editor = editor;
		// create content
		Composite composite = GuiUtils.createComposite(mainComposite,2 );
		code = GuiUtils.createText(composite, "Code", "");
		number = GuiUtils.createText(composite, "Number", "");

		createOKCancelButtons();
		//add listeners
		okButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				// The model is updated before the editor refreshes, so the table shows the new
				// code and number.
				setData(table,isAdd);
				editor.refreshShortCodeMappingTable();
				shell.dispose();
			}
		});

		// Prefilling must follow the creation of the code and number fields, because it writes
		// into them.
		fillGui(table,isAdd);
		openShell();
		shell.pack();
	}

	private void fillGui(final Table table,final boolean isAdd){
		if(isAdd==true) return;
		// Edit mode needs at least one selected row; with several, only the first is loaded.
		TableItem tableItem = table.getSelection()[0];
		ShortCodeMappingType model = (ShortCodeMappingType) tableItem.getData();
		GuiUtils.setText(number,model.getNumber());	
		GuiUtils.setText(code,model.getCode());
	}

	public void setData(Table table,boolean isAdd) {
		SubscriberBaseType modelSub = editor.getModelSub();
		ShortCodeMappingsType type = null;
		// A subscriber without a mappings container gets an empty one, so the list read next is
		// taken from it.
		if(modelSub.getShortCodeMappings() ==null) {
			type = getPlaceholder(new ShortCodeMappingsType());
			modelSub.setShortCodeMappings(type);
		}
		List<ShortCodeMappingType> modelList = modelSub.getShortCodeMappings().getShortCodeMapping();
		// Editing looks up the entry by row position, so table rows must follow list order;
		// selecting row 2 changes modelList.get(2).
		int selectionIndex = table.getSelectionIndex();
		ShortCodeMappingType model  = null;
		if(isAdd) {
			model = getPlaceholder(new ShortCodeMappingType());
			// A new mapping is appended at the end of the list before its fields are set.
			modelList.add(model);
		}
		else {
			model = modelList.get(selectionIndex);
		}
		model.setCode(code.getText());
		model.setNumber(number.getText());		
		
	}

}
