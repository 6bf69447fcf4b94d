package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.dialog;

import de.lorvarel.names.dom.deviceconfig.NamedNumberType;
import de.lorvarel.names.dom.deviceconfig.NamedNumbersType;
import de.lorvarel.names.dom.deviceconfig.TrunkGroupType;
import de.lorvarel.names.gui.modules.deviceconfig.GuiUtils;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.routing.CallRoutingComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.CallRoutingTreeElement;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.CallRoutingTreeModelElement;

import java.util.List;

import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * This class represents the dialog for adding a new named number.
 */
public class NamedNumberTreeDialog  extends CallRoutingTreeDialog
{
	/**
	 * Constructor.
	 * 
	 * @param callRoutingComposite
	 *            the composite
	 * @param selection
	 *            the selected item in the tree
	 */
	public NamedNumberTreeDialog(final CallRoutingComposite callRoutingComposite, final TreeSelection selection)
	{
		//set the dialog title
		super("Named number");
		// If another dialog is already open, the constructor returns before building any widget or
		// listener, so nothing is shown.
		if (isDialogAlreadyOpen) {
			return;
		}
		// The listener later casts this element's data to TrunkGroupType, so a trunk group node
		// must be the first selected element.
		final CallRoutingTreeModelElement callRoutingTreeModelElementParent = (CallRoutingTreeModelElement) selection.getFirstElement();

		//add the main composite to the dialog
		final Composite compositeMain = GuiUtils.createComposite(mainComposite, 4);
		final Text name = GuiUtils.createText(compositeMain, "Name", null);
		name.setFocus();
		final Text number = GuiUtils.createText(compositeMain, "Number", null);

		// OK and Cancel buttons of the dialog
		createOKCancelButtons();

		okButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e)
			{
				// create tree element, set a helper object to it
				final CallRoutingTreeModelElement newTrunkGroupElement = new CallRoutingTreeModelElement(
						CallRoutingTreeElement.NAMED_NUMBER, callRoutingTreeModelElementParent, null);

				// Trigger addition of new object to model
				final TrunkGroupType selectedTrunkGroup = (TrunkGroupType) callRoutingTreeModelElementParent.getData();

				// The numbers container is created and attached on the first add, so the new entry
				// reaches the trunk group's model.
				NamedNumbersType numberGroups = selectedTrunkGroup.getNumbers();
				if (numberGroups == null) {
					numberGroups = getPlaceholder(new NamedNumbersType());
					selectedTrunkGroup.setNumbers(numberGroups);
				}
				final List<NamedNumberType> modelList = numberGroups.getNumber();
				
				final NamedNumberType modelObj = getPlaceholder(new NamedNumberType());
				modelList.add(modelObj);
				
				modelObj.setName(name.getText());
				modelObj.setValue(number.getText());
				
				newTrunkGroupElement.setData(modelObj);
				// The key is read after setName, so it is the entered name; this put must stay
				// after setName.
				callRoutingComposite.getMapIdTreeModelElement().put(modelObj.getName(), newTrunkGroupElement);
				
				// add the new tree element to the tree
				callRoutingTreeModelElementParent.addChildren(new CallRoutingTreeModelElement[] { newTrunkGroupElement });

				expandTreeNode(callRoutingComposite, callRoutingTreeModelElementParent, newTrunkGroupElement);

				// Model and tree are updated first, then the routing view is rebuilt, and only
				// then is the dialog closed.
				callRoutingComposite.getRoutingController().rebuild();
				shell.dispose();
			}
		});

		// open the dialog
		openShell();
		shell.pack();
	}
}
