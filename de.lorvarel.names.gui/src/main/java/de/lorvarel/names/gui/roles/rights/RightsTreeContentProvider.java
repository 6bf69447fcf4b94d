/*
 * Adapts the model for the JFace tree viewer: the input RightsDataModel yields the top-level
 * elements, and each RightsTreeElement answers for its own children and parent and whether it has
 * children. The casts assume the viewer holds only these two types.
 */
package de.lorvarel.names.gui.roles.rights;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class RightsTreeContentProvider implements ITreeContentProvider {
	@Override
	public Object[] getElements(final Object inputElement) {
		return ((RightsDataModel) inputElement).getRightElements().toArray();
	}

	@Override
	public Object[] getChildren(final Object element) {
		return ((RightsTreeElement) element).getChildren().toArray();
	}

	@Override
	public Object getParent(final Object element) {
		return ((RightsTreeElement) element).getParent();
	}

	@Override
	public boolean hasChildren(final Object element) {
		return ((RightsTreeElement) element).hasChildren();
	}

	@Override
	public void dispose() {
		// nothing to do
	}

	@Override
	public void inputChanged(final Viewer viewer, final Object oldInput, final Object newInput) {
		// nothing to do
	}
}
