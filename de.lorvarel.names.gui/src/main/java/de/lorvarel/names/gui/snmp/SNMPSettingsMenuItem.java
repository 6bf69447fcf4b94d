/*
 * Defines the two push items of the SNMP settings menu. Each item supplies its label, its icon,
 * and a click listener bound to a given settings composite.
 */
package de.lorvarel.names.gui.snmp;

import de.lorvarel.names.gui.DialogFactory;
import de.lorvarel.names.gui.GuiImage;
import de.lorvarel.names.soap.SoapRequestException;
import de.lorvarel.names.tools.SoapHelper;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public enum SNMPSettingsMenuItem {

	SAVE_CHANGES("Save Settings"),
	SEND_TEST_TRAP("Send Test Trap");
	
	private static final Logger logger = LoggerFactory.getLogger(SNMPSettingsMenuItem.class);
	private final String text;
	
	private SNMPSettingsMenuItem(String text) {
		this.text = text;
	}
	
	public int getStyle() {
		return SWT.PUSH;
	}
	
	public String getText() {
		return text;
	}
	
	public Image getImage() {
		Image image = null;
		// A constant without a case here gets a null image, and likewise a null listener below.
		switch (this) {
			case SAVE_CHANGES: image = GuiImage.OK.getImage();	break;
			case SEND_TEST_TRAP: image = GuiImage.UPLOAD_TO_GATEWAY.getImage();	break;
		}
		return image;
	}
	
	/**
	 * Each call creates a new listener that captures the composite passed in.
	 */
	public SelectionListener getSelectionListener(final SnmpSettingsComposite settingsComposite) {
		SelectionListener listener = null;
		switch (this) {
			case SAVE_CHANGES:
				listener = new SelectionAdapter() {
					@Override
					public void widgetSelected(SelectionEvent event) {
						settingsComposite.saveSettings();
					}
				};
				break;
				
			case SEND_TEST_TRAP:
				listener = new SelectionAdapter() {
					@Override
					public void widgetSelected(SelectionEvent event) {
						try {
							SoapHelper.getSnmpService().sendTestTrap();
						} catch (SoapRequestException e) {
							// A failed test trap only shows the error box and is not rethrown, so
							// the menu stays usable.
							DialogFactory.createErrorMessageBox("Error while sending SNMP test trap", e, logger);
						}
					}
				};
				break;
		}
		return listener;
	}
}
