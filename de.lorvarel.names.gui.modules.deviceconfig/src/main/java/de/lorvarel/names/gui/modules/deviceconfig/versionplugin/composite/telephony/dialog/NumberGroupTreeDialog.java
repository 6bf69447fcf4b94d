package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.dialog;

import de.lorvarel.names.dom.deviceconfig.NumberGroupType;
import de.lorvarel.names.dom.deviceconfig.NumberGroupsType;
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
 * This class represents the dialog for adding a new Number group.
 */
public class NumberGroupTreeDialog extends CallRoutingTreeDialog
{
	/**
	 * Constructor.
	 * 
	 * @param callRoutingComposite
	 *            the composite
	 * @param selection
	 *            the selected item in the tree
	 */
	public NumberGroupTreeDialog(final CallRoutingComposite callRoutingComposite, final TreeSelection selection)
	{
		super("Number group");
		// If another dialog is already open, nothing is built or shown.
		if (isDialogAlreadyOpen) {
			return;
		}
		// The listener casts this element's data to TrunkGroupType, so a trunk group node must be
		// selected.
		final CallRoutingTreeModelElement callRoutingTreeModelElementParent = (CallRoutingTreeModelElement) selection.getFirstElement();

		// add the main composite to the dialog
		final Composite compositeMain = GuiUtils.createComposite(mainComposite, 4);
		final Text name = GuiUtils.createText(compositeMain, "Name", null);
		name.setFocus();

		// OK and Cancel buttons of the dialog
		createOKCancelButtons();

		okButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e)
			{
				// create tree element, set a helper object to it
				final CallRoutingTreeModelElement newNumberGroupElement = new CallRoutingTreeModelElement(CallRoutingTreeElement.NUMBER_GROUP, callRoutingTreeModelElementParent, null);

				// Trigger addition of new object to model
				final TrunkGroupType selectedTrunkGroup = (TrunkGroupType) callRoutingTreeModelElementParent.getData();

				// The number groups container is created and attached on the first add, so the new
				// group reaches the model.
				NumberGroupsType numberGroups = selectedTrunkGroup.getNumberGroups();
				if (numberGroups == null) {
					numberGroups = getPlaceholder(new NumberGroupsType());
					selectedTrunkGroup.setNumberGroups(numberGroups);
				}
				
				final List<NumberGroupType> modelList =numberGroups.getNumberGroup();
				
				final NumberGroupType modelObj = getPlaceholder(new NumberGroupType());
				// The name must be set before the put below, which uses it as the map key.
				modelObj.setName(name.getText());
				modelList.add(modelObj);
				
				newNumberGroupElement.setData(modelObj);
				callRoutingComposite.getMapIdTreeModelElement().put(modelObj.getName(), newNumberGroupElement);
				
				// add the new tree element to the tree
				callRoutingTreeModelElementParent.addChildren(new CallRoutingTreeModelElement[] { newNumberGroupElement });

				expandTreeNode(callRoutingComposite, callRoutingTreeModelElementParent, newNumberGroupElement);

				// Model and tree are updated before the routing view is rebuilt and the dialog is
				// closed.
				callRoutingComposite.getRoutingController().rebuild();
				shell.dispose();
			}
		});

		// open the dialog
		openShell();
		shell.pack();
	}
}
