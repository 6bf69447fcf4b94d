package de.lorvarel.names.gui.roles;

import de.lorvarel.names.gui.DialogFactory;
import de.lorvarel.names.gui.GuiImage;

import org.eclipse.rap.rwt.widgets.DialogCallback;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;

/**
 * The enumeration of menu elements of the role editor toolbar.
 */
public enum RoleEditorMenuItem
{
	/**
	 * Constant order is the toolbar order, since createHeader adds items by iterating values().
	 */
	CREATE("Create"),
	REMOVE("Remove"),
	SAVE_CHANGES("Save");

	private final String text;

	/**
	 * Sole constructor.
	 * @param text The text for this menu item.
	 */
	private RoleEditorMenuItem(final String text)
	{
		this.text = text;
	}

	/**
	 * Returns the SWT style for this menu item to be passed to the {@link org.eclipse.swt.widgets.ToolItem}.
	 * @return the SWT style for this menu item to be passed to the {@link org.eclipse.swt.widgets.ToolItem}.
	 */
	public int getStyle()
	{
		return SWT.PUSH;
	}

	/**
	 * Returns the text to be displayed on this menu item.
	 * @return the text to be displayed on this menu item.
	 */
	public String getText()
	{
		return this.text;
	}

	/**
	 * Returns the icon to be displayed on this menu item.
	 * @return the icon to be displayed on this menu item.
	 */
	public Image getImage()
	{
		// A new constant needs a case here and in getSelectionListener, or it gets no icon and a
		// null listener.
		Image image = null;
		switch (this)
		{
			case CREATE:
			{
				image = GuiImage.ITEMADD.getImage();
				break;
			}
			case REMOVE:
			{
				image = GuiImage.ITEMREMOVE.getImage();
				break;
			}
			case SAVE_CHANGES:
			{
				image = GuiImage.OK.getImage();
				break;
			}
		}
		return image;
	}

	/**
	 * Builds a new listener on each call; CREATE asks before leaving unsaved changes, REMOVE
	 * always asks, SAVE_CHANGES saves at once.
	 */
	public SelectionListener getSelectionListener(final RoleEditComposite roleEditComposite)
	{
		SelectionListener listener = null;
		switch (this)
		{
			case CREATE:
			{
				listener = new SelectionAdapter()
				{
					@Override
					public void widgetSelected(final SelectionEvent event)
					{
						if (roleEditComposite.isDirty())
						{
							final DialogCallback dialogCallback = new DialogCallback()
							{
								@Override
								public void dialogClosed(final int returnCode)
								{
									if (returnCode == SWT.YES)
									{
										// Unsaved changes are not saved before the new role is
										// created.
										roleEditComposite.createRole();
									}
								}
							};
							DialogFactory.createConfirmationDialog("Unsaved Changes", "Some changes were not saved.\n\nCreate new role anyway?", dialogCallback);
						}
						else
						{
							roleEditComposite.createRole();
						}
					}
				};
				break;
			}
			case REMOVE:
			{
				listener = new SelectionAdapter()
				{
					@Override
					public void widgetSelected(final SelectionEvent event)
					{
						final DialogCallback dialogCallback = new DialogCallback()
						{
							@Override
							public void dialogClosed(final int returnCode)
							{
								if (returnCode == SWT.YES)
								{
									// Deletes the role selected in the combo when the answer
									// arrives.
									roleEditComposite.deleteSelectedRole();
								}
							}
						};
						DialogFactory.createConfirmationDialog("Delete Role", "Delete selected role?", dialogCallback);
					}
				};
				break;
			}
			case SAVE_CHANGES:
			{
				listener = new SelectionAdapter()
				{
					@Override
					public void widgetSelected(final SelectionEvent event)
					{
						roleEditComposite.saveRole();
					}
				};
				break;
			}
		}
		return listener;
	}
}
