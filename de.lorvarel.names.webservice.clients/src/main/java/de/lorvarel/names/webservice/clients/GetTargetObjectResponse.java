package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getTargetObjectResponse", propOrder = {
	"_return"
})
public class GetTargetObjectResponse
{

	// _return maps to the XML element return; it stays null if that element is absent.
	@XmlElement(name = "return")
	protected Target	_return;

	/**
	 * Ruft den Wert der return-Eigenschaft ab.
	 *
	 * @return possible object is {@link Target }
	 *
	 */
	public Target getReturn()
	{
		return _return;
	}

	/**
	 * Legt den Wert der return-Eigenschaft fest.
	 *
	 * @param value
	 *        allowed object is {@link Target }
	 *
	 */
	public void setReturn(Target value)
	{
		this._return = value;
	}

}
