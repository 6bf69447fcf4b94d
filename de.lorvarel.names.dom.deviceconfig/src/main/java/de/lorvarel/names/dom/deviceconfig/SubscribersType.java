package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Holds the subscribers and SIP subscribers.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SubscribersType", propOrder = { "subscriber", "sipSubscriber" })
public class SubscribersType implements Serializable {

	// Items are written in propOrder: every Subscriber element comes first, then every
	// SIPSubscriber element, whatever order items were added to the two lists.
	@XmlElement(name = "Subscriber")
	protected List<SubscriberType> subscriber;
	@XmlElement(name = "SIPSubscriber")
	protected List<SIPSubscriberType> sipSubscriber;

	/**
	 * Gets the value of the subscriber property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to
	 * the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for
	 * the subscriber property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getSubscriber()
	 *         .add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link SubscriberType }
	 * 
	 * 
	 */
	public List<SubscriberType> getSubscriber() {
		// Lazy creation means the getter never returns null. A list left untouched stays null, and
		// an empty list writes nothing, so both marshal the same way.
		if (this.subscriber == null) {
			this.subscriber = new ArrayList<SubscriberType>();
		}
		return this.subscriber;
	}

	/**
	 * Gets the value of the sipSubscriber property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to
	 * the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for
	 * the sipSubscriber property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getSIPSubscriber()
	 *         .add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link SIPSubscriberType }
	 * 
	 * 
	 */
	public List<SIPSubscriberType> getSIPSubscriber() {
		// Same lazy creation: the first call allocates the list and later calls return that same
		// instance.
		if (this.sipSubscriber == null) {
			this.sipSubscriber = new ArrayList<SIPSubscriberType>();
		}
		return this.sipSubscriber;
	}

}
