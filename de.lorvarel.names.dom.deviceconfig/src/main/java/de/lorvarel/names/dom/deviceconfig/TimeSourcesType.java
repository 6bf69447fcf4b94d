package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TimeSourcesType complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TimeSourcesType", propOrder = {
		"timeSource"
})
public class TimeSourcesType implements Serializable {

	// List order is the order in which TimeSource elements are written and read. Each entry
	// carries its own priority attribute.
	@XmlElement(name = "TimeSource", required = true)
	protected List<TimeSourceType> timeSource;

	/**
	 * Gets the value of the timeSource property.
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the timeSource property.
	 * <p>
	 * <p>
	 * For example, to add a new item, do as follows:
	 * <pre>
	 *    getTimeSource().add(newItem);
	 * </pre>
	 * <p>
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link TimeSourceType }
	 */
	public List<TimeSourceType> getTimeSource() {
		// The list is created lazily, so this never returns null. An empty list writes no
		// TimeSource elements, despite the required flag.
		if (timeSource == null) {
			timeSource = new ArrayList<TimeSourceType>();
		}
		return this.timeSource;
	}

}
