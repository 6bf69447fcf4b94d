/*
 * Shows a one-field dialog that copies the selected policy under a new name and a freshly
 * generated id. The copy goes into the session's policy list and the policy tree next to the
 * original. On OK the copy is made with Policy.clone and renamed. It is then wrapped in a tree
 * element whose parent is the original's parent, so it becomes a sibling rather than a child. The
 * editor is refreshed at that parent node or, for a top-level policy, as a whole, and the shell is
 * disposed.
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

public class ClonePolicyTreeDialog extends AbstractPolicyDialog {

    public ClonePolicyTreeDialog(final PolicyEditor policyEditor, TreeSelection treeSelection) {
        super(Messages.get().ClonePolicyTreeDialog_Clone_Policy);

        // Returns before building any widgets when the base dialog reports that an instance is
        // already open, so no second shell is filled.
        if (isDialogAlreadyOpen)
            return;

        // get selection of Tree Model Element
        final PolicyTreeModelElement selectedTreeModelElementParent = (PolicyTreeModelElement) (treeSelection)
                .getFirstElement();

        //create dialog
        Composite compositeMain = GuiUtils2.createComposite(mainComposite, 4);

        final Text name = GuiUtils2.createText(compositeMain, Messages.get().ClonePolicyTreeDialog_Name, null);
        name.setFocus();

        // Must run before the listener below is attached, since okButton is read right after this
        // call.
        createOKCancelButtons();
        
        okButton.addSelectionListener(new SelectionAdapter() {

            public void widgetSelected(SelectionEvent e) {
                
                Policy parentPolicy = selectedTreeModelElementParent.getPolicy();
                Policy clone = null;
                try {
                    clone = (Policy) parentPolicy.clone();
                    clone.setName(name.getText());
                } catch (CloneNotSupportedException e1) {
                    e1.printStackTrace();
                }
                clone.setId(policyEditor.generateNewId());
                
                // create and add tree model element with correct parent
                PolicyTreeModelElement newTreeModelElement = new PolicyTreeModelElement(clone, selectedTreeModelElementParent.getParent());
                PolicySessionSingleton.getInstance().getPolicies().add(clone);
                
                // A null parent means the original sits at the top level, so there is no node to
                // refresh and expand and the whole editor is refreshed instead.
                if (selectedTreeModelElementParent.getParent() != null) {
                    expandTreeNode(policyEditor, selectedTreeModelElementParent.getParent(), newTreeModelElement);
                } else {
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
        // Refreshes the parent node with label updates, then expands it so the new sibling is
        // visible.
        policyEditor.getTreeViewer().refresh(treeModelElementParent, true);
        policyEditor.getTreeViewer().setExpandedState(treeModelElementParent, true);
    }
   
}
