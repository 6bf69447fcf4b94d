package de.lorvarel.names.target;

import de.lorvarel.names.DatabaseConnectionErrorAspect;
import de.lorvarel.names.crypto.ssl.SSLContextDao;
import de.lorvarel.names.snmp.SNMPConfigurationException;
import de.lorvarel.names.snmp.SNMPTrap;
import de.lorvarel.names.target.entity.TargetEntity;
import de.lorvarel.names.target.entity.TargetGroupEntity;

import java.io.IOException;
import org.aspectj.runtime.internal.AroundClosure;
import org.eclipse.persistence.exceptions.EclipseLinkException;
import org.springframework.stereotype.Component;

/**
 * Spring component whose DAO calls are wrapped by the DatabaseConnectionErrorAspect around advice.
 * Each pair of static methods below is a plain DAO call plus the advice that guards it, and every
 * advice applies the same connection-failure handling as the delete advice.
 */
@Component
public class TargetService implements TargetServiceIf {

    /**
     * Runs the delete and returns null, because the wrapped call is void. Only
     * EclipseLinkException is intercepted; any other exception passes through untouched. The
     * process is ended only when the stack trace shows the failure came from acquiring a pooled
     * connection. Any other EclipseLinkException is rethrown, so callers see the same exception
     * they would get without the advice.
     */
    private static final Object delete_aroundBody19$advice(TargetService service, TargetDao dao, Object entity,
            DatabaseConnectionErrorAspect aspectInstance, AroundClosure aroundClosure) {
        try {
            AroundClosure closure = aroundClosure;
            delete_aroundBody18(service, dao, entity);
            return null;
        } catch (EclipseLinkException e) {
            DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
                    .debug("Caught exception in DAO method, analysing...");
            StackTraceElement[] stackTrace;
            // The stack trace is read once and walked from the innermost frame outward. An empty
            // trace matches nothing and goes straight to the rethrow.
            int length = (stackTrace = e.getStackTrace()).length;
            for (int i = 0; i < length; i++) {
                // The class and method names are compared as exact strings. Subclasses of the
                // pool, or other methods on it, do not trigger the shutdown. The first matching
                // frame ends the process, so later frames are never examined.
                StackTraceElement frame = stackTrace[i];
                // The guard skips the per-frame trace call when trace logging is off, so a deep
                // stack does not cost a logger call per frame.
                if (DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
                        .isTraceEnabled()) {
                    DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
                            .trace("Examining frame: class {}, method {}...", frame.getClassName(),
                            frame.getMethodName());
                }
                // a failure while acquiring a pooled connection means the database is unreachable
                if (frame.getClassName().equals("org.eclipse.persistence.sessions.server.ConnectionPool")
                        && frame.getMethodName().equals("acquireConnection")) {
                    // The error is logged with its cause before any SNMP work, so the reason for
                    // the shutdown is recorded even if sending the notifications fails.
                    DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
                            .error("Database connection error. Shutting down NAMES.", e);
                    // Trap 102 is always sent before trap 101. Both sends share one try block, so
                    // if the first send throws, the second is not attempted.
                    try {
                        SNMPTrap trap = new SNMPTrap((byte) 102);
                        trap.send();
                        trap = new SNMPTrap((byte) 101);
                        trap.send();
                    } catch (IOException | SNMPConfigurationException ex) {
                        DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
                                .warn("Unable to send connection failure SNMP notification", ex);
                    }
                    // Exit status 1 marks an abnormal end. System.exit does not return, so the
                    // rethrow after the loop is reached only when no frame matched. A
                    // connection-pool failure therefore never reaches the caller as an exception.
                    System.exit(1);
                }
            }
            // Rethrows the original exception object, keeping its type and stack trace for the
            // caller.
            throw e;
        }
    }

    /**
     * Plain flush call that the advice below wraps; it adds no handling of its own.
     */
    private static final void flush_aroundBody20(TargetService service, TargetDao dao) {
        dao.flush();
    }

    /**
     * Same handling as the delete advice. It returns null because flush is void, so callers must
     * not rely on the return value.
     */
    private static final Object flush_aroundBody21$advice(TargetService service, TargetDao dao,
            DatabaseConnectionErrorAspect aspectInstance, AroundClosure aroundClosure) {
        try {
            AroundClosure closure = aroundClosure;
            flush_aroundBody20(service, dao);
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
                // a failure while acquiring a pooled connection means the database is unreachable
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
     * Plain lookup by backplane id, with the id passed to the DAO unchanged.
     */
    private static final TargetEntity getByBackplaneId_aroundBody22(TargetService service, TargetDao dao,
            String backplaneId) {
        return dao.getByBackplaneId(backplaneId);
    }

    /**
     * Same handling as the delete advice, but returns the DAO result as given. Whatever the DAO
     * returns for an unknown id reaches the caller unchanged.
     */
    private static final Object getByBackplaneId_aroundBody23$advice(TargetService service, TargetDao dao,
            String backplaneId, DatabaseConnectionErrorAspect aspectInstance, AroundClosure aroundClosure) {
        try {
            AroundClosure closure = aroundClosure;
            return getByBackplaneId_aroundBody22(service, dao, backplaneId);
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
                // a failure while acquiring a pooled connection means the database is unreachable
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
     * Calls find on SSLContextDao rather than TargetDao, with the key passed unchanged.
     */
    private static final Object find_aroundBody24(TargetService service, SSLContextDao dao, Object key) {
        return dao.find(key);
    }

    /**
     * Same handling as the delete advice, wrapped around the SSLContextDao lookup. A database
     * outage during this lookup also ends the process.
     */
    private static final Object find_aroundBody25$advice(TargetService service, SSLContextDao dao, Object key,
            DatabaseConnectionErrorAspect aspectInstance, AroundClosure aroundClosure) {
        try {
            AroundClosure closure = aroundClosure;
            return find_aroundBody24(service, dao, key);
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
                // a failure while acquiring a pooled connection means the database is unreachable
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
     * Plain find on TargetDao, with the key passed unchanged.
     */
    private static final Object find_aroundBody26(TargetService service, TargetDao dao, Object key) {
        return dao.find(key);
    }

    /**
     * Same handling as the delete advice. The result is returned as an Object, so the caller casts
     * it.
     */
    private static final Object find_aroundBody27$advice(TargetService service, TargetDao dao, Object key,
            DatabaseConnectionErrorAspect aspectInstance, AroundClosure aroundClosure) {
        try {
            AroundClosure closure = aroundClosure;
            return find_aroundBody26(service, dao, key);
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
                // a failure while acquiring a pooled connection means the database is unreachable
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
     * A second, separate plain lookup by backplane id, with the same body as the earlier one. Keep
     * the two in step if the lookup changes.
     */
    private static final TargetEntity getByBackplaneId_aroundBody28(TargetService service, TargetDao dao,
            String backplaneId) {
        return dao.getByBackplaneId(backplaneId);
    }

    /**
     * Same handling as the delete advice, for the second backplane-id lookup.
     */
    private static final Object getByBackplaneId_aroundBody29$advice(TargetService service, TargetDao dao,
            String backplaneId, DatabaseConnectionErrorAspect aspectInstance, AroundClosure aroundClosure) {
        try {
            AroundClosure closure = aroundClosure;
            return getByBackplaneId_aroundBody28(service, dao, backplaneId);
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
                // a failure while acquiring a pooled connection means the database is unreachable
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
     * Plain lookup by IP string, passed to the DAO exactly as given, with no trimming or
     * validation here.
     */
    private static final TargetEntity getByIp_aroundBody30(TargetService service, TargetDao dao, String ip) {
        return dao.getByIp(ip);
    }

    /**
     * Same handling as the delete advice. The lookup result is returned unchanged.
     */
    private static final Object getByIp_aroundBody31$advice(TargetService service, TargetDao dao, String ip,
            DatabaseConnectionErrorAspect aspectInstance, AroundClosure aroundClosure) {
        try {
            AroundClosure closure = aroundClosure;
            return getByIp_aroundBody30(service, dao, ip);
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
                // a failure while acquiring a pooled connection means the database is unreachable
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
     * Plain lookup of a target by name, with the name passed unchanged.
     */
    private static final TargetEntity getByName_aroundBody32(TargetService service, TargetDao dao, String name) {
        return dao.getByName(name);
    }

    /**
     * Same handling as the delete advice. The lookup result is returned unchanged.
     */
    private static final Object getByName_aroundBody33$advice(TargetService service, TargetDao dao, String name,
            DatabaseConnectionErrorAspect aspectInstance, AroundClosure aroundClosure) {
        try {
            AroundClosure closure = aroundClosure;
            return getByName_aroundBody32(service, dao, name);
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
                // a failure while acquiring a pooled connection means the database is unreachable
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
     * Looks up a target group by name through TargetGroupDao, not TargetDao, with the name passed
     * unchanged.
     */
    private static final TargetGroupEntity getByName_aroundBody34(TargetService service, TargetGroupDao dao,
            String name) {
        return dao.getByName(name);
    }
}
