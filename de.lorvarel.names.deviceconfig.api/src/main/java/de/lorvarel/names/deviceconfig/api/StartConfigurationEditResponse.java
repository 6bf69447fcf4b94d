package de.lorvarel.names.deviceconfig.api;

import de.lorvarel.messaging.Response;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *          Response containing the id of the edit session.
 *       
 * 
 * <p>Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "StartConfigurationEditResponse")
public class StartConfigurationEditResponse
	extends Response
	implements Serializable {

	/**
	 * The session id is optional in the XML, so this is null when the response carries none; Long
	 * covers the unsignedInt range.
	 */
	@XmlAttribute(name = "sessionId")
	@XmlSchemaType(name = "unsignedInt")
	protected Long sessionId;

	/**
	 * Gets the value of the sessionId property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link Long }
	 *     
	 */
	public Long getSessionId() {
		return sessionId;
	}

	/**
	 * Sets the value of the sessionId property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link Long }
	 *     
	 */
	public void setSessionId(Long value) {
		this.sessionId = value;
	}

}
