package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getSSLContextInformationResponse", propOrder = {
	"_return"
})
public class GetSSLContextInformationResponse
{

	// The field is _return because return is a Java keyword, while the XML keeps return. When the
	// field is null no element is written, and getReturn returns null.
	@XmlElement(name = "return")
	protected SslContextInformation	_return;

	/**
	 * Ruft den Wert der return-Eigenschaft ab.
	 *
	 * @return possible object is {@link SslContextInformation }
	 *
	 */
	public SslContextInformation getReturn()
	{
		return _return;
	}

	/**
	 * Legt den Wert der return-Eigenschaft fest.
	 *
	 * @param value
	 *        allowed object is {@link SslContextInformation }
	 *
	 */
	public void setReturn(SslContextInformation value)
	{
		this._return = value;
	}

}
