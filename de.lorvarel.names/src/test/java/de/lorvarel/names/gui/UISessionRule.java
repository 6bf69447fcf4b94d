package de.lorvarel.names.gui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import de.lorvarel.names.Names;
import de.lorvarel.names.deviceconfig.TestPlugin;
import de.lorvarel.names.gui.FileService;
import de.lorvarel.names.tools.SoapHelper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.concurrent.atomic.AtomicReference;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.rap.rwt.application.Application;
import org.eclipse.rap.rwt.application.ApplicationConfiguration;
import org.eclipse.rap.rwt.application.ApplicationRunner;
import org.eclipse.rap.rwt.application.EntryPoint;
import org.eclipse.rap.rwt.engine.RWTServlet;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.junit.rules.ExternalResource;

/**
 * Test helper (as in the configuration plugin's tests): starts the server, and a RAP application on a loopback web server
 * whose entry point runs a test's code on the UI thread of a new UI session, as a browser's first
 * request starts it.
 */
public class UISessionRule extends ExternalResource {

	/**
	 * Code that runs with a shell of a new UI session.
	 */
	public interface UICode {
		void run(Shell shell) throws Exception;
	}

	private static final AtomicReference<UICode> CODE = new AtomicReference<>();
	private static final AtomicReference<Throwable> FAILURE = new AtomicReference<>();

	private Names names;
	private Server server;
	private URL url;

	@Override
	protected void before() throws Exception {
		System.setProperty(Names.DATA_PATH_PROPERTY, Files.createTempDirectory("names-gui").toString());
		System.setProperty("de.lorvarel.names.deviceconfig.versionplugin.VersionPluginManager.path", TestPlugin.folder());
		names = new Names();
		names.start();
		server = new Server(new InetSocketAddress("127.0.0.1", 0));
		ServletContextHandler context = new ServletContextHandler(ServletContextHandler.SESSIONS);
		context.setContextPath("/");
		context.setResourceBase(Files.createTempDirectory("rwt").toString());
		context.addServlet(RWTServlet.class, "/ui");
		context.addEventListener(new ServletContextListener() {
			private ApplicationRunner runner;

			@Override
			public void contextInitialized(ServletContextEvent event) {
				runner = new ApplicationRunner(application -> {
					application.setOperationMode(Application.OperationMode.JEE_COMPATIBILITY);
					application.addEntryPoint("/ui", TestEntryPoint.class, null);
				}, event.getServletContext());
				runner.start();
			}

			@Override
			public void contextDestroyed(ServletContextEvent event) {
				runner.stop();
			}
		});
		server.setHandler(context);
		server.start();
		url = new URL("http://127.0.0.1:" + server.getURI().getPort() + "/ui");
	}

	@Override
	protected void after() {
		try {
			server.stop();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		names.stop();
	}

	/**
	 * Starts a new UI session whose entry point runs the code, and rethrows what the code threw.
	 */
	public void run(UICode code) throws Throwable {
		CODE.set(code);
		FAILURE.set(null);
		HttpURLConnection connection = (HttpURLConnection) url.openConnection();
		connection.setConnectTimeout(5000);
		connection.setReadTimeout(60000);
		connection.setRequestMethod("POST");
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
		try (OutputStream out = connection.getOutputStream()) {
			out.write("{\"head\":{\"rwt_initialize\":true,\"requestCounter\":0},\"operations\":[]}".getBytes(StandardCharsets.UTF_8));
		}
		int status = connection.getResponseCode();
		try (InputStream in = (status < 400) ? connection.getInputStream() : connection.getErrorStream()) {
			if (in != null) {
				in.readAllBytes();
			}
		}
		CODE.set(null);
		if (FAILURE.get() != null) {
			throw FAILURE.get();
		}
		if (status != 200) {
			throw new IOException("UI request answered " + status);
		}
	}

	/** The UI session's user logs in through the GUI's SOAP client, runs the code and logs out. */
	public void loggedIn(UICode code) throws Throwable {
		run(shell -> {
			SoapHelper.login("names", "names");
			try {
				code.run(shell);
			} finally {
				SoapHelper.logout();
			}
		});
	}

	/** Adds the parent's descendants of the type to the list, in the order they were created. */
	public static <T extends Control> List<T> find(Composite parent, Class<T> type, List<T> found) {
		for (Control control : parent.getChildren()) {
			if (type.isInstance(control)) {
				found.add(type.cast(control));
			}
			if (control instanceof Composite) {
				find((Composite) control, type, found);
			}
		}
		return found;
	}

	/** Selects the button as a click does. */
	public static void press(Button button) {
		button.notifyListeners(SWT.Selection, new Event());
	}

	/** The first button with the text in the parent. */
	public static Button button(Composite parent, String text) {
		for (Button button : find(parent, Button.class, new ArrayList<>())) {
			if (text.equals(button.getText())) {
				return button;
			}
		}
		throw new AssertionError("no button " + text);
	}

	/** The last tool item with the text in the parent's tool bars. */
	public static ToolItem toolItem(Composite parent, String text) {
		ToolItem found = null;
		for (ToolBar toolBar : find(parent, ToolBar.class, new ArrayList<>())) {
			for (ToolItem item : toolBar.getItems()) {
				if (text.equals(item.getText())) {
					found = item;
				}
			}
		}
		assertNotNull("no tool item " + text, found);
		return found;
	}

	/** The newest shell of the UI session, such as the dialog that the last button opened. */
	public static Shell newestShell(Shell shell) {
		Shell[] shells = shell.getDisplay().getShells();
		return shells[shells.length - 1];
	}

	/** Runs the UI session's pending events (uploads, pushed server events) until the condition holds. */
	public static void await(Display display, BooleanSupplier condition) throws InterruptedException {
		long deadline = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < deadline);
			if (!display.readAndDispatch()) {
				Thread.sleep(10);
			}
		}
	}

	/** The data that the screens last offered the browser as a download of the file name; the offers are cleared. */
	public static byte[] download(String fileName) throws Exception {
		Field field = FileService.class.getDeclaredField("downloads");
		field.setAccessible(true);
		byte[] result = null;
		for (Object download : ((Map<?, ?>) field.get(null)).values().toArray()) {
			Field name = download.getClass().getDeclaredField("fileName");
			Field data = download.getClass().getDeclaredField("data");
			name.setAccessible(true);
			data.setAccessible(true);
			if (fileName.equals(name.get(download))) {
				result = (byte[]) data.get(download);
			}
		}
		((Map<?, ?>) field.get(null)).clear();
		assertNotNull("no download " + fileName, result);
		return result;
	}

	public static class TestEntryPoint implements EntryPoint {
		@Override
		public int createUI() {
			Display display = new Display();
			Shell shell = new Shell(display);
			try {
				CODE.get().run(shell);
			} catch (Throwable t) {
				FAILURE.set(t);
			}
			return 0;
		}
	}
}
