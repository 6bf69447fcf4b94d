/*
 * Supplies the user management screen to the shell manager: getContent builds a new
 * UserManagementTabFolder under the given parent without using the style argument, and getTitle
 * labels it "User Management".
 */
package de.lorvarel.names.gui.users;

import de.lorvarel.names.gui.shellmanager.ContentProvider;
import de.lorvarel.names.gui.users.tabfolder.UserManagementTabFolder;

import org.eclipse.swt.widgets.Composite;

public class UserTableCompositeProvider extends ContentProvider {
	@Override
	public Composite getContent(final Composite parent, final int style) {
		return new UserManagementTabFolder(parent);
	}

	@Override
	public String getTitle() {
		return "User Management";
	}
}
