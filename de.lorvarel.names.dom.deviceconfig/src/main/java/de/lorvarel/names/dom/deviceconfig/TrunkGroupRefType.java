package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * A reference to a trunk group by name.
 *
 * <p>Java class for TrunkGroupRefType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TrunkGroupRefType")
public class TrunkGroupRefType implements Serializable
{
	@XmlAttribute(name = "name", required = true)
	protected String name;

	/**
	 * Gets the value of the name property.
	 */
	public String getName()
	{
		return name;
	}

	/**
	 * Sets the value of the name property.
	 */
	public void setName(String value)
	{
		this.name = value;
	}
}
