/*
 * A bare composite whose constructor only attaches it to the parent.
 */
package de.lorvarel.names.gui.eventbox;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

public class EventBoxSettingsComposite extends Composite {

    public EventBoxSettingsComposite(Composite parent) {
        super(parent, SWT.NONE);
    }
}
