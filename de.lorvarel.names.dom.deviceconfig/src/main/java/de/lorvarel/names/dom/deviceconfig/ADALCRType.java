package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Attributes only, no content. With FIELD access JAXB reads and writes the fields directly, so
 * logic added to these accessors is bypassed during marshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ADALCRType")
public class ADALCRType implements Serializable
{
	@XmlAttribute(name = "prefix", required = true)
	protected String prefix;

	/**
	 * Stays null when the attribute is absent, which is distinct from false.
	 */
	@XmlAttribute(name = "remove")
	protected Boolean remove;

	/**
	 * Gets the value of the prefix property.
	 * 
	 * @return
	 *         possible object is {@link String }
	 * 
	 */
	public String getPrefix()
	{
		return prefix;
	}

	/**
	 * Sets the value of the prefix property.
	 * 
	 * @param value
	 *          allowed object is {@link String }
	 * 
	 */
	public void setPrefix(String value)
	{
		this.prefix = value;
	}

	/**
	 * Gets the value of the remove property.
	 * 
	 * @return
	 *         possible object is {@link Boolean }
	 * 
	 */
	public Boolean isRemove()
	{
		return remove;
	}

	/**
	 * Sets the value of the remove property.
	 * 
	 * @param value
	 *          allowed object is {@link Boolean }
	 * 
	 */
	public void setRemove(Boolean value)
	{
		this.remove = value;
	}
}
