package de.lorvarel.names.gui.users.usertable;

import de.lorvarel.names.gui.DialogFactory;
import de.lorvarel.names.soap.SoapRequestException;
import de.lorvarel.names.tools.Helper;
import de.lorvarel.names.tools.SoapHelper;
import de.lorvarel.names.webservice.clients.User;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds the last fetched user list and applies search and sort on the client side.
 */
public class UserModel {

    private static final Logger logger = LoggerFactory.getLogger(UserModel.class);
    private List<User> users = new LinkedList<>();

    /**
     * Returns the last fetched list of users. If no refresh was called yet, an empty list will be returned.
     */
    public List<User> getUsers() {
        // Callers get a read-only view. The field is only ever replaced by a new list, never
        // changed in place.
        return Collections.unmodifiableList(users);
    }

    /**
     * Refreshes the list of users.
     *
     * @param sort
     *         The user column that will be used to sort the list of users
     * @param ascending
     *         True: Sort ascending; False: Sort descending
     * @param search
     *         The search query. If null or empty then no search will be applied
     * @param columns
     *         The columns that will be included in the search
     */
    public void requestUsers(UserColumn sort, boolean ascending, String search, Set<UserColumn> columns) {
        List<User> result = new LinkedList<>();
        List<User> request = null;
        try {
            request = SoapHelper.getUserService().getUsers();
        }
        catch (SoapRequestException e) {
            // On a failed request the list falls back to empty, so the table is cleared instead of
            // keeping stale users.
            request = new LinkedList<>();
            DialogFactory.createErrorMessageBox("Error while requesting user list", e, logger);
        }

        // Any of these conditions skips filtering and returns every fetched user. An empty columns
        // set means there is no visible column to search in.
        if (request.isEmpty() || search == null || search.trim().isEmpty() || columns.isEmpty()) {
            result = request;
        } else {
            boolean name = columns.contains(UserColumn.Name);
            // Matching is a case-insensitive substring test, so "ann" hits "Joanna".
            search = search.trim().toLowerCase();

            for (User user : request) {
                boolean hit = false;
                // name
                if (!hit && name) {
                    hit = user.getName().toLowerCase().contains(search);
                }
                // check if element could be added
                if (hit) {
                    result.add(user);
                }
            }
        }
        // sort list
        Collections.sort(result, new UserComparator(sort, ascending));
        // Assigned only after sorting, so getUsers never returns a partly built list.
        users = result;
    }

    private class UserComparator implements Comparator<User> {

        private final UserColumn userColumn;
        private final boolean ascending;

        private UserComparator(UserColumn userColumn, boolean ascending) {
            this.userColumn = userColumn;
            this.ascending = ascending;
        }

        @Override
        public int compare(User u1, User u2) {
            String one = null;
            String two = null;
            if (userColumn != null) {
                switch (userColumn) {
                    case Name:
                        one = u1.getName();
                        two = u2.getName();
                        break;
                    default:
                        Helper.throwRuntimeException("Unsupported enum [%s]", logger, userColumn);
                        break;
                }
            }

            // A null left value sorts before a non-null right value, two null values are equal, and a
            // null right value sorts after a non-null left value. Descending order negates the result.
            int result = one != null ? two != null ? one.compareTo(two) : 1 : two != null ? -1 : 0;
            return ascending ? result : -result;
        }

    }

}
