/*
 * Wraps a signed certificate for XML. Export copies the certificate, the serial and the
 * fingerprint of the signing CA's certificate. Import turns these back into a SignedCertificate
 * for a caller-supplied CA, after checking the stored fingerprint against the caller's. If both
 * the certificate and the serial are missing, export leaves every field null.
 */
package de.lorvarel.names.xml.elements;

import de.lorvarel.names.crypto.PKCTools;
import de.lorvarel.names.crypto.ca.CertificateAuthority;
import de.lorvarel.names.crypto.ca.SignedCertificate;
import de.lorvarel.names.xml.elements.adapter.CertificateAdapter;
import de.lorvarel.names.xml.exceptions.XMLExportException;
import de.lorvarel.names.xml.exceptions.XMLImportException;
import de.lorvarel.names.xml.service.XMLLogger;

import java.io.IOException;
import java.math.BigInteger;
import java.security.cert.X509Certificate;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
public class XMLSignedCertificate {

	@XmlJavaTypeAdapter(CertificateAdapter.class)
	private X509Certificate certificate;
	private BigInteger serial;
	private String signingCA;

	@SuppressWarnings("unused") // used by JAXB
	private XMLSignedCertificate() {
	}

	public XMLSignedCertificate(SignedCertificate signedCertificate) throws XMLExportException {
		XMLLogger log = XMLLogger.getInstance(this);

		// With both values missing, all fields stay null, so a later import builds a
		// SignedCertificate with null serial and certificate.
		if( signedCertificate.getCertificate() == null && signedCertificate.getSerial() == null ) {
			log.warn("No certificate nor serial number found for signed certificate - export skipped");
			return;
		}

		if( signedCertificate.getCertificate() == null ) log.warn("No certificate found for signed certificate, serial '" + signedCertificate.getSerial() + "'");

		certificate = signedCertificate.getCertificate();
		serial = signedCertificate.getSerial();
		CertificateAuthority certificateAuthority = signedCertificate.getCertificateAuthority();
		// signingCA remains null when there is no CA or its fingerprint cannot be computed; import
		// then skips the fingerprint check.
		if(certificateAuthority != null) {
			try {
				signingCA = PKCTools.getCertificateFingerprint(certificateAuthority.getCertificate());
			} catch (IOException e) {
				log.warn("Error while calculating fingerprint for CA ID '%s'", certificateAuthority.getId());
			}
		} else {
			log.warn("No CA found for signed certificate serial number '%s'", serial);
		}
	}

	public SignedCertificate getSignedCertificate(CertificateAuthority certificateAuthority, String caFingerprint) throws XMLImportException {
		if(certificateAuthority == null) throw new IllegalArgumentException("CertificateAuthority must not be null");
		if(caFingerprint == null) throw new IllegalArgumentException("CA fingerprint must not be null");

		// The comparison ignores case, so "AB12" matches "ab12". A null signingCA accepts any CA.
		if( signingCA != null && !signingCA.equalsIgnoreCase(caFingerprint) ) {
			throw new XMLImportException("Mismatch on CA fingerprint. Signing CA: '" + signingCA +
					"', Given CA: '" + caFingerprint + "'");
		}
		// The serial or the certificate may be null here if either was missing at export.
		return new SignedCertificate(certificateAuthority, serial, certificate);
	}

	@Override
	public String toString() {
		return String.format("XMLSignedCertificate [serial=%s, signingCA=%s]", serial, signingCA);
	}

	/**
	 * Returns the stored CA fingerprint, or null when none was recorded at export.
	 */
	public String getSigningCA() {
		return signingCA;
	}
}
