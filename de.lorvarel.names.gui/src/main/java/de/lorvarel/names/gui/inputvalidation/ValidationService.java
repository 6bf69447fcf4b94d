/*
 * Collects per-field validators and enables an OK button or tool item only while every one of them
 * reports valid. Each registration wraps rules in an anonymous Validator and wraps that in a
 * ValidateInputListener whose callback is this service. It validates the current text once,
 * records the listener and recomputes enablement through update(). A validator's isValid() throws
 * until it has run, so the immediate validation at registration is what lets runCheck read every
 * entry. The button constructor also creates a warning decoration that subclasses drive through
 * setButtonDecorationText.
 */
package de.lorvarel.names.gui.inputvalidation;

import de.lorvarel.names.gui.GuiHelper;
import de.lorvarel.names.gui.inputvalidation.interfaces.UpdateCallBack;
import de.lorvarel.names.gui.inputvalidation.interfaces.ValidationRule;
import de.lorvarel.names.gui.inputvalidation.interfaces.Validator;
import de.lorvarel.names.password.PasswordChecker;
import de.lorvarel.names.tools.Helper;

import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolItem;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class supports validation of multiple {@link Text} fields for input data validation. Each field may have its
 * own {@link ValidateInputListener} assigned which validates the input according to pre-defined rules.
 *
 */
public class ValidationService implements UpdateCallBack {

	private static final Logger logger = LoggerFactory.getLogger(ValidationService.class);

	private final List<ValidateInputListener> inputListeners = new LinkedList<>();

	/**
	 * Each constructor sets only one of toolItem and okButton; the other stays null.
	 */
	private final ToolItem toolItem;

	private final Button okButton;

	private final ControlDecoration buttonDecoration;

	/**
	 * Holds the result of the last runCheck, and is true before the first update.
	 */
	private boolean allValid = true;

	/**
	 * A null button is accepted; then there is no decoration, and enabling only affects a tool
	 * item, which is also null here.
	 */
	public ValidationService(Button okButton) {
		this.okButton = okButton;
		this.toolItem = null;
		if (okButton != null) {
			buttonDecoration = new ControlDecoration(okButton, SWT.RIGHT | SWT.TOP);
			buttonDecoration.setImage(GuiHelper.getWarningDecoration());
			buttonDecoration.setShowOnlyOnFocus(false);
			buttonDecoration.hide();
		} else {
			buttonDecoration = null;
		}
	}

	/**
	 * The tool item variant has no decoration, so setButtonDecorationText only logs.
	 */
	public ValidationService(ToolItem toolItem) {
		this.toolItem = toolItem;
		this.okButton = null;
		this.buttonDecoration = null;
	}

	/**
	 * Rules are checked in the given order, and the first failing rule's message is shown.
	 */
	public void addValidationListener(Text text, ValidationRule... validationRules) {
		text.addModifyListener(getTextVerifyListener(text, validationRules));
		update();
	}

	private ValidateInputListener getTextVerifyListener(Text text, ValidationRule[] validationRules) {
		if (validationRules == null) {
			throw new IllegalArgumentException("Argument 'validationRules' must not be null");
		}
		if (validationRules.length == 0) {
			throw new IllegalArgumentException("Array 'validationRules' must not be empty");
		}
		ValidateInputListener textValidation = new ValidateInputListener(text, new Validator() {

			// Null means no input has been validated yet, which is distinct from valid or invalid.
			private Boolean valid = null;

			@Override
			public boolean isValid() {
				if (valid == null) {
					throw new IllegalStateException("No input validated so far");
				}
				return valid;
			}

			@Override
			public String validate(String input, ModifyEvent event) {
				// Input is trimmed before the rules see it, so " x " is checked as "x".
				input = (input == null) ? "" : input.trim();
				valid = true;
				String result = null;
				// Example: with rules [NotEmptyRule("Name"), EMailRule] on "", the first rule
				// fails with "Name must not be empty" and the email rule is never consulted.
				for (ValidationRule validationRule : validationRules) {
					if (!validationRule.isValid(input)) {
						result = validationRule.getMessage();
						valid = false;
						break;
					}
				}
				return result;
			}

		}, this);
		// The field is validated now so its colour, decoration and isValid() reflect the initial
		// text; runCheck would otherwise throw on this entry.
		textValidation.verifyText(text);
		inputListeners.add(textValidation);
		return textValidation;
	}

	/**
	 * One listener serves both fields, so editing either revalidates the pair. An optional
	 * changePassword checkbox revalidates when toggled, as if the password field had changed.
	 */
	public void addValidationListener(final Text password, final Text confirm, final Button changePassword,
			PasswordChecker passwordChecker) {
		if (passwordChecker == null) {
			passwordChecker = Helper.getDefaultPasswordChecker();
		}
		final ValidateInputListener listener = getPasswordVerifyListener(password, confirm, changePassword,
				passwordChecker);
		password.addModifyListener(listener);
		confirm.addModifyListener(listener);
		if (changePassword != null) {
			changePassword.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					listener.verifyText(password);
				}
			});
		}

		inputListeners.add(listener);
		update(); // This is the initial update of the button's enablement
	}

	private ValidateInputListener getPasswordVerifyListener(final Text password, final Text confirm,
			final Button changePassword, final PasswordChecker passwordChecker) {
		final ValidateInputListener passwordValidation = new ValidateInputListener(password, new Validator() {

			private Boolean valid = null;

			@Override
			public boolean isValid() {
				if (valid == null) {
					throw new IllegalStateException("No input validated so far");
				}
				return valid;
			}

			@Override
			public String validate(String input, ModifyEvent event) {
				String result = null;
				input = (input == null) ? "" : input;
				String pw = null;
				String co = null;
				// event.widget tells which field the input came from; the other value is read from
				// its own widget.
				if (event.widget == password) {
					pw = input;
					co = confirm.getText();
				}
				if (event.widget == confirm) {
					co = input;
					pw = password.getText();
				}
				if ((pw == null) || (co == null)) {
					Helper.throwRuntimeException("Password or confirmation is null: PW [%s], CO [%s]", logger, pw, co);
				}
				// Without a checkbox the password is always checked. With one, a deselected box
				// makes any input valid.
				if ((changePassword == null) || changePassword.getSelection()) {
					if (result == null) {
						passwordChecker.setPassword(pw);
						result = passwordChecker.checkPassword(Locale.ENGLISH);
					}
					// The mismatch is checked only after the checker accepts the password, so a
					// strength message takes precedence over "does not match".
					if ((result == null) && !pw.equals(co)) {
						result = "Password does not match confirmation";
					}
				}
				valid = (result == null);

				return result;
			}

		}, this);
		passwordValidation.verifyText(password);
		return passwordValidation;
	}

	/**
	 * A null or empty description hides the decoration instead of showing an empty warning.
	 */
	protected void setButtonDecorationText(String description) {
		if (buttonDecoration != null) {
			if ((description != null) && !description.isEmpty()) {
				buttonDecoration.setDescriptionText(description);
				buttonDecoration.show();
			} else {
				buttonDecoration.hide();
			}
		} else {
			logger.debug("Button decoration is null but setButtonDecorationText() was called with argument [{}]",
					description);
		}
	}

	public void setButtonEnabled(boolean enabled) {
		if (okButton != null) {
			okButton.setEnabled(enabled);
		}
		if (toolItem != null) {
			toolItem.setEnabled(enabled);
		}
	}

	@Override
	public void update() {
		setButtonEnabled(runCheck());
	}

	public boolean allValid() {
		return allValid;
	}

	// Traverse validators and check whether all of them are valid
	private boolean runCheck() {
		boolean ok = true;
		// Stops at the first invalid listener, and an empty list counts as all valid.
		for (ValidateInputListener validateInputListener : inputListeners) {
			if (!validateInputListener.isValid()) {
				ok = false;
				break;
			}
		}
		allValid = ok;
		return ok;
	}

}
