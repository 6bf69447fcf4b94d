/*
 * Provides the edit, commit and cancel buttons shown above a policy dialog and keeps their
 * visibility in step with a PolicyHolder's edit state. Each button starts the matching holder
 * operation and waits for its AsyncResponse. On success it asks the dialog to refresh for the new
 * state and then updates the buttons. On failure it shows an error box with the response's error
 * and leaves the buttons as they are. Only edit is visible at first, which matches a holder that
 * is not yet editable.
 */
package de.lorvarel.names.gui.modules.deviceconfig.policy;

import de.lorvarel.names.api.client.deviceconfig.PolicyHolder;
import de.lorvarel.names.api.core.AsyncResponse;
import de.lorvarel.names.gui.modules.deviceconfig.policy.utils.DialogFactory;
import de.lorvarel.names.gui.modules.deviceconfig.policy.utils.ElementFactory;
import de.lorvarel.names.gui.modules.deviceconfig.policy.utils.GuiImage3;
import de.lorvarel.names.webservice.clients.Target;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EditPolicyHeadComposite extends Composite {

    private static final Logger logger = LoggerFactory.getLogger(EditPolicyHeadComposite.class);
    /**
     * Edit is visible when the holder is not editable; commit and cancel are visible when it is.
     */
    private final Button edit, commit, cancel;

    PoliciesEditor policyEditor;
    PolicyHolder policyHolder;
    
    public PoliciesEditor getPolicyEditor() {
        return policyEditor;
    }

    public void setPolicyEditor(PoliciesEditor policyEditor) {
        this.policyEditor = policyEditor;
    }

    public EditPolicyHeadComposite(final EditPolicyDialog editor, Composite parent, int style, Target target,
            final PolicyHolder holder) {
        super(parent, SWT.NONE);

        // create layout and composite
        GridLayout layout = new GridLayout(6, false);
        setLayout(layout);

        GridData data = new GridData(SWT.FILL, SWT.CENTER, true, false);
        setLayoutData(data);
        
        policyHolder = holder;      

        // create button bar
        Composite buttonBar = createContentComposite(3);

        edit = createButton(buttonBar, "", GuiImage3.PAGE_EDIT.getImage(), "Edit"); //$NON-NLS-1$ //$NON-NLS-2$
        edit.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                AsyncResponse<?> response = holder.startEdit();
                // Waits inside the listener until the holder answers, so the result state is known
                // before the dialog or the buttons change.
                response.await();
                if (AsyncResponse.ResponseState.SUCCESS.equals(response.getState())) {
                    editor.refreshEditorForEditState(false);
                    updateButtons(holder);
                } else {
                    DialogFactory.createErrorMessageBox(
                            "Configuration could not be switched to edit mode",
                            response.getError(), logger);
                }

            }
        });

        commit = createButton(buttonBar, "", GuiImage3.COMMIT.getImage(), "Commit"); //$NON-NLS-1$ //$NON-NLS-2$
        commit.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                AsyncResponse<?> response = holder.commit();
                response.await();
                if (AsyncResponse.ResponseState.SUCCESS.equals(response.getState())) {
                    editor.refreshEditorForEditState(false);
                    updateButtons(holder);
                } else {
                    DialogFactory.createErrorMessageBox(
                            "Configuration could not be committed",
                            response.getError(), logger);
                }
            }
        });

        cancel = createButton(buttonBar, "", GuiImage3.CANCEL.getImage(), "Cancel"); //$NON-NLS-1$ //$NON-NLS-2$
        cancel.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                AsyncResponse<?> response = holder.rollback();
                response.await();
                if (AsyncResponse.ResponseState.SUCCESS.equals(response.getState())) {
                    // true marks a rollback, unlike edit and commit, which pass false.
                    editor.refreshEditorForEditState(true);
                    updateButtons(holder);
                } else {
                    DialogFactory.createErrorMessageBox(
                            "Configuration changes could not be rolled back",
                            response.getError(), logger);
                }
            }
        });

        // Hidden until an edit starts successfully; updateButtons shows them once the holder
        // reports editable.
        commit.setVisible(false);
        cancel.setVisible(false);
    }

    private Composite createContentComposite(int columns) {
        Composite composite = ElementFactory.createContentComposite(this, columns);
        GridData gridDataCombo = new GridData(SWT.LEFT, SWT.CENTER, false, false);
        composite.setLayoutData(gridDataCombo);

        return composite;
    }

    /**
     * Every caller passes empty text, so each button shows only its image, with the tooltip naming
     * the action.
     */
    private Button createButton(Composite parent, String text, Image image, String toolTipText) {
        Button ret = new Button(parent, SWT.PUSH);
        ret.setText(text);
        ret.setToolTipText(toolTipText);
        ret.setImage(image);
        ret.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        return ret;
    }

    /**
     * Edit is the inverse of the other two, so either edit alone or commit and cancel together are
     * visible.
     */
    void updateButtons(PolicyHolder holder) {
        edit.setVisible(!holder.isEditable());
        commit.setVisible(holder.isEditable());
        cancel.setVisible(holder.isEditable());
    }

}
