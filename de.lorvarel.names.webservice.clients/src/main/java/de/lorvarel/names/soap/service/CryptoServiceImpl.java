/*
 * Implements CryptoService by passing each call to a WebServiceIf together with the User given at
 * construction, so every request runs as that user. Any exception from the web service is wrapped
 * in SoapRequestException. Server replies that signal failure (an ID below 1, false, or a non-zero
 * result code) raise it as well. Context creation and default lookup are built from the other
 * methods: creation re-reads the new context by ID, and the default is found by scanning the full
 * list.
 */
package de.lorvarel.names.soap.service;

import de.lorvarel.names.soap.SoapRequestException;
import de.lorvarel.names.webservice.clients.Ca;
import de.lorvarel.names.webservice.clients.PolicyValue;
import de.lorvarel.names.webservice.clients.SslContextInformation;
import de.lorvarel.names.webservice.clients.User;
import de.lorvarel.names.webservice.clients.WebServiceIf;

import java.util.List;

public class CryptoServiceImpl implements CryptoService {
	private final WebServiceIf webService;
	private final User user;

	/**
	 * Both collaborators are required and fixed for the object's life.
	 */
	public CryptoServiceImpl(WebServiceIf webService, User user) {
		if (webService == null) {
			throw new IllegalArgumentException("Argument 'webService' must not be null");
		}
		if (user == null) {
			throw new IllegalArgumentException("Argument 'user' must not be null");
		}
		this.webService = webService;
		this.user = user;
	}

	/**
	 * Takes two requests: the server returns the new context's ID, and that ID is then used to
	 * read the context back, so the caller gets the server's stored values rather than the
	 * arguments.
	 */
	@Override
	public SslContextInformation createContext(String name, boolean defaultContext) throws SoapRequestException {
		if (name == null) {
			throw new IllegalArgumentException("Argument 'name' must not be null");
		}
		long contextId;
		try {
			contextId = this.webService.createSSLContext(this.user, name, defaultContext);
		} catch (Exception ex) {
			throw new SoapRequestException("Error while creating SSL context [%s]", ex, name);
		}
		// An ID below 1 counts as a failed creation even though no exception was thrown, and the
		// second request is skipped.
		if (contextId < 1) {
			throw new SoapRequestException("Error while creating SSL context [%s]", name);
		}
		return getContextById(contextId);
	}

	@Override
	public SslContextInformation getContextById(long contextId) throws SoapRequestException {
		// IDs below 1 are rejected before any request is made.
		if (contextId < 1) {
			throw new IllegalArgumentException("Invalid ID [" + contextId + "]");
		}
		SslContextInformation result;
		try {
			result = this.webService.getSSLContextInformation(this.user, contextId);
		} catch (Exception ex) {
			throw new SoapRequestException("Error while requesting SSL context by ID [%s]", ex, contextId);
		}
		return result;
	}

	@Override
	public List<SslContextInformation> getContexts() throws SoapRequestException {
		List<SslContextInformation> result;
		try {
			result = this.webService.getSSLContexts(this.user);
		} catch (Exception ex) {
			throw new SoapRequestException("Error while requesting SSL contexts", ex);
		}
		return result;
	}

	/**
	 * Returns the first context flagged as default, so any later flagged context is ignored; a
	 * null or empty list, or no flagged entry, yields null rather than an exception.
	 */
	@Override
	public SslContextInformation getDefaultContext() throws SoapRequestException {
		SslContextInformation result = null;
		List<SslContextInformation> contexts = getContexts();
		if (contexts != null && !contexts.isEmpty()) {
			for (SslContextInformation sslContextInformation : contexts) {
				if (sslContextInformation.isDefaultContext()) {
					result = sslContextInformation;
					break;
				}
			}
		}
		return result;
	}

	@Override
	public void updateContext(SslContextInformation sslContextInformation, String name, boolean defaultContext) throws SoapRequestException {
		if (sslContextInformation == null) {
			throw new IllegalArgumentException("Argument 'sslContextInformation' must not be null");
		}
		if (name == null) {
			throw new IllegalArgumentException("Argument 'name' must not be null");
		}
		try {
			this.webService.editSSLContext(this.user, sslContextInformation.getId(), name, defaultContext);
		} catch (Exception ex) {
			// The error message uses the name held by the passed object, not the new name that was
			// being applied.
			throw new SoapRequestException("Error while updating SSL context [%s]", ex, sslContextInformation.getName());
		}
	}

	@Override
	public void deleteContext(SslContextInformation sslContextInformation) throws SoapRequestException {
		if (sslContextInformation == null) {
			throw new IllegalArgumentException("Argument 'sslContextInformation' must not be null");
		}
		try {
			this.webService.deleteSSLContext(this.user, sslContextInformation.getId());
		} catch (Exception ex) {
			throw new SoapRequestException("Error while removing SSL context [%s]", ex, sslContextInformation.getName());
		}
	}

	/**
	 * Alias, key and certificate are required, but the certificate password is passed on unchecked
	 * and may be null; the result is the context information the server returns after the change.
	 */
	@Override
	public SslContextInformation addKeypairToContext(SslContextInformation sslContextInformation, String alias, byte[] keyBytes, byte[] certBytes, String certPw) throws SoapRequestException {
		if (sslContextInformation == null) {
			throw new IllegalArgumentException("Argument 'context' must not be null");
		}
		if (alias == null) {
			throw new IllegalArgumentException("Argument 'alias' must not be null");
		}
		if (certBytes == null) {
			throw new IllegalArgumentException("Argument 'certificate' must not be null");
		}
		if (keyBytes == null) {
			throw new IllegalArgumentException("Argument 'key' must not be null");
		}
		SslContextInformation result;
		try {
			result = this.webService.addKeypairToSSLContext(this.user, sslContextInformation.getId(), alias, keyBytes, certBytes, certPw);
		} catch (Exception ex) {
			throw new SoapRequestException("Error while adding key pair to SSL context [%s]", ex, sslContextInformation.getName());
		}
		return result;
	}

	@Override
	public SslContextInformation addTrustedCertificateToContext(SslContextInformation sslContextInformation, String alias, byte[] certBytes) throws SoapRequestException {
		if (sslContextInformation == null) {
			throw new IllegalArgumentException("Argument 'context' must not be null");
		}
		if (alias == null) {
			throw new IllegalArgumentException("Argument 'alias' must not be null");
		}
		if (certBytes == null) {
			throw new IllegalArgumentException("Argument 'certificate' must not be null");
		}
		SslContextInformation result;
		try {
			result = this.webService.addTrustedCertToSSLContext(this.user, sslContextInformation.getId(), alias, certBytes);
		} catch (Exception ex) {
			throw new SoapRequestException("Error while adding trusted certificate to SSL context [%s]", ex, sslContextInformation.getName());
		}
		return result;
	}

	@Override
	public SslContextInformation removeEntryFromContext(SslContextInformation sslContextInformation, String alias) throws SoapRequestException {
		if (sslContextInformation == null) {
			throw new IllegalArgumentException("Argument 'context' must not be null");
		}
		if (alias == null) {
			throw new IllegalArgumentException("Argument 'alias' must not be null");
		}
		SslContextInformation result;
		try {
			// Removes the key store entry under the given alias and returns the context
			// information as the server reports it afterwards.
			result = this.webService.deleteEntryFromSSLContext(this.user, sslContextInformation.getId(), alias);
		} catch (Exception ex) {
			throw new SoapRequestException("Error while removing entry from SSL context [%s]", ex, sslContextInformation.getName());
		}
		return result;
	}

	@Override
	public List<Ca> getCAs() throws SoapRequestException {
		List<Ca> result;
		try {
			result = this.webService.getCAs(this.user);
		} catch (Exception ex) {
			throw new SoapRequestException("Error while requesting list of certificate authorities", ex);
		}
		return result;
	}

	/**
	 * The server answers with a boolean; false raises SoapRequestException without a cause, just
	 * as an exception raises one with a cause.
	 */
	@Override
	public void updateCa(Ca ca, String E, String CN, String OU, String O, String L, String S, String C, PolicyValue polE, PolicyValue polCN, PolicyValue polOU, PolicyValue polO, PolicyValue polL, PolicyValue polST, PolicyValue polC, int caCertValidity, int clientValidityDays) throws SoapRequestException {
		boolean success;
		try {
			success = this.webService.updateCertificateAuthority(this.user, 0, 0, E, CN, OU, O, L, S, C, polE, polCN, polOU, polO, polL, polST, polC, caCertValidity, clientValidityDays);
		} catch (Exception ex) {
			throw new SoapRequestException("Error while updating certificate authority", ex);
		}
		if (!success) {
			throw new SoapRequestException("Error while updating certificate authority");
		}
	}

	@Override
	public void generateRsaKey(Ca ca, int keyLength) throws SoapRequestException {
		// Only 1024, 2048 and 4096 are accepted; any other length, for example 3072, throws
		// IllegalArgumentException before any request is sent.
		switch (keyLength) {
			case 1024:
			case 2048:
			case 4096:
				boolean success;
				try {
					success = this.webService.generateRSAKey(this.user, 0, keyLength);
				} catch (Exception ex) {
					throw new SoapRequestException("Error while updating certificate authority", ex);
				}
				if (!success) {
					throw new SoapRequestException("Error while updating certificate authority");
				}
				break;
			default:
				throw new IllegalArgumentException("Invalid key length: " + keyLength);
		}
	}

	@Override
	public byte[] generateCsr(Ca ca) throws SoapRequestException {
		byte[] csr;
		try {
			// The bytes are returned exactly as the server sent them, with no check for null or
			// empty data.
			csr = this.webService.generateCSR(this.user, 0);
		} catch (Exception ex) {
			throw new SoapRequestException("Error while requesting CSR", ex);
		}
		return csr;
	}

	@Override
	public void updateCaCertificate(Ca ca, byte[] certificate) throws SoapRequestException {
		// A null certificate is rejected locally; its content is checked only by the server, which
		// reports problems through the result code.
		if (certificate == null) {
			throw new IllegalArgumentException("Argument 'certificate' must not be null");
		}
		int result;
		try {
			result = this.webService.updateCAValue(this.user, 0, certificate);
		} catch (Exception ex) {
			throw new SoapRequestException("Error while updating CA certificate", ex);
		}
		String msg;
		// The message is chosen before the success check, so 0 also falls into the default branch,
		// but that message is never used. For example, -3 gives "Certificate is expired", while an
		// unlisted code such as 2 gives "Unknown error".
		switch (result) {
			case -6:
				msg = "Invalid keypair";
				break;
			case -5:
				msg = "Certificate does not match private key";
				break;
			case -4:
				msg = "Certificate is not valid for current date";
				break;
			case -3:
				msg = "Certificate is expired";
				break;
			case -2:
				msg = "Invalid certificate data";
				break;
			case -1:
				msg = "Insufficient privileges";
				break;
			case 1:
				msg = "Database error";
				break;
			default:
				msg = "Unknown error";
				break;
		}
		// Only 0 means success; every other code, whether listed or not, raises
		// SoapRequestException carrying the chosen message.
		if (result != 0) {
			throw new SoapRequestException("Error while updating CA certificate [%s]", msg);
		}
	}

	@Override
	public void updateRsaKey(Ca ca, byte[] rsaKey) throws SoapRequestException {
		if (rsaKey == null) {
			throw new IllegalArgumentException("Argument 'rsaKey' must not be null");
		}
		int result;
		try {
			result = this.webService.updateRSAKey(this.user, 0, rsaKey);
		} catch (Exception ex) {
			throw new SoapRequestException("Error while updating RSA key", ex);
		}
		// Unlike the certificate update, a non-zero code is not mapped to a text and is placed
		// into the message as the raw number.
		if (result != 0) {
			throw new SoapRequestException("Error while updating RSA key [%s]", result);
		}
	}

	@Override
	public byte[] generateSelfSignedCertificate(Ca ca) throws SoapRequestException {
		try {
			// The server's bytes are returned directly; only an exception marks failure here.
			return this.webService.generateSignCertificate(this.user, 0);
		} catch (Exception ex) {
			throw new SoapRequestException("Error while generating self signed certificate", ex);
		}
	}
}
