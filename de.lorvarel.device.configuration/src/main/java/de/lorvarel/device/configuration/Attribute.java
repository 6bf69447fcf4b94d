package de.lorvarel.device.configuration;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * <complexType>
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element name="AttributeName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         <element name="AttributeContent" type="{http://www.w3.org/2001/XMLSchema}anySimpleType"/>
 *       </sequence>
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "attributeName", "attributeContent" })
public class Attribute implements Serializable {

	// FIELD access binds these fields directly, and propOrder lists field names, so renaming a
	// field means changing propOrder too or the JAXB context fails to build. A null field is
	// simply left out on output.
	@XmlElement(name = "AttributeName", required = true)
	protected String attributeName;
	// Typed as Object so it can hold any simple XML value; readers must check the runtime type
	// before casting.
	@XmlElement(name = "AttributeContent", required = true)
	protected Object attributeContent;

	/**
	 * Gets the value of the attributeName property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getAttributeName() {
		return attributeName;
	}

	/**
	 * Sets the value of the attributeName property.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setAttributeName(String value) {
		this.attributeName = value;
	}

	/**
	 * Gets the value of the attributeContent property.
	 *
	 * @return possible object is {@link Object }
	 *
	 */
	public Object getAttributeContent() {
		return attributeContent;
	}

	/**
	 * Sets the value of the attributeContent property.
	 *
	 * @param value
	 *            allowed object is {@link Object }
	 *
	 */
	public void setAttributeContent(Object value) {
		this.attributeContent = value;
	}

}
