/*
 * Opens the edit form for a given user, after swapping the user for GuiHelper.refreshUser's
 * result, without a current-password check, and appends the user id to the shell id so each user
 * has its own.
 */
package de.lorvarel.names.gui.users.edit;

import de.lorvarel.names.gui.GuiHelper;
import de.lorvarel.names.gui.shellmanager.ContentProvider;
import de.lorvarel.names.webservice.clients.User;

import org.eclipse.swt.widgets.Composite;

public class UserEditProvider extends ContentProvider {
	private final User user;

	public UserEditProvider(User user) {
		this.user = GuiHelper.refreshUser(user);
	}

	@Override
	public Composite getContent(Composite parent, int style) {
		return new UserEditComposite(parent, style, user, false);
	}

	@Override
	public String getTitle() {
		return "Edit User";
	}

	@Override
	public String getShellId() {
		return super.getShellId() + user.getId();
	}
}
