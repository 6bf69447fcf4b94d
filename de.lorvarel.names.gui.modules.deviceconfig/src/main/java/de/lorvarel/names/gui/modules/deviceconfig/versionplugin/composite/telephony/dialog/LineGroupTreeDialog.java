/*
 * Adds a new line group under the call-routing tree node the user selected. On OK, it appends a
 * LineGroupType with the typed name to the session configuration's call routing. It then wraps the
 * group in a tree element, registers it in the composite's map under that name, and attaches it to
 * the parent. Finally it expands the path, rebuilds the routing controller and closes the shell.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.dialog;

import de.lorvarel.names.dom.deviceconfig.LineGroupType;
import de.lorvarel.names.dom.deviceconfig.LineGroupsType;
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

public class LineGroupTreeDialog extends CallRoutingTreeDialog
{
	public LineGroupTreeDialog(final CallRoutingComposite callRoutingComposite, TreeSelection selection)
	{
		super("Line group");

		if (isDialogAlreadyOpen)
		{
			return;
		}

		// The first selected element must be a CallRoutingTreeModelElement; it becomes the new
		// group's parent.
		final CallRoutingTreeModelElement callRoutingTreeModelElementParent = (CallRoutingTreeModelElement) selection.getFirstElement();

		Composite compositeMain = GuiUtils.createComposite(mainComposite, 4);

		final Text name = GuiUtils.createText(compositeMain, "Name", null);
		name.setFocus();

		createOKCancelButtons();

		okButton.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				CallRoutingTreeModelElement newTrunkGroupElement = new CallRoutingTreeModelElement(CallRoutingTreeElement.LINE_GROUP, callRoutingTreeModelElementParent, null);

				LineGroupsType groups = ConfigSessionSingleton.getInstance().getConfiguration().getTelephony().getCallRouting().getLineGroups();
				// Creates and attaches the line-groups container the first time a group is added.
				if (groups == null)
				{
					groups = getPlaceholder(new LineGroupsType());
					ConfigSessionSingleton.getInstance().getConfiguration().getTelephony().getCallRouting().setLineGroups(groups);
				}

				List<LineGroupType> modelList = groups.getLineGroup();
				LineGroupType modelObj = getPlaceholder(new LineGroupType());
				modelList.add(modelObj);
				// The name is taken from the field as typed, after the object is already in the
				// list.
				modelObj.setName(name.getText());

				newTrunkGroupElement.setData(modelObj);

				// Registered by name before the tree is changed and rebuilt.
				callRoutingComposite.getMapIdTreeModelElement().put(modelObj.getName(), newTrunkGroupElement);
				callRoutingTreeModelElementParent.addChildren(new CallRoutingTreeModelElement[] { newTrunkGroupElement });

				expandTreeNode(callRoutingComposite, callRoutingTreeModelElementParent,
								newTrunkGroupElement);

				callRoutingComposite.getRoutingController().rebuild();

				shell.dispose();
			}

		});

		openShell();
		shell.pack();
	}

}
