package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getTargetListUpdateResponse", propOrder = {
	"_return"
})
public class GetTargetListUpdateResponse
{

	// Named _return because return is a Java keyword. It is null when the element is absent, and
	// getReturn passes that null through.
	@XmlElement(name = "return")
	protected TargetListUpdate	_return;

	/**
	 * Ruft den Wert der return-Eigenschaft ab.
	 *
	 * @return possible object is {@link TargetListUpdate }
	 *
	 */
	public TargetListUpdate getReturn()
	{
		return _return;
	}

	/**
	 * Legt den Wert der return-Eigenschaft fest.
	 *
	 * @param value
	 *        allowed object is {@link TargetListUpdate }
	 *
	 */
	public void setReturn(TargetListUpdate value)
	{
		this._return = value;
	}

}
