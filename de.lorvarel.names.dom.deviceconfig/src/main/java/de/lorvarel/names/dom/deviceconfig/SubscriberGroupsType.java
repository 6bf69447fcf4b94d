package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Defines subscriber groups.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SubscriberGroupsType", propOrder = { "subscriberGroup" })
public class SubscriberGroupsType extends SubscriberBaseType implements Serializable {

	// There is no setter, so callers change the groups through the list that getSubscriberGroup
	// returns.
	@XmlElement(name = "SubscriberGroup")
	protected List<SubscriberGroupType> subscriberGroup;

	/**
	 * Gets the value of the subscriberGroup property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to
	 * the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for
	 * the subscriberGroup property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getSubscriberGroup().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link SubscriberGroupType }
	 * 
	 * 
	 */
	public List<SubscriberGroupType> getSubscriberGroup() {
		// The list is created on first access, so the getter never returns null. An empty list
		// writes no SubscriberGroup elements, the same as a list that was never created.
		if (this.subscriberGroup == null) {
			this.subscriberGroup = new ArrayList<SubscriberGroupType>();
		}
		return this.subscriberGroup;
	}

}
