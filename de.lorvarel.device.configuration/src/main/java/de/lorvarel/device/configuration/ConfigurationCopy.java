package de.lorvarel.device.configuration;

import de.lorvarel.messaging.Request;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * With this request the device is asked to copy device configuration from one
 * location (<b>src</b>) to another (<b>dest</b>).
 *
 * <p>
 * Java class for anonymous complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * <complexType>
 *   <complexContent>
 *     <extension base="Request">
 *       <attribute name="src" use="required" type="ConfigCopySrcType" />
 *       <attribute name="dest" use="required" type="ConfigCopyDestType" />
 *     </extension>
 *   </complexContent>
 * </complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "ConfigurationCopy")
public class ConfigurationCopy extends Request implements Serializable {

	/**
	 * Both are XML attributes, hence no propOrder. Enum constants are written as their
	 * XmlEnumValue text, e.g. CUSTOMER_DEFAULT as "CustomerDefault".
	 */
	@XmlAttribute(name = "src", required = true)
	protected ConfigCopySrcType src;
	/**
	 * Narrower than src: only STARTUP and CUSTOMER_DEFAULT exist, so a copy to Running or Default
	 * cannot be expressed. A null value omits the attribute.
	 */
	@XmlAttribute(name = "dest", required = true)
	protected ConfigCopyDestType dest;

	/**
	 * Gets the value of the src property.
	 *
	 * @return possible object is {@link ConfigCopySrcType }
	 *
	 */
	public ConfigCopySrcType getSrc() {
		return src;
	}

	/**
	 * Sets the value of the src property.
	 *
	 * @param value
	 *            allowed object is {@link ConfigCopySrcType }
	 *
	 */
	public void setSrc(ConfigCopySrcType value) {
		this.src = value;
	}

	/**
	 * Gets the value of the dest property.
	 *
	 * @return possible object is {@link ConfigCopyDestType }
	 *
	 */
	public ConfigCopyDestType getDest() {
		return dest;
	}

	/**
	 * Sets the value of the dest property.
	 *
	 * @param value
	 *            allowed object is {@link ConfigCopyDestType }
	 *
	 */
	public void setDest(ConfigCopyDestType value) {
		this.dest = value;
	}

}
