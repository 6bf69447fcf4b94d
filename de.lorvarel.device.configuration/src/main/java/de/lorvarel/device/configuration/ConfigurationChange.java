package de.lorvarel.device.configuration;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This message requests a change to the device configuration. The element
 * that should be changed is identified by the <b>XPath</b> field in the
 * message; its attributes and text content are given by the <b>Attributes</b>
 * and <b>Content</b> fields.
 *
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
 *     <extension base="EditRequest">
 *       <sequence>
 *         <element name="XPath" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         <element name="Attributes" type="AttributeListType" minOccurs="0"/>
 *         <element name="Content" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       </sequence>
 *     </extension>
 *   </complexContent>
 * </complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "xPath", "attributes", "content" })
@XmlRootElement(name = "ConfigurationChange")
public class ConfigurationChange extends EditRequest implements Serializable {

	// propOrder names the fields, so XPath is written first, then Attributes, then Content.
	// Renaming a field without updating propOrder stops the JAXB context from building.
	@XmlElement(name = "XPath", required = true)
	protected String xPath;
	// Optional; null omits the Attributes element entirely, whereas an empty AttributeListType
	// still writes an empty Attributes element.
	@XmlElement(name = "Attributes")
	protected AttributeListType attributes;
	// Optional text content. Null omits the element, while "" writes an empty Content element, so
	// the two stay distinguishable on the wire.
	@XmlElement(name = "Content")
	protected String content;

	/**
	 * Gets the value of the xPath property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getXPath() {
		return xPath;
	}

	/**
	 * Sets the value of the xPath property.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setXPath(String value) {
		this.xPath = value;
	}

	/**
	 * Gets the value of the attributes property.
	 *
	 * @return possible object is {@link AttributeListType }
	 *
	 */
	public AttributeListType getAttributes() {
		return attributes;
	}

	/**
	 * Sets the value of the attributes property.
	 *
	 * @param value
	 *            allowed object is {@link AttributeListType }
	 *
	 */
	public void setAttributes(AttributeListType value) {
		this.attributes = value;
	}

	/**
	 * Gets the value of the content property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getContent() {
		return content;
	}

	/**
	 * Sets the value of the content property.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setContent(String value) {
		this.content = value;
	}

}
