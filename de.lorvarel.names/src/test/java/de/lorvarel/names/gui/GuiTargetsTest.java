package de.lorvarel.names.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static de.lorvarel.names.gui.UISessionRule.find;
import static de.lorvarel.names.gui.UISessionRule.newestShell;
import static de.lorvarel.names.gui.UISessionRule.press;

import de.lorvarel.device.core.DeviceAnnouncement;
import de.lorvarel.device.core.Properties;
import de.lorvarel.device.core.Reason;
import de.lorvarel.messaging.impl.MessageMarshallerUnmarshallerFactory;
import de.lorvarel.messaging.impl.MessageSenderImpl;
import de.lorvarel.names.Names;
import de.lorvarel.names.deviceconfig.TestDevice;
import de.lorvarel.names.gui.actionbox.ActionBox;
import de.lorvarel.names.gui.config.manager2.composite.ConfigWindowComposite;
import de.lorvarel.names.gui.jobs.JobType;
import de.lorvarel.names.gui.login.Login;
import de.lorvarel.names.gui.main.EventBoxTabFolder;
import de.lorvarel.names.gui.main.MainComposite;
import de.lorvarel.names.gui.main.MainTabFolder;
import de.lorvarel.names.gui.modules.deviceconfig.policy.model.Policy;
import de.lorvarel.names.gui.modules.deviceconfig.policy.utils.PolicySessionSingleton;
import de.lorvarel.names.gui.session.UserSessionService;
import de.lorvarel.names.gui.targets.edit.MultiTargetEditComposite;
import de.lorvarel.names.gui.targets.edit.TargetGroupEditComposite;
import de.lorvarel.names.gui.targets.grouptable.TargetGroupColumn;
import de.lorvarel.names.gui.targets.grouptable.TargetGroupModel;
import de.lorvarel.names.gui.targets.grouptable.TargetGroupViewer;
import de.lorvarel.names.gui.targets.targettable.TargetViewer;
import de.lorvarel.names.gui.toolbar.ToolBarComposite;
import de.lorvarel.names.soap.service.TargetService;
import de.lorvarel.names.tools.Helper;
import de.lorvarel.names.tools.SoapHelper;
import de.lorvarel.names.webservice.clients.Job;
import de.lorvarel.names.webservice.clients.Status;
import de.lorvarel.names.webservice.clients.Target;
import de.lorvarel.names.webservice.clients.TargetGroup;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.broker.BrokerRegistry;
import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DragSource;
import org.eclipse.swt.dnd.DropTarget;
import org.eclipse.swt.internal.dnd.DNDEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Link;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.junit.ClassRule;
import org.junit.Test;

/**
 * The main screen, the targets' and the target groups' menus do their jobs against the started
 * server: each test selects rows of the GUI's own tables, picks the menu entry and answers the
 * dialog it opens, as a user does in the browser.
 */
public class GuiTargetsTest {

	@ClassRule
	public static final UISessionRule UI = new UISessionRule();

	@Test
	public void mainScreenListsTheServersTargetsAndGroups() throws Throwable {
		UI.run(shell -> {
			shell.open();
			GuiHelper.setRootShell(shell);
			new Login(shell, new MainComposite(shell));
			List<Text> fields = find(shell, Text.class, new ArrayList<>());
			fields.get(0).setText("names");
			fields.get(1).setText("names");
			press(find(shell, Button.class, new ArrayList<>()).get(0));
			try {
				TargetService targets = SoapHelper.getTargetService();
				targets.createTarget("gw-main", null, 7001, "00112233AAB1", "admin", "secret", "", null);
				targets.createTargetGroup("grp-main", null);

				assertEquals(1, find(shell, EventBoxTabFolder.class, new ArrayList<>()).size());
				assertEquals(1, find(shell, ActionBox.class, new ArrayList<>()).size());
				assertEquals(1, find(shell, ToolBarComposite.class, new ArrayList<>()).size());
				TargetViewer targetViewer = find(shell, TargetViewer.class, new ArrayList<>()).get(0);
				targetViewer.refreshContent();
				assertNotNull(item(table(targetViewer), "gw-main"));

				// switching to the groups tab refreshes the groups' table
				MainTabFolder main = find(shell, MainTabFolder.class, new ArrayList<>()).get(0);
				TabFolder tabs = find(main, TabFolder.class, new ArrayList<>()).get(0);
				tabs.setSelection(1);
				tabs.notifyListeners(SWT.Selection, new Event());
				TargetGroupViewer groupViewer = find(shell, TargetGroupViewer.class, new ArrayList<>()).get(0);
				assertTrue(selectGroup(table(groupViewer), "grp-main"));
			} finally {
				closeAll(shell);
			}
		});
	}

	@Test
	public void multiEditWritesOnlyTheCheckedFieldsToEveryTarget() throws Throwable {
		inGui(shell -> {
			TargetService targets = SoapHelper.getTargetService();
			targets.createTarget("gw-multi1", null, 7001, "00112233AAB2", "admin1", "secret", "old", null);
			targets.createTarget("gw-multi2", null, 7001, "00112233AAB3", "admin2", "secret", "old", null);
			Table table = table(targetViewer(shell));
			select(table, "gw-multi1", "gw-multi2");
			choose(table, "MultiEdit");

			MultiTargetEditComposite edit = find(newestShell(shell), MultiTargetEditComposite.class, new ArrayList<>()).get(0);
			// fields: login, location, password, confirm; typing into location checks its box
			find(edit, Text.class, new ArrayList<>()).get(1).setText("basement");
			press(okButton(edit));

			assertEquals("basement", targets.getTargetByName("gw-multi1").getLocation());
			assertEquals("basement", targets.getTargetByName("gw-multi2").getLocation());
			assertEquals("admin1", targets.getTargetByName("gw-multi1").getLoginName());
			assertEquals("admin2", targets.getTargetByName("gw-multi2").getLoginName());
		});
	}

	@Test
	public void deleteFromTheTargetMenuDeletesTheConfirmedTargets() throws Throwable {
		inGui(shell -> {
			TargetService targets = SoapHelper.getTargetService();
			targets.createTarget("gw-delete", null, 7001, "00112233AAB4", "admin", "secret", "", null);
			targets.createTarget("gw-keep", null, 7001, "00112233AAB5", "admin", "secret", "", null);
			Table table = table(targetViewer(shell));
			select(table, "gw-delete");
			choose(table, "Delete");
			press(button(newestShell(shell), 0));

			assertNull(targets.getTargetByName("gw-delete"));
			assertNotNull(targets.getTargetByName("gw-keep"));
		});
	}

	@Test
	public void resetConnectionDisconnectsTheOnlineDevice() throws Throwable {
		inGui(shell -> {
			TargetService targets = SoapHelper.getTargetService();
			targets.createTarget("gw-online", null, 7001, "00112233AAB6", "admin", "secret", "", null);
			// the device logs in to the broker and announces its next beat in ten minutes, so only the
			// reset takes it offline
			ActiveMQConnectionFactory factory = new ActiveMQConnectionFactory(
					BrokerRegistry.getInstance().lookup(Names.BROKER_NAME).getTransportConnectors().get(0).getConnectUri());
			factory.setUserName("DEVICE%3a00112233AAB6");
			factory.setPassword("device-secret");
			factory.setWatchTopicAdvisories(false);
			MessageSenderImpl announcer = new MessageSenderImpl(factory, "de.lorvarel.device.announce.1.0",
					MessageSenderImpl.DestinationType.TOPIC, new MessageMarshallerUnmarshallerFactory("de.lorvarel.device.core"));
			try {
				DeviceAnnouncement announcement = new DeviceAnnouncement();
				announcement.setSenderId("00112233AAB6");
				announcement.setSystemClock(1000L);
				announcement.setNextHeartbeat(601000L);
				announcement.setRequestQueue("queue://dev.00112233AAB6");
				announcement.setReason(Reason.WATCHDOG);
				announcement.setProperties(new Properties());
				announcer.send(announcement);
				assertTrue(waitForStatus(targets, "gw-online", true));

				Table table = table(targetViewer(shell));
				select(table, "gw-online");
				choose(table, "Reset connection");
				press(button(newestShell(shell), 0));
				assertTrue(waitForStatus(targets, "gw-online", false));
			} finally {
				try {
					announcer.close();
				} catch (Exception e) {
					// the server has already dropped the device's connection
				}
			}
		});
	}

	@Test
	public void targetDetailsCountTheTargetsScheduledJobs() throws Throwable {
		inGui(shell -> {
			Target target = SoapHelper.getTargetService().createTarget("gw-detail", null, 7001, "00112233AAB7",
					"admin", "secret", "", null);
			Job job = Helper.createImmediateJob(target, JobType.RESET, true, true, true, 0L);
			Calendar tomorrow = Calendar.getInstance();
			tomorrow.add(Calendar.DAY_OF_MONTH, 1);
			job.setExecutionTime(Helper.getXmlDate(tomorrow));
			SoapHelper.getJobService().createJob(job);

			Shell details = DialogFactory.showTargetDetails(target);
			List<Link> links = find(details, Link.class, new ArrayList<>());
			assertEquals(1, links.size());
			assertTrue(links.get(0).getText(), links.get(0).getText().contains("Found 1 scheduled jobs"));
		});
	}

	@Test
	public void groupCreatedFromTheGroupMenuGetsItsNameAndTheDroppedTargets() throws Throwable {
		inGui(shell -> {
			TargetService targets = SoapHelper.getTargetService();
			Target a = targets.createTarget("gw-drag1", null, 7001, "00112233AAB8", "admin", "secret", "", null);
			Target b = targets.createTarget("gw-drag2", null, 7001, "00112233AAB9", "admin", "secret", "", null);
			targets.createTargetGroup("grp-taken", null);
			Table targetTable = table(targetViewer(shell));
			Table groupTable = table(new TargetGroupViewer(shell, 400));
			choose(groupTable, "Create");

			TargetGroupEditComposite create = find(newestShell(shell), TargetGroupEditComposite.class, new ArrayList<>()).get(0);
			Text name = find(create, Text.class, new ArrayList<>()).get(0);
			Button ok = okButton(create);
			name.setText("grp-taken");
			assertFalse(ok.isEnabled());
			name.setText("grp-new");
			assertTrue(ok.isEnabled());
			select(targetTable, "gw-drag1", "gw-drag2");
			dragAndDrop(targetTable, table(create));
			press(ok);

			TargetGroup group = targets.getTargetGroupByName("grp-new");
			assertNotNull(group);
			assertEquals(Arrays.asList(a.getId(), b.getId()), sorted(group.getMembers()));
		});
	}

	@Test
	public void groupEditAddsAndRemovesMembersAndRenames() throws Throwable {
		inGui(shell -> {
			TargetService targets = SoapHelper.getTargetService();
			Target a = targets.createTarget("gw-member1", null, 7001, "00112233AABA", "admin", "secret", "", null);
			Target b = targets.createTarget("gw-member2", null, 7001, "00112233AABB", "admin", "secret", "", null);
			TargetGroup group = targets.createTargetGroup("grp-edit", null);
			targets.addTargetsToGroup(group, Arrays.asList(a));
			Table targetTable = table(targetViewer(shell));
			Table groupTable = table(new TargetGroupViewer(shell, 400));
			selectGroup(groupTable, "grp-edit");
			choose(groupTable, "Edit");

			TargetGroupEditComposite edit = find(newestShell(shell), TargetGroupEditComposite.class, new ArrayList<>()).get(0);
			Table members = table(edit);
			select(targetTable, "gw-member2");
			dragAndDrop(targetTable, members);
			assertEquals(Arrays.asList(a.getId(), b.getId()), sorted(targets.getTargetGroupById(group.getId()).getMembers()));

			members.setSelection(memberIndex(members, "gw-member1"));
			choose(members, "Remove from Group");
			pressText(newestShell(shell), "Yes");
			assertEquals(Arrays.asList(b.getId()), targets.getTargetGroupById(group.getId()).getMembers());

			find(edit, Text.class, new ArrayList<>()).get(0).setText("grp-renamed");
			press(okButton(edit));
			assertEquals("grp-renamed", targets.getTargetGroupById(group.getId()).getName());
		});
	}

	@Test
	public void deleteFromTheGroupMenuDeletesTheConfirmedGroup() throws Throwable {
		inGui(shell -> {
			TargetService targets = SoapHelper.getTargetService();
			targets.createTargetGroup("grp-delete", null);
			Table groupTable = table(new TargetGroupViewer(shell, 400));
			selectGroup(groupTable, "grp-delete");
			choose(groupTable, "Delete");
			pressText(newestShell(shell), "Yes");

			assertNull(targets.getTargetGroupByName("grp-delete"));
		});
	}

	@Test
	public void groupsSortByTheirMemberCountAsNumbers() throws Throwable {
		UI.loggedIn(shell -> {
			TargetService targets = SoapHelper.getTargetService();
			List<Target> members = new ArrayList<>();
			for (int i = 0; i < 10; i++) {
				members.add(targets.createTarget("gw-count" + i, null, 7001, String.format("00112233AC%02X", i), "admin",
						"secret", "", null));
			}
			targets.addTargetsToGroup(targets.createTargetGroup("grp-count10", null), members);
			targets.addTargetsToGroup(targets.createTargetGroup("grp-count2", null), members.subList(0, 2));

			TargetGroupModel model = new TargetGroupModel();
			model.requestTargetGroupsByFilter(TargetGroupColumn.Members, true, "grp-count");
			assertEquals("grp-count2", model.getGroups().get(0).getName());
			assertEquals("grp-count10", model.getGroups().get(1).getName());
		});
	}

	@Test
	public void managePoliciesOfTheConfigurationWindowCreatesAPolicyWithARule() throws Throwable {
		try (TestDevice device = new TestDevice("CCU-POLICY")) {
			device.announce();
			inGui(shell -> {
				// the window as the action box's Configure button opens it (the test plugin has no editor, so
				// its editor is empty); the policies' tree is the newest shell
				Target target = SoapHelper.getTargetService().getTargetByName("CCU-POLICY");
				ConfigWindowComposite window = new ConfigWindowComposite(new Shell(shell), SWT.NONE, target);
				// its selector is enabled once the server lists a configuration that it has read from the device
				Combo selector = find(window, Combo.class, new ArrayList<>()).get(0);
				UISessionRule.await(shell.getDisplay(), () -> {
					window.loadConfigurationList(-1);
					return selector.isEnabled();
				});
				press(UISessionRule.button(window, "Manage policies"));
				Tree policies = find(newestShell(shell), Tree.class, new ArrayList<>()).get(0);
				choose(policies, "New");
				find(newestShell(shell), Text.class, new ArrayList<>()).get(0).setText("p1");
				pressText(newestShell(shell), "OK");
				policies.setSelection(policies.getItem(0));
				choose(policies, "View");

				// Edit, a rule that the configuration's version is 7, Commit
				Shell edit = newestShell(shell);
				press(button(edit, 0));
				choose(find(edit, Table.class, new ArrayList<>()).get(0), "Add new rule");
				Shell add = newestShell(shell);
				find(add, Text.class, new ArrayList<>()).get(0).setText("r1");
				Tree elements = find(add, Tree.class, new ArrayList<>()).get(0);
				for (TreeItem item : elements.getItems()) {
					if ("version".equals(item.getText())) {
						elements.setSelection(item);
					}
				}
				Event click = new Event();
				click.button = 1;
				elements.notifyListeners(SWT.MouseUp, click);
				List<Text> fields = find(add, Text.class, new ArrayList<>());
				fields.get(fields.size() - 1).setText("7");
				pressText(add, "OK");
				press(button(edit, 1));

				Policy policy = PolicySessionSingleton.getInstance().getPolicies().get(0);
				assertEquals("p1", policy.getName());
				assertEquals(1, policy.getPolicyRules().size());
				assertEquals("/Configuration/version", policy.getPolicyRules().get(0).getxPathExpression());
				assertEquals("7", policy.getPolicyRules().get(0).getTextValue());
				assertTrue(new File(System.getProperty(Names.POLICY_PATH_PROPERTY), "target" + target.getId() + "/configuration.xml").isFile());
			});
		}
	}

	/**
	 * Runs the code on the opened root shell of a UI session whose user logged in through the
	 * GUI's login form, then closes the screens and logs out.
	 */
	private static void inGui(UISessionRule.UICode code) throws Throwable {
		UI.run(shell -> {
			shell.open();
			GuiHelper.setRootShell(shell);
			new Login(shell, user -> { });
			List<Text> fields = find(shell, Text.class, new ArrayList<>());
			fields.get(0).setText("names");
			fields.get(1).setText("names");
			press(find(shell, Button.class, new ArrayList<>()).get(0));
			try {
				code.run(shell);
			} finally {
				closeAll(shell);
			}
		});
	}

	/** Disposes the session's screens (so no refresh runs after logout) and logs out. */
	private static void closeAll(Shell shell) throws Exception {
		// the refreshes that the jobs' events queued run first, as at the end of a browser's request
		while (shell.getDisplay().readAndDispatch()) {
			// next
		}
		for (Shell open : shell.getDisplay().getShells()) {
			if (open != shell) {
				open.dispose();
			}
		}
		for (Control control : shell.getChildren()) {
			control.dispose();
		}
		UserSessionService.removeUserSession(UserSessionService.getCurrentUserSession());
		SoapHelper.logout();
	}

	/** The targets' table as the main screen shows it. */
	private static TargetViewer targetViewer(Shell shell) {
		return new TargetViewer(shell, 400);
	}

	private static Table table(Control parent) {
		return find((org.eclipse.swt.widgets.Composite) parent, Table.class, new ArrayList<>()).get(0);
	}

	private static TableItem item(Table table, String targetName) {
		for (TableItem item : table.getItems()) {
			if (targetName.equals(((Target) item.getData()).getName())) {
				return item;
			}
		}
		return null;
	}

	private static void select(Table table, String... targetNames) {
		List<TableItem> items = new ArrayList<>();
		for (String name : targetNames) {
			items.add(item(table, name));
		}
		table.setSelection(items.toArray(new TableItem[0]));
	}

	private static String groupName(TableItem item) {
		return ((TargetGroup) item.getData(TargetGroupViewer.NAMES_TARGET_GROUP)).getName();
	}

	private static boolean selectGroup(Table table, String groupName) {
		for (TableItem item : table.getItems()) {
			if (groupName.equals(groupName(item))) {
				table.setSelection(item);
				return true;
			}
		}
		return false;
	}

	private static int memberIndex(Table members, String targetName) {
		for (int i = 0; i < members.getItemCount(); i++) {
			if (targetName.equals(((Target) members.getItem(i).getData("names_target")).getName())) {
				return i;
			}
		}
		return -1;
	}

	/** Shows the table's context menu and picks the entry, as a right click does. */
	private static void choose(Control table, String text) {
		table.getMenu().notifyListeners(SWT.Show, new Event());
		for (MenuItem menuItem : table.getMenu().getItems()) {
			if (text.equals(menuItem.getText())) {
				assertTrue(text, menuItem.isEnabled());
				menuItem.notifyListeners(SWT.Selection, new Event());
				return;
			}
		}
		throw new AssertionError("no menu entry " + text);
	}

	/** Drags the source table's selected rows onto the target table. */
	private static void dragAndDrop(Table source, Table target) {
		DNDEvent drag = new DNDEvent();
		DragSource dragSource = (DragSource) source.getData(DND.DRAG_SOURCE_KEY);
		drag.dataType = dragSource.getTransfer()[0].getSupportedTypes()[0];
		dragSource.notifyListeners(DND.DragSetData, drag);

		DNDEvent drop = new DNDEvent();
		DropTarget dropTarget = (DropTarget) target.getData("DropTarget");
		drop.dataType = drag.dataType;
		drop.data = drag.data;
		dropTarget.notifyListeners(DND.Drop, drop);
	}

	private static Button button(Shell shell, int index) {
		return find(shell, Button.class, new ArrayList<>()).get(index);
	}

	private static void pressText(Shell shell, String text) {
		for (Button button : find(shell, Button.class, new ArrayList<>())) {
			if (text.equalsIgnoreCase(button.getText())) {
				press(button);
				return;
			}
		}
		throw new AssertionError("no button " + text);
	}

	/** The OK button of a dialog: the first push button after the dialog's own fields. */
	private static Button okButton(org.eclipse.swt.widgets.Composite dialog) {
		for (Button button : find(dialog, Button.class, new ArrayList<>())) {
			if ((button.getStyle() & SWT.PUSH) != 0 && button.getImage() == null) {
				return button;
			}
		}
		throw new AssertionError("no OK button");
	}

	private static List<Long> sorted(List<Long> ids) {
		List<Long> result = new ArrayList<>(ids);
		result.sort(null);
		return result;
	}

	/** Polls the target's status for up to 15 s; true once it is (or is no longer) online. */
	private static boolean waitForStatus(TargetService targets, String name, boolean online) throws Exception {
		long end = System.currentTimeMillis() + 15000;
		while (System.currentTimeMillis() < end) {
			if (Status.ONLINE.equals(targets.getTargetByName(name).getStatus()) == online) {
				return true;
			}
			Thread.sleep(100);
		}
		return false;
	}
}
