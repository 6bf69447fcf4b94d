package de.lorvarel.names.crypto.ssl;

import de.lorvarel.names.crypto.PKCTools;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAKey;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * Manages the TLS contexts used for the connections to targets: create, rename, set default,
 * remove; add key pairs and trusted certificates to a context's key store and remove entries.
 * At most one context is the default.
 */
@Component
public class SSLContextService {

	private static final Logger logger = LoggerFactory.getLogger(SSLContextService.class);

	@Autowired
	private SSLContextDao sslContextDao;

	/**
	 * Creates and stores a new context with an empty key store.
	 *
	 * @param contextName	the unique name
	 * @param isDefault		whether the new context becomes the default
	 * @return the stored context
	 */
	@Transactional
	public SSLContextEntity createSslContext(String contextName, boolean isDefault) {
		if (contextName == null || contextName.isEmpty()) {
			throw new IllegalArgumentException("Context name must not be null nor empty");
		}
		if (sslContextDao.findByName(contextName) != null) {
			throw new IllegalArgumentException("SSL context '" + contextName + "' already exists");
		}
		if (isDefault) {
			sslContextDao.removeDefault();
		}
		SSLContextEntity context = new SSLContextEntity(contextName, isDefault);
		try {
			KeyStore keyStore = KeyStore.getInstance("JKS");
			keyStore.load(null, null);
			context.setKeyStore(keyStore);
		} catch (GeneralSecurityException | IOException e) {
			throw new IllegalStateException("Cannot create key store for SSL context '" + contextName + "'", e);
		}
		sslContextDao.persist(context);
		sslContextDao.flush();
		logger.debug("Created {}", context);
		return context;
	}

	/**
	 * Returns the context with this id, or null.
	 */
	public SSLContextEntity getById(long id) {
		return sslContextDao.find(id);
	}

	public List<SSLContextEntity> getSslContexts() {
		return sslContextDao.find();
	}

	/**
	 * Returns the default context, or null if there is none.
	 */
	public SSLContextEntity getDefault() {
		List<SSLContextEntity> defaults = sslContextDao.findDefault();
		return defaults.isEmpty() ? null : defaults.get(0);
	}

	public void setContextName(SSLContextEntity context, String contextName) {
		if (contextName == null || contextName.isEmpty()) {
			throw new IllegalArgumentException("Context name must not be null nor empty");
		}
		context.setContextName(contextName);
	}

	/**
	 * Sets the default flag; making a context the default removes the flag from all others at once.
	 */
	@Transactional
	public void setDefault(SSLContextEntity context, boolean isDefault) {
		if (isDefault && !context.isDefault()) {
			sslContextDao.removeDefault();
		}
		context.setDefault(isDefault);
	}

	@Transactional
	public SSLContextEntity saveSslContext(SSLContextEntity context) {
		return sslContextDao.merge(context);
	}

	/**
	 * Removes a context that no target uses.
	 *
	 * @throws IllegalStateException if a target uses the context
	 */
	@Transactional
	public void removeContext(SSLContextEntity context) {
		SSLContextEntity managed = sslContextDao.merge(context);
		if (sslContextDao.isInUse(managed)) {
			throw new IllegalStateException("SSL context '" + context.getContextName() + "' is in use");
		}
		sslContextDao.delete(managed);
		logger.debug("Removed {}", context);
	}

	/**
	 * Describes the context with its key and certificate entries.
	 */
	@Transactional
	public SSLContextInformation getContextInformation(long id) throws GeneralSecurityException, IOException {
		SSLContextEntity context = getExisting(id);
		SSLContextInformation information = new SSLContextInformation(context.getId(), context.getContextName(),
				context.isDefault(), sslContextDao.isInUse(context));
		KeyStore keyStore = context.getKeyStore();
		if (keyStore == null) {
			return information;
		}
		for (String alias : Collections.list(keyStore.aliases())) {
			if (keyStore.isKeyEntry(alias)) {
				Key key = keyStore.getKey(alias, SSLContextEntity.KEY_PASSWORD);
				Certificate[] chain = keyStore.getCertificateChain(alias);
				List<String> subjects = new LinkedList<>();
				X509Certificate certificate = null;
				if (chain != null) {
					for (Certificate element : chain) {
						subjects.add(((X509Certificate) element).getSubjectX500Principal().getName());
					}
					certificate = (X509Certificate) chain[0];
				}
				String fingerprint = certificate != null
						? PKCTools.getKeyFingerprint(new KeyPair(certificate.getPublicKey(), (PrivateKey) key))
						: null;
				int keyLength = key instanceof RSAKey ? ((RSAKey) key).getModulus().bitLength() : 0;
				information.getKeyEntries().put(alias, new SSLContextInformation.KeyEntry(
						certificate != null ? certificate.getNotAfter() : null, subjects, fingerprint, keyLength, key.getAlgorithm()));
			} else {
				X509Certificate certificate = (X509Certificate) keyStore.getCertificate(alias);
				information.getCertificateEntries().put(alias,
						new SSLContextInformation.CertificateEntry(certificate.getSubjectX500Principal().getName()));
			}
		}
		return information;
	}

	/**
	 * Adds a key pair with its certificate chain under the given alias.
	 *
	 * @param id		the context id
	 * @param alias		the alias of the new entry
	 * @param keyFile	the PEM encoded key pair
	 * @param certFile	the PEM encoded certificate chain, the key's own certificate first
	 * @param password	the password of the key file, or null if it is not encrypted
	 */
	@Transactional
	public void addKeyPair(long id, String alias, byte[] keyFile, byte[] certFile, String password) throws GeneralSecurityException, IOException {
		SSLContextEntity context = getExisting(id);
		KeyPair keyPair = PKCTools.getKeyPair(keyFile, password);
		if (keyPair == null) {
			throw new IllegalArgumentException("No key pair found in key file");
		}
		X509Certificate[] chain = PKCTools.getCertificateChain(certFile);
		if (chain.length == 0) {
			throw new IllegalArgumentException("No certificate found in certificate file");
		}
		KeyStore keyStore = getKeyStore(context);
		keyStore.setKeyEntry(alias, keyPair.getPrivate(), SSLContextEntity.KEY_PASSWORD, chain);
		context.setKeyStore(keyStore);
		sslContextDao.merge(context);
	}

	/**
	 * Adds a trusted certificate under the given alias.
	 *
	 * @param id		the context id
	 * @param alias		the alias of the new entry
	 * @param certFile	the PEM encoded certificate
	 */
	@Transactional
	public void addTrustedCert(long id, String alias, byte[] certFile) throws GeneralSecurityException, IOException {
		SSLContextEntity context = getExisting(id);
		X509Certificate certificate = PKCTools.getCertificate(certFile);
		if (certificate == null) {
			throw new IllegalArgumentException("No certificate found in certificate file");
		}
		KeyStore keyStore = getKeyStore(context);
		keyStore.setCertificateEntry(alias, certificate);
		context.setKeyStore(keyStore);
		sslContextDao.merge(context);
	}

	/**
	 * Removes the key or certificate entry with the given alias.
	 */
	@Transactional
	public void deleteEntry(long id, String alias) throws GeneralSecurityException, IOException {
		SSLContextEntity context = getExisting(id);
		KeyStore keyStore = getKeyStore(context);
		keyStore.deleteEntry(alias);
		context.setKeyStore(keyStore);
		sslContextDao.merge(context);
	}

	private SSLContextEntity getExisting(long id) {
		SSLContextEntity context = sslContextDao.find(id);
		if (context == null) {
			throw new IllegalArgumentException("No SSL context found for ID " + id);
		}
		return context;
	}

	private static KeyStore getKeyStore(SSLContextEntity context) throws GeneralSecurityException, IOException {
		KeyStore keyStore = context.getKeyStore();
		if (keyStore == null) {
			keyStore = KeyStore.getInstance("JKS");
			keyStore.load(null, null);
		}
		return keyStore;
	}
}
