package de.lorvarel.names.crypto;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.math.BigInteger;
import java.security.DigestInputStream;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.BasicConstraints;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.Extensions;
import org.bouncycastle.asn1.x509.KeyUsage;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.cert.CertIOException;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.X509v3CertificateBuilder;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.openssl.PEMEncryptedKeyPair;
import org.bouncycastle.openssl.PEMKeyPair;
import org.bouncycastle.openssl.PEMParser;
import org.bouncycastle.openssl.PasswordException;
import org.bouncycastle.openssl.PEMWriter;
import org.bouncycastle.openssl.jcajce.JcaPEMKeyConverter;
import org.bouncycastle.openssl.jcajce.JcePEMDecryptorProviderBuilder;
import org.bouncycastle.operator.ContentSigner;
import org.bouncycastle.operator.OperatorCreationException;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.pkcs.PKCS10CertificationRequest;
import org.bouncycastle.pkcs.PKCS10CertificationRequestBuilder;
import org.bouncycastle.util.encoders.Hex;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Tools for simplifying operations with public-private key-pairs and certificates.
 *
 */
public class PKCTools {

	public enum DNComponent {
		E, CN, OU, O, L, ST, C, DC
	}

	/**
	 * Only the three RSA modulus lengths listed here can be requested through generateRSAKey.
	 */
	public enum KeySize {
		_1024(1024),
		_2048(2048),
		_4096(4096);

		private int keySize;

		KeySize(int keySize) {
			this.keySize = keySize;
		}

		public int getInt() {
			return keySize;
		}

		/**
		 * Any other length, such as 3072, maps to null rather than throwing.
		 */
		public static KeySize fromInt(int keySize) {
			switch (keySize) {
				case 1024:
					return _1024;
				case 2048:
					return _2048;
				case 4096:
					return _4096;
			}
			return null;
		}
	}

	public static final Map<String, String> OIDMAP_PRIV = new HashMap<String, String>();
	/**
	 * A read-only view over OIDMAP_PRIV, so entries put into OIDMAP_PRIV also show up here.
	 */
	public static final Map<String, String> OIDMAP = Collections.unmodifiableMap(OIDMAP_PRIV);

	private static final Logger LOGGER = LoggerFactory.getLogger(PKCTools.class);

	static {
		// The instanceof scan registers BouncyCastle only when no instance is installed yet, so
		// loading this class twice never adds a second copy.
		boolean loaded = false;
		for (final Provider provider : Security.getProviders())
			if (provider instanceof BouncyCastleProvider)
				loaded = true;
		if (!loaded)
			Security.addProvider(new BouncyCastleProvider());
		// maps the e-mail address OID to its short name
		OIDMAP_PRIV.put("1.2.840.113549.1.9.1", "E");
	}

	/** Generates a encryption key with the RSA protocol.
	 *
	 * @param keySize
	 * 		The size of the key to use
	 *
	 * @return A public-private key-pair
	 *
	 * @throws NoSuchAlgorithmException
	 * 		If the JCA implementation does not contain an implementation of the RSA algorithm.
	 */
	public static KeyPair generateRSAKey(final KeySize keySize) throws NoSuchAlgorithmException {
		final KeyPairGenerator keyGen;
		keyGen = KeyPairGenerator.getInstance("RSA");
		// A null keySize throws NullPointerException here, before any key is generated.
		keyGen.initialize(keySize.getInt(), new SecureRandom());
		return keyGen.generateKeyPair();
	}

	/** Generates a certificate signing request (CSR) from the given key-pair.
	 *
	 * @param keyPair
	 * 		The key-pair for which to generate a CSR.
	 *
	 * @param distinguishedName
	 * 		The distinguished name to use. Each component of the name needs to be separated
	 * 		by commas, for example, cn=Test, c=DE
	 *
	 * @param ca
	 * 		A flag indicating, whether to generate a CA certificate.
	 *
	 * @return A certificate signing request from which a certificate can be generated.
	 *
	 * @throws OperatorCreationException
	 * 		If one of the arguments is wrong,
	 * 		e.g. the distinguished name is malformed.
	 */
	public static PKCS10CertificationRequest generateCSR(
			final KeyPair keyPair,
			final String distinguishedName,
			final boolean ca)
					throws OperatorCreationException {

		if (keyPair == null)
			throw new IllegalArgumentException("keyPair must not be null");

		final SubjectPublicKeyInfo keyInfo = SubjectPublicKeyInfo.getInstance(keyPair.getPublic().getEncoded());
		final PKCS10CertificationRequestBuilder requestBuilder =
				new PKCS10CertificationRequestBuilder(new X500Name(distinguishedName), keyInfo);

		// The CA extensions are only requested through the PKCS#9 extensionRequest attribute;
		// whoever signs the CSR decides whether they end up in the certificate.
		if (ca) {
			try {
				// BasicConstraints
				final Extension[] extensionArray = new Extension[]{
						new Extension(
								Extension.basicConstraints,
								false,
								new BasicConstraints(true).getEncoded()),
						new Extension(
								Extension.keyUsage,
								true,
								new KeyUsage(KeyUsage.digitalSignature
										| KeyUsage.keyCertSign
										| KeyUsage.cRLSign).getEncoded())
				};
				final Extensions extensions = new Extensions(extensionArray);
				// If encoding an extension fails, the CSR is still built and signed without the
				// request, and only a warning is logged.
				requestBuilder.addAttribute(PKCSObjectIdentifiers.pkcs_9_at_extensionRequest, extensions);
			} catch (IOException e) {
				LOGGER.warn("Could not add CA extension requests to CSR");
			}
		}

		// SHA256withRSA needs an RSA private key; a key of another algorithm fails in build.
		final ContentSigner signer = new JcaContentSignerBuilder("SHA256withRSA")
				.build(keyPair.getPrivate());

		return requestBuilder.build(signer);
	}

	/** Generates a self-signed CA certificate.
	 *
	 * @param keyPair
	 * 		The key-pair for which the certificate is issued and with which it is signed.
	 *
	 * @param distinguishedName
	 * 		The distinguished name to use. Each component of the name needs to be separated
	 * 		by commas, for example, cn=Test, c=DE
	 *
	 * @param validFrom
	 * 		The date from when the certificate is valid
	 *
	 * @param validTo
	 * 		The date until when the certificate is valid
	 *
	 * @param serial
	 * 		The serial number of the new certificate.
	 *
	 * @return A certificate that is signed with the private key of the given key-pair.
	 *
	 * @throws OperatorCreationException
	 * 		If one of the arguments is wrong,
	 * 		e.g. the distinguished name is malformed.
	 *
	 * @throws CertificateException
	 * 		If the certificate that was created is invalid.
	 *
	 * @throws CertIOException
	 * 		If the certificate could not be built
	 * 		due to I/O problems
	 */
	public static X509Certificate generateSelfSignedCACertificate(
			final KeyPair keyPair,
			final String distinguishedName,
			final Date validFrom,
			final Date validTo,
			final BigInteger serial)
					throws OperatorCreationException, CertificateException, CertIOException {

		if (keyPair == null) {
			throw new IllegalArgumentException("keyPair must not be null");
		}

		final X500Name subjectName = new X500Name(distinguishedName);
		final SubjectPublicKeyInfo keyInfo = SubjectPublicKeyInfo.getInstance(keyPair.getPublic().getEncoded());

		// The subject name is used as both issuer and subject, which makes the certificate
		// self-signed.
		final X509v3CertificateBuilder certBuilder =
				new X509v3CertificateBuilder(
						subjectName,
						serial,
						validFrom,
						validTo,
						subjectName,
						keyInfo);

		// BasicConstraints
		certBuilder.addExtension(Extension.basicConstraints, false, new BasicConstraints(true));
		// The true flag marks keyUsage as critical, while basicConstraints above is non-critical,
		// the same as in generateCSR.
		certBuilder.addExtension(Extension.keyUsage, true,
				new KeyUsage(KeyUsage.digitalSignature
						| KeyUsage.keyCertSign
						| KeyUsage.cRLSign));

		final ContentSigner signer = new JcaContentSignerBuilder("SHA1withRSA").build(keyPair.getPrivate());

		final X509CertificateHolder holder = certBuilder.build(signer);
		return new JcaX509CertificateConverter().getCertificate(holder);
	}

	/** Constructs a distinguished name from the given map
	 * of values.
	 *
	 * Example: {CN:Test, ST:California, C:US} => CN=Test, ST=California, C=US
	 *
	 * @param dnComponents
	 * 		The components to use for generating the distinguished name.
	 *
	 * @return Returns the distinguished name.
	 */
	public static String createDistinguishedName(final Map<DNComponent, String> dnComponents) {
		// A null map throws NullPointerException here instead of IllegalArgumentException.
		if (dnComponents.size() == 0) {
			throw new IllegalArgumentException("Not enough information to construct a DN!");
		}
		String distinguishedName = "";
		// Output order follows the enum declaration (E, CN, OU, O, L, ST, C, DC), not the map's
		// order; for example {C:US, CN:Test} gives "CN=Test, C=US".
		for (DNComponent dnComponent : DNComponent.values()) {
			final String value = dnComponents.get(dnComponent);
			// Null and empty values are skipped, so their keys leave no "X=" fragment.
			if (value != null && !value.isEmpty()) {
				distinguishedName += String.format("%s=%s, ", dnComponent.toString(), value);
			}
		}
		if (distinguishedName.isEmpty()) {
			throw new IllegalArgumentException("Not enough information to construct a DN!");
		}
		// Drops the trailing ", " left by the last appended component.
		distinguishedName = distinguishedName.substring(0, distinguishedName.length() - 2);
		return distinguishedName;
	}

	/** Encodes a given object in PEM format.
	 *
	 * Possible objects that can be encoded:
	 * <ul>
	 *     <li>KeyPair</li>
	 *     <li>Key</li>
	 *     <li>X509Certificate</li>
	 *     <li>PKCS10CertificationRequest</li>
	 * </ul>
	 *
	 * @param object
	 * 		The object to encode.
	 *
	 * @return A byte array containing the PEM formatted {@code object}.
	 *
	 * @throws IOException
	 * 		If writing the {@code object} to the output stream failed.
	 */
	public static byte[] pemEncode(Object object) throws IOException {
		// The PEM writer encodes a request only in its org.bouncycastle.pkcs form.
		if (object instanceof org.bouncycastle.jce.PKCS10CertificationRequest) {
			object = new PKCS10CertificationRequest(((org.bouncycastle.jce.PKCS10CertificationRequest) object).getEncoded());
		}
		final ByteArrayOutputStream pemStream = new ByteArrayOutputStream();
		// OutputStreamWriter encodes with the platform default charset.
		final PEMWriter pemWriter = new PEMWriter(new OutputStreamWriter(pemStream));
		pemWriter.writeObject(object);
		// Closing flushes the writer's buffer into pemStream; reading the bytes before this could
		// return truncated PEM.
		pemWriter.close();
		return pemStream.toByteArray();
	}

	/** Decodes the given objects from the PEM data.
	 *
	 * @param pemCode
	 * 		The PEM data to decode.
	 *
	 * @param password
	 * 		The password to use
	 * 		if the PEM format you read is password-encrypted.
	 * 		Otherwise you may use null.
	 *
	 * @return A list of objects that could be decoded.
	 *
	 * @throws IOException
	 * 		If something goes wrong
	 * 		when reading the objects from the file.
	 */
	public static List<Object> pemDecode(final byte[] pemCode, String password) throws IOException {
		final InputStream pemStream = new ByteArrayInputStream(pemCode);
		final PEMParser pemReader = new PEMParser(new InputStreamReader(pemStream));
		final JcaPEMKeyConverter keyConverter = new JcaPEMKeyConverter();
		List<Object> list = new LinkedList<>();
		LOGGER.debug("Decoding PEM file");
		// readObject returns null at end of input, so empty input yields an empty list.
		while (true) {
			Object object = pemReader.readObject();
			if (object == null) {
				break;
			}
			// The parser's holder types are converted to the JCA objects the callers expect.
			if (object instanceof PEMEncryptedKeyPair) {
				final char[] secret = new Password(password).getPassword();
				if (secret == null) {
					throw new PasswordException("Password is required to decrypt the key");
				}
				object = ((PEMEncryptedKeyPair) object).decryptKeyPair(new JcePEMDecryptorProviderBuilder().build(secret));
			}
			if (object instanceof PEMKeyPair) {
				object = keyConverter.getKeyPair((PEMKeyPair) object);
			} else if (object instanceof PrivateKeyInfo) {
				object = keyConverter.getPrivateKey((PrivateKeyInfo) object);
			} else if (object instanceof SubjectPublicKeyInfo) {
				object = keyConverter.getPublicKey((SubjectPublicKeyInfo) object);
			} else if (object instanceof X509CertificateHolder) {
				try {
					object = new JcaX509CertificateConverter().getCertificate((X509CertificateHolder) object);
				} catch (CertificateException e) {
					throw new IOException(e);
				}
			}
			LOGGER.debug("Read object from PEM: {}", object);
			list.add(object);
		}
		pemReader.close();
		return list;
	}

	/** Parses a key-pair from a full key-file (with private AND public key).
	 *
	 * @param pemEncodedKeyFile
	 * 		The full key-file to read.
	 * @param password A key-password, if any. Otherwise, provide {@code null}.
	 *
	 * @return The key-pair that could be found in the key-file.
	 *         If no key-pair could be found, {@code null} is returned.
	 *
	 * @throws IOException
	 * 		If the reading of key-file fails.
	 */
	public static KeyPair getKeyPair(final byte[] pemEncodedKeyFile, final String password) throws IOException {
		final List<Object> objects = pemDecode(pemEncodedKeyFile, password);
		for (Object object : objects) {
			// Only the first KeyPair is returned; certificates or further key pairs in the same
			// file are ignored.
			if (object instanceof KeyPair) {
				return (KeyPair)object;
			}
		}
		return null;
	}

	/** Parses a key-pair from a full key-file (with private AND public key).
	 *
	 * @param pemEncodedKeyFile
	 * 		The full key-file to read.
	 *
	 * @return The key-pair that could be found in the key-file.
	 *         If no key-pair could be found, {@code null} is returned.
	 *
	 * @throws IOException
	 * 		If the reading of key-file fails.
	 */
	public static KeyPair getKeyPair(final byte[] pemEncodedKeyFile) throws IOException {
		return getKeyPair(pemEncodedKeyFile, null);
	}

	/** Parses a certificate from a PEM certificate file.
	 *
	 * @param pemEncodedCertificateFile
	 * 		The certificate file to read.
	 *
	 * @return The certificate that was parsed from the file.
	 *         If no certificate could be found, {@code null} is returned.
	 *
	 * @throws IOException
	 * 		If the reading of key-file fails.
	 */
	public static X509Certificate getCertificate(final byte[] pemEncodedCertificateFile) throws IOException {
		final List<Object> objects = pemDecode(pemEncodedCertificateFile, null);
		for (Object object : objects) {
			// The first certificate in file order wins, which for a chain file is usually the
			// leaf.
			if (object instanceof X509Certificate) {
				return (X509Certificate)object;
			}
		}
		return null;
	}

	/** Parses a list of certificates from a PEM certificate file.
	 *
	 * @param pemEncodedCertificateFile
	 * 		The certificate file to read.
	 *
	 * @return The certificates in the file. If the file contains
	 * 		no certificates, the empty array is returned.
	 *
	 * @throws IOException
	 * 		If the reading of key-file fails.
	 */
	public static X509Certificate[] getCertificateChain(final byte[] pemEncodedCertificateFile) throws IOException {
		final List<Object> objects = pemDecode(pemEncodedCertificateFile, null);
		// Certificates keep their file order; other PEM objects are dropped.
		ArrayList<X509Certificate> chain = new ArrayList<>(objects.size());
		for (Object object : objects) {
			if (object instanceof X509Certificate) {
				chain.add((X509Certificate)object);
			}
		}
		return chain.toArray(new X509Certificate[chain.size()]);
	}

	/** Parses a certificate signing request from a PEM certificate signing request file.
	 *
	 * @param pemEncodedCertificateRequest
	 * 		The certificate signing request file to read.
	 *
	 * @return The the certificate signing request from the file.
	 *         If no signing request could be found, {@code null} is returned.
	 *
	 * @throws IOException
	 * 		If the reading fails.
	 */
	public static PKCS10CertificationRequest getCertificateRequest(final byte[] pemEncodedCertificateRequest)
			throws IOException {
		final List<Object> objects = pemDecode(pemEncodedCertificateRequest, null);
		for (Object object : objects) {
			if (object instanceof PKCS10CertificationRequest) {
				return (PKCS10CertificationRequest)object;
			}
		}
		return null;
	}

	/** Returns a map of DN components and their corresponding values from the given distinguished name.
	 *
	 * @param dn The distinguished name to parse.
	 *
	 * @return A map of DN components to values.
	 *
	 * @throws IllegalArgumentException if the distinguished name contains unknown properties.
	 */
	public static Map<DNComponent, String> getDnMap(final String dn) {
		final Map<DNComponent, String> dnMap = new HashMap<DNComponent, String>();
		// Splitting is on every comma and every "=", with no escape handling, so only the text
		// between the first and second "=" of a component is kept as its value.
		final String[] dnComponents = dn.split(",");
		for (int i = 0; i < dnComponents.length; i++) {
			// Components without "=" are skipped, and so is "CN=", because split drops the
			// trailing empty string and leaves one element.
			if (dnComponents[i].contains("=")) {
				final String[] keyValuePair = dnComponents[i].split("=");
				if (keyValuePair.length >= 2) {
					final DNComponent dnComponent;
					try {
						// Names must match the enum exactly, with case kept, so "cn=Test" throws
						// while "CN=Test" is accepted.
						dnComponent = DNComponent.valueOf(keyValuePair[0].trim());
					} catch (IllegalArgumentException e) {
						throw new IllegalArgumentException("Unknown DN component: " + keyValuePair[0].trim());
					}
					// A repeated component overwrites the earlier value, so the last one wins.
					dnMap.put(dnComponent, keyValuePair[1].trim());
				}
			}
		}
		return dnMap;
	}

	/**
	 * Gets the {@code SHA-1} hash value of the given data.
	 *
	 * @param data The data for which to generate the {@code SHA-1} hash value.
	 *
	 * @return the hash value as colon-separated hex pairs
	 * @throws IOException if the data could not be read or SHA-1 is not available.
	 */
	public static String getSHA1(final byte[] data) throws IOException {
		String result = "";
		DigestInputStream in = null;
		try {
			final MessageDigest md = MessageDigest.getInstance("SHA1");

			in = new DigestInputStream(new ByteArrayInputStream(data), md);
			// read returns -1 at end of data, which ends the loop; empty data gives the digest of
			// zero bytes.
			while (in.read(new byte[128]) > 0) {
				// reading feeds the digest
			}

			final byte[] hex = Hex.encode(md.digest());
			final String hexString = new String(hex);

			// Joins hex pairs with colons, e.g. "0a1b2c" becomes "0a:1b:2c"; a SHA-1 digest of 20
			// bytes gives 20 pairs with 19 colons.
			for (int i = 0; i < hexString.length(); i = i + 2) {
				result += hexString.substring(i, i + 2);

				// No colon is added after the last pair.
				if (i < hexString.length() - 2) {
					result += ":";
				}
			}

			return result;
		} catch (NoSuchAlgorithmException e) {
			throw new IOException(e);
		} finally {
			if (in != null) {
				in.close();
			}
		}
	}


	/** Generates the PEM encoding of a public-private key-pair and returns its fingerprint.
	 *
	 * @param keyPair The key-pair to fingerprint.
	 *
	 * @return A human-readable fingerprint of the {@code keyPair}.
	 *
	 * @throws IOException
	 * 		If generating a fingerprint failed.
	 */
	public static String getKeyFingerprint(final KeyPair keyPair) throws IOException {
		if (keyPair == null) {
			throw new IllegalArgumentException("Cannot fingerprint a null key");
		}
		// Hashes the PEM text rather than the raw key bytes, so the result depends on the PEM
		// writer's formatting.
		return getSHA1(pemEncode(keyPair));
	}

	/** Returns the fingerprint of a certificate.
	 *
	 * @param x509Certificate The certificate to fingerprint.
	 *
	 * @return A human-readable fingerprint of the {@code x509Certificate}.
	 *
	 * @throws IOException
	 * 		If generating a fingerprint failed.
	 */
	public static String getCertificateFingerprint(X509Certificate x509Certificate) throws IOException {
		if (x509Certificate == null) {
			throw new IllegalArgumentException("Cannot fingerprint a null certificate");
		}
		try {
			// Hashes the DER encoding, so it matches the usual SHA-1 certificate fingerprint
			// written as colon-separated lowercase hex.
			return getSHA1(x509Certificate.getEncoded());
		} catch (CertificateEncodingException e) {
			throw new IOException(e);
		}
	}

}
