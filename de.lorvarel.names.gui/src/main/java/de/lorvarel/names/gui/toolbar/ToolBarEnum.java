/*
 * Lists the top-level toolbar buttons and supplies each one's label, tooltip, icon, side and
 * drop-down entries. Logs, Maintenance, Profile and Gateway Management return the values of their
 * menu enums, which become pop-up menus. Help and Logout have no real menu: getMenuItems wraps
 * their static listener in one synthetic entry, so ToolBarComposite attaches it straight to the
 * button. Help serves a bundled manual PDF through the RAP resource manager. Logout, once
 * confirmed, tears down the shells, the SOAP login and the user session, then reloads the page.
 */
package de.lorvarel.names.gui.toolbar;

import de.lorvarel.names.gui.DialogFactory;
import de.lorvarel.names.gui.GuiHelper;
import de.lorvarel.names.gui.GuiImage;
import de.lorvarel.names.gui.session.UserSessionService;
import de.lorvarel.names.gui.toolbar.menu.GatewayManagementMenu;
import de.lorvarel.names.gui.toolbar.menu.LogsMenu;
import de.lorvarel.names.gui.toolbar.menu.MaintenanceMenu;
import de.lorvarel.names.gui.toolbar.menu.ProfileMenu;
import de.lorvarel.names.soap.SoapRequestException;
import de.lorvarel.names.tools.SoapHelper;

import java.io.IOException;
import java.io.InputStream;

import org.eclipse.rap.rwt.RWT;
import org.eclipse.rap.rwt.client.service.ExitConfirmation;
import org.eclipse.rap.rwt.client.service.JavaScriptExecutor;
import org.eclipse.rap.rwt.client.service.UrlLauncher;
import org.eclipse.rap.rwt.widgets.DialogCallback;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.MenuItem;

public enum ToolBarEnum {
	Maintenance, GatewayManagement, Logs, Help, Profile, Logout;

	/**
	 * One name serves both as the class-path resource to load and as the key it is registered
	 * under with the resource manager.
	 */
	private static final String MANUAL = "manual.pdf";
	
	private static final SelectionListener HELP_SELECTION_LISTENER = new SelectionAdapter() {

		@Override
		public void widgetSelected(SelectionEvent event) {
			UrlLauncher urlLauncher = RWT.getClient().getService(UrlLauncher.class);

			// make sure the pdf is in the resources
			if (!RWT.getResourceManager().isRegistered(MANUAL)) {
				// Loaded through GuiImage's class loader, so the file must sit at the root of that
				// loader's class path.
				InputStream manualContent = GuiImage.class.getClassLoader().getResourceAsStream(MANUAL);
				if (manualContent == null) {
					// Without the resource an error box appears and no URL is opened.
					DialogFactory.createErrorMessageBox("Manual PDF not found in resources.");
					return;
				}

				try {
					RWT.getResourceManager().register(MANUAL, manualContent);
				} finally {
					// The stream is closed whether register succeeds or throws; a close failure is
					// only printed.
					try {
						manualContent.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			// The #page=2 fragment asks the browser's PDF viewer to open the manual on its second
			// page.
			urlLauncher.openURL(RWT.getResourceManager().getLocation(MANUAL) + "#page=2");
		}
	};

	private static final SelectionListener LOGOUT_SELECTION_LISTENER = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent event) {
			DialogCallback dialogCallback = new DialogCallback() {
				@Override
				public void dialogClosed(final int returnCode) {
					// Any answer other than YES leaves the session and UI untouched.
					if (returnCode == SWT.YES) {
						// dispose all opened shells
						GuiHelper.disposeChildren(GuiHelper.getRootShell());
						// Child shells are disposed before the root shell they belong to.
						GuiHelper.getRootShell().dispose();

						// soap logout
						try {
							SoapHelper.logout();
						} catch (SoapRequestException e) {
							// A failed SOAP logout is only printed; the local session is still
							// removed and the page reloaded.
							e.printStackTrace();
						}

						// remove user session
						UserSessionService.removeUserSession(UserSessionService.getCurrentUserSession());
						
						// remove alarm on reload/close
						ExitConfirmation exitConfirmation = RWT.getClient()
								.getService(ExitConfirmation.class);
						// Clearing the message removes the leave-page prompt, so the reload below
						// happens without asking the user.
						exitConfirmation.setMessage(null);

						// reload
						final JavaScriptExecutor executor = RWT.getClient()
								.getService(JavaScriptExecutor.class);
						executor.execute("location.reload();");
					}
				}
			};
			DialogFactory.createConfirmationDialog("Logout", "Logout and terminate session?", dialogCallback);
		}
	};

	public String getText() {
		// The constant name is the label, except for GatewayManagement, which gets a space.
		String result = this.name();
		if (this == ToolBarEnum.GatewayManagement) {
			result = "Gateway Management";
		}
		return result;
	}

	public String getTooltip() {
		// Each current constant has a case, so this placeholder only shows for a constant added
		// without one.
		String result = "*** MISSING TEXT ***";
		switch (this) {
		case Help:
			result = "Display the NAMES Manual";
			break;
		case Logout:
			result = "Logout from Session";
			break;
		case Logs:
			result = "Show active and processed Jobs";
			break;
		case Maintenance:
			result = "Manage NAMES Settings and Server Shutdown";
			break;
		case Profile:
			result = "Personal Settings";
			break;
		case GatewayManagement:
			result = "Manage Gateway related Settings";
			break;
		}
		return result;
	}

	public int getAlignment() {
		// Help, Logout and Profile go into the right-hand bar; all others default to the left.
		int result = SWT.LEFT;
		switch (this) {
		case Help:
		case Logout:
		case Profile:
			result = SWT.RIGHT;
			break;
		}
		return result;
	}

	public Image getImage() {
		Image image = null;
		switch (this) {
		case Help:
			image = GuiImage.HELP.getImage();
			break;
		case Logout:
			image = GuiImage.LOGOUT.getImage();
			break;
		case Logs:
			image = GuiImage.LOGS.getImage();
			break;
		case Maintenance:
			image = GuiImage.MAINTENANCE.getImage();
			break;
		case Profile:
			image = GuiImage.PROFILE.getImage();
			break;
		case GatewayManagement:
			image = GuiImage.UPLOAD_TO_GATEWAY.getImage();
			break;
		default:
			// nothing has to be done here
			break;
		}
		return image;
	}

	public MenuItemEnum[] getMenuItems() {
		// ToolBarComposite reads the array length: one element means a direct listener on the
		// button, more than one means a pop-up menu, and null means no action.
		MenuItemEnum[] result = null;

		switch (this) {
		case Help:
			result = enumForSingleButton(HELP_SELECTION_LISTENER);
			break;

		case Logout:
			result = enumForSingleButton(LOGOUT_SELECTION_LISTENER);
			break;

		case Logs:
			result = LogsMenu.values();
			break;

		case Maintenance:
			result = MaintenanceMenu.values();
			break;

		case Profile:
			result = ProfileMenu.values();
			break;
			
		case GatewayManagement:
			result = GatewayManagementMenu.values();
			break;
		}
		return result;
	}

	/**
	 * Only the listener matters here: text, image, style and initialize are never used for a
	 * one-element array, and isFree returns true regardless.
	 */
	private MenuItemEnum[] enumForSingleButton(final SelectionListener selectionListener) {
		MenuItemEnum menuItemEnum = new MenuItemEnum() {

			@Override
			public String getText() {
				return null;
			}

			@Override
			public Image getImage() {
				return null;
			}

			@Override
			public int getStyle() {
				return 0;
			}

			@Override
			public boolean addSeparator() {
				return false;
			}

			@Override
			public SelectionListener getSelectionListener() {
				return selectionListener;
			}

			@Override
			public void initialize(MenuItem menuItem) {
			}

			@Override
			public boolean isFree() {
				return true;
			}
		};
		return new MenuItemEnum[] { menuItemEnum };
	}
}
