/*
 * Supplies the table rows. It turns each TargetGroup from a TargetGroupModel input into a
 * TargetGroupElement, in list order, and returns them as an array.
 */
package de.lorvarel.names.gui.targets.grouptable;

import de.lorvarel.names.webservice.clients.TargetGroup;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class TargetGroupProvider implements IStructuredContentProvider {

	@Override
	public Object[] getElements(Object inputElement) {
		Object[] result = null;
		
		// Any input other than a TargetGroupModel yields null. A model whose group list is null or
		// empty yields an empty array.
		if (inputElement instanceof TargetGroupModel) {
			TargetGroupModel targetGroupModel = (TargetGroupModel) inputElement;
			
			List<TargetGroup> groups = targetGroupModel.getGroups();
			List<TargetGroupElement> groupElements = new ArrayList<TargetGroupElement>();
			if (groups != null) {
				for (TargetGroup targetGroup : groups) {
					// Every element construction performs its own member request, so one refresh
					// causes one request per group.
					groupElements.add(new TargetGroupElement(targetGroup));
				}
			}
			
			// Row order equals the model's group order. TargetGroupViewer.refreshContent relies on
			// this when it tags items by index.
			result = groupElements.toArray();
		}
		return result;
	}

	@Override
	public void dispose() {
		// no resources to dispose

	}

	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		// nothing to do here
	}
}
