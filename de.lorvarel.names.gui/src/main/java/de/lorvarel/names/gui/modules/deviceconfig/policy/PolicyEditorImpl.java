/*
 * Stores the given holder in the session singleton and then opens a new PolicyEditor; the order
 * matters because the editor reads the holder's editable flag while building its menu.
 */
package de.lorvarel.names.gui.modules.deviceconfig.policy;

import de.lorvarel.names.api.client.deviceconfig.PolicyHolder;
import de.lorvarel.names.gui.modules.deviceconfig.policy.utils.PolicySessionSingleton;

public class PolicyEditorImpl implements PoliciesEditor {
	
	@Override
	public void openPolicyWindow(PolicyHolder holder) {
		PolicySessionSingleton.getInstance().setHolder(holder);
		new PolicyEditor();
	}

	@Override
	public void refreshEditorForEditState(boolean isCancel) {
		
	}

}
