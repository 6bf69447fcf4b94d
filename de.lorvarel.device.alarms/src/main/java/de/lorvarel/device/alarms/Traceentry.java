package de.lorvarel.device.alarms;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for traceentry complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="traceentry">
 *   &lt;complexContent>
 *     &lt;extension base="alarm">
 *       &lt;attribute name="module" type="module" />
 *       &lt;attribute name="event" type="{http://www.w3.org/2001/XMLSchema}unsignedShort" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "traceentry")
@XmlSeeAlso({ TraceFatal.class, TraceError.class, TraceWarning.class })
public class Traceentry extends Alarm implements Serializable {

	// Fields are bound directly, not through the accessors; a null value leaves the attribute out
	// of the written XML.
	@XmlAttribute(name = "module")
	protected String module;
	// The schema type is unsignedShort (0 to 65535), which does not fit a Java short, so Integer
	// holds it; null means the attribute is absent, and the range is not checked here.
	@XmlAttribute(name = "event")
	@XmlSchemaType(name = "unsignedShort")
	protected Integer event;

	// JAXB needs this no-argument constructor to create instances when unmarshalling.
	public Traceentry() {
	}

	/**
	 * Gets the value of the module property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getModule() {
		return module;
	}

	/**
	 * Sets the value of the module property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setModule(String value) {
		module = value;
	}

	/**
	 * Gets the value of the event property.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getEvent() {
		return event;
	}

	/**
	 * Sets the value of the event property.
	 * 
	 * @param value
	 *            allowed object is {@link Integer }
	 * 
	 */
	public void setEvent(Integer value) {
		event = value;
	}

}
