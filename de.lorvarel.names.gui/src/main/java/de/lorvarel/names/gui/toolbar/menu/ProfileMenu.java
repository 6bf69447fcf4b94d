/*
 * Defines the Profile drop-down: a theme toggle, user settings, toolbar customization and system
 * information. CHANGE_THEME is a check item; initialize sets its check mark from the current
 * theme, and its listener switches the theme. MY_TOOLBAR is the only entry with a separator after
 * it and the only one that is not free. An unlicensed session therefore loses both that entry and
 * its separator, which also changes the menu height ToolBarComposite computes.
 */
package de.lorvarel.names.gui.toolbar.menu;

import de.lorvarel.names.gui.DialogFactory;
import de.lorvarel.names.gui.GuiHelper;
import de.lorvarel.names.gui.Theme;
import de.lorvarel.names.gui.custom.CustomToolBarSettingsProvider;
import de.lorvarel.names.gui.session.UserSessionService;
import de.lorvarel.names.gui.shellmanager.ShellManager;
import de.lorvarel.names.gui.toolbar.MenuItemEnum;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.MenuItem;

public enum ProfileMenu implements MenuItemEnum {
	CHANGE_THEME, 
	MY_SETTINGS,
	/**
	 * True puts a separator after this entry, and ToolBarComposite counts it when estimating the
	 * menu height.
	 */
	MY_TOOLBAR(true),
	SYSTEMINFORMATION;

	private final boolean separator;

	private ProfileMenu() {
		this.separator = false;
	}

	private ProfileMenu(boolean separator) {
		this.separator = separator;
	}

	@Override
	public SelectionListener getSelectionListener() {
		SelectionListener selectionListener = null;
		switch (this) {
		case CHANGE_THEME:
			selectionListener = new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent event) {
					// Any theme other than BLUE switches to BLUE, and BLUE switches back to null.
					GuiHelper.setTheme(GuiHelper.getTheme() != Theme.BLUE ? Theme.BLUE : null);
				}
			};
			break;
		case MY_TOOLBAR:
			selectionListener = new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent event) {
					// give the user the opportunity to change the toolbar
					final CustomToolBarSettingsProvider customToolBarSettingsProvider = new CustomToolBarSettingsProvider(UserSessionService
							.getCurrentUserSession().getCustomToolBarComposite());
					ShellManager.openShell(customToolBarSettingsProvider);
				}
			};
			break;
		case MY_SETTINGS:
			selectionListener = new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent event) {
					DialogFactory.editUserProfileDetails();
				}
			};
			break;
		case SYSTEMINFORMATION:
			selectionListener = new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent event) {
					DialogFactory.showSystemInformation();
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
		// The fallback label names the constant, so a missing case still shows something
		// recognisable; each current constant overrides it.
		String result = "MISSING TEXT FOR [" + this.name() + "]";
		switch (this) {
		case CHANGE_THEME:
			result = "Use Saphire Icon Theme";
			break;
		case MY_TOOLBAR:
			result = "My Toolbar";
			break;
		case MY_SETTINGS:
			result = "My Settings";
			break;
		case SYSTEMINFORMATION:
			result = "System Information";
			break;
		default:
			// nothing has to be done here
			break;
		}
		return result;
	}

	@Override
	public int getStyle() {
		// CHECK style gives the theme entry a check mark that initialize can set; every other
		// entry is a push item.
		return this == CHANGE_THEME ? SWT.CHECK : SWT.PUSH;
	}

	@Override
	public void initialize(MenuItem menuItem) {
		if (this == CHANGE_THEME) {
			// The check mark is set from the theme only when the menu is built; after that,
			// clicking a CHECK item in SWT flips its own selection.
			menuItem.setSelection(GuiHelper.getTheme() == Theme.BLUE);
		}
	}

	@Override
	public Image getImage() {
		return null;
	}

	@Override
	public boolean isFree() {
		// MY_TOOLBAR is left out, so unlicensed sessions get three entries and no separator.
		switch (this) {
		case CHANGE_THEME:
		case MY_SETTINGS:
		case SYSTEMINFORMATION:
			return true;
		default:
			return false;
		}
	}
}
