/*
 * JAXB-bound response message with root element ConfigurationSetMoHResponse. It adds a hash
 * attribute, marked required, to what the Response base class carries. Fields are bound directly,
 * so the getter and setter only read and write the field.
 */
package de.lorvarel.device.configuration;

import de.lorvarel.messaging.Response;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "ConfigurationSetMoHResponse")
public class ConfigurationSetMoHResponse extends Response
		implements
			Serializable
{
	/**
	 * Serialized as the hash attribute of the root element; it stays null if the attribute is
	 * absent.
	 */
	@XmlAttribute(name = "hash", required = true)
	protected String	hash;

	public String getHash()
	{
		return hash;
	}

	public void setHash(String value)
	{
		this.hash = value;
	}

}
