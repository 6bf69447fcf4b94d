package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlElementRefs;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder writes DefaultRoute before all list entries.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AllowedDestinationsType", propOrder =
{ "defaultRoute", "trunkGroupOrSubscriberOrNumberGroup" })
public class AllowedDestinationsType implements Serializable
{
	// Optional, and null when no DefaultRoute element is present.
	@XmlElement(name = "DefaultRoute")
	protected DefaultRouteDefinition defaultRoute;
	// A single mixed list keeps all destination elements in document order. Each JAXBElement
	// carries its element name, so entries with the same value type stay distinguishable. The
	// namespace strings must equal the schema's namespace for these elements to be recognized.
	@XmlElementRefs(
	{ @XmlElementRef(name = "TrunkGroup", namespace = "http://www.lorvarel.de/configuration/1.0", type = JAXBElement.class, required = false),
			@XmlElementRef(name = "NumberGroup", namespace = "http://www.lorvarel.de/configuration/1.0", type = JAXBElement.class, required = false),
			@XmlElementRef(name = "LineGroup", namespace = "http://www.lorvarel.de/configuration/1.0", type = JAXBElement.class, required = false),
			@XmlElementRef(name = "SubscriberGroup", namespace = "http://www.lorvarel.de/configuration/1.0", type = JAXBElement.class, required = false),
			@XmlElementRef(name = "AllSubscribers", namespace = "http://www.lorvarel.de/configuration/1.0", type = JAXBElement.class, required = false),
			@XmlElementRef(name = "ALCR", namespace = "http://www.lorvarel.de/configuration/1.0", type = JAXBElement.class, required = false),
			@XmlElementRef(name = "Number", namespace = "http://www.lorvarel.de/configuration/1.0", type = JAXBElement.class, required = false),
			@XmlElementRef(name = "Subscriber", namespace = "http://www.lorvarel.de/configuration/1.0", type = JAXBElement.class, required = false), })
	protected List<JAXBElement<? extends Serializable>> trunkGroupOrSubscriberOrNumberGroup;

	/**
	 * Gets the value of the defaultRoute property.
	 * 
	 * @return
	 *         possible object is {@link DefaultRouteDefinition }
	 * 
	 */
	public DefaultRouteDefinition getDefaultRoute()
	{
		return defaultRoute;
	}

	/**
	 * Sets the value of the defaultRoute property.
	 * 
	 * @param value
	 *          allowed object is {@link DefaultRouteDefinition }
	 * 
	 */
	public void setDefaultRoute(DefaultRouteDefinition value)
	{
		this.defaultRoute = value;
	}

	/**
	 * Gets the value of the trunkGroupOrSubscriberOrNumberGroup property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the trunkGroupOrSubscriberOrNumberGroup
	 * property.
	 * </p>
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 *          getTrunkGroupOrSubscriberOrNumberGroup().add(newItem);
	 * </pre>
	 * 
	 * </p>
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link JAXBElement }
	 * 
	 * 
	 */
	public List<JAXBElement<? extends Serializable>> getTrunkGroupOrSubscriberOrNumberGroup()
	{
		// Created on first access, so the getter never returns null. Read entries through
		// getName() and getValue(), since the value type alone may not identify the destination
		// kind.
		if (trunkGroupOrSubscriberOrNumberGroup == null)
		{
			trunkGroupOrSubscriberOrNumberGroup = new ArrayList<JAXBElement<? extends Serializable>>();
		}
		return this.trunkGroupOrSubscriberOrNumberGroup;
	}
}
