/*
 * Supplies the details window for one user, wrapping a UserDetailComposite.
 */
package de.lorvarel.names.gui.users.detail;

import de.lorvarel.names.gui.GuiHelper;
import de.lorvarel.names.gui.shellmanager.ContentProvider;
import de.lorvarel.names.webservice.clients.User;

import org.eclipse.swt.widgets.Composite;

public class UserDetailProvider extends ContentProvider {

	private final User user;

	public UserDetailProvider(User user) { 
		// The user shown is the one returned by GuiHelper.refreshUser, not the object passed in.
		this.user = GuiHelper.refreshUser(user);
	}

	@Override
	public Composite getContent(Composite parent, int style) {
		return new UserDetailComposite(parent, style, user);
	}

	@Override
	public String getTitle() {
		return "User Details";
	}

	@Override
	public String getShellId() {
		// Appending the user id gives every user a distinct shell id, separate from those of other
		// users.
		return super.getShellId() + user.getId();
	}

}
