/*
 * Contract for opening a holder's policy window and refreshing after edit-state changes.
 */
package de.lorvarel.names.gui.modules.deviceconfig.policy;

import de.lorvarel.names.api.client.deviceconfig.PolicyHolder;

public interface PoliciesEditor {
    public void openPolicyWindow(PolicyHolder holder);
    public void refreshEditorForEditState(boolean rollback);
}
