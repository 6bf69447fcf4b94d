/*
 * Wraps one Policy as a tree node, copying its name at construction and linking itself into its
 * parent's children list. Whether children exist is not taken from that list but recomputed from
 * the session policies, so hasChildren reflects the session even for nodes whose children were
 * never built.
 */
package de.lorvarel.names.gui.modules.deviceconfig.policy;

import de.lorvarel.names.gui.modules.deviceconfig.policy.model.Policy;
import de.lorvarel.names.gui.modules.deviceconfig.policy.utils.PolicySessionSingleton;

import java.util.ArrayList;
import java.util.List;

public class PolicyTreeModelElement {

	String name;
	PolicyTreeModelElement parent;
	List<PolicyTreeModelElement> children = new ArrayList<PolicyTreeModelElement>();
	boolean isExpanded;
	Policy policy;

	public PolicyTreeModelElement(Policy policy,
			PolicyTreeModelElement parent) {
		this.policy = policy;
		// The name is copied once, so renaming the policy afterwards does not change getName.
		this.name = policy.getName();
		this.parent = parent;
		// A non-null parent gets this node appended to its children list here, so callers need not
		// call addChildren.
		if(parent != null){
			parent.children.add(this);
		}
		
	}

	public Policy getPolicy() {
		return this.policy;
	}

	public void setPolicy(Policy policy) {
		this.policy = policy;
	}

	public PolicyTreeModelElement getParent() {
		return parent;
	}

	public void addChildren(PolicyTreeModelElement[] childs) {
		for (PolicyTreeModelElement child : childs) {
			this.children.add(child);
		}
	}

	public void setParent(PolicyTreeModelElement parent) {
		this.parent = parent;
	}

	public Object getParent(Object element) {
		return ((PolicyTreeModelElement) element).getParent();
	}

	public List<PolicyTreeModelElement> getChildren() {
		return this.children;
	}

	public boolean hasChildren() {

		// Scans the session policies for one whose parent id equals this policy's id; with this id
		// 7 and some policy whose parentId is 7 it returns true, and policies with a null parent
		// id are skipped.
		List<Policy> list = PolicySessionSingleton.getInstance().getPolicies();
		for (Policy child : list) {
			if (child.getParentId() != null
					&& child.getParentId().equals(policy.getId())) {
				return true;
			}
		}
		return false;
	}

	public String getName() {
		return this.name;
	}

	public boolean isExpanded() {
		return isExpanded;
	}

	public void setExpanded(boolean isExpanded) {
		this.isExpanded = isExpanded;
	}
}
