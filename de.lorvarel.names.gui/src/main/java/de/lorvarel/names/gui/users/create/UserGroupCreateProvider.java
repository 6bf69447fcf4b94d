/*
 * Supplies the window content for creating a user group: a UserGroupEditComposite given null in
 * place of a group, shown under the title "Create UserGroup".
 */
package de.lorvarel.names.gui.users.create;

import de.lorvarel.names.gui.shellmanager.ContentProvider;
import de.lorvarel.names.gui.users.edit.UserGroupEditComposite;

import org.eclipse.swt.widgets.Composite;

public class UserGroupCreateProvider extends ContentProvider {

	@Override
	public Composite getContent(Composite parent, int style) {
		return new UserGroupEditComposite(parent, style, null);
	}
	
	@Override
	public String getTitle() {
		return "Create UserGroup";
	}

}
