package de.lorvarel.sockets;

import static org.junit.Assert.assertEquals;

import de.lorvarel.taskmanager.TaskExecutor;
import de.lorvarel.taskmanager.TaskManager;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * An SSL client socket sending to a JDK TLS server on a loopback port.
 */
public class SSLSocketTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void payloadLargerThanWrapBufferIsSent() throws Exception {
		TaskExecutor.setImplementation(TaskManager.getSingleton());
		final File store = new File(folder.getRoot(), "server.p12");
		final Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
				"-alias", "server", "-keyalg", "RSA", "-dname", "CN=localhost", "-keystore", store.getPath(),
				"-storetype", "PKCS12", "-storepass", "secret").start();
		assertEquals(0, keytool.waitFor());
		final KeyStore keys = KeyStore.getInstance("PKCS12");
		try (FileInputStream in = new FileInputStream(store)) {
			keys.load(in, "secret".toCharArray());
		}
		final KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(keys, "secret".toCharArray());
		final SSLContext serverContext = SSLContext.getInstance("TLS");
		serverContext.init(kmf.getKeyManagers(), null, null);
		final SSLContext clientContext = SSLContext.getInstance("TLS");
		clientContext.init(null, new TrustManager[] { new X509TrustManager() {
			public void checkClientTrusted(X509Certificate[] chain, String authType) {}
			public void checkServerTrusted(X509Certificate[] chain, String authType) {}
			public X509Certificate[] getAcceptedIssuers() { return new X509Certificate[0]; }
		} }, null);

		final BlockingQueue<SocketHandler.SocketChange> changes = new LinkedBlockingQueue<SocketHandler.SocketChange>();
		try (SSLServerSocket server = (SSLServerSocket) serverContext.getServerSocketFactory().createServerSocket(0, 1,
				InetAddress.getLoopbackAddress())) {
			final SSLSocket socket = new SSLSocket(SocketManager.getSingleton(), new SSLConfig(clientContext));
			socket.setHandler(new SocketHandler() {
				public void handleSocket(SocketChange change) { changes.add(change); }
				public void doError(Exception exception) {}
			});
			socket.connect(InetAddress.getLoopbackAddress(), server.getLocalPort());
			try (javax.net.ssl.SSLSocket peer = (javax.net.ssl.SSLSocket) server.accept()) {
				peer.setSoTimeout(10000);
				// the JDK socket handshakes on first use; its read waits for the whole payload
				final FutureTask<Void> read = new FutureTask<Void>(() -> {
					new DataInputStream(peer.getInputStream()).readFully(new byte[40000]);
					return null;
				});
				new Thread(read).start();
				assertEquals(SocketHandler.SocketChange.CONNECT, changes.poll(10, TimeUnit.SECONDS));
				socket.send(ByteBuffer.allocate(40000));
				read.get(10, TimeUnit.SECONDS);
			} finally {
				socket.close();
			}
		}
	}
}
