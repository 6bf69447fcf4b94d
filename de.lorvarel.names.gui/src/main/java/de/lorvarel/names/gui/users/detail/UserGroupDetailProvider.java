/*
 * Supplies the details window for one user group, wrapping a UserGroupDetailComposite around the
 * given group.
 */
package de.lorvarel.names.gui.users.detail;

import de.lorvarel.names.gui.shellmanager.ContentProvider;
import de.lorvarel.names.webservice.clients.UserGroup;

import org.eclipse.swt.widgets.Composite;

public class UserGroupDetailProvider extends ContentProvider {
	
	private final UserGroup userGroup;

	public UserGroupDetailProvider(UserGroup userGroup) { 
		this.userGroup = userGroup;
	}

	@Override
	public Composite getContent(Composite parent, int style) {
		return new UserGroupDetailComposite(parent, style, userGroup);
	}
	
	@Override
	public String getTitle() {
		return "UserGroup Details";
	}
	
	@Override
	public String getShellId() {
		// Appending the group id gives every group its own shell id, so the details windows of
		// different groups are kept apart.
		return super.getShellId() + userGroup.getId();
	}
}
