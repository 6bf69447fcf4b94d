package de.lorvarel.names.jobs.entity;

import java.io.Serializable;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.MappedSuperclass;

/**
 * A stored file (firmware image, music on hold) with its MD5 hash. The hash is compared with the
 * one devices report, so it is kept as hex text.
 */
@MappedSuperclass
@SuppressWarnings("serial")
public abstract class FileImage implements Serializable {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID")
	private Long id;

	@Column(name = "FILENAME")
	private String filename;

	@Column(name = "DESCRIPTION")
	private String description;

	@Column(name = "HASH", length = 32)
	private String hash;

	@Lob
	@Basic(fetch = FetchType.LAZY)
	@Column(name = "DATA")
	private byte[] data;

	/**
	 * For JPA.
	 */
	protected FileImage() {
	}

	protected FileImage(String filename, String description, byte[] data) {
		if (filename == null) {
			throw new IllegalArgumentException("Filename must not be null");
		}
		if (data == null) {
			throw new IllegalArgumentException("Data must not be null");
		}
		this.filename = filename;
		this.description = description;
		this.data = data;
		this.hash = generateHash(data);
	}

	/**
	 * @return the lower case hex MD5 hash of the data
	 */
	public static String generateHash(byte[] data) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException("MD5 not available", e);
		}
	}

	public Long getId() {
		return id;
	}

	public String getFilename() {
		return filename;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getHash() {
		return hash;
	}

	/**
	 * @return the data, checked against the stored hash
	 * @throws InvalidHashException
	 *             if the data does not match the hash
	 */
	public byte[] getData() throws InvalidHashException {
		if (!generateHash(data).equals(hash)) {
			throw new InvalidHashException("Data of " + filename + " does not match its hash " + hash);
		}
		return data;
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + " [id=" + id + ", filename=" + filename + ", hash=" + hash + "]";
	}
}
