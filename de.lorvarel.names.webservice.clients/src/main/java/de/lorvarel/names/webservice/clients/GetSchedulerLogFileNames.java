package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getSchedulerLogFileNames", propOrder = {
	"arg0"
})
public class GetSchedulerLogFileNames
{

	// Bound by field. A null arg0 leaves the element out, and propOrder must keep naming arg0 for
	// the context to build.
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
