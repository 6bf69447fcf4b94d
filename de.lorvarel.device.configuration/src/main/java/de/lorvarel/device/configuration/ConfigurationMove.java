package de.lorvarel.device.configuration;

import java.io.Serializable;
import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * This message reorders XML nodes in the current configuration XML-document.
 * The <b>XPath</b>-statement selects the nodes to reorder; the element at
 * position <b>FromIndex</b> is moved to position <b>ToIndex</b>.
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
 *         <element name="FromIndex" type="{http://www.w3.org/2001/XMLSchema}positiveInteger"/>
 *         <element name="ToIndex" type="{http://www.w3.org/2001/XMLSchema}positiveInteger"/>
 *       </sequence>
 *     </extension>
 *   </complexContent>
 * </complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "xPath", "fromIndex", "toIndex" })
@XmlRootElement(name = "ConfigurationMove")
public class ConfigurationMove extends EditRequest implements Serializable {

	// Field order on the wire is XPath, FromIndex, ToIndex, as fixed by propOrder.
	@XmlElement(name = "XPath", required = true)
	protected String xPath;
	// positiveInteger excludes 0 and negatives, so the lowest valid position is 1. BigInteger sets
	// no upper limit, and the setters accept any value including null, which omits the element.
	@XmlElement(name = "FromIndex", required = true)
	@XmlSchemaType(name = "positiveInteger")
	protected BigInteger fromIndex;
	// Example: FromIndex 3 and ToIndex 1 move the third selected node to the first position.
	@XmlElement(name = "ToIndex", required = true)
	@XmlSchemaType(name = "positiveInteger")
	protected BigInteger toIndex;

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
	 * Gets the value of the fromIndex property.
	 *
	 * @return possible object is {@link BigInteger }
	 *
	 */
	public BigInteger getFromIndex() {
		return fromIndex;
	}

	/**
	 * Sets the value of the fromIndex property.
	 *
	 * @param value
	 *            allowed object is {@link BigInteger }
	 *
	 */
	public void setFromIndex(BigInteger value) {
		this.fromIndex = value;
	}

	/**
	 * Gets the value of the toIndex property.
	 *
	 * @return possible object is {@link BigInteger }
	 *
	 */
	public BigInteger getToIndex() {
		return toIndex;
	}

	/**
	 * Sets the value of the toIndex property.
	 *
	 * @param value
	 *            allowed object is {@link BigInteger }
	 *
	 */
	public void setToIndex(BigInteger value) {
		this.toIndex = value;
	}

}
