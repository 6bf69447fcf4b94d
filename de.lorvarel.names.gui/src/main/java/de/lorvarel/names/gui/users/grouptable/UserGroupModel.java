/*
 * Holds the user group list that the table shows. requestUserGroupsByFilter fetches every group
 * from the user service, keeps those whose name contains the search text (ignoring case), sorts
 * them by the given column and direction, and replaces the stored list. getGroups returns a
 * read-only view of that last result.
 */
package de.lorvarel.names.gui.users.grouptable;

import de.lorvarel.names.gui.DialogFactory;
import de.lorvarel.names.soap.SoapRequestException;
import de.lorvarel.names.tools.SoapHelper;
import de.lorvarel.names.webservice.clients.UserGroup;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserGroupModel {

	private static final Logger logger = LoggerFactory.getLogger(UserGroupModel.class);

	private List<UserGroup> groups;

	public UserGroupModel() {
		this.groups = new LinkedList<UserGroup>();
	}

	public List<UserGroup> getGroups() {
		return groups == null ? null : Collections.unmodifiableList(groups);
	}

	public void requestUserGroupsByFilter(final UserGroupColumn sort, final boolean ascending, final String search) {
		List<UserGroup> result = new LinkedList<UserGroup>();

		List<UserGroup> request;
		try {
			request = SoapHelper.getUserService().getUserGroups();
		} catch (final SoapRequestException e) {
			// On a service failure the error is shown in a dialog and the method goes on with an
			// empty list, so the table is emptied rather than left stale.
			request = new LinkedList<UserGroup>();
			DialogFactory.createErrorMessageBox("Error while requesting userGroup list", e, logger);
		}

		// Null or blank search text uses the service list unfiltered; e.g. " Adm " is trimmed and
		// lowered to "adm" and keeps a group named "Admins".
		if (request.isEmpty() || search == null || search.trim().isEmpty()) {
			result = request;
		} else {
			final String searchLower = search.trim().toLowerCase();
			for (final UserGroup userGroup : request) {
				boolean hit = false;
				if (userGroup.getName().toLowerCase().contains(searchLower)) {
					hit = true;
				}

				if (hit) {
					result.add(userGroup);
				}
			}
		}

		// sort
		Collections.sort(result, new UserGroupComparator(sort, ascending));

		this.groups = result;
	}

	private class UserGroupComparator implements Comparator<UserGroup> {

		private final UserGroupColumn userGroupColumn;
		private final boolean ascending;

		private UserGroupComparator(final UserGroupColumn targetColumn, final boolean ascending) {
			this.userGroupColumn = targetColumn;
			this.ascending = ascending;
		}

		@Override
		public int compare(final UserGroup t1, final UserGroup t2) {
			String one = null;
			String two = null;

			// With no sort column both keys stay null, every pair compares as 0, and since
			// Collections.sort is stable the service order is kept.
			if (userGroupColumn != null) {
				switch (userGroupColumn) {
				case Name:
					one = t1.getName();
					two = t2.getName();
					break;
				case Members:
					// Each comparison wraps both groups anew, so every comparison makes two member
					// requests to the service. The counts are compared as numbers.
					int count = Integer.compare(new UserGroupElement(t1).getMembers().size(), new UserGroupElement(t2).getMembers().size());
					return ascending ? count : -count;
				default:
					throw new UnsupportedOperationException("Not supported [" + userGroupColumn + "]");
				}
			}

			// Null names sort before non-null ones; e.g. comparing "a" with null gives 1.
			int result = one != null ? (two != null ? one.compareTo(two) : 1) : (two != null ? -1 : 0);
			result = ascending ? result : -result;
			return result;
		}
	}
}
