/*
 * Shows a single-line text input with OK and Cancel and passes the entered text to an
 * InputCallBack. getContent builds the widgets and stores parent, text and okButton. commit is
 * reached from the OK button or from the Enter listener that GuiHelper installs, and it depends on
 * those fields, so it can only run after getContent. Validation rules, when given, are attached to
 * the text field through a ValidationService bound to the OK button.
 */
package de.lorvarel.names.gui.custom;

import de.lorvarel.names.gui.ElementFactory;
import de.lorvarel.names.gui.GuiHelper;
import de.lorvarel.names.gui.inputvalidation.ValidationService;
import de.lorvarel.names.gui.inputvalidation.interfaces.ValidationRule;
import de.lorvarel.names.gui.shellmanager.ContentProvider;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * Simple dialog for text input.
 *
 */
public class InputDialog extends ContentProvider implements GuiHelper.CommitDialog {
    
    
    private final String title;
    private final String message;
    private final String preset;
    private final InputCallBack callBack;
    /**
     * May be empty or null; in either case no validation is installed.
     */
    private final ValidationRule[] validationRules;
    
    /**
     * Set by getContent and checked by commit; null until the content exists.
     */
    private Composite parent = null;
    private Text text = null;
    private Button okButton = null;
    
    
    /**
     * Creates an input dialog.
     * 
     * @param title
     * @param message
     * @param callBack
     * @param validationRules
     */
    public InputDialog(String title, String message, InputCallBack callBack, ValidationRule... validationRules) {
        // Delegates with a null preset.
        this(title, message, null, callBack, validationRules);
    }
    
    /**
     * Creates an input dialog.
     * 
     * @param title
     * @param message
     * @param preset
     * @param callBack
     * @param validationRules
     */
    public InputDialog(String title, String message, String preset, InputCallBack callBack, ValidationRule... validationRules) {
        
        if (title == null) {
            throw new IllegalArgumentException("Argument 'title' must not be null");
        }
        if (message == null) {
            throw new IllegalArgumentException("Argument 'message' must not be null");
        }
        
        this.title = title;
        this.message = message;
        this.preset = preset;
        // The callback may be null; commit then only closes the dialog.
        this.callBack = callBack;
        this.validationRules = validationRules;
    }
    
    @Override
    public Composite getContent(Composite parent, int style) {
        this.parent = parent;
        
        Composite control = ElementFactory.createContentComposite(parent, 2);
        ElementFactory.setGridLayoutMargin(control, 20, 20);

        // The preset, which may be null, is passed as the field's initial content.
        text = ElementFactory.createInput(control, message, preset);

        okButton = ElementFactory.createOkCancelButtons(control);
        okButton.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent event) {
                commit();
            }
        });
        
        // A ValidationService is created only for a non-empty rule set, and every rule is attached
        // to the same text field and OK button.
        if (validationRules != null && validationRules.length > 0) {
            ValidationService validationService = new ValidationService(okButton);
            for (ValidationRule validationRule : validationRules) {
                validationService.addValidationListener(text, validationRule);
            }
        }
        
        GuiHelper.addEnterListener(this, control);
        
        // Focus starts in the input, so the user can type and press Enter right away.
        text.setFocus();
        
        return control;
    }

    @Override
    public String getTitle() {
        return title;
    }
    
    @Override
    public String getShellId() {
        // Combines title and message, so two dialogs with the same title but different messages
        // get different ids.
        return super.getShellId() + title + message;
    }

    @Override
    public void commit() {
        if (parent == null) {
            throw new IllegalStateException("Content was not created - parent is null");
        }
        // Enter commits as OK does, so it is refused as well while the validation disables OK.
        if (!okButton.getEnabled()) {
            return;
        }
        
        // The text is read before parent is disposed, because disposing a composite disposes its
        // children, including this text field.
        String result = text.getText();
        parent.dispose();
        if (callBack != null) {
            callBack.handleOk(result);
        }
    }
    
    
    /**
     * Interface for the dialogs result callback.
     *
     */
    public interface InputCallBack {
        public void handleOk(String text);
    }
    
}
