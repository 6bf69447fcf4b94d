/*
 * Declares the client operations on users and user groups: a per-id user cache, lookups, creation,
 * updates, password and active-state changes, and adding or removing group members. Every method
 * that can reach the server declares SoapRequestException. The only ones that do not are cache and
 * invalidateCache, which work on local state alone.
 */
package de.lorvarel.names.soap.service;

import de.lorvarel.names.soap.SoapRequestException;
import de.lorvarel.names.webservice.clients.User;
import de.lorvarel.names.webservice.clients.UserGroup;
import de.lorvarel.names.webservice.clients.UserPermission;

import java.util.List;

/**
 * User and UserGroup access.
 */
public interface UserService {

   void cache(User user);

   /**
    * Declares SoapRequestException because the implementation may fill a cache miss with a server
    * request.
    */
   User getCachedUser(long id) throws SoapRequestException;

   void invalidateCache();

   List<User> getUsers() throws SoapRequestException;

   List<User> getUsersByGroup(UserGroup userGroup) throws SoapRequestException;

   User getUserById(long id) throws SoapRequestException;

   User getUserByName(String name) throws SoapRequestException;

   User createUser(String name, String password) throws SoapRequestException;

   void updateUser(User update) throws SoapRequestException;

   void changePassword(String currentPassword, String newPassword) throws SoapRequestException;

   void setActive(User update, boolean active) throws SoapRequestException;

   List<UserPermission> getAllUserRights() throws SoapRequestException;

   /**
    * The implementation re-reads each listed user from the server and returns the fresh copies.
    */
   List<User> updateUserInformation(List<User> updateList) throws SoapRequestException;

   List<UserGroup> getUserGroups() throws SoapRequestException;

   List<UserGroup> getUserGroupsByUser(User user) throws SoapRequestException;

   UserGroup getUserGroupById(long id) throws SoapRequestException;

   UserGroup getUserGroupByName(String name) throws SoapRequestException;

   /**
    * The one-argument form delegates to the two-argument form with a null description.
    */
   UserGroup createUserGroup(String name) throws SoapRequestException;

   UserGroup createUserGroup(String name, String description) throws SoapRequestException;

   void updateUserGroup(UserGroup userGroup) throws SoapRequestException;

   void deleteUserGroup(UserGroup userGroup) throws SoapRequestException;

   void deleteUserGroups(List<UserGroup> userGroups) throws SoapRequestException;

   void addUserToGroup(UserGroup userGroup, User user) throws SoapRequestException;

   void addUsersToGroup(UserGroup userGroup, List<User> users) throws SoapRequestException;

   void removeUserFromGroup(UserGroup userGroup, User user) throws SoapRequestException;

   void removeUsersFromGroup(UserGroup userGroup, List<User> users) throws SoapRequestException;

}
