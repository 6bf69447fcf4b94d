/*
 * Configures JPA for the database product named in the file settings. When Spring supplies the
 * application context, setApplicationContext sets the database type on the "jpaVendorAdapter"
 * bean, and for EclipseLink also the platform. It then stores the JDBC URL and credentials in
 * fields. postProcessPersistenceUnitInfo later copies those fields into the persistence unit's
 * standard JDBC properties, so it depends on the context callback having run first. customize
 * adjusts the EclipseLink session login so that connections are checked and queries retried after
 * errors.
 */
package de.lorvarel.names;

import de.lorvarel.names.settings.FileSettings;

import java.util.Properties;

import org.eclipse.persistence.config.SessionCustomizer;
import org.eclipse.persistence.sessions.DatabaseLogin;
import org.eclipse.persistence.sessions.Session;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.orm.jpa.persistenceunit.MutablePersistenceUnitInfo;
import org.springframework.orm.jpa.persistenceunit.PersistenceUnitPostProcessor;
import org.springframework.orm.jpa.vendor.AbstractJpaVendorAdapter;
import org.springframework.orm.jpa.vendor.Database;
import org.springframework.orm.jpa.vendor.EclipseLinkJpaDialect;
import org.springframework.orm.jpa.vendor.EclipseLinkJpaVendorAdapter;

public class PersistenceManager implements ApplicationContextAware, PersistenceUnitPostProcessor, SessionCustomizer {
	
	/**
	 * Set only in setApplicationContext; H2 uses a file under the data path and fixed credentials
	 * instead of the settings.
	 */
	private String jdbcUrl;
	private String username;
	private String password;
	
	@Override
	public void setApplicationContext(ApplicationContext applicationContext) {
		// A bean of any other type makes this cast throw ClassCastException.
		AbstractJpaVendorAdapter jpaVendorAdapter = (AbstractJpaVendorAdapter) applicationContext.getBean("jpaVendorAdapter");
		
		if (jpaVendorAdapter instanceof EclipseLinkJpaVendorAdapter) {
			final EclipseLinkJpaDialect dialect = (EclipseLinkJpaDialect) jpaVendorAdapter.getJpaDialect();
			// Starts the database transaction lazily rather than when the Spring-managed
			// transaction begins.
			dialect.setLazyDatabaseTransaction(true);
		}
		
		// Trimmed and upper-cased, so a setting of " mysql " selects the MYSQL case.
		String dbType = FileSettings.getString("database_type").trim().toUpperCase();
		switch (dbType) {
		case "ORACLE":
			jpaVendorAdapter.setDatabase(Database.ORACLE);
			if (jpaVendorAdapter instanceof EclipseLinkJpaVendorAdapter) {
				jpaVendorAdapter.setDatabasePlatform("org.eclipse.persistence.platform.database.OraclePlatform");
			}
			jdbcUrl = FileSettings.getString("database_url");
			username = FileSettings.getString("database_username");
			password = FileSettings.getString("database_password");
			break;
		case "MYSQL":
			jpaVendorAdapter.setDatabase(Database.MYSQL);
			if (jpaVendorAdapter instanceof EclipseLinkJpaVendorAdapter) {
				jpaVendorAdapter.setDatabasePlatform("org.eclipse.persistence.platform.database.MySQLPlatform");
			}
			jdbcUrl = FileSettings.getString("database_url");
			username = FileSettings.getString("database_username");
			password = FileSettings.getString("database_password");
			break;
		case "H2":
			jpaVendorAdapter.setDatabase(Database.H2);
			if (jpaVendorAdapter instanceof EclipseLinkJpaVendorAdapter) {
				jpaVendorAdapter.setDatabasePlatform("org.eclipse.persistence.platform.database.H2Platform");
			}
			// With a data path of /opt/names this yields
			// jdbc:h2:/opt/names/names;TRACE_LEVEL_FILE=4.
			jdbcUrl = "jdbc:h2:" + Names.getDataPath() + "/names;TRACE_LEVEL_FILE=4";
			
			username = "names";
			password = "names";
			break;
		default:
			// Any other value, including an empty one, aborts with an Error rather than a checked
			// exception.
			throw new Error(String.format("Unknown database_type configured (%s)", dbType));
		}
	}
	
	@Override
	public void postProcessPersistenceUnitInfo(MutablePersistenceUnitInfo persistenceUnitInfo) {
        Properties jpaProperties = persistenceUnitInfo.getProperties();
        
        // Properties rejects null values, so these calls fail if setApplicationContext has not
        // filled the fields.
        jpaProperties.setProperty("javax.persistence.jdbc.url", jdbcUrl);
        jpaProperties.setProperty("javax.persistence.jdbc.user", username);
        jpaProperties.setProperty("javax.persistence.jdbc.password", password);
        
        persistenceUnitInfo.setProperties(jpaProperties);
    }
	
	@Override
	public void customize(final Session session) {
		// configure session to validate connections and retry on invalid connections
		final DatabaseLogin login = (DatabaseLogin) session.getDatasourceLogin();
		// After a failed query the connection is checked, and the query is retried once.
		login.setConnectionHealthValidatedOnError(true);
		login.setQueryRetryAttemptCount(1);
    }
	
}
