/*
 * Moves a role's name, description and set of rights between the access model and XML. The public
 * constructor exports from a Role, JAXB rebuilds the fields through the private constructor, and
 * createRole recreates the role through the user service. Import looks the name up first, so an
 * existing role is left untouched and none of the stored rights are applied to it.
 */
package de.lorvarel.names.xml.elements;

import de.lorvarel.names.access.UserRightEnum;
import de.lorvarel.names.access.UserServiceIf;
import de.lorvarel.names.access.entity.AccessRestriction;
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
 * XML wrapper for a {@link Role}
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class XMLRole
{

	/**
	 * Unique name
	 */
	private String name;

	/**
	 * Description
	 */
	private String description;

	/**
	 * JAXB writes the set inside a wrapper element named after the field, with each entry as a
	 * right element.
	 */
	@XmlElementWrapper
	@XmlElements({ @XmlElement(name = "right", type = UserRightEnum.class) })
	private Set<UserRightEnum> rights;

	/**
	 * @param role
	 *            a valid role to take the values from
	 */
	public XMLRole(final Role role)
	{
		if (role == null)
		{
			throw new IllegalArgumentException("Role must not be null");
		}
		XMLLogger log = XMLLogger.getInstance(this);
		this.name = role.getName();
		this.description = role.getDescription();
		// A role with null or empty permissions leaves rights null, so no wrapper element is
		// written, and permissions mapping to the same right collapse into one set entry.
		if (role.getPermissions() != null && !role.getPermissions().isEmpty())
		{
			this.rights = new HashSet<UserRightEnum>();
			for (AccessRestriction r : role.getPermissions())
			{
				this.rights.add(r.getMapping());
			}
		}
		log.info("Exported %s", role);
	}

	/**
	 * Empty constructor for JAXB
	 */
	private XMLRole()
	{

	}

	/**
	 * Creates a new instance
	 * 
	 * @param userService
	 *            {@link UserServiceIf} to use to create the new instance
	 * @param xmlImportService
	 *            a {@link XMLImportService} to be used if needed
	 * @throws XMLImportException
	 *             if an import error occurs
	 */
	public void createRole(final UserServiceIf userService, final XMLImportService xmlImportService)
			throws XMLImportException
	{
		if (userService == null)
		{
			throw new IllegalArgumentException("UserService must not be null");
		}
		if (xmlImportService == null)
		{
			throw new IllegalArgumentException("XMLImportService must not be null");
		}
		XMLLogger log = XMLLogger.getInstance(this);
		Role role = xmlImportService.getRole(this.name);
		if (role != null)
		{
			log.warn(
					"Skipping import for role '%s': a role with this name already exists. Using existing role for import.",
					this.name);
			return;
		}
		// Holds the right currently being added, so a failure in the loop can name it in the error
		// message.
		UserRightEnum currentRight = null;
		try
		{
			// Creating the role and assigning rights fail with separate messages. If assigning a
			// right fails, the role already exists and keeps the rights added before that one.
			role = userService.createRole(this.name, this.description);
		}
		catch (Exception e)
		{
			throw new XMLImportException("Error while creating role '" + this.name + "'", e);
		}
		try
		{
			if (this.rights != null && !this.rights.isEmpty())
			{
				for (UserRightEnum r : this.rights)
				{
					currentRight = r;
					userService.addUserRightToRole(role, r);
				}
			}
		}
		catch (Exception e)
		{
			throw new XMLImportException("Error assigning right '" + currentRight + "' to role '" + this.name
					+ "'", e);
		}
		log.info("Imported %s", role);
	}

	@Override
	public String toString()
	{
		return String.format("XMLRole [name=%s, description=%s]", name, description);
	}
}
