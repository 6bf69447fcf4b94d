/*
 * Builds the fixed tree of rights from UserRightEnumGui at construction and holds the check state
 * that a role's rights are loaded into. Groups with members become parent nodes over sorted leaf
 * nodes, and other groups become single top-level leaves. After the tree exists, each element
 * receives as dependencies the elements whose rights imply it, so a checked right makes the rights
 * it derives show as checked.
 */
package de.lorvarel.names.gui.roles.rights;

import de.lorvarel.names.gui.roles.rights.transfer.UserRightEnumGui;
import de.lorvarel.names.webservice.clients.RoleObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RightsDataModel {
	private final List<RightsTreeElement> rightElements = new ArrayList<>();

	public RightsDataModel() {
		if (rightElements.isEmpty()) {
			for (final String group : UserRightEnumGui.getGroups()) {
				final List<UserRightEnumGui> enumChilds = UserRightEnumGui.getChilds(group);

				if ((enumChilds != null) && !enumChilds.isEmpty()) {
					final List<RightsTreeElement> elementChilds = new LinkedList<>();
					for (final UserRightEnumGui child : enumChilds) {
						elementChilds.add(new RightsTreeElement(child));
					}
					final RightsTreeElement groupElement = new RightsTreeElement(group, elementChilds);
					rightElements.add(groupElement);

					for (final RightsTreeElement child : elementChilds) {
						child.setParent(groupElement);
					}
				} else {
					// A group name without members must itself name a UserRightEnumGui constant,
					// since valueOf throws IllegalArgumentException otherwise.
					rightElements.add(new RightsTreeElement(UserRightEnumGui.valueOf(group)));
				}
			}

			// Maps each right to the elements of the rights it derives; it is built only after all
			// elements exist, because the lookups need the full tree.
			final Map<UserRightEnumGui, Set<RightsTreeElement>> derivedRights = new HashMap<>();

			for (final UserRightEnumGui userRightEnum : UserRightEnumGui.values()) {
				derivedRights.put(userRightEnum, this.getDerivedElements(userRightEnum));
			}

			for (final RightsTreeElement rightsTreeElement : rightElements) {
				setDependencies(rightsTreeElement, derivedRights);
			}
		}

	}

	private void setDependencies(final RightsTreeElement rightsTreeElement,
			final Map<UserRightEnumGui, Set<RightsTreeElement>> derivedRights) {
		// Group nodes carry no enum and take part in no dependencies. Example: if right A derives
		// B, then B's element gets A's element as a dependency, so checking A makes B report
		// checked.
		if (rightsTreeElement.getUserRightEnum() != null) {
			for (final RightsTreeElement element : derivedRights.get(rightsTreeElement.getUserRightEnum())) {
				element.addDependency(rightsTreeElement);
			}
		}

		if (rightsTreeElement.hasChildren()) {
			for (final RightsTreeElement child : rightsTreeElement.getChildren()) {
				setDependencies(child, derivedRights);
			}
		}
	}

	private Set<RightsTreeElement> getDerivedElements(final UserRightEnumGui userRightEnum) {
		final Set<RightsTreeElement> result = new HashSet<>();
		final Set<UserRightEnumGui> derived = userRightEnum.getDerivedRights();

		// Searches the top level and one child level, which is the full depth the constructor
		// builds.
		for (final RightsTreeElement rightsTreeElement : this.rightElements) {
			if ((rightsTreeElement.getUserRightEnum() != null) && derived.contains(rightsTreeElement.getUserRightEnum())) {
				result.add(rightsTreeElement);
			}

			if (rightsTreeElement.hasChildren()) {
				for (final RightsTreeElement child : rightsTreeElement.getChildren()) {
					if (derived.contains(child.getUserRightEnum())) {
						result.add(child);
					}
				}
			}
		}
		return result;
	}

	public List<RightsTreeElement> getRightElements() {
		return Collections.unmodifiableList(this.rightElements);
	}

	public void initValues(final RoleObject role) {
		this.resetAll();

		final List<Integer> rights = role.getRights();

		// A null or empty list leaves every element unchecked after the reset. Example: rights [3]
		// checks only the leaf whose enum value is 3.
		if ((rights != null) && !rights.isEmpty()) {
			for (final RightsTreeElement rightsTreeElement : this.rightElements) {
				final UserRightEnumGui userEnum = rightsTreeElement.getUserRightEnum();

				if (userEnum != null) {
					rightsTreeElement.setChecked(rights.contains(userEnum.getValue()));
				} else {
					for (final RightsTreeElement childElement : rightsTreeElement.getChildren()) {
						childElement.setChecked(rights.contains(childElement.getUserRightEnum().getValue()));
					}
				}
			}
		}
	}

	private void resetAll() {
		for (final RightsTreeElement rightsTreeElement : this.rightElements) {
			rightsTreeElement.setChecked(false);
		}
	}
}
