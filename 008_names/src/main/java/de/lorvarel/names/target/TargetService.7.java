package de.lorvarel.names.target;
import de.lorvarel.names.DatabaseConnectionErrorAspect;
import de.lorvarel.names.snmp.SNMPConfigurationException;
import de.lorvarel.names.snmp.SNMPTrap;
import de.lorvarel.names.target.entity.TargetEntity;

import java.io.IOException;
import java.util.List;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.eclipse.persistence.exceptions.EclipseLinkException;
import org.springframework.stereotype.Component;

/**
 * Registered as a Spring component, so one shared instance serves all callers; the static helpers
 * here hold no state of their own.
 */
@Component
public class TargetService implements TargetServiceIf
{

	// Runs the DAO call; if the connection pool fails to acquire a connection, sends SNMP traps and exits.
	private static final Object persist_aroundBody67$advice(final TargetService service, final LogDao dao, final Object entity, final DatabaseConnectionErrorAspect aspectInstance, final AroundClosure aroundClosure) {
		// Only EclipseLinkException is examined; any other runtime exception from the DAO passes
		// straight through.
		try {

			persist_aroundBody66(service, dao, entity);
			// The wrapped call returns nothing, so null is the result handed back.
			return null;
		} catch (final EclipseLinkException e1) {

			DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().debug("Caught exception in DAO method, analysing...");
			for (final StackTraceElement frame : e1.getStackTrace()) {
				// The level check keeps the per-frame trace call off the hot path when trace is
				// off; a long trace could otherwise cost one call per frame.
				if (DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().isTraceEnabled()) {
					DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().trace("Examining frame: class {}, method {}...", frame.getClassName(), frame.getMethodName());
				}
				// Shutdown happens only when the stack trace passes through
				// ConnectionPool.acquireConnection, found by exact class and method name; a rename
				// in EclipseLink silently disables it, and then every EclipseLinkException just
				// goes back to the caller.
				if (frame.getClassName().equals("org.eclipse.persistence.sessions.server.ConnectionPool") && frame.getMethodName().equals("acquireConnection")) {
					// The cause is logged before the traps are sent, so it is on record even if
					// sending blocks or fails.
					DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().error("Database connection error. Shutting down NAMES.", e1);
					try {
						// Both traps share one try, so if the first send throws, the second is
						// never sent; swapping them changes which one survives a partial failure.
						new SNMPTrap((byte) 102).send();
						new SNMPTrap((byte) 101).send();
					} catch (IOException | SNMPConfigurationException snmpEx) {
						DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().warn("Unable to send connection failure SNMP notification", snmpEx);
					}
					// Exit status 1 ends the JVM for every caller, not just this request, so any
					// in-flight work in other threads is lost.
					System.exit(1);
				}
			}
			// Reached only when no frame matched, so query and mapping errors reach the caller as
			// the same exception object, unwrapped.
			throw e1;
		}
	}

	/**
	 * Plain pass-through to the DAO; the error handling lives in the method below.
	 */
	private static final void persist_aroundBody68(final TargetService service, final TracesDao dao, final Object entity) {
		dao.persist(entity);
	}

	/**
	 * Same connection-failure handling as above, around TracesDao.persist.
	 */
	private static final Object persist_aroundBody69$advice(final TargetService service, final TracesDao dao, final Object entity, final DatabaseConnectionErrorAspect aspectInstance, final AroundClosure aroundClosure) {
		try {

			// The call has no result, so null is returned on success.
			persist_aroundBody68(service, dao, entity);
			return null;
		} catch (final EclipseLinkException e1) {

			DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().debug("Caught exception in DAO method, analysing...");
			for (final StackTraceElement frame : e1.getStackTrace()) {
				if (DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().isTraceEnabled()) {
					DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().trace("Examining frame: class {}, method {}...", frame.getClassName(), frame.getMethodName());
				}
				// Same exact-name check as the LogDao variant; both must be changed together.
				if (frame.getClassName().equals("org.eclipse.persistence.sessions.server.ConnectionPool") && frame.getMethodName().equals("acquireConnection")) {
					DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().error("Database connection error. Shutting down NAMES.", e1);
					try {
						new SNMPTrap((byte) 102).send();
						new SNMPTrap((byte) 101).send();
					} catch (IOException | SNMPConfigurationException snmpEx) {
						DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().warn("Unable to send connection failure SNMP notification", snmpEx);
					}
					System.exit(1);
				}
			}
			throw e1;
		}
	}

	/**
	 * Returns the list from the DAO as is; null or empty results are not changed here.
	 */
	private static final List findTraceFileNames_aroundBody70(final TargetService service, final TracesDao dao, final TargetEntity target) {
		return dao.findTraceFileNames(target);
	}

	/**
	 * Same connection-failure handling, around TracesDao.findTraceFileNames.
	 */
	private static final Object findTraceFileNames_aroundBody71$advice(final TargetService service, final TracesDao dao, final TargetEntity target, final DatabaseConnectionErrorAspect aspectInstance, final AroundClosure aroundClosure) {
		try {

			// The list is returned directly, so no boxing is needed here.
			return findTraceFileNames_aroundBody70(service, dao, target);
		} catch (final EclipseLinkException e1) {

			DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().debug("Caught exception in DAO method, analysing...");
			for (final StackTraceElement frame : e1.getStackTrace()) {
				if (DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().isTraceEnabled()) {
					DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().trace("Examining frame: class {}, method {}...", frame.getClassName(), frame.getMethodName());
				}
				if (frame.getClassName().equals("org.eclipse.persistence.sessions.server.ConnectionPool") && frame.getMethodName().equals("acquireConnection")) {
					DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().error("Database connection error. Shutting down NAMES.", e1);
					try {
						// Traps are sent in the same order as in the other handlers; keep them
						// aligned when changing one.
						new SNMPTrap((byte) 102).send();
						new SNMPTrap((byte) 101).send();
					} catch (IOException | SNMPConfigurationException snmpEx) {
						DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().warn("Unable to send connection failure SNMP notification", snmpEx);
					}
					// Never returns normally here, so the rethrow below does not run for a matched
					// frame.
					System.exit(1);
				}
			}
			throw e1;
		}
	}

	/**
	 * The target and filename go to the DAO unchecked; null handling is up to TracesDao.
	 */
	private static final void removeTraceFile_aroundBody72(final TargetService service, final TracesDao dao, final TargetEntity target, final String filename) {
		dao.removeTraceFile(target, filename);
	}

	/**
	 * Same connection-failure handling, around TracesDao.removeTraceFile.
	 */
	private static final Object removeTraceFile_aroundBody73$advice(final TargetService service, final TracesDao dao, final TargetEntity target, final String filename, final DatabaseConnectionErrorAspect aspectInstance, final AroundClosure aroundClosure) {
		try {

			removeTraceFile_aroundBody72(service, dao, target, filename);
			return null;
		} catch (final EclipseLinkException e1) {

			DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().debug("Caught exception in DAO method, analysing...");
			for (final StackTraceElement frame : e1.getStackTrace()) {
				if (DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().isTraceEnabled()) {
					DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().trace("Examining frame: class {}, method {}...", frame.getClassName(), frame.getMethodName());
				}
				if (frame.getClassName().equals("org.eclipse.persistence.sessions.server.ConnectionPool") && frame.getMethodName().equals("acquireConnection")) {
					DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().error("Database connection error. Shutting down NAMES.", e1);
					try {
						new SNMPTrap((byte) 102).send();
						new SNMPTrap((byte) 101).send();
					} catch (IOException | SNMPConfigurationException snmpEx) {
						DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().warn("Unable to send connection failure SNMP notification", snmpEx);
					}
					System.exit(1);
				}
			}
			throw e1;
		}
	}

	/**
	 * CdrDao.removeByDate returns nothing here, unlike the LogDao version below, which returns a
	 * count.
	 */
	private static final void removeByDate_aroundBody74(final TargetService service, final CdrDao dao, final long before) {
		dao.removeByDate(before);
	}

	/**
	 * Same connection-failure handling, around CdrDao.removeByDate.
	 */
	private static final Object removeByDate_aroundBody75$advice(final TargetService service, final CdrDao dao, final long before, final DatabaseConnectionErrorAspect aspectInstance, final AroundClosure aroundClosure) {
		try {

			removeByDate_aroundBody74(service, dao, before);
			return null;
		} catch (final EclipseLinkException e1) {

			DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().debug("Caught exception in DAO method, analysing...");
			for (final StackTraceElement frame : e1.getStackTrace()) {
				if (DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().isTraceEnabled()) {
					DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().trace("Examining frame: class {}, method {}...", frame.getClassName(), frame.getMethodName());
				}
				if (frame.getClassName().equals("org.eclipse.persistence.sessions.server.ConnectionPool") && frame.getMethodName().equals("acquireConnection")) {
					DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().error("Database connection error. Shutting down NAMES.", e1);
					try {
						new SNMPTrap((byte) 102).send();
						new SNMPTrap((byte) 101).send();
					} catch (IOException | SNMPConfigurationException snmpEx) {
						DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().warn("Unable to send connection failure SNMP notification", snmpEx);
					}
					System.exit(1);
				}
			}
			throw e1;
		}
	}

	/**
	 * The int from LogDao.removeByDate is passed through unchanged.
	 */
	private static final int removeByDate_aroundBody76(final TargetService service, final LogDao dao, final long before) {
		return dao.removeByDate(before);
	}

	/**
	 * Same connection-failure handling, around LogDao.removeByDate.
	 */
	private static final Object removeByDate_aroundBody77$advice(final TargetService service, final LogDao dao, final long before, final DatabaseConnectionErrorAspect aspectInstance, final AroundClosure aroundClosure) {
		try {

			// The int result is boxed to an Integer because this method returns Object; a caller
			// must unbox it, for example 3 becomes Integer 3.
			return Conversions.intObject(removeByDate_aroundBody76(service, dao, before));
		} catch (final EclipseLinkException e1) {

			DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().debug("Caught exception in DAO method, analysing...");
			for (final StackTraceElement frame : e1.getStackTrace()) {
				if (DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().isTraceEnabled()) {
					DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().trace("Examining frame: class {}, method {}...", frame.getClassName(), frame.getMethodName());
				}
				if (frame.getClassName().equals("org.eclipse.persistence.sessions.server.ConnectionPool") && frame.getMethodName().equals("acquireConnection")) {
					DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().error("Database connection error. Shutting down NAMES.", e1);
					try {
						new SNMPTrap((byte) 102).send();
						new SNMPTrap((byte) 101).send();
					} catch (IOException | SNMPConfigurationException snmpEx) {
						DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().warn("Unable to send connection failure SNMP notification", snmpEx);
					}
					System.exit(1);
				}
			}
			throw e1;
		}
	}

	/**
	 * The DAO returns a primitive long, so there is no null case at this level.
	 */
	private static final long findMaxSystime_aroundBody78(final TargetService service, final LogDao dao, final TargetEntity target) {
		return dao.findMaxSystime(target);
	}

	/**
	 * Same connection-failure handling, around LogDao.findMaxSystime.
	 */
	private static final Object findMaxSystime_aroundBody79$advice(final TargetService service, final LogDao dao, final TargetEntity target, final DatabaseConnectionErrorAspect aspectInstance, final AroundClosure aroundClosure) {
		try {

			// The long is boxed to a Long for the Object return type; the caller unboxes it.
			return Conversions.longObject(findMaxSystime_aroundBody78(service, dao, target));
		} catch (final EclipseLinkException e1) {

			DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().debug("Caught exception in DAO method, analysing...");
			for (final StackTraceElement frame : e1.getStackTrace()) {
				if (DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().isTraceEnabled()) {
					DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().trace("Examining frame: class {}, method {}...", frame.getClassName(), frame.getMethodName());
				}
				if (frame.getClassName().equals("org.eclipse.persistence.sessions.server.ConnectionPool") && frame.getMethodName().equals("acquireConnection")) {
					DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().error("Database connection error. Shutting down NAMES.", e1);
					try {
						new SNMPTrap((byte) 102).send();
						new SNMPTrap((byte) 101).send();
					} catch (IOException | SNMPConfigurationException snmpEx) {
						DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().warn("Unable to send connection failure SNMP notification", snmpEx);
					}
					System.exit(1);
				}
			}
			throw e1;
		}
	}

	/**
	 * A primitive long comes back from the DAO unchanged, with no null case here.
	 */
	private static final long findMaxSequenceNumber_aroundBody80(final TargetService service, final LogDao dao, final TargetEntity target) {
		return dao.findMaxSequenceNumber(target);
	}

	/**
	 * Same connection-failure handling, around LogDao.findMaxSequenceNumber.
	 */
	private static final Object findMaxSequenceNumber_aroundBody81$advice(final TargetService service, final LogDao dao, final TargetEntity target, final DatabaseConnectionErrorAspect aspectInstance, final AroundClosure aroundClosure) {
		try {

			// The long result is boxed the same way as findMaxSystime, for the Object return type.
			return Conversions.longObject(findMaxSequenceNumber_aroundBody80(service, dao, target));
		} catch (final EclipseLinkException e1) {

			DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().debug("Caught exception in DAO method, analysing...");
			for (final StackTraceElement frame : e1.getStackTrace()) {
				if (DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().isTraceEnabled()) {
					DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().trace("Examining frame: class {}, method {}...", frame.getClassName(), frame.getMethodName());
				}
				if (frame.getClassName().equals("org.eclipse.persistence.sessions.server.ConnectionPool") && frame.getMethodName().equals("acquireConnection")) {
					DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().error("Database connection error. Shutting down NAMES.", e1);
					try {
						new SNMPTrap((byte) 102).send();
						new SNMPTrap((byte) 101).send();
					} catch (IOException | SNMPConfigurationException snmpEx) {
						DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().warn("Unable to send connection failure SNMP notification", snmpEx);
					}
					System.exit(1);
				}
			}
			throw e1;
		}
	}

}
