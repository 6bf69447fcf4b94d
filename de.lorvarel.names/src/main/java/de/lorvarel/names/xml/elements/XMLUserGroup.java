package de.lorvarel.names.xml.elements;

import de.lorvarel.names.access.UserGroupIf;
import de.lorvarel.names.access.UserIf;
import de.lorvarel.names.access.UserServiceIf;
import de.lorvarel.names.access.entity.Role;
import de.lorvarel.names.xml.exceptions.XMLImportException;
import de.lorvarel.names.xml.service.XMLImportService;
import de.lorvarel.names.xml.service.XMLLogger;

import java.util.HashSet;
import java.util.Set;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlElements;

/**
 * JAXB binds the private fields directly. Members are wrapped "member" entries holding user names.
 * Roles have no wrapper annotation, so each role name is written as its own element named after
 * the field.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class XMLUserGroup {

	/** Name of the user group */
	private String name;
	
	/** Description of this group */
	private String description;
	
	/** Members of this group */
	@XmlElements(value={@XmlElement(name="member", type=String.class)})
	@XmlElementWrapper
	private Set<String> members;
		
	/** Roles assigned to this group */
	private Set<String> roles;
	
		
	
	/**
	 * Default constructor for JAXB
	 */
	private XMLUserGroup() {}

	
	/**
	 * Initialize this XMLUserGroup
	 * 
	 * @param userGroup The user group to get transformed from JPA-able to XML representation
	 */
	public XMLUserGroup(UserGroupIf userGroup) {
		if(userGroup == null) {
			throw new IllegalArgumentException("UserGroup must not be null");
		}
		
		name = userGroup.getName();
		description = userGroup.getDescription();
		
		// Members and roles stay null when empty, and the import skips null sets.
		if(userGroup.getMembers() != null && !userGroup.getMembers().isEmpty()) {
			members = new HashSet<String>(); 
			for(UserIf user : userGroup.getMembers()) {
				this.members.add(user.getName());
			}
		}
		
		if(userGroup.getRoles() != null && !userGroup.getRoles().isEmpty()) {
			roles = new HashSet<String>();
			for(Role role : userGroup.getRoles()) {
				roles.add(role.getName());
			}
		}
		
		XMLLogger log = XMLLogger.getInstance(this);
		log.info("Exported %s", userGroup);
	}
	
	
	/**
	 * Creates user group in database along with all user
	 * who are members of this group. 
	 * 
	 * @param userService The user service
	 * @param xmlImportService The XML import service for retrieving user/group/role entities.
	 * @throws XMLImportException 
	 */
	public void createUserGroup(UserServiceIf userService, XMLImportService xmlImportService) throws XMLImportException {
		if(userService == null) {
			throw new IllegalArgumentException("UserService must not be null");
		}
		if(xmlImportService == null) {
			throw new IllegalArgumentException("XMLImportService must not be null");
		}
		
		XMLLogger log = XMLLogger.getInstance(this);
		
		// Create group only if it does not already exist
		UserGroupIf userGroup = xmlImportService.getUserGroup(this.name);
		// Roles from the XML are applied only to a newly created group. An existing group gets new
		// members but keeps its own roles.
		if(userGroup != null) {
			log.warn("Found existing user group with name '%s', skipping creation and role settings. Members will be added to existing user group.", this.name);
		}
		else {
			// Create user group
			userGroup = userService.createUserGroup(name, description);
			
			// Iterate over all roles
			if(roles != null && !roles.isEmpty()) {
				for(String r : roles) {
					Role role = xmlImportService.getRole(r);
					
					if(role != null) {
						userService.addRoleToUserGroup(userGroup, role);					
					}
					else {
						// The group already exists at this point, so an unknown role leaves it
						// created with only the roles added so far.
						throw new XMLImportException("Role '" + r + "' not found for user group '" + this.name + "'");						
					}	
				}
			}
			
			log.info("imported %s", userGroup);			
		}
			
		// Iterate over all members
		if(members != null && !members.isEmpty()) {
			// Members are resolved by user name, so every member must already exist as a user
			// before groups are imported.
			for(String m : members) {
				UserIf user = xmlImportService.getUser(m);
				
				if(user != null) {
					userService.addUserToGroup(userGroup, user);					
				}
				else {
					// The first unknown member aborts the import. Members added before it stay in
					// the group.
					throw new XMLImportException("Error while adding group member: no user found for name '" + m + "'");
				}
			}
		}		
	}
	
	
	/**
	 * toString method for logging purposes
	 */
	@Override
	public String toString() {
		return String.format("XMLUserGroup [name=%s, description=%s]", name, description);
	}
}
