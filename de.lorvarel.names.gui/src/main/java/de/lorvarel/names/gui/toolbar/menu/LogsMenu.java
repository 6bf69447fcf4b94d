/*
 * Defines the Logs drop-down entries, each opening one job list through DialogFactory: queued,
 * active or processed jobs. All three are free push items with no image and no separator, so every
 * session sees all of them regardless of licence.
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

/**
 * Logs drop-down in declaration order. With more than one entry it always gets a pop-up menu, not
 * a button action.
 */
public enum LogsMenu implements MenuItemEnum {
	QUEUED_JOBS,
	ACTIVE_JOBS,
	PROCESSED_JOBS;

	/**
	 * Every constant uses the no-argument constructor, so this is always false and the menu gets
	 * no separators.
	 */
	private final boolean separator;

	private LogsMenu() {
		this.separator = false;
	}

	private LogsMenu(boolean separator) {
		this.separator = separator;
	}

	@Override
	public SelectionListener getSelectionListener() {
		// A new listener is created on each call; a constant without a case would return null and
		// get no action.
		SelectionListener selectionListener = null;
		switch (this) {
		case QUEUED_JOBS:
			selectionListener = new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent event) {
					DialogFactory.showWaitingJobs();
				}
			};
			break;
		case ACTIVE_JOBS:
			selectionListener = new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent event) {
					DialogFactory.showActiveJobs();
				}
			};
			break;
		case PROCESSED_JOBS:
			selectionListener = new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent event) {
					DialogFactory.showProcessedJobs();
				}
			};
			break;
		default:
			// nothing has to be done here
			break;
		}
		return selectionListener;
	}

	@Override
	public boolean addSeparator() {
		return separator;
	}

	@Override
	public String getText() {
		// The fallback label embeds the constant name, so an entry added without a case stays
		// identifiable; each current constant overrides it.
		String result = "MISSING TEXT FOR [" + this.name() + "]";
		switch (this) {
		case QUEUED_JOBS:
			result = "Queued Jobs";
			break;
		case ACTIVE_JOBS:
			result = "Active Jobs";
			break;
		case PROCESSED_JOBS:
			result = "Processed Jobs";
			break;
		default:
			// nothing has to be done here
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
		
	}

	@Override
	public Image getImage() {
		return null;
	}

	@Override
	public boolean isFree() {
		// Always true, so the licence check never filters the Logs menu.
		return true;
	}
}
