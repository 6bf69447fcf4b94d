package de.lorvarel.names.gui.users;

import de.lorvarel.names.gui.DialogFactory;
import de.lorvarel.names.gui.ElementFactory;
import de.lorvarel.names.gui.GuiHelper;
import de.lorvarel.names.gui.roles.RoleComparator;
import de.lorvarel.names.soap.SoapRequestException;
import de.lorvarel.names.soap.service.RoleService;
import de.lorvarel.names.tools.Helper;
import de.lorvarel.names.tools.SoapHelper;
import de.lorvarel.names.webservice.clients.RoleObject;
import de.lorvarel.names.webservice.clients.User;
import de.lorvarel.names.webservice.clients.UserGroup;

import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Service for managing the role tables on details composites of users and user
 * groups
 */
public class RoleTableService {
    private static final Logger logger     = LoggerFactory.getLogger(RoleTableService.class);
    /**
     * Data key under which each table item holds its RoleObject; initCollections reads the role
     * back through it.
     */
    public final static String  ROLE = "names_role";

    private final Table                   roleTable;
    private final boolean                 editable;
    private final List<RoleObject>        activeRoles   = new LinkedList<RoleObject>();
    private final List<RoleObject>        inActiveRoles = new LinkedList<RoleObject>();
    /**
     * Ids of the roles assigned on the server at the last fetch; updateRoles compares the table
     * state against this set.
     */
    private final Set<Long>               roleIds       = new HashSet<Long>();
    /**
     * Last role list fetched for the user or group; it keeps its previous value when a request
     * fails.
     */
    private List<RoleObject>              roles;

    /**
     * Creates a service object for a role table with user selection
     *
     * @param parent
     * 			parent composite of service
     * @param user
     * 			    current user
     * @param editable
     * 			    whether the role table is editable
     */
    public RoleTableService(Composite parent, User user, boolean editable) {
        if (parent == null)
            throw new IllegalArgumentException("Argument 'parent' must not be null");

        this.editable = editable;
        roleTable = createContent(parent);
        // A null user skips the request, so the table is built from whatever roles holds (null
        // here, meaning nothing assigned).
        refresh(user);
    }

    /**
     * Creates a service object for a role table with user group selection
     *
     * @param parent
     * 			parent composite of service
     * @param userGroup
     * 			    current user group
     * @param editable
     * 			    whether the role table is editable
     */
    public RoleTableService(Composite parent, UserGroup userGroup, boolean editable) {
        if (parent == null)
            throw new IllegalArgumentException("Argument 'parent' must not be null");

        this.editable = editable;
        roleTable = createContent(parent);
        refresh(userGroup);
    }

    // ************************************************************************
    // GUI building
    // ************************************************************************

    /**
     * Creates composite for {@link Table} and {@link Label}
     *
     * @param parent
     * 			parent composite
     * @return
     * 			role table inside a composite with one column
     */
    private Table createContent(Composite parent) {
        Composite composite = ElementFactory.createContentComposite(parent, 1);
        createHeading(composite);
        return createRoleTable(composite);
    }

    /**
     * Creates label with heading text
     *
     * @param parent
     * 			parent composite
     * @return
     * 			{@link Label}
     */
    private Label createHeading(Composite parent) {
        Label lblHeading = new Label(parent, SWT.NONE);
        lblHeading.setText("Roles");
        lblHeading.setFont(GuiHelper.getNormalFont(SWT.BOLD));
        lblHeading.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false));
        return lblHeading;
    }

    /**
     * Creates {@link Table} for roles of {@link User} or {@link UserGroup}
     *
     * @param parent
     * 			parent composite
     * @return
     * 			{@link Table}
     */
    private Table createRoleTable(Composite parent) {
        // Check boxes exist only when editable; a read-only table lists just the assigned roles
        // (see refresh).
        int style = editable ? SWT.CHECK : SWT.NONE;
        Table table = new Table(parent, SWT.V_SCROLL | SWT.BORDER | style);
        GridData layoutTable = new GridData(SWT.FILL, SWT.FILL, true, true);
        table.setLayoutData(layoutTable);
        return table;
    }

    /**
     * Stores the changes in user's role assignments via {@link RoleService}
     *
     * @param user
     * 			selected user
     * @throws SoapRequestException
     * 		if request fails
     */
    public void updateRoles(User user) throws SoapRequestException {
        RoleService roleService = SoapHelper.getRoleService();
        // Assignments are fetched fresh before comparing, so requests go out only for roles whose
        // check state differs from the server.
        roles = roleService.getRolesByUser(user);
        initCollections();

        // Checked but not yet assigned: add. Roles already matching the server cause no request.
        for (RoleObject role : activeRoles) {
            if ( ! roleIds.contains(role.getId())) {
                roleService.addRoleToUser(role, user);
                logger.debug("Added [{}] to [{}]", role.getName(), user.getName());
            }
        }

        // Unchecked but currently assigned: remove. If a request throws partway, changes sent
        // before it stay stored.
        for (RoleObject role : inActiveRoles) {
            if (roleIds.contains(role.getId())) {
                roleService.removeRoleFromUser(role, user);
                logger.debug("Removed [{}] from [{}]", role.getName(), user.getName());
            }
        }
    }

    /**
     * Stores the changes in user group's role assignments via {@link RoleService}
     *
     * @param userGroup
     * 			selected user group
     * @throws SoapRequestException
     * 		if request fails
     */
    public void updateRoles(UserGroup userGroup) throws SoapRequestException {
        RoleService roleService = SoapHelper.getRoleService();
        roles = roleService.getRolesByGroup(userGroup);
        initCollections();

        for (RoleObject role : activeRoles) {
            if ( ! roleIds.contains(role.getId())) {
                roleService.addRoleToGroup(role, userGroup);
                logger.debug("Added [{}] to [{}]", role.getName(), userGroup.getName());
            }
        }

        for (RoleObject role : inActiveRoles) {
            if (roleIds.contains(role.getId())) {
                roleService.removeRoleFromGroup(role, userGroup);
                logger.debug("Removed [{}] from [{}]", role.getName(), userGroup.getName());
            }
        }
    }

    // ************************************************************************
    // Data Handling/population
    // ************************************************************************

    /**
     * Updates {@link Table} with list of roles of selected {@link UserGroup}
     *
     * @param userGroup
     * 			selected {@link UserGroup}
     */
    public void refresh(UserGroup userGroup) {
        if (userGroup != null) {
            try {
                // On failure an error box is shown and roles keeps its previous value; the table
                // is still rebuilt below.
                roles = SoapHelper.getRoleService().getRolesByGroup(userGroup);
            }
            catch (SoapRequestException e) {
                DialogFactory.createErrorMessageBox("Error while requesting roles", e, logger);
            }
        }
        refresh();
    }

    /**
     * Updates {@link Table} with list of roles of selected {@link User}
     *
     * @param user
     * 			selected {@link User}
     */
    public void refresh(User user) {
        if (user != null) {
            try {
                roles = SoapHelper.getRoleService().getRolesByUser(user);
            }
            catch (SoapRequestException e) {
                DialogFactory.createErrorMessageBox("Error while requesting roles", e, logger);
            }
        }
        refresh();
    }

    /**
     * Updates role {@link Table} with all roles and checks the assigned ones.
     * A non-editable table only shows the assigned roles.
     */
    private void refresh() {
        RoleService roleService = SoapHelper.getRoleService();

        List<RoleObject> allRoles = null;
        try {
            allRoles = roleService.getRoles();
        }
        catch (SoapRequestException e) {
            DialogFactory.createErrorMessageBox("Error while requesting roles", e, logger);
        }
        // A failed or empty full role list is passed to Helper.throwRuntimeException rather than
        // shown as an empty table.
        if (allRoles == null || allRoles.isEmpty())
            Helper.throwRuntimeException("Error while requesting roles: request returned null or empyt list", logger);

        // This local set shadows the roleIds field, so a refresh leaves the state used by
        // updateRoles untouched.
        Set<Long> roleIds = new HashSet<Long>();
        if (roles != null && ! roles.isEmpty()) {
            for (RoleObject role : roles)
                roleIds.add(role.getId());
        }

        roleTable.removeAll();
        // Sorts allRoles in place before the items are created, so the table shows them in
        // RoleComparator order.
        Collections.sort(allRoles, new RoleComparator(true));
        for (RoleObject role : allRoles) {
            // Editable: every role, checked when assigned. Read-only: only assigned roles.
            if (editable || roleIds.contains(role.getId())) {
                TableItem item = new TableItem(roleTable, SWT.NONE);
                item.setText(role.getName());
                item.setData(ROLE, role);
                item.setChecked(roleIds.contains(role.getId()));
            }
        }
    }

    /**
     * Initializes collections with current state of role assignments
     */
    private void initCollections() {
        activeRoles.clear();
        inActiveRoles.clear();
        roleIds.clear();

        // The table items carry the user's edits; the check state of each decides which list it
        // joins.
        for (TableItem tableItem : roleTable.getItems()) {
            RoleObject role = (RoleObject) tableItem.getData(ROLE);
            // Every item created by refresh carries ROLE data, so a missing role goes to
            // Helper.throwRuntimeException.
            if (role == null)
                Helper.throwRuntimeException("TableItem [%s] has no role data", logger, tableItem.getText(0));

            if (tableItem.getChecked())
                activeRoles.add(role);
            else
                inActiveRoles.add(role);
        }

        // Filled from the roles just fetched by updateRoles, not from the table.
        if (roles != null && ! roles.isEmpty()) {
            for (RoleObject role : roles)
                roleIds.add(role.getId());
        }
    }
}
