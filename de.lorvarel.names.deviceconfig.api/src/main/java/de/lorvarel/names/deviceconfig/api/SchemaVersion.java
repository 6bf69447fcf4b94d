package de.lorvarel.names.deviceconfig.api;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *          Schema version.
 *       
 * 
 * <p>Java class for schemaVersion complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="schemaVersion">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="major" use="required" type="{http://www.w3.org/2001/XMLSchema}unsignedByte" />
 *       &lt;attribute name="minor" use="required" type="{http://www.w3.org/2001/XMLSchema}unsignedByte" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "schemaVersion")
public class SchemaVersion
	implements Serializable {

	/**
	 * The schema type unsignedByte allows 0 to 255, beyond the range of Java byte, so a short is
	 * used; the setter does no range check and stores negative or larger values as given.
	 */
	@XmlAttribute(name = "major", required = true)
	@XmlSchemaType(name = "unsignedByte")
	protected short major;
	/**
	 * Same range rule as major: 0 to 255, not checked here.
	 */
	@XmlAttribute(name = "minor", required = true)
	@XmlSchemaType(name = "unsignedByte")
	protected short minor;

	/**
	 * Gets the value of the major property.
	 * 
	 */
	public short getMajor() {
		return major;
	}

	/**
	 * Sets the value of the major property.
	 * 
	 */
	public void setMajor(short value) {
		this.major = value;
	}

	/**
	 * Gets the value of the minor property.
	 * 
	 */
	public short getMinor() {
		return minor;
	}

	/**
	 * Sets the value of the minor property.
	 * 
	 */
	public void setMinor(short value) {
		this.minor = value;
	}

}
