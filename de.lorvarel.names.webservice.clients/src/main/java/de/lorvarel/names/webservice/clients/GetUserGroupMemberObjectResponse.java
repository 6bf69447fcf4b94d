package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getUserGroupMemberObjectResponse", propOrder = {
	"_return"
})
public class GetUserGroupMemberObjectResponse
{

	// Named _return because return is a Java keyword; it is null when no return element is
	// present.
	@XmlElement(name = "return")
	protected UserGroupMember	_return;

	/**
	 * Ruft den Wert der return-Eigenschaft ab.
	 *
	 * @return possible object is {@link UserGroupMember }
	 *
	 */
	public UserGroupMember getReturn()
	{
		return _return;
	}

	/**
	 * Legt den Wert der return-Eigenschaft fest.
	 *
	 * @param value
	 *        allowed object is {@link UserGroupMember }
	 *
	 */
	public void setReturn(UserGroupMember value)
	{
		this._return = value;
	}

}
