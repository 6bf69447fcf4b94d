/*
 * Represents one node of the rights tree: either a group with sorted children and no enum, or a
 * leaf bound to one UserRightEnumGui. A group's checked state is derived from its children, and
 * any node also counts as checked when one of its dependencies is checked. isChecked,
 * isPartialChecked and isDependent call each other across the tree, so the displayed state is
 * recomputed on each query rather than stored.
 */
package de.lorvarel.names.gui.roles.rights;

import de.lorvarel.names.gui.roles.rights.transfer.UserRightEnumGui;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class RightsTreeElement implements Comparable<RightsTreeElement> {
	private final UserRightEnumGui userRightEnum;
	private final String name;
	private final List<RightsTreeElement> children;
	private final List<RightsTreeElement> dependencies = new LinkedList<>();
	private RightsTreeElement parent;
	private boolean checked = false;

	public RightsTreeElement(final String name, final List<RightsTreeElement> children) {
		if (name == null) {
			throw new IllegalArgumentException("Argument 'name' must not be null");
		}
		if ((children == null) || children.isEmpty()) {
			throw new IllegalArgumentException("Argument 'children' must not be null not empty");
		}

		// Sorts the caller's list in place by name, ignoring case, so that children show
		// alphabetically.
		Collections.sort(children);
		this.name = name;
		this.userRightEnum = null;
		this.children = children;
		this.parent = null;
	}

	public RightsTreeElement(final UserRightEnumGui userRightEnum) {
		if (userRightEnum == null) {
			throw new IllegalArgumentException("Argument 'userRightEnum' must not be null");
		}

		this.name = userRightEnum.name();
		this.userRightEnum = userRightEnum;
		this.children = null;
	}

	/**
	 * Cascades to all descendants, so checking a group checks each member.
	 */
	public void setChecked(final boolean checked) {
		this.checked = checked;

		if (this.hasChildren()) {
			for (final RightsTreeElement child : this.children) {
				child.setChecked(checked);
			}
		}
	}

	public boolean isChecked() {
		boolean result;

		if (this.hasChildren()) {
			result = true;
			for (final RightsTreeElement child : this.children) {
				if (!child.isChecked()) {
					result = false;
					break;
				}
			}
		} else {
			result = this.checked;
		}
		// A partially checked group also counts as checked; together with isGrayed, this gives the
		// viewer a gray-checked box. Example: a group with child A checked and child B unchecked
		// fails the all-checked test, but partial is true, so the result is true.
		return result || this.isDependent() || this.isPartialChecked();
	}

	public void setParent(final RightsTreeElement parent) {
		if (parent == null) {
			throw new IllegalArgumentException("Argument 'parent' must not be null");
		}
		// The parent can be set only once; the model sets it right after building each group.
		if (this.parent != null) {
			throw new IllegalStateException("Parent is already set to [" + this.parent.getName() + "]");
		}

		this.parent = parent;
	}

	public void addDependency(final RightsTreeElement rightsTreeElement) {
		if (rightsTreeElement == null) {
			throw new IllegalArgumentException("Argument 'rightsTreeElement' must not be null");
		}

		this.dependencies.add(rightsTreeElement);
	}

	private boolean isDependent() {
		boolean result = false;
		if ((this.dependencies != null) && !this.dependencies.isEmpty()) {
			for (final RightsTreeElement element : this.dependencies) {
				if (element.isChecked()) {
					result = true;
					break;
				}
			}
		}
		return result;
	}

	public boolean isPartialChecked() {
		boolean result = false;

		if (hasChildren()) {
			boolean all = true;
			boolean none = true;
			for (final RightsTreeElement child : this.children) {
				if (child.isChecked()) {
					none = false;
				} else {
					all = false;
				}
				if (!all && !none) {
					break;
				}
			}
			result = !all && !none;
		}
		return result;
	}

	@Override
	public String toString() {
		return "RightsTreeElement [name=" + name + ", checked=" + checked + "]";
	}

	@Override
	public int compareTo(final RightsTreeElement o2) {
		return this.name.compareToIgnoreCase(o2.getName());
	}

	public String getName() {
		return name;
	}

	public boolean isGrayed() {
		// A right that is implied by a checked dependency but not set itself shows grayed; this is
		// how getCheckedRights and the click listener tell derived rights from granted ones.
		return this.isPartialChecked() || (!this.checked && this.isDependent());
	}

	public boolean hasChildren() {
		return (this.children != null) ? !this.children.isEmpty() : false;
	}

	public List<RightsTreeElement> getChildren() {
		// Leaves return null rather than an empty list, so callers must test hasChildren first.
		return hasChildren() ? Collections.unmodifiableList(this.children) : null;
	}

	public UserRightEnumGui getUserRightEnum() {
		return userRightEnum;
	}

	public RightsTreeElement getParent() {
		return this.parent;
	}

	public boolean hasParent() {
		return this.parent != null;
	}
}
