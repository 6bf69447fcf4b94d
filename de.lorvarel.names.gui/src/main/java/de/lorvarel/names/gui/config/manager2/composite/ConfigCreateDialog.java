/*
 * Dialog body that creates a new configuration for a device. It offers the schema versions of all
 * registered version plugins, with the last item preselected. On OK it calls
 * ConfigurationService.createConfiguration with the name, description and the chosen major and
 * minor version. It waits for the result and hands the new holder to the ConfigManagerComposite.
 * The shell is disposed afterwards in every case.
 */
package de.lorvarel.names.gui.config.manager2.composite;

import de.lorvarel.names.api.client.core.CoreService;
import de.lorvarel.names.api.client.deviceconfig.ConfigurationHolder;
import de.lorvarel.names.api.client.deviceconfig.ConfigurationService;
import de.lorvarel.names.deviceconfig.versionplugin.VersionPlugin;
import de.lorvarel.names.deviceconfig.versionplugin.VersionPluginManager;
import de.lorvarel.names.gui.DialogFactory;
import de.lorvarel.names.gui.ElementFactory;
import de.lorvarel.names.gui.session.UserSessionService;

import java.util.Set;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

public class ConfigCreateDialog extends Composite {
	private final Text name;
	private final Text description;
	private final Combo version;
	
	/**
	 * One {major, minor} pair per combo item, in the same order. For example, a plugin 2.1 yields
	 * the item "2.1" and the row {2, 1}.
	 */
	private final short[][] versions;

	public ConfigCreateDialog(Composite parent, int style, final ConfigManagerComposite configManagerComposite, final long deviceId) {
		super(parent, style);

		setLayout(new GridLayout(2, true));

		name = ElementFactory.createInput(this, "Name", null);
		
		version = ElementFactory.createCombo(this, "Schema Version", false);
		Set<VersionPlugin> versionPlugins = VersionPluginManager.getVersionPlugins();
		// Rows and combo items both follow the Set's iteration order, which keeps the indices
		// aligned.
		versions = new short[versionPlugins.size()][];
		int i=0;
		for (VersionPlugin versionPlugin : versionPlugins) {
			versions[i] = new short[2];
			versions[i][0] = versionPlugin.getMajorVer();
			versions[i][1] = versionPlugin.getMinorVer();
			version.add(versionPlugin.getMajorVer()+"."+versionPlugin.getMinorVer());
			i++;
		}
		// Preselects the last item in iteration order. With no plugins the count is 0, the index
		// is -1, and nothing is selected.
		version.select(version.getItemCount()-1);

		description = ElementFactory.createInput(this, "Description", null);

		final Button okButton = ElementFactory.createOkCancelButtons(this);
		okButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				int index = version.getSelectionIndex();
				if (index < 0) {
					okButton.getShell().dispose(); // FIXME: missing informational error message
					return;
				}

				// create configuration
				try {

					CoreService coreService = (CoreService) UserSessionService.getCurrentUserSession().getObject("CoreService");
					ConfigurationService configurationService = coreService.getService(ConfigurationService.class);
					// await() blocks until the server answers. getContent() then gives the created
					// holder, which is added to the manager view.
					ConfigurationHolder newConfig = configurationService.createConfiguration(deviceId, ConfigCreateDialog.this.name.getText(),
							ConfigCreateDialog.this.description.getText(), versions[index][0], versions[index][1]).await().getContent();

					configManagerComposite.addConfiguration(newConfig);

				} catch (Exception ex) {
					DialogFactory.createErrorMessageBox("Error while creating new configuration", ex, null);
				}

				// Reached after success and after a reported error alike, so the dialog always
				// closes.
				okButton.getShell().dispose();
			}
		});
	}
}
