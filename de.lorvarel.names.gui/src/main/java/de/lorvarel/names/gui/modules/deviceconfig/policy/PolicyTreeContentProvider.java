package de.lorvarel.names.gui.modules.deviceconfig.policy;

import de.lorvarel.names.gui.modules.deviceconfig.policy.model.Policy;
import de.lorvarel.names.gui.modules.deviceconfig.policy.utils.PolicySessionSingleton;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Content Provider for the policy tree. Its method getChildren() automatically computes sub-items for given element.
 */
public class PolicyTreeContentProvider implements ITreeContentProvider {
	
	/**
	 * Set only by the one-argument constructor; null otherwise.
	 */
	PolicyEditor callRoutingComposite;

	public PolicyTreeContentProvider(PolicyEditor callRoutingComposite) {
		super();
		this.callRoutingComposite = callRoutingComposite;
	}

	public PolicyTreeContentProvider() {
		super();
	}

	public Object[] getElements(Object inputElement) {
		// The viewer input must be a PolicyTreeDataModel.
		return ((PolicyTreeDataModel) inputElement).getElements().toArray();
	}
	
	
	/**
	 * Computes the child elements of the given element from the policies of the current session.
	 */
	public Object[] getChildren(Object element) {
		// parent is the considered element actual/root element
		PolicyTreeModelElement parent = (PolicyTreeModelElement) element;
		ArrayList<Object> returnList = new ArrayList<Object>();
		List<Policy> list = PolicySessionSingleton.getInstance().getPolicies();

		for (Policy policy : list) {
			// Policies without a parent id are roots and never appear as children here.
			if (policy.getParentId() != null && policy.getParentId().equals(parent.getPolicy().getId())) {
				// element is part of the list and has parent entry. The parent
				// entry is the actual parent. Found!
				PolicyTreeModelElement elem = new PolicyTreeModelElement(policy, parent);
				returnList.add(elem);
			}

		}
		return returnList.toArray();
	}

	public Object getParent(Object element) {
		return ((PolicyTreeModelElement) element).getParent();
	}

	public boolean hasChildren(Object element) {
		return ((PolicyTreeModelElement) element).hasChildren();
	}

	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}

}
