package de.lorvarel.names.access;

import de.lorvarel.names.DatabaseConnectionErrorAspect;
import de.lorvarel.names.access.entity.DatabaseUser;
import de.lorvarel.names.access.entity.Role;
import de.lorvarel.names.snmp.SNMPConfigurationException;
import de.lorvarel.names.snmp.SNMPTrap;

import java.io.IOException;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.eclipse.persistence.exceptions.EclipseLinkException;
import org.springframework.stereotype.Component;

@Component
public class UserService implements UserServiceIf {

	/**
	 * Delegates to the static RoleDao.isAdminRole and uses no state of this service.
	 */
	private static final boolean isAdminRole_aroundBody56(UserService ajc$this, Role role) { return RoleDao.isAdminRole(role); }

	/**
	 * Wraps RoleDao.isAdminRole. It returns the result normally. On an EclipseLinkException it
	 * either ends the process, when the failure came from acquiring a pooled connection, or
	 * rethrows.
	 */
	private static final Object isAdminRole_aroundBody57$advice(UserService ajc$this, Role role, DatabaseConnectionErrorAspect aspectInstance, AroundClosure ajc$aroundClosure){
		try{
			// The advice returns Object, so the boolean result is boxed here and must be unboxed
			// by whoever receives it.
			return Conversions.booleanObject(isAdminRole_aroundBody56(ajc$this, role));
		} catch(EclipseLinkException exception){
			DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().debug("Caught exception in DAO method, analysing...");
			// Only this exception's own frames are scanned, not those of its cause. A matching
			// frame at any depth triggers the shutdown.
			for(StackTraceElement element : exception.getStackTrace()){
				// This guard skips the per-frame trace call when trace logging is off. The loop
				// itself still runs over every frame.
				if(DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().isTraceEnabled()){
					DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().trace("Examining frame: class {}, method {}...", element.getClassName(), element.getMethodName());
				}
				// a failure while acquiring a pooled connection means the database is unreachable
				if(element.getClassName().equals("org.eclipse.persistence.sessions.server.ConnectionPool") && element.getMethodName().equals("acquireConnection")){
					// The error is logged before the traps are sent and the process exits, so the
					// exception is on record whatever notification does.
					DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().error("Database connection error. Shutting down NAMES.", exception);
						SNMPTrap trap;
						// Both traps share one try block. If sending 102 fails, 101 is never
						// attempted, and the failure is only logged so that the shutdown still
						// goes ahead.
						try {
							trap = new SNMPTrap((byte) 102);
							trap.send();
							trap = new SNMPTrap((byte) 101);
							trap.send();
						} catch (IOException | SNMPConfigurationException e) {
							DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().warn("Unable to send connection failure SNMP notification", e);
						}
					// System.exit does not return, so the rethrow below is reached only when no
					// frame matches the pool acquisition. The process ends with status 1 even when
					// neither trap could be sent.
					System.exit(1);
				}
			}
			// Any other EclipseLinkException is rethrown unchanged, so callers see the original
			// exception. Exceptions of other types bypass this handler entirely.
			throw exception;
		}
	}

	private static final Object find_aroundBody58(UserService ajc$this, RoleDao role, Object id) { return role.find(id); }

	/**
	 * Wraps RoleDao.find. The found object is passed through as is, and failures get the same
	 * shutdown-or-rethrow handling as isAdminRole.
	 */
	private static final Object find_aroundBody59$advice(UserService ajc$this, RoleDao target, Object id, DatabaseConnectionErrorAspect aspectInstance, AroundClosure ajc$aroundClosure){
		try{
			return find_aroundBody58(ajc$this, target, id);
		} catch(EclipseLinkException exception){
			DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().debug("Caught exception in DAO method, analysing...");
			for(StackTraceElement element : exception.getStackTrace()){
				if(DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().isTraceEnabled()){
					DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().trace("Examining frame: class {}, method {}...", element.getClassName(), element.getMethodName());
				}
				// Same test as in the isAdminRole wrapper: a frame in
				// ConnectionPool.acquireConnection means the database could not be reached.
				if(element.getClassName().equals("org.eclipse.persistence.sessions.server.ConnectionPool") && element.getMethodName().equals("acquireConnection")){
					DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().error("Database connection error. Shutting down NAMES.", exception);
						SNMPTrap trap;
						try {
							trap = new SNMPTrap((byte) 102);
							trap.send();
							trap = new SNMPTrap((byte) 101);
							trap.send();
						} catch (IOException | SNMPConfigurationException e) {
							DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().warn("Unable to send connection failure SNMP notification", e);
						}
					System.exit(1);
				}
			}
			throw exception;
		}
	}

	private static final Object find_aroundBody60(UserService ajc$this, RestrictionDao role, Object id) { return role.find(id); }

	/**
	 * Wraps RestrictionDao.find with the same shutdown-or-rethrow handling; its result is returned
	 * without change.
	 */
	private static final Object find_aroundBody61$advice(UserService ajc$this, RestrictionDao target, Object id, DatabaseConnectionErrorAspect aspectInstance, AroundClosure ajc$aroundClosure){
		try{
			return find_aroundBody60(ajc$this, target, id);
		} catch(EclipseLinkException exception){
			DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().debug("Caught exception in DAO method, analysing...");
			for(StackTraceElement element : exception.getStackTrace()){
				if(DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().isTraceEnabled()){
					DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().trace("Examining frame: class {}, method {}...", element.getClassName(), element.getMethodName());
				}
				if(element.getClassName().equals("org.eclipse.persistence.sessions.server.ConnectionPool") && element.getMethodName().equals("acquireConnection")){
					DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().error("Database connection error. Shutting down NAMES.", exception);
						SNMPTrap trap;
						try {
							trap = new SNMPTrap((byte) 102);
							trap.send();
							trap = new SNMPTrap((byte) 101);
							trap.send();
						} catch (IOException | SNMPConfigurationException e) {
							DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().warn("Unable to send connection failure SNMP notification", e);
						}
					System.exit(1);
				}
			}
			throw exception;
		}
	}

	private static final Object merge_aroundBody62(UserService ajc$this, UserDao user, Object newUser) { return user.merge(newUser); }

	/**
	 * Wraps UserDao.merge. Whatever merge returns is handed back, and failures are treated as in
	 * the other wrappers.
	 */
	private static final Object merge_aroundBody63$advice(UserService ajc$this, UserDao target, Object newUser, DatabaseConnectionErrorAspect aspectInstance, AroundClosure ajc$aroundClosure){
		try{
			return merge_aroundBody62(ajc$this, target, newUser);
		} catch(EclipseLinkException exception){
			DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().debug("Caught exception in DAO method, analysing...");
			for(StackTraceElement element : exception.getStackTrace()){
				if(DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().isTraceEnabled()){
					DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().trace("Examining frame: class {}, method {}...", element.getClassName(), element.getMethodName());
				}
				if(element.getClassName().equals("org.eclipse.persistence.sessions.server.ConnectionPool") && element.getMethodName().equals("acquireConnection")){
					DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().error("Database connection error. Shutting down NAMES.", exception);
						SNMPTrap trap;
						try {
							trap = new SNMPTrap((byte) 102);
							trap.send();
							trap = new SNMPTrap((byte) 101);
							trap.send();
						} catch (IOException | SNMPConfigurationException e) {
							DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().warn("Unable to send connection failure SNMP notification", e);
						}
					System.exit(1);
				}
			}
			throw exception;
		}
	}

	private static final Object merge_aroundBody64(UserService ajc$this, UserGroupDao group, Object newGroup) { return group.merge(newGroup); }

	/**
	 * Wraps UserGroupDao.merge with the same handling; the merged object comes back as Object.
	 */
	private static final Object merge_aroundBody65$advice(UserService ajc$this, UserGroupDao target, Object newGroup, DatabaseConnectionErrorAspect aspectInstance, AroundClosure ajc$aroundClosure){
		try{
			return merge_aroundBody64(ajc$this, target, newGroup);
		} catch(EclipseLinkException exception){
			DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().debug("Caught exception in DAO method, analysing...");
			for(StackTraceElement element : exception.getStackTrace()){
				if(DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().isTraceEnabled()){
					DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().trace("Examining frame: class {}, method {}...", element.getClassName(), element.getMethodName());
				}
				if(element.getClassName().equals("org.eclipse.persistence.sessions.server.ConnectionPool") && element.getMethodName().equals("acquireConnection")){
					DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().error("Database connection error. Shutting down NAMES.", exception);
						SNMPTrap trap;
						try {
							trap = new SNMPTrap((byte) 102);
							trap.send();
							trap = new SNMPTrap((byte) 101);
							trap.send();
						} catch (IOException | SNMPConfigurationException e) {
							DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().warn("Unable to send connection failure SNMP notification", e);
						}
					System.exit(1);
				}
			}
			throw exception;
		}
	}

	private static final DatabaseUser getByName_aroundBody66(UserService ajc$this, UserDao user, String username) { return user.getByName(username); }

	/**
	 * Wraps UserDao.getByName. The DatabaseUser result is widened to Object, so callers have to
	 * cast it back.
	 */
	private static final Object getByName_aroundBody67$advice(UserService ajc$this, UserDao target, String username, DatabaseConnectionErrorAspect aspectInstance, AroundClosure ajc$aroundClosure){
		try{
			return getByName_aroundBody66(ajc$this, target, username);
		} catch(EclipseLinkException exception){
			DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().debug("Caught exception in DAO method, analysing...");
			for(StackTraceElement element : exception.getStackTrace()){
				if(DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().isTraceEnabled()){
					DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().trace("Examining frame: class {}, method {}...", element.getClassName(), element.getMethodName());
				}
				if(element.getClassName().equals("org.eclipse.persistence.sessions.server.ConnectionPool") && element.getMethodName().equals("acquireConnection")){
					DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().error("Database connection error. Shutting down NAMES.", exception);
						SNMPTrap trap;
						try {
							trap = new SNMPTrap((byte) 102);
							trap.send();
							trap = new SNMPTrap((byte) 101);
							trap.send();
						} catch (IOException | SNMPConfigurationException e) {
							DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().warn("Unable to send connection failure SNMP notification", e);
						}
					System.exit(1);
				}
			}
			throw exception;
		}
	}

	private static final void persist_aroundBody68(UserService ajc$this, UserDao user, Object newUser) { user.persist(newUser); }

	/**
	 * Wraps UserDao.persist with the same shutdown-or-rethrow handling as the isAdminRole wrapper;
	 * a normal return is always null.
	 */
	private static final Object persist_aroundBody69$advice(UserService ajc$this, UserDao target, Object newUser, DatabaseConnectionErrorAspect aspectInstance, AroundClosure ajc$aroundClosure){
		try{
			persist_aroundBody68(ajc$this, target, newUser);
			// persist yields nothing, so null is returned to satisfy the Object return type.
			return null;
		} catch(EclipseLinkException exception){
			DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().debug("Caught exception in DAO method, analysing...");
			for(StackTraceElement element : exception.getStackTrace()){
				if(DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().isTraceEnabled()){
					DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().trace("Examining frame: class {}, method {}...", element.getClassName(), element.getMethodName());
				}
				if(element.getClassName().equals("org.eclipse.persistence.sessions.server.ConnectionPool") && element.getMethodName().equals("acquireConnection")){
					DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().error("Database connection error. Shutting down NAMES.", exception);
						SNMPTrap trap;
						try {
							trap = new SNMPTrap((byte) 102);
							trap.send();
							trap = new SNMPTrap((byte) 101);
							trap.send();
						} catch (IOException | SNMPConfigurationException e) {
							DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().warn("Unable to send connection failure SNMP notification", e);
						}
					System.exit(1);
				}
			}
			throw exception;
		}
	}

	/**
	 * Calls dao.flush() directly. This method itself applies no exception handling, so any
	 * EclipseLinkException from flush propagates to the caller.
	 */
	private static final void flush_aroundBody70(UserService ajc$this, UserDao dao) { dao.flush(); }

}
