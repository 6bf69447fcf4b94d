/*
 * Builds the JAX-WS port used to talk to the server, and sets process-wide HTTPS defaults once
 * when the class loads. The static block installs a host name check and, when a truststore file
 * can be read, an SSL socket factory that trusts its certificates. Both settings affect every
 * HttpsURLConnection in the JVM. Each instance resolves its settings, builds the WSDL URL from the
 * protocol and the address, creates the service and its port, and puts timeouts on the port.
 * getWebService then hands out that port, which is the type ServiceFactoryImpl is built on.
 */
package de.lorvarel.names.soap;

import de.lorvarel.names.webservice.clients.MainWebServiceService;
import de.lorvarel.names.webservice.clients.WebServiceIf;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManagerFactory;
import javax.xml.ws.BindingProvider;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds an instance of the {@link WebServiceIf} which should be used to
 * communicate with the server. Use {@link ServiceFactory} to access the SOAP
 * API from multiple places to reuse the same service client for the entire
 * application.
 * 
 */
public class SoapClient {

	private static final Logger logger = LoggerFactory.getLogger(SoapClient.class);

	// SOAP request timeouts in milliseconds
	private static final int REQUEST_TIMEOUT = 30 * 1000;
	/**
	 * These give 5 seconds to open a connection and 30 seconds for a whole request; both are put
	 * on the port's request context in the constructor.
	 */
	private static final int CONNECT_TIMEOUT = 5 * 1000;

	static {
		// Accept host names only for the local machine
		HttpsURLConnection.setDefaultHostnameVerifier(new HostnameVerifier() {
			@Override
			public boolean verify(String hostname, SSLSession sslSession) {
				// This is an exact, case-sensitive match, so only these two literal strings pass.
				// A server reached by any other name fails verification and the HTTPS connection
				// is rejected.
				if (!hostname.equals("localhost") && !hostname.equals("127.0.0.1")) {
					logger.debug("Hostname verification failed for {}", hostname);
					return false;
				}
				return true;
			}
		});

		// Accept server certificates from the configured truststore (e.g. self-signed ones)
		try {
			TrustManagerFactory trustManagerFactory = TrustManagerFactory
					.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			// A null KeyStore, which loadTruststore returns when there is no usable file, makes
			// the factory use the JVM's default trusted certificates.
			trustManagerFactory.init(loadTruststore());
			SSLContext context = SSLContext.getInstance("TLS");
			// No key managers are given, so the client presents no certificate of its own.
			context.init(null, trustManagerFactory.getTrustManagers(), new SecureRandom());
			HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
		} catch (NoSuchAlgorithmException | KeyManagementException | KeyStoreException e) {
			// The failure is only logged; the class still loads and the JVM's default SSL socket
			// factory stays in place.
			logger.error("Unable to initialise HTTPS client; default settings will be used. "
					+ "Communication between GUI and Service will likely not work.", e);
		}
	}

	private static KeyStore loadTruststore() throws KeyStoreException, NoSuchAlgorithmException {
		File file = new File(Settings.getTruststore());
		// A missing path or a directory means no custom truststore is used.
		if (!file.isFile()) {
			return null;
		}
		String password = Settings.getTruststorePwd();
		KeyStore truststore = KeyStore.getInstance(KeyStore.getDefaultType());
		try (InputStream in = new FileInputStream(file)) {
			// An empty password is passed as null, which loads the store without checking its
			// integrity.
			truststore.load(in, password.isEmpty() ? null : password.toCharArray());
		} catch (IOException | CertificateException e) {
			logger.warn("Unable to read truststore {}; default trusted certificates will be used", file, e);
			// A read or certificate error falls back the same way as a missing file does.
			return null;
		}
		return truststore;
	}

	private final MainWebServiceService soap;
	private final WebServiceIf webService;
	private final ServerSettings serverSettings;

	/**
	 * Creates new {@link SoapClient} using application defaults.
	 */
	public SoapClient() {
		// Reads the same system properties as Settings. Only the value "1" turns HTTPS on; any
		// other value, and an unset property, means HTTP.
		this(new ServerSettings() {

			@Override
			public String getServerAddress() {
				return System.getProperty(Settings.SERVER, "localhost");
			}

			@Override
			public boolean useHttps() {
				String httpsSetting = System.getProperty(Settings.SERVER_PROTOCOL, "0");
				return "1".equals(httpsSetting);
			}
		});
	}

	/**
	 * Creates new {@link SoapClient} using the provided {@link ServerSettings}
	 * and standard timeout.
	 * 
	 * @param serverSettings
	 */
	public SoapClient(ServerSettings serverSettings) {
		if (serverSettings != null) {
			this.serverSettings = serverSettings;
		} else {
			// A null argument falls back to plain HTTP on localhost.
			this.serverSettings = new ServerSettings() {

				@Override
				public boolean useHttps() {
					return false;
				}

				@Override
				public String getServerAddress() {
					return "localhost";
				}
			};
		}

		// Any failure while building the URL or the service is logged with its cause and rethrown
		// unchecked, so no half-built client is ever returned.
		try {
			URL url = createSoapUrl();
			logger.debug("Initializing SOAP client with URL {} ", url);
			soap = new MainWebServiceService(url);
		} catch (Exception e) {
			logger.error("SOAP client initialization failed", e);
			throw new RuntimeException("SOAP client initialization failed");
		}

		// The port is fetched once and kept here; getWebService returns this same object on every
		// call.
		webService = soap.getMainWebServicePort();

		// set timeouts to avoid request hangups
		Map<String, Object> requestContext = ((BindingProvider) webService).getRequestContext();
		// These property names belong to the JAX-WS reference implementation, and their values are
		// in milliseconds.
		requestContext.put("com.sun.xml.ws.request.timeout", REQUEST_TIMEOUT);
		requestContext.put("com.sun.xml.ws.connect.timeout", CONNECT_TIMEOUT);

	}

	private URL createSoapUrl() throws MalformedURLException {
		String url;
		if (this.serverSettings.useHttps()) {
			url = "https://";
		} else {
			url = "http://";
		}
		// The address is appended exactly as given, so it may carry a port. With HTTPS off and the
		// address localhost, the result is the http prefix, then localhost, then /soap/main?wsdl.
		url += this.serverSettings.getServerAddress();
		url += "/soap/main?wsdl";
		return new URL(url);
	}

	public WebServiceIf getWebService() {
		return webService;
	}
}
