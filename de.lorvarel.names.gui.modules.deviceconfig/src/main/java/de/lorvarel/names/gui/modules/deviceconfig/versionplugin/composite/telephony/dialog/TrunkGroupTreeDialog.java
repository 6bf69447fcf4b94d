/*
 * Asks for a name and, on OK, appends a new trunk group to the call routing configuration of the
 * session. It also inserts a matching TRUNK_GROUP element under the selected tree node. The trunk
 * groups container is created on first use. The element is tied to its model object and registered
 * by name in the composite's id map; then the node is expanded, the routing controller rebuilt and
 * the shell disposed.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.dialog;

import de.lorvarel.names.dom.deviceconfig.TrunkGroupType;
import de.lorvarel.names.dom.deviceconfig.TrunkGroupsType;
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

public class TrunkGroupTreeDialog extends CallRoutingTreeDialog {

	public TrunkGroupTreeDialog(final CallRoutingComposite callRoutingComposite, TreeSelection selection) {
		
		super("Trunk Group");
		// With a dialog already open, the constructor ends here, and the name field and OK handler
		// are never made.
		if (isDialogAlreadyOpen) {
			return;
		}
		
		// The first selected element is the parent of the new trunk group.
		final CallRoutingTreeModelElement callRoutingTreeModelElementParent = (CallRoutingTreeModelElement)selection.getFirstElement();

		Composite compositeMain = GuiUtils.createComposite(mainComposite, 4);
		final Text name = GuiUtils.createText(compositeMain, "Name", null);
		name.setFocus();

		createOKCancelButtons();

		okButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {

				// add to tree
				final CallRoutingTreeModelElement newTrunkGroupElement = new CallRoutingTreeModelElement(CallRoutingTreeElement.TRUNK_GROUP, callRoutingTreeModelElementParent, null);
				
				// add to model
				TrunkGroupsType trunkGroups = ConfigSessionSingleton.getInstance().getConfiguration().getTelephony().getCallRouting().getTrunkGroups();
				// Telephony and call routing must already exist; only the trunk groups container
				// is created when absent, through getPlaceholder like the other model objects
				// added here.
				if (trunkGroups == null) {
					trunkGroups = getPlaceholder(new TrunkGroupsType());
					ConfigSessionSingleton.getInstance().getConfiguration().getTelephony().getCallRouting().setTrunkGroups(trunkGroups); 
				}
				List<TrunkGroupType> modelList = trunkGroups.getTrunkGroup();

				TrunkGroupType modelObj = getPlaceholder(new TrunkGroupType());
				modelList.add(modelObj);
				// The object is appended before it is named; the name comes straight from the text
				// field, empty if nothing was typed, and becomes the id map key.
				modelObj.setName(name.getText());
	
				newTrunkGroupElement.setData(modelObj);

				// add id..modelElement to map
				callRoutingComposite.getMapIdTreeModelElement().put(modelObj.getName(), newTrunkGroupElement);

				
				// The element already holds its model object and map entry when it is attached to
				// the parent and expanded.
				callRoutingTreeModelElementParent.addChildren(new CallRoutingTreeModelElement[] {newTrunkGroupElement});
				expandTreeNode(callRoutingComposite, callRoutingTreeModelElementParent, newTrunkGroupElement);

				// Rebuilt after the tree and the model both hold the new group.
				callRoutingComposite.getRoutingController().rebuild();
				
				shell.dispose();
			}
		});
		openShell();
		// Packing after openShell sizes the shell to the name field and buttons.
		shell.pack();
	}
}
