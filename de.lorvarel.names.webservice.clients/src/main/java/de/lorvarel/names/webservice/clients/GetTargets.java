package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getTargets", propOrder = {
	"arg0"
})
public class GetTargets
{

	// Bound by field; a null arg0 is left out rather than sent as nil.
	protected User	arg0;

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

}
