/*
 * Builds a form for creating a user or editing an existing one: name and password fields, icon
 * theme and activation combos, and a role table. On commit it writes the input to the user web
 * service. The constructor picks the mode from the User argument. A null user gives an editable
 * name. Otherwise the name is read-only and a new password is optional, guarded by a check box,
 * and with checkPassword the current password is also asked for. commit returns early while the OK
 * button handed to the validation service is disabled; otherwise it saves settings and roles,
 * changes the password where needed, and disposes the parent afterwards.
 */
package de.lorvarel.names.gui.users.edit;

import de.lorvarel.names.gui.DialogFactory;
import de.lorvarel.names.gui.ElementFactory;
import de.lorvarel.names.gui.GuiHelper;
import de.lorvarel.names.gui.Theme;
import de.lorvarel.names.gui.inputvalidation.ValidationService;
import de.lorvarel.names.gui.inputvalidation.rules.UserNameRule;
import de.lorvarel.names.gui.users.RoleTableService;
import de.lorvarel.names.gui.users.UserStatus;
import de.lorvarel.names.soap.SoapRequestException;
import de.lorvarel.names.tools.SoapHelper;
import de.lorvarel.names.webservice.clients.User;

import org.eclipse.rap.rwt.RWT;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserEditComposite extends Composite implements GuiHelper.CommitDialog {
	private static final Logger logger = LoggerFactory.getLogger(UserEditComposite.class);

	/**
	 * Built over the edited user, or null in create mode; commit calls updateRoles on it only once
	 * the user exists on the server.
	 */
	private final RoleTableService roleTableService;
	private final User user;

	/**
	 * Only set for a new user, because an existing user's name cannot be changed.
	 */
	private final Text name;
	/**
	 * Only set when editing with checkPassword. Its presence decides how a new password is saved:
	 * commit sends it through changePassword together with the old one, or else updateUserSettings
	 * sets it directly on the User.
	 */
	private final Text currentPassword;

	private final Text password;
	private final Text confirm;
	/**
	 * Null for a new user; for an existing user the password is only changed while this box is
	 * ticked.
	 */
	private final Button changePassword;
	private final Combo iconTheme;
	private final Combo active;
	private final Button ok;

	/**
	 * Create mode: no user and no current-password field.
	 */
	public UserEditComposite(Composite parent, int style) {
		this(parent, style, null, false);
	}

	public UserEditComposite(Composite parent, int style, User user, boolean checkPassword) {
		super(parent, style);
		this.user = user;

		// Two columns, so the field composite and the role table sit side by side, with the
		// full-width spacer, buttons and help text below.
		final GridLayout layout = new GridLayout(2, false);
		setLayout(layout);

		final GridData layoutData = new GridData(SWT.CENTER, SWT.CENTER, false, false);
		setLayoutData(layoutData);

		final Composite userFieldComposite = ElementFactory.createContentComposite(this, 3);
		ElementFactory.setGridLayoutMargin(userFieldComposite, 20, -1);

		if (user == null) {
			name = createInput(userFieldComposite, "Name", "");
			password = createInput(userFieldComposite, "Password", "", SWT.PASSWORD, 2);
			changePassword = null;
			currentPassword = null;
		} else {
			// cannot edit user name
			name = null;
			createReadOnly(userFieldComposite, "Name", user.getName(), 2);

			if (checkPassword) {
				// current password is required to change the password
				currentPassword = createInput(userFieldComposite, "Current Password", "", SWT.PASSWORD, 2);
			} else {
				// password is set directly without the current password
				currentPassword = null;
			}

			// new password is optional
			password = createInput(userFieldComposite, "Password", "", SWT.PASSWORD, 1);
			// Must come after password is assigned, because createCheckBox attaches its listener
			// to that field.
			changePassword = createCheckBox(userFieldComposite);
		}

		confirm = createInput(userFieldComposite, "Confirm", "", SWT.PASSWORD, 2);

		createSpacer(userFieldComposite);
		createSpacer(userFieldComposite);

		// Preselects the entry at the ordinal of the theme currently held by GuiHelper;
		// updateUserSettings maps the chosen text back with Theme.fromString.
		iconTheme = createCombo(userFieldComposite, "Icon Theme", Theme.getStrings(), GuiHelper
				.getTheme().ordinal());

		// Index 0 means active and 1 inactive, the same mapping updateUserSettings reads back; a
		// new user starts as active.
		final boolean userActive = user == null || user.isActive();
		active = createCombo(userFieldComposite, "Activation", UserStatus.getActivationStrings(),
				userActive ? 0 : 1);

		final Composite tableComposite = ElementFactory.createContentComposite(this, 1);
		roleTableService = new RoleTableService(tableComposite, user, true);

		createSpacer(this);

		ok = ElementFactory.createOkCancelButtons(this);

		// OK is given to the validation service, and commit treats a disabled OK as invalid input
		// and does nothing. The name rule is only attached in create mode, because only then does
		// a name field exist; changePassword is null in that mode.
		final ValidationService validationService = new ValidationService(ok);
		if (name != null) {
			validationService.addValidationListener(name, new UserNameRule());
		}
		validationService.addValidationListener(password, confirm, changePassword, null);

		createHelpText();

		GuiHelper.addEnterListener(this, userFieldComposite);
	}

	private void createHelpText() {
		createSpacer(this);
		final Label help = new Label(this, SWT.NONE);
		help.setFont(GuiHelper.getSmallFont());
		help.setLayoutData(new GridData(SWT.CENTER, SWT.TOP, true, true, 2, 1));
		help.setData(RWT.MARKUP_ENABLED, Boolean.TRUE);

		// The base hint is always shown. With a current-password field a note is put in front,
		// because that password is only checked when commit sends the change; markup is enabled on
		// the label so the ins and br tags render.
		String helpText = "Some changes may require a re-login for activation.";
		if (currentPassword != null) {
			helpText = "The current password input is validated <ins>after</ins> sending the update request.<br/>"
					+ helpText;
		}

		help.setText(helpText);
	}

	private void createSpacer(Composite parent) {
		final Label label = new Label(parent, SWT.NONE);

		// Spans every column of the parent's grid so the empty label fills a whole row; the parent
		// must use a GridLayout or the cast throws a ClassCastException.
		final GridData gridData = new GridData(SWT.CENTER, SWT.CENTER, false, false, ((GridLayout) parent
				.getLayout()).numColumns, 1);

		label.setLayoutData(gridData);
	}

	/**
	 * Shows a bold caption and a plain label for a value that cannot be edited; span sets how many
	 * columns the value takes.
	 */
	private void createReadOnly(Composite parent, String description, String text, int span) {

		final Label lblDescription = new Label(parent, SWT.NONE);
		lblDescription.setText(description);
		lblDescription.setFont(GuiHelper.getNormalFont(SWT.BOLD));
		lblDescription.pack();

		final Label lblText = new Label(parent, SWT.NONE);
		lblText.setText(text);

		final GridData gridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, span, 1);

		lblText.setLayoutData(gridData);
	}

	private Text createInput(Composite parent, String description, String text) {
		return createInput(parent, description, text, SWT.NONE, 2);
	}

	/**
	 * Adds the given style bits, such as SWT.PASSWORD for hidden input, to a bordered single-line
	 * field and fixes its width at 200 pixels across span columns.
	 */
	private Text createInput(Composite parent, String description, String text, int style, int span) {
		final Text edit = ElementFactory.createInput(parent, description, text, SWT.BORDER | SWT.SINGLE | style);

		final GridData gridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, span, 1);
		gridData.widthHint = 200;

		edit.setLayoutData(gridData);
		return edit;
	}

	/**
	 * Any change to the password text ticks the box, so typing a new password marks it for change;
	 * unticking afterwards leaves the password alone.
	 */
	private Button createCheckBox(Composite parent) {
		final Button button = new Button(parent, SWT.CHECK);
		button.setToolTipText("Password will be changed if and only if this check box is enabled");

		password.addModifyListener(new ModifyListener() {

			@Override
			public void modifyText(ModifyEvent event) {
				if (!button.getSelection()) {
					button.setSelection(true);
				}
			}
		});

		return button;
	}

	/**
	 * Items are set before select because select ignores an index with no item; the two-column
	 * span and 200-pixel width match the text inputs.
	 */
	private Combo createCombo(Composite parent, String description, String[] items, int select) {
		final Combo combo = ElementFactory.createCombo(parent, description, true);

		final GridData gridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gridData.widthHint = 200;

		combo.setLayoutData(gridData);
		combo.setItems(items);
		combo.select(select);

		return combo;
	}

	@Override
	public void commit() {
		if (!ok.isEnabled()) {
			return;
		}

		try {
			// In create mode the user must exist on the server first, so createUser returns the
			// User that settings and roles are then applied to.
			if (user == null) {
				final User newUser = SoapHelper.getUserService().createUser(name.getText(), password.getText());
				updateUserSettings(newUser);
				roleTableService.updateRoles(newUser);
			} else {
				updateUserSettings(user);
				roleTableService.updateRoles(user);

				// The change with the current password runs last and has its own catch, so a wrong
				// current password only shows a message; settings and roles were already sent by
				// then.
				if (currentPassword != null && changePassword.getSelection()) {
					try {
						SoapHelper.getUserService().changePassword(currentPassword.getText(), password.getText());
					} catch (SoapRequestException e) {
						logger.warn("Password change failed", e);
						DialogFactory
								.createErrorMessageBox("Password change failed. This may be caused by using a wrong password.\n\nChanges to user settings (if any) were successful.");
					}
				}
			}
		} catch (SoapRequestException e) {
			// Any other service failure skips the remaining steps; in either outcome the parent is
			// disposed below, which closes the dialog.
			DialogFactory.createErrorMessageBox("Error while updating user data", e, logger);
		}
		getParent().dispose();
	}

	private void updateUserSettings(User user) throws SoapRequestException {
		// The theme is applied locally first, so it takes effect even if a later service call
		// fails.
		final Theme theme = Theme.fromString(iconTheme.getText());
		logger.debug("Selected theme {} for text {}", theme, iconTheme.getText());
		GuiHelper.setTheme(theme);

		// Only for an edited user without a current-password field and with the box ticked.
		// this.user, not the parameter, is checked first, so the null changePassword of create
		// mode is never read; the password then travels with updateUser below.
		if (this.user != null && currentPassword == null && changePassword.getSelection()) {
			user.setPassword(password.getText());
		}

		// Example: a user stored as inactive with index 0 chosen gives true against false, so
		// setActive is called and the local flag updated before updateUser; an unchanged status
		// skips that call.
		final boolean userActive = active.getSelectionIndex() == 0;
		if (userActive != user.isActive()) {
			SoapHelper.getUserService().setActive(user, userActive);
			user.setActive(userActive);
		}

		SoapHelper.getUserService().updateUser(user);
	}
}
