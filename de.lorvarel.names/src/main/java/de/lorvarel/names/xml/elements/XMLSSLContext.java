/*
 * Converts an SSL context entity to an XML-bindable form and back. The public constructor copies
 * the name, the default flag and the serialized key store bytes for export. JAXB fills the same
 * fields through the private no-argument constructor, and createSSLContext then rebuilds the
 * entity through the service. Import skips any name that already exists and clears the default
 * flag when the service already has a default context.
 */
package de.lorvarel.names.xml.elements;

import de.lorvarel.names.crypto.ssl.SSLContextEntity;
import de.lorvarel.names.crypto.ssl.SSLContextService;
import de.lorvarel.names.xml.exceptions.XMLExportException;
import de.lorvarel.names.xml.exceptions.XMLImportException;
import de.lorvarel.names.xml.service.XMLImportService;
import de.lorvarel.names.xml.service.XMLLogger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

@XmlAccessorType(XmlAccessType.FIELD)
public class XMLSSLContext {

	/**
	 * Used both when storing and when loading the key store, so export and import must agree on it
	 * or loading the bytes fails.
	 */
	private static final String PASSWORD = "";
	private String contextName;
	@XmlAttribute
	private boolean isDefault;
	/**
	 * Stays null when the exported context had no key store; import then creates the context
	 * without one.
	 */
	private byte[] keyStoreData;

	public XMLSSLContext(SSLContextEntity sslContext) throws XMLExportException {
		if(sslContext == null) throw new IllegalArgumentException("SSLContext must not be null");

		XMLLogger log = XMLLogger.getInstance(this);

		contextName = sslContext.getContextName();
		isDefault = sslContext.isDefault();

		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		try {
			KeyStore keyStore = sslContext.getKeyStore();
			if (keyStore != null) {
				// Any store failure is wrapped in XMLExportException, which aborts the whole
				// export of this context.
				keyStore.store(outputStream, PASSWORD.toCharArray());
				this.keyStoreData = outputStream.toByteArray();
			} else {
				log.warn("SSL Context '%s' has no KeyStore", contextName);
			}
		} catch (KeyStoreException | NoSuchAlgorithmException | CertificateException
				| IOException e) {
			throw new XMLExportException("Exception while retrieving KeyStore from SSL context '" + contextName + "'", e);
		}

		log.info("Exported %s", sslContext);
	}

	@SuppressWarnings("unused") // used by JAXB
	private XMLSSLContext() { }

	public void createSSLContext(SSLContextService sslContextService, XMLImportService xmlImportService) throws XMLImportException {
		if(sslContextService == null) throw new IllegalArgumentException("SSLContextService must not be null");
		if(xmlImportService == null) throw new IllegalArgumentException("XMLImportService must not be null");

		XMLLogger log = XMLLogger.getInstance(this);

		// An existing context with this name ends the import before anything is created or
		// changed.
		SSLContextEntity check = xmlImportService.getSSLContext(contextName);
		if(check != null) {
			log.warn("SSL Context for name '%s' already exists. Skipping import for security reasons.", contextName);
			return;
		}
		log.info("Importing SSL context '%s'", contextName);

		// For example, an imported flag of true with an existing default yields a non-default
		// context; the field itself is overwritten, so toString afterwards shows false.
		if(isDefault) {
			if(sslContextService.getDefault() != null) {
				isDefault = false;
				log.warn("Ignoring 'default value' (true) of imported SSL Context '%s' because there is already a default context", contextName);
			}
		}
		// The entity is created before the key store is checked, so a context without key store
		// data is still imported, just without a key store.
		SSLContextEntity sslContextEntity = sslContextService.createSslContext(contextName, isDefault);
		if(keyStoreData == null) {
			log.warn("SSL Context '%s' has no KeyStore", contextName);
			return;
		}
		try {
			// The bytes are always read as JKS. On failure, the context created above remains
			// without a key store and the error is rethrown as XMLImportException.
			KeyStore keyStore = KeyStore.getInstance("JKS");
			keyStore.load(new ByteArrayInputStream(keyStoreData), PASSWORD.toCharArray());
			sslContextEntity.setKeyStore(keyStore);
		} catch (KeyManagementException | UnrecoverableKeyException |
			KeyStoreException | NoSuchAlgorithmException | CertificateException | IOException e) {
			throw new XMLImportException("Error while creating keystore", e);
		}
	}

	@Override
	public String toString() {
		return String.format("XMLSSLContext [contextName=%s, isDefault=%s]", contextName, isDefault);
	}
}
