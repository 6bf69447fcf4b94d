package de.lorvarel.names.soap.service;

import de.lorvarel.names.soap.SoapRequestException;
import de.lorvarel.names.webservice.clients.RoleObject;
import de.lorvarel.names.webservice.clients.User;
import de.lorvarel.names.webservice.clients.UserGroup;
import de.lorvarel.names.webservice.clients.UserRightEnum;

import java.util.List;

/**
 * Interface for user roles hiding the webservice operation for requesting and manipulating them.
 * <p/>
 */
public interface RoleService
{
   /**
    * Gets all roles currently available in the NAMeS system.
    *
    * @throws SoapRequestException
    */
   public List<RoleObject> getRoles()
         throws SoapRequestException;

   /**
    * Gets all roles assigned to the given <code>User</code> object.
    *
    * @param owner <code>User</code>
    * @throws IllegalArgumentException
    * @throws SoapRequestException
    */
   public List<RoleObject> getRolesByUser(User owner)
         throws SoapRequestException;

   /**
    * Gets all roles assigned to the given <code>UserGroup</code> object.
    *
    * @param userGroup <code>UserGroup</code>
    * @throws IllegalArgumentException
    * @throws SoapRequestException
    */
   public List<RoleObject> getRolesByGroup(UserGroup userGroup)
         throws SoapRequestException;

   /**
    * Gets the <code>RoleObject</code> with the given ID.
    *
    * @param id <code>long</code>
    * @throws IllegalArgumentException
    * @throws SoapRequestException
    */
   public RoleObject getRoleById(long id)
         throws SoapRequestException;

   /**
    * Gets the <code>RoleObject</code> with the given name.
    *
    * @param name <code>String</code>
    * @throws SoapRequestException
    */
   public RoleObject getRoleByName(String name)
         throws SoapRequestException;

   /**
    * Creates a new <code>RoleObject</code> with the given name.
    *
    * @param name <code>String</code>
    * @return the created <code>RoleObject</code>
    * @throws IllegalArgumentException
    * @throws SoapRequestException
    */
   public RoleObject createRole(String name)
         throws SoapRequestException;

   /**
    * Adds the user right represented by the given <code>UserRightEnum</code> to the Role with the given <code>RoleObject/code>.
    *
    * @param role      <code>RoleObject</code>
    * @param rightEnum <code>UserRightEnum</code>
    * @throws IllegalArgumentException
    * @throws SoapRequestException
    */
   public void addRightToRole(RoleObject role, UserRightEnum rightEnum)
         throws SoapRequestException;

   /**
    * Removes the user right represented by the given <code>UserRightEnum</code> from the Role with the given <code>RoleObject/code>.
    *
    * @param role      <code>RoleObject</code>
    * @param rightEnum <code>UserRightEnum</code>
    * @throws IllegalArgumentException
    * @throws SoapRequestException
    */
   public void removeRightFromRole(RoleObject role, UserRightEnum rightEnum)
         throws SoapRequestException;

   /**
    * Adds the given <code>RoleObject</code> to the given <code>User</code>.
    *
    * @param role      <code>RoleObject</code>
    * @param owner         <code>User</code>
    * @throws IllegalArgumentException
    * @throws SoapRequestException
    */
   public void addRoleToUser(RoleObject role, User owner)
         throws SoapRequestException;

   /**
    * Removes the given <code>RoleObject</code> from the given <code>User</code>.
    *
    * @param role      <code>RoleObject</code>
    * @param owner         <code>User</code>
    * @throws IllegalArgumentException
    * @throws SoapRequestException
    */
   public void removeRoleFromUser(RoleObject role, User owner)
         throws SoapRequestException;

   /**
    * Adds the given <code>RoleObject</code> to the given <code>UserGroup</code>.
    *
    * @param role      <code>RoleObject</code>
    * @param userGroup <code>UserGroup</code>
    * @throws IllegalArgumentException
    * @throws SoapRequestException
    */
   public void addRoleToGroup(RoleObject role, UserGroup userGroup)
         throws SoapRequestException;

   /**
    * Removes the given <code>RoleObject</code> from the given <code>UserGroup</code>.
    *
    * @param role      <code>RoleObject</code>
    * @param userGroup <code>UserGroup</code>
    * @throws IllegalArgumentException
    * @throws SoapRequestException
    */
   public void removeRoleFromGroup(RoleObject role, UserGroup userGroup)
         throws SoapRequestException;

   /**
    * Update the given <code>RoleObject</code>.
    *
    * @param role <code>RoleObject</code>
    * @throws IllegalArgumentException
    * @throws SoapRequestException
    */
   public void updateRole(RoleObject role)
         throws SoapRequestException;

   /**
    * Deletes the given <code>RoleObject</code>.
    *
    * @param role <code>RoleObject</code>
    * @throws IllegalArgumentException
    * @throws SoapRequestException
    */
   public void deleteRole(RoleObject role)
         throws SoapRequestException;
}
