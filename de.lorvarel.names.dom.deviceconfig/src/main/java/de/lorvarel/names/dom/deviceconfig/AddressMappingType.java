package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Each value has its own wildcard flag. propOrder keeps each flag directly after its value on
 * output.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AddressMappingType", propOrder =
{ "internalNumber", "internalNumberIsWildcard", "uriUser", "uriUserIsWildcard" })
public class AddressMappingType implements Serializable
{
	// Required only in the generated schema. Without validation, a missing InternalNumber leaves
	// null.
	@XmlElement(name = "InternalNumber", required = true)
	protected String internalNumber;
	// Optional and null when the element is absent, so check for null before reading the flag.
	@XmlElement(name = "InternalNumberIsWildcard")
	protected Flag internalNumberIsWildcard;
	// Like InternalNumber, required in the schema, yet it may be null after unmarshalling without
	// validation.
	@XmlElement(name = "URIUser", required = true)
	protected String uriUser;
	// Null when absent.
	@XmlElement(name = "URIUserIsWildcard")
	protected Flag uriUserIsWildcard;

	/**
	 * Gets the value of the internalNumber property.
	 * 
	 * @return
	 *         possible object is {@link String }
	 * 
	 */
	public String getInternalNumber()
	{
		return internalNumber;
	}

	/**
	 * Sets the value of the internalNumber property.
	 * 
	 * @param value
	 *          allowed object is {@link String }
	 * 
	 */
	public void setInternalNumber(String value)
	{
		this.internalNumber = value;
	}

	/**
	 * Gets the value of the internalNumberIsWildcard property.
	 * 
	 * @return
	 *         possible object is {@link Flag }
	 * 
	 */
	public Flag getInternalNumberIsWildcard()
	{
		return internalNumberIsWildcard;
	}

	/**
	 * Sets the value of the internalNumberIsWildcard property.
	 * 
	 * @param value
	 *          allowed object is {@link Flag }
	 * 
	 */
	public void setInternalNumberIsWildcard(Flag value)
	{
		this.internalNumberIsWildcard = value;
	}

	/**
	 * Gets the value of the uriUser property.
	 * 
	 * @return
	 *         possible object is {@link String }
	 * 
	 */
	public String getURIUser()
	{
		return uriUser;
	}

	/**
	 * Sets the value of the uriUser property.
	 * 
	 * @param value
	 *          allowed object is {@link String }
	 * 
	 */
	public void setURIUser(String value)
	{
		this.uriUser = value;
	}

	/**
	 * Gets the value of the uriUserIsWildcard property.
	 * 
	 * @return
	 *         possible object is {@link Flag }
	 * 
	 */
	public Flag getURIUserIsWildcard()
	{
		return uriUserIsWildcard;
	}

	/**
	 * Sets the value of the uriUserIsWildcard property.
	 * 
	 * @param value
	 *          allowed object is {@link Flag }
	 * 
	 */
	public void setURIUserIsWildcard(Flag value)
	{
		this.uriUserIsWildcard = value;
	}
}
