package de.lorvarel.names.crypto.ssl;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Describes a TLS context for the client: name, default flag, whether a target uses it, and its
 * key entries and trusted certificates by alias.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "sslContextInformation", propOrder = { "certificateEntries", "defaultContext", "id", "inUse", "keyEntries", "name" })
public class SSLContextInformation {

	@XmlElement(required = true)
	private Map<String, CertificateEntry> certificateEntries = new TreeMap<>();
	private boolean defaultContext;
	private long id;
	private boolean inUse;
	@XmlElement(required = true)
	private Map<String, KeyEntry> keyEntries = new TreeMap<>();
	private String name;

	public SSLContextInformation() {
		// needed by JAXB
	}

	public SSLContextInformation(long id, String name, boolean defaultContext, boolean inUse) {
		this.id = id;
		this.name = name;
		this.defaultContext = defaultContext;
		this.inUse = inUse;
	}

	public Map<String, CertificateEntry> getCertificateEntries() {
		return certificateEntries;
	}

	public boolean isDefaultContext() {
		return defaultContext;
	}

	public long getId() {
		return id;
	}

	public boolean isInUse() {
		return inUse;
	}

	public Map<String, KeyEntry> getKeyEntries() {
		return keyEntries;
	}

	public String getName() {
		return name;
	}

	/**
	 * A key pair of the context with the certificate chain that goes with it.
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "keyEntry", propOrder = { "certExpiry", "certificateChain", "keyFingerprint", "keyLength", "keyType" })
	public static class KeyEntry {

		private Date certExpiry;
		/** Subject names of the chain, the key's own certificate first. */
		@XmlElement(nillable = true)
		private List<String> certificateChain = new LinkedList<>();
		private String keyFingerprint;
		private int keyLength;
		private String keyType;

		public KeyEntry() {
			// needed by JAXB
		}

		public KeyEntry(Date certExpiry, List<String> certificateChain, String keyFingerprint, int keyLength, String keyType) {
			this.certExpiry = certExpiry;
			this.certificateChain = certificateChain;
			this.keyFingerprint = keyFingerprint;
			this.keyLength = keyLength;
			this.keyType = keyType;
		}

		public Date getCertExpiry() {
			return certExpiry;
		}

		public List<String> getCertificateChain() {
			return certificateChain;
		}

		public String getKeyFingerprint() {
			return keyFingerprint;
		}

		public int getKeyLength() {
			return keyLength;
		}

		public String getKeyType() {
			return keyType;
		}
	}

	/**
	 * A trusted certificate of the context.
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "certificateEntry", propOrder = { "subjectName" })
	public static class CertificateEntry {

		private String subjectName;

		public CertificateEntry() {
			// needed by JAXB
		}

		public CertificateEntry(String subjectName) {
			this.subjectName = subjectName;
		}

		public String getSubjectName() {
			return subjectName;
		}
	}
}
