package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Defines the synchronisation options between RMCS and NAMESecure devices.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SynchronisationType", propOrder = { "_interface", "rmcsParameter" })
public class SynchronisationType implements Serializable {

	// The underscore avoids the Java keyword, and propOrder uses this field name. Each list item
	// becomes its own Interface element.
	@XmlElement(name = "Interface")
	protected List<SynchronisationInterfaceType> _interface;
	// Optional, and omitted from the output when null.
	@XmlElement(name = "RMCSParameter")
	protected SynchRMCSParameterType rmcsParameter;

	/**
	 * Gets the value of the interface property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to
	 * the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for
	 * the interface property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getInterface()
	 *         .add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link SynchronisationInterfaceType }
	 * 
	 * 
	 */
	public List<SynchronisationInterfaceType> getInterface() {
		// Created on first access so callers can add to it directly. An empty list writes no
		// Interface elements.
		if (this._interface == null) {
			this._interface = new ArrayList<SynchronisationInterfaceType>();
		}
		return this._interface;
	}

	/**
	 * Gets the value of the rmcsParameter property.
	 * 
	 * @return possible object is {@link SynchRMCSParameterType }
	 * 
	 */
	public SynchRMCSParameterType getRMCSParameter() {
		return this.rmcsParameter;
	}

	/**
	 * Sets the value of the rmcsParameter property.
	 * 
	 * @param value
	 *            allowed object is {@link SynchRMCSParameterType }
	 * 
	 */
	public void setRMCSParameter(final SynchRMCSParameterType value) {
		this.rmcsParameter = value;
	}

}
