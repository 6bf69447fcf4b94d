/*
 * Keeps one device in memory, built from a DeviceEntity, with its ids, name, property map,
 * address, online flag and password salt and hash. Changes to the password and address are written
 * through: the entity is fetched again from deviceManagerImpl by id, updated and stored. The
 * password methods lock the instance, while the property methods lock the map itself. Identity for
 * equals, hashCode and locking rests only on the numeric id.
 */
package de.lorvarel.names.devicemanager;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.security.auth.login.FailedLoginException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DeviceImpl implements Device {

	private final Logger LOGGER = LoggerFactory.getLogger(DeviceImpl.class);

	private static final String STRETCH_ALGORITHM = "PBKDF2WithHmacSHA256";
	/**
	 * The entity stores only the salt and hash, not this count, so changing it makes every
	 * stretched hash already stored stop matching.
	 */
	private static final int STRETCH_ITERATIONS = 310000;

	private final long id;
	private final String deviceId;
	private final String name;
	private final DeviceManagerImpl deviceManagerImpl;
	/**
	 * Filled from the entity once at construction; setProperty changes only this map and never
	 * stores the entity.
	 */
	private final Map<String, Object> properties = new HashMap<>();

	/**
	 * Lazy cache: stays null until setAddress runs or getAddress resolves the stored text.
	 */
	private InetAddress address;
	private boolean online;

	private byte[] passwordSalt;
	/**
	 * A null hash means the device has no password yet, which is what hasPassword reports.
	 */
	private byte[] passwordHash;

	DeviceImpl(DeviceManagerImpl deviceManagerImpl, DeviceEntity deviceEntity) {
		id = deviceEntity.getId();
		deviceId = deviceEntity.getDeviceId();
		name = deviceEntity.getName();
		this.deviceManagerImpl = deviceManagerImpl;
		passwordSalt = deviceEntity.getPasswordSalt();
		passwordHash = deviceEntity.getPasswordHash();
		properties.putAll(deviceEntity.getProperties());
	}

	@Override
	public long getId() {
		return id;
	}

	@Override
	public String getDeviceId() {
		return deviceId;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public synchronized boolean hasPassword() {
		return (passwordHash != null);
	}

	@Override
	public synchronized void setPassword(char[] password) {
		// A fresh 4-byte random salt is drawn on each call, so setting the same password twice
		// gives different hashes.
		byte[] salt = new byte[4];
		SecureRandom random = new SecureRandom();
		random.nextBytes(salt);
		try {
			byte[] hash = stretch(password, salt);
			DeviceEntity deviceEntity = deviceManagerImpl.getDeviceEntity(id);
			deviceEntity.setPasswordSalt(salt);
			deviceEntity.setPasswordHash(hash);
			// The fields change only after store returns. If stretch throws, the old salt and hash
			// stay and the caller sees no exception, only a log entry.
			deviceManagerImpl.store(deviceEntity);
			passwordSalt = salt;
			passwordHash = hash;
		} catch (NoSuchAlgorithmException | InvalidKeySpecException e) {
			LOGGER.error("Missing hash algorithm: " + STRETCH_ALGORITHM, e);
		} finally {
			// The caller's array is zeroed whether hashing succeeded or not, so it cannot be
			// reused after the call.
			for (int i = 0; i < password.length; i++) {
				password[i] = '\0';
			}
		}
	}

	@Override
	public synchronized void checkPassword(char[] password) throws FailedLoginException {
		try {
			// Builds the single-pass digest over the salt bytes followed by the UTF-16 encoding of
			// the password.
			MessageDigest md = MessageDigest.getInstance("SHA-256");
			md.update(passwordSalt);
			CharBuffer cb = CharBuffer.wrap(password);
			ByteBuffer bb = Charset.forName("UTF-16").encode(cb);
			byte[] hash = md.digest(bb.array());
			// A password stored before stretching is one pass of SHA-256 over the salt and the password
			if (!MessageDigest.isEqual(passwordHash, stretch(password, passwordSalt)) && !MessageDigest.isEqual(passwordHash, hash)) {
				throw new FailedLoginException();
			}
		} catch (NoSuchAlgorithmException | InvalidKeySpecException e) {
			e.printStackTrace();
			// A missing algorithm is reported to the caller as a failed login, with the original
			// exception kept as the cause.
			throw (FailedLoginException) new FailedLoginException().initCause(e);
		} finally {
			for (int i = 0; i < password.length; i++) {
				password[i] = '\0';
			}
		}
	}

	/**
	 * Returns the password stretched with the salt, 32 bytes like the one pass of SHA-256 used before.
	 */
	private static byte[] stretch(char[] password, byte[] salt) throws NoSuchAlgorithmException, InvalidKeySpecException {
		return SecretKeyFactory.getInstance(STRETCH_ALGORITHM)
				.generateSecret(new PBEKeySpec(password, salt, STRETCH_ITERATIONS, 256)).getEncoded();
	}

	@Override
	public void setAddress(InetAddress address) {
		this.address = address;
		DeviceEntity deviceEntity = deviceManagerImpl.getDeviceEntity(id);
		// Stores the textual form from getHostAddress, which getAddress turns back into an
		// InetAddress with InetAddress.getByName.
		deviceEntity.setAddress(address.getHostAddress());
		deviceManagerImpl.store(deviceEntity);
	}

	@Override
	public InetAddress getAddress() {
		// Resolves only when nothing is cached. A missing entity, a null or empty stored address,
		// or a failed lookup leaves the field null, so the next call tries again.
		if (address == null) {
			DeviceEntity deviceEntity = deviceManagerImpl.getDeviceEntity(id);
			if (deviceEntity != null) {
				if (deviceEntity.getAddress() != null && !deviceEntity.getAddress().isEmpty()) {
					try {
						address = InetAddress.getByName(deviceEntity.getAddress());
					} catch (UnknownHostException e) {
						LOGGER.debug("Host lookup failed", e);
					}
				}
			}
		}
		return address;
	}

	/**
	 * Kept only in memory and never written to the entity.
	 */
	public void setOnline(boolean online) {
		this.online = online;
	}

	@Override
	public boolean isOnline() {
		return online;
	}

	@Override
	public void setProperty(String propertyName, Object propertyValue) {
		synchronized (properties) {
			properties.put(propertyName, propertyValue);
		}
	}

	@Override
	public Object getProperty(String propertyName) {
		synchronized (properties) {
			return properties.get(propertyName);
		}
	}

	@Override
	public <T> T getProperty(String propertyName, Class<T> clazz) {
		Object property = getProperty(propertyName);
		if (property == null) {
			return null;
		}
		// Accepts the value when it is an instance of clazz or a subclass: a stored Integer asked
		// for as Number is returned, but asked for as String it throws.
		if (clazz.isAssignableFrom(property.getClass())) {
			return (T) property;
		}
		throw new IllegalStateException("Property has wrong class " + property.getClass());
	}

	@Override
	public Map<String, Object> getProperties() {
		synchronized (properties) {
			// Copies under the lock, so callers can iterate the result without holding it.
			return new HashMap<String, Object>(properties);
		}
	}

	@Override
	public String getLockingClass() {
		// Every device shares one locking class, the interface name, and devices are told apart
		// only by getLockingId.
		return Device.class.getName();
	}

	@Override
	public long getLockingId() {
		return id;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Folds the 64-bit id into an int by XOR of its high and low halves, which matches equals
		// comparing only id.
		result = prime * result + (int) (id ^ (id >>> 32));
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Comparing exact classes means a subclass instance is never equal to a DeviceImpl, even
		// with the same id.
		if (getClass() != obj.getClass())
			return false;
		DeviceImpl other = (DeviceImpl) obj;
		if (id != other.id)
			return false;
		return true;
	}
}
