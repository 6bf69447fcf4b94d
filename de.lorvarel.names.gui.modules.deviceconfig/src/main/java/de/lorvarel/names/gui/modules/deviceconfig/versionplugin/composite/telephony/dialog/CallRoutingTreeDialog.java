/*
 * Base dialog for call routing tree edits, with a helper that brings a newly added element into
 * view in the routing tree viewer and selects it.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.dialog;

import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.AbstractDialog;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.routing.CallRoutingComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.CallRoutingTreeModelElement;

import org.eclipse.jface.viewers.StructuredSelection;

public class CallRoutingTreeDialog extends AbstractDialog
{
	public CallRoutingTreeDialog(String commandName)
	{
		super(commandName);
	}

	protected void expandTreeNode(CallRoutingComposite callRoutingComposite, CallRoutingTreeModelElement callRoutingTreeModelElementParent, CallRoutingTreeModelElement newCallRoutingTreeModelElement)
	{
		// Refreshing the new element's parent lets the viewer pick up the just-added child;
		// without it the next two calls could not find the element.
		callRoutingComposite.getTreeViewer().refresh(newCallRoutingTreeModelElement.getParent());
		// Level 0 expands nothing beneath the new node; the call only opens its ancestors so the
		// node becomes visible.
		callRoutingComposite.getTreeViewer().expandToLevel(newCallRoutingTreeModelElement, 0);
		// Passing reveal as true scrolls the tree so the selected new node is on screen.
		callRoutingComposite.getTreeViewer().setSelection(new StructuredSelection(newCallRoutingTreeModelElement), true);
	}
}
