package de.lorvarel.names.target;
import de.lorvarel.names.DatabaseConnectionErrorAspect;
import de.lorvarel.names.snmp.SNMPConfigurationException;
import de.lorvarel.names.snmp.SNMPTrap;
import de.lorvarel.names.target.entity.TargetEntity;

import java.io.IOException;
import org.aspectj.runtime.internal.AroundClosure;
import org.eclipse.persistence.exceptions.EclipseLinkException;
import org.springframework.stereotype.Component;

/**
 * Spring bean whose DAO calls each pass through a wrapper that treats a failure to obtain a pooled
 * database connection as fatal: it logs, sends SNMP notifications and ends the process with status
 * 1. Every other EclipseLink error is rethrown to the caller unchanged.
 */
@Component
public class TargetService implements TargetServiceIf {

	/**
	 * Wrapper around the name lookup. Only EclipseLinkException is caught; any other exception
	 * from the lookup passes straight through without being inspected.
	 */
	private static final Object getByName_aroundBody3$advice(final TargetService ajc$this, final TargetDao dao, final String targetName, final DatabaseConnectionErrorAspect ajc$aspectInstance, final AroundClosure ajc$aroundClosure) {
		try {
			final AroundClosure closure = ajc$aroundClosure;
			return getByName_aroundBody2(ajc$this, dao, targetName);
		} catch (EclipseLinkException e) {
			DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().debug("Caught exception in DAO method, analysing...");
			// The failure is recognised by where it was thrown, not by the exception type or
			// message, so every frame of the stack is checked. The first matching frame ends the
			// process, so later frames are never examined.
			for (StackTraceElement ste : e.getStackTrace()) {
				// The guard keeps the per-frame trace call from running when trace logging is off,
				// since the loop visits every frame of the stack.
				if (DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().isTraceEnabled())
					DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().trace("Examining frame: class {}, method {}...", ste.getClassName(), ste.getMethodName());
				// A failure while acquiring a pooled connection means the database is unreachable
				if (ste.getClassName().equals("org.eclipse.persistence.sessions.server.ConnectionPool") && ste.getMethodName().equals("acquireConnection")) {
					// The error is logged with the exception before any trap is sent, so the cause
					// is recorded even if sending blocks or fails.
					DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().error("Database connection error. Shutting down NAMES.", e);
					// Both traps share one try block: if sending the first one throws, the second
					// is not sent. Either way a send failure only produces a warning, and shutdown
					// still follows.
					try {
						// The order is trap 102 first, then trap 101.
						SNMPTrap snmpTrap = new SNMPTrap((byte) 102);
						snmpTrap.send();
						snmpTrap = new SNMPTrap((byte) 101);
						snmpTrap.send();
					} catch (IOException | SNMPConfigurationException ex) {
						DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().warn("Unable to send connection failure SNMP notification", ex);
					}
					// Status 1 marks an abnormal exit. Nothing after this call runs, so the
					// rethrow below is reached only when no frame matched.
					System.exit(1);
				}
			}
			// Rethrowing the same instance keeps the original type and stack trace for the caller.
			throw e;
		}
	}
	
	/**
	 * Plain DAO lookup by backplane id; the wrapper below adds the connection-failure handling.
	 */
	private static final TargetEntity getByBackplaneId_aroundBody4(final TargetService ajc$this, final TargetDao dao, final String backplaneId) {
		return dao.getByBackplaneId(backplaneId);
	}
	
	/**
	 * Same handling as the name lookup wrapper: exit on a failed connection acquisition, rethrow
	 * anything else.
	 */
	private static final Object getByBackplaneId_aroundBody5$advice(final TargetService ajc$this, final TargetDao dao, final String backplaneId, final DatabaseConnectionErrorAspect ajc$aspectInstance, final AroundClosure ajc$aroundClosure) {
		try {
			final AroundClosure closure = ajc$aroundClosure;
			return getByBackplaneId_aroundBody4(ajc$this, dao, backplaneId);
		} catch (EclipseLinkException e) {
			DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().debug("Caught exception in DAO method, analysing...");
			for (StackTraceElement ste : e.getStackTrace()) {
				if (DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().isTraceEnabled())
					DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().trace("Examining frame: class {}, method {}...", ste.getClassName(), ste.getMethodName());
				// Matching is by exact class and method name strings, so if either name changes in
				// EclipseLink this branch never fires and every such error is rethrown instead.
				if (ste.getClassName().equals("org.eclipse.persistence.sessions.server.ConnectionPool") && ste.getMethodName().equals("acquireConnection")) {
					DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().error("Database connection error. Shutting down NAMES.", e);
					try {
						SNMPTrap snmpTrap = new SNMPTrap((byte) 102);
						snmpTrap.send();
						snmpTrap = new SNMPTrap((byte) 101);
						snmpTrap.send();
					} catch (IOException | SNMPConfigurationException ex) {
						DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().warn("Unable to send connection failure SNMP notification", ex);
					}
					System.exit(1);
				}
			}
			throw e;
		}
	}
	
	private static final void persist_aroundBody6(final TargetService ajc$this, final TargetDao dao, final Object target) {
		dao.persist(target);
	}
	
	/**
	 * Returns null after a successful persist because the wrapper must return Object while the
	 * wrapped call is void.
	 */
	private static final Object persist_aroundBody7$advice(final TargetService ajc$this, final TargetDao dao, final Object target, final DatabaseConnectionErrorAspect ajc$aspectInstance, final AroundClosure ajc$aroundClosure) {
		try {
			final AroundClosure closure = ajc$aroundClosure;
			persist_aroundBody6(ajc$this, dao, target);
			return null;
		} catch (EclipseLinkException e) {
			DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().debug("Caught exception in DAO method, analysing...");
			for (StackTraceElement ste : e.getStackTrace()) {
				if (DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().isTraceEnabled())
					DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().trace("Examining frame: class {}, method {}...", ste.getClassName(), ste.getMethodName());
				if (ste.getClassName().equals("org.eclipse.persistence.sessions.server.ConnectionPool") && ste.getMethodName().equals("acquireConnection")) {
					DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().error("Database connection error. Shutting down NAMES.", e);
					try {
						SNMPTrap snmpTrap = new SNMPTrap((byte) 102);
						snmpTrap.send();
						snmpTrap = new SNMPTrap((byte) 101);
						snmpTrap.send();
					} catch (IOException | SNMPConfigurationException ex) {
						DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().warn("Unable to send connection failure SNMP notification", ex);
					}
					System.exit(1);
				}
			}
			throw e;
		}
	}
	
	private static final void flush_aroundBody8(final TargetService ajc$this, final TargetDao dao) {
		dao.flush();
	}
	
	/**
	 * Same handling for flush; null is returned because flush has no result.
	 */
	private static final Object flush_aroundBody9$advice(final TargetService ajc$this, final TargetDao dao, final DatabaseConnectionErrorAspect ajc$aspectInstance, final AroundClosure ajc$aroundClosure) {
		try {
			final AroundClosure closure = ajc$aroundClosure;
			flush_aroundBody8(ajc$this, dao);
			return null;
		} catch (EclipseLinkException e) {
			DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().debug("Caught exception in DAO method, analysing...");
			for (StackTraceElement ste : e.getStackTrace()) {
				if (DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().isTraceEnabled())
					DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().trace("Examining frame: class {}, method {}...", ste.getClassName(), ste.getMethodName());
				if (ste.getClassName().equals("org.eclipse.persistence.sessions.server.ConnectionPool") && ste.getMethodName().equals("acquireConnection")) {
					DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().error("Database connection error. Shutting down NAMES.", e);
					try {
						SNMPTrap snmpTrap = new SNMPTrap((byte) 102);
						snmpTrap.send();
						snmpTrap = new SNMPTrap((byte) 101);
						snmpTrap.send();
					} catch (IOException | SNMPConfigurationException ex) {
						DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().warn("Unable to send connection failure SNMP notification", ex);
					}
					System.exit(1);
				}
			}
			throw e;
		}
	}
	
	private static final Object find_aroundBody10(final TargetService ajc$this, final TargetDao dao, final Object target) {
		return dao.find(target);
	}
	
	/**
	 * Same handling for find; whatever the DAO returns is passed back unchanged.
	 */
	private static final Object find_aroundBody11$advice(final TargetService ajc$this, final TargetDao dao, final Object target, final DatabaseConnectionErrorAspect ajc$aspectInstance, final AroundClosure ajc$aroundClosure) {
		try {
			final AroundClosure closure = ajc$aroundClosure;
			return find_aroundBody10(ajc$this, dao, target);
		} catch (EclipseLinkException e) {
			DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().debug("Caught exception in DAO method, analysing...");
			for (StackTraceElement ste : e.getStackTrace()) {
				if (DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().isTraceEnabled())
					DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().trace("Examining frame: class {}, method {}...", ste.getClassName(), ste.getMethodName());
				if (ste.getClassName().equals("org.eclipse.persistence.sessions.server.ConnectionPool") && ste.getMethodName().equals("acquireConnection")) {
					DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().error("Database connection error. Shutting down NAMES.", e);
					try {
						SNMPTrap snmpTrap = new SNMPTrap((byte) 102);
						snmpTrap.send();
						snmpTrap = new SNMPTrap((byte) 101);
						snmpTrap.send();
					} catch (IOException | SNMPConfigurationException ex) {
						DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().warn("Unable to send connection failure SNMP notification", ex);
					}
					System.exit(1);
				}
			}
			throw e;
		}
	}
	
	private static final void deleteByTarget_aroundBody12(final TargetService ajc$this, final LogDao dao, final TargetEntity targetEntity) {
		dao.deleteByTarget(targetEntity);
	}
	
	/**
	 * Same handling for deleting a target's entries through LogDao. The CdrDao and TracesDao
	 * variants below differ only in the DAO type.
	 */
	private static final Object deleteByTarget_aroundBody13$advice(final TargetService ajc$this, final LogDao dao, final TargetEntity targetEntity, final DatabaseConnectionErrorAspect ajc$aspectInstance, final AroundClosure ajc$aroundClosure) {
		try {
			final AroundClosure closure = ajc$aroundClosure;
			deleteByTarget_aroundBody12(ajc$this, dao, targetEntity);
			return null;
		} catch (EclipseLinkException e) {
			DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().debug("Caught exception in DAO method, analysing...");
			for (StackTraceElement ste : e.getStackTrace()) {
				if (DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().isTraceEnabled())
					DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().trace("Examining frame: class {}, method {}...", ste.getClassName(), ste.getMethodName());
				if (ste.getClassName().equals("org.eclipse.persistence.sessions.server.ConnectionPool") && ste.getMethodName().equals("acquireConnection")) {
					DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().error("Database connection error. Shutting down NAMES.", e);
					try {
						SNMPTrap snmpTrap = new SNMPTrap((byte) 102);
						snmpTrap.send();
						snmpTrap = new SNMPTrap((byte) 101);
						snmpTrap.send();
					} catch (IOException | SNMPConfigurationException ex) {
						DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().warn("Unable to send connection failure SNMP notification", ex);
					}
					System.exit(1);
				}
			}
			throw e;
		}
	}
	
	private static final void deleteByTarget_aroundBody14(final TargetService ajc$this, final CdrDao dao, final TargetEntity targetEntity) {
		dao.deleteByTarget(targetEntity);
	}
	
	/**
	 * CdrDao variant of the delete-by-target wrapper, with identical exit and rethrow rules.
	 */
	private static final Object deleteByTarget_aroundBody15$advice(final TargetService ajc$this, final CdrDao dao, final TargetEntity targetEntity, final DatabaseConnectionErrorAspect ajc$aspectInstance, final AroundClosure ajc$aroundClosure) {
		try {
			final AroundClosure closure = ajc$aroundClosure;
			deleteByTarget_aroundBody14(ajc$this, dao, targetEntity);
			return null;
		} catch (EclipseLinkException e) {
			DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().debug("Caught exception in DAO method, analysing...");
			for (StackTraceElement ste : e.getStackTrace()) {
				if (DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().isTraceEnabled())
					DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().trace("Examining frame: class {}, method {}...", ste.getClassName(), ste.getMethodName());
				if (ste.getClassName().equals("org.eclipse.persistence.sessions.server.ConnectionPool") && ste.getMethodName().equals("acquireConnection")) {
					DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().error("Database connection error. Shutting down NAMES.", e);
					try {
						SNMPTrap snmpTrap = new SNMPTrap((byte) 102);
						snmpTrap.send();
						snmpTrap = new SNMPTrap((byte) 101);
						snmpTrap.send();
					} catch (IOException | SNMPConfigurationException ex) {
						DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().warn("Unable to send connection failure SNMP notification", ex);
					}
					System.exit(1);
				}
			}
			throw e;
		}
	}
	
	private static final void deleteByTarget_aroundBody16(final TargetService ajc$this, final TracesDao dao, final TargetEntity targetEntity) {
		dao.deleteByTarget(targetEntity);
	}
	
	/**
	 * TracesDao variant of the delete-by-target wrapper, with identical exit and rethrow rules.
	 */
	private static final Object deleteByTarget_aroundBody17$advice(final TargetService ajc$this, final TracesDao dao, final TargetEntity targetEntity, final DatabaseConnectionErrorAspect ajc$aspectInstance, final AroundClosure ajc$aroundClosure) {
		try {
			final AroundClosure closure = ajc$aroundClosure;
			deleteByTarget_aroundBody16(ajc$this, dao, targetEntity);
			return null;
		} catch (EclipseLinkException e) {
			DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().debug("Caught exception in DAO method, analysing...");
			for (StackTraceElement ste : e.getStackTrace()) {
				if (DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().isTraceEnabled())
					DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().trace("Examining frame: class {}, method {}...", ste.getClassName(), ste.getMethodName());
				if (ste.getClassName().equals("org.eclipse.persistence.sessions.server.ConnectionPool") && ste.getMethodName().equals("acquireConnection")) {
					DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().error("Database connection error. Shutting down NAMES.", e);
					try {
						SNMPTrap snmpTrap = new SNMPTrap((byte) 102);
						snmpTrap.send();
						snmpTrap = new SNMPTrap((byte) 101);
						snmpTrap.send();
					} catch (IOException | SNMPConfigurationException ex) {
						DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().warn("Unable to send connection failure SNMP notification", ex);
					}
					System.exit(1);
				}
			}
			throw e;
		}
	}
	
	/**
	 * No exception handling here; anything the DAO throws propagates to the caller of this method.
	 */
	private static final void delete_aroundBody18(final TargetService ajc$this, final TargetDao dao, final Object target) {
		dao.delete(target);
	}
}
