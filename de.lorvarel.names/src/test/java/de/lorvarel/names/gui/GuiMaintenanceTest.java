package de.lorvarel.names.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static de.lorvarel.names.gui.UISessionRule.button;
import static de.lorvarel.names.gui.UISessionRule.download;
import static de.lorvarel.names.gui.UISessionRule.find;
import static de.lorvarel.names.gui.UISessionRule.press;
import static de.lorvarel.names.gui.UISessionRule.toolItem;

import de.lorvarel.names.gui.certificateauthority.CertificateAuthorityProvider;
import de.lorvarel.names.gui.certificateauthority.dialogs.UploadCertificateComposite;
import de.lorvarel.names.gui.roles.RoleManagementProvider;
import de.lorvarel.names.gui.shellmanager.ShellManager;
import de.lorvarel.names.gui.users.create.UserCreateProvider;
import de.lorvarel.names.gui.users.detail.UserDetailComposite;
import de.lorvarel.names.gui.users.edit.UserEditProvider;
import de.lorvarel.names.gui.users.edit.UserGroupEditComposite;
import de.lorvarel.names.gui.users.create.UserGroupCreateProvider;
import de.lorvarel.names.gui.users.edit.UserGroupEditProvider;
import de.lorvarel.names.gui.users.grouptable.UserGroupColumn;
import de.lorvarel.names.gui.users.grouptable.UserGroupModel;
import de.lorvarel.names.gui.xml.ImportUploadComposite;
import de.lorvarel.names.gui.xml.LogComposite;
import de.lorvarel.names.gui.xml.XMLServiceProvider;
import de.lorvarel.names.soap.SoapRequestException;
import de.lorvarel.names.soap.service.RoleService;
import de.lorvarel.names.soap.service.UserService;
import de.lorvarel.names.soap.tools.Policy;
import de.lorvarel.names.tools.SoapHelper;
import de.lorvarel.names.webservice.clients.Ca;
import de.lorvarel.names.webservice.clients.PolicyValue;
import de.lorvarel.names.webservice.clients.RoleObject;
import de.lorvarel.names.webservice.clients.User;
import de.lorvarel.names.webservice.clients.UserGroup;
import de.lorvarel.names.webservice.clients.UserRightEnum;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.junit.ClassRule;
import org.junit.Test;

/**
 * The screens of the Maintenance menu (users, user groups, roles, certificate authority, XML
 * import/export) do their jobs against the started server. The menu hides most of them while the
 * server is unlicensed, so each test builds the screen's content as its menu entry would.
 */
public class GuiMaintenanceTest {

	@ClassRule
	public static final UISessionRule UI = new UISessionRule();

	@Test
	public void userCreateRefusesATakenNameAndCreatesTheUserWithItsRole() throws Throwable {
		UI.loggedIn(shell -> {
			GuiHelper.setRootShell(shell);
			RoleObject operators = SoapHelper.getRoleService().createRole("user-operators");
			Shell create = ShellManager.openShell(new UserCreateProvider());
			List<Text> fields = find(create, Text.class, new ArrayList<>());
			Button ok = button(create, "OK");

			fields.get(0).setText("names");
			fields.get(1).setText("Secret123");
			fields.get(2).setText("Secret123");
			assertFalse(ok.isEnabled());

			fields.get(0).setText("alice");
			assertTrue(ok.isEnabled());
			roleItem(create, "user-operators").setChecked(true);
			press(ok);

			User alice = SoapHelper.getUserService().getUserByName("alice");
			assertNotNull(alice);
			assertTrue(alice.isActive());
			assertEquals(Collections.singletonList(operators.getId()), roleIds(SoapHelper.getRoleService().getRolesByUser(alice)));
		});
	}

	@Test
	public void userEditDeactivatesTheUserAndTakesItsRole() throws Throwable {
		UI.loggedIn(shell -> {
			GuiHelper.setRootShell(shell);
			RoleService roles = SoapHelper.getRoleService();
			User bob = SoapHelper.getUserService().createUser("bob", "Secret123");
			roles.addRoleToUser(roles.createRole("bob-role"), bob);

			Shell edit = ShellManager.openShell(new UserEditProvider(bob));
			find(edit, Combo.class, new ArrayList<>()).get(1).select(1);
			roleItem(edit, "bob-role").setChecked(false);
			press(button(edit, "OK"));

			bob = SoapHelper.getUserService().getUserByName("bob");
			assertFalse(bob.isActive());
			assertTrue(roles.getRolesByUser(bob).isEmpty());
		});
	}

	@Test
	public void userEditSetsANewPassword() throws Throwable {
		UI.loggedIn(shell -> {
			GuiHelper.setRootShell(shell);
			User names = SoapHelper.getUserService().getUserByName("names");
			Shell edit = ShellManager.openShell(new UserEditProvider(names));
			List<Text> fields = find(edit, Text.class, new ArrayList<>());
			fields.get(0).setText("Names2pass");
			fields.get(1).setText("Names2pass");
			press(button(edit, "OK"));

			SoapHelper.logout();
			boolean changed = true;
			try {
				SoapHelper.login("names", "Names2pass");
			} catch (SoapRequestException e) {
				changed = false;
				SoapHelper.login("names", "names");
			}
			if (changed) {
				// later tests log in with the first password
				SoapHelper.getUserService().changePassword("Names2pass", "names");
			}
			assertTrue(changed);
		});
	}

	@Test
	public void userDetailsListARoleOfTwoGroupsOnce() throws Throwable {
		UI.loggedIn(shell -> {
			UserService users = SoapHelper.getUserService();
			RoleService roles = SoapHelper.getRoleService();
			RoleObject role = roles.createRole("shift-role");
			User erin = users.createUser("erin", "Secret123");
			for (String name : List.of("shift-a", "shift-b")) {
				UserGroup group = users.createUserGroup(name);
				users.addUserToGroup(group, erin);
				roles.addRoleToGroup(role, group);
			}
			UserDetailComposite detail = new UserDetailComposite(shell, SWT.NONE, erin);
			Table table = find(detail, Table.class, new ArrayList<>()).get(0);
			assertEquals(1, table.getItemCount());
			assertEquals("shift-role", table.getItem(0).getText(0));
		});
	}

	@Test
	public void userGroupIsCreatedWithMembersAndRolesAndLosesAMember() throws Throwable {
		UI.loggedIn(shell -> {
			GuiHelper.setRootShell(shell);
			UserService users = SoapHelper.getUserService();
			RoleObject role = SoapHelper.getRoleService().createRole("group-role");
			User carol = users.createUser("carol", "Secret123");
			User dave = users.createUser("dave", "Secret123");

			Shell createShell = ShellManager.openShell(new UserGroupCreateProvider());
			UserGroupEditComposite create = find(createShell, UserGroupEditComposite.class, new ArrayList<>()).get(0);
			find(create, Text.class, new ArrayList<>()).get(0).setText("operators");
			// as the users' drop on the members table hands them in
			create.addUser(List.of(carol, dave));
			roleItem(create, "group-role").setChecked(true);
			press(button(create, "OK"));

			UserGroup group = users.getUserGroupByName("operators");
			assertNotNull(group);
			assertEquals(List.of("carol", "dave"), names(users.getUsersByGroup(group)));
			assertEquals(Collections.singletonList(role.getId()), roleIds(SoapHelper.getRoleService().getRolesByGroup(group)));

			// the members table's "Remove from Group", confirmed
			Shell edit = ShellManager.openShell(new UserGroupEditProvider(group));
			Table members = find(edit, Table.class, new ArrayList<>()).get(0);
			for (TableItem item : members.getItems()) {
				if (((User) item.getData("names_user")).getName().equals("dave")) {
					members.setSelection(item);
				}
			}
			members.getMenu().getItem(0).notifyListeners(SWT.Selection, new Event());
			press(button(dialog("Remove User from Group"), "Yes"));
			assertEquals(List.of("carol"), names(users.getUsersByGroup(group)));
			assertEquals(1, members.getItemCount());
		});
	}

	@Test
	public void userGroupsSortByTheirMemberCountAsNumbers() throws Throwable {
		UI.loggedIn(shell -> {
			UserService users = SoapHelper.getUserService();
			List<User> members = new ArrayList<>();
			for (int i = 0; i < 10; i++) {
				members.add(users.createUser("counted" + i, "Secret123"));
			}
			users.addUsersToGroup(users.createUserGroup("count-ten"), members);
			users.addUsersToGroup(users.createUserGroup("count-two"), members.subList(0, 2));

			UserGroupModel model = new UserGroupModel();
			model.requestUserGroupsByFilter(UserGroupColumn.Members, true, "count-");
			assertEquals("count-two", model.getGroups().get(0).getName());
			assertEquals("count-ten", model.getGroups().get(1).getName());
		});
	}

	@Test
	public void roleEditorCreatesARoleGrantsAndRevokesARightAndDeletesIt() throws Throwable {
		UI.loggedIn(shell -> {
			GuiHelper.setRootShell(shell);
			RoleService roles = SoapHelper.getRoleService();
			Shell editor = ShellManager.openShell(new RoleManagementProvider());
			// the Administrator role is not editable
			Tree tree = find(editor, Tree.class, new ArrayList<>()).get(0);
			assertFalse(tree.isEnabled());

			toolItem(editor, "Create").notifyListeners(SWT.Selection, new Event());
			Shell input = dialog("Create Role");
			find(input, Text.class, new ArrayList<>()).get(0).setText("auditors");
			press(button(input, "OK"));
			RoleObject auditors = roles.getRoleByName("auditors");
			assertNotNull(auditors);
			assertEquals("auditors", find(editor, Combo.class, new ArrayList<>()).get(0).getText());
			assertTrue(tree.isEnabled());

			check(tree, "JobLogShow", true);
			toolItem(editor, "Save").notifyListeners(SWT.Selection, new Event());
			assertEquals(List.of(UserRightEnum.JOB_LOG_SHOW), roles.getRoleByName("auditors").getUserRights());

			check(tree, "JobLogShow", false);
			toolItem(editor, "Save").notifyListeners(SWT.Selection, new Event());
			assertTrue(roles.getRoleByName("auditors").getUserRights().isEmpty());

			toolItem(editor, "Remove").notifyListeners(SWT.Selection, new Event());
			press(button(dialog("Delete Role"), "Yes"));
			assertNull(roles.getRoleByName("auditors"));
		});
	}

	@Test
	public void caWizardMakesKeyCertificateAndPolicyAndOffersTheCertificate() throws Throwable {
		UI.loggedIn(shell -> {
			GuiHelper.setRootShell(shell);
			Shell manager = ShellManager.openShell(new CertificateAuthorityProvider());
			assertFalse(toolItem(manager, "Download CA Certificate").isEnabled());
			toolItem(manager, "Start Wizard").notifyListeners(SWT.Selection, new Event());

			// PRIVATE_KEY: generate a 1024 bit key
			Shell page = dialog("Setup Private Key");
			find(page, Combo.class, new ArrayList<>()).get(0).select(0);
			press(button(page, "Generate Key"));
			assertEquals(1024, ca().getRsaKeyLen());
			next(page);

			// NAMES_CSR: the distinguished name, the CSR and a self-signed certificate
			page = dialog("Setup Certificate");
			String[] dn = { "ca@example.org", "Names Test CA", "DE", "Bavaria", "Munich", "Example", "Lab" };
			List<Text> fields = find(page, Text.class, new ArrayList<>());
			for (int i = 0; i < dn.length; i++) {
				fields.get(i).setText(dn[i]);
			}
			press(button(page, "Download CSR"));
			assertTrue(new String(download("NAMES-CA.csr"), StandardCharsets.US_ASCII).contains("BEGIN CERTIFICATE REQUEST"));
			press(button(page, "Generate Self-Signed"));
			byte[] pem = download("NAMES-CA.crt");
			X509Certificate certificate = certificate(pem);
			assertTrue(certificate.getSubjectX500Principal().getName().contains("CN=Names Test CA"));
			assertEquals("Names Test CA", ca().getCN());
			next(page);

			// UPLOAD_CERTIFICATE: what the upload button hands on; data that is no certificate is refused
			page = dialog("Upload Certificate");
			UploadCertificateComposite upload = find(page, UploadCertificateComposite.class, new ArrayList<>()).get(0);
			upload.uploadFinished("no certificate".getBytes(StandardCharsets.US_ASCII));
			assertFalse(toolItem(page, "Next").isEnabled());
			upload.uploadFinished(pem);
			assertTrue(toolItem(page, "Next").isEnabled());
			assertEquals(certificate.getSerialNumber(), ca().getCertSerial());
			next(page);

			// POLICY: country "Supplied", client validity 400 days; the other policies (Ignore) and the name stay
			page = dialog("Setup Policy");
			Button supplied = find(page, Button.class, new ArrayList<>()).get(2 * 3 + 1);
			supplied.setSelection(true);
			press(supplied);
			find(page, Spinner.class, new ArrayList<>()).get(0).setSelection(400);
			press(button(page, "Apply Settings"));
			Ca ca = ca();
			assertEquals(Policy.getServiceInteger(PolicyValue.SUPPLIED), ca.getPolicyC());
			assertEquals(Policy.getServiceInteger(PolicyValue.IGNORE), ca.getPolicyCN());
			assertEquals(400, ca.getValidityClients());
			assertEquals("Names Test CA", ca.getCN());

			// the manager offers the certificate as NAMES-CA.crt
			toolItem(manager, "Download CA Certificate").notifyListeners(SWT.Selection, new Event());
			assertEquals(certificate, certificate(download("NAMES-CA.crt")));
		});
	}

	@Test
	public void xmlExportWithPasswordIsImportedAgainAndTheLogShown() throws Throwable {
		UI.loggedIn(shell -> {
			GuiHelper.setRootShell(shell);
			SoapHelper.getSettingsService().setMaxJobs(4);
			Shell xml = ShellManager.openShell(new XMLServiceProvider());
			// choosing user groups chooses what they depend on
			Button groups = button(xml, "User Groups");
			groups.setSelection(true);
			press(groups);
			assertTrue(button(xml, "Users").getSelection());
			assertTrue(button(xml, "Roles").getSelection());
			groups.setSelection(false);
			button(xml, "Users").setSelection(false);
			button(xml, "Roles").setSelection(false);

			button(xml, "General Settings").setSelection(true);
			List<Text> fields = find(xml, Text.class, new ArrayList<>());
			fields.get(0).setText("maintenance test");
			fields.get(1).setText("xml-secret");
			press(button(xml, "Export"));
			byte[] exported = download("names-export.xml");

			SoapHelper.getSettingsService().setMaxJobs(1);
			press(button(xml, "Import"));
			ImportUploadComposite upload = find(dialog("XML Import"), ImportUploadComposite.class, new ArrayList<>()).get(0);
			// what the upload panel hands on with the received file
			Field callBack = ImportUploadComposite.class.getDeclaredField("uploadCallBack");
			callBack.setAccessible(true);
			((FileService.UploadCallBack) callBack.get(upload)).uploadFinished(exported);

			assertEquals(4, SoapHelper.getSettingsService().getMaxJobs());
			boolean logShown = false;
			for (Shell open : Display.getCurrent().getShells()) {
				logShown |= !open.isDisposed() && !find(open, LogComposite.class, new ArrayList<>()).isEmpty();
			}
			assertTrue(logShown);
		});
	}

	private static Ca ca() throws Exception {
		return SoapHelper.getCryptoService().getCAs().get(0);
	}

	private static X509Certificate certificate(byte[] data) throws Exception {
		return (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(data));
	}

	/** Presses the wizard page's Next, which opens the next page. */
	private static void next(Shell page) {
		ToolItem next = toolItem(page, "Next");
		assertTrue(next.isEnabled());
		next.notifyListeners(SWT.Selection, new Event());
	}

	/** The open shell (dialog) with the title. */
	private static Shell dialog(String title) {
		Shell found = null;
		for (Shell shell : Display.getCurrent().getShells()) {
			if (!shell.isDisposed() && title.equals(shell.getText())) {
				found = shell;
			}
		}
		assertNotNull("no dialog " + title, found);
		return found;
	}

	/** The role's row of the RoleTableService table. */
	private static TableItem roleItem(Composite parent, String role) {
		for (Table table : find(parent, Table.class, new ArrayList<>())) {
			for (TableItem item : table.getItems()) {
				if (role.equals(item.getText())) {
					return item;
				}
			}
		}
		throw new AssertionError("no role " + role);
	}

	/** Clicks the check box of the rights tree's top-level item, as the browser does. */
	private static void check(Tree tree, String text, boolean checked) {
		for (TreeItem item : tree.getItems()) {
			if (text.equals(item.getText())) {
				item.setChecked(checked);
				Event event = new Event();
				event.item = item;
				event.detail = SWT.CHECK;
				tree.notifyListeners(SWT.Selection, event);
				return;
			}
		}
		throw new AssertionError("no right " + text);
	}

	private static List<Long> roleIds(List<RoleObject> roles) {
		List<Long> ids = new ArrayList<>();
		for (RoleObject role : roles) {
			ids.add(role.getId());
		}
		return ids;
	}

	private static List<String> names(List<User> users) {
		List<String> names = new ArrayList<>();
		for (User user : users) {
			names.add(user.getName());
		}
		Collections.sort(names);
		return names;
	}
}
