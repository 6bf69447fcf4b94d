package de.lorvarel.names.datatypes;

import de.lorvarel.names.access.UserGroupIf;

/**
 * A user group as the web service hands it out.
 */
public class UserGroup {

	private String description;
	private long id;
	private String name;

	public UserGroup() {

	}

	public UserGroup(UserGroupIf userGroup) {
		setId(userGroup.getId());
		setName(userGroup.getName());
		setDescription(userGroup.getDescription());
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
