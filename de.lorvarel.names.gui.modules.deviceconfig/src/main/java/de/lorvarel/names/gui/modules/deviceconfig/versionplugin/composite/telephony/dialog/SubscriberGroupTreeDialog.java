/*
 * Asks for a name and, on OK, adds a new subscriber group in two places: the configuration held by
 * ConfigSessionSingleton, and the tree node selected in the call routing view as a new child. The
 * new tree element is tied to its model object and registered by name in the composite's id map.
 * It is then inserted and expanded, after which the routing controller is rebuilt and the dialog
 * closed.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.dialog;

import de.lorvarel.names.dom.deviceconfig.SubscriberGroupType;
import de.lorvarel.names.dom.deviceconfig.SubscriberGroupsType;
import de.lorvarel.names.gui.modules.deviceconfig.GuiUtils;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.routing.CallRoutingComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.CallRoutingTreeElement;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.CallRoutingTreeModelElement;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.util.ConfigSessionSingleton;

import java.util.List;

import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

public class SubscriberGroupTreeDialog extends CallRoutingTreeDialog {

	public SubscriberGroupTreeDialog(final CallRoutingComposite callRoutingComposite, TreeSelection selection) {
		
		super("Subscriber group");
		// When isDialogAlreadyOpen is set after the base constructor, nothing below runs, so this
		// instance gets no widgets or OK listener.
		if (isDialogAlreadyOpen) {
			return;
		}
		
		// Only the first selected element is used; it becomes the parent of the new group.
		final CallRoutingTreeModelElement callRoutingTreeModelElementParent = (CallRoutingTreeModelElement)selection.getFirstElement();

		Composite compositeMain = GuiUtils.createComposite(mainComposite, 4);
		final Text name = GuiUtils.createText(compositeMain, "Name", null);
		name.setFocus();

		createOKCancelButtons();

		okButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {

				// add to tree
				final CallRoutingTreeModelElement newTrunkGroupElement = new CallRoutingTreeModelElement(CallRoutingTreeElement.SUBSCRIBER_GROUP, callRoutingTreeModelElementParent, null);
				
				// add to model
				SubscriberGroupsType subscriberGroups = ConfigSessionSingleton.getInstance().getConfiguration().getTelephony().getCallRouting().getSubscriberGroups();
				// Expects telephony, call routing and subscriber groups to exist already; unlike
				// the trunk group dialog, no container is created here.
				List<SubscriberGroupType> modelList = subscriberGroups.getSubscriberGroup();

				SubscriberGroupType modelObj = getPlaceholder(new SubscriberGroupType());
				modelList.add(modelObj);
				// The object joins the list before it is named; the name is the text as typed,
				// empty if nothing was entered, and is also the key for the id map below.
				modelObj.setName(name.getText());
	
				newTrunkGroupElement.setData(modelObj);
				
				// add id..modelElement to map
				callRoutingComposite.getMapIdTreeModelElement().put(modelObj.getName(), newTrunkGroupElement);
			
				// The element already carries its model object and map entry when it is attached
				// to the parent and expanded.
				callRoutingTreeModelElementParent.addChildren(new CallRoutingTreeModelElement[] {newTrunkGroupElement});
				expandTreeNode(callRoutingComposite, callRoutingTreeModelElementParent, newTrunkGroupElement);

				// Rebuilt only after both the tree and the model hold the new group.
				callRoutingComposite.getRoutingController().rebuild();
				
				shell.dispose();
			}
		});
		openShell();
		// Packing after openShell sizes the shell to the widgets created above.
		shell.pack();
	}


}
