package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ANA4InterfacesType", propOrder =
{ "interfaceDef" })
@XmlSeeAlso(
{ ANA4.class })
public abstract class ANA4InterfacesType extends SubModuleType implements Serializable
{
	// Each list entry is written as one InterfaceDef element.
	@XmlElement(name = "InterfaceDef")
	protected List<ANAInterfaceType> interfaceDef;

	/**
	 * Gets the value of the interfaceDef property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the interfaceDef property.
	 * </p>
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 *          getInterfaceDef().add(newItem);
	 * </pre>
	 * 
	 * </p>
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link ANAInterfaceType }
	 * 
	 * 
	 */
	public List<ANAInterfaceType> getInterfaceDef()
	{
		// Created on first access, so the getter never returns null. An empty list marshals as no
		// InterfaceDef elements.
		if (interfaceDef == null)
		{
			interfaceDef = new ArrayList<ANAInterfaceType>();
		}
		return this.interfaceDef;
	}
}
