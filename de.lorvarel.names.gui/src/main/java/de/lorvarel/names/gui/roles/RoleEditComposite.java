/*
 * Lets a user pick a role from a combo, edit its rights in a checkbox tree, and create, delete or
 * save roles through the SOAP role service. refreshRoleList is the hub: it reloads and sorts all
 * roles, rebuilds the index-keyed map and the combo, restores the selection, and resets the tree,
 * the toolbar state and whether the tree is enabled. A dirty flag, set by tree changes, makes role
 * switches, role creation and closing ask for confirmation first. Saving compares the checked
 * rights with the role's stored rights and sends one add or remove call per difference. The role
 * named "Administrator" is shown read-only and cannot be deleted.
 */
package de.lorvarel.names.gui.roles;

import de.lorvarel.names.gui.DialogFactory;
import de.lorvarel.names.gui.ElementFactory;
import de.lorvarel.names.gui.GuiHelper;
import de.lorvarel.names.gui.custom.InputDialog;
import de.lorvarel.names.gui.inputvalidation.rules.RoleRule;
import de.lorvarel.names.gui.roles.rights.RightsComposite;
import de.lorvarel.names.gui.roles.rights.RightsTreeElement;
import de.lorvarel.names.gui.shellmanager.ShellManager;
import de.lorvarel.names.soap.SoapRequestException;
import de.lorvarel.names.soap.service.RoleService;
import de.lorvarel.names.tools.Helper;
import de.lorvarel.names.tools.SoapHelper;
import de.lorvarel.names.webservice.clients.RoleObject;
import de.lorvarel.names.webservice.clients.UserRightEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.rap.rwt.widgets.DialogCallback;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.swt.widgets.Tree;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RoleEditComposite extends Composite
{
	private static final Logger logger = LoggerFactory.getLogger(RoleEditComposite.class);

	/**
	 * Maps each combo index to the role shown at that index; it is rebuilt on every refresh, so
	 * its keys always run from 0 to n-1 in sorted name order.
	 */
	private final Map<Integer, RoleObject> roles = new HashMap<>();
	private final RightsComposite rightsComposite;
	private final Combo roleCombo;
	/**
	 * Toolbar items kept from createHeader so that their enabled state can follow the selected
	 * role and the dirty flag.
	 */
	private ToolItem deleteItem, saveItem;

	/**
	 * Index of the role whose rights the tree currently shows; the role listener reads it to save
	 * the role shown before the combo moved on. It is -1 until the first refresh.
	 */
	private int currentSelection = -1;
	/**
	 * Set when the rights tree changes for a non-administrator role; cleared after a save, a
	 * delete or a role switch.
	 */
	private boolean dirty = false;

	public RoleEditComposite(Composite parent, int style)
	{
		super(parent, SWT.NONE);
		setLayout(new GridLayout(2, false));
		setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		ElementFactory.setGridLayoutMargin(this, 30, 10);
		ElementFactory.setGridLayoutSpacing(this, -1, 10);
		// Built first so the toolbar sits on top and deleteItem and saveItem exist before
		// refreshRoleList calls checkRemovable.
		createHeader(this);

		// choose Role label and combo
		roleCombo = ElementFactory.createCombo(this, "Role", true);
		((GridData)roleCombo.getLayoutData()).horizontalAlignment = SWT.RIGHT;
		roleCombo.addSelectionListener(new RoleSelectionListener());

		// tree containing all possible rights to add/remove
		rightsComposite = new RightsComposite(this, SWT.BORDER);
		rightsComposite.addListener(new SelectionAdapter()
		{
			@Override
			public void widgetSelected(final SelectionEvent event)
			{
				// Any tree change marks unsaved edits, except on the administrator role; this
				// listener only ever enables save, and checkRemovable disables it again.
				dirty = !isAdminRole(roles.get(roleCombo.getSelectionIndex()));
				if (dirty)
				{
					saveItem.setEnabled(true);
				}
			}
		});

		// close button
		final Button closeButton = new Button(this, SWT.PUSH);
		closeButton.setText("Close");
		closeButton.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, true, false, GuiHelper.getColumns(this), 1));
		closeButton.addSelectionListener(new SelectionAdapter()
		{
			@Override
			public void widgetSelected(final SelectionEvent event)
			{
				// Leaving with unsaved edits needs a YES in the confirmation dialog; any other
				// answer keeps the editor open.
				if (isDirty())
				{
					final DialogCallback dialogCallback = new DialogCallback()
					{
						@Override
						public void dialogClosed(final int returnCode)
						{
							if (returnCode == SWT.YES)
							{
								getShell().dispose();
							}
						}
					};
					DialogFactory.createConfirmationDialog("Unsaved Changes", "Some changes were not saved.\n\nExit Role Editor anyway?", dialogCallback);
				}
				else
				{
					getShell().dispose();
				}
			}
		});

		// Loads the roles and selects the first one for the initial view.
		refreshRoleList();
	}

	public void refreshRoleList()
	{
		// Captured before the combo is cleared so the same position can be selected again: index 3
		// stays 3 when five roles come back but falls to 0 if only three remain, and -1 on the
		// first call also becomes 0.
		final int selection = roleCombo.getSelectionIndex();
		roles.clear();

		List<RoleObject> result = null;
		try
		{
			result = SoapHelper.getRoleService().getRoles();
		}
		catch (SoapRequestException e)
		{
			DialogFactory.createErrorMessageBox("Error while requesting role list", e, logger);
		}

		// A failed request also leaves result null, so both kinds of failure reach this point,
		// after the error box in the failed case.
		if (result == null)
		{
			Helper.throwRuntimeException("Error while requesting role list (null returned)", logger);
		}

		// Sorting before numbering makes the map keys match the order of the combo items.
		Collections.sort(result, new RoleComparator(true));
		final List<String> roleNames = new ArrayList<String>();
		int i = 0;
		for (RoleObject role : result)
		{
			roles.put(i++, role);
			roleNames.add(role.getName());
		}

		roleCombo.removeAll();
		roleCombo.setItems(roleNames.toArray(new String[0]));
		roleCombo.select((selection < roleCombo.getItemCount() && selection >= 0) ? selection : 0);
		currentSelection = roleCombo.getSelectionIndex();

		// check items depending on selected role
		final RoleObject currentRole = roles.get(currentSelection);
		rightsComposite.setRole(currentRole);
		checkRemovable();
		checkEditable(currentRole);
	}

	public boolean isDirty()
	{
		return dirty;
	}

	private void clearDirtyFlag()
	{
		dirty = false;
	}

	public void saveRole()
	{
		// Saves the role selected in the combo, then reloads so that the map holds the rights just
		// stored on the server.
		final RoleObject currentRole = roles.get(roleCombo.getSelectionIndex());
		saveRole(currentRole);
		clearDirtyFlag();
		refreshRoleList();
	}

	public void createRole()
	{
		// On OK, the name, checked by RoleRule in the dialog, is sent to the service; if creation
		// fails, newRole stays null and nothing else changes.
		final InputDialog.InputCallBack callBack = new InputDialog.InputCallBack()
		{
			@Override
			public void handleOk(String input)
			{
				RoleObject newRole = null;
				try
				{
					newRole = SoapHelper.getRoleService().createRole(input);
				}
				catch (SoapRequestException e)
				{
					DialogFactory.createErrorMessageBox("Error while creating new role", e, logger);
				}

				if (newRole != null)
				{
					refreshRoleList();
					// Refreshing reassigns indices by sorted name, so the new role is found by its
					// id and then selected in both the combo and the tree.
					for (Map.Entry<Integer, RoleObject> entry : roles.entrySet())
					{
						if (entry.getValue().getId() == newRole.getId())
						{
							rightsComposite.setRole(entry.getValue());
							roleCombo.select(entry.getKey().intValue());
							currentSelection = entry.getKey().intValue();
							break;
						}
					}
					checkRemovable();
					checkEditable(newRole);
				}
			}
		};

		ShellManager.openShell(new InputDialog("Create Role", "Name", callBack, new RoleRule()));
	}

	public void deleteSelectedRole()
	{
		// On failure, the error box is shown and the list and the dirty flag stay as they were.
		final RoleObject role = roles.get(roleCombo.getSelectionIndex());
		try
		{
			SoapHelper.getRoleService().deleteRole(role);
			clearDirtyFlag();
			refreshRoleList();
		}
		catch (SoapRequestException e)
		{
			DialogFactory.createErrorMessageBox("Error while deleting role", e, logger);
		}
	}

	/**
	 * Sends only the differences between checked and stored rights: with stored {A, B} and checked
	 * {B, C}, it adds C and removes A. Each failing call shows its own error box and the loops
	 * continue.
	 */
	private void saveRole(RoleObject role)
	{
		// Collects the checked rights so the second loop can find the stored rights that were
		// unchecked.
		final Set<UserRightEnum> rightEnums = new HashSet<UserRightEnum>();
		final List<RightsTreeElement> rights = rightsComposite.getCheckedRights();
		final RoleService roleService = SoapHelper.getRoleService();
		for (RightsTreeElement rightsTreeElement : rights)
		{
			// Maps the tree element's right onto the client enum by constant name.
			UserRightEnum rightEnum = UserRightEnum.fromValue(rightsTreeElement.getUserRightEnum().name());
			rightEnums.add(rightEnum);
			if (!role.getUserRights().contains(rightEnum))
			{
				try
				{
					roleService.addRightToRole(role, rightEnum);
				}
				catch (SoapRequestException e)
				{
					DialogFactory.createErrorMessageBox("Error while granting [" + rightEnum.name() + "] to [" + role.getName() + "]", e, logger);
				}
			}
		}
		for (UserRightEnum rightEnum : role.getUserRights())
		{
			if (!rightEnums.contains(rightEnum))
			{
				try
				{
					roleService.removeRightFromRole(role, rightEnum);
				}
				catch (SoapRequestException e)
				{
					DialogFactory.createErrorMessageBox("Error while revoking [" + rightEnum.name() + "] from [" + role.getName() + "]", e, logger);
				}
			}
		}
	}

	private void checkEditable(RoleObject currentRole)
	{
		final Tree tree = rightsComposite.getCheckboxTreeViewer().getTree();
		// The administrator role's rights cannot be edited, so its tree is disabled.
		tree.setEnabled(!isAdminRole(currentRole));
	}

	private void checkRemovable()
	{
		final boolean removable = !isAdminRole(roles.get(roleCombo.getSelectionIndex()));
		if (deleteItem != null)
		{
			deleteItem.setEnabled(removable);
		}
		if (saveItem != null)
		{
			// Save stays enabled only for a removable role with unsaved edits.
			saveItem.setEnabled(removable && isDirty());
		}
	}

	private boolean isAdminRole(final RoleObject role)
	{
		// The administrator role is recognised by its exact, case-sensitive name.
		return role.getName().equals("Administrator");
	}

	private void createHeader(final Composite parent)
	{
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout gridLayout = new GridLayout();
		composite.setLayout(gridLayout);
		GridData gridDataComposite = new GridData(SWT.CENTER, SWT.CENTER, true, false, GuiHelper.getColumns(parent), 1);
		composite.setLayoutData(gridDataComposite);

		ToolBar toolBar = new ToolBar(composite, SWT.HORIZONTAL | SWT.BORDER);
		GridData gridDataToolBar = new GridData(SWT.FILL, SWT.CENTER, true, false);
		toolBar.setLayoutData(gridDataToolBar);
		// One push item per menu constant, in declaration order; their listeners call back into
		// createRole, deleteSelectedRole and saveRole.
		for (RoleEditorMenuItem menuItem : RoleEditorMenuItem.values())
		{
			ToolItem toolItem = new ToolItem(toolBar, menuItem.getStyle());
			toolItem.setText(menuItem.getText());
			toolItem.setImage(menuItem.getImage());
			toolItem.addSelectionListener(menuItem.getSelectionListener(this));
			if (menuItem == RoleEditorMenuItem.REMOVE)
			{
				deleteItem = toolItem;
			}
			if (menuItem == RoleEditorMenuItem.SAVE_CHANGES)
			{
				saveItem = toolItem;
			}
		}
	}

	private class RoleSelectionListener extends SelectionAdapter
	{
		@Override
		public void widgetSelected(final SelectionEvent event)
		{
			// currentSelection still names the role shown before the switch, since only
			// refreshRoleList updates it; YES saves that role, and either answer drops the edits
			// and reloads at the new combo index.
			if (isDirty())
			{
				final DialogCallback dialogCallback = new DialogCallback()
				{
					@Override
					public void dialogClosed(final int returnCode)
					{
						if (returnCode == SWT.YES)
						{
							final RoleObject role = roles.get(currentSelection);
							saveRole(role);
						}
						clearDirtyFlag();
						refreshRoleList();
					}
				};
				DialogFactory.createConfirmationDialog("Unsaved Changes", "Save changes before switching?", dialogCallback);
			}
			else
			{
				refreshRoleList();
			}
			rightsComposite.getCheckboxTreeViewer().collapseAll();
		}
	}

}
