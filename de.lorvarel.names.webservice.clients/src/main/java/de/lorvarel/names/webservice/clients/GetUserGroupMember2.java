package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Unlike GetUserGroupMember, this type also carries arg1, which follows arg0 per propOrder.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getUserGroupMember2", propOrder = {
	"arg0",
	"arg1"
})
public class GetUserGroupMember2
{

	protected User	arg0;
	// Primitive long: always marshalled, and sent as 0 unless set.
	protected long	arg1;

	/**
	 * Ruft den Wert der arg0-Eigenschaft ab.
	 *
	 * @return possible object is {@link User }
	 *
	 */
	public User getArg0()
	{
		return arg0;
	}

	/**
	 * Legt den Wert der arg0-Eigenschaft fest.
	 *
	 * @param value
	 *        allowed object is {@link User }
	 *
	 */
	public void setArg0(User value)
	{
		this.arg0 = value;
	}

	/**
	 * Ruft den Wert der arg1-Eigenschaft ab.
	 *
	 */
	public long getArg1()
	{
		return arg1;
	}

	/**
	 * Legt den Wert der arg1-Eigenschaft fest.
	 *
	 */
	public void setArg1(long value)
	{
		this.arg1 = value;
	}

}
