package de.lorvarel.names.access;

import de.lorvarel.names.DatabaseConnectionErrorAspect;
import de.lorvarel.names.access.entity.Role;
import de.lorvarel.names.snmp.SNMPConfigurationException;
import de.lorvarel.names.snmp.SNMPTrap;

import java.io.IOException;
import java.util.List;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.eclipse.persistence.exceptions.EclipseLinkException;
import org.springframework.stereotype.Component;

/**
 * @see UserServiceIf
 */
@Component
public class UserService implements UserServiceIf {
	/**
	 * Runs the user lookup inside the database-error handling that every advice method in this
	 * class shares. Only EclipseLinkException is examined; any other exception, checked or
	 * unchecked, passes through untouched.
	 */
	private static final Object find_aroundBody41$advice(UserService service, UserDao dao,
			DatabaseConnectionErrorAspect aspect, AroundClosure aroundClosure) {
		try {
			AroundClosure closure = aroundClosure;
			// The value is returned as Object, so callers must cast it back to the type the
			// wrapped call produces.
			return find_aroundBody40(service, dao);
		} catch (EclipseLinkException e) {
			DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
					.debug("Caught exception in DAO method, analysing...");
			StackTraceElement[] stackTrace;
			// The trace is scanned from its innermost frame outward, and every frame is checked,
			// so a pool acquisition failure is found however deeply other persistence calls wrap
			// it. An empty trace matches nothing and leads straight to the rethrow.
			int length = (stackTrace = e.getStackTrace()).length;
			for (int i = 0; i < length; i++) {
				StackTraceElement frame = stackTrace[i];
				// The guard keeps a logger call per frame out of the normal path when trace output
				// is off, since a trace can hold dozens of frames.
				if (DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
						.isTraceEnabled()) {
					DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
							.trace("Examining frame: class {}, method {}...", frame.getClassName(),
									frame.getMethodName());
				}
				// A failure to acquire a pooled connection is fatal: send SNMP traps and exit.
				if (frame.getClassName().equals("org.eclipse.persistence.sessions.server.ConnectionPool")
						&& frame.getMethodName().equals("acquireConnection")) {
					// The exception is logged at error level before any trap is sent, so the cause
					// is recorded even if sending blocks or fails.
					DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
							.error("Database connection error. Shutting down NAMES.", e);
					try {
						// The two traps go out in this fixed order. Both sends share one try
						// block, so if the first throws, the second is never attempted.
						SNMPTrap trap = new SNMPTrap((byte) 102);
						trap.send();
						trap = new SNMPTrap((byte) 101);
						trap.send();
					} catch (IOException | SNMPConfigurationException ex) {
						// A failed notification is only logged and never stops the process from
						// exiting below.
						DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
								.warn("Unable to send connection failure SNMP notification", ex);
					}
					// The exit status is 1. System.exit does not return normally, so the rethrow
					// below is reached only when no frame matched.
					System.exit(1);
				}
			}
			// The same exception instance is rethrown, so the caller sees the original failure and
			// its stack trace.
			throw e;
		}
	}

	/**
	 * A plain call of the group lookup; the advice below supplies the error handling.
	 */
	private static final List find_aroundBody42(UserService service, UserGroupDao dao) {
		return dao.find();
	}

	/**
	 * Applies the same scan, notification and shutdown rule as the first advice method, here to
	 * the group lookup.
	 */
	private static final Object find_aroundBody43$advice(UserService service, UserGroupDao dao,
			DatabaseConnectionErrorAspect aspect, AroundClosure aroundClosure) {
		try {
			AroundClosure closure = aroundClosure;
			return find_aroundBody42(service, dao);
		} catch (EclipseLinkException e) {
			DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
					.debug("Caught exception in DAO method, analysing...");
			StackTraceElement[] stackTrace;
			int length = (stackTrace = e.getStackTrace()).length;
			for (int i = 0; i < length; i++) {
				StackTraceElement frame = stackTrace[i];
				if (DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
						.isTraceEnabled()) {
					DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
							.trace("Examining frame: class {}, method {}...", frame.getClassName(),
									frame.getMethodName());
				}
				// A match needs the exact fully qualified class name and the exact method name. If
				// the persistence library moved or renamed that method, pool failures would no
				// longer shut the process down and would only be rethrown.
				if (frame.getClassName().equals("org.eclipse.persistence.sessions.server.ConnectionPool")
						&& frame.getMethodName().equals("acquireConnection")) {
					DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
							.error("Database connection error. Shutting down NAMES.", e);
					try {
						SNMPTrap trap = new SNMPTrap((byte) 102);
						trap.send();
						trap = new SNMPTrap((byte) 101);
						trap.send();
					} catch (IOException | SNMPConfigurationException ex) {
						DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
								.warn("Unable to send connection failure SNMP notification", ex);
					}
					System.exit(1);
				}
			}
			throw e;
		}
	}

	/**
	 * A plain role merge that returns whatever the DAO returns for the given entity.
	 */
	private static final Object merge_aroundBody44(UserService service, RoleDao dao, Object o) {
		return dao.merge(o);
	}

	/**
	 * Applies the same error handling to the role merge. A connection-pool failure here ends the
	 * process before any merge result reaches the caller.
	 */
	private static final Object merge_aroundBody45$advice(UserService service, RoleDao dao, Object entity,
			DatabaseConnectionErrorAspect aspect, AroundClosure aroundClosure) {
		try {
			AroundClosure closure = aroundClosure;
			return merge_aroundBody44(service, dao, entity);
		} catch (EclipseLinkException e) {
			DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
					.debug("Caught exception in DAO method, analysing...");
			StackTraceElement[] stackTrace;
			int length = (stackTrace = e.getStackTrace()).length;
			for (int i = 0; i < length; i++) {
				StackTraceElement frame = stackTrace[i];
				if (DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
						.isTraceEnabled()) {
					DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
							.trace("Examining frame: class {}, method {}...", frame.getClassName(),
									frame.getMethodName());
				}
				if (frame.getClassName().equals("org.eclipse.persistence.sessions.server.ConnectionPool")
						&& frame.getMethodName().equals("acquireConnection")) {
					DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
							.error("Database connection error. Shutting down NAMES.", e);
					try {
						SNMPTrap trap = new SNMPTrap((byte) 102);
						trap.send();
						trap = new SNMPTrap((byte) 101);
						trap.send();
					} catch (IOException | SNMPConfigurationException ex) {
						DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
								.warn("Unable to send connection failure SNMP notification", ex);
					}
					System.exit(1);
				}
			}
			throw e;
		}
	}

	private static final void delete_aroundBody46(UserService service, RoleDao dao, Object o) {
		dao.delete(o);
	}

	private static final Object delete_aroundBody47$advice(UserService service, RoleDao dao, Object entity,
			DatabaseConnectionErrorAspect aspect, AroundClosure aroundClosure) {
		try {
			AroundClosure closure = aroundClosure;
			// The wrapped delete is void, so null is returned only to fill the Object return type.
			// Callers must not read a result from it.
			delete_aroundBody46(service, dao, entity);
			return null;
		} catch (EclipseLinkException e) {
			DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
					.debug("Caught exception in DAO method, analysing...");
			StackTraceElement[] stackTrace;
			int length = (stackTrace = e.getStackTrace()).length;
			for (int i = 0; i < length; i++) {
				StackTraceElement frame = stackTrace[i];
				if (DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
						.isTraceEnabled()) {
					DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
							.trace("Examining frame: class {}, method {}...", frame.getClassName(),
									frame.getMethodName());
				}
				if (frame.getClassName().equals("org.eclipse.persistence.sessions.server.ConnectionPool")
						&& frame.getMethodName().equals("acquireConnection")) {
					DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
							.error("Database connection error. Shutting down NAMES.", e);
					try {
						SNMPTrap trap = new SNMPTrap((byte) 102);
						trap.send();
						trap = new SNMPTrap((byte) 101);
						trap.send();
					} catch (IOException | SNMPConfigurationException ex) {
						DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
								.warn("Unable to send connection failure SNMP notification", ex);
					}
					System.exit(1);
				}
			}
			throw e;
		}
	}

	/**
	 * This is identical to the earlier role merge body. A change to one does not carry over to the
	 * other.
	 */
	private static final Object merge_aroundBody48(UserService service, RoleDao dao, Object o) {
		return dao.merge(o);
	}

	private static final Object merge_aroundBody49$advice(UserService service, RoleDao dao, Object entity,
			DatabaseConnectionErrorAspect aspect, AroundClosure aroundClosure) {
		try {
			AroundClosure closure = aroundClosure;
			return merge_aroundBody48(service, dao, entity);
		} catch (EclipseLinkException e) {
			DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
					.debug("Caught exception in DAO method, analysing...");
			StackTraceElement[] stackTrace;
			int length = (stackTrace = e.getStackTrace()).length;
			for (int i = 0; i < length; i++) {
				StackTraceElement frame = stackTrace[i];
				if (DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
						.isTraceEnabled()) {
					DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
							.trace("Examining frame: class {}, method {}...", frame.getClassName(),
									frame.getMethodName());
				}
				if (frame.getClassName().equals("org.eclipse.persistence.sessions.server.ConnectionPool")
						&& frame.getMethodName().equals("acquireConnection")) {
					DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
							.error("Database connection error. Shutting down NAMES.", e);
					try {
						SNMPTrap trap = new SNMPTrap((byte) 102);
						trap.send();
						trap = new SNMPTrap((byte) 101);
						trap.send();
					} catch (IOException | SNMPConfigurationException ex) {
						DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
								.warn("Unable to send connection failure SNMP notification", ex);
					}
					System.exit(1);
				}
			}
			throw e;
		}
	}

	/**
	 * A static check on RoleDao. No DAO instance is passed, but the advice below still handles a
	 * persistence failure raised inside it.
	 */
	private static final boolean isAdminRole_aroundBody50(UserService service, Role role) {
		return RoleDao.isAdminRole(role);
	}

	private static final Object isAdminRole_aroundBody51$advice(UserService service, Role role,
			DatabaseConnectionErrorAspect aspect, AroundClosure aroundClosure) {
		try {
			AroundClosure closure = aroundClosure;
			// The boolean result is boxed to fit the Object return type, and callers unbox it to
			// get the admin flag back.
			return Conversions.booleanObject(isAdminRole_aroundBody50(service, role));
		} catch (EclipseLinkException e) {
			DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
					.debug("Caught exception in DAO method, analysing...");
			StackTraceElement[] stackTrace;
			int length = (stackTrace = e.getStackTrace()).length;
			for (int i = 0; i < length; i++) {
				StackTraceElement frame = stackTrace[i];
				if (DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
						.isTraceEnabled()) {
					DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
							.trace("Examining frame: class {}, method {}...", frame.getClassName(),
									frame.getMethodName());
				}
				if (frame.getClassName().equals("org.eclipse.persistence.sessions.server.ConnectionPool")
						&& frame.getMethodName().equals("acquireConnection")) {
					DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
							.error("Database connection error. Shutting down NAMES.", e);
					try {
						SNMPTrap trap = new SNMPTrap((byte) 102);
						trap.send();
						trap = new SNMPTrap((byte) 101);
						trap.send();
					} catch (IOException | SNMPConfigurationException ex) {
						DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
								.warn("Unable to send connection failure SNMP notification", ex);
					}
					System.exit(1);
				}
			}
			throw e;
		}
	}

	/**
	 * A role lookup by key. The key is passed through as Object, so its type is whatever the DAO
	 * accepts.
	 */
	private static final Object find_aroundBody52(UserService service, RoleDao dao, Object o) {
		return dao.find(o);
	}

	/**
	 * A null result from the lookup is returned unchanged, because only exceptions are handled
	 * here.
	 */
	private static final Object find_aroundBody53$advice(UserService service, RoleDao dao, Object key,
			DatabaseConnectionErrorAspect aspect, AroundClosure aroundClosure) {
		try {
			AroundClosure closure = aroundClosure;
			return find_aroundBody52(service, dao, key);
		} catch (EclipseLinkException e) {
			DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
					.debug("Caught exception in DAO method, analysing...");
			StackTraceElement[] stackTrace;
			int length = (stackTrace = e.getStackTrace()).length;
			for (int i = 0; i < length; i++) {
				StackTraceElement frame = stackTrace[i];
				if (DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
						.isTraceEnabled()) {
					DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
							.trace("Examining frame: class {}, method {}...", frame.getClassName(),
									frame.getMethodName());
				}
				if (frame.getClassName().equals("org.eclipse.persistence.sessions.server.ConnectionPool")
						&& frame.getMethodName().equals("acquireConnection")) {
					DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
							.error("Database connection error. Shutting down NAMES.", e);
					try {
						SNMPTrap trap = new SNMPTrap((byte) 102);
						trap.send();
						trap = new SNMPTrap((byte) 101);
						trap.send();
					} catch (IOException | SNMPConfigurationException ex) {
						DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
								.warn("Unable to send connection failure SNMP notification", ex);
					}
					System.exit(1);
				}
			}
			throw e;
		}
	}

	/**
	 * A restriction lookup by key that follows the same pattern as the role lookup.
	 */
	private static final Object find_aroundBody54(UserService service, RestrictionDao dao, Object o) {
		return dao.find(o);
	}

	/**
	 * Uses the same handling as every advice above: a pool acquisition failure shuts the process
	 * down, and any other persistence error is rethrown.
	 */
	private static final Object find_aroundBody55$advice(UserService service, RestrictionDao dao, Object key,
			DatabaseConnectionErrorAspect aspect, AroundClosure aroundClosure) {
		try {
			AroundClosure closure = aroundClosure;
			return find_aroundBody54(service, dao, key);
		} catch (EclipseLinkException e) {
			DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
					.debug("Caught exception in DAO method, analysing...");
			StackTraceElement[] stackTrace;
			int length = (stackTrace = e.getStackTrace()).length;
			for (int i = 0; i < length; i++) {
				StackTraceElement frame = stackTrace[i];
				if (DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
						.isTraceEnabled()) {
					DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
							.trace("Examining frame: class {}, method {}...", frame.getClassName(),
									frame.getMethodName());
				}
				if (frame.getClassName().equals("org.eclipse.persistence.sessions.server.ConnectionPool")
						&& frame.getMethodName().equals("acquireConnection")) {
					DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
							.error("Database connection error. Shutting down NAMES.", e);
					try {
						SNMPTrap trap = new SNMPTrap((byte) 102);
						trap.send();
						trap = new SNMPTrap((byte) 101);
						trap.send();
					} catch (IOException | SNMPConfigurationException ex) {
						DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
								.warn("Unable to send connection failure SNMP notification", ex);
					}
					System.exit(1);
				}
			}
			throw e;
		}
	}
}
