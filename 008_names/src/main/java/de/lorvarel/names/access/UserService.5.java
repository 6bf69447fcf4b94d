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
 * Each bodyN method makes one plain DAO call, and each bodyN$advice method wraps the body before
 * it in the database-connection check. Only EclipseLinkException is examined; any other exception
 * passes through untouched.
 */
@Component
public class UserService implements UserServiceIf {

    /**
     * Plain lookup by key on the user DAO, with no error handling. A failure reaches the caller
     * only through the advice method below.
     */
    private static final Object find_aroundBody26(UserService service, UserDao dao, Object key) {
        return dao.find(key);
    }

    // Shuts the application down when the DAO call failed while acquiring a pooled database connection.
    private static final Object find_aroundBody27$advice(UserService userService, UserDao userDao, Object key,
                                                      DatabaseConnectionErrorAspect aspect, AroundClosure aroundClosure) {
        // The try covers only the DAO call, so an exception thrown while logging or sending traps
        // is not analysed again here.
        try {
            return find_aroundBody26(userService, userDao, key);
        } catch (EclipseLinkException e) {
            DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().debug("Caught exception in DAO method, analysing...");
            // Every frame of the stack is scanned, not just the top one, so a pool failure nested
            // under other EclipseLink calls still matches.
            for (StackTraceElement ste : e.getStackTrace()) {
                // The guard skips building the per-frame trace call when trace logging is off,
                // since the loop can run for many frames.
                if (DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().isTraceEnabled())
                    DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().trace("Examining frame: class {}, method {}...", ste.getClassName(), ste.getMethodName());
                // Matching is by exact class and method name. If EclipseLink renames or moves
                // acquireConnection, nothing matches and every failure is simply rethrown.
                if (ste.getClassName().equals("org.eclipse.persistence.sessions.server.ConnectionPool") && ste.getMethodName().equals("acquireConnection")) {
                    DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().error("Database connection error. Shutting down NAMES.", e);
                    try {
                        // The two traps go out in a fixed order, 102 then 101. Both sends share
                        // one try, so if building or sending the first trap throws, the second is
                        // never sent.
                        SNMPTrap trap = new SNMPTrap((byte) 102);
                        trap.send();
                        trap = new SNMPTrap((byte) 101);
                        trap.send();
                    } catch(IOException | SNMPConfigurationException ioe) {
                        // A trap failure is only logged. The exit below still runs, so a
                        // monitoring outage cannot keep the process alive.
                        DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().warn("Unable to send connection failure SNMP notification", ioe);
                    }
                    // Exit code 1 marks an abnormal stop. When the exit goes ahead it does not
                    // return, so the loop and the rethrow below are not reached.
                    System.exit(1);
                }
            }
            // This is reached only when no frame matched, and the original exception goes to the
            // caller unchanged.
            throw e;
        }
    }

    /**
     * Fetches all roles, with no key and no error handling of its own.
     */
    private static final List find_aroundBody28(UserService service, RoleDao dao) {
        return dao.find();
    }

    // Shuts the application down when the DAO call failed while acquiring a pooled database connection.
    private static final Object find_aroundBody29$advice(UserService userService, RoleDao roleDao, DatabaseConnectionErrorAspect aspect, AroundClosure aroundClosure) {
        // Same rules as the user lookup: only a pool-acquisition failure ends the process, and
        // anything else is rethrown.
        try {
            return find_aroundBody28(userService, roleDao);
        } catch (EclipseLinkException e) {
            DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().debug("Caught exception in DAO method, analysing...");
            for (StackTraceElement ste : e.getStackTrace()) {
                if (DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().isTraceEnabled())
                    DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().trace("Examining frame: class {}, method {}...", ste.getClassName(), ste.getMethodName());
                if (ste.getClassName().equals("org.eclipse.persistence.sessions.server.ConnectionPool") && ste.getMethodName().equals("acquireConnection")) {
                    DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().error("Database connection error. Shutting down NAMES.", e);
                    try {
                        SNMPTrap trap = new SNMPTrap((byte) 102);
                        trap.send();
                        trap = new SNMPTrap((byte) 101);
                        trap.send();
                    } catch(IOException | SNMPConfigurationException ioe) {
                        DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().warn("Unable to send connection failure SNMP notification", ioe);
                    }
                    System.exit(1);
                }
            }
            throw e;
        }
    }

    /**
     * Role lookup by key, passed straight to the DAO.
     */
    private static final Object find_aroundBody30(UserService service, RoleDao dao, Object key) {
        return dao.find(key);
    }

    // Shuts the application down when the DAO call failed while acquiring a pooled database connection.
    private static final Object find_aroundBody31$advice(UserService userService, RoleDao roleDao, Object key, DatabaseConnectionErrorAspect aspect, AroundClosure aroundClosure) {
        try {
            return find_aroundBody30(userService, roleDao, key);
        } catch (EclipseLinkException e) {
            DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().debug("Caught exception in DAO method, analysing...");
            for (StackTraceElement ste : e.getStackTrace()) {
                if (DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().isTraceEnabled())
                    DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().trace("Examining frame: class {}, method {}...", ste.getClassName(), ste.getMethodName());
                if (ste.getClassName().equals("org.eclipse.persistence.sessions.server.ConnectionPool") && ste.getMethodName().equals("acquireConnection")) {
                    DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().error("Database connection error. Shutting down NAMES.", e);
                    try {
                        SNMPTrap trap = new SNMPTrap((byte) 102);
                        trap.send();
                        trap = new SNMPTrap((byte) 101);
                        trap.send();
                    } catch(IOException | SNMPConfigurationException ioe) {
                        DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().warn("Unable to send connection failure SNMP notification", ioe);
                    }
                    System.exit(1);
                }
            }
            throw e;
        }
    }

    /**
     * isAdminRole is static on RoleDao, so no DAO instance is passed in. The advice still wraps it
     * because the check may reach the database.
     */
    private static final boolean isAdminRole_aroundBody32(UserService service, Role role) {
        return RoleDao.isAdminRole(role);
    }

    // Shuts the application down when the DAO call failed while acquiring a pooled database connection.
    private static final Object isAdminRole_aroundBody33$advice(UserService userService, Role role, DatabaseConnectionErrorAspect aspect, AroundClosure aroundClosure) {
        try {
            // The advice returns Object, so the primitive result is boxed here. The caller has to
            // unbox it back to boolean.
            return Conversions.booleanObject(isAdminRole_aroundBody32(userService, role));
        } catch (EclipseLinkException e) {
            DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().debug("Caught exception in DAO method, analysing...");
            for (StackTraceElement ste : e.getStackTrace()) {
                if (DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().isTraceEnabled())
                    DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().trace("Examining frame: class {}, method {}...", ste.getClassName(), ste.getMethodName());
                if (ste.getClassName().equals("org.eclipse.persistence.sessions.server.ConnectionPool") && ste.getMethodName().equals("acquireConnection")) {
                    DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().error("Database connection error. Shutting down NAMES.", e);
                    try {
                        SNMPTrap trap = new SNMPTrap((byte) 102);
                        trap.send();
                        trap = new SNMPTrap((byte) 101);
                        trap.send();
                    } catch(IOException | SNMPConfigurationException ioe) {
                        DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().warn("Unable to send connection failure SNMP notification", ioe);
                    }
                    System.exit(1);
                }
            }
            throw e;
        }
    }

    /**
     * Passes the name to the DAO as given. Null or unknown names are left to the DAO.
     */
    private static final Role getRoleByName_aroundBody34(UserService service, RoleDao dao, String name) {
        return dao.getRoleByName(name);
    }

    // Shuts the application down when the DAO call failed while acquiring a pooled database connection.
    private static final Object getRoleByName_aroundBody35$advice(UserService userService, RoleDao roleDao, String name, DatabaseConnectionErrorAspect aspect, AroundClosure aroundClosure) {
        try {
            return getRoleByName_aroundBody34(userService, roleDao, name);
        } catch (EclipseLinkException e) {
            DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().debug("Caught exception in DAO method, analysing...");
            for (StackTraceElement ste : e.getStackTrace()) {
                if (DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().isTraceEnabled())
                    DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().trace("Examining frame: class {}, method {}...", ste.getClassName(), ste.getMethodName());
                if (ste.getClassName().equals("org.eclipse.persistence.sessions.server.ConnectionPool") && ste.getMethodName().equals("acquireConnection")) {
                    DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().error("Database connection error. Shutting down NAMES.", e);
                    try {
                        SNMPTrap trap = new SNMPTrap((byte) 102);
                        trap.send();
                        trap = new SNMPTrap((byte) 101);
                        trap.send();
                    } catch(IOException | SNMPConfigurationException ioe) {
                        DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().warn("Unable to send connection failure SNMP notification", ioe);
                    }
                    System.exit(1);
                }
            }
            throw e;
        }
    }

    /**
     * Persist returns nothing, so its advice has no DAO result to hand back.
     */
    private static final void persist_aroundBody36(UserService service, RoleDao dao, Object entity) {
        dao.persist(entity);
    }

    // Shuts the application down when the DAO call failed while acquiring a pooled database connection.
    private static final Object persist_aroundBody37$advice(UserService userService, RoleDao roleDao, Object entity, DatabaseConnectionErrorAspect aspect, AroundClosure aroundClosure) {
        // The call is not returned directly because the body is void. Control falls through to the
        // null return below once it succeeds.
        try {
            persist_aroundBody36(userService, roleDao, entity);
        } catch (EclipseLinkException e) {
            DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().debug("Caught exception in DAO method, analysing...");
            for (StackTraceElement ste : e.getStackTrace()) {
                if (DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().isTraceEnabled())
                    DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().trace("Examining frame: class {}, method {}...", ste.getClassName(), ste.getMethodName());
                if (ste.getClassName().equals("org.eclipse.persistence.sessions.server.ConnectionPool") && ste.getMethodName().equals("acquireConnection")) {
                    DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().error("Database connection error. Shutting down NAMES.", e);
                    try {
                        SNMPTrap trap = new SNMPTrap((byte) 102);
                        trap.send();
                        trap = new SNMPTrap((byte) 101);
                        trap.send();
                    } catch(IOException | SNMPConfigurationException ioe) {
                        DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().warn("Unable to send connection failure SNMP notification", ioe);
                    }
                    System.exit(1);
                }
            }
            throw e;
        }
        // The advice signature requires an Object, so null stands for success of a void call.
        // Callers should not read it as a missing entity.
        return null;
    }

    /**
     * Same static admin-role check as isAdminRole_aroundBody32, wrapped by its own advice.
     */
    private static final boolean isAdminRole_aroundBody38(UserService service, Role role) {
        return RoleDao.isAdminRole(role);
    }

    // Shuts the application down when the DAO call failed while acquiring a pooled database connection.
    private static final Object isAdminRole_aroundBody39$advice(UserService userService, Role role, DatabaseConnectionErrorAspect aspect, AroundClosure aroundClosure) {
        try {
            // Boxed for the Object return, exactly as in isAdminRole_aroundBody33$advice.
            return Conversions.booleanObject(isAdminRole_aroundBody38(userService, role));
        } catch (EclipseLinkException e) {
            DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().debug("Caught exception in DAO method, analysing...");
            for (StackTraceElement ste : e.getStackTrace()) {
                if (DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().isTraceEnabled())
                    DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().trace("Examining frame: class {}, method {}...", ste.getClassName(), ste.getMethodName());
                if (ste.getClassName().equals("org.eclipse.persistence.sessions.server.ConnectionPool") && ste.getMethodName().equals("acquireConnection")) {
                    DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().error("Database connection error. Shutting down NAMES.", e);
                    try {
                        SNMPTrap trap = new SNMPTrap((byte) 102);
                        trap.send();
                        trap = new SNMPTrap((byte) 101);
                        trap.send();
                    } catch(IOException | SNMPConfigurationException ioe) {
                        DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().warn("Unable to send connection failure SNMP notification", ioe);
                    }
                    System.exit(1);
                }
            }
            throw e;
        }
    }

    /**
     * Fetches all users. No advice method wraps this body here, so a failure propagates without
     * the connection check or the shutdown.
     */
    private static final List find_aroundBody40(UserService service, UserDao dao) {
        return dao.find();
    }


}
