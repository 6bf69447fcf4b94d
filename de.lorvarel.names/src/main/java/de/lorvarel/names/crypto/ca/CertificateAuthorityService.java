package de.lorvarel.names.crypto.ca;

import de.lorvarel.names.crypto.PKCTools;
import de.lorvarel.names.crypto.PKCTools.DNComponent;
import de.lorvarel.names.crypto.PKCTools.KeySize;
import de.lorvarel.names.crypto.ca.CertificateAuthority.PolicyValue;

import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.NoSuchAlgorithmException;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import org.bouncycastle.cert.CertIOException;
import org.bouncycastle.operator.OperatorCreationException;
import org.bouncycastle.pkcs.PKCS10CertificationRequest;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * Manages the certificate authority of NAMES (one CA, created on first use) and signs the
 * certificate requests of the targets with it.
 * <p>
 * The distinguished name set with {@link #setDn(DNComponent, String)} and the validity of the CA
 * certificate are kept until the next CA certificate is generated; once the CA has a certificate
 * and no DN was set, the certificate's DN is used.
 */
@Component
public class CertificateAuthorityService {

	private static final Logger logger = LoggerFactory.getLogger(CertificateAuthorityService.class);

	private static final long DAY_MILLIS = 86400L * 1000L;

	@Autowired
	private CertificateAuthorityDao certificateAuthorityDao;

	/**
	 * DN of the next CA certificate or certificate request.
	 */
	private final Map<DNComponent, String> dn = new EnumMap<>(DNComponent.class);

	/**
	 * Validity in days of the next self-signed CA certificate.
	 */
	private int caCertValidityDays = 730;

	/**
	 * Returns the CA; it is created if there is none yet.
	 */
	@Transactional
	public CertificateAuthority getCA() {
		List<CertificateAuthority> cas = certificateAuthorityDao.find();
		if (!cas.isEmpty()) {
			return cas.get(0);
		}
		CertificateAuthority ca = new CertificateAuthority();
		certificateAuthorityDao.persist(ca);
		certificateAuthorityDao.flush();
		logger.debug("Created new {}", ca);
		return ca;
	}

	/**
	 * Sets one component of the DN used for the next CA certificate or request; null or empty
	 * removes it.
	 */
	public synchronized void setDn(DNComponent component, String value) {
		if (value == null || value.isEmpty()) {
			dn.remove(component);
		} else {
			dn.put(component, value);
		}
	}

	/**
	 * Sets the policy the DN of a signed request must meet for the given component. MATCH needs
	 * the component in the CA's DN (the DN set here, else the CA certificate's).
	 */
	@Transactional
	public synchronized void setPolicy(DNComponent component, PolicyValue policyValue) throws PolicyException {
		CertificateAuthority ca = getCA();
		ca.getCaDn().putAll(dn);
		ca.setPolicy(component, policyValue);
		certificateAuthorityDao.merge(ca);
	}

	/**
	 * Sets the validity in days of the next self-signed CA certificate.
	 */
	public synchronized void setCaCertValidityDays(int days) {
		caCertValidityDays = days;
	}

	/**
	 * Sets the validity in days of the certificates the CA signs.
	 */
	@Transactional
	public void setValidityDays(int days) {
		CertificateAuthority ca = getCA();
		ca.setValidity(days);
		certificateAuthorityDao.merge(ca);
	}

	@Transactional
	public void setCertificate(X509Certificate certificate) {
		CertificateAuthority ca = getCA();
		ca.setCertificate(certificate);
		certificateAuthorityDao.merge(ca);
	}

	@Transactional
	public void setKeyPair(KeyPair keyPair) {
		if (keyPair == null) {
			throw new IllegalArgumentException("KeyPair must not be null");
		}
		CertificateAuthority ca = getCA();
		ca.setKeyPair(keyPair);
		certificateAuthorityDao.merge(ca);
	}

	/**
	 * Generates a new RSA key pair for the CA.
	 */
	@Transactional
	public void createKeyPair(KeySize keySize) throws NoSuchAlgorithmException {
		setKeyPair(PKCTools.generateRSAKey(keySize));
	}

	/**
	 * Returns a request for a CA certificate for the CA's key pair and DN.
	 */
	@Transactional
	public synchronized PKCS10CertificationRequest getCertificationRequest() throws OperatorCreationException {
		CertificateAuthority ca = getCA();
		if (ca.getKeyPair() == null) {
			throw new IllegalStateException("CertificateAuthority has no key pair");
		}
		return PKCTools.generateCSR(ca.getKeyPair(), PKCTools.createDistinguishedName(currentDn(ca)), true);
	}

	/**
	 * Generates a self-signed certificate for the CA's key pair and DN and makes it the CA
	 * certificate.
	 */
	@Transactional
	public synchronized X509Certificate generateSelfSignedCertificate() throws OperatorCreationException,
			java.security.cert.CertificateException, CertIOException {
		CertificateAuthority ca = getCA();
		if (ca.getKeyPair() == null) {
			throw new IllegalStateException("CertificateAuthority has no key pair");
		}
		Date validFrom = new Date();
		Date validTo = new Date(validFrom.getTime() + caCertValidityDays * DAY_MILLIS);
		X509Certificate certificate = PKCTools.generateSelfSignedCACertificate(ca.getKeyPair(),
				PKCTools.createDistinguishedName(currentDn(ca)), validFrom, validTo, ca.getNextSerial());
		ca.setCertificate(certificate);
		certificateAuthorityDao.merge(ca);
		dn.clear();
		logger.debug("Generated self-signed CA certificate {}", certificate.getSubjectX500Principal());
		return certificate;
	}

	/**
	 * Signs a certificate request with the given CA (its stored state is used) and stores the
	 * signed certificate with it.
	 */
	@Transactional
	public synchronized X509Certificate signCertificate(CertificateAuthority certificateAuthority, PKCS10CertificationRequest request)
			throws PolicyException, GeneralSecurityException, CertIOException, OperatorCreationException {
		if (certificateAuthority == null) {
			throw new IllegalArgumentException("CertificateAuthority must not be null");
		}
		CertificateAuthority ca = certificateAuthorityDao.find(certificateAuthority.getId());
		if (ca == null) {
			ca = certificateAuthority;
		}
		X509Certificate certificate = ca.signCertificate(request);
		certificateAuthorityDao.merge(ca);
		logger.debug("Signed certificate {}", certificate.getSubjectX500Principal());
		return certificate;
	}

	/**
	 * Removes the CA with all certificates it signed, and the DN set for the next CA certificate.
	 */
	@Transactional
	public synchronized void removeCA() {
		for (CertificateAuthority ca : certificateAuthorityDao.find()) {
			certificateAuthorityDao.delete(ca);
		}
		dn.clear();
	}

	private Map<DNComponent, String> currentDn(CertificateAuthority ca) {
		return dn.isEmpty() ? ca.getCaDn() : dn;
	}
}
