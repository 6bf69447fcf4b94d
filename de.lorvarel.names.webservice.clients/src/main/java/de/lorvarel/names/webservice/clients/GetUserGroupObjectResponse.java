package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getUserGroupObjectResponse", propOrder = {
	"_return"
})
public class GetUserGroupObjectResponse
{

	// _return maps to the XML element return; it stays null when that element is absent.
	@XmlElement(name = "return")
	protected UserGroup	_return;

	/**
	 * Ruft den Wert der return-Eigenschaft ab.
	 *
	 * @return possible object is {@link UserGroup }
	 *
	 */
	public UserGroup getReturn()
	{
		return _return;
	}

	/**
	 * Legt den Wert der return-Eigenschaft fest.
	 *
	 * @param value
	 *        allowed object is {@link UserGroup }
	 *
	 */
	public void setReturn(UserGroup value)
	{
		this._return = value;
	}

}
