package de.lorvarel.names.deviceconfig.api;

import de.lorvarel.messaging.Request;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p> Java class for anonymous complex type.
 * <p/>
 * <p> The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;extension base="{de/lorvarel/messaging}Request">
 *       &lt;sequence>
 *         &lt;element ref="Modification" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *       &lt;attribute name="sessionId" use="required" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" />
 *       &lt;attribute name="sessionCounter" use="required" type="{http://www.w3.org/2001/XMLSchema}unsignedShort" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlRootElement(name = "EditRequest")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "modification" })
public class EditRequest extends Request
		implements Serializable {

	// This list holds Modification subtypes, and each marshals with xsi:type naming Set, Change,
	// Delete or Insert. The schema expects at least one entry, but an empty list writes nothing
	// and raises no error unless validated. List order is the element order on the wire.
	@XmlElement(name = "Modification", required = true)
	protected List<Modification> modification;
	// This unsignedInt is held in a primitive long, so an absent attribute reads as 0.
	@XmlAttribute(name = "sessionId", required = true)
	@XmlSchemaType(name = "unsignedInt")
	protected long sessionId;
	// This unsignedShort is held in an int with range 0 to 65535. A missing attribute reads as 0.
	@XmlAttribute(name = "sessionCounter", required = true)
	@XmlSchemaType(name = "unsignedShort")
	protected int sessionCounter;

	/**
	 * Gets the value of the modification property.
	 * <p/>
	 * <p> This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the modification property.
	 * <p/>
	 * <p> For example, to add a new item, do as follows:
	 * <pre>
	 *    getModification().add(newItem);
	 * </pre>
	 * <p/>
	 * <p/>
	 * <p> Objects of the following type(s) are allowed in the list
	 * {@link Modification }
	 */
	public List<Modification> getModification() {
		// This getter never returns null. Unmarshalling fills the same field, so the list read
		// back holds the parsed modifications.
		if (modification == null) {
			modification = new ArrayList<Modification>();
		}
		return this.modification;
	}

	/**
	 * Gets the value of the sessionId property.
	 */
	public long getSessionId() {
		return sessionId;
	}

	/**
	 * Sets the value of the sessionId property.
	 */
	public void setSessionId(long value) {
		this.sessionId = value;
	}

	/**
	 * Gets the value of the sessionCounter property.
	 */
	public int getSessionCounter() {
		return sessionCounter;
	}

	/**
	 * Sets the value of the sessionCounter property.
	 */
	public void setSessionCounter(int value) {
		this.sessionCounter = value;
	}

}
