/*
 * Extends the shared validation so the OK button also depends on two target fields together. After
 * the base class sets the button from its registered field checks, update() disables it again and
 * shows a warning on the button when both the IP and the backplane text are blank.
 */
package de.lorvarel.names.gui.inputvalidation;

import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Text;

/**
 * Special validation service for target data. Besides the registered validation rules, at least one of IP and backplane
 * must be set.
 *
 */
public class TargetValidationService extends ValidationService {

    private final Text ip;

    private final Text backplane;

    public TargetValidationService(Text ip, Text backplane, Button okButton) {
        super(okButton);
        if (ip == null) {
            throw new IllegalArgumentException("Argument 'ip' must not be null");
        }
        if (backplane == null) {
            throw new IllegalArgumentException("Argument 'backplane' must not be null");
        }
        this.ip = ip;
        this.backplane = backplane;
    }

    @Override
    public void update() {
        super.update();
        // This runs after super.update(), so it can only turn the button off. When either field
        // has text, the button keeps the state the base rules gave it.
        if (isEmpty(ip) && isEmpty(backplane)) {
            setButtonDecorationText("Target must have valid IP and/or backplane ID");
            setButtonEnabled(false);
        } else {
            setButtonDecorationText(null);
        }
    }

    private boolean isEmpty(Text text) {
        // Whitespace-only text counts as empty, so "  " in both fields still blocks the button.
        return (text.getText() == null || text.getText().trim().isEmpty());
    }

}
