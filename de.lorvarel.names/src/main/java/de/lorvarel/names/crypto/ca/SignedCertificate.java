/*
 * JPA entity that stores an X509Certificate under a composite key made of its owning
 * CertificateAuthority and a serial number, so a serial needs to be unique only within one
 * authority. The fields are set once through the full constructor and are exposed only through
 * getters.
 */
package de.lorvarel.names.crypto.ca;

import java.math.BigInteger;
import java.security.cert.X509Certificate;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.JoinColumn;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Version;

@Entity
@Table(name = "SIGNEDCERTIFICATE")
@IdClass(CertificateId.class)
public class SignedCertificate {
	/**
	 * Together with serial, this forms the key described by CertificateId, and it is stored as the
	 * CERTIFICATEAUTHORITY_ID foreign key.
	 */
	@Id
	@JoinColumn(name = "CERTIFICATEAUTHORITY_ID")
	@ManyToOne
	private CertificateAuthority certificateAuthority;
	
	@Id
	@Column(name = "SERIAL")
	private BigInteger serial;
	
	/**
	 * Needed for optimistic locking
	 */

	@Version
	@Column(name = "VERSION")
	private Long version;

    @Lob
    @Column( name = "CERTIFICATE" )
	private X509Certificate certificate;
	
	public SignedCertificate() {
		// empty constructor needed for JPA
	}
	
	/**
	 * The version stays null until the entity is first persisted.
	 */
	public SignedCertificate(CertificateAuthority certificateAuthority, BigInteger serial, X509Certificate certificate) {
		super();
		this.certificateAuthority = certificateAuthority;
		this.serial = serial;
		this.certificate = certificate;
	}

	public CertificateAuthority getCertificateAuthority() {
		return certificateAuthority;
	}

	public BigInteger getSerial() {
		return serial;
	}

	public X509Certificate getCertificate() {
		return certificate;
	}

}
