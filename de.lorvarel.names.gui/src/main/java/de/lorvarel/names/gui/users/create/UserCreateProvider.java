/*
 * Supplies the window content for creating a user: a UserEditComposite built from only the parent
 * and style, shown under the title "Create User".
 */
package de.lorvarel.names.gui.users.create;

import de.lorvarel.names.gui.shellmanager.ContentProvider;
import de.lorvarel.names.gui.users.edit.UserEditComposite;

import org.eclipse.swt.widgets.Composite;

public class UserCreateProvider extends ContentProvider {
	
	@Override
	public Composite getContent(Composite parent, int style) {
		return new UserEditComposite(parent, style);
	}
	
	@Override
	public String getTitle() {
		return "Create User";
	}

}
