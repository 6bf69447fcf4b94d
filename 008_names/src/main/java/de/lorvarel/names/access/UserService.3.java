package de.lorvarel.names.access;

import de.lorvarel.names.DatabaseConnectionErrorAspect;
import de.lorvarel.names.access.entity.AccessRestriction;
import de.lorvarel.names.access.entity.DatabaseUser;
import de.lorvarel.names.access.entity.Role;
import de.lorvarel.names.access.entity.UserEntity;
import de.lorvarel.names.access.entity.UserGroupEntity;
import de.lorvarel.names.snmp.SNMPConfigurationException;
import de.lorvarel.names.snmp.SNMPTrap;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.eclipse.persistence.exceptions.EclipseLinkException;
import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * This Spring component manages users, groups and role rights. It keeps cached UserImpl and
 * UserGroup objects in step with their persisted entities. Its DAO calls go through advice that
 * ends the process when no pooled database connection can be acquired.
 */
@Component
public class UserService implements UserServiceIf
{

   private static final Logger logger;

   /**
    * These caches are keyed by entity id. The save methods expect an entry to be present, and
    * persistNewUser adds one.
    */
   private final Map<Long, UserImpl> userMap = new HashMap<>();
   private final Map<Long, UserGroup> userGroupMap = new HashMap<>();

   // Interface to the Datastore
   @Autowired
   private UserDao userDao;
   @Autowired
   private UserGroupDao userGroupDao;
   @Autowired
   private RoleDao roleDao;

   @Autowired
   private AccessManager accessManager;

   // Session Cache
   @Autowired
   private SessionCache sessionCache;

   @Autowired
   private RestrictionDao restrictionDao;

   private static JoinPoint.StaticPart ajc$tjp_48;
   private static JoinPoint.StaticPart ajc$tjp_49;

   /**
    * Adds every access restriction mapped from rightEnum to the role. Null arguments and a role
    * without an id are rejected with IllegalArgumentException before any lookup happens.
    */
   @Override
   @Transactional
   public void addUserRightToRole(Role role, UserRightEnum rightEnum)
   {
      if (role == null)
      {
         throw new IllegalArgumentException("Role must not be null");
      }
      if (role.getId() == null)
      {
         throw new IllegalArgumentException("Role is not persisted");
      }
      if (rightEnum == null)
      {
         throw new IllegalArgumentException("RightEnum must not be null");
      }

      // The admin role is never changed. The call returns quietly with only an info log, and it
      // neither throws nor calls init().
      if (Conversions.booleanValue(isAdminRole_aroundBody51$advice(this, role,
            DatabaseConnectionErrorAspect.aspectOf(), null)))
      {
         // The administrator role must not be changed
         logger.info("Administrator role cannot be changed");
         return;
      }

      Set<AccessRestriction> resStrList = accessManager.toRestriction(rightEnum);
      // A null or empty restriction set leaves the role untouched and skips init(). Only a warning
      // is logged.
      if (resStrList == null || resStrList.isEmpty())
      {
         logger.warn(new StringBuilder("(ADD) No restriction found for ").append(rightEnum.name()).toString());
         return;
      }

      // Attach the Role to the session
      role = (Role) find_aroundBody53$advice(this, roleDao, role.getId(),
            DatabaseConnectionErrorAspect.aspectOf(), null);

      UserIf grantingUser = sessionCache.getSession().getUser();
      for (AccessRestriction restriction : resStrList)
      {
         logger.debug("Adding {} to {}", restriction, role);
         // The restriction is reloaded by id so that the instance added to the role is the one
         // held by restrictionDao, not the one built by accessManager.
         AccessRestriction accessRestriction = (AccessRestriction) find_aroundBody55$advice(this, restrictionDao,
               restriction.getId(), DatabaseConnectionErrorAspect.aspectOf(), null);

         // permission check of the granting user before the role is changed
         if (!PermissionCheckAspect.ajc$cflowCounter$0.isValid())
         {
            // The permission check runs for each restriction before it is added. It is skipped
            // while PermissionCheckAspect's cflow counter is valid.
            PermissionCheckAspect.aspectOf()
                  .ajc$before$de_lorvarel_names_access_PermissionCheckAspect$1$eb5eca37(accessRestriction,
                  ajc$tjp_48, Factory.makeJP(ajc$tjp_48, this, role, accessRestriction, grantingUser));
         }
         // Each permission is recorded together with the user from the current session who granted
         // it.
         role.addPermission(accessRestriction, grantingUser);
      }

      // update the access map of currently registered users
      init();
   }

   /**
    * This mirrors addUserRightToRole: the same checks, admin-role skip and empty-set early return,
    * but it removes the restrictions instead.
    */
   @Override
   @Transactional
   public void removeUserRightFromRole(Role role, UserRightEnum rightEnum)
   {
      if (role == null)
      {
         throw new IllegalArgumentException("Role must not be null");
      }
      if (role.getId() == null)
      {
         throw new IllegalArgumentException("Role is not persisted");
      }
      if (rightEnum == null)
      {
         throw new IllegalArgumentException("RightEnum must not be null");
      }

      if (Conversions.booleanValue(isAdminRole_aroundBody57$advice(this, role,
            DatabaseConnectionErrorAspect.aspectOf(), null)))
      {
         // The administrator role must not be changed
         logger.info("Administrator role cannot be changed");
         return;
      }

      Set<AccessRestriction> resStrList = accessManager.toRestriction(rightEnum);
      if (resStrList == null || resStrList.isEmpty())
      {
         logger.warn(new StringBuilder("(DEL) No restriction found for ").append(rightEnum.name()).toString());
         return;
      }

      // Attach the Role to the session
      role = (Role) find_aroundBody59$advice(this, roleDao, role.getId(),
            DatabaseConnectionErrorAspect.aspectOf(), null);

      UserIf revokingUser = sessionCache.getSession().getUser();
      for (AccessRestriction restriction : resStrList)
      {
         // The restriction is reloaded by id so that removePermission gets the instance held by
         // restrictionDao.
         AccessRestriction accessRestriction = (AccessRestriction) find_aroundBody61$advice(this, restrictionDao,
               restriction.getId(), DatabaseConnectionErrorAspect.aspectOf(), null);
         logger.debug("Removing {} from {}", accessRestriction, role);

         // permission check of the revoking user before the role is changed
         if (!PermissionCheckAspect.ajc$cflowCounter$0.isValid())
         {
            // The permission check runs for each restriction before it is removed. It is skipped
            // while PermissionCheckAspect's cflow counter is valid.
            PermissionCheckAspect.aspectOf()
                  .ajc$before$de_lorvarel_names_access_PermissionCheckAspect$1$eb5eca37(accessRestriction,
                  ajc$tjp_49, Factory.makeJP(ajc$tjp_49, this, role, accessRestriction, revokingUser));
         }
         // The revoking user from the current session is passed along with each removal.
         role.removePermission(accessRestriction, revokingUser);
      }

      // update the access map of currently registered users
      init();
   }

   /**
    * The entity is merged, and the cached UserImpl is refreshed from the merged instance returned
    * by the DAO. The user must already be in userMap; otherwise get returns null and setup throws
    * a NullPointerException.
    */
   private void saveUserEntity(UserEntity userEntity)
   {
      // merge takes a DatabaseUser, so userEntity must be one, or this cast throws a
      // ClassCastException.
      userEntity = (UserEntity) merge_aroundBody63$advice(this, userDao, (DatabaseUser) userEntity,
            DatabaseConnectionErrorAspect.aspectOf(), null);
      UserImpl ui = userMap.get(userEntity.getId());
      ui.setup(userEntity);
   }

   /**
    * The group must already be in userGroupMap. Otherwise get returns null and setup throws a
    * NullPointerException.
    */
   private void saveUserGroupEntity(UserGroupEntity userGroupEntity)
   {
      userGroupEntity = (UserGroupEntity) merge_aroundBody65$advice(this, userGroupDao, userGroupEntity,
            DatabaseConnectionErrorAspect.aspectOf(), null);
      UserGroup g = userGroupMap.get(userGroupEntity.getId());
      g.setup(userGroupEntity);
   }

   /**
    * Null and empty names are rejected, and so is a name that getByName already finds. A name made
    * only of whitespace is not empty, so it passes.
    */
   private void checkUserName(String name)
   {
      if (name == null)
      {
         throw new IllegalArgumentException("Name must not be null");
      }

      if (name.isEmpty())
      {
         throw new IllegalArgumentException("Name must not be empty");
      }

      // The duplicate check is a lookup, so two callers checking the same name at the same time
      // can both pass it.
      if ((DatabaseUser) getByName_aroundBody67$advice(this, userDao, name,
            DatabaseConnectionErrorAspect.aspectOf(), null) != null)
      {
         throw new IllegalArgumentException("User with name '" + name + "' already exists");
      }
   }

   /**
    * Only new entities are accepted. A null user or one that already has an id is rejected. The
    * returned UserImpl is also stored in userMap under the new id.
    */
   private UserImpl persistNewUser(DatabaseUser user)
   {
      if (user == null)
      {
         throw new IllegalArgumentException("User must not be null");
      }

      if (user.getId() != null)
      {
         throw new IllegalArgumentException(user + " is already persisted");
      }

      // The flush comes right after persist so that the generated id is set before it is used as
      // the userMap key. If the id were still null, the cache entry would be stored under a null
      // key.
      persist_aroundBody69$advice(this, userDao, user, DatabaseConnectionErrorAspect.aspectOf(), null);
      flush_aroundBody71$advice(this, userDao, DatabaseConnectionErrorAspect.aspectOf(), null);
      UserImpl userImpl = new UserImpl(user, this);
      userMap.put(user.getId(), userImpl);
      return userImpl;
   }

   @Override
   public void checkShutdownPermission()
   {

   }

   private static final List find_aroundBody0(UserService service, UserDao dao)
   {
      return dao.find();
   }

   /**
    * Any EclipseLinkException from the DAO call is caught here. If no stack frame matches the
    * connection-pool check, the same exception is rethrown unchanged, so callers still see
    * ordinary persistence errors.
    */
   private static final Object find_aroundBody1$advice(UserService ajc$this, UserDao target,
                                                       DatabaseConnectionErrorAspect ajc$aspectInstance,
                                                       AroundClosure ajc$aroundClosure)
   {
      try
      {
         AroundClosure closure = ajc$aroundClosure;
         return find_aroundBody0(ajc$this, target);
      }
      catch (EclipseLinkException lex)
      {
         DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().debug("Caught exception in DAO method, analysing...");

         for (StackTraceElement frame : lex.getStackTrace())
         {
            // The per-frame trace message is guarded so that stack traces are not formatted frame
            // by frame unless trace logging is on.
            if (DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().isTraceEnabled())
            {
               DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().trace("Examining frame: class {}, method {}...", frame.getClassName(), frame.getMethodName());
            }

            // a failure to acquire a pooled connection means the database is unreachable
            if (frame.getClassName().equals("org.eclipse.persistence.sessions.server.ConnectionPool") &&
                frame.getMethodName().equals("acquireConnection"))
            {
               // This branch is reached at the first frame that shows
               // ConnectionPool.acquireConnection failing. The error is logged, the traps are sent
               // and the process exits with status 1, so the rethrow below only runs when no frame
               // matched.
               DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().error("Database connection error. Shutting down NAMES.", lex);
               // Both traps share one try block, and 102 is sent before 101. If sending 102 fails,
               // 101 is never sent. A send failure is only logged at warn, and the shutdown still
               // goes ahead.
               try
               {
                  SNMPTrap trap = new SNMPTrap((byte) 102);
                  trap.send();
                  trap = new SNMPTrap((byte) 101);
                  trap.send();
               }
               catch (IOException | SNMPConfigurationException e1)
               {
                  DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().warn("Unable to send connection failure SNMP notification", e1);
               }
               System.exit(1);
            }
         }
         throw lex;
      }
   }

   private static final List find_aroundBody2(UserService service, UserGroupDao dao)
   {
      return dao.find();
   }

   private static final Object find_aroundBody3$advice(UserService ajc$this, UserGroupDao target,
                                                       DatabaseConnectionErrorAspect ajc$aspectInstance,
                                                       AroundClosure ajc$aroundClosure)
   {
      try
      {
         AroundClosure closure = ajc$aroundClosure;
         return find_aroundBody2(ajc$this, target);
      }
      catch (EclipseLinkException lex)
      {
         DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().debug("Caught exception in DAO method, analysing...");

         for (StackTraceElement frame : lex.getStackTrace())
         {
            if (DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().isTraceEnabled())
            {
               DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().trace("Examining frame: class {}, method {}...", frame.getClassName(), frame.getMethodName());
            }

            // a failure to acquire a pooled connection means the database is unreachable
            if (frame.getClassName().equals("org.eclipse.persistence.sessions.server.ConnectionPool") &&
                frame.getMethodName().equals("acquireConnection"))
            {
               DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().error("Database connection error. Shutting down NAMES.", lex);
               try
               {
                  SNMPTrap trap = new SNMPTrap((byte) 102);
                  trap.send();
                  trap = new SNMPTrap((byte) 101);
                  trap.send();
               }
               catch (IOException | SNMPConfigurationException e1)
               {
                  DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().warn("Unable to send connection failure SNMP notification", e1);
               }
               System.exit(1);
            }
         }
         throw lex;
      }
   }

   private static final Object find_aroundBody4(UserService service, UserDao dao, Object o)
   {
      return dao.find(o);
   }

   private static final Object find_aroundBody5$advice(UserService ajc$this, UserDao target, Object key,
                                                       DatabaseConnectionErrorAspect ajc$aspectInstance,
                                                       AroundClosure ajc$aroundClosure)
   {
      try
      {
         AroundClosure closure = ajc$aroundClosure;
         return find_aroundBody4(ajc$this, target, key);
      }
      catch (EclipseLinkException lex)
      {
         DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().debug("Caught exception in DAO method, analysing...");

         for (StackTraceElement frame : lex.getStackTrace())
         {
            if (DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().isTraceEnabled())
            {
               DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().trace("Examining frame: class {}, method {}...", frame.getClassName(), frame.getMethodName());
            }

            // a failure to acquire a pooled connection means the database is unreachable
            if (frame.getClassName().equals("org.eclipse.persistence.sessions.server.ConnectionPool") &&
                frame.getMethodName().equals("acquireConnection"))
            {
               DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().error("Database connection error. Shutting down NAMES.", lex);
               try
               {
                  SNMPTrap trap = new SNMPTrap((byte) 102);
                  trap.send();
                  trap = new SNMPTrap((byte) 101);
                  trap.send();
               }
               catch (IOException | SNMPConfigurationException e1)
               {
                  DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().warn("Unable to send connection failure SNMP notification", e1);
               }
               System.exit(1);
            }
         }
         throw lex;
      }
   }

   private static final void delete_aroundBody6(UserService service, UserDao dao, Object o)
   {
      dao.delete(o);
   }

   /**
    * The wrapped delete returns nothing, so this advice always returns null on success. It has the
    * same connection-failure handling as the find variants.
    */
   private static final Object delete_aroundBody7$advice(UserService ajc$this, UserDao target, Object entity,
                                                         DatabaseConnectionErrorAspect ajc$aspectInstance,
                                                         AroundClosure ajc$aroundClosure)
   {
      try
      {
         AroundClosure closure = ajc$aroundClosure;
         delete_aroundBody6(ajc$this, target, entity);
         return null;
      }
      catch (EclipseLinkException lex)
      {
         DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().debug("Caught exception in DAO method, analysing...");

         for (StackTraceElement frame : lex.getStackTrace())
         {
            if (DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().isTraceEnabled())
            {
               DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().trace("Examining frame: class {}, method {}...", frame.getClassName(), frame.getMethodName());
            }

            // a failure to acquire a pooled connection means the database is unreachable
            if (frame.getClassName().equals("org.eclipse.persistence.sessions.server.ConnectionPool") &&
                frame.getMethodName().equals("acquireConnection"))
            {
               DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().error("Database connection error. Shutting down NAMES.", lex);
               try
               {
                  SNMPTrap trap = new SNMPTrap((byte) 102);
                  trap.send();
                  trap = new SNMPTrap((byte) 101);
                  trap.send();
               }
               catch (IOException | SNMPConfigurationException e1)
               {
                  DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().warn("Unable to send connection failure SNMP notification", e1);
               }
               System.exit(1);
            }
         }
         throw lex;
      }
   }

   private static final Object find_aroundBody8(UserService service, UserDao dao, Object o)
   {
      return dao.find(o);
   }

   private static final Object find_aroundBody9$advice(UserService ajc$this, UserDao target, Object key,
                                                       DatabaseConnectionErrorAspect ajc$aspectInstance,
                                                       AroundClosure ajc$aroundClosure)
   {
      try
      {
         AroundClosure closure = ajc$aroundClosure;
         return find_aroundBody8(ajc$this, target, key);
      }
      catch (EclipseLinkException lex)
      {
         DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().debug("Caught exception in DAO method, analysing...");

         for (StackTraceElement frame : lex.getStackTrace())
         {
            if (DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().isTraceEnabled())
            {
               DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().trace("Examining frame: class {}, method {}...", frame.getClassName(), frame.getMethodName());
            }

            // a failure to acquire a pooled connection means the database is unreachable
            if (frame.getClassName().equals("org.eclipse.persistence.sessions.server.ConnectionPool") &&
                frame.getMethodName().equals("acquireConnection"))
            {
               DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().error("Database connection error. Shutting down NAMES.", lex);
               try
               {
                  SNMPTrap trap = new SNMPTrap((byte) 102);
                  trap.send();
                  trap = new SNMPTrap((byte) 101);
                  trap.send();
               }
               catch (IOException | SNMPConfigurationException e1)
               {
                  DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().warn("Unable to send connection failure SNMP notification", e1);
               }
               System.exit(1);
            }
         }
         throw lex;
      }
   }

   private static final UserGroupEntity getByName_aroundBody10(UserService service, UserGroupDao dao, String s)
   {
      return dao.getByName(s);
   }

}
