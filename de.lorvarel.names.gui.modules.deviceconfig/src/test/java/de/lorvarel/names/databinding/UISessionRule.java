package de.lorvarel.names.databinding;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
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
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.rules.ExternalResource;

/**
 * Test helper: a RAP application on a loopback web server whose entry point runs a test's code on
 * the UI thread of a new UI session, as a browser's first request would start it.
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

	private Server server;
	private URL url;

	@Override
	protected void before() throws Exception {
		server = new Server(new InetSocketAddress("127.0.0.1", 0));
		ServletContextHandler context = new ServletContextHandler(ServletContextHandler.SESSIONS);
		context.setContextPath("/");
		context.setResourceBase(Files.createTempDirectory("rwt").toString());
		context.addServlet(RWTServlet.class, "/ui");
		context.addEventListener(new ServletContextListener() {
			private ApplicationRunner runner;

			@Override
			public void contextInitialized(ServletContextEvent event) {
				runner = new ApplicationRunner(new TestApplication(), event.getServletContext());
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
	}

	/**
	 * Starts a new UI session whose entry point runs the code, and rethrows what the code threw.
	 */
	public void run(UICode code) throws Throwable {
		CODE.set(code);
		FAILURE.set(null);
		HttpURLConnection connection = (HttpURLConnection) url.openConnection();
		connection.setConnectTimeout(5000);
		connection.setReadTimeout(30000);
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

	/**
	 * The application: one entry point that runs the current test code.
	 */
	public static class TestApplication implements ApplicationConfiguration {
		@Override
		public void configure(Application application) {
			application.setOperationMode(Application.OperationMode.JEE_COMPATIBILITY);
			application.addEntryPoint("/ui", TestEntryPoint.class, null);
		}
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
