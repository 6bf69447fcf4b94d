package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * An interface used for clock synchronisation, with its priority.
 *
 * <p>Java class for SynchronisationInterfaceType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SynchronisationInterfaceType")
public class SynchronisationInterfaceType implements Serializable
{
	// The interface ID.
	@XmlAttribute(name = "name", required = true)
	protected String name;

	// xs:unsignedInt needs a long, as in SynchRMCSParameterType.
	@XmlAttribute(name = "priority")
	@XmlSchemaType(name = "unsignedInt")
	protected long priority;

	@XmlAttribute(name = "useAsClock")
	protected boolean useAsClock;

	/**
	 * Gets the value of the name property.
	 */
	public String getName()
	{
		return name;
	}

	/**
	 * Sets the value of the name property.
	 */
	public void setName(String value)
	{
		this.name = value;
	}

	/**
	 * Gets the value of the priority property.
	 */
	public long getPriority()
	{
		return priority;
	}

	/**
	 * Sets the value of the priority property.
	 */
	public void setPriority(long value)
	{
		this.priority = value;
	}

	/**
	 * Gets the value of the useAsClock property.
	 */
	public boolean isUseAsClock()
	{
		return useAsClock;
	}

	/**
	 * Sets the value of the useAsClock property.
	 */
	public void setUseAsClock(boolean value)
	{
		this.useAsClock = value;
	}
}
