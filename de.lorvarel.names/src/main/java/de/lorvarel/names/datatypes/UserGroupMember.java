/*
 * Records that one user belongs to one user group as a pair of ids.
 */
package de.lorvarel.names.datatypes;

public class UserGroupMember {

	private long userGroup_id;
	private long user_id;

	/**
	 * Takes the user id first and the group id second, the reverse of the field declaration order.
	 */
	public UserGroupMember(long userId, long userGroupId) {
		user_id = userId;
		userGroup_id = userGroupId;
	}

	public UserGroupMember() {

	}

	public long getUserGroup_id() {
		return userGroup_id;
	}

	public long getUser_id() {
		return user_id;
	}

	public void setUserGroup_id(long userGroup_id) {
		this.userGroup_id = userGroup_id;
	}

	public void setUser_id(long user_id) {
		this.user_id = user_id;
	}
}
