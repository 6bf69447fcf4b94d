package de.lorvarel.names.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static de.lorvarel.names.gui.UISessionRule.await;
import static de.lorvarel.names.gui.UISessionRule.find;
import static de.lorvarel.names.gui.UISessionRule.press;
import static de.lorvarel.names.gui.UISessionRule.toolItem;

import de.lorvarel.names.api.client.core.CoreService;
import de.lorvarel.names.api.client.devicelicence.LicenceService;
import de.lorvarel.names.crypto.PKCTools;
import de.lorvarel.names.gui.config.moh.MohUploadComposite;
import de.lorvarel.names.gui.contexts.EditContextComposite;
import de.lorvarel.names.gui.firmwares.FirmwareUploadComposite;
import de.lorvarel.names.gui.licences.LicenceUploadComposite;
import de.lorvarel.names.gui.login.Login;
import de.lorvarel.names.gui.session.UserSessionService;
import de.lorvarel.names.soap.service.CryptoService;
import de.lorvarel.names.soap.service.FileImageService;
import de.lorvarel.names.tools.SoapHelper;
import de.lorvarel.names.webservice.clients.FirmwareUpdate;
import de.lorvarel.names.webservice.clients.Moh;
import de.lorvarel.names.webservice.clients.SslContextInformation;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import org.eclipse.rap.rwt.RWT;
import org.eclipse.rap.rwt.internal.widgets.IFileUploadAdapter;
import org.eclipse.rap.rwt.widgets.FileUpload;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolItem;
import org.junit.ClassRule;
import org.junit.Test;

/**
 * The "Gateway Management" screens do their jobs against the started server: firmware images,
 * music on hold, device licences and SSL contexts, opened as the menu opens them. A file is
 * uploaded as the browser does it: the file name is chosen in the upload widget, OK is pressed
 * and the file is posted to the upload handler of the UI session.
 */
public class GuiGatewayManagementTest {

	@ClassRule
	public static final UISessionRule UI = new UISessionRule();

	private static final String LICENCE_FILE = "###_LorvaRel_FW_License_V1_###\n"
			+ "<0x01020300>[TLS]\n"
			+ "0011223344AA[C8/IP4]\n"
			+ "###_LorvaRel_FW_License_V1_###\n"
			+ "opaque licence code";

	@Test
	public void firmwareImageIsUploadedListedAndDeleted() throws Throwable {
		UI.loggedIn(shell -> {
			GuiHelper.setRootShell(shell);
			FileImageService files = SoapHelper.getFileImageService();
			Table table = find(DialogFactory.showFirmwareTable(), Table.class, new ArrayList<>()).get(0);

			choose(table, "Upload");
			FirmwareUploadComposite upload = last(shell.getDisplay(), FirmwareUploadComposite.class);
			upload(upload, "fw-4.2.bin", new byte[] { 1, 2, 3 });
			List<FirmwareUpdate> firmwares = files.getFirmwareImages();
			assertEquals(1, firmwares.size());
			assertEquals("fw-4.2.bin", firmwares.get(0).getFileName());
			assertTrue(firmwares.get(0).getDecription().startsWith("Upload Date ["));
			await(shell.getDisplay(), () -> table.getItemCount() == 1);
			assertEquals("fw-4.2.bin", table.getItem(0).getText(1));

			table.select(0);
			choose(table, "Delete");
			press(button(shell.getDisplay(), "Yes"));
			assertTrue(files.getFirmwareImages().isEmpty());
			await(shell.getDisplay(), () -> table.getItemCount() == 0);
		});
	}

	@Test
	public void musicOnHoldIsUploadedListedAndDeletedAndItsNameIsNotTakenTwice() throws Throwable {
		UI.loggedIn(shell -> {
			GuiHelper.setRootShell(shell);
			FileImageService files = SoapHelper.getFileImageService();
			Table table = find(DialogFactory.showMohTable(), Table.class, new ArrayList<>()).get(0);

			choose(table, "Upload");
			MohUploadComposite upload = last(shell.getDisplay(), MohUploadComposite.class);
			find(upload, Text.class, new ArrayList<>()).get(1).setText("hold-1");
			upload(upload, "hold.wav", wave());
			Moh moh = files.getMohByKey("hold-1");
			assertNotNull(moh);
			assertEquals("hold.wav", moh.getFileName());
			await(shell.getDisplay(), () -> table.getItemCount() == 1);

			// a second upload may not take the name again: its OK button stays disabled
			choose(table, "Upload");
			MohUploadComposite again = last(shell.getDisplay(), MohUploadComposite.class);
			find(again, Text.class, new ArrayList<>()).get(1).setText("hold-1");
			assertFalse(button(again, "OK").getEnabled());
			again.getShell().dispose();

			table.select(0);
			choose(table, "Delete");
			press(button(shell.getDisplay(), "Yes"));
			assertTrue(files.getMohs().isEmpty());
			await(shell.getDisplay(), () -> table.getItemCount() == 0);
		});
	}

	@Test
	public void licenceIsUploadedOverJmsListedAndRemovedAndAFileWithoutHeaderNeedsConsent() throws Throwable {
		UI.run(shell -> {
			GuiHelper.setRootShell(shell);
			login(shell);
			try {
				LicenceService licences = (LicenceService) ((CoreService) UserSessionService.getCurrentUserSession()
						.getObject("CoreService")).getService(LicenceService.class);
				Table table = find(DialogFactory.showLicencesTable(), Table.class, new ArrayList<>()).get(0);

				choose(table, "Upload");
				LicenceUploadComposite upload = last(shell.getDisplay(), LicenceUploadComposite.class);
				find(upload, Text.class, new ArrayList<>()).get(0).setText("gateway licence");
				upload(upload, "gw.lic",
						LICENCE_FILE.getBytes(StandardCharsets.US_ASCII));
				assertEquals(1, table.getItemCount());
				assertEquals("01.02.03.xx", table.getItem(0).getText(1));
				assertEquals(1, licences.getLicences().await().getContent().size());

				// a file without the licence header is only sent if the user agrees
				choose(table, "Upload");
				upload = last(shell.getDisplay(), LicenceUploadComposite.class);
				find(upload, Text.class, new ArrayList<>()).get(0).setText("notes");
				upload(upload, "notes.txt",
						"just some text\n".getBytes(StandardCharsets.US_ASCII));
				press(button(shell.getDisplay(), "No"));
				assertEquals(1, licences.getLicences().await().getContent().size());

				table.select(0);
				choose(table, "Delete");
				press(button(shell.getDisplay(), "Yes"));
				assertEquals(0, table.getItemCount());
				assertTrue(licences.getLicences().await().getContent().isEmpty());
			} finally {
				UserSessionService.removeUserSession(UserSessionService.getCurrentUserSession());
				SoapHelper.logout();
			}
		});
	}

	@Test
	public void licenceDescriptionIsEdited() throws Throwable {
		UI.run(shell -> {
			GuiHelper.setRootShell(shell);
			login(shell);
			try {
				LicenceService licences = (LicenceService) ((CoreService) UserSessionService.getCurrentUserSession()
						.getObject("CoreService")).getService(LicenceService.class);
				long id = licences.addLicence(LICENCE_FILE.getBytes(StandardCharsets.US_ASCII), "gateway licence")
						.await().getContent().getLicenceId();
				Table table = find(DialogFactory.showLicencesTable(), Table.class, new ArrayList<>()).get(0);

				table.select(0);
				choose(table, "Edit");
				Text description = find(last(shell.getDisplay(), Shell.class), Text.class, new ArrayList<>()).get(0);
				assertEquals("gateway licence", description.getText());
				description.setText("site licence");
				press(button(shell.getDisplay(), "OK"));
				assertEquals("site licence", licences.getLicences().await().getContent().get(0).getDescription());
				assertEquals("site licence", table.getItem(0).getText(0));
				licences.removeLicence(id).await();
			} finally {
				UserSessionService.removeUserSession(UserSessionService.getCurrentUserSession());
				SoapHelper.logout();
			}
		});
	}

	@Test
	public void sslContextIsCreatedRenamedMadeDefaultFilledWithUploadsAndDeleted() throws Throwable {
		UI.loggedIn(shell -> {
			GuiHelper.setRootShell(shell);
			Display display = shell.getDisplay();
			CryptoService crypto = SoapHelper.getCryptoService();
			EditContextComposite editor = find(DialogFactory.editContexts(), EditContextComposite.class,
					new ArrayList<>()).get(0);
			int contexts = crypto.getContexts().size();

			click(toolItem(editor, "Create"));
			find(last(display, Shell.class), Text.class, new ArrayList<>()).get(0).setText("gw-tls");
			press(button(display, "OK"));
			assertEquals(contexts + 1, crypto.getContexts().size());
			select(editor, "gw-tls");

			click(toolItem(editor, "Rename"));
			find(last(display, Shell.class), Text.class, new ArrayList<>()).get(0).setText("gw-tls2");
			press(button(display, "OK"));
			SslContextInformation context = context(crypto, "gw-tls2");
			assertNotNull(context);
			select(editor, "gw-tls2");

			// key pair and trusted certificate, uploaded as PEM files
			KeyPair keyPair = PKCTools.generateRSAKey(PKCTools.KeySize._1024);
			byte[] certificate = PKCTools.pemEncode(PKCTools.generateSelfSignedCACertificate(keyPair, "CN=gw-test",
					new Date(), new Date(System.currentTimeMillis() + 86400000L), BigInteger.ONE));
			Table keys = find(editor, Table.class, new ArrayList<>()).get(0);
			Table authorities = find(editor, Table.class, new ArrayList<>()).get(1);
			choose(keys, "Create");
			Shell keyDialog = last(display, Shell.class);
			find(keyDialog, Text.class, new ArrayList<>()).get(0).setText("gw-key");
			List<FileUpload> keyUploads = find(keyDialog, FileUpload.class, new ArrayList<>());
			choose(keyUploads.get(0), "gw.key");
			choose(keyUploads.get(1), "gw.crt");
			press(button(keyDialog, "OK"));
			send(keyUploads.get(0), "gw.key", PKCTools.pemEncode(keyPair.getPrivate()));
			send(keyUploads.get(1), "gw.crt", certificate);
			await(display, () -> keys.getItemCount() == 1);
			assertEquals("gw-key", keys.getItem(0).getText(0));

			choose(authorities, "Create");
			Shell caDialog = last(display, Shell.class);
			find(caDialog, Text.class, new ArrayList<>()).get(0).setText("gw-ca");
			FileUpload caUpload = find(caDialog, FileUpload.class, new ArrayList<>()).get(0);
			choose(caUpload, "ca.crt");
			press(button(caDialog, "OK"));
			send(caUpload, "ca.crt", certificate);
			await(display, () -> authorities.getItemCount() == 1);
			assertEquals("gw-ca", authorities.getItem(0).getText(0));
			assertEquals(1, context(crypto, "gw-tls2").getCertificateEntries().getEntry().size());

			authorities.select(0);
			choose(authorities, "Remove");
			press(button(display, "Yes"));
			assertTrue(context(crypto, "gw-tls2").getCertificateEntries().getEntry().isEmpty());
			assertEquals(1, context(crypto, "gw-tls2").getKeyEntries().getEntry().size());

			// the default context can't be removed
			Button defaultBox = find(editor, Button.class, new ArrayList<>()).get(0);
			defaultBox.setSelection(true);
			press(defaultBox);
			if (crypto.getDefaultContext() != null && !crypto.getDefaultContext().getName().equals("gw-tls2")) {
				press(button(display, "Yes"));
			}
			assertEquals("gw-tls2", crypto.getDefaultContext().getName());
			editor.refresh();
			assertFalse(toolItem(editor, "Remove").getEnabled());

			defaultBox.setSelection(false);
			press(defaultBox);
			editor.refresh();
			assertTrue(toolItem(editor, "Remove").getEnabled());
			click(toolItem(editor, "Remove"));
			press(button(display, "Yes"));
			assertNull(context(crypto, "gw-tls2"));
		});
	}

	@Test
	public void defaultBoxTickedAndUntickedAgainLeavesTheContextNotDefault() throws Throwable {
		UI.loggedIn(shell -> {
			GuiHelper.setRootShell(shell);
			Display display = shell.getDisplay();
			CryptoService crypto = SoapHelper.getCryptoService();
			crypto.createContext("gw-default", false);
			EditContextComposite editor = find(DialogFactory.editContexts(), EditContextComposite.class,
					new ArrayList<>()).get(0);
			select(editor, "gw-default");

			Button defaultBox = find(editor, Button.class, new ArrayList<>()).get(0);
			defaultBox.setSelection(true);
			press(defaultBox);
			if (crypto.getDefaultContext() != null && !crypto.getDefaultContext().getName().equals("gw-default")) {
				press(button(display, "Yes"));
			}
			assertEquals("gw-default", crypto.getDefaultContext().getName());

			// unticked again, without switching the context
			defaultBox.setSelection(false);
			press(defaultBox);
			SslContextInformation defaultContext = crypto.getDefaultContext();
			assertTrue(defaultContext == null || !defaultContext.getName().equals("gw-default"));
		});
	}

	/** A short WAVE file of silence. */
	private static byte[] wave() throws IOException {
		AudioFormat format = new AudioFormat(8000f, 16, 1, true, false);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(new byte[1600]), format, 800),
				AudioFileFormat.Type.WAVE, out);
		return out.toByteArray();
	}

	/** The GUI logs in as the login screen does, which also opens the JMS core service. */
	private static void login(Shell shell) {
		Composite parent = new Composite(shell, SWT.NONE);
		new Login(parent, user -> {
		});
		List<Text> fields = find(parent, Text.class, new ArrayList<>());
		fields.get(0).setText("names");
		fields.get(1).setText("names");
		press(find(parent, Button.class, new ArrayList<>()).get(0));
		assertTrue(SoapHelper.isLoggedIn());
	}

	private static SslContextInformation context(CryptoService crypto, String name) throws Exception {
		for (SslContextInformation context : crypto.getContexts()) {
			if (context.getName().equals(name)) {
				return context;
			}
		}
		return null;
	}

	private static void select(EditContextComposite editor, String name) {
		Combo combo = find(editor, Combo.class, new ArrayList<>()).get(0);
		combo.select(combo.indexOf(name));
		combo.notifyListeners(SWT.Selection, new Event());
		assertEquals(name, editor.getCurrentContext().getName());
	}

	/** Picks the entry of the table's context menu. */
	private static void choose(Table table, String text) {
		for (MenuItem item : table.getMenu().getItems()) {
			if (item.getText().equals(text)) {
				item.notifyListeners(SWT.Selection, new Event());
				return;
			}
		}
		throw new AssertionError("no menu entry " + text);
	}

	private static void click(ToolItem item) {
		item.notifyListeners(SWT.Selection, new Event());
	}

	/** The last button with the text in the parent. */
	private static Button button(Composite parent, String text) {
		Button found = null;
		for (Button button : find(parent, Button.class, new ArrayList<>())) {
			if (button.getText().equals(text)) {
				found = button;
			}
		}
		assertNotNull("no button " + text, found);
		return found;
	}

	/** The button with the text in the newest shell that has one (a dialog just opened). */
	private static Button button(Display display, String text) {
		Shell[] shells = display.getShells();
		for (int i = shells.length - 1; i >= 0; i--) {
			for (Button button : find(shells[i], Button.class, new ArrayList<>())) {
				if (!shells[i].isDisposed() && button.getText().equals(text)) {
					return button;
				}
			}
		}
		throw new AssertionError("no button " + text);
	}

	/** The newest open control of the type. */
	private static <T extends Control> T last(Display display, Class<T> type) {
		Shell[] shells = display.getShells();
		for (int i = shells.length - 1; i >= 0; i--) {
			if (type.isInstance(shells[i])) {
				return type.cast(shells[i]);
			}
			List<T> found = find(shells[i], type, new ArrayList<>());
			if (!found.isEmpty()) {
				return found.get(found.size() - 1);
			}
		}
		throw new AssertionError("no " + type.getSimpleName());
	}

	/** The browser tells the widget the chosen file name. */
	private static void choose(FileUpload upload, String fileName) {
		upload.getAdapter(IFileUploadAdapter.class).setFileNames(new String[] { fileName });
		upload.notifyListeners(SWT.Selection, new Event());
	}

	/** Chooses the file in the dialog's upload panel, presses OK, sends the file and waits until the dialog closed. */
	private static void upload(Composite dialog, String fileName, byte[] data) throws Exception {
		Display display = dialog.getDisplay();
		FileUpload upload = find(dialog, FileUpload.class, new ArrayList<>()).get(0);
		choose(upload, fileName);
		assertTrue(button(dialog, "OK").getEnabled());
		press(button(dialog, "OK"));
		send(upload, fileName, data);
		await(display, dialog::isDisposed);
	}

	/**
	 * Posts the file to the URL the widget was submitted to, as the browser does, in the UI
	 * session's HTTP session, and runs the UI events until the post is answered.
	 */
	private static void send(FileUpload upload, String fileName, byte[] data) throws Exception {
		String target = upload.getAdapter(IFileUploadAdapter.class).getAndResetUrl();
		assertNotNull("the upload was not submitted", target);
		URL url = new URL(new URL(RWT.getRequest().getRequestURL().toString()), target);
		String cookie = "JSESSIONID=" + RWT.getRequest().getSession().getId();
		AtomicInteger status = new AtomicInteger();
		Thread sender = new Thread(() -> {
			try {
				String boundary = "----gw" + System.nanoTime();
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"" + fileName
						+ "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
				body.write(data);
				body.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.US_ASCII));
				HttpURLConnection connection = (HttpURLConnection) url.openConnection();
				connection.setConnectTimeout(5000);
				connection.setReadTimeout(20000);
				connection.setRequestMethod("POST");
				connection.setDoOutput(true);
				connection.setRequestProperty("Cookie", cookie);
				connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
				try (OutputStream out = connection.getOutputStream()) {
					out.write(body.toByteArray());
				}
				status.set(connection.getResponseCode());
			} catch (IOException e) {
				status.set(-1);
			}
		});
		Display display = upload.getDisplay();
		sender.start();
		await(display, () -> !sender.isAlive());
		assertEquals("upload of " + fileName, 200, status.get());
	}

}
