/*
 * Builds an embedded Jetty server in the constructor. It reads host, port and the secure flag from
 * the file settings, adds a plain HTTP or TLS connector, and mounts a JAX-WS handler at /soap
 * inside a context handler collection. Afterwards registerGuiElement adds web applications at
 * context paths, and registerSoapApi publishes annotated service objects beneath /soap. Each
 * registration method keeps a map of used names, locked per map, to reject duplicates. start and
 * stop run under the instance lock and track whether the server is running.
 */
package de.lorvarel.names;

import de.lorvarel.names.access.UserServiceIf;
import de.lorvarel.names.jetty.JAXWSHandler;
import de.lorvarel.names.settings.FileSettings;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CRL;
import java.security.cert.CertStore;
import java.security.cert.CertificateException;
import java.security.cert.CollectionCertStoreParameters;
import java.security.cert.PKIXBuilderParameters;
import java.security.cert.X509CertSelector;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import javax.jws.WebService;
import javax.net.ssl.CertPathTrustManagerParameters;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.xml.ws.Endpoint;
import javax.xml.ws.spi.http.HttpContext;

import org.eclipse.jetty.server.ConnectionFactory;
import org.eclipse.jetty.server.HttpConfiguration;
import org.eclipse.jetty.server.HttpConnectionFactory;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.server.handler.ContextHandler;
import org.eclipse.jetty.server.handler.ContextHandlerCollection;
import org.eclipse.jetty.webapp.WebAppContext;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class WebServer {
	
	/**
	 * Keys into the file settings; toString adds the prefix, so PORT reads "webserver.port".
	 */
	public enum Options {
		HOST("host"),
		PORT("port"),
		SECURE("secure"),
		KEYSTORE_PW("keystore_password")
		;
		
		private String key;
		Options(String key) {
			this.key = key;
		}
		@Override
		public String toString() {
			return "webserver." + key;
		}
	}
	
	/**
	 * Builds trust managers that validate client chains with PKIX against the given trust store.
	 * Chains may have at most 5 intermediate certificates, and revocation checking is switched
	 * off.
	 */
	private class SslContextFactory extends org.eclipse.jetty.util.ssl.SslContextFactory {
		@Override
		protected TrustManager[] getTrustManagers(final KeyStore trustStore, final Collection<? extends CRL> crls) throws Exception {
			TrustManager[] managers = null;
			if (trustStore != null) {
				PKIXBuilderParameters pbParams = new PKIXBuilderParameters(trustStore, new X509CertSelector());
				pbParams.setMaxPathLength(5);
				pbParams.setRevocationEnabled(false);

				if (crls != null && !crls.isEmpty()) {
					// Any CRLs supplied are offered to the path builder as a collection
					// certificate store.
					pbParams.addCertStore(CertStore.getInstance("Collection", new CollectionCertStoreParameters(crls)));
				}

				TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance("PKIX");
				trustManagerFactory.init(new CertPathTrustManagerParameters(pbParams));
				managers = trustManagerFactory.getTrustManagers();
			} else {
				TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance("PKIX");
				// trustStore is null in this branch, so the factory uses the JVM's default trust
				// store.
				trustManagerFactory.init(trustStore);
				managers = trustManagerFactory.getTrustManagers();
			}
			return managers;
		}
	}
	
	private static final String KEYSTORE_FILENAME = "keystore.jks";
	
	/**
	 * Largest accepted form body per web application, in bytes.
	 */
	private static final int maxFormContentSize = 5000000; // 5 MB
	
	private Server server;
	private ServerConnector connector;
	private ContextHandlerCollection contextHandlerCollection;
	/**
	 * Shared with registerSoapApi, which asks it for an HttpContext per API.
	 */
	private JAXWSHandler soapHandler;
	private Map<String, Object> contextMap;
	private Map<String, Object> apiMap;
	
	/**
	 * Read and written only inside the synchronized start and stop.
	 */
	private boolean started = false;
	
	@Autowired
	public WebServer(Server server, UserServiceIf userService) throws StartupException {
		super();
		
		this.server = server;
		
		// options
		int port = FileSettings.getInteger(WebServer.Options.PORT.toString());
		boolean secure = FileSettings.getBoolean(WebServer.Options.SECURE.toString());
		
		// set default port
		if (port == 0) {
			// A port of 0 in the settings means the default: 443 when secure, 80 otherwise.
			if (secure) {
				port = 443;
			} else {
				port = 80;
			}
		}
		
		// set up the http configuration
		HttpConfiguration httpConfiguration = new HttpConfiguration();
        // Request headers are limited to 8 × 1024 = 8192 bytes.
        httpConfiguration.setRequestHeaderSize(8 * 1024);
		
		// create the connector
		KeyStore keystore = null;
		if (secure) {
			// set up the keystore
			final String keystorePassword = FileSettings.getString(WebServer.Options.KEYSTORE_PW.toString());
			
			try {
				keystore = KeyStore.getInstance("JKS"); // throws KeyStoreException
				
				// The keystore file is keystore.jks in the data path; the stream is closed in
				// finally even when load fails.
				final InputStream keystoreStream = new FileInputStream(Names.getDataPath() + File.separator + KEYSTORE_FILENAME); // throws FileNotFoundException
				try {
					keystore.load(keystoreStream, keystorePassword.toCharArray()); // throws IOException, NoSuchAlgorithmException, CertificateException
				} finally {
					keystoreStream.close(); // throws IOException
				}
			} catch (IOException e) {
				// A missing file arrives here as FileNotFoundException. All four failure kinds
				// become the same StartupException, the only checked exception the constructor
				// declares.
				throw new StartupException("WebServer startup failed: could not load keystore/truststore", e);
			} catch (KeyStoreException e) {
				throw new StartupException("WebServer startup failed: could not load keystore/truststore", e);
			} catch (NoSuchAlgorithmException e) {
				throw new StartupException("WebServer startup failed: could not load keystore/truststore", e);
			} catch (CertificateException e) {
				throw new StartupException("WebServer startup failed: could not load keystore/truststore", e);
			}
			
			httpConfiguration.setSecurePort(port);
			
			final SslContextFactory sslContextFactory = new SslContextFactory();
			sslContextFactory.setKeyStore(keystore);
			// One keystore serves as both key store and trust store, so clients are checked
			// against the same certificates the server holds.
			sslContextFactory.setTrustStore(keystore);
			// Clients are asked for a certificate, but the handshake still succeeds without one; a
			// certificate that is sent is validated.
			sslContextFactory.setWantClientAuth(true);
			sslContextFactory.setValidatePeerCerts(true);
			
			// With an empty password, no passwords are given to the factory.
			if (!keystorePassword.equals("")) {
				sslContextFactory.setKeyStorePassword(keystorePassword);
				sslContextFactory.setKeyManagerPassword(keystorePassword);
			}
			
			if (!keystorePassword.equals("")) {
				sslContextFactory.setTrustStorePassword(keystorePassword);
			}
			
			// TLS is handled first, then HTTP runs over it using the same configuration.
			connector = new ServerConnector(server, sslContextFactory, new ConnectionFactory[]{new HttpConnectionFactory(httpConfiguration)});
			
		} else {
			connector = new ServerConnector(server, new ConnectionFactory[]{new HttpConnectionFactory(httpConfiguration)});
		}
		
		connector.setHost(FileSettings.getString(WebServer.Options.HOST.toString()));
		connector.setPort(port);
		server.addConnector(connector);
		
		contextHandlerCollection = new ContextHandlerCollection();
		
		soapHandler = new JAXWSHandler(userService);
		// Everything under /soap is served by the JAX-WS handler, which registerSoapApi extends.
		ContextHandler soapContextHandler = contextHandlerCollection.addContext("/soap", "");
		soapContextHandler.setHandler(soapHandler);
		
		server.setHandler(contextHandlerCollection);
		
		// Created last; both registration methods lock and fill these maps.
		contextMap = new HashMap<>();
		apiMap = new HashMap<>();
		
	}
	
	/**
	 * Adds a web application served from an existing directory. A second call with the same
	 * context path throws IllegalStateException and adds nothing.
	 */
	public void registerGuiElement(String contextPath, String webappPath) {
		if (contextPath == null) {
			throw new IllegalArgumentException("contextPath must not be null");
		}
		if (webappPath == null) {
			throw new IllegalArgumentException("webappPath must not be null");
		}
		
		final File webapp = new File(webappPath);
		if (!webapp.exists() || !webapp.isDirectory()) {
			throw new IllegalArgumentException("webappPath must contain a path to a directory");
		}
		
		synchronized (contextMap) {
			if (contextMap.containsKey(contextPath)) {
				throw new IllegalStateException("contextPath " + contextPath + " is already in use");
			}
			
			final WebAppContext webappContext = new WebAppContext();
			webappContext.setServer(server);
			webappContext.setContextPath(contextPath);
			webappContext.setResourceBase(webappPath);
			webappContext.setMaxFormContentSize(maxFormContentSize);
			contextHandlerCollection.addHandler(webappContext);
			
			contextMap.put(contextPath, webappContext);
		}
	}
	
	public void registerSoapApi(String apiName, Object implementor) {
		if (apiName == null) {
			throw new IllegalArgumentException("apiName must not be null");
		}
		if (apiName.startsWith("/")) {
			throw new IllegalArgumentException("apiName must not start with a '/' character");
		}
		if (apiName.contains("/")) {
			throw new IllegalArgumentException("apiName must not contain a '/' character");
		}
		
		// A null implementor fails here with NullPointerException.
		final Class<?> clazz = implementor.getClass();
		final WebService annotation = clazz.getAnnotation(WebService.class);
		if (annotation == null) {
			throw new IllegalArgumentException("implementor must be annotated with javax.jws.WebService");
		}
		
		synchronized (apiMap) {
			// check if apiName is already in use
			if (apiMap.containsKey(apiName)) {
				throw new IllegalStateException("apiName " + apiName + " is already in use");
			}
			
			// get httpContext
			final HttpContext httpContext = soapHandler.register("/soap", "/" + apiName);
			
			// create and publish Endpoint
			final Endpoint endpoint = Endpoint.create(implementor);
			// Publishing happens inside the lock, so two threads cannot register the same name
			// concurrently.
			endpoint.publish(httpContext);
			
			// add to apiMap
			apiMap.put(apiName, implementor);
		}
	}
	
	/**
	 * A second start throws. started is set only after server.start succeeds, so a failed start
	 * may be tried again.
	 */
	public synchronized void start() throws Exception {
		if (started) {
			throw new IllegalStateException("WebServer has already been started");
		}
		server.start(); // throws Exception
		started = true;
	}
	
	public synchronized void stop() throws Exception {
		server.stop();
		// Waits for the server threads to finish before marking it stopped, after which start may
		// run again.
		server.join();
		started = false;
	}
	
}
