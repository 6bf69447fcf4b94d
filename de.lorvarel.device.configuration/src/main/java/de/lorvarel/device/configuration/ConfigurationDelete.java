package de.lorvarel.device.configuration;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This message is used to delete a specific XML-element from the configuration
 * XML-document. The <b>XPath</b> statement determines the location in the
 * XML-document where the element will be deleted; the <b>action</b> attribute
 * is required as well.
 *
 * @see DeleteActionType
 *
 * <p>
 * Java class for anonymous complex type.
 * <p>
 *
 * The following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 *
 * <pre>
 * <complexType>
 *   <complexContent>
 *     <extension base="EditRequest">
 *       <sequence>
 *         <element name="XPath" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       </sequence>
 *       <attribute name="action" use="required" type="DeleteActionType" />
 *     </extension>
 *   </complexContent>
 * </complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "xPath" })
@XmlRootElement(name = "ConfigurationDelete")
public class ConfigurationDelete extends EditRequest implements Serializable {

	// Only xPath is in propOrder, because action is an attribute and JAXB writes it on the start
	// tag regardless of element order.
	@XmlElement(name = "XPath", required = true)
	protected String xPath;
	// Required attribute whose allowed values come from DeleteActionType; a null value omits it on
	// output rather than being rejected.
	@XmlAttribute(name = "action", required = true)
	protected DeleteActionType action;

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
	 * Gets the value of the action property.
	 *
	 * @return possible object is {@link DeleteActionType }
	 *
	 */
	public DeleteActionType getAction() {
		return action;
	}

	/**
	 * Sets the value of the action property.
	 *
	 * @param value
	 *            allowed object is {@link DeleteActionType }
	 *
	 */
	public void setAction(DeleteActionType value) {
		this.action = value;
	}

}
