package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Elements follow propOrder: arg0, arg1, arg2. Renaming a field without updating propOrder makes
 * building the JAXB context fail.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getTraceData", propOrder = {
	"arg0",
	"arg1",
	"arg2"
})
public class GetTraceData
{

	protected User		arg0;
	// A null arg1 is omitted from the output.
	protected Target	arg1;
	// Primitive int, so it is always marshalled; left unset, it is sent as 0.
	protected int		arg2;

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
	 * @return possible object is {@link Target }
	 *
	 */
	public Target getArg1()
	{
		return arg1;
	}

	/**
	 * Legt den Wert der arg1-Eigenschaft fest.
	 *
	 * @param value
	 *        allowed object is {@link Target }
	 *
	 */
	public void setArg1(Target value)
	{
		this.arg1 = value;
	}

	/**
	 * Ruft den Wert der arg2-Eigenschaft ab.
	 *
	 */
	public int getArg2()
	{
		return arg2;
	}

	/**
	 * Legt den Wert der arg2-Eigenschaft fest.
	 *
	 */
	public void setArg2(int value)
	{
		this.arg2 = value;
	}

}
