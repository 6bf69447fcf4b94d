package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getTargetGroupObjectResponse", propOrder = {
	"_return"
})
public class GetTargetGroupObjectResponse
{

	// The XML element is return, a Java keyword, hence _return. The field is left null when that
	// element is absent.
	@XmlElement(name = "return")
	protected TargetGroup	_return;

	/**
	 * Ruft den Wert der return-Eigenschaft ab.
	 *
	 * @return possible object is {@link TargetGroup }
	 *
	 */
	public TargetGroup getReturn()
	{
		return _return;
	}

	/**
	 * Legt den Wert der return-Eigenschaft fest.
	 *
	 * @param value
	 *        allowed object is {@link TargetGroup }
	 *
	 */
	public void setReturn(TargetGroup value)
	{
		this._return = value;
	}

}
