/*
 * Builds a dialog that asks for a name and, on OK, adds a new SIP subscriber to the subscriber
 * group selected in the call routing tree. The new model object goes into the group's subscribers
 * list, creating that container first if the group has none. The object is then wrapped in a tree
 * model element, registered by name in the composite's id map and attached as a child of the
 * selected node. Finally the node is expanded, the routing controller rebuilt and the dialog
 * closed.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.dialog;

import de.lorvarel.names.dom.deviceconfig.SIPSubscriberType;
import de.lorvarel.names.dom.deviceconfig.SubscriberGroupType;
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

public class SIPSubscriberTreeDialog extends CallRoutingTreeDialog {

	// Constructor
	// Create Gui Components
	public SIPSubscriberTreeDialog (
		final CallRoutingComposite callRoutingComposite,
		final TreeSelection treeSelection)
	{
		super("Subscriber");
		
		// When the flag inherited from the base dialog is set, no widgets or listeners are created
		// and the constructor ends here.
		if (isDialogAlreadyOpen) return;
		
		// The first selected element must be a CallRoutingTreeModelElement whose data is a
		// SubscriberGroupType, because the OK handler casts to both; any other selection fails
		// with a ClassCastException on OK.
		final CallRoutingTreeModelElement callRoutingTreeModelElementParent = (CallRoutingTreeModelElement) treeSelection.getFirstElement();
		
		Composite compositeMain = GuiUtils.createComposite(mainComposite,4 );
		final Text name = GuiUtils.createText(compositeMain,"Name",null);
		name.setFocus();
		createOKCancelButtons();
		okButton.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent event) {
				// The element starts with null data and gets the new subscriber at the end of this
				// sequence, before it is registered and attached.
				CallRoutingTreeModelElement newTrunkGroupElement =
					new CallRoutingTreeModelElement(CallRoutingTreeElement.SIP_SUBSCRIBER,callRoutingTreeModelElementParent,null);
				SubscriberGroupType selectedSubscriberGroup =
					(SubscriberGroupType) callRoutingTreeModelElementParent.getData();
				
				SubscribersType type = selectedSubscriberGroup.getSubscribers();
				// A group without a subscribers container gets an empty one first, so the list
				// read below is taken from that container.
				if(type == null) {
					type = getPlaceholder(new SubscribersType());
					selectedSubscriberGroup.setSubscribers(type);
				}
				SubscribersType subscribers = selectedSubscriberGroup.getSubscribers();
				List<SIPSubscriberType> modelList = subscribers.getSIPSubscriber();
				SIPSubscriberType modelObj =getPlaceholder(new SIPSubscriberType());
				modelList.add(modelObj);
				modelObj.setName(name.getText());
				newTrunkGroupElement.setData(modelObj);

				// The map key is the name just copied from the text field, so the name must be set
				// before this line; entering an existing name reuses that key.
				callRoutingComposite.getMapIdTreeModelElement().put(modelObj.getName(), newTrunkGroupElement);
				callRoutingTreeModelElementParent.addChildren(new CallRoutingTreeModelElement[]{newTrunkGroupElement});
				// The child is attached before the node is expanded so the new entry exists when
				// it is shown; the rebuild and the closing of the dialog come last.
				expandTreeNode(callRoutingComposite,callRoutingTreeModelElementParent,newTrunkGroupElement);
				callRoutingComposite.getRoutingController().rebuild();
				shell.dispose();
			}
		});

		openShell();
		shell.pack();
	}	
		
}
