package de.lorvarel.names.deviceconfig.api;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p> Java class for change complex type.
 * <p/>
 * <p> The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="change">
 *   &lt;complexContent>
 *     &lt;extension base="modification">
 *       &lt;attribute name="newValue" use="required" type="{http://www.w3.org/2001/XMLSchema}anySimpleType" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "change")
public class Change extends Modification
		implements Serializable {

	/**
	 * The schema requires this attribute, but the String may be null. JAXB then omits it without
	 * error, because required is only checked when a schema is set for validation. The
	 * anySimpleType value is carried as plain text with no conversion.
	 */
	@XmlAttribute(name = "newValue", required = true)
	@XmlSchemaType(name = "anySimpleType")
	protected String newValue;

	/**
	 * Gets the value of the newValue property.
	 *
	 * @return possible object is {@link String }
	 */
	public String getNewValue() {
		return newValue;
	}

	/**
	 * Sets the value of the newValue property.
	 *
	 * @param value allowed object is {@link String }
	 */
	public void setNewValue(String value) {
		this.newValue = value;
	}

}
