package de.lorvarel.names.xml.service;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import org.springframework.stereotype.Component;

/**
 * Encrypts and decrypts XML export data with AES-256 (CBC, PKCS#5 padding).
 * <p>
 * The key is derived from the password with PBKDF2 (HMAC-SHA256), using the random 16-byte IV as
 * salt; the IV is stored in the export header, so the password is all a reader needs besides the
 * file.
 */
@Component
public class XMLEncryptionService {

	private static final String CIPHER = "AES/CBC/PKCS5Padding";
	private static final String KEY_DERIVATION = "PBKDF2WithHmacSHA256";
	private static final int ITERATIONS = 65536;
	private static final int KEY_LENGTH = 256;
	private static final int IV_LENGTH = 16;

	private final SecureRandom random = new SecureRandom();

	/**
	 * Wraps the given stream in an encrypting stream with a new random IV. Closing the returned
	 * stream writes the last block and closes the given stream.
	 *
	 * @param outputStream			the stream to write the encrypted data to
	 * @param password				the password
	 * @return the encrypting stream and its IV
	 * @throws IOException			if the cipher cannot be set up
	 */
	public EncryptionResult encrypt(OutputStream outputStream, String password) throws IOException {
		byte[] iv = new byte[IV_LENGTH];
		random.nextBytes(iv);
		Cipher cipher = getCipher(Cipher.ENCRYPT_MODE, password, iv);
		return new EncryptionResult(new CipherOutputStream(outputStream, cipher), iv);
	}

	/**
	 * Wraps the given stream in a decrypting stream.
	 *
	 * @param inputStream			the encrypted data, positioned after the IV
	 * @param password				the password
	 * @param iv					the IV read from the header
	 * @return the decrypting stream
	 * @throws IOException			if the cipher cannot be set up
	 */
	public InputStream decrypt(InputStream inputStream, String password, byte[] iv) throws IOException {
		return new CipherInputStream(inputStream, getCipher(Cipher.DECRYPT_MODE, password, iv));
	}

	private Cipher getCipher(int mode, String password, byte[] iv) throws IOException {
		if (password == null || password.isEmpty()) {
			throw new IllegalArgumentException("Password must not be null nor empty");
		}
		try {
			SecretKeyFactory factory = SecretKeyFactory.getInstance(KEY_DERIVATION);
			byte[] key = factory.generateSecret(new PBEKeySpec(password.toCharArray(), iv, ITERATIONS, KEY_LENGTH)).getEncoded();
			Cipher cipher = Cipher.getInstance(CIPHER);
			cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
			return cipher;
		} catch (GeneralSecurityException e) {
			throw new IOException("Error while initializing encryption", e);
		}
	}

	/**
	 * The encrypting stream together with the IV that has to be stored in the header.
	 */
	public static class EncryptionResult {

		private final OutputStream outputStream;
		private final byte[] iv;

		public EncryptionResult(OutputStream outputStream, byte[] iv) {
			this.outputStream = outputStream;
			this.iv = iv;
		}

		public OutputStream getOutputStream() {
			return outputStream;
		}

		public byte[] getIv() {
			return iv;
		}
	}
}
