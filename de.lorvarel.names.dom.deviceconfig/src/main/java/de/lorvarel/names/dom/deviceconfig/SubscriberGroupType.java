package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Defines subscriber group.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SubscriberGroupType", propOrder = { "subscribers" })
public class SubscriberGroupType extends SubscriberBaseType implements Serializable {

	// Subscribers is required only in the schema. JAXB does not enforce it unless a schema is set
	// for validation, so a null field just produces no element.
	@XmlElement(name = "Subscribers", required = true)
	protected SubscribersType subscribers;
	// The name is written as an XML attribute, and attributes are never listed in propOrder.
	@XmlAttribute(name = "name", required = true)
	protected String name;

	/**
	 * Gets the value of the subscribers property.
	 * 
	 * @return possible object is {@link SubscribersType }
	 * 
	 */
	public SubscribersType getSubscribers() {
		return this.subscribers;
	}

	/**
	 * Sets the value of the subscribers property.
	 * 
	 * @param value
	 *            allowed object is {@link SubscribersType }
	 * 
	 */
	public void setSubscribers(final SubscribersType value) {
		this.subscribers = value;
	}

	/**
	 * Gets the value of the name property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getName() {
		return this.name;
	}

	/**
	 * Sets the value of the name property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setName(final String value) {
		this.name = value;
	}

}
