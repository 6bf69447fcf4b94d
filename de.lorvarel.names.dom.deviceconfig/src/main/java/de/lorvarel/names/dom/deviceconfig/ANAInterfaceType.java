package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ANAInterfaceType")
public class ANAInterfaceType extends InterfaceType implements Serializable
{
	/**
	 * Required only in the generated schema. Unmarshalling without validation leaves it null if
	 * the profile attribute is missing.
	 */
	@XmlAttribute(name = "profile", required = true)
	protected String profile;

	/**
	 * Gets the value of the profile property.
	 * 
	 * @return
	 *         possible object is {@link String }
	 * 
	 */
	public String getProfile()
	{
		return profile;
	}

	/**
	 * Sets the value of the profile property.
	 * 
	 * @param value
	 *          allowed object is {@link String }
	 * 
	 */
	public void setProfile(String value)
	{
		this.profile = value;
	}
}
