/*
 * Supplies the shell manager with a role editor: a RoleEditComposite as the content and "Role
 * Management" as the title.
 */
package de.lorvarel.names.gui.roles;

import de.lorvarel.names.gui.shellmanager.ContentProvider;

import org.eclipse.swt.widgets.Composite;

public class RoleManagementProvider extends ContentProvider
{
	@Override
	public Composite getContent(final Composite parent, final int style)
	{
		return new RoleEditComposite(parent, style);
	}

	@Override
	public String getTitle()
	{
		return "Role Management";
	}
}
