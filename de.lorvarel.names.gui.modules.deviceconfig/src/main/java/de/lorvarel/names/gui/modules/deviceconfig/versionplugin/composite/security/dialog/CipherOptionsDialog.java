/*
 * Lets the user add one cipher option to the TLS settings that the config tree element selects.
 * The constructor fills a combo with every CipherOptionType not already listed in the given table.
 * OK then calls setData, refreshes the editor's cipher table and disposes the shell. getModel
 * finds the target settings in the session configuration's security TLS options.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.security.dialog;

import de.lorvarel.names.dom.deviceconfig.CipherOptionType;
import de.lorvarel.names.dom.deviceconfig.CipherOptionsType;
import de.lorvarel.names.dom.deviceconfig.SecurityType;
import de.lorvarel.names.dom.deviceconfig.TLSOptionsType;
import de.lorvarel.names.dom.deviceconfig.TLSSettingsType;
import de.lorvarel.names.gui.modules.deviceconfig.ElementFactory;
import de.lorvarel.names.gui.modules.deviceconfig.GuiUtils;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.Msg;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.AbstractDialog;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.security.TLSComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.ConfigTreeElement;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.util.ConfigSessionSingleton;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

/**
 * opens the cipher options dialog
 *
 */

public class CipherOptionsDialog extends AbstractDialog {

	private Combo cipherCombo;
	private ConfigTreeElement configTreeElement;

	public CipherOptionsDialog(final TLSComposite editor, final Table table, ConfigTreeElement pConfigTreeElement) {
		super("Cipher Options");
		// When the base class reports an open dialog, the constructor returns before building any
		// widget or listener.
		if (isDialogAlreadyOpen) {
			return;
		}
		
		this.configTreeElement = pConfigTreeElement;

		Composite composite = ElementFactory.createContentComposite(mainComposite, 2);
		composite.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		
		cipherCombo = GuiUtils.createCombo(composite, Msg.get().Context, true);
		
		int cipherCount = CipherOptionType.values().length;
		List<String> ciphers = new ArrayList<String>(cipherCount);
		for (CipherOptionType cipher : CipherOptionType.values()) {
			// isDuplicate compares against name(), so this filter relies on toString returning the
			// constant's name, as an enum does unless it overrides toString.
			if (!isDuplicate(cipher.toString(), table)) {
				ciphers.add(cipher.toString());
			}
		}
		cipherCombo.setItems(ciphers.toArray(new String[ciphers.size()]));
		// If every cipher is already in the table, the combo is empty and select(0) leaves no
		// selection, so setData returns without changing anything.
		cipherCombo.select(0);
		
		createOKCancelButtons();

		okButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setData(table);
				editor.refreshTableCipherOptions();
				shell.dispose();
			}
		});

		shell.pack();
		openShell();
	}
	
	/**
	 * Each row's data must be a CipherOptionType, because it is cast without a check.
	 */
	protected boolean isDuplicate(String text, Table table) {
		TableItem[] items = table.getItems();
		for (TableItem tableItem : items) {
			CipherOptionType data = (CipherOptionType) tableItem.getData();
			if (data.name().equals(text)) {
				return true;
			}
		}
		return false;
	}

	public void setData(Table table) {
		// A selection index of -1 means nothing is selected, so no option is added.
		int selectionIndex = cipherCombo.getSelectionIndex();
		if (selectionIndex < 0) {
			return;
		}
		//
		// CipherOption
		//
		CipherOptionType cipher = CipherOptionType.valueOf(cipherCombo.getItem(selectionIndex));
		CipherOptionsType cipherOptions = getModel().getCipherOptions();
		if (cipherOptions == null) {
			// A new CipherOptionsType is created only when the model has none, and it is attached
			// just below once the cipher has been added.
			cipherOptions = getPlaceholder(new CipherOptionsType());
		}
		cipherOptions.getCipherOption().add(cipher);
		
		if (getModel().getCipherOptions() == null) {
			getModel().setCipherOptions(cipherOptions);
		}
	}

	/**
	 * Returns null when the configuration has no security or no TLS options, or when the tree
	 * element is not one of the three TLS nodes. SECURITY_TLS maps to all, SECURITY_TLS_MANAGEMENT
	 * to management and SECURITY_TLS_SIP to VoIP.
	 */
	private TLSSettingsType getModel() {
		SecurityType security = ConfigSessionSingleton.getInstance().getConfiguration().getSecurity();
		if (security == null) {
			return null;
		}
		TLSOptionsType tlsOptions = security.getTLSOptions();
		if (tlsOptions == null) {
			return null;
		}
		
		switch (configTreeElement) {
		case SECURITY_TLS:
			return tlsOptions.getAll();
		case SECURITY_TLS_MANAGEMENT:
			return tlsOptions.getManagement();
		case SECURITY_TLS_SIP:
			return tlsOptions.getVoIP();
		default:
			return null;
		}
	}
	
}
