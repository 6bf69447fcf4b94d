/*
 * Ties one SWT text field to a Validator. Each modify event runs the validator on the changed
 * widget's text, colours the field and shows or hides a warning decoration carrying the
 * validator's message. It then calls the optional update callback so an owner such as
 * ValidationService can recompute its button state.
 */
package de.lorvarel.names.gui.inputvalidation;

import de.lorvarel.names.gui.DialogFactory;
import de.lorvarel.names.gui.GuiHelper;
import de.lorvarel.names.gui.inputvalidation.interfaces.UpdateCallBack;
import de.lorvarel.names.gui.inputvalidation.interfaces.Validator;

import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Text;

/**
 * Input listener for a text field with a connected validation
 * 
 *
 */
public class ValidateInputListener implements ModifyListener {

    private final ControlDecoration controlDecoration;

    private final Text text;

    private final Validator validator;

    private final UpdateCallBack updateCallBack;

    public ValidateInputListener(Text text, Validator validator, UpdateCallBack updateCallBack) {
        if (text == null) {
            throw new IllegalArgumentException("Argument 'text' must not be null");
        }
        if (validator == null) {
            throw new IllegalArgumentException("Argument 'validator' must not be null");
        }
        this.text = text;
        this.validator = validator;
        this.updateCallBack = updateCallBack;
        // The decoration starts hidden and, once shown, stays visible at the top right even when
        // the field has no focus.
        this.controlDecoration = new ControlDecoration(text, SWT.RIGHT | SWT.TOP);
        this.controlDecoration.setImage(GuiHelper.getWarningDecoration());
        this.controlDecoration.setShowOnlyOnFocus(false);
        this.controlDecoration.hide();
    }

    @Override
    public void modifyText(ModifyEvent event) {
        // This reads the widget that fired the event, which need not be the field this listener
        // colours. The password listener is also registered on the confirmation field, yet only
        // the password field is marked.
        validate(((Text) event.widget).getText(), event);
        // The callback may be null; then only the field's own marking changes.
        if (updateCallBack != null) {
            updateCallBack.update();
        }
    }

    /**
     * Forces a validation without a keystroke by building an event whose widget is the given
     * field. Validators that inspect event.widget, like the password one, treat it as input from
     * that field.
     */
    public void verifyText(Text text) {
        Event event = new Event();
        event.widget = text;
        modifyText(new ModifyEvent(event));
    }

    public void validate(String input, ModifyEvent event) {
        String tooltip = validator.validate(input, event);
        // Check if validation result and set tooltip match
        if (isValid() ^ tooltip == null) {
            throw new IllegalStateException("Validation does not match tooltip [" + isValid() + "] [" + tooltip + "]");
        }
        if (!isValid()) {
            text.setBackground(DialogFactory.BACKGROUND_INPUT_INVALID);
            controlDecoration.show();
            controlDecoration.setDescriptionText(tooltip);
        } else {
            text.setBackground(DialogFactory.BACKGROUND_INPUT);
            controlDecoration.hide();
        }
    }

    public boolean isValid() {
        return validator.isValid();
    }

}
