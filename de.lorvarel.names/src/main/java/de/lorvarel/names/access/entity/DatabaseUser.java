package de.lorvarel.names.access.entity;

import de.lorvarel.names.access.PermissionCheckAspect;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.persistence.Column;
import javax.persistence.Entity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.bouncycastle.util.encoders.Base64;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;

/**
 * Represents a user that is saved in and acquired from the database.
 */
@Entity
public class DatabaseUser extends UserEntity implements PersistenceWeaved, PersistenceObject,
		PersistenceWeavedFetchGroups, PersistenceWeavedChangeTracking {
	/**
	 * The algorithm of the passwords encrypted before key stretching; such passwords are still accepted.
	 */
	private static final String CRYPT_ALGORITHM = "SHA256";

	/**
	 * The key-stretching algorithm for encrypting the passwords in the database, and its iteration count.
	 */
	private static final String STRETCH_ALGORITHM = "PBKDF2WithHmacSHA256";
	private static final int STRETCH_ITERATIONS = 310000;

	/**
	 * Defines the default setting if new passwords or the status of legacy passwords are in encrypted form or not.
	 */
	private static final boolean ENCRYPTED_PASSWORD_DEFAULT = true;

	/**
	 * The encrypted (salted and hashed) password of the user.
	 */
	@Column(name = "PASSWORD")
	private String password;

	/**
	 * This value is true if the password in the password-column of the database was encrypted, i.e. the password is not in
	 * plain-text.
	 */
	@Column(name = "ENCRYPTEDPASSWORD")
	private boolean encryptedPassword;

	/**
	 * Determines if the user is active
	 */
	@Column(name = "ACTIVE")
	private boolean active = true;

	/**
	 * The initializer runs for every instance, including the JPA constructor. It produces 32
	 * random bytes, which Base64-encode to 44 chars and fit the 64-char column. The salt is part
	 * of every hash, so changing it invalidates the stored password.
	 */
	@Column(name = "SALT", length = 64)
	private String salt = setSalt(32);

	/* Join points of the permission checks woven in by AspectJ */
	private static JoinPoint.StaticPart ajc$tjp_0;
	private static JoinPoint.StaticPart ajc$tjp_1;
	private static JoinPoint.StaticPart ajc$tjp_2;

	static final long serialVersionUID = 8633079564621679397L;

	static {
		ajc$preClinit();
	}

	/**
	 * Returns a new random salt and does not assign the field itself.
	 */
	private String setSalt(final int saltLength) {
		final byte[] bSalt = new byte[saltLength];
		// A new SecureRandom is created for each salt.
		new SecureRandom().nextBytes(bSalt);
		return new String(Base64.encode(bSalt));
	}

	/**
	 * Constructor for entity creation.
	 *
	 * @param name
	 *            the login name of the user
	 * @param password
	 *            the plain-text password to set
	 * @param encryptedPassword
	 *            passed on to {@link #setPassword(String, boolean)}
	 */
	public DatabaseUser(final String name, final String password, final boolean encryptedPassword) {
		super(name);
		// A null or empty password is rejected before any permission advice or hashing runs.
		if (password == null) {
			throw new NullPointerException("Password must not be null");
		}
		if (password.isEmpty()) {
			throw new IllegalArgumentException("Password must not be empty");
		}
		// The permission advice runs only when the cflow counter is not active, i.e. outside the
		// control flow it tracks.
		if (!PermissionCheckAspect.ajc$cflowCounter$0.isValid()) {
			PermissionCheckAspect.aspectOf()
					.ajc$before$de_lorvarel_names_access_PermissionCheckAspect$1$eb5eca37(password, ajc$tjp_0,
					Factory.makeJP(ajc$tjp_0, this, this, password, Conversions.booleanObject(encryptedPassword)));
		}
		this.setPassword(password, encryptedPassword);
	}

	/**
	 * Delegates to new {@link #DatabaseUser(String, String, boolean)
	 * new DatabaseUser}(loginName, password, {@value #ENCRYPTED_PASSWORD_DEFAULT})
	 *
	 * @see #DatabaseUser(String, String, boolean)
	 */
	public DatabaseUser(final String name, final String password) {
		this(name, password, ENCRYPTED_PASSWORD_DEFAULT);
	}

	/**
	 * Needed by JPA. Do not call this for entity creation.
	 */
	private DatabaseUser() {
	}

	@Override
	public boolean checkPassword(final String clearTextPassword) {
		// A null argument throws a NullPointerException here. Unlike the setters, the advice below
		// always runs.
		final char[] clearText = clearTextPassword.toCharArray();
		final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, clearText);
		PermissionCheckAspect.aspectOf()
				.ajc$before$de_lorvarel_names_access_PermissionCheckAspect$2$3a064763(ajc$tjp_1, joinPoint);
		return this.checkPassword(clearText);
	}

	/**
	 * Checks the password of this user.
	 *
	 * @param clearTextPassword
	 *            password as plain-text char-array
	 * @return true iff the plain-text password matches the encrypted password of the user
	 */
	@Override
	public boolean checkPassword(final char[] clearTextPassword) {
		// Compare the hash of the clear-text password to the stored hash in constant time.
		final byte[] storedHash = this._persistence_get_password().getBytes(Charset.forName("UTF-8"));
		// Both sides are Base64 hashes of 44 chars, stretched or, if stored before stretching, SHA-256.
		// MessageDigest.isEqual compares them without exiting at the first mismatch. The check uses the current salt.
		final byte[] givenHash = stretchPassword(clearTextPassword).getBytes(Charset.forName("UTF-8"));
		return MessageDigest.isEqual(storedHash, givenHash)
				|| MessageDigest.isEqual(storedHash, encryptPassword(clearTextPassword).getBytes(Charset.forName("UTF-8")));
	}

	/**
	 * Sets the password of this user. The password is always encrypted before it is stored.
	 *
	 * @param clearTextPassword
	 *            password to set as plain-text string
	 * @param encryptedPassword
	 *            not evaluated; the password is always marked as encrypted
	 */
	@Override
	public void setPassword(final String clearTextPassword, final boolean encryptedPassword) {
		// The flag is set to true regardless of the argument, and setPassword(char[]) sets it
		// again.
		this._persistence_set_encryptedPassword(true);

		// String objects cannot be safely cleared from memory. Therefor we convert the String to a char[] and overwrite
		// the char[] after we are done. The original String object will linger around until garbage collected, but there
		// is nothing we can do about that.
		final char[] clearText = clearTextPassword.toCharArray();
		if (!PermissionCheckAspect.ajc$cflowCounter$0.isValid()) {
			PermissionCheckAspect.aspectOf()
					.ajc$before$de_lorvarel_names_access_PermissionCheckAspect$1$eb5eca37(clearText, ajc$tjp_2,
					Factory.makeJP(ajc$tjp_2, this, this, clearText));
		}
		this.setPassword(clearText);

		// Clear array
		for (int i = 0; i < clearText.length; ++i) {
			// Only the copied array is zeroed; the caller's String stays in memory.
			clearText[i] = 0;
		}
	}

	/**
	 * This variant runs no permission advice and leaves the caller's array uncleared.
	 */
	public void setPassword(final char[] clearTextPassword) {
		this._persistence_set_encryptedPassword(true);
		this._persistence_set_password(this.stretchPassword(clearTextPassword));
	}

	@Override
	public boolean hasEncryptedPassword() {
		return this._persistence_get_encryptedPassword();
	}

	/**
	 * Encrypts a clear-text password using the configured algorithm ({@value #CRYPT_ALGORITHM}) and the salt of the user.
	 *
	 * <p>
	 * The encoded bytes of the plain-text password are cleared after hashing.
	 * </p>
	 *
	 * @param clearTextPassword
	 *            the plain-text password to encrypt
	 * @return the encrypted password
	 */
	private String encryptPassword(final char[] clearTextPassword) {
		MessageDigest messageDigest;
		try {
			messageDigest = MessageDigest.getInstance(CRYPT_ALGORITHM);
		} catch (final NoSuchAlgorithmException e) {
			// A missing digest provider surfaces as UnsupportedOperationException, not as a
			// checked exception.
			throw new UnsupportedOperationException("This system does not support encrypting passwords.");
		}
		// Buffer the char[] containing the plaintext in order to make the hash
		final CharBuffer charBuffer = CharBuffer.wrap(clearTextPassword);
		// Encode the data to byte[]. At this point byteBuffer still contains the plaintext, buffered in a byte[].
		final ByteBuffer bb = Charset.forName("UTF-8").encode(charBuffer);
		// Calculate the hash of the plaintext.
		messageDigest.reset();
		messageDigest.update(bb);
		// The digest input is the password bytes followed by the salt bytes. Reordering them would
		// invalidate every stored hash.
		messageDigest.update(this._persistence_get_salt().getBytes(Charset.forName("UTF-8")));

		// update(bb) consumed the buffer, so rewinding lets the loop below zero every encoded
		// byte.
		bb.rewind();

		// Clear byte[] because it contains the users unhashed (!) plaintext password
		while (bb.hasRemaining()) {
			bb.put((byte) 0);
		}

		// Hash the plaintext
		final String encryptedPassword = new String(Base64.encode(messageDigest.digest()));

		// Reset so that no digest state from the password remains in the instance.
		messageDigest.reset();

		return encryptedPassword;
	}

	/**
	 * Encrypts a clear-text password using {@value #STRETCH_ALGORITHM} and the salt of the user.
	 *
	 * @param clearTextPassword
	 *            the plain-text password to encrypt
	 * @return the encrypted password, Base64 of 256 bits like {@link #encryptPassword(char[])}
	 */
	private String stretchPassword(final char[] clearTextPassword) {
		final PBEKeySpec keySpec = new PBEKeySpec(clearTextPassword,
				this._persistence_get_salt().getBytes(Charset.forName("UTF-8")), STRETCH_ITERATIONS, 256);
		try {
			return new String(Base64.encode(
					SecretKeyFactory.getInstance(STRETCH_ALGORITHM).generateSecret(keySpec).getEncoded()));
		} catch (final GeneralSecurityException e) {
			throw new UnsupportedOperationException("This system does not support encrypting passwords.");
		} finally {
			// Clear the copy of the plaintext in the key spec
			keySpec.clearPassword();
		}
	}

	/**
	 * Sets the active-status of the user.
	 *
	 * @param active
	 *            The active state to set.
	 */
	public void setActive(final boolean active) {
		this._persistence_set_active(active);
	}

	/**
	 * @return the activity status of the user
	 */
	@Override
	public boolean isActive() {
		return this._persistence_get_active();
	}

	private static void ajc$preClinit() {
		final Factory factory = new Factory("DatabaseUser.java", DatabaseUser.class);
		ajc$tjp_0 = factory.makeSJP("method-call",
				factory.makeMethodSig("1", "setPassword", "de.lorvarel.names.access.entity.DatabaseUser",
				"java.lang.String:boolean", "password:encryptedPassword", "", "void"), 45);
		ajc$tjp_1 = factory.makeSJP("method-call",
				factory.makeMethodSig("1", "checkPassword", "de.lorvarel.names.access.entity.DatabaseUser", "[C",
				"password", "", "boolean"), 64);
		ajc$tjp_2 = factory.makeSJP("method-call",
				factory.makeMethodSig("1", "setPassword", "de.lorvarel.names.access.entity.DatabaseUser", "[C",
				"password", "", "void"), 76);
	}

	/**
	 * PersistenceWeave methods
	 */
	@Override
	public Object _persistence_post_clone() {
		// Clears the superclass tracking state first, then the same fields as seen from this
		// class.
		super._persistence_post_clone();
		this._persistence_listener = null;
		this._persistence_fetchGroup = null;
		this._persistence_session = null;
		this._persistence_primaryKey = null;
		return this;
	}

	@Override
	public Object _persistence_new(final PersistenceObject obj) {
		// The argument is ignored. The new instance gets a fresh random salt from the field
		// initializer.
		return new DatabaseUser();
	}

	@Override
	public Object _persistence_get(final String name) {
		if (name == "password") {
			return this.password;
		} else if (name == "salt") {
			return this.salt;
		} else if (name == "active") {
			return this.active;
		} else if (name == "encryptedPassword") {
			return this.encryptedPassword;
		}
		return super._persistence_get(name);
	}

	@Override
	public void _persistence_set(final String name, final Object value) {
		if (name == "password") {
			this.password = (String) value;
		} else if (name == "salt") {
			this.salt = (String) value;
		} else if (name == "active") {
			// Unboxing means value must be a non-null Boolean.
			this.active = (Boolean) value;
		} else if (name == "encryptedPassword") {
			this.encryptedPassword = (Boolean) value;
		} else {
			super._persistence_set(name, value);
		}
	}

	public String _persistence_get_password() {
		this._persistence_checkFetched("password");
		return this.password;
	}

	public void _persistence_set_password(final String password) {
		this._persistence_checkFetchedForSet("password");
		this._persistence_propertyChange("password", this.password, password);
		this.password = password;
	}

	public String _persistence_get_salt() {
		this._persistence_checkFetched("salt");
		return this.salt;
	}

	public void _persistence_set_salt(final String salt) {
		this._persistence_checkFetchedForSet("salt");
		this._persistence_propertyChange("salt", this.salt, salt);
		this.salt = salt;
	}

	public boolean _persistence_get_active() {
		this._persistence_checkFetched("active");
		return this.active;
	}

	public void _persistence_set_active(final boolean active) {
		this._persistence_checkFetchedForSet("active");
		// Boxing with new Boolean yields distinct objects, so an event fires even when the value
		// is unchanged.
		this._persistence_propertyChange("active", new Boolean(this.active), new Boolean(active));
		this.active = active;
	}

	public boolean _persistence_get_encryptedPassword() {
		this._persistence_checkFetched("encryptedPassword");
		return this.encryptedPassword;
	}

	public void _persistence_set_encryptedPassword(final boolean encryptedPassword) {
		this._persistence_checkFetchedForSet("encryptedPassword");
		this._persistence_propertyChange("encryptedPassword", new Boolean(this.encryptedPassword),
				new Boolean(encryptedPassword));
		this.encryptedPassword = encryptedPassword;
	}

}
