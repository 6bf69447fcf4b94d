package de.lorvarel.names.deviceconfig.api;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for set complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "set", propOrder = {
	"element"
})
public class Set
	extends Modification
	implements Serializable {

	// Typed as Object; whatever is stored must be a type the JAXB context can bind, or marshalling
	// fails.
	@XmlElement(name = "Element", required = true)
	protected Object element;

	/**
	 * Gets the value of the element property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link Object }
	 *     
	 */
	public Object getElement() {
		return element;
	}
	public void setElement(Object value) {
		this.element = value;
	}

}
