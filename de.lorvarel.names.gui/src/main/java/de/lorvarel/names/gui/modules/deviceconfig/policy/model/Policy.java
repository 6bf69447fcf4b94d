package de.lorvarel.names.gui.modules.deviceconfig.policy.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A named set of policy rules in the policy tree. A policy without parent id is a root of the
 * tree. The rules and the ids of the assigned target groups are kept in mutable lists.
 */
public class Policy implements Cloneable {

	private String name;
	private Long id;
	private final Long parentId;
	private boolean isDefault = false;
	private List<PolicyRule> policyRules = new ArrayList<PolicyRule>();
	private List<Long> assignedTargetPolicyGroups = new ArrayList<Long>();

	public Policy(String name, Long id, Long parentId) {
		this.name = name;
		this.id = id;
		this.parentId = parentId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * Null for a root policy.
	 */
	public Long getParentId() {
		return parentId;
	}

	public boolean isDefault() {
		return isDefault;
	}

	public void setDefault(boolean isDefault) {
		this.isDefault = isDefault;
	}

	public List<PolicyRule> getPolicyRules() {
		return policyRules;
	}

	public List<Long> getAssignedTargetPolicyGroups() {
		return assignedTargetPolicyGroups;
	}

	/**
	 * The copy has its own lists, so rules added to or removed from it do not change this policy.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		Policy clone = (Policy) super.clone();
		clone.policyRules = new ArrayList<PolicyRule>(policyRules);
		clone.assignedTargetPolicyGroups = new ArrayList<Long>(assignedTargetPolicyGroups);
		return clone;
	}
}
