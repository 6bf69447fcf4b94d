package de.lorvarel.names.access;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.lorvarel.names.Names;
import de.lorvarel.names.access.entity.AccessRestriction;
import de.lorvarel.names.access.entity.DatabaseUser;
import de.lorvarel.names.access.entity.Role;
import de.lorvarel.names.deviceconfig.DeviceConfigurationService;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

import org.junit.Test;

/**
 * The seed of a new database as the server writes it before its Spring context starts, into the
 * H2 database of the data folder.
 */
public class DatabaseSeedTest {

	@Test
	public void seedsAnEmptyDatabaseOnce() throws Exception {
		String dataPath = Files.createTempDirectory("names-seed").toString();
		// the data folder is fixed on first use, so another test's folder is set aside and put back
		Field cachedPath = Names.class.getDeclaredField("dataPath");
		cachedPath.setAccessible(true);
		Object previousPath = cachedPath.get(null);
		String previousProperty = System.getProperty(Names.DATA_PATH_PROPERTY);
		try {
			cachedPath.set(null, null);
			System.setProperty(Names.DATA_PATH_PROPERTY, dataPath);
			DatabaseSeed.seed();
			Map<String, Object> first = contents(dataPath);
			DatabaseSeed.seed();
			assertEquals(first, contents(dataPath));
		} finally {
			cachedPath.set(null, previousPath);
			if (previousProperty == null)
				System.clearProperty(Names.DATA_PATH_PROPERTY);
			else
				System.setProperty(Names.DATA_PATH_PROPERTY, previousProperty);
		}
	}

	/**
	 * Checks the seed and returns what it wrote (row ids, signatures, password hash).
	 */
	private static Map<String, Object> contents(String dataPath) throws Exception {
		Set<String> jmsSignatures = new HashSet<String>();
		for (Field field : DeviceConfigurationService.class.getDeclaredFields()) {
			if (field.getName().startsWith("SIG_") && Modifier.isStatic(field.getModifiers())) {
				field.setAccessible(true);
				jmsSignatures.add((String) field.get(null));
			}
		}
		Map<String, String> properties = new HashMap<String, String>();
		properties.put("javax.persistence.jdbc.url", "jdbc:h2:" + dataPath + "/names");
		properties.put("javax.persistence.jdbc.user", "names");
		properties.put("javax.persistence.jdbc.password", "names");
		EntityManagerFactory emf = Persistence.createEntityManagerFactory("NAMES", properties);
		EntityManager em = emf.createEntityManager();
		try {
			Map<String, Object> result = new HashMap<String, Object>();
			List<AccessRestriction> restrictions = em.createQuery("SELECT r FROM AccessRestriction r",
					AccessRestriction.class).getResultList();
			Set<UserRightEnum> rights = EnumSet.noneOf(UserRightEnum.class);
			for (AccessRestriction restriction : restrictions) {
				String signature = restriction.getMethodSignature();
				assertTrue("signature twice: " + signature,
						result.put(signature, restriction.getId() + " " + restriction.getMapping()) == null);
				assertTrue("no such method: " + signature, isMethod(signature) || jmsSignatures.contains(signature));
				rights.add(restriction.getMapping());
			}
			assertEquals(EnumSet.allOf(UserRightEnum.class), rights);
			assertFalse(jmsSignatures.isEmpty());
			assertTrue(result.keySet().containsAll(jmsSignatures));

			DatabaseUser admin = em.createQuery("SELECT u FROM DatabaseUser u WHERE u.name = :name", DatabaseUser.class)
					.setParameter("name", "names").getSingleResult();
			assertTrue(admin.checkPassword("names"));
			assertFalse(admin.checkPassword("wrong"));
			assertTrue(admin.isAdministrator());
			assertEquals(1, admin.getRoles().size());
			Role administrator = admin.getRoles().iterator().next();
			assertEquals(new HashSet<AccessRestriction>(restrictions), administrator.getPermissions());
			result.put("user", admin.getId() + " " + administrator.getId());
			result.put("users", em.createQuery("SELECT COUNT(u) FROM DatabaseUser u").getSingleResult());
			result.put("roles", em.createQuery("SELECT COUNT(r) FROM Role r").getSingleResult());
			return result;
		} finally {
			em.close();
			emf.close();
		}
	}

	/**
	 * Whether the signature is Method.toGenericString() of a public method of the type it names.
	 */
	private static boolean isMethod(String signature) {
		String qualified = signature.substring(0, signature.indexOf('('));
		qualified = qualified.substring(qualified.lastIndexOf(' ') + 1);
		String type = qualified.substring(0, qualified.lastIndexOf('.'));
		try {
			for (Method method : Class.forName(type, false, DatabaseSeedTest.class.getClassLoader()).getMethods()) {
				if (method.toGenericString().equals(signature))
					return true;
			}
		} catch (ClassNotFoundException e) {
			return false;
		}
		return false;
	}
}
