/*
 * Shows a one-field dialog that creates an empty policy with the entered name and a new id. With a
 * selected tree element, the policy takes the selected policy's id as its parent id and is
 * attached as that element's child. That node is then refreshed and expanded. Without a selection
 * it becomes a top-level policy and the whole editor is refreshed. Either way the policy is added
 * to the session's list and the shell is disposed.
 */
package de.lorvarel.names.gui.modules.deviceconfig.policy;

import de.lorvarel.names.gui.modules.deviceconfig.policy.model.Policy;
import de.lorvarel.names.gui.modules.deviceconfig.policy.utils.AbstractPolicyDialog;
import de.lorvarel.names.gui.modules.deviceconfig.policy.utils.GuiUtils2;
import de.lorvarel.names.gui.modules.deviceconfig.policy.utils.PolicySessionSingleton;

import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

public class NewPolicyTreeDialog extends AbstractPolicyDialog {
    
    /**
     * Stays null when the dialog opens without a selection or with an empty one, since
     * getFirstElement then returns null; the OK handler branches on it.
     */
    PolicyTreeModelElement selectedTreeModelElementParent;

    public NewPolicyTreeDialog(final PolicyEditor policyEditor, TreeSelection treeSelection) {
        super(Messages.get().NewPolicyTreeDialog_New_Policy);

        if (isDialogAlreadyOpen)
            return;

        // get selection of Tree Model Element
        if (treeSelection != null)
            selectedTreeModelElementParent = (PolicyTreeModelElement) (treeSelection).getFirstElement();

        //create dialog
        Composite compositeMain = GuiUtils2.createComposite(mainComposite, 4);

        final Text name = GuiUtils2.createText(compositeMain, Messages.get().NewPolicyTreeDialog_Name, null);
        name.setFocus();

        createOKCancelButtons();

        okButton.addSelectionListener(new SelectionAdapter() {

            public void widgetSelected(SelectionEvent e) {
                if (selectedTreeModelElementParent != null) {
                    Policy parentPolicy = selectedTreeModelElementParent.getPolicy();
                    // The arguments are name, new id and parent id; the top-level branch below
                    // passes null as the parent id.
                    Policy newPolicy = new Policy(name.getText(), policyEditor.generateNewId(), parentPolicy.getId());
                    // create and add proper model element
                    PolicyTreeModelElement newTreeModelElement = new PolicyTreeModelElement(newPolicy, selectedTreeModelElementParent);
                    PolicySessionSingleton.getInstance().getPolicies().add(newPolicy);
                    expandTreeNode(policyEditor, selectedTreeModelElementParent, newTreeModelElement);
                } else {
                    Policy newPolicy = new Policy(name.getText(), policyEditor.generateNewId(), null);
                    PolicySessionSingleton.getInstance().getPolicies().add(newPolicy);
                    policyEditor.refresh();
                }
                shell.dispose();
            }
        });

        openShell();
        shell.pack();
    }
    
    protected void expandTreeNode(PolicyEditor policyEditor, PolicyTreeModelElement treeModelElementParent, 
            PolicyTreeModelElement newTreeModelElement) {
        // Refreshes before expanding so the new child is already in the viewer when the node
        // opens.
        policyEditor.getTreeViewer().refresh(treeModelElementParent, true);
        policyEditor.getTreeViewer().setExpandedState(treeModelElementParent, true);
    }
   
}
