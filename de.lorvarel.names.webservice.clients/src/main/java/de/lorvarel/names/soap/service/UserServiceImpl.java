/*
 * Implements UserService over a WebServiceIf client and passes the User given at construction as
 * the first argument of every web-service call. Any exception from a remote call is rethrown as a
 * SoapRequestException that carries the cause and a formatted message. A mutating call that
 * returns false, or a member insert that does not return 1, also raises one. Creates, updates,
 * deletes and membership edits fire an EventManager event after the server accepts them; password
 * changes fire none. Lookups by name scan the full list fetched from the server, and an
 * access-ordered map caches users by id for getCachedUser.
 */
package de.lorvarel.names.soap.service;

import de.lorvarel.names.eventmanager.EventManager;
import de.lorvarel.names.eventmanager.UserCreatedEvent;
import de.lorvarel.names.eventmanager.UserGroupCreatedEvent;
import de.lorvarel.names.eventmanager.UserGroupDeletedEvent;
import de.lorvarel.names.eventmanager.UserGroupUpdatedEvent;
import de.lorvarel.names.eventmanager.UserUpdatedEvent;
import de.lorvarel.names.soap.SoapRequestException;
import de.lorvarel.names.webservice.clients.User;
import de.lorvarel.names.webservice.clients.UserGroup;
import de.lorvarel.names.webservice.clients.UserGroupMember;
import de.lorvarel.names.webservice.clients.UserPermission;
import de.lorvarel.names.webservice.clients.WebServiceIf;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class UserServiceImpl implements UserService {

   /**
    * Upper bound on cached users, used by removeEldestEntry. getCachedUser also adds this value to
    * lastRequest as a millisecond offset.
    */
   private static final int MAX_CACHE_SIZE = 50;
   private long lastRequest = 0;
   /**
    * Access order (third constructor argument true) turns this into an LRU map. Each get or put
    * moves the entry to the end, so the entry dropped is the one least recently used.
    */
   private final LinkedHashMap<Long, User> dndCache = new LinkedHashMap<Long, User>(67, 0.75f, true) {
      @Override
      protected boolean removeEldestEntry(final Map.Entry eldest) {
         // Runs after each put: with 50 entries present, putting a 51st new id makes the size 51,
         // so the eldest entry is evicted and the size returns to 50.
         return (size() > MAX_CACHE_SIZE);
      }
   };
   /**
    * Both fields are final and checked for null in the constructor, so every method may use them
    * without further checks.
    */
   private final WebServiceIf webService;
   private final User user;


   public UserServiceImpl(final WebServiceIf webService, final User user) {
      if (webService == null) {
         throw new IllegalArgumentException("Argument 'webService' must not be null");
      }
      if (user == null) {
         throw new IllegalArgumentException("Argument 'user' must not be null");
      }
      this.webService = webService;
      this.user = user;
   }

   /**
    * Overwrites any entry with the same id and marks it most recently used. Ids below 1 are
    * rejected, so the cache never holds them.
    */
   public void cache(final User user) {
      if (user == null) {
         throw new IllegalArgumentException("Argument 'user' must not be null");
      }
      if (user.getId() < 1) {
         throw new IllegalArgumentException("Invalid ID  [" + user.getId() + "]");
      }

      dndCache.put(user.getId(), user);
   }

   /**
    * On a hit, returns the cached user, and the get refreshes its LRU position. On a miss, it may
    * query the server, cache a non-null answer and return it. Otherwise it returns null.
    */
   public User getCachedUser(final long id) throws SoapRequestException {
      if (id < 1) {
         throw new IllegalArgumentException("Invalid ID  [" + id + "]");
      }

      User result = dndCache.get(id);
      if (result == null) {
         // The server is asked only when the current time in milliseconds exceeds lastRequest plus
         // MAX_CACHE_SIZE.
         if (lastRequest + MAX_CACHE_SIZE < System.currentTimeMillis()) {
            result = getUserById(id);
         }

         // A null from the server is not cached, so a later call for the same id queries again.
         if (result != null) {
            cache(result);
         }
      }

      return result;
   }

   public void invalidateCache() {
      dndCache.clear();
   }

   public List<User> getUsers() throws SoapRequestException {
      try {
         return webService.getUsers(user);
      } catch (Exception e) {
         throw new SoapRequestException("Error while requesting user list", e);
      }
   }

   /**
    * Sends only the group's id to the server; the name is used only in the error message.
    */
   public List<User> getUsersByGroup(final UserGroup userGroup) throws SoapRequestException {
      if (userGroup == null) {
         throw new IllegalArgumentException("Argument 'userGroup' must not be null");
      }
      try {
         return webService.getUserGroupMember2(user, userGroup.getId());
      } catch (Exception e) {
         throw new SoapRequestException("Error while requesting members for user group [%s]", e, userGroup.getName());
      }
   }

   /**
    * Ids below 1 fail with IllegalArgumentException before any remote call. A null answer from the
    * server is passed through unchanged.
    */
   public User getUserById(final long id) throws SoapRequestException {
      if (id < 1) {
         throw new IllegalArgumentException("Invalid ID [" + id + "]");
      }

      try {
         return webService.selectUserById(user, id);
      } catch (Exception e) {
         throw new SoapRequestException("Error while requesting user for ID [%s]", e, id);
      }
   }

   /**
    * Works in two steps: the insert reports only success, so the new user is found by a second
    * request that scans all users for the name.
    */
   public User createUser(final String name, final String password) throws SoapRequestException {
      if (name == null) {
         throw new IllegalArgumentException("Argument 'name' must not be null");
      }
      if (password == null) {
         throw new IllegalArgumentException("Argument 'password' must not be null");
      }

      User newUser = new User();
      newUser.setName(name);
      newUser.setPassword(password);

      boolean success;
      try {
         success = webService.insertUserObject(user, newUser);
      } catch (Exception e) {
         throw new SoapRequestException("Error while creating user", e);
      }

      // A false result from the server is reported the same way as a thrown exception, but without
      // a cause.
      if (!success) {
         throw new SoapRequestException("Error while creating user [%s]", name);
      }

      // If several users share the name, this returns the first in server order. If none matches,
      // it returns null, and the event still fires with that null.
      User request = getUserByName(name);
      EventManager.fireEvent(new UserCreatedEvent(this, request));

      return request;
   }

   /**
    * Fetches the whole user list on every call and returns the first user whose name equals the
    * argument exactly (case-sensitive), or null if none does.
    */
   public User getUserByName(final String name) throws SoapRequestException {
      if (name == null) {
         throw new IllegalArgumentException("Argument 'name' must not be null");
      }

      User found = null;
      // The loop variable hides the field user, which was already used inside getUsers to make the
      // request.
      for (User user : getUsers()) {
         if (user.getName().equals(name)) {
            found = user;
            break;
         }
      }

      return found;
   }

   /**
    * The event fires only after the server reports success, so listeners never see rejected
    * updates.
    */
   public void updateUser(final User update) throws SoapRequestException {
      if (update == null) {
         throw new IllegalArgumentException("Argument 'update' must not be null");
      }

      boolean success;
      try {
         success = webService.updateUserObject(user, update);
      } catch (Exception e) {
         throw new SoapRequestException("Error while updating user [%s]", e, update.getName());
      }

      if (!success) {
         throw new SoapRequestException("Error while updating user [%s]", update.getName());
      }

      EventManager.fireEvent(new UserUpdatedEvent(this, update));
   }

   /**
    * Always changes the password of the session user passed to the constructor; no other user can
    * be targeted here.
    */
   public void changePassword(final String currentPassword, final String newPassword) throws SoapRequestException {
      if (currentPassword == null) {
         throw new IllegalArgumentException("Argument 'currentPassword' must not be null");
      }
      if (newPassword == null) {
         throw new IllegalArgumentException("Argument 'newPassword' must not be null");
      }

      boolean success;
      try {
         success = webService.changePassword(user, user.getId(), currentPassword, newPassword);
      } catch (Exception e) {
         throw new SoapRequestException("Error while changing password for user [%s]", e, user.getName());
      }

      // A false result is the case the message attributes to a wrong current password.
      if (!success) {
         throw new SoapRequestException("Error while changing user password for [%s]. This may be caused by a wrong current password.", user.getName());
      }
   }

   /**
    * Only the id of update goes to the server. The event then carries the passed object as given,
    * with no re-fetch of its state.
    */
   public void setActive(final User update, final boolean active) throws SoapRequestException {
      if (update == null) {
         throw new IllegalArgumentException("Argument 'update' must not be null");
      }

      boolean success;
      try {
         success = webService.setUserActive(user, update.getId(), active);
      } catch (Exception e) {
         throw new SoapRequestException("Error while changing active status for user [%s]", e, update.getName());
      }

      if (!success) {
         throw new SoapRequestException("Error while updating user [%s]", update.getName());
      }

      EventManager.fireEvent(new UserUpdatedEvent(this, update));
   }

   /**
    * Treats a null or empty rights list as a failure, so callers always receive at least one
    * permission.
    */
   public List<UserPermission> getAllUserRights() throws SoapRequestException {
      List<UserPermission> result;
      try {
         result = webService.getUserRights(user);
      } catch (Exception e) {
         throw new SoapRequestException("Error while requesting list of user rights", e);
      }

      if ((result == null) || result.isEmpty()) {
         throw new SoapRequestException("Error during permission list request");
      }

      return result;
   }

   /**
    * Returns a new list of the same users freshly read by id, in input order. A null or empty
    * input gives an empty list.
    */
   public List<User> updateUserInformation(final List<User> updateList) throws SoapRequestException {
      List<User> result = new LinkedList<User>();
      if (updateList != null && !updateList.isEmpty()) {
         for (User user : updateList) {
            // An id below 1 makes getUserById throw IllegalArgumentException, which ends the loop.
            // Users the server no longer returns are left out of the result.
            User updated = getUserById(user.getId());
            if (updated != null) {
               result.add(updated);
            }
         }
      }

      return result;
   }

   public List<UserGroup> getUserGroups() throws SoapRequestException {
      try {
         return webService.getUserGroups(user);
      } catch (Exception e) {
         throw new SoapRequestException("Error while requesting user group list", e);
      }
   }

   /**
    * Same id rule as getUserById, but for groups. The error message says "user" although a group
    * is requested.
    */
   public UserGroup getUserGroupById(final long id) throws SoapRequestException {
      if (id < 1) {
         throw new IllegalArgumentException("Invalid ID [" + id + "]");
      }

      try {
         return webService.selectUserGroupById(user, id);
      } catch (Exception e) {
         throw new SoapRequestException("Error while requesting user for ID [%s]", e, id);
      }
   }

   /**
    * Like createUser, the new group is found again by name after the insert, since the insert
    * returns only a boolean. The description may be null.
    */
   public UserGroup createUserGroup(final String name, final String description) throws SoapRequestException {
      if (name == null) {
         throw new IllegalArgumentException("Argument 'name' must not be null");
      }

      UserGroup userGroup = new UserGroup();
      userGroup.setName(name);
      userGroup.setDescription(description);

      boolean success;
      try {
         success = webService.insertUserGroupObject(user, userGroup);
      } catch (Exception e) {
         throw new SoapRequestException("Error while creating user group", e);
      }

      if (!success) {
         throw new SoapRequestException("UserGroup was not created");
      }

      // Returns the first group with this name, or null, and the created event carries whatever
      // was found.
      UserGroup request = getUserGroupByName(name);
      EventManager.fireEvent(new UserGroupCreatedEvent(this, request));

      return request;
   }

   /**
    * Makes two remote calls: one for the membership records of the session user and one for all
    * groups. It then maps the matching membership records to group objects.
    */
   public List<UserGroup> getUserGroupsByUser(final User member) throws SoapRequestException {
      if (member == null) {
         throw new IllegalArgumentException("Argument 'member' must not be null");
      }

      List<UserGroup> result = new LinkedList<UserGroup>();
      List<UserGroupMember> memberShips = null;
      try {
         // The request passes only the session user; member is used afterwards to filter the
         // records locally.
         memberShips = webService.getUserGroupMember(user);
      } catch (Exception e) {
         throw new SoapRequestException("Error while requesting user group memberships", e);
      }

      // Indexes groups by id so each membership can be resolved without another request.
      Map<Long, UserGroup> userGroupCache = new HashMap<Long, UserGroup>();
      for (UserGroup cache : getUserGroups()) {
         userGroupCache.put(cache.getId(), cache);
      }

      for (UserGroupMember userGroupMember : memberShips) {
         if (userGroupMember.getUserId() == member.getId()) {
            // Ids are compared as primitives. A membership whose group id is not in the fetched
            // group list adds null to the result.
            result.add(userGroupCache.get(userGroupMember.getUserGroupId()));
         }
      }

      return result;
   }

   /**
    * Same linear, case-sensitive first-match scan as getUserByName, over the full group list.
    */
   public UserGroup getUserGroupByName(final String name) throws SoapRequestException {
      if (name == null) {
         throw new IllegalArgumentException("Argument 'name' must not be null");
      }

      UserGroup found = null;
      for (UserGroup group : getUserGroups()) {
         if (group.getName().equals(name)) {
            found = group;
            break;
         }
      }

      return found;
   }

   public UserGroup createUserGroup(final String name) throws SoapRequestException {
      if (name == null) {
         throw new IllegalArgumentException("Argument 'name' must not be null");
      }

      return createUserGroup(name, null);
   }

   public void updateUserGroup(final UserGroup userGroup) throws SoapRequestException {
      if (userGroup == null) {
         throw new IllegalArgumentException("Argument 'userGroup' must not be null");
      }

      boolean success;
      try {
         success = webService.updateUserGroupObject(user, userGroup);
      } catch (Exception e) {
         throw new SoapRequestException("Error while updating user group [%s]", e, userGroup.getName());
      }

      if (!success) {
         throw new SoapRequestException("Error while updating UserGroup [%s]", userGroup.getName());
      }

      EventManager.fireEvent(new UserGroupUpdatedEvent(this, userGroup));
   }

   public void deleteUserGroup(final UserGroup userGroup) throws SoapRequestException {
      if (userGroup == null) {
         throw new IllegalArgumentException("Argument 'userGroup' must not be null");
      }

      boolean success;
      try {
         success = webService.deleteUserGroup(user, userGroup.getId());
      } catch (Exception e) {
         throw new SoapRequestException("Error while deleting user group [%s]", e, userGroup.getName());
      }

      if (!success) {
         throw new SoapRequestException("Error while deleting UserGroup [%s]", userGroup.getName());
      }

      EventManager.fireEvent(new UserGroupDeletedEvent(this, userGroup));
   }

   /**
    * Deletes in list order with one request each. If one fails, the exception stops the loop, and
    * the groups already deleted stay deleted with their events already fired.
    */
   public void deleteUserGroups(final List<UserGroup> userGroups) throws SoapRequestException {
      if (userGroups == null) {
         throw new IllegalArgumentException("Argument 'userGroups' must not be null");
      }

      for (UserGroup userGroup : userGroups) {
         deleteUserGroup(userGroup);
      }
   }

   /**
    * The server returns a count rather than a boolean. Only the value 1 counts as success.
    */
   public void addUserToGroup(final UserGroup userGroup, final User member) throws SoapRequestException {
      if (member == null) {
         throw new IllegalArgumentException("Argument 'member' must not be null");
      }
      if (userGroup == null) {
         throw new IllegalArgumentException("Argument 'userGroup' must not be null");
      }

      long result;
      try {
         result = webService.insertUserGroupMember(user, userGroup.getId(), member.getId());
      } catch (Exception e) {
         throw new SoapRequestException("Error while adding user [%s] to group [%s]", e, member.getName(), userGroup.getName());
      }

      if (result != 1) {
         throw new SoapRequestException("Error while adding user [%s] to group [%s]", member.getName(), userGroup.getName());
      }

      EventManager.fireEvent(new UserGroupUpdatedEvent(this, userGroup));
   }

   /**
    * One request per member. A failure part way leaves earlier members added, and a null member
    * makes addUserToGroup throw IllegalArgumentException.
    */
   public void addUsersToGroup(final UserGroup userGroup, final List<User> members) throws SoapRequestException {
      if (userGroup == null) {
         throw new IllegalArgumentException("Argument 'userGroup' must not be null");
      }
      if (members == null) {
         throw new IllegalArgumentException("Argument 'members' must not be null");
      }

      for (User member : members) {
         addUserToGroup(userGroup, member);
      }
   }

   /**
    * Identifies the membership by the group id and member id alone. The UserGroupUpdatedEvent
    * fires with the passed group object.
    */
   public void removeUserFromGroup(final UserGroup userGroup, final User member) throws SoapRequestException {
      if (member == null) {
         throw new IllegalArgumentException("Argument 'member' must not be null");
      }
      if (userGroup == null) {
         throw new IllegalArgumentException("Argument 'userGroup' must not be null");
      }

      boolean success;
      try {
         success = webService.deleteUserGroupMember(user, userGroup.getId(), member.getId());
      } catch (Exception e) {
         throw new SoapRequestException("Error while removing user [%s] from group [%s]", e, member.getName(), userGroup.getName());
      }

      if (!success) {
         throw new SoapRequestException("Error while removing user [%s] from group [%s]", member.getName(), userGroup.getName());
      }

      EventManager.fireEvent(new UserGroupUpdatedEvent(this, userGroup));
   }

   /**
    * Removes members one at a time in list order, and the first failure ends the loop with earlier
    * removals kept.
    */
   public void removeUsersFromGroup(final UserGroup userGroup, final List<User> members) throws SoapRequestException {
      if (userGroup == null) {
         throw new IllegalArgumentException("Argument 'userGroup' must not be null");
      }
      if (members == null) {
         throw new IllegalArgumentException("Argument 'members' must not be null");
      }

      for (User member : members) {
         removeUserFromGroup(userGroup, member);
      }
   }
}
