package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse f√ºr PremiumRateNumbersType complex type.
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser
 * Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="PremiumRateNumbersType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="PremiumRateNumber" type="{}PremiumRateNumberType" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PremiumRateNumbersType", propOrder = {"premiumRateNumber"})
public class PremiumRateNumbersType implements Serializable {

	// Entries are marshalled as repeated PremiumRateNumber elements in list order. Duplicate
	// numbers are allowed, and nothing here checks for them.
	@XmlElement(name = "PremiumRateNumber")
	protected List<PremiumRateNumberType> premiumRateNumber;

	/**
	 * Gets the value of the premiumRateNumber property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the premiumRateNumber property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getPremiumRateNumber().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link PremiumRateNumberType }
	 * 
	 * 
	 */
	public List<PremiumRateNumberType> getPremiumRateNumber() {
		// Lazy creation means this getter never returns null and always hands back the same list,
		// so additions persist in the object.
		if (premiumRateNumber == null) {
			premiumRateNumber = new ArrayList<PremiumRateNumberType>();
		}
		return this.premiumRateNumber;
	}

}
