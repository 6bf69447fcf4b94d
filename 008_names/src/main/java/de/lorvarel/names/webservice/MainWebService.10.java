package de.lorvarel.names.webservice;
import de.lorvarel.names.access.UserGroupIf;
import de.lorvarel.names.access.UserIf;
import de.lorvarel.names.access.UserRightEnum;
import de.lorvarel.names.access.UserServiceIf;
import de.lorvarel.names.access.entity.Role;
import de.lorvarel.names.crypto.PKCTools;
import de.lorvarel.names.crypto.ca.CertificateAuthority;
import de.lorvarel.names.crypto.ca.CertificateAuthorityService;
import de.lorvarel.names.datatypes.CA;
import de.lorvarel.names.datatypes.User;
import de.lorvarel.names.datatypes.UserPermission;
import java.util.ArrayList;
import java.util.List;
import javax.jws.WebService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * <p>
 * MainWebService implementation
 *
 */
@Component
@WebService(endpointInterface = "de.lorvarel.names.webservice.WebServiceIf")
public class MainWebService implements WebServiceIf {

	private static final Logger LOGGER = LoggerFactory.getLogger(MainWebService.class);
	
	@Autowired
	private UserServiceIf userService;
	
	@Autowired
	private CertificateAuthorityService certificateAuthorityService;
	

	/**
	 * remove a specific right from a given role
	 * @param sessionID current user session
	 * @param roleId ID of role
	 * @param rightId right to remove
	 * @return result of removeRightFromRole
	 */
	@Override
	public int removeUserRightFromRole(User sessionID, long roleId, UserRightEnum rightId) {
		return this.removeRightFromRole(sessionID, roleId, rightId.getValue());
	}

	/**
	 * Adds a Role to the given user.
	 * @param sessionID current user session
	 * @param roleId ID of role
	 * @param userId ID of user
	 * @return Returns 0 .. successful or -1 .. fail.
	 */
	@Override
	public int addRoleToUser(User sessionID, long roleId, long userId) {
		
		Role role = userService.getRole(roleId);
		int result = 0;
		if (role == null) {
			LOGGER.debug("No role found for ID {}", roleId);
			result = -1;
		} else {
			final UserIf user = userService.getUserById(userId);
			LOGGER.debug("Adding {} to {}", role, user);
			userService.addRoleToUser(user, role);
		}
		
		return result;
	}
	
	/**
	 * Removes a role from the given user.
	 * @param sessionID current user session
	 * @param roleId ID of role
	 * @param userId ID of user
	 * @return Returns 0 .. successful or -1 .. fail.
	 */
	@Override
	public int removeRoleFromUser(User sessionID, long roleId, long userId) {

		Role role = userService.getRole(roleId);
		int result = 0;
		if (role == null) {
			LOGGER.debug("No role found for ID {}", roleId);
			result = -1;
		} else {
			final UserIf user = userService.getUserById(userId);
			LOGGER.debug("Removing {} from {}", role, user);
			final boolean removed = userService.removeRoleFromUser(user, role);
			result = removed ? 0 : -1;
		}
		
		return result;
	}
	
	/**
	 * Adds a Role to the given user group.
	 * @param sessionID current user session
	 * @param roleId ID of role
	 * @param userGroupId ID of user group
	 * @return Returns 0 .. successful or -1 .. fail.
	 */
	@Override
	public int addRoleToGroup(User sessionID, long roleId, long userGroupId) {
		
		Role role = userService.getRole(roleId);
		int result = 0;
		if (role == null) {
			LOGGER.debug("No role found for ID {}", roleId);
			result = -1;
		} else {
			final UserGroupIf group = userService.getUserGroupById(userGroupId);
			LOGGER.debug("Adding {} to {}", role, group);
			userService.addRoleToUserGroup(group, role);
		}

		return result;
	}
	
	/**
	 * Removes a role from the given user group.
	 * @param sessionID current user session
	 * @param roleId ID of role
	 * @param userGroupId ID of user group
	 * @return Returns 0 .. successful or -1 .. fail.
	 */
	@Override
	public int removeRoleFromGroup(User sessionID, long roleId, long userGroupId) {

		Role role = userService.getRole(roleId);
		int result = 0;
		if (role == null) {
			LOGGER.debug("No role found for ID {}", roleId);
			result = -1;
		} else {
			final UserGroupIf group = userService.getUserGroupById(userGroupId);
			LOGGER.debug("Removing {} from {}", role, group);
			userService.removeRoleFromUserGroup(group, role);
		}
		
		return result;
	}
	
	/**
	 * Gets the rights of all active users and returns them as List
	 * @param sessionID current user session
	 * @return rights of all active users
	 */
	@Override
	public List<UserPermission> getUserRights(User sessionID) {
		return UserPermission.getUserRights(userService.getActiveUsers());
	}
	
	/**
	 * Gets currently active certificate authority
	 * @param sessionID current user session
	 * @return list holding the current CA, empty on error
	 */
	@Override
	public List<CA> getCAs(User sessionID) {
		ArrayList<CA> Alist = new ArrayList<CA>();
		
		try{
			CertificateAuthority CA = certificateAuthorityService.getCA();
			CA dto = new CA();
			dto.setRsaKey( CA.getKeyPair());
			dto.setCAValue(CA.getCertificate());
			dto.setValidityClients( CA.getValidity());
			dto.setPolicy_C(CA.getPolicy(PKCTools.DNComponent.C).intVal());
			dto.setPolicy_CN(CA.getPolicy(PKCTools.DNComponent.CN).intVal());
			dto.setPolicy_email(CA.getPolicy(PKCTools.DNComponent.E).intVal());
			dto.setPolicy_L(CA.getPolicy(PKCTools.DNComponent.L).intVal());
			dto.setPolicy_O(CA.getPolicy(PKCTools.DNComponent.O).intVal());
			dto.setPolicy_OU(CA.getPolicy(PKCTools.DNComponent.OU).intVal());
			dto.setPolicy_S(CA.getPolicy(PKCTools.DNComponent.ST).intVal());
			dto.setC( CA.getCaDn().get( PKCTools.DNComponent.C));
			dto.setCN( CA.getCaDn().get( PKCTools.DNComponent.CN));
			dto.setEmail( CA.getCaDn().get( PKCTools.DNComponent.E));
			dto.setL( CA.getCaDn().get( PKCTools.DNComponent.L));
			dto.setO( CA.getCaDn().get( PKCTools.DNComponent.O));
			dto.setOU( CA.getCaDn().get( PKCTools.DNComponent.OU));
			dto.setS( CA.getCaDn().get( PKCTools.DNComponent.ST));
			
			Alist.add(dto);
		}catch (Exception e) {
			LOGGER.error("Exception while getting CA", e);
		}
		return Alist;
	}
	
	/**
	 * Takes the data of a new CA; nothing is stored.
	 * @param sessionID current user session
	 * @param RSAKey RSA key for new CA
	 * @param RSAKeyLen length of RSA key array
	 * @param email email
	 * @param OU organizational unit
	 * @param O Organization
	 * @param L Locality/Location
	 * @param S state
	 * @param C country
	 * @param policy_email email policy
	 * @param policy_OU organizational unit policy
	 * @param policy_O Organization policy
	 * @param policy_L Locality/Location policy
	 * @param policy_S state policy
	 * @param policy_C country policy
	 * @return always 1
	 */
	@Override
	public long insertCA(User sessionID, byte[] RSAKey, int RSAKeyLen, String email, String CN, String OU,
			String O, String L, String S, String C, int policy_email, int policy_CN, int policy_OU,
			int policy_O, int policy_L, int policy_S, int policy_C, int Validity, int ValidityClients) {
		
		return 1;
	}

}
