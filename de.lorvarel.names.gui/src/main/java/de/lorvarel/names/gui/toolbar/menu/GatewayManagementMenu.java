/*
 * Defines the Gateway Management drop-down entries in declaration order, each opening a
 * DialogFactory view when selected. Every entry is a plain push item with no image and no
 * separator. JOBSCHEDULER and OBSOLETE_JOBS are not free, so ToolBarComposite leaves them out of
 * the menu unless the session is licensed.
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

public enum GatewayManagementMenu implements MenuItemEnum {
	JOBSCHEDULER, LICENCES, FIRMWARE, MUSICONHOLD, SSLCONTEXTS, OBSOLETE_JOBS;

	/**
	 * Every constant uses the no-argument constructor, so this flag is false for all of them and
	 * no separators are added.
	 */
	private final boolean separator;

	private GatewayManagementMenu() {
		this.separator = false;
	}

	private GatewayManagementMenu(boolean separator) {
		this.separator = separator;
	}

	@Override
	public SelectionListener getSelectionListener() {
		// Each call builds a new listener; ToolBarComposite calls this once per entry when it
		// builds the menu.
		SelectionListener listener = null;
		switch (this) {
		case LICENCES:
			listener = new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					DialogFactory.showLicencesTable();
				}
			};
			break;
		case FIRMWARE:
			listener = new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					DialogFactory.showFirmwareTable();
				}
			};
			break;
		case JOBSCHEDULER:
			listener = new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					DialogFactory.showJobScheduler();
				}
			};
			break;
		case MUSICONHOLD:
			listener = new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					DialogFactory.showMohTable();
				}
			};
			break;
		case OBSOLETE_JOBS:
			listener = new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					DialogFactory.showObsoleteJobs();
				}
			};
			break;
		case SSLCONTEXTS:
			listener = new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					DialogFactory.editContexts();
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
		String result;
		switch (this) {
		case LICENCES:
			result = "Licence Manager";
			break;
		case FIRMWARE:
			result = "Firmware Images";
			break;
		case JOBSCHEDULER:
			result = "Job Scheduler";
			break;
		case MUSICONHOLD:
			result = "Music on Hold Files";
			break;
		case OBSOLETE_JOBS:
			result = "Obsolete Jobs";
			break;
		case SSLCONTEXTS:
			result = "SSL Contexts";
			break;
		default:
			// Every current constant has a case, so this placeholder is not reached.
			result = ("*** MISSING TEXT ***");
			break;
		}
		return result;
	}

	@Override
	public int getStyle() {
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
		// Only these four entries appear in unlicensed sessions; the rest are filtered out in
		// ToolBarComposite.
		switch (this) {
		case LICENCES:
		case FIRMWARE:
		case MUSICONHOLD:
		case SSLCONTEXTS:
			return true;
		default:
			return false;
		}
	}
}
