package de.lorvarel.names.access;

import de.lorvarel.names.DatabaseConnectionErrorAspect;
import de.lorvarel.names.access.entity.UserGroupEntity;
import de.lorvarel.names.snmp.SNMPConfigurationException;
import de.lorvarel.names.snmp.SNMPTrap;

import java.io.IOException;
import org.aspectj.runtime.internal.AroundClosure;
import org.eclipse.persistence.exceptions.EclipseLinkException;
import org.springframework.stereotype.Component;

/**
 * Advice wrappers around the group DAO calls. When a DAO call fails because no
 * database connection can be acquired, SNMP notifications are sent and the
 * application shuts down.
 */
@Component
public class UserService implements UserServiceIf {

    /**
     * Runs the group lookup by name and returns its result unchanged. Only an EclipseLinkException
     * is intercepted; any other exception reaches the caller untouched.
     */
    private static final Object getByName_aroundBody11$advice(UserService service, UserGroupDao target, String name,
            DatabaseConnectionErrorAspect aspectInstance, AroundClosure aroundClosure) {
        try {
            AroundClosure closure = aroundClosure;
            return getByName_aroundBody10(service, target, name);
        } catch (EclipseLinkException e) {
            DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
                    .debug("Caught exception in DAO method, analysing...");
            // Every frame of the failure is scanned, not just the top one, because the pool frame
            // can sit anywhere below the DAO call. An empty stack trace means no match, so the
            // exception is rethrown.
            for (final StackTraceElement frame : e.getStackTrace()) {
                // The level check keeps the per-frame class and method lookups out of the loop
                // when trace output is off.
                if (DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
                        .isTraceEnabled()) {
                    DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
                            .trace("Examining frame: class {}, method {}...", frame.getClassName(),
                            frame.getMethodName());
                }
                // A failure inside the connection pool means the database is unreachable
                if (frame.getClassName().equals("org.eclipse.persistence.sessions.server.ConnectionPool")
                        && frame.getMethodName().equals("acquireConnection")) {
                    // Logged at error level with the cause before any notification, so the reason
                    // is recorded even if sending fails or the process stops first.
                    DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
                            .error("Database connection error. Shutting down NAMES.", e);
                    try {
                        // Trap 102 is sent before trap 101. Both sends share one try block, so if
                        // the first send throws, the second is skipped.
                        SNMPTrap trap = new SNMPTrap((byte) 102);
                        trap.send();
                        trap = new SNMPTrap((byte) 101);
                        trap.send();
                    } catch (IOException | SNMPConfigurationException ex) {
                        DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
                                .warn("Unable to send connection failure SNMP notification", ex);
                    }
                    // The exit status is 1, so a supervising process sees a failed shutdown. The
                    // first matching frame ends the loop this way, and later frames are never
                    // examined.
                    System.exit(1);
                }
            }
            // Reached only when no frame matched. The original exception goes back to the caller
            // with its stack trace unchanged.
            throw e;
        }
    }

    /**
     * Plain delegation to the DAO. All error handling lives in the advice that calls this.
     */
    private static final void persist_aroundBody12(UserService service, UserGroupDao dao, Object entity) {
        dao.persist(entity);
    }

    /**
     * Same connection-failure handling as the lookup by name, wrapped around persist.
     */
    private static final Object persist_aroundBody13$advice(UserService service, UserGroupDao target, Object entity,
            DatabaseConnectionErrorAspect aspectInstance, AroundClosure aroundClosure) {
        try {
            AroundClosure closure = aroundClosure;
            persist_aroundBody12(service, target, entity);
            // Persist has no result, so the advice reports null to its caller.
            return null;
        } catch (EclipseLinkException e) {
            DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
                    .debug("Caught exception in DAO method, analysing...");
            // As above, a match in any frame means the pool could not hand out a connection.
            for (final StackTraceElement frame : e.getStackTrace()) {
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
                        // Same order as the other handlers: 102, then 101.
                        SNMPTrap trap = new SNMPTrap((byte) 102);
                        trap.send();
                        trap = new SNMPTrap((byte) 101);
                        trap.send();
                    } catch (IOException | SNMPConfigurationException ex) {
                        DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
                                .warn("Unable to send connection failure SNMP notification", ex);
                    }
                    // Exits before the rethrow below, so a connection failure during persist never
                    // reaches the caller as an exception.
                    System.exit(1);
                }
            }
            throw e;
        }
    }

    /**
     * Plain delegation to the DAO flush, with no result.
     */
    private static final void flush_aroundBody14(UserService service, UserGroupDao dao) {
        dao.flush();
    }

    /**
     * Same connection-failure handling, wrapped around flush. A flush that fails for any other
     * reason is rethrown unchanged.
     */
    private static final Object flush_aroundBody15$advice(UserService service, UserGroupDao target,
            DatabaseConnectionErrorAspect aspectInstance, AroundClosure aroundClosure) {
        try {
            AroundClosure closure = aroundClosure;
            flush_aroundBody14(service, target);
            // Flush has no result, so null is returned.
            return null;
        } catch (EclipseLinkException e) {
            DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
                    .debug("Caught exception in DAO method, analysing...");
            for (final StackTraceElement frame : e.getStackTrace()) {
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
     * Delegates the key lookup. Whatever the DAO returns, including null, is passed on as is.
     */
    private static final Object find_aroundBody16(UserService service, UserGroupDao dao, Object key) {
        return dao.find(key);
    }

    /**
     * Same connection-failure handling, wrapped around find. A null result from the DAO passes
     * through and is not treated as an error.
     */
    private static final Object find_aroundBody17$advice(UserService service, UserGroupDao target, Object key,
            DatabaseConnectionErrorAspect aspectInstance, AroundClosure aroundClosure) {
        try {
            AroundClosure closure = aroundClosure;
            return find_aroundBody16(service, target, key);
        } catch (EclipseLinkException e) {
            DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
                    .debug("Caught exception in DAO method, analysing...");
            for (final StackTraceElement frame : e.getStackTrace()) {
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
                    // Ends the process on a pool failure, so callers of find never see that
                    // exception.
                    System.exit(1);
                }
            }
            throw e;
        }
    }

    /**
     * Returns whatever the DAO merge yields, which may be a different object from the one passed
     * in.
     */
    private static final Object merge_aroundBody18(UserService service, UserGroupDao dao, Object entity) {
        return dao.merge(entity);
    }

    /**
     * Same connection-failure handling, wrapped around merge. The merge result is returned
     * unchanged on success.
     */
    private static final Object merge_aroundBody19$advice(UserService service, UserGroupDao target, Object entity,
            DatabaseConnectionErrorAspect aspectInstance, AroundClosure aroundClosure) {
        try {
            AroundClosure closure = aroundClosure;
            return merge_aroundBody18(service, target, entity);
        } catch (EclipseLinkException e) {
            DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
                    .debug("Caught exception in DAO method, analysing...");
            for (final StackTraceElement frame : e.getStackTrace()) {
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
     * Plain delegation to the DAO delete, with no result.
     */
    private static final void delete_aroundBody20(UserService service, UserGroupDao dao, Object entity) {
        dao.delete(entity);
    }

    /**
     * Same connection-failure handling, wrapped around delete.
     */
    private static final Object delete_aroundBody21$advice(UserService service, UserGroupDao target, Object entity,
            DatabaseConnectionErrorAspect aspectInstance, AroundClosure aroundClosure) {
        try {
            AroundClosure closure = aroundClosure;
            delete_aroundBody20(service, target, entity);
            // Delete has no result, so null is returned.
            return null;
        } catch (EclipseLinkException e) {
            DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
                    .debug("Caught exception in DAO method, analysing...");
            for (final StackTraceElement frame : e.getStackTrace()) {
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
     * Typed lookup by name that returns the group entity from the DAO.
     */
    private static final UserGroupEntity getByName_aroundBody22(UserService service, UserGroupDao dao, String name) {
        return dao.getByName(name);
    }

    /**
     * Same handling as the first lookup by name. The typed entity is returned as Object to the
     * advice caller.
     */
    private static final Object getByName_aroundBody23$advice(UserService service, UserGroupDao target, String name,
            DatabaseConnectionErrorAspect aspectInstance, AroundClosure aroundClosure) {
        try {
            AroundClosure closure = aroundClosure;
            return getByName_aroundBody22(service, target, name);
        } catch (EclipseLinkException e) {
            DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
                    .debug("Caught exception in DAO method, analysing...");
            for (final StackTraceElement frame : e.getStackTrace()) {
                if (DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
                        .isTraceEnabled()) {
                    DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
                            .trace("Examining frame: class {}, method {}...", frame.getClassName(),
                            frame.getMethodName());
                }
                // Pool detection identical to the other handlers. A change to the matched class or
                // method names should be made in every handler.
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
     * Delegates the key lookup and passes the DAO result on unchanged.
     */
    private static final Object find_aroundBody24(UserService service, UserGroupDao dao, Object key) {
        return dao.find(key);
    }

    /**
     * Same connection-failure handling, wrapped around this second find.
     */
    private static final Object find_aroundBody25$advice(UserService service, UserGroupDao target, Object key,
            DatabaseConnectionErrorAspect aspectInstance, AroundClosure aroundClosure) {
        try {
            AroundClosure closure = aroundClosure;
            return find_aroundBody24(service, target, key);
        } catch (EclipseLinkException e) {
            DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
                    .debug("Caught exception in DAO method, analysing...");
            for (final StackTraceElement frame : e.getStackTrace()) {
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
            // Non-connection EclipseLink failures from find end up here and propagate to the
            // caller.
            throw e;
        }
    }
}
