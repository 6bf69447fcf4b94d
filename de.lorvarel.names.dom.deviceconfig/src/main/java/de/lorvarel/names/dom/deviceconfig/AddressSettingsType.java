package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes the output order: IpService and URI first, then the four optional flags.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AddressSettingsType", propOrder =
{ "ipService", "uri", "publicAccessAllowed", "isdnNumberIsAUserName", "correctFaultyFormat", "canRedirectInLAN" })
public class AddressSettingsType implements Serializable
{
	// Required in the schema only. The enum is written as its string value and declared as
	// xs:string in the generated schema.
	@XmlElement(name = "IpService", required = true)
	@XmlSchemaType(name = "string")
	protected IpServiceType ipService;
	// Required in the schema only. Kept as a plain String, so the anyURI value is not parsed or
	// checked here.
	@XmlElement(name = "URI", required = true)
	@XmlSchemaType(name = "anyURI")
	protected String uri;
	// The four Flag elements are optional and null when absent. Null-check each one before use.
	@XmlElement(name = "PublicAccessAllowed")
	protected Flag publicAccessAllowed;
	@XmlElement(name = "ISDNNumberIsAUserName")
	protected Flag isdnNumberIsAUserName;
	@XmlElement(name = "CorrectFaultyFormat")
	protected Flag correctFaultyFormat;
	@XmlElement(name = "CanRedirectInLAN")
	protected Flag canRedirectInLAN;

	/**
	 * Gets the value of the ipService property.
	 * 
	 * @return
	 *         possible object is {@link IpServiceType }
	 * 
	 */
	public IpServiceType getIpService()
	{
		return ipService;
	}

	/**
	 * Sets the value of the ipService property.
	 * 
	 * @param value
	 *          allowed object is {@link IpServiceType }
	 * 
	 */
	public void setIpService(IpServiceType value)
	{
		this.ipService = value;
	}

	/**
	 * Gets the value of the uri property.
	 * 
	 * @return
	 *         possible object is {@link String }
	 * 
	 */
	public String getURI()
	{
		return uri;
	}

	/**
	 * Sets the value of the uri property.
	 * 
	 * @param value
	 *          allowed object is {@link String }
	 * 
	 */
	public void setURI(String value)
	{
		this.uri = value;
	}

	/**
	 * Gets the value of the publicAccessAllowed property.
	 * 
	 * @return
	 *         possible object is {@link Flag }
	 * 
	 */
	public Flag getPublicAccessAllowed()
	{
		return publicAccessAllowed;
	}

	/**
	 * Sets the value of the publicAccessAllowed property.
	 * 
	 * @param value
	 *          allowed object is {@link Flag }
	 * 
	 */
	public void setPublicAccessAllowed(Flag value)
	{
		this.publicAccessAllowed = value;
	}

	/**
	 * Gets the value of the isdnNumberIsAUserName property.
	 * 
	 * @return
	 *         possible object is {@link Flag }
	 * 
	 */
	public Flag getISDNNumberIsAUserName()
	{
		return isdnNumberIsAUserName;
	}

	/**
	 * Sets the value of the isdnNumberIsAUserName property.
	 * 
	 * @param value
	 *          allowed object is {@link Flag }
	 * 
	 */
	public void setISDNNumberIsAUserName(Flag value)
	{
		this.isdnNumberIsAUserName = value;
	}

	/**
	 * Gets the value of the correctFaultyFormat property.
	 * 
	 * @return
	 *         possible object is {@link Flag }
	 * 
	 */
	public Flag getCorrectFaultyFormat()
	{
		return correctFaultyFormat;
	}

	/**
	 * Sets the value of the correctFaultyFormat property.
	 * 
	 * @param value
	 *          allowed object is {@link Flag }
	 * 
	 */
	public void setCorrectFaultyFormat(Flag value)
	{
		this.correctFaultyFormat = value;
	}

	/**
	 * Gets the value of the canRedirectInLAN property.
	 * 
	 * @return
	 *         possible object is {@link Flag }
	 * 
	 */
	public Flag getCanRedirectInLAN()
	{
		return canRedirectInLAN;
	}

	/**
	 * Sets the value of the canRedirectInLAN property.
	 * 
	 * @param value
	 *          allowed object is {@link Flag }
	 * 
	 */
	public void setCanRedirectInLAN(Flag value)
	{
		this.canRedirectInLAN = value;
	}
}
