/*
 * Supplies the Maintenance drop-down. Each constant gives its label, a push style, no image, a
 * separator flag, a free flag and a listener that opens one DialogFactory dialog. ToolBarEnum
 * hands these entries out through values(), so declaration order is menu order.
 */
package de.lorvarel.names.gui.toolbar.menu;

import de.lorvarel.names.gui.DialogFactory;
import de.lorvarel.names.gui.toolbar.MenuItemEnum;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.MenuItem;

public enum MaintenanceMenu implements MenuItemEnum {
	
	SNMP,
	CA,
	USERS,
	ROLES, 
	XML,
	/**
	 * true adds a separator after General Settings, setting Server Shutdown apart.
	 * ToolBarComposite counts it for the menu height.
	 */
	SETTINGS(true),
	SHUTDOWN;

	/**
	 * Fixed per constant by the constructor; only SETTINGS passes true.
	 */
	private final boolean separator;

	/**
	 * Used by every constant except SETTINGS, giving it no separator.
	 */
	private MaintenanceMenu() {
		this.separator = false;
	}

	private MaintenanceMenu(boolean separator) {
		this.separator = separator;
	}

	@Override
	public SelectionListener getSelectionListener() {
		// Every current constant has its own case, so the result is never null for these seven. A
		// new constant without a case would get null and no action. Each call builds a fresh
		// listener.
		SelectionListener listener = null;
		switch (this) {
		case USERS:
			listener = new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					DialogFactory.showUserTable();
				}
			};
			break;
		case CA:
			listener = new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					DialogFactory.showCertificateAuthorityManager();
				}
			};
			break;
		case ROLES:
			listener = new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					DialogFactory.editRoles();
				}
			};
			break;
		case SNMP:
			listener = new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					DialogFactory.editSNMPSettings();
				}
			};
			break;
		case XML:
			listener = new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					DialogFactory.showXMLService();
				}
			};
			break;
		case SETTINGS:
			listener = new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					DialogFactory.editGeneralSettings();
				}
			};
			break;
		case SHUTDOWN:
			listener = new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					DialogFactory.createShutDownDialog();
				}
			};
			break;
		default:
			// nothing has to be done here
			break;
		}
		return listener;
	}

	@Override
	public boolean addSeparator() {
		return separator;
	}

	@Override
	public String getText() {
		// This initial value is overwritten in every path, since default sets its own placeholder.
		String result = "MISSING TEXT FOR [" + this.name() + "]";
		switch (this) {
		case USERS:
			result = "User Management";
			break;
		case CA: 
			result = "Certificate Authority";
			break;
		case ROLES:
			result = "Role Management";
			break;
		case SNMP:
			result = "SNMP Configuration";
			break;
		case XML:
			result = "XML Import/Export";
			break;
		case SETTINGS:
			result = "General Settings";
			break;
		case SHUTDOWN:
			result = "Server Shutdown";
			break;
		default:
			result = ("*** MISSING TEXT ***");
			break;
		}
		return result;
	}

	@Override
	public int getStyle() {
		// All entries are push items with no checked state, which is why initialize has nothing to
		// set.
		return SWT.PUSH;
	}

	@Override
	public void initialize(MenuItem menuItem) {
		// do nothing
	}

	@Override
	public Image getImage() {
		return null;
	}

	@Override
	public boolean isFree() {
		// XML has no case and takes the default, so it returns false like USERS, CA, ROLES and
		// SNMP; only SETTINGS and SHUTDOWN return true.
		switch (this) {
		case USERS:
		case CA:
		case ROLES:
		case SNMP:
			return false;
		case SHUTDOWN:
		case SETTINGS:
			return true;
		default:
			return false;
		}
	}
}
