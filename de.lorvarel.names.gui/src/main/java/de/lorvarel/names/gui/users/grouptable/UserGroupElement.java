package de.lorvarel.names.gui.users.grouptable;

import de.lorvarel.names.soap.SoapRequestException;
import de.lorvarel.names.tools.Helper;
import de.lorvarel.names.tools.SoapHelper;
import de.lorvarel.names.webservice.clients.User;
import de.lorvarel.names.webservice.clients.UserGroup;

import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Represents one entity in the table - a class wrapping the user group object received from service adding GUI
 * specific information.
 * 
 */
public class UserGroupElement {

	private static final Logger logger = LoggerFactory.getLogger(UserGroupElement.class);

	private final UserGroup userGroup;
	private List<User> members;

	public UserGroupElement(final UserGroup userGroup) {
		if (userGroup == null) {
			throw new IllegalArgumentException("Argument 'userGroup' must not be null");
		}
		this.userGroup = userGroup;

		// get group members
		try {
			// Every element built fetches its members from the service, so wrapping a whole table
			// costs one request per group.
			members = SoapHelper.getUserService().getUsersByGroup(userGroup);
		} catch (final SoapRequestException e) {
			Helper.throwRuntimeException("Error while requesting user group members for [%s]", logger,
					userGroup.getName());
		}
	}

	public long getId() {
		return userGroup.getId();
	}

	public String getName() {
		return userGroup.getName();
	}

	public List<User> getMembers() {
		// Read-only view of the fetched members; a null list stays null.
		return members == null ? null : Collections.unmodifiableList(members);
	}

	public String getMemberCount() {
		// A null member list shows "no members".
		return members == null ? "no members" : members.size() + "";
	}

	public String getWarnDecoration() {
		return "";
	}
}
