package de.lorvarel.names.deviceconfig.api;

import de.lorvarel.messaging.Request;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *          Request to close a session.
 *       
 * 
 * <p>Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "StopConfigurationEditRequest")
public class StopConfigurationEditRequest
	extends Request
	implements Serializable {

	/**
	 * The session id comes from StartConfigurationEditResponse; null leaves the attribute out.
	 */
	@XmlAttribute(name = "sessionId")
	@XmlSchemaType(name = "unsignedInt")
	protected Long sessionId;
	/**
	 * The schema type unsignedShort allows 0 to 65535, beyond Java short, so an Integer is used;
	 * the setter does no range check.
	 */
	@XmlAttribute(name = "sessionCounter")
	@XmlSchemaType(name = "unsignedShort")
	protected Integer sessionCounter;
	/**
	 * Commit is a Boolean, so null leaves the attribute out instead of sending false.
	 */
	@XmlAttribute(name = "commit")
	protected Boolean commit;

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

	/**
	 * Gets the value of the sessionCounter property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link Integer }
	 *     
	 */
	public Integer getSessionCounter() {
		return sessionCounter;
	}

	/**
	 * Sets the value of the sessionCounter property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link Integer }
	 *     
	 */
	public void setSessionCounter(Integer value) {
		this.sessionCounter = value;
	}

	/**
	 * Gets the value of the commit property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link Boolean }
	 *     
	 */
	public Boolean isCommit() {
		// This can return null; unboxing it straight into a boolean throws NullPointerException.
		return commit;
	}

	/**
	 * Sets the value of the commit property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link Boolean }
	 *     
	 */
	public void setCommit(Boolean value) {
		this.commit = value;
	}

}
