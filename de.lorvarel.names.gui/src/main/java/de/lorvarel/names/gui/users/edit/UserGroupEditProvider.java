/*
 * Supplies the edit form for an existing user group. The constructor rejects null with an
 * IllegalArgumentException and passes ids below 1 to Helper.throwRuntimeException. getContent
 * builds the group form, and the group id is appended to the shell id so each group gets its own.
 */
package de.lorvarel.names.gui.users.edit;

import de.lorvarel.names.gui.shellmanager.ContentProvider;
import de.lorvarel.names.tools.Helper;
import de.lorvarel.names.webservice.clients.UserGroup;

import org.eclipse.swt.widgets.Composite;

public class UserGroupEditProvider extends ContentProvider {
	private final UserGroup userGroup;

	public UserGroupEditProvider(UserGroup userGroup) {
		if (userGroup == null) {
			throw new IllegalArgumentException("Argument 'userGroup' must not be null");
		}
		if (userGroup.getId() < 1L) {
			Helper.throwRuntimeException("UserGroup has invalid ID [%s]", null, userGroup.getId());
		}

		this.userGroup = userGroup;
	}

	@Override
	public Composite getContent(Composite parent, int style) {
		return new UserGroupEditComposite(parent, style, userGroup);
	}

	@Override
	public String getTitle() {
		return "Edit UserGroup";
	}

	@Override
	public String getShellId() {
		return super.getShellId() + userGroup.getId();
	}
}
