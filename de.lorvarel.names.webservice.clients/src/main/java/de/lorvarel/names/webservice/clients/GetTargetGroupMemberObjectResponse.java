package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getTargetGroupMemberObjectResponse", propOrder = {
	"_return"
})
public class GetTargetGroupMemberObjectResponse
{

	// Named _return since return is a Java keyword. With no return element it stays null, so
	// getReturn may return null.
	@XmlElement(name = "return")
	protected TargetGroupMember	_return;

	/**
	 * Ruft den Wert der return-Eigenschaft ab.
	 *
	 * @return possible object is {@link TargetGroupMember }
	 *
	 */
	public TargetGroupMember getReturn()
	{
		return _return;
	}

	/**
	 * Legt den Wert der return-Eigenschaft fest.
	 *
	 * @param value
	 *        allowed object is {@link TargetGroupMember }
	 *
	 */
	public void setReturn(TargetGroupMember value)
	{
		this._return = value;
	}

}
