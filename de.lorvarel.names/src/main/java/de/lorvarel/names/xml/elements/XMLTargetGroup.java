package de.lorvarel.names.xml.elements;

import de.lorvarel.names.target.TargetGroupIf;
import de.lorvarel.names.target.TargetIf;
import de.lorvarel.names.target.TargetServiceIf;
import de.lorvarel.names.target.entity.TargetEntity;
import de.lorvarel.names.xml.exceptions.XMLExportException;
import de.lorvarel.names.xml.exceptions.XMLImportException;
import de.lorvarel.names.xml.service.XMLExportService;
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
 * JAXB reads and writes the private fields directly, so no getters are needed. Members are written
 * as a wrapper element holding one "member" entry per target id string.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class XMLTargetGroup {

	/** Name of the target group */
	private String name;
	
	/** Description of this target group */
	private String description;

	/** Members of this group */
	@XmlElements(value={@XmlElement(name="member", type=String.class)})
	@XmlElementWrapper
	private Set<String> members;
	
	
	
	/**
	 * Default constructor for JAXB
	 */
	private XMLTargetGroup() {}
	
	
	/**
	 * Initialize this XMLTargetGroup
	 * 
	 * @param targetGroup The target group to transform into an XML-aware entity
	 * @throws XMLExportException 
	 */
	public XMLTargetGroup(TargetGroupIf targetGroup) throws XMLExportException {
		if(targetGroup == null) {
			throw new IllegalArgumentException("TargetGroup must not be null");
		}
		
		XMLLogger log = XMLLogger.getInstance(this);
		
		name = targetGroup.getName();
		description = targetGroup.getDescription();
		
		// An absent or empty member collection leaves members null, so no wrapper element is
		// written. On import, a null member set means no targets are added.
		if(targetGroup.getMembers() != null && !targetGroup.getMembers().isEmpty()) {
			// A HashSet drops duplicate id strings, and the order of members in the XML is not
			// fixed.
			members = new HashSet<String>();
			for(TargetIf targets : targetGroup.getMembers()) {
				members.add(XMLExportService.getTargetIdString(targets));
			}
		}
		
		log.info("Exported %s", targetGroup);
	}
	
	
	/**
	 * Create target group in database along with name and description.
	 * 
	 * @param targetService The target service
	 * @param xmlImportService The XML import service for retrieving target group and target entities.
	 * @throws XMLImportException 
	 */
	public void createTargetGroup(TargetServiceIf targetService, XMLImportService xmlImportService) throws XMLImportException {
		if(targetService == null) {
			throw new IllegalArgumentException("TargetService must not be null");
		}
		if(xmlImportService == null) {
			throw new IllegalArgumentException("XMLImportService must not be null");
		}
		
		XMLLogger log = XMLLogger.getInstance(this);
		
		// Create target group if group does not exist
		TargetGroupIf targetGroup = xmlImportService.getTargetGroup(name);
		
		// An existing group keeps its stored description. Only the members from the XML are added
		// to it.
		if(targetGroup != null) {
			log.warn("Found existing target group with name '%s', skipping creation (still adding members if any)", name);
		
		}
		else { // Create target group
			targetGroup = targetService.createTargetGroup(name, description);
			
			log.info("Imported %s", targetGroup);
		}
		

		// Iterate over all members
		if(members != null && !members.isEmpty()) {
			// Members are added only after the group is found or created, because each call needs
			// the group instance.
			for(String m : members) {
				TargetEntity member = xmlImportService.getTarget(m);
				targetService.addTargetToGroup(member, targetGroup);
			}
		}
	}
	
	
	/**
	 * toString method for logging purposes
	 */
	@Override
	public String toString() {
		return String.format("XMLTargetGroup [name=%s, description=%s]", name, description);
	}	
}
