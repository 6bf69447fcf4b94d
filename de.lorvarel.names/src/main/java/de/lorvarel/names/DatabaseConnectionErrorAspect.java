package de.lorvarel.names;

import de.lorvarel.names.snmp.SNMPConfigurationException;
import de.lorvarel.names.snmp.SNMPTrap;

import java.io.IOException;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.eclipse.persistence.exceptions.EclipseLinkException;
import org.slf4j.LoggerFactory;

/**
 * This aspect intercepts NAMES DAO methods and if an EclipseLinkException propagates
 * from the DAO method, it is analysed for possible database errors.
 * 
 * If a database connection error is found, two SNMP traps are sent and
 * the NAMES application is shut down.
 */
@Aspect
public class DatabaseConnectionErrorAspect {
	public static org.slf4j.Logger LOGGER = LoggerFactory.getLogger(DatabaseConnectionErrorAspect.class);

	// The single instance, also used by the classes compiled from woven sources
	private static final DatabaseConnectionErrorAspect INSTANCE = new DatabaseConnectionErrorAspect();

	public static DatabaseConnectionErrorAspect aspectOf() {
		return INSTANCE;
	}

	// The logger as the woven sources read it
	public static org.slf4j.Logger ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER() {
		return LOGGER;
	}
	
	/* rule out any DAO methods of other packages than de.lorvarel.names */
	@Pointcut(	"call(public * (@org.springframework.stereotype.Repository de.lorvarel.names..*).*(..))"
			+ " && !de.lorvarel.names.access.PermissionCheckAspect.preWoven()")
	void daoMethod() {}
	
	/**
	 * Log any exceptions thrown by DAO methods and determine whether
	 * the database connection may be broken. If it is broken, send SNMP
	 * notifications.
	 */
	@Around("daoMethod()")
	public Object aroundDaoMethod(ProceedingJoinPoint pjp) throws Throwable {
		// Only EclipseLinkException is examined, and any other throwable passes through unchanged.
		try {
			return pjp.proceed();
		} catch (EclipseLinkException exce) {
			LOGGER.debug("Caught exception in DAO method, analysing...");
			
			// search for ConnectionPool.acquireConnection in the stack frame
			for (StackTraceElement st : exce.getStackTrace()) {
				if (LOGGER.isTraceEnabled())
					LOGGER.trace("Examining frame: class {}, method {}...", st.getClassName(), st.getMethodName());
				
				// A frame in ConnectionPool.acquireConnection means the failure happened while
				// getting a pooled connection. This is taken as a broken database connection.
				if (	st.getClassName().equals("org.eclipse.persistence.sessions.server.ConnectionPool")
				&&		st.getMethodName().equals("acquireConnection")) {
					LOGGER.error("Database connection error. Shutting down NAMES.", exce);
					// send SNMP notifications
					try {
						// Trap 102 is sent before 101, and if the first send fails the second is
						// skipped.
						SNMPTrap trap = new SNMPTrap(SNMPTrap.ntNAMESDatabaseConnectionFailure);
						trap.send();
						trap = new SNMPTrap(SNMPTrap.ntNAMESstopped);
						trap.send();
					} catch (IOException | SNMPConfigurationException e) {
						// log error
						LOGGER.warn("Unable to send connection failure SNMP notification", e);
					}
					// Exits even when trap sending failed. The method never returns here, so the
					// remaining frames are not scanned.
					System.exit(1);
				}
			}
			// not a connection error, rethrow
			throw exce;
		}
	}
}
