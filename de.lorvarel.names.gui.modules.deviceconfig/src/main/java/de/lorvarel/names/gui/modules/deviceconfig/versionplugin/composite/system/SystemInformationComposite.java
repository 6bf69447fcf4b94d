/*
 * Edits the system information block of the session configuration through four text controls:
 * administrator, system name, description and location. The model object is read once while the
 * composite is built and copied into the controls. fillModel copies the control texts back into
 * the model. If no model existed, fillModel first creates a SystemInformationType and attaches it
 * to the system settings.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.system;

import de.lorvarel.names.dom.deviceconfig.SystemInformationType;
import de.lorvarel.names.gui.modules.deviceconfig.ElementFactory;
import de.lorvarel.names.gui.modules.deviceconfig.GuiUtils;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.AbstractEditorComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.util.ConfigSessionSingleton;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Text;

public class SystemInformationComposite extends AbstractEditorComposite {

	private final Text Administrator;
	private final Text SystemName;
	private final Text Description;
	private final Text Location;

	/**
	 * Instance initialisers run after the superclass constructor and before the rest of this
	 * constructor, so the controls show the model as it stood at construction.
	 */
	SystemInformationType systemInformationType = getSystemInformation();

	public SystemInformationComposite(Composite parent, int style) {
		super(parent, SWT.NONE);

		Group group = ElementFactory.createGroup(this, "", 2);

		Administrator = GuiUtils.createText(group, "Administrator", "");
		SystemName = GuiUtils.createText(group, "System Name", "");
		
		GuiUtils.getGridData(Administrator).horizontalAlignment = SWT.FILL;
		GuiUtils.getGridData(SystemName).horizontalAlignment = SWT.FILL;
		
		Description = GuiUtils.createTextArea(group, "Description", null, 60,400);
		Location = GuiUtils.createTextArea(group, "Location", null, 80,400);

		// Without existing system information, the controls keep the empty defaults they were
		// created with.
		fillGui();

		GuiUtils.makeControlsEqualWidth(Administrator, SystemName, Description, Location);
		addFocusLostListener(Administrator, SystemName, Description, Location);

		pack();
	}


	private void fillGui() {
		if (systemInformationType != null) {
			GuiUtils.setText(Administrator, systemInformationType.getAdministrator());
			GuiUtils.setText(SystemName, systemInformationType.getSystemName());
			GuiUtils.setText(Description, systemInformationType.getDescription());
			GuiUtils.setText(Location, systemInformationType.getLocation());
		}
	}


	@Override
	protected void fillModel() {
		// retrieve data from gui and store them in data model
		if (systemInformationType == null) {
			systemInformationType = getPlaceholder(new SystemInformationType());
			ConfigSessionSingleton.getInstance().getConfiguration().getSystemSettings().setSystemInformation(systemInformationType);
		}

		// All four values are overwritten from the controls on every call, including empty
		// strings.
		systemInformationType.setAdministrator(Administrator.getText());
		systemInformationType.setSystemName(SystemName.getText());
		systemInformationType.setDescription(Description.getText());
		systemInformationType.setLocation(Location.getText());
	}


	private SystemInformationType getSystemInformation() {
		return ConfigSessionSingleton.getInstance().getConfiguration().getSystemSettings().getSystemInformation();
	}

}
