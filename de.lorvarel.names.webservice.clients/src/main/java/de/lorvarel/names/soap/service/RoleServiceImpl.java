/*
 * Role management for one authenticated user, forwarding each operation to WebServiceIf with the
 * stored user as caller. Arguments are checked for null, and IDs for being at least 1, before any
 * request. Webservice exceptions are wrapped in SoapRequestException with their cause, and a
 * result code signalling failure becomes a SoapRequestException without one. Result codes differ
 * by operation: the right and assignment calls and deleteRole treat 0 as success, updateRole
 * expects exactly 1, and createRole expects a new ID of at least 1. createRole and getRoleByName
 * build on getRoleById and getRoles, costing a second request or a full role listing.
 */
package de.lorvarel.names.soap.service;

import de.lorvarel.names.soap.SoapRequestException;
import de.lorvarel.names.webservice.clients.RoleObject;
import de.lorvarel.names.webservice.clients.User;
import de.lorvarel.names.webservice.clients.UserGroup;
import de.lorvarel.names.webservice.clients.UserRightEnum;
import de.lorvarel.names.webservice.clients.WebServiceIf;

import java.util.List;

/**
 * Implementation of the <code>RoleService</code> accessing the NAMeS WebService
 *
 * @see RoleService
 */
public class RoleServiceImpl implements RoleService
{
   /** WebService instance */
   private final WebServiceIf webService;

   /** Instance of the authenticated user */
   private final User user;

   /**
    * Constructs a <code>RoleServiceImpl</code> with the given <code>WebService</code>
    * and the given <code>User</code> as the authenticated user
    *
    * @param webService <code>WebService</code>
    * @param user       <code>User</code>
    * @throws java.lang.IllegalArgumentException
    *
    */
   public RoleServiceImpl(WebServiceIf webService, User user)
   {
      // check constructor arguments
      if (webService == null)
      {
         throw new IllegalArgumentException("Argument 'webService' must not be null");
      }
      if (user == null)
      {
         throw new IllegalArgumentException("Argument 'user' must not be null");
      }
      // The stored user is the caller on every request. It is distinct from the owner argument of
      // the user-role methods, which names the subject.
      this.webService = webService;
      this.user = user;
   }

   @Override
   public List<RoleObject> getRoles()
         throws SoapRequestException
   {
      try
      {
         // The server's list is returned as delivered. Nothing is cached, so each call is a new
         // request.
         return this.webService.getRoles(this.user);
      }
      catch (Exception e)
      {
         throw new SoapRequestException("Error while requesting list of roles", e);
      }
   }

   @Override
   public List<RoleObject> getRolesByUser(User owner)
         throws SoapRequestException
   {
      if (owner == null)
      {
         throw new IllegalArgumentException("Argument 'owner' must not be null");
      }
      try
      {
         // this.user is the one asking and owner is the one whose roles are listed. The error
         // message names the owner.
         return this.webService.getRolesByUser(this.user, owner);
      }
      catch (Exception e)
      {
         throw new SoapRequestException("Error while requesting roles for user [%s]", e, owner.getName());
      }
   }

   @Override
   public List<RoleObject> getRolesByGroup(UserGroup userGroup)
         throws SoapRequestException
   {
      if (userGroup == null)
      {
         throw new IllegalArgumentException("Argument 'userGroup' must not be null");
      }
      try
      {
         // Same pattern as getRolesByUser, with a UserGroup as the subject.
         return this.webService.getRolesByGroup(this.user, userGroup);
      }
      catch (Exception e)
      {
         throw new SoapRequestException("Error while requesting roles for group [%s]", e, userGroup.getName());
      }
   }

   @Override
   public RoleObject getRoleById(long id)
         throws SoapRequestException
   {
      // IDs below 1 are rejected locally, so 0 or -5 never reach the server. createRole applies
      // the same lower bound when it checks the ID the server returns.
      if (id < 1)
      {
         throw new IllegalArgumentException("Invalid ID [" + id + "]");
      }
      try
      {
         return this.webService.getRole(this.user, id);
      }
      catch (Exception e)
      {
         throw new SoapRequestException("Error while requesting role for ID [%s]", e, id);
      }
   }

   @Override
   public RoleObject getRoleByName(String name)
         throws SoapRequestException
   {
      RoleObject result = null;
      // Name lookup has no request of its own. All roles are fetched and scanned in list order,
      // and the first case-insensitive match wins, so "admin" finds "Admin". If none matches, null
      // is returned. A failure in getRoles propagates unchanged.
      List<RoleObject> roles = this.getRoles();
      for (RoleObject role : roles)
      {
         if (role.getName().equalsIgnoreCase(name))
         {
            result = role;
            break;
         }
      }
      return result;
   }

   @Override
   public RoleObject createRole(String name)
         throws SoapRequestException
   {
      if (name == null)
      {
         throw new IllegalArgumentException("Argument 'name' must not be null");
      }

      // Only the name is filled in before the object is sent for creation.
      RoleObject role = new RoleObject();
      role.setName(name);
      long id;
      try
      {
         id = this.webService.createRole(this.user, role);
      }
      catch (Exception e)
      {
         throw new SoapRequestException("Error while creating role", e);
      }
      // The server answers with the new role's ID, and a value below 1, such as 0, counts as
      // failure.
      if (id < 1)
      {
         throw new SoapRequestException("Error while creating role [%s]", role.getName());
      }

      // Loads the stored role by its new ID with a second request, so the caller gets the server's
      // copy rather than the local object. If this request fails, getRoleById's exception surfaces
      // even though the role was already created.
      return this.getRoleById(id);
   }

   @Override
   public void addRightToRole(RoleObject role, UserRightEnum rightEnum)
         throws SoapRequestException
   {
      if (role == null)
      {
         throw new IllegalArgumentException("Argument 'role' must not be null");
      }
      if (rightEnum == null)
      {
         throw new IllegalArgumentException("Argument 'rightEnum' must not be null");
      }
      int result;
      try
      {
         // Only the role's ID and the right are sent. The role's name is used just for the
         // messages.
         result = this.webService.addUserRightToRole(this.user, role.getId(), rightEnum);
      }
      catch (Exception e)
      {
         throw new SoapRequestException("Error while adding user right [%s] to role [%s] ", e, rightEnum, role.getName());
      }
      // Here 0 means success, and any other code, positive or negative, becomes a failure.
      if (result != 0)
      {
         throw new SoapRequestException("Error while adding user right [%s] to role [%s]",
                                        rightEnum, role.getName());
      }
   }

   @Override
   public void removeRightFromRole(RoleObject role, UserRightEnum rightEnum)
         throws SoapRequestException
   {
      if (role == null)
      {
         throw new IllegalArgumentException("Argument 'role' must not be null");
      }
      if (rightEnum == null)
      {
         throw new IllegalArgumentException("Argument 'rightEnum' must not be null");
      }
      int result;
      try
      {
         // Mirror of addRightToRole with the same rule that 0 means success.
         result = this.webService.removeUserRightFromRole(this.user, role.getId(), rightEnum);
      }
      catch (Exception e)
      {
         throw new SoapRequestException("Error while removing user right [%s] from role [%s]", e, rightEnum, role.getName());
      }
      if (result != 0)
      {
         throw new SoapRequestException("Error while removing user right [%s] from role [%s]",
                                        rightEnum, role.getName());
      }
   }

   @Override
   public void addRoleToUser(RoleObject role, User owner)
         throws SoapRequestException
   {
      if (role == null)
      {
         throw new IllegalArgumentException("Argument 'role' must not be null");
      }
      if (owner == null)
      {
         throw new IllegalArgumentException("Argument 'owner' must not be null");
      }
      int result;
      try
      {
         // Sends only the IDs of role and owner. A result of 0 is success.
         result = this.webService.addRoleToUser(this.user, role.getId(), owner.getId());
      }
      catch (Exception e)
      {
         throw new SoapRequestException("Error while adding role [%s] to user [%s]", e, role.getName(), owner.getName());
      }
      if (result != 0)
      {
         throw new SoapRequestException("Error while assigning role [%s] to user [%s]",
                                        role.getName(), owner.getName());
      }
   }

   @Override
   public void removeRoleFromUser(RoleObject role, User owner)
         throws SoapRequestException
   {
      if (role == null)
      {
         throw new IllegalArgumentException("Argument 'role' must not be null");
      }
      if (owner == null)
      {
         throw new IllegalArgumentException("Argument 'owner' must not be null");
      }
      int result;
      try
      {
         // Mirror of addRoleToUser, also sending only the two IDs.
         result = this.webService.removeRoleFromUser(this.user, role.getId(), owner.getId());
      }
      catch (Exception e)
      {
         throw new SoapRequestException("Error while removing role [%s] from user [%s]", e, role.getName(), owner.getName());
      }
      if (result != 0)
      {
         throw new SoapRequestException("Error while removing role [%s] from user [%s]",
                                        role.getName(), owner.getName());
      }
   }

   @Override
   public void addRoleToGroup(RoleObject role, UserGroup userGroup)
         throws SoapRequestException
   {
      if (role == null)
      {
         throw new IllegalArgumentException("Argument 'role' must not be null");
      }
      if (userGroup == null)
      {
         throw new IllegalArgumentException("Argument 'userGroup' must not be null");
      }
      int result;
      try
      {
         // Same ID-only request as addRoleToUser, with the group's ID in place of a user's.
         result = this.webService.addRoleToGroup(this.user, role.getId(), userGroup.getId());
      }
      catch (Exception e)
      {
         throw new SoapRequestException("Error while adding role [%s] to user group [%s]", e, role.getName(), userGroup.getName());
      }
      if (result != 0)
      {
         throw new SoapRequestException("Error while assigning role [%s] to user group [%s]",
                                        role.getName(), userGroup.getName());
      }
   }

   @Override
   public void removeRoleFromGroup(RoleObject role, UserGroup userGroup)
         throws SoapRequestException
   {
      if (role == null)
      {
         throw new IllegalArgumentException("Argument 'role' must not be null");
      }
      if (userGroup == null)
      {
         throw new IllegalArgumentException("Argument 'userGroup' must not be null");
      }
      int result;
      try
      {
         // Mirror of addRoleToGroup, with the same rule that 0 means success.
         result = this.webService.removeRoleFromGroup(this.user, role.getId(), userGroup.getId());
      }
      catch (Exception e)
      {
         throw new SoapRequestException("Error while removing role [%s] from user group [%s] ", e, role.getName(), userGroup.getName());
      }
      if (result != 0)
      {
         throw new SoapRequestException("Error while removing role [%s] from user group [%s]",
                                        role.getName(), userGroup.getName());
      }
   }

   @Override
   public void updateRole(RoleObject role)
         throws SoapRequestException
   {
      if (role == null)
      {
         throw new IllegalArgumentException("Argument 'role' must not be null");
      }
      int result;
      try
      {
         // Unlike the other mutations, the whole RoleObject is sent.
         result = this.webService.updateRole(this.user, role);
      }
      catch (Exception e)
      {
         throw new SoapRequestException("Error while updating role [%s]", e, role.getName());
      }
      // updateRole is the one call whose success code is exactly 1, so 0 or any other count is a
      // failure.
      if (result != 1)
      {
         throw new SoapRequestException("Error while updating role [%s]", role.getName());
      }
   }

   @Override
   public void deleteRole(RoleObject role)
         throws SoapRequestException
   {
      if (role == null)
      {
         throw new IllegalArgumentException("Argument 'role' must not be null");
      }
      int result;
      try
      {
         // Deletes by ID, with 0 as success as for the assignment calls.
         result = this.webService.deleteRole(this.user, role.getId());
      }
      catch (Exception e)
      {
         throw new SoapRequestException("Error while deleting role [%s]", e, role.getName());
      }
      if (result != 0)
      {
         throw new SoapRequestException("Error while deleting role [%s]", role.getName());
      }
   }
}
