/*
 * Asks for a name and, on OK, adds a subscriber under the subscriber group whose tree node is
 * selected. On the model side it goes into that group's subscribers list, which is created on
 * first use. On the tree side it is a SUBSCRIBER element under the selected node. The element is
 * linked to its model object and registered by name in the composite's id map; the node is then
 * expanded, the routing controller rebuilt and the shell disposed.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.dialog;

import de.lorvarel.names.dom.deviceconfig.SubscriberGroupType;
import de.lorvarel.names.dom.deviceconfig.SubscriberType;
import de.lorvarel.names.dom.deviceconfig.SubscribersType;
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

public class SubscriberTreeDialog extends CallRoutingTreeDialog {

	public SubscriberTreeDialog(final CallRoutingComposite callRoutingComposite, TreeSelection selection) {
		
		super("Subscriber");
		// If the base constructor reports an open dialog, construction stops here and no widgets
		// or listener are created.
		if (isDialogAlreadyOpen) {
			return;
		}
		
		// The selected node must carry a SubscriberGroupType as its data, because the OK handler
		// casts it.
		final CallRoutingTreeModelElement callRoutingTreeModelElementParent = (CallRoutingTreeModelElement)selection.getFirstElement();

		Composite compositeMain = GuiUtils.createComposite(mainComposite, 4);
		final Text name = GuiUtils.createText(compositeMain, "Name", null);
		name.setFocus();

		createOKCancelButtons();

		okButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {

				// add to tree
				final CallRoutingTreeModelElement newTrunkGroupElement = new CallRoutingTreeModelElement(CallRoutingTreeElement.SUBSCRIBER, callRoutingTreeModelElementParent, null);
				
				// add to model
				SubscriberGroupType selectedSubscriberGroup = (SubscriberGroupType)callRoutingTreeModelElementParent.getData();
				SubscribersType type = selectedSubscriberGroup.getSubscribers();
				// A group without a subscribers container gets one here, so the first subscriber
				// has a list to join.
				if (type == null) {
					type = getPlaceholder(new SubscribersType());
					selectedSubscriberGroup.setSubscribers(type);
				}
				// Reads the container back from the group instead of reusing the local variable
				// above.
				SubscribersType subscribers = selectedSubscriberGroup.getSubscribers();
				List<SubscriberType> modelList = subscribers.getSubscriber();

				SubscriberType modelObj = getPlaceholder(new SubscriberType());
				// Unlike the group dialogs, the name is set before the object is added to the
				// list; it is the text as typed and also the id map key.
				modelObj.setName(name.getText());

				modelList.add(modelObj);

				newTrunkGroupElement.setData(modelObj);

				// add id..modelElement to map
				callRoutingComposite.getMapIdTreeModelElement().put(modelObj.getName(), newTrunkGroupElement);
			
				callRoutingTreeModelElementParent.addChildren(new CallRoutingTreeModelElement[] {newTrunkGroupElement});
				expandTreeNode(callRoutingComposite, callRoutingTreeModelElementParent, newTrunkGroupElement);

				// Rebuilt after the new subscriber is in both the group's list and the tree.
				callRoutingComposite.getRoutingController().rebuild();
				
				shell.dispose();
			}
		});
		openShell();
		// Packing after openShell fits the shell to its content.
		shell.pack();
	}
}
