/*
 * Shows a dialog for an ENUM server entry, with a type combo offering IPv4, IPv6 and Name and an
 * Address/Name text field. The constructor builds both widgets, adds OK and Cancel buttons and
 * runs fillGui before opening the shell. Pressing OK calls setData, asks the ENUMServersComposite
 * to refresh the given table and disposes the shell.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.dialog;

import de.lorvarel.names.gui.modules.deviceconfig.GuiUtils;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.AbstractDialog;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.voip.ENUMServersComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.EnumText;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;

public class ENUMServerDialog extends AbstractDialog {

	Text addressOrName;
	Combo type;

	public ENUMServerDialog(final ENUMServersComposite editor, final Table table, final boolean isAdd) {
		super("ENUM Server");
		// If the base class reports the dialog as already open, nothing is built and no listener
		// is attached.
		if (isDialogAlreadyOpen) {
			return;
		}

		final Composite composite = GuiUtils.createComposite(mainComposite, 2);
		type = GuiUtils.createCombo(composite, "Type", true);
		type.setItems(GuiUtils.getItems(TypeOption.values()));
		// The first option, IPv4, is preselected, so the combo never starts without a selection.
		type.select(0);

		addressOrName = GuiUtils.createText(composite, "Address/Name", "");

		createOKCancelButtons();

		okButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				setData(table, isAdd);
				editor.refreshTable(table);
				shell.dispose();
			}
		});

		fillGui(table, isAdd);
		openShell();
		shell.pack();
	}

	private void fillGui(final Table table, final boolean isAdd) {
	}

	public void setData(final Table table, final boolean isAdd) {
	}

	/**
	 * Possible options of the composite.
	 */
	enum TypeOption implements EnumText {

		/**
		 * The declaration order is the order of the combo items, so index 0 is IPv4.
		 */
		IPv4("IPv4"), IPv6("IPv6"), Name("Name");

		/**
		 * The text for the option.
		 */
		private final String text;

		/**
		 * Constructor.
		 */
		private TypeOption(final String text) {
			this.text = text;
		}

		@Override
		public String getText() {
			return text;
		}
	}

}
