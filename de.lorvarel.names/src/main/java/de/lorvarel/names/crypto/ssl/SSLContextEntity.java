package de.lorvarel.names.crypto.ssl;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * A named TLS context: one key store holding the key pairs (with their certificate chains) used
 * to authenticate towards a target and the trusted certificates used to check the target.
 * <p>
 * The key store is stored as JKS data; all key entries are protected with {@link #KEY_PASSWORD}.
 * The {@link SSLContext} is built from the key store on first use and again after each change.
 */
@Entity
@Table(name = "SSLCONTEXT")
public class SSLContextEntity {

	/**
	 * Password of the stored key store and of every key entry in it.
	 */
	static final char[] KEY_PASSWORD = "".toCharArray();

	private static final String KEYSTORE_TYPE = "JKS";

	@Id
	@Column(name = "ID")
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	@Column(name = "CONTEXTNAME", unique = true)
	private String contextName;

	@Column(name = "ISDEFAULT")
	private boolean isDefault;

	@Lob
	@Column(name = "KEYSTORE")
	private byte[] keyStoreData;

	@Transient
	private SSLContext context;

	protected SSLContextEntity() {
		// needed by JPA
	}

	public SSLContextEntity(String contextName, boolean isDefault) {
		this.contextName = contextName;
		this.isDefault = isDefault;
	}

	public Long getId() {
		return id;
	}

	public String getContextName() {
		return contextName;
	}

	public void setContextName(String contextName) {
		this.contextName = contextName;
	}

	public boolean isDefault() {
		return isDefault;
	}

	public void setDefault(boolean isDefault) {
		this.isDefault = isDefault;
	}

	/**
	 * Returns a new copy of the stored key store, or null if none was set yet. Changes to the copy
	 * take effect only through {@link #setKeyStore(KeyStore)}.
	 */
	public KeyStore getKeyStore() throws KeyStoreException, NoSuchAlgorithmException, CertificateException, IOException {
		if (keyStoreData == null) {
			return null;
		}
		KeyStore keyStore = KeyStore.getInstance(KEYSTORE_TYPE);
		keyStore.load(new ByteArrayInputStream(keyStoreData), KEY_PASSWORD);
		return keyStore;
	}

	/**
	 * Stores the key store and builds the SSL context from it. Its key entries must be protected
	 * with {@link #KEY_PASSWORD}.
	 */
	public void setKeyStore(KeyStore keyStore) throws KeyStoreException, NoSuchAlgorithmException,
			UnrecoverableKeyException, KeyManagementException, CertificateException, IOException {
		SSLContext newContext = createContext(keyStore);
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		keyStore.store(outputStream, KEY_PASSWORD);
		keyStoreData = outputStream.toByteArray();
		context = newContext;
	}

	/**
	 * Returns the SSL context built from the key store.
	 *
	 * @throws IllegalStateException if the stored key store cannot be read or used
	 */
	public synchronized SSLContext getContext() {
		if (context == null) {
			try {
				KeyStore keyStore = getKeyStore();
				if (keyStore == null) {
					keyStore = KeyStore.getInstance(KEYSTORE_TYPE);
					keyStore.load(null, null);
				}
				context = createContext(keyStore);
			} catch (GeneralSecurityException | IOException e) {
				throw new IllegalStateException("Cannot create SSL context '" + contextName + "'", e);
			}
		}
		return context;
	}

	private static SSLContext createContext(KeyStore keyStore) throws KeyStoreException, NoSuchAlgorithmException,
			UnrecoverableKeyException, KeyManagementException {
		KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keyManagerFactory.init(keyStore, KEY_PASSWORD);
		TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		trustManagerFactory.init(keyStore);
		SSLContext sslContext = SSLContext.getInstance("TLS");
		sslContext.init(keyManagerFactory.getKeyManagers(), trustManagerFactory.getTrustManagers(), null);
		return sslContext;
	}

	@Override
	public String toString() {
		return String.format("SSLContextEntity [id=%s, contextName=%s, isDefault=%s]", id, contextName, isDefault);
	}
}
