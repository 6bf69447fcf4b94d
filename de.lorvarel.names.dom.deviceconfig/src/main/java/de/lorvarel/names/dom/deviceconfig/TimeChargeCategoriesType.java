package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TimeChargeCategoriesType complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TimeChargeCategoriesType", propOrder = {
		"timeChargeCategorie"
})
public class TimeChargeCategoriesType implements Serializable {

	// An empty list writes no TimeChargeCategorie elements, even though the schema requires at
	// least one.
	@XmlElement(name = "TimeChargeCategorie", required = true)
	protected List<TimeChargeCategorieType> timeChargeCategorie;

	/**
	 * Gets the value of the timeChargeCategorie property.
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the timeChargeCategorie property.
	 * <p>
	 * <p>
	 * For example, to add a new item, do as follows:
	 * <pre>
	 *    getTimeChargeCategorie().add(newItem);
	 * </pre>
	 * <p>
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link TimeChargeCategorieType }
	 */
	public List<TimeChargeCategorieType> getTimeChargeCategorie() {
		// The list is created on first access, so this getter never returns null. Callers add
		// entries through the returned list, which is the field itself.
		if (timeChargeCategorie == null) {
			timeChargeCategorie = new ArrayList<TimeChargeCategorieType>();
		}
		return this.timeChargeCategorie;
	}

}
