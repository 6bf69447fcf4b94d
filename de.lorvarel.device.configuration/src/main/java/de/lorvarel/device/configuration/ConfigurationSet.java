package de.lorvarel.device.configuration;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Requests a change of a device configuration parameter. The configuration
 * parameter to be changed is selected with an <b>XPath</b> expression; the
 * content of the delivered <b>Element</b> replaces the content of the selected
 * element.
 *
 * @see ConfigurationChange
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
 *         <element name="Element" type="{http://www.w3.org/2001/XMLSchema}anyType"/>
 *       </sequence>
 *     </extension>
 *   </complexContent>
 * </complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "xPath", "element" })
@XmlRootElement(name = "ConfigurationSet")
public class ConfigurationSet extends EditRequest implements Serializable {

	// XPath is written before Element, as propOrder lists the fields in that order.
	@XmlElement(name = "XPath", required = true)
	protected String xPath;
	// Typed as Object for the anyType element, so any value can be set; readers must check the
	// runtime type before use. This holds the content that replaces the selected node's content.
	@XmlElement(name = "Element", required = true)
	protected Object element;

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
	 * Gets the value of the element property.
	 *
	 * @return possible object is {@link Object }
	 *
	 */
	public Object getElement() {
		return element;
	}

	/**
	 * Sets the value of the element property.
	 *
	 * @param value
	 *            allowed object is {@link Object }
	 *
	 */
	public void setElement(Object value) {
		this.element = value;
	}

}
