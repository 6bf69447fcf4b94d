/*
 * Supplies rows to the JFace table viewer. Given a UserModel as input, it wraps each of the
 * model's users, in the model's order, into a UserElement for the column label providers.
 */
package de.lorvarel.names.gui.users.usertable;

import de.lorvarel.names.webservice.clients.User;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class UserProvider implements IStructuredContentProvider {

    @Override
    public Object[] getElements(Object inputElement) {
        Object[] result = null;
        // Any input other than a UserModel yields null rather than an empty array.
        if (inputElement instanceof UserModel) {
            List<User> users = ((UserModel) inputElement).getUsers();
            List<UserElement> userElements = new ArrayList<>();
            if (users != null) {
                for (User user : users) {
                    userElements.add(new UserElement(user));
                }
            }
            result = userElements.toArray();
        }
        return result;
    }

    @Override
    public void dispose() {
    }

    @Override
    public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
    }

}
