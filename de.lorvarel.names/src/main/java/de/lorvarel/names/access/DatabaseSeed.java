package de.lorvarel.names.access;

import de.lorvarel.names.PersistenceManager;
import de.lorvarel.names.access.entity.AccessRestriction;
import de.lorvarel.names.access.entity.DatabaseUser;
import de.lorvarel.names.access.entity.Role;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.support.StaticApplicationContext;
import org.springframework.orm.jpa.persistenceunit.MutablePersistenceUnitInfo;
import org.springframework.orm.jpa.vendor.EclipseLinkJpaVendorAdapter;

/**
 * Fills a new database with what the server needs to be used at all: the access restrictions of
 * access-restrictions.properties (AccessManager refuses to start without any), the role
 * Administrator holding all of them and the user names (password names) holding that role. A
 * database that holds restrictions already is left as it is.
 */
public final class DatabaseSeed {

	public static final String RESTRICTIONS_RESOURCE = "/access-restrictions.properties";
	public static final String ADMINISTRATOR_USER = "names";
	public static final String ADMINISTRATOR_PASSWORD = "names";

	private static final String PACKAGE = "de.lorvarel.names.";

	private static final Logger LOGGER = LoggerFactory.getLogger(DatabaseSeed.class);

	private DatabaseSeed() {
	}

	/**
	 * Seeds the database of the server's settings, connected as PersistenceManager connects the
	 * Spring context; call it before the context starts.
	 */
	public static void seed() throws IOException {
		StaticApplicationContext context = new StaticApplicationContext();
		context.getBeanFactory().registerSingleton("jpaVendorAdapter", new EclipseLinkJpaVendorAdapter());
		PersistenceManager persistenceManager = new PersistenceManager();
		persistenceManager.setApplicationContext(context);
		MutablePersistenceUnitInfo info = new MutablePersistenceUnitInfo();
		persistenceManager.postProcessPersistenceUnitInfo(info);
		EntityManagerFactory emf = Persistence.createEntityManagerFactory("NAMES", info.getProperties());
		try {
			seed(emf);
		} finally {
			emf.close();
		}
	}

	/**
	 * Seeds the database of the given factory if its table ACCESSRESTRICTION is empty.
	 */
	public static void seed(EntityManagerFactory emf) throws IOException {
		EntityManager em = emf.createEntityManager();
		try {
			em.getTransaction().begin();
			long count = em.createQuery("SELECT COUNT(r) FROM AccessRestriction r", Long.class).getSingleResult();
			if (count > 0) {
				LOGGER.debug("Database holds {} access restrictions, not seeded", count);
				em.getTransaction().rollback();
				return;
			}
			List<AccessRestriction> restrictions = readRestrictions();
			Role administrator = new Role(RoleDao.ADMINISTRATORNAME, "all rights");
			for (AccessRestriction restriction : restrictions) {
				em.persist(restriction);
				administrator.addPermission(restriction, null);
			}
			em.persist(administrator);
			// a role goes into sets only with its id
			em.flush();
			DatabaseUser user = new DatabaseUser(ADMINISTRATOR_USER, ADMINISTRATOR_PASSWORD);
			user.addRole(administrator);
			em.persist(user);
			em.getTransaction().commit();
			LOGGER.info("Database seeded: {} access restrictions, role {}, user {}", restrictions.size(),
					RoleDao.ADMINISTRATORNAME, ADMINISTRATOR_USER);
		} finally {
			if (em.getTransaction().isActive())
				em.getTransaction().rollback();
			em.close();
		}
	}

	/**
	 * The restrictions of access-restrictions.properties, every right with at least one.
	 */
	static List<AccessRestriction> readRestrictions() throws IOException {
		Properties properties = new Properties();
		InputStream in = DatabaseSeed.class.getResourceAsStream(RESTRICTIONS_RESOURCE);
		if (in == null)
			throw new IOException(RESTRICTIONS_RESOURCE + " not found");
		try {
			properties.load(in);
		} finally {
			in.close();
		}
		List<AccessRestriction> result = new ArrayList<AccessRestriction>();
		for (UserRightEnum right : UserRightEnum.values()) {
			String value = properties.getProperty(right.name(), "").trim();
			if (value.isEmpty())
				throw new IllegalStateException("No access restriction for " + right);
			// a right that only shows something is not accounted
			String message = right.name().endsWith("Show") || right.name().endsWith("Read") ? null : right.name();
			for (String entry : value.split(";")) {
				entry = entry.trim();
				if (entry.isEmpty())
					continue;
				if (entry.contains("(")) {
					result.add(new AccessRestriction(null, entry, right, message));
					continue;
				}
				for (String signature : signatures(entry))
					result.add(new AccessRestriction(null, signature, right, message));
			}
		}
		return result;
	}

	/**
	 * The signatures of every public method of the given name ("type.method" below de.lorvarel.names).
	 */
	private static List<String> signatures(String entry) {
		int dot = entry.lastIndexOf('.');
		String name = entry.substring(dot + 1);
		Class<?> type;
		try {
			type = Class.forName(PACKAGE + entry.substring(0, dot), false, DatabaseSeed.class.getClassLoader());
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException("Unknown type in access restriction " + entry, e);
		}
		List<String> result = new ArrayList<String>();
		for (Method method : type.getMethods()) {
			if (method.getName().equals(name) && !method.isBridge() && !method.isSynthetic())
				result.add(method.toGenericString());
		}
		if (result.isEmpty())
			throw new IllegalStateException("Unknown method in access restriction " + entry);
		return result;
	}
}
