/*
 * Builds the detail view of one user group. A header row holds the group name and a refresh
 * button. Below it, a member table supports drag and double-click, and a role table for the group
 * sits beside it. The view ends with a close button. The refresh button re-queries both tables
 * through their services.
 */
package de.lorvarel.names.gui.users.detail;

import de.lorvarel.names.gui.ElementFactory;
import de.lorvarel.names.gui.GuiHelper;
import de.lorvarel.names.gui.GuiImage;
import de.lorvarel.names.gui.users.RoleTableService;
import de.lorvarel.names.gui.users.UserTableService;
import de.lorvarel.names.gui.users.grouptable.UserGroupElement;
import de.lorvarel.names.tools.Helper;
import de.lorvarel.names.webservice.clients.UserGroup;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserGroupDetailComposite extends Composite {
	
	private static final Logger logger = LoggerFactory.getLogger(UserGroupDetailComposite.class);
	
	private final UserTableService userTableService;
	private final UserGroup userGroup;
	private final RoleTableService roleTableService;

	public UserGroupDetailComposite(Composite parent, int style, UserGroup userGroup) {
		super(parent, style);
		// A null group or an id below 1 is reported through Helper.throwRuntimeException before
		// any widget is created.
		if (userGroup == null) {
			Helper.throwRuntimeException("Argument 'userGroup' must not be null", logger);
		}
		if (userGroup.getId() < 1L) {
			Helper.throwRuntimeException("UserGroup has invalid ID [%s]", logger, userGroup.getId());
		}
		this.userGroup = userGroup;
		
		// Three columns: description label, name text, and the refresh button pushed to the right
		// edge.
		setLayout(new GridLayout(3, false));
		setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		
		UserGroupElement userGroupElement = new UserGroupElement(userGroup);
		createLine("Name", userGroupElement.getName());
		// The button is created before the table services exist; its listener reads those fields
		// only when clicked, by which time the constructor has assigned them.
		createRefreshButton();
		
		Composite tableComposite = ElementFactory.createContentComposite(this, 2, GuiHelper.getColumns(this), true);
		userTableService = new UserTableService(tableComposite, userGroup);
		userTableService.addDndDragSupport();
		userTableService.addDoubleClickSupport();
		roleTableService = new RoleTableService(tableComposite, userGroup, false);
		
		ElementFactory.createCloseButton(this);
	}
	
	private void createLine(String description, String text) {
		Label lblDescription = new Label(this, SWT.NONE);
		lblDescription.setText(description);
		lblDescription.setFont(GuiHelper.getNormalFont(SWT.BOLD));
		// The name labels and the button each span two rows vertically.
		GridData descGridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 2);
		lblDescription.setLayoutData(descGridData);
		
		Label lblText = new Label(this, SWT.NONE);
		lblText.setText(text);
		GridData textGridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 2);
		lblText.setLayoutData(textGridData);
	}
	
	private void createRefreshButton() {
		Button button = new Button(this, SWT.PUSH);
		button.setImage(GuiImage.REFRESH.getImage());
		GridData gridData = new GridData(SWT.RIGHT, SWT.CENTER, true, false, 1, 2);
		button.setLayoutData(gridData);
		button.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent event) {
				// The member table refreshes without arguments, while the role table is handed the
				// group again to reload its roles.
				userTableService.refresh();
				roleTableService.refresh(userGroup);
			}

		});
	}
	
}
