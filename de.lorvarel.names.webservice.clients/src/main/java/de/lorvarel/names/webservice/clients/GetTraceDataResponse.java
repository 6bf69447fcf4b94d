package de.lorvarel.names.webservice.clients;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getTraceDataResponse", propOrder = {
	"_return"
})
public class GetTraceDataResponse
{

	// Wrapped in JAXBElement so that an absent element (null field) differs from a nil one. The
	// bytes travel as base64 text, and getReturn may return null.
	@XmlElementRef(name = "return", type = JAXBElement.class, required = false)
	protected JAXBElement<byte[]>	_return;

	/**
	 * Ruft den Wert der return-Eigenschaft ab.
	 *
	 * @return possible object is {@link JAXBElement }{@code <byte[]>}
	 *
	 */
	public JAXBElement<byte[]> getReturn()
	{
		return _return;
	}

	/**
	 * Legt den Wert der return-Eigenschaft fest.
	 *
	 * @param value
	 *        allowed object is {@link JAXBElement }{@code <byte[]>}
	 *
	 */
	public void setReturn(JAXBElement<byte[]> value)
	{
		this._return = value;
	}

}
