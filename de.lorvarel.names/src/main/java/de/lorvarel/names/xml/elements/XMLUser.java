package de.lorvarel.names.xml.elements;

import de.lorvarel.names.access.UserIf;
import de.lorvarel.names.access.UserServiceIf;
import de.lorvarel.names.access.entity.Role;
import de.lorvarel.names.access.entity.UserEntity;
import de.lorvarel.names.xml.exceptions.XMLImportException;
import de.lorvarel.names.xml.service.XMLImportService;
import de.lorvarel.names.xml.service.XMLLogger;

import java.util.LinkedList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlElements;

/**
 * JAXB binds the private fields directly. Roles are written as a wrapper element holding one
 * "role" name per entry.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class XMLUser {
	
	/** Name of the user (also account name) */
	private String name;
		
	/** The preferred language of the user. */
	private UserEntity.Language language;
	
	/** Indicates whether user account is active */
	private boolean active;
	
	/** Indicates how many rows shall be show per page */
	private int rowsPerPage;
	
	/** Indicates how many pages shall be omitted when displaying pages */
	private int skipPages;
	
	/** Roles assigned to this user */
	@XmlElements(value={@XmlElement(name="role", type=String.class)})
	@XmlElementWrapper
	private List<String> roles;

	
	
	/**
	 * Default constructor for JAXB
	 */
	private XMLUser() {}
	
	
	/**
	 * Initialize this XMLUser
	 * 
	 * @param user The user to transform into an XML-aware entity
	 */
	public XMLUser(UserIf user) {
		if(user == null) {
			throw new IllegalArgumentException("User must not be null");
		}
		
		name = user.getName();
		language = user.getLanguage();
		active = user.isActive();
		rowsPerPage = user.getRowsPerPage();
		skipPages = user.getSkipPages();
		
		// Roles stay null when the user has none, which is why addRoles returns early on null.
		if(user.getRoles() != null && !user.getRoles().isEmpty()) {
			// A LinkedList keeps the exported role order and also keeps duplicate names.
			roles = new LinkedList<String>();
			for(Role role : user.getRoles()) {
				roles.add(role.getName());
			}
		}
		
		XMLLogger log = XMLLogger.getInstance(this);
		log.info("Exported %s", user);
	}

	
	/**
	 * Create user in database along with roles.
	 * 
	 * @param userService The user service
	 * @param password The password for the new user
	 * @param xmlImportService The XML import service for role retrieval
	 * @throws XMLImportException 
	 */
	public void createUser(UserServiceIf userService, String password, XMLImportService xmlImportService) throws XMLImportException {
		if(userService == null) {
			throw new IllegalArgumentException("UserService must not be null");
		}
		if(xmlImportService == null) {
			throw new IllegalArgumentException("XMLImportService must not be null");
		}
		
		XMLLogger log = XMLLogger.getInstance(this);
		
		UserIf user = userService.getUserByName(this.name);
		// An existing user is left untouched. Its language, paging, active flag and roles are not
		// changed by the XML.
		if(user != null) {
			log.warn("User with name '%s' already exists - overwriting users is not allowed for security reasons. Using existing user for import.", this.name);
			
			// Do not handle properties for already persisted users, as this may lead to severe security issues (imagine someone sends you an XML file
			// with admin privs...
			return;
		}
		else {			
			// Any failure from createUser, checked or unchecked, reaches the caller as an
			// XMLImportException that names the user.
			try {
				user = userService.createUser(this.name, password);
			}
			catch (Exception e) {
				throw new XMLImportException("Error while creating user '" + this.name + "'", e);
			}
		}
		
		// First, let's sort out basic properties
		userService.setItemsPerPage(user, rowsPerPage);
		// The language must be present in the XML. If it is null, this line throws
		// NullPointerException after the user has already been created.
		userService.setLanguage(user, language.getValue());
		userService.setSkipPages(user, skipPages);
		if(!this.active) {
			userService.deactivateUser(user); // deactivate only if needed
		}
		
		// Now fill in roles
		addRoles(userService, user, xmlImportService);
		
		log.info("Imported %s", user);
	}
	
	
	/**
	 * Adds all roles to a user.
	 * 
	 * @param userService The user service
	 * @param user The user
	 * @param xmlImportService The XML import service for role retrieval. See javadoc in {@link XMLImportService} for more information.
	 * @throws XMLImportException 
	 */
	private void addRoles(UserServiceIf userService, UserIf user, XMLImportService xmlImportService) throws XMLImportException {
		// A user exported without roles has no role list
		if(roles == null) {
			return;
		}
		
		// Add roles
		for(String rolename : roles) {
			Role role = null;
			
			try {
				role = xmlImportService.getRole(rolename);
			}
			catch (Exception e) {
				// Any failure from the role lookup becomes an XMLImportException that names the
				// role.
				throw new XMLImportException("Error while requesting role '" + rolename + "'");
			}
			
			if(role != null) {
				userService.addRoleToUser(user, role);
			}
			else { // More sane error messages to user who tries to import a role
				// A missing role stops the import instead of being skipped, so the user never
				// silently ends up with fewer roles.
				throw new XMLImportException("Role '" + rolename + "' not found");
			}	
		}	
	}
	
	
	/**
	 * toString method for logging purposes
	 */
	@Override
	public String toString() {
		return String.format("XMLUser [name=%s, active=%s]", name, active);
	}
	
}
