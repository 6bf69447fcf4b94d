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
 *         &lt;element name="AddAssignment" type="mohAssignment" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="RemoveAssignment" type="mohAssignment" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="moh" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlRootElement(name = "AssignMoHRequest")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "",
         propOrder = { "addAssignment", "removeAssignment" })
public class AssignMoHRequest extends Request implements Serializable {

	// Both lists are optional and unbounded. A null or empty list writes no element, so a request
	// may add, remove, or carry only the moh attribute. On the wire, all AddAssignment elements
	// come before all RemoveAssignment elements, as propOrder fixes.
	@XmlElement(name = "AddAssignment")
	protected List<MohAssignment> addAssignment;
	@XmlElement(name = "RemoveAssignment")
	protected List<MohAssignment> removeAssignment;
	// This optional unsignedInt is held as a Long because int cannot reach 4294967295. Null omits
	// the attribute. A set value must stay within 0 to 4294967295.
	@XmlAttribute(name = "moh")
	@XmlSchemaType(name = "unsignedInt")
	protected Long moh;

	/**
	 * Gets the value of the addAssignment property.
	 * <p/>
	 * <p> This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the addAssignment property.
	 * <p/>
	 * <p> For example, to add a new item, do as follows:
	 * <pre>
	 *    getAddAssignment().add(newItem);
	 * </pre>
	 * <p/>
	 * <p/>
	 * <p> Objects of the following type(s) are allowed in the list
	 * {@link MohAssignment }
	 */
	public List<MohAssignment> getAddAssignment() {
		// The list is created lazily, so callers never see null. Each call returns the same
		// instance, and adding to it changes what the request carries.
		if (addAssignment == null) {
			addAssignment = new ArrayList<MohAssignment>();
		}
		return this.addAssignment;
	}

	/**
	 * Gets the value of the removeAssignment property.
	 * <p/>
	 * <p> This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the removeAssignment property.
	 * <p/>
	 * <p> For example, to add a new item, do as follows:
	 * <pre>
	 *    getRemoveAssignment().add(newItem);
	 * </pre>
	 * <p/>
	 * <p/>
	 * <p> Objects of the following type(s) are allowed in the list
	 * {@link MohAssignment }
	 */
	public List<MohAssignment> getRemoveAssignment() {
		if (removeAssignment == null) {
			removeAssignment = new ArrayList<MohAssignment>();
		}
		return this.removeAssignment;
	}

	/**
	 * Gets the value of the moh property.
	 *
	 * @return possible object is {@link Long }
	 */
	public Long getMoh() {
		return moh;
	}

	/**
	 * Sets the value of the moh property.
	 *
	 * @param value allowed object is {@link Long }
	 */
	public void setMoh(Long value) {
		this.moh = value;
	}
}
