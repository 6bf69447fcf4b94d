package de.lorvarel.names.crypto.ca;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Objects;

/**
 * Primary key of a {@link SignedCertificate}: the id of the signing CA and the serial number.
 */
public class CertificateId implements Serializable {

	private static final long serialVersionUID = 1L;

	private long certificateAuthority;

	private BigInteger serial;

	public CertificateId() {
		// needed by JPA
	}

	public CertificateId(long certificateAuthority, BigInteger serial) {
		this.certificateAuthority = certificateAuthority;
		this.serial = serial;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof CertificateId)) {
			return false;
		}
		CertificateId other = (CertificateId) obj;
		return certificateAuthority == other.certificateAuthority && Objects.equals(serial, other.serial);
	}

	@Override
	public int hashCode() {
		return Objects.hash(certificateAuthority, serial);
	}
}
