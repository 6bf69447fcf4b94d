/*
 * Dialog body that copies one configuration onto another configuration of the same list. The combo
 * and targetList are filled in the same order, so a combo index picks the matching holder. The
 * list excludes the source itself and every RUNNING configuration. On OK the copy goes through the
 * ConfigurationService found in the user session's CoreService. The shell is disposed afterwards
 * whether the copy worked or not.
 */
package de.lorvarel.names.gui.config.manager2.composite;

import de.lorvarel.names.api.client.core.CoreService;
import de.lorvarel.names.api.client.deviceconfig.ConfigurationHolder;
import de.lorvarel.names.api.client.deviceconfig.ConfigurationService;
import de.lorvarel.names.deviceconfig.api.ConfigurationType;
import de.lorvarel.names.gui.DialogFactory;
import de.lorvarel.names.gui.ElementFactory;
import de.lorvarel.names.gui.session.UserSessionService;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;

public class ConfigCopyDialog extends Composite {
	private final Combo targetSelect;
	/**
	 * Runs in parallel with the items of targetSelect: item i names targetList.get(i).
	 */
	private final List<ConfigurationHolder> targetList;

	public ConfigCopyDialog(Composite parent, int style, final ConfigurationHolder configuration, List<ConfigurationHolder> configurations) {
		super(parent, style);

		setLayout(new GridLayout(2, true));

		targetSelect = ElementFactory.createCombo(this, "Copy to", false);

		targetList = new ArrayList<ConfigurationHolder>(configurations.size());

		for (ConfigurationHolder targetConfiguration : configurations) {
			// The source cannot be a target, and RUNNING configurations are never offered as
			// targets.
			if (!targetConfiguration.equals(configuration)
					&& !targetConfiguration.getConfigurationType().equals(ConfigurationType.RUNNING)) {
				targetSelect.add(targetConfiguration.toString());
				targetList.add(targetConfiguration);
			}
		}

		// If no target passed the filter the combo is empty and nothing gets selected. The OK
		// handler then sees index -1 and just closes.
		targetSelect.select(0);

		final Button okButton = ElementFactory.createOkCancelButtons(this);
		okButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				int index = targetSelect.getSelectionIndex();
				if (index < 0) {
					okButton.getShell().dispose();
					return;
				}
				ConfigurationHolder targetConfiguration = targetList.get(index);

				// copy configuration
				try {

					// The session must hold a CoreService under this key; otherwise the cast or
					// call fails and the error box below is shown.
					CoreService coreService = (CoreService) UserSessionService.getCurrentUserSession().getObject("CoreService");
					ConfigurationService configurationService = coreService.getService(ConfigurationService.class);
					configurationService.copyConfiguration(
							configuration.getTargetId(),
							configuration.getConfigurationType(),
							configuration.getConfigurationId(),
							targetConfiguration.getConfigurationType(),
							targetConfiguration.getConfigurationId());

				} catch (Exception ex) {
					// The error is only reported. Execution falls through, and the dialog closes
					// below anyway.
					DialogFactory.createErrorMessageBox("Error while creating new configuration", ex, null);
				}

				okButton.getShell().dispose();
			}
		});
	}

}
