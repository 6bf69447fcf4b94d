package de.lorvarel.names.deviceconfig.api;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.namespace.QName;

/**
 * <p> Java class for insert complex type.
 * <p/>
 * <p> The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="insert">
 *   &lt;complexContent>
 *     &lt;extension base="modification">
 *       &lt;sequence>
 *         &lt;element name="Content" type="{http://www.w3.org/2001/XMLSchema}anyType"/>
 *       &lt;/sequence>
 *       &lt;attribute name="index" use="required" type="{http://www.w3.org/2001/XMLSchema}unsignedShort" />
 *       &lt;attribute name="name" use="required" type="{http://www.w3.org/2001/XMLSchema}QName" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "insert", propOrder = { "content" })
public class Insert extends Modification
		implements Serializable {

	// anyType maps to Object. On unmarshal, content without a known xsi:type arrives as a DOM
	// Element. A value set here must be a type known to the context, or a DOM node, for
	// marshalling to succeed.
	@XmlElement(name = "Content", required = true)
	protected Object content;
	// This unsignedShort is held in an int with range 0 to 65535. A missing attribute reads as 0.
	@XmlAttribute(name = "index", required = true)
	@XmlSchemaType(name = "unsignedShort")
	protected int index;
	// Null drops this required attribute without error unless validated. A set QName carries its
	// namespace URI along with the local part.
	@XmlAttribute(name = "name", required = true)
	protected QName name;

	/**
	 * Gets the value of the content property.
	 *
	 * @return possible object is {@link Object }
	 */
	public Object getContent() {
		return content;
	}

	/**
	 * Sets the value of the content property.
	 *
	 * @param value allowed object is {@link Object }
	 */
	public void setContent(Object value) {
		this.content = value;
	}

	/**
	 * Gets the value of the index property.
	 */
	public int getIndex() {
		return index;
	}

	/**
	 * Sets the value of the index property.
	 */
	public void setIndex(int value) {
		this.index = value;
	}

	/**
	 * Gets the value of the name property.
	 *
	 * @return possible object is {@link QName }
	 */
	public QName getName() {
		return name;
	}

	/**
	 * Sets the value of the name property.
	 *
	 * @param value allowed object is {@link QName }
	 */
	public void setName(QName value) {
		this.name = value;
	}

}
