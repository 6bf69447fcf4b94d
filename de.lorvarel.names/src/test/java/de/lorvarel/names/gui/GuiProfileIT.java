package de.lorvarel.names.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static de.lorvarel.names.gui.UISessionRule.button;
import static de.lorvarel.names.gui.UISessionRule.find;
import static de.lorvarel.names.gui.UISessionRule.press;

import de.lorvarel.names.gui.custom.CustomToolBarComposite;
import de.lorvarel.names.gui.custom.CustomToolBarSettingsProvider;
import de.lorvarel.names.gui.info.BuildInformationComposite;
import de.lorvarel.names.gui.login.Login;
import de.lorvarel.names.gui.login.LoginHandler;
import de.lorvarel.names.gui.main.MainComposite;
import de.lorvarel.names.gui.session.UserSessionService;
import de.lorvarel.names.gui.shellmanager.ShellManager;
import de.lorvarel.names.gui.toolbar.ToolBarEnum;
import de.lorvarel.names.gui.toolbar.menu.LogsMenu;
import de.lorvarel.names.gui.toolbar.menu.ProfileMenu;
import de.lorvarel.names.settings.FileSettings;
import de.lorvarel.names.soap.SoapRequestException;
import de.lorvarel.names.tools.SoapHelper;
import de.lorvarel.names.webservice.clients.Build;
import de.lorvarel.names.webservice.clients.ManifestEntry;
import de.lorvarel.names.webservice.clients.Module;
import de.lorvarel.names.webservice.clients.User;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.jar.Manifest;

import org.eclipse.rap.rwt.RWT;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.ClassRule;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The entries of the "Profile" menu, Help, Logout and the server shutdown do their jobs against
 * the started server, each in a UI session of its own. The shutdown test stops the server, so the
 * tests run in name order and its name sorts last. An integration test: the server reads its build
 * information from the manifest of the jar it runs from.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GuiProfileIT {

	@ClassRule
	public static final UISessionRule UI = new UISessionRule();

	@Test
	public void buildInformationShowsTheServersAndTheWebAppsVersions() throws Throwable {
		UI.loggedIn(shell -> {
			// the web app's manifest, as the server's web app context serves it
			File manifest = new File(RWT.getRequest().getSession().getServletContext().getRealPath("/META-INF/MANIFEST.MF"));
			manifest.getParentFile().mkdirs();
			Files.copy(new File(FileSettings.getString("gui_path"), "META-INF/MANIFEST.MF").toPath(), manifest.toPath(),
					StandardCopyOption.REPLACE_EXISTING);

			new BuildInformationComposite(shell, SWT.BORDER);
			StringBuilder shown = new StringBuilder();
			for (Text text : find(shell, Text.class, new ArrayList<>())) {
				shown.append(text.getText()).append('\n');
			}
			// one text each for the service core, the sockets and the web GUI
			assertEquals(3, find(shell, Text.class, new ArrayList<>()).size());
			for (Build build : SoapHelper.getBuildInformation()) {
				if (build.getManifestEntry() == ManifestEntry.TIMESTAMP && build.getModule() == Module.SERVICE_CORE) {
					assertTrue(shown.toString(), shown.indexOf("Timestamp: " + build.getValue()) >= 0);
				}
			}
			try (InputStream in = new FileInputStream(manifest)) {
				String guiTimestamp = new Manifest(in).getMainAttributes().getValue("timestamp");
				assertTrue(shown.toString(), shown.indexOf("Timestamp: " + guiTimestamp) >= 0);
			}
		});
	}

	@Test
	public void helpFindsTheManualAndRegistersIt() throws Throwable {
		UI.run(shell -> {
			GuiHelper.setRootShell(shell);
			select(ToolBarEnum.Help.getMenuItems()[0].getSelectionListener(), shell);

			assertTrue(RWT.getResourceManager().isRegistered("manual.pdf"));
			try (InputStream manual = RWT.getResourceManager().getRegisteredContent("manual.pdf")) {
				assertEquals("%PDF", new String(manual.readNBytes(4), "ISO-8859-1"));
			}
		});
	}

	@Test
	public void iconThemeChangeRebuildsTheMainScreenWithTheOtherImages() throws Throwable {
		UI.run(shell -> {
			shell.setLayout(new GridLayout());
			Composite parent = new Composite(shell, SWT.NONE);
			parent.setLayout(new GridLayout());
			login(shell, new MainComposite(parent));
			try {
				select(ProfileMenu.CHANGE_THEME.getSelectionListener(), shell);
				assertEquals(Theme.BLUE, GuiHelper.getTheme());
				assertTrue(parent.isDisposed());
				assertTrue(GuiImage.LOGOUT.getImageLocation().contains("img/blue/"));

				select(ProfileMenu.CHANGE_THEME.getSelectionListener(), shell);
				assertEquals(Theme.STANDARD, GuiHelper.getTheme());
				assertTrue(GuiImage.LOGOUT.getImageLocation().contains("img/standard/"));
			} finally {
				logout();
			}
		});
	}

	@Test
	public void logoutEndsTheSessionAndFreesTheServersLogin() throws Throwable {
		UI.run(shell -> {
			login(shell, user -> { });
			int maxUsers = SoapHelper.getSettingsService().getMaxUser();
			SoapHelper.getSettingsService().setMaxUser(1);
			try {
				select(ToolBarEnum.Logout.getMenuItems()[0].getSelectionListener(), shell);
				Shell confirmation = Display.getCurrent().getShells()[Display.getCurrent().getShells().length - 1];
				press(button(confirmation, "Yes"));

				assertTrue(shell.isDisposed());
				assertFalse(SoapHelper.isLoggedIn());
				assertNull(UserSessionService.getCurrentUserSession());
				// with one login allowed, the server must have freed the first one
				SoapHelper.login("names", "names");
			} finally {
				SoapHelper.getSettingsService().setMaxUser(maxUsers);
				SoapHelper.logout();
			}
		});
	}

	@Test
	public void myToolbarKeepsTheChosenEntriesInTheSettingStore() throws Throwable {
		UI.loggedIn(shell -> {
			// licensed only: the menu hides it, so the test starts behind the gate
			GuiHelper.setRootShell(shell);
			Composite content = new Composite(shell, SWT.NONE);
			content.setLayout(new GridLayout(3, false));
			CustomToolBarComposite toolbar = new CustomToolBarComposite(content);
			Shell settings = ShellManager.openShell(new CustomToolBarSettingsProvider(toolbar));
			Button activeJobs = checkBox(settings, LogsMenu.ACTIVE_JOBS.getText());
			Button myToolbar = checkBox(settings, ProfileMenu.MY_TOOLBAR.getText());
			assertTrue(activeJobs.getSelection());
			assertFalse(myToolbar.getSelection());

			activeJobs.setSelection(false);
			press(activeJobs);
			myToolbar.setSelection(true);
			press(myToolbar);

			String saved = RWT.getSettingStore().getAttribute("custom_toolbar");
			assertFalse(saved, saved.contains(LogsMenu.ACTIVE_JOBS.getText()));
			assertTrue(saved, saved.contains(ProfileMenu.MY_TOOLBAR.getText()));
			assertEquals(4, saved.split(",").length);
			// a new tool bar (next login) shows the saved entries
			CustomToolBarComposite reloaded = new CustomToolBarComposite(content);
			assertNull(reloaded.addToolItem(ProfileMenu.MY_TOOLBAR));
			assertNotNull(reloaded.addToolItem(LogsMenu.ACTIVE_JOBS));
		});
	}

	@Test
	public void mySettingsChangeThePasswordOfTheLoggedInUser() throws Throwable {
		UI.run(shell -> {
			login(shell, user -> { });
			try {
				Shell dialog = DialogFactory.editUserProfileDetails();
				List<Text> fields = find(dialog, Text.class, new ArrayList<>());
				fields.get(0).setText("Profile2Secret");
				fields.get(1).setText("Profile2Secret");
				press(button(dialog, "OK"));
				assertTrue(dialog.isDisposed());

				SoapHelper.logout();
				try {
					SoapHelper.login("names", "names");
					fail("the old password still logs in");
				} catch (SoapRequestException expected) {
					// refused
				}
				User user = SoapHelper.login("names", "Profile2Secret");
				user.setPassword("names");
				SoapHelper.getUserService().updateUser(user);
			} finally {
				logout();
			}
		});
	}

	/** Must stay the last test (name order): the server is stopped afterwards. */
	@Test
	public void shutdownDialogStopsTheServerGracefully() throws Throwable {
		// the server ends its process after stopping; the test's process must go on
		CountDownLatch exit = new CountDownLatch(1);
		SecurityManager previous = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkPermission(Permission permission, Object context) {
			}

			@Override
			public void checkExit(int status) {
				exit.countDown();
				throw new SecurityException("exit " + status + " caught by the test");
			}
		});
		try {
			UI.run(shell -> {
				GuiHelper.setRootShell(shell);
				SoapHelper.login("names", "names");
				Shell dialog = DialogFactory.createShutDownDialog();
				press(button(dialog, "Yes"));

				assertTrue("the server did not stop", exit.await(30, TimeUnit.SECONDS));
				try {
					SoapHelper.getBuildInformation();
					fail("the server still answers");
				} catch (SoapRequestException expected) {
					// stopped
				}
			});
		} finally {
			System.setSecurityManager(previous);
		}
	}

	/** Logs in through the login screen, as the entry point builds it on the root shell. */
	private static void login(Shell shell, LoginHandler handler) {
		GuiHelper.setRootShell(shell);
		Composite loginParent = new Composite(shell, SWT.NONE);
		loginParent.setLayout(new GridLayout());
		new Login(loginParent, handler);
		List<Text> fields = find(loginParent, Text.class, new ArrayList<>());
		fields.get(0).setText("names");
		fields.get(1).setText("names");
		press(find(loginParent, Button.class, new ArrayList<>()).get(0));
		assertTrue(SoapHelper.isLoggedIn());
	}

	private static void logout() throws SoapRequestException {
		UserSessionService.removeUserSession(UserSessionService.getCurrentUserSession());
		if (SoapHelper.isLoggedIn()) {
			SoapHelper.logout();
		}
	}

	/** Calls the listener as a click on the widget does. */
	private static void select(SelectionListener listener, Shell widget) {
		Event event = new Event();
		event.widget = widget;
		event.display = widget.getDisplay();
		listener.widgetSelected(new SelectionEvent(event));
	}

	/** The check box whose description label shows the text. */
	private static Button checkBox(Composite parent, String text) {
		for (Button button : find(parent, Button.class, new ArrayList<>())) {
			if (button.getData(ElementFactory.LABEL) instanceof Label
					&& text.equals(((Label) button.getData(ElementFactory.LABEL)).getText())) {
				return button;
			}
		}
		throw new AssertionError("no check box " + text);
	}

}
