package de.lorvarel.names.gui.users.grouptable;

import de.lorvarel.names.webservice.clients.UserGroup;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Responsible for providing the data for the UserGroupViewer. This means it is responsible for
 * presenting the data in form of UserGroupElement objects. The table viewer will then display the element according to
 * the configuration defined in UserGroupViewer.
 * 
 */
public class UserGroupProvider implements IStructuredContentProvider {

	@Override
	public Object[] getElements(final Object inputElement) {
		// Any input other than a UserGroupModel yields null. A model without groups yields an
		// empty array.
		Object[] result = null;

		if (inputElement instanceof UserGroupModel) {
			final UserGroupModel model = (UserGroupModel) inputElement;
			final List<UserGroup> groups = model.getGroups();
			final List<UserGroupElement> groupElements = new ArrayList<UserGroupElement>();
			if (groups != null) {
				for (final UserGroup userGroup : groups) {
					// Wrapping requests each group's members, so every refresh makes one service
					// call per row.
					groupElements.add(new UserGroupElement(userGroup));
				}
			}
			result = groupElements.toArray();
		}

		return result;
	}

	@Override
	public void dispose() {
	}

	@Override
	public void inputChanged(final Viewer viewer, final Object oldInput, final Object newInput) {
	}
}
