package de.lorvarel.names.deviceconfig.api;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p> Java class for mohAssignment complex type.
 * <p/>
 * <p> The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="mohAssignment">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="type" use="required" type="mohAssignmentType" />
 *       &lt;attribute name="id" use="required" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "mohAssignment")
public class MohAssignment
		implements Serializable {

	/**
	 * Null drops this required attribute without error unless validated.
	 */
	@XmlAttribute(name = "type", required = true)
	protected MohAssignmentType type;
	/**
	 * This required unsignedInt is held in a primitive long, so a missing id reads as 0. The
	 * setter accepts any long, so callers must keep it within 0 to 4294967295.
	 */
	@XmlAttribute(name = "id", required = true)
	@XmlSchemaType(name = "unsignedInt")
	protected long id;

	/**
	 * Gets the value of the type property.
	 *
	 * @return possible object is {@link MohAssignmentType }
	 */
	public MohAssignmentType getType() {
		return type;
	}

	/**
	 * Sets the value of the type property.
	 *
	 * @param value allowed object is {@link MohAssignmentType }
	 */
	public void setType(MohAssignmentType value) {
		this.type = value;
	}

	/**
	 * Gets the value of the id property.
	 */
	public long getId() {
		return id;
	}

	/**
	 * Sets the value of the id property.
	 */
	public void setId(long value) {
		this.id = value;
	}
}
