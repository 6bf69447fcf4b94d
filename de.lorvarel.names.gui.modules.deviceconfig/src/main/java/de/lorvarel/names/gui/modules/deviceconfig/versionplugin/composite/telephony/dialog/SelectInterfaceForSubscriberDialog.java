/*
 * Shows the device chassis inside a scrolled area so the user can pick an interface for a
 * subscriber. On OK the selected interface's display text is written into the given text field and
 * its id stored as the field's data. The selected sub-module type and interface object are stored
 * under named data keys. With a valid choice the optional refreshable is refreshed with the
 * interface's submodule and the dialog closes; otherwise an error box is shown and the dialog
 * stays open. When slave-only selection is requested, an ISDN interface in MASTER mode is
 * rejected.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.dialog;

import de.lorvarel.names.devconf.tools.Refreshable;
import de.lorvarel.names.dom.deviceconfig.ISDNInterfaceType;
import de.lorvarel.names.dom.deviceconfig.InterfaceType;
import de.lorvarel.names.dom.deviceconfig.Layer1MSType;
import de.lorvarel.names.gui.modules.deviceconfig.DialogFactory;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.AbstractDialog;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.hardware.ChassisComposite;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

public class SelectInterfaceForSubscriberDialog extends AbstractDialog {

	public SelectInterfaceForSubscriberDialog (Composite parent, 
			final Text interfaceTextField, 
			final boolean isOnlyISDNInterfaceSelectable,
			final Refreshable refreshable,
			final boolean isOnlySlaveISDNInterfaceSelectable) {
		super("Select Interface");

		if (isDialogAlreadyOpen) return;

		// border composite and layout
		Composite borderComposite = new Composite(mainComposite,SWT.NONE);
		GridLayout layoutBorder = new GridLayout();
		borderComposite.setLayout (layoutBorder);
		GridData layoutDataBorder = new GridData(SWT.FILL,SWT.FILL,true,true);
		borderComposite.setLayoutData (layoutDataBorder);

		// The chassis view is the content of a scrolled composite that scrolls both ways and takes
		// its background from the parent.
		final ScrolledComposite scrolledComposite = new ScrolledComposite (borderComposite, SWT.V_SCROLL | SWT.H_SCROLL);
		scrolledComposite.setBackground(parent.getBackground());
		final ChassisComposite chassisComposite = new ChassisComposite (scrolledComposite, true);
		scrolledComposite.setContent (chassisComposite);

		// layout of the scrolled composite
		GridLayout layout = new GridLayout();
		scrolledComposite.setLayout (layout);
		GridData layoutData = new GridData (SWT.FILL,SWT.FILL,true,true);
		scrolledComposite.setLayoutData (layoutData);

		//OK CANCEL
		GridData gridData2 = (GridData) borderComposite.getLayoutData();
		gridData2.heightHint = 500;
		gridData2.widthHint = 500;
		createOKCancelButtons();
		okButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				InterfaceType selectedInterface = chassisComposite.getSelectedInterface();
				boolean isInterfaceSelected = false;
				if ( selectedInterface !=null) {
					
					// The mode is checked only for ISDN interfaces and only when the slave-only
					// flag is set; MASTER returns early, leaving the text field unchanged and the
					// dialog open so another interface can be picked.
					if((Object) selectedInterface instanceof ISDNInterfaceType && isOnlySlaveISDNInterfaceSelectable){
						Layer1MSType mode = ((ISDNInterfaceType)(Object) selectedInterface).getMode();
						if(Layer1MSType.MASTER.equals(mode)){
							DialogFactory.createErrorMessageBox("You can only select an ISDN interface with mode 'slave'!");
							return;
						}
					}
					interfaceTextField.setText(chassisComposite.getChassisHelper().getInterfaceText(selectedInterface));
					interfaceTextField.setData(selectedInterface.getId());
					isInterfaceSelected = true;
				} 
				// These two keys are written even when no interface is selected, so
				// SELECTED_INTERFACE can then be null and replaces any earlier value.
				Object selectedSubModuleType = chassisComposite.getSelectedSubModuleType();
				interfaceTextField.setData("SUB_MODULE_TYPE",selectedSubModuleType);
				interfaceTextField.setData("SELECTED_INTERFACE",selectedInterface);
				
				if (isInterfaceSelected){
					if (refreshable!=null) {
						// The refreshable is optional; when given it receives the submodule that
						// holds the chosen interface.
						refreshable.refresh(chassisComposite.getChassisHelper().getSubmodule(selectedInterface));
					}
					shell.dispose();
				} else {
					// This flag only chooses the wording of the error message; the selection
					// itself is not limited to ISDN interfaces here.
					if (isOnlyISDNInterfaceSelectable) {
						DialogFactory.createErrorMessageBox("You must select an active ISDN interface!");
					} else {
						DialogFactory.createErrorMessageBox("You must select an active interface!");
					}
				} 
			}
		});

		openShell();
		shell.pack();

	}

}
