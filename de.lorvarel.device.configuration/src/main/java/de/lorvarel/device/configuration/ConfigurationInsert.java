package de.lorvarel.device.configuration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * This message is used to add elements to an existing XML-document which is
 * part of the device configuration. The node is identified through the
 * <b>XPath</b>-statement and one or more new <b>Element</b>s are added to it.
 * The optional <b>Index</b> holds the desired offset of the elements being
 * inserted.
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
 *         <element name="Index" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" minOccurs="0"/>
 *         <element name="Element" type="Element" maxOccurs="unbounded"/>
 *       </sequence>
 *     </extension>
 *   </complexContent>
 * </complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "xPath", "index", "element" })
@XmlRootElement(name = "ConfigurationInsert")
public class ConfigurationInsert extends EditRequest implements Serializable {

	// propOrder fixes the order XPath, Index, Element, so the Index comes before the elements it
	// positions.
	@XmlElement(name = "XPath", required = true)
	protected String xPath;
	// unsignedInt spans 0 to 4294967295 (2^32 - 1), beyond int's maximum of 2147483647, so a Long
	// holds it. An absent Index reads back as null, and null is not written.
	@XmlElement(name = "Index")
	@XmlSchemaType(name = "unsignedInt")
	protected Long index;
	// One Element tag is written per list item, in list order; the schema expects at least one.
	@XmlElement(name = "Element", required = true)
	protected List<Element> element;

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
	 * Gets the value of the index property.
	 *
	 */
	public Long getIndex() {
		return index;
	}

	/**
	 * Sets the value of the index property.
	 *
	 */
	public void setIndex(Long value) {
		this.index = value;
	}

	/**
	 * Gets the value of the element property.
	 *
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the element property.
	 *
	 * <p>
	 * For example, to add a new item, do as follows:
	 *
	 * <pre>
	 * getElement().add(newItem);
	 * </pre>
	 *
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Element }
	 *
	 */
	public List<Element> getElement() {
		// Never returns null; add new elements through the returned live list.
		if (element == null) {
			element = new ArrayList<Element>();
		}
		return this.element;
	}

}
