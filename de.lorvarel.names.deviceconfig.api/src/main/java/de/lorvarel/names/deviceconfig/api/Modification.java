package de.lorvarel.names.deviceconfig.api;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p> Java class for modification complex type.
 * <p/>
 * <p> The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="modification">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="xpath" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "modification")
@XmlSeeAlso({
            // Listing the subclasses lets a context built from Modification also bind them, and
            // xsi:type selects the subclass. Set is fully qualified so it is never read as
            // java.util.Set.
            de.lorvarel.names.deviceconfig.api.Set.class,
            Change.class,
            Delete.class,
            Insert.class
})
public class Modification
		implements Serializable {

	// Null drops this required attribute without error unless validated.
	@XmlAttribute(name = "xpath", required = true)
	protected String xpath;

	/**
	 * Gets the value of the xpath property.
	 *
	 * @return possible object is {@link String }
	 */
	public String getXpath() {
		return xpath;
	}

	/**
	 * Sets the value of the xpath property.
	 *
	 * @param value allowed object is {@link String }
	 */
	public void setXpath(String value) {
		this.xpath = value;
	}
}
