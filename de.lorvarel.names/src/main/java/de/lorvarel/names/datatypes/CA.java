/*
 * Holds one record of a CA: subject name parts, integer policy settings per name part, two
 * validity settings, a PEM-encoded RSA key pair and a PEM-encoded certificate. Two setters do
 * derived work. setRsaKey(KeyPair) encodes the pair and records its modulus size and a
 * colon-separated SHA-1 fingerprint of the PEM bytes. setCAValue(X509Certificate) encodes the
 * certificate and copies its serial, fingerprint, subject, issuer and dates into the cert* fields.
 * All other members are plain accessors, so stored values can be set back directly without
 * recomputing anything.
 */
package de.lorvarel.names.datatypes;

import de.lorvarel.names.crypto.PKCTools;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.DigestInputStream;
import java.security.KeyPair;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPrivateKey;
import java.util.Date;
import java.util.HashMap;

import org.bouncycastle.util.encoders.Hex;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CA {
	private static final Logger logger = LoggerFactory.getLogger(CA.class);

	protected long Id;
	protected byte[] rsaKey;
	protected int rsaKeyLen;
	protected String rsaKeyFingerprint;
	protected String email;
	protected String CN;
	protected String OU;
	protected String O;
	protected String L;
	protected String S;
	protected String C;
	protected int validity;
	protected int policy_email;
	protected int policy_CN;
	protected int policy_OU;
	protected int policy_O;
	protected int policy_L;
	protected int policy_S;
	protected int policy_C;
	protected int validityClients;
	
	protected byte[] cAValue;
	protected X509Certificate certificate;

	// Certificate Information
	protected BigInteger certSerial;
	protected String certFingerprint;
	protected String certSubject;
	protected String certIssuer;
	protected Date certValidFrom;
	protected Date certValidUntil;

	public long getId() {
		return Id;
	}

	public void setId(long id) {
		this.Id = id;
	}

	public byte[] getRsaKey() {
		return rsaKey;
	}

	/**
	 * Stores the pair as PEM bytes through PKCTools and derives rsaKeyLen and rsaKeyFingerprint
	 * from them. A null pair, a null private key or a failed encoding clears rsaKey and sets
	 * rsaKeyLen to 0, but leaves rsaKeyFingerprint as it was. A private key that is not RSA makes
	 * the cast throw ClassCastException.
	 */
	public void setRsaKey(KeyPair kp) {
		if (kp == null) {
			this.rsaKey = null;
			this.rsaKeyLen = 0;
			return;
		}

		final RSAPrivateKey pk = (RSAPrivateKey) kp.getPrivate();
		if (pk == null) {
			this.rsaKey = null;
			this.rsaKeyLen = 0;
			return;
		}

		try {
			this.rsaKey = PKCTools.pemEncode(kp);
		} catch (IOException e) {
			this.rsaKey = null;
			this.rsaKeyLen = 0;
			return;
		}
		// Key size in bits, taken from the modulus, so a 2048-bit key gives 2048.
		this.rsaKeyLen = pk.getModulus().bitLength();
		
		// generate fingerprint
		String fingerprint = "";
		DigestInputStream in = null;
		try {
			MessageDigest md = MessageDigest.getInstance("SHA1");
			in = new DigestInputStream(new ByteArrayInputStream(rsaKey), md);
			// Reading the stream to its end is what feeds every byte through the digest; the data
			// read is thrown away.
			while (in.read(new byte[128]) > 0) {
				// Do Nothing ;)
			}
			byte hex[] = Hex.encode(md.digest());
			String hexString = new String(hex);
			// Splits the hex digest into two-character pairs joined by colons. A 20-byte SHA-1
			// digest gives 40 hex characters, so 20 pairs and 19 colons, as in 0a:1b:…; if the
			// digest lookup or the read fails, the fingerprint stays empty.
			for (int i = 0; i < hexString.length(); i += 2) {
				fingerprint += hexString.substring(i, i + 2);
				if (i < (hexString.length() - 2)) {
					fingerprint += ":";
				}
			}
		} catch (NoSuchAlgorithmException nsae) {
			// ignore
		} catch (IOException e) {
			// ignore
		} finally {
			try {
				if (in != null) {
					in.close();
				}
			} catch (IOException e) {
			}
		}
		this.rsaKeyFingerprint = fingerprint;
	}

	public int getRsaKeyLen() {
		return rsaKeyLen;
	}

	public void setRsaKeyLen(int keyLen) {
		this.rsaKeyLen = keyLen;
	}

	public void setRsaKeyFingerprint(String fingerprint) {
		this.rsaKeyFingerprint = fingerprint;
	}

	public String getRsaKeyFingerprint() {
		return this.rsaKeyFingerprint;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getEmail() {
		return this.email;
	}

	public String getCN() {
		return CN;
	}

	public void setCN(String cN) {
		this.CN = cN;
	}

	public String getOU() {
		return OU;
	}

	public void setOU(String oU) {
		this.OU = oU;
	}

	public String getO() {
		return O;
	}

	public void setO(String o) {
		this.O = o;
	}

	public String getL() {
		return L;
	}

	public void setL(String l) {
		this.L = l;
	}

	public String getS() {
		return S;
	}

	public void setS(String s) {
		this.S = s;
	}

	public String getC() {
		return C;
	}

	public void setC(String c) {
		this.C = c;
	}

	public int getValidity() {
		return validity;
	}

	public int getValidityClients() {
		return validityClients;
	}

	public void setValidity(int validity) {
		this.validity = validity;
	}

	public void setValidityClients(int validityClients) {
		this.validityClients = validityClients;
	}

	public int getPolicy_email() {
		return policy_email;
	}

	public void setPolicy_email(int policy_email) {
		this.policy_email = policy_email;
	}

	public int getPolicy_CN() {
		return policy_CN;
	}

	public void setPolicy_CN(int policy_CN) {
		this.policy_CN = policy_CN;
	}

	public int getPolicy_OU() {
		return policy_OU;
	}

	public void setPolicy_OU(int policy_OU) {
		this.policy_OU = policy_OU;
	}

	public int getPolicy_O() {
		return policy_O;
	}

	public void setPolicy_O(int policy_O) {
		this.policy_O = policy_O;
	}

	public int getPolicy_L() {
		return policy_L;
	}

	public void setPolicy_L(int policy_L) {
		this.policy_L = policy_L;
	}

	public int getPolicy_S() {
		return policy_S;
	}

	public void setPolicy_S(int policy_S) {
		this.policy_S = policy_S;
	}

	public int getPolicy_C() {
		return policy_C;
	}

	public void setPolicy_C(int policy_C) {
		this.policy_C = policy_C;
	}

	public byte[] getCAValue() {
		return cAValue;
	}

	/**
	 * Stores the bytes as given; unlike the certificate overload, it leaves certSerial,
	 * certFingerprint, certSubject, certIssuer and the validity dates untouched.
	 */
	public void setCAValue(byte[] cAValue) {
		this.cAValue = cAValue;
	}
	
	/**
	 * A null certificate changes nothing. If PEM encoding fails, cAValue becomes null and every
	 * cert* field keeps its previous value; a failed fingerprint is logged at debug level and
	 * stored as an empty string.
	 */
	public void setCAValue(final X509Certificate certificate) {
		if (certificate == null) {
			return;
		}
		try {
			this.cAValue = PKCTools.pemEncode(certificate);
		} catch (IOException e) {
			cAValue = null;
			return;
		}
		this.certSerial = certificate.getSerialNumber();
		try {
			setCertFingerprint(PKCTools.getCertificateFingerprint(certificate));
		} catch (IOException e) {
			logger.debug("Error while calculating fingerprint for certificate", e);
			setCertFingerprint("");
		}
		// X500Principal prints any attribute without a standard RFC 2253 keyword as a dotted OID
		// with a hex value; the map supplies a keyword for one OID so it prints as a short name.
		this.certSubject = certificate.getSubjectX500Principal().getName("RFC2253", new HashMap<String, String>() {
			{
				put("1.2.840.113549.1.9.1", "E"); // show emailAddress as E
			}
		});
		this.certIssuer = certificate.getIssuerX500Principal().getName("RFC2253", new HashMap<String, String>() {
			{
				put("1.2.840.113549.1.9.1", "E"); // show emailAddress as E
			}
		});
		this.certValidFrom = certificate.getNotBefore();
		this.certValidUntil = certificate.getNotAfter();
	}

	public void setCertFingerprint(String fingerprint) {
		this.certFingerprint = fingerprint;
	}

	public String getCertFingerprint() {
		return this.certFingerprint;
	}

	public void setCertSubject(String subject) {
		this.certSubject = subject;
	}

	public String getCertSubject() {
		return this.certSubject;
	}

	public void setCertIssuer(String issuer) {
		this.certIssuer = issuer;
	}

	public String getCertIssuer() {
		return this.certIssuer;
	}

	public void setCertSerial(BigInteger serial) {
		this.certSerial = serial;
	}

	public BigInteger getCertSerial() {
		return this.certSerial;
	}

	public void setCertValidFrom(Date validFrom) {
		this.certValidFrom = validFrom;
	}

	public Date getCertValidFrom() {
		return this.certValidFrom;
	}

	public void setCertValidUntil(Date validUntil) {
		this.certValidUntil = validUntil;
	}

	public Date getCertValidUntil() {
		return this.certValidUntil;
	}
}
