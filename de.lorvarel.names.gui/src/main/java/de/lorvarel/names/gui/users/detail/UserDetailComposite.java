/*
 * Builds a read-only detail view of one user: bold-labelled lines for the name and the active
 * status, a two-column role table, and a close button. The role table merges the roles assigned to
 * the user directly with the roles inherited through the user's groups. These are fetched through
 * RoleService and the user service at construction time. Each row shows the role name and its
 * origin, either the contributing group or "self". Any failed SOAP request opens an error box, and
 * the view is still built from whatever data did arrive.
 */
package de.lorvarel.names.gui.users.detail;

import de.lorvarel.names.gui.DialogFactory;
import de.lorvarel.names.gui.ElementFactory;
import de.lorvarel.names.gui.GuiHelper;
import de.lorvarel.names.gui.roles.RoleComparator;
import de.lorvarel.names.gui.users.usertable.UserElement;
import de.lorvarel.names.soap.SoapRequestException;
import de.lorvarel.names.soap.service.RoleService;
import de.lorvarel.names.tools.SoapHelper;
import de.lorvarel.names.webservice.clients.RoleObject;
import de.lorvarel.names.webservice.clients.User;
import de.lorvarel.names.webservice.clients.UserGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserDetailComposite extends Composite {
	
	private static final Logger logger = LoggerFactory.getLogger(UserDetailComposite.class);
	
	/**
	 * The two table columns each get half of this width (175 pixels), and the enclosing composite
	 * is made 20 pixels wider (370).
	 */
	private static final int ROLE_TABLE_WIDTH = 350;
	private static final int TABLE_HEIGHT = 150;
	
	private final User user;

	public UserDetailComposite(Composite parent, int style, final User user) {
		super(parent, style);
		this.user = user;
		UserElement userElement = new UserElement(user);
		
		setLayout(new GridLayout());
		setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		
		Composite userFieldComposite = ElementFactory.createContentComposite(this, 2);
		createLine(userFieldComposite, "Name", userElement.getName(40));
		ElementFactory.insertVerticalSpacer(userFieldComposite);
		createLine(userFieldComposite, "Status", userElement.isActive() ? "active" : "inactive");
		
		Composite composite = ElementFactory.createContentComposite(this, 1);
		ElementFactory.setGridDataHeight(composite, TABLE_HEIGHT);
		ElementFactory.setGridDataWidth(composite, ROLE_TABLE_WIDTH + 20);
		createRoleList(composite, "Roles");

		ElementFactory.insertVerticalSpacer(this);
		ElementFactory.createCloseButton(this);
	}
	
	private void createLine(Composite parent, String description, String text) {
		Label lblDescription = new Label(parent, SWT.NONE);
		lblDescription.setText(description);
		lblDescription.setFont(GuiHelper.getNormalFont(SWT.BOLD));
		lblDescription.pack();
		
		Label lblText = new Label(parent, SWT.NONE);
		lblText.setText(text);
		lblText.pack();
	}
	
	private void createLine(Composite parent, String description, Image image) {
		Label lblDescription = new Label(parent, SWT.NONE);
		lblDescription.setText(description);
		lblDescription.setFont(GuiHelper.getNormalFont(SWT.BOLD));
		lblDescription.pack();
		
		Label lblText = new Label(parent, SWT.NONE);
		lblText.setImage(image);
		lblText.pack();
	}
	
	/**
	 * Runs once from the constructor and issues one role request for the user, one group request,
	 * and one role request per group, all synchronously while the table is built.
	 */
	private void createRoleList(Composite parent, String heading) {
		final Table table = new Table(parent, SWT.BORDER | SWT.V_SCROLL);
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		table.setFont(GuiHelper.getSmallFont());
		
		GridData layoutDataTable = new GridData(SWT.FILL, SWT.FILL, true, true);
		table.setLayoutData(layoutDataTable);
		
		TableColumn nameColumn = new TableColumn(table, SWT.NONE);
		nameColumn.setText("Role");
		nameColumn.setWidth(ROLE_TABLE_WIDTH / 2);
		nameColumn.setResizable(false);
		
		TableColumn originColumn = new TableColumn(table, SWT.NONE);
		originColumn.setText("Origin");
		originColumn.setWidth(ROLE_TABLE_WIDTH / 2);
		originColumn.setResizable(false);
		
		RoleService roleService = SoapHelper.getRoleService();
		// If the direct-role request fails, the list falls back to empty below, so roles inherited
		// from groups can still be listed.
		List<RoleObject> userRoles = null;
		try {
			userRoles = roleService.getRolesByUser(user);
		} catch (SoapRequestException e) {
			DialogFactory.createErrorMessageBox("Error while requesting roles", e, logger);
		}
		if (userRoles == null) {
			userRoles = new ArrayList<>();
		}
		
		// Holds the id of every role already listed, so each role appears only once however many
		// sources grant it.
		Set<Long> roleIds = new HashSet<>();
		if (userRoles != null && !userRoles.isEmpty()) {
			for (RoleObject role : userRoles) {
				roleIds.add(role.getId());
			}
		}
		List<UserGroup> userGroups = null;
		// Maps a role id to the group that first contributed it; a role with no entry here came
		// from the user directly.
		Map<Long, UserGroup> groupRoles = new HashMap<Long, UserGroup>();
		try {
			userGroups = SoapHelper.getUserService().getUserGroupsByUser(user);
		} catch (SoapRequestException e) {
			DialogFactory.createErrorMessageBox("Error while requesting userGroups", e, logger);
		}
		if (userGroups != null) {
			for (UserGroup userGroup : userGroups) {
				List<RoleObject> rolesByGroup = null;
				try {
					rolesByGroup = roleService.getRolesByGroup(userGroup);
				} catch (SoapRequestException e) {
					// A failure for one group only skips that group's roles; the loop continues
					// with the remaining groups.
					DialogFactory.createErrorMessageBox("Error while requesting userGroup roles", e, logger);
				}
				if (rolesByGroup != null && !rolesByGroup.isEmpty()) {
					// Direct roles win over group roles, and across groups the first group listed
					// wins. For example, with role 5 held directly, group A giving 5 and 7, and
					// group B giving 7, the table shows 5 as "self" and 7 as "A".
					for (RoleObject role : rolesByGroup) {
						// roles the user already has directly are listed as "self"
						if (!roleIds.contains(role.getId())) {
							userRoles.add(role);
							groupRoles.put(role.getId(), userGroup);
							roleIds.add(role.getId());
						}
					}
				}
			}
		}
		
		if (userRoles != null && !userRoles.isEmpty()) {
			// Sorting happens after the merge, so direct and inherited roles are interleaved in
			// comparator order rather than grouped by origin.
			Collections.sort(userRoles, new RoleComparator(true));

			for (RoleObject role : userRoles) {
				TableItem item = new TableItem(table, SWT.NONE);
				item.setText(0, role.getName());
				UserGroup userGroup = groupRoles.get(role.getId());
				if (userGroup != null) {
					item.setText(1, userGroup.getName());
				} else {
					// A role with no contributing group is marked "self" in italics, to set it
					// apart visually from group names.
					item.setText(1, "self");
					item.setFont(1, GuiHelper.getSmallFont(SWT.ITALIC));
				}
			}
		}
	}
}
