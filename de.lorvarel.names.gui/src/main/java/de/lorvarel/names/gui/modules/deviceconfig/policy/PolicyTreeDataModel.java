/*
 * Collects the tree's root elements: each session policy whose parent id is null becomes a
 * PolicyTreeModelElement without a parent, in session list order. The list is built once in the
 * constructor and exposed read-only, so a changed session needs a new instance.
 */
package de.lorvarel.names.gui.modules.deviceconfig.policy;

import de.lorvarel.names.gui.modules.deviceconfig.policy.model.Policy;
import de.lorvarel.names.gui.modules.deviceconfig.policy.utils.PolicySessionSingleton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PolicyTreeDataModel {

	private final List<PolicyTreeModelElement> elements = new ArrayList<PolicyTreeModelElement>();

	public PolicyTreeDataModel() {
		createTreeRootElements();
	}

	private void createTreeRootElements() {

		List<Policy> list = PolicySessionSingleton.getInstance().getPolicies();

		for (Policy policy : list) {
			if (policy.getParentId() == null) {
				PolicyTreeModelElement e = new PolicyTreeModelElement(policy, null);
				elements.add(e);
			}
		}
	}

	public List<PolicyTreeModelElement> getElements() {
		return Collections.unmodifiableList(elements);
	}
}
