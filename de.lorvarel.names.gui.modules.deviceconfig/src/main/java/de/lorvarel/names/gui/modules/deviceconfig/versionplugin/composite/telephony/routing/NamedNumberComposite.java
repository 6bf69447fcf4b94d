/*
 * Edits the single value of a named-number routing entry, taken from the data of the call-routing
 * tree element that was selected when the panel was built. fillGui copies the value into one text
 * field, and fillModel writes the field's text back into the same NamedNumberType object.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.routing;

import de.lorvarel.names.dom.deviceconfig.NamedNumberType;
import de.lorvarel.names.gui.modules.deviceconfig.GuiUtils;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.AbstractEditorComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.CallRoutingTreeModelElement;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;

public class NamedNumberComposite extends AbstractEditorComposite
{
	Table definitionTable;
	
	protected CallRoutingTreeModelElement callRoutingTreeModelElement;
	
	Text number;
	
	public NamedNumberComposite(CallRoutingComposite callRoutingComposite, Composite sashForm, int style)
	{
		super(sashForm, SWT.NONE);
		// The element is captured once; getModel reads its data on every call.
		callRoutingTreeModelElement = callRoutingComposite.getSelectedTreeElement();

		GridLayout layout = new GridLayout(4,false);
		this.setLayout(layout);
		
		this.setLayoutData(new GridData(GridData.FILL, SWT.TOP, true, false, 4, 1));
		
		{   Composite composite = GuiUtils.createComposite(this, 4,4);
			// Group parameters grid
			number = GuiUtils.createText(composite, "Number", null);
		}
		
		addFocusLostListener(number);
		fillGui();

		this.pack();
	}
	
	public NamedNumberType getModel()
	{
		return (NamedNumberType) callRoutingTreeModelElement.getData();
	}
	
	private void fillGui()
	{
		NamedNumberType model = getModel();
		// If the element has no data, the field is simply left blank.
		if (model == null)
			return;
		
		GuiUtils.setText(number, model.getValue());
	}
	
	
	@Override
	protected void fillModel()
	{
		NamedNumberType model = getModel();
		// The raw text is stored as typed, an empty field included.
		model.setValue(number.getText());
	}
}
