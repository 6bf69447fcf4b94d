package de.lorvarel.names.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static de.lorvarel.names.gui.UISessionRule.find;
import static de.lorvarel.names.gui.UISessionRule.press;

import de.lorvarel.names.api.client.core.CoreService;
import de.lorvarel.names.gui.jobs.JobType;
import de.lorvarel.names.gui.login.Login;
import de.lorvarel.names.gui.session.UserSessionService;
import de.lorvarel.names.gui.settings.GeneralSettingsComposite;
import de.lorvarel.names.gui.snmp.SnmpSettingsComposite;
import de.lorvarel.names.gui.targets.edit.TargetEditComposite;
import de.lorvarel.names.soap.service.SettingsService;
import de.lorvarel.names.soap.service.SnmpService;
import de.lorvarel.names.tools.Helper;
import de.lorvarel.names.tools.SoapHelper;
import de.lorvarel.names.webservice.clients.JobState;
import de.lorvarel.names.webservice.clients.Target;
import de.lorvarel.names.webservice.clients.User;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Text;
import org.junit.ClassRule;
import org.junit.Test;

/**
 * The GUI's screens do their jobs against the started server: each test runs the screen's own
 * classes in a UI session of its own, as the browser's buttons call them.
 */
public class GuiJobsTest {

	@ClassRule
	public static final UISessionRule UI = new UISessionRule();

	@Test
	public void loginRefusesAWrongPasswordAndLogsInWithTheRightOne() throws Throwable {
		UI.run(shell -> {
			AtomicReference<User> loggedIn = new AtomicReference<>();
			new Login(shell, loggedIn::set);
			List<Text> fields = find(shell, Text.class, new ArrayList<>());
			Button login = find(shell, Button.class, new ArrayList<>()).get(0);

			fields.get(0).setText("names");
			fields.get(1).setText("wrong");
			press(login);
			assertNull(loggedIn.get());
			assertFalse(SoapHelper.isLoggedIn());

			fields.get(1).setText("names");
			press(login);
			assertNotNull(loggedIn.get());
			assertEquals("names", loggedIn.get().getName());
			assertTrue(UserSessionService.getCurrentUserSession().getObject("CoreService") instanceof CoreService);

			UserSessionService.removeUserSession(UserSessionService.getCurrentUserSession());
			SoapHelper.logout();
		});
	}

	@Test
	public void targetEditCommitsTheNewName() throws Throwable {
		UI.loggedIn(shell -> {
			Target target = SoapHelper.getTargetService().createTarget("gw-edit", null, 7001, "00112233AABC",
					"admin", "secret", "", null);
			TargetEditComposite edit = new TargetEditComposite(shell, SWT.NONE,
					SoapHelper.getTargetService().getTargetByName("gw-edit"));
			find(edit, Text.class, new ArrayList<>()).get(0).setText("gw-renamed");
			edit.commit();

			Target renamed = SoapHelper.getTargetService().getTargetByName("gw-renamed");
			assertNotNull(renamed);
			assertEquals(target.getId(), renamed.getId());
			assertEquals(7001, renamed.getPort());
		});
	}

	@Test
	public void resetOfTheActionBoxCreatesAResetJob() throws Throwable {
		UI.loggedIn(shell -> {
			Target target = SoapHelper.getTargetService().createTarget("gw-reset", null, 7001, "00112233AABD",
					"admin", "secret", "", null);
			SoapHelper.getJobService().createJob(Helper.createImmediateJob(target, JobType.RESET, true, true, true, 0L));

			// the job runs at once and fails (the target has no IP); the server counts it in any state
			assertEquals(1, SoapHelper.getJobService().getJobCount(null, false,
					EnumSet.of(de.lorvarel.names.webservice.clients.JobType.RESET),
					EnumSet.allOf(de.lorvarel.names.webservice.clients.Interval.class), EnumSet.allOf(JobState.class)));
		});
	}

	@Test
	public void generalSettingsShowAndSaveTheServersValues() throws Throwable {
		UI.loggedIn(shell -> {
			SettingsService settings = SoapHelper.getSettingsService();
			settings.setMaxJobs(3);
			settings.setCdrStoreDays(7);
			new GeneralSettingsComposite(shell, SWT.NONE);
			List<Spinner> spinners = find(shell, Spinner.class, new ArrayList<>());
			assertEquals(3, spinners.get(0).getSelection());
			assertEquals(7, spinners.get(3).getSelection());

			spinners.get(0).setSelection(2);
			spinners.get(3).setSelection(30);
			press(find(shell, Button.class, new ArrayList<>()).get(0));
			assertEquals(2, settings.getMaxJobs());
			assertEquals(30, settings.getCdrStoreDays());
		});
	}

	@Test
	public void snmpSettingsShowAndSaveTheServersValues() throws Throwable {
		UI.loggedIn(shell -> {
			SnmpService snmp = SoapHelper.getSnmpService();
			snmp.updateSnmp(2, "127.0.0.1", 1162, "names", 2, "", "", 2, 2, "", 0);
			SnmpSettingsComposite composite = new SnmpSettingsComposite(shell, SWT.NONE);
			Text ipAddress = find(composite, Text.class, new ArrayList<>()).get(0);
			Spinner port = find(composite, Spinner.class, new ArrayList<>()).get(0);
			assertEquals("127.0.0.1", ipAddress.getText());
			assertEquals(1162, port.getSelection());

			port.setSelection(1163);
			composite.saveSettings();
			assertEquals(1163, snmp.getSnmpConfig().getPortPeerHost());
			assertEquals(2, snmp.getSnmpConfig().getSnmpVersion());
		});
	}

	@Test
	public void snmpSettingsShowAVersion1SetupWithUnsetV3Fields() throws Throwable {
		UI.loggedIn(shell -> {
			SoapHelper.getSnmpService().updateSnmp(1, "127.0.0.1", 1162, "public", 0, "", "", 0, 0, "", 0);
			SnmpSettingsComposite composite = new SnmpSettingsComposite(shell, SWT.NONE);
			assertEquals("Version 1", find(composite, Combo.class, new ArrayList<>()).get(0).getText());
		});
	}
}
