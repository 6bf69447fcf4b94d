package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes the output element order. All five fields are primitives defaulting to 0, so a
 * missing element reads as 0.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AdaptiveJBSettingsType", propOrder =
{ "initJBTime", "minJBTime", "maxPlayoutDelay", "delayDecreaseRatio", "delayIncreaseMax" })
public class AdaptiveJBSettingsType implements Serializable
{
	// xs:integer is unbounded, but it is held in an int here, so values beyond the int range
	// cannot be represented.
	@XmlElement(name = "InitJBTime")
	@XmlSchemaType(name = "integer")
	protected int initJBTime;
	@XmlElement(name = "MinJBTime")
	@XmlSchemaType(name = "integer")
	protected int minJBTime;
	@XmlElement(name = "MaxPlayoutDelay")
	@XmlSchemaType(name = "integer")
	protected int maxPlayoutDelay;
	// Setters store values as given. No ordering among the timing fields is enforced in this
	// class.
	@XmlElement(name = "DelayDecreaseRatio")
	@XmlSchemaType(name = "integer")
	protected int delayDecreaseRatio;
	@XmlElement(name = "DelayIncreaseMax")
	@XmlSchemaType(name = "integer")
	protected int delayIncreaseMax;

	/**
	 * Gets the value of the initJBTime property.
	 * 
	 */
	public int getInitJBTime()
	{
		return initJBTime;
	}

	/**
	 * Sets the value of the initJBTime property.
	 * 
	 */
	public void setInitJBTime(int value)
	{
		this.initJBTime = value;
	}

	/**
	 * Gets the value of the minJBTime property.
	 * 
	 */
	public int getMinJBTime()
	{
		return minJBTime;
	}

	/**
	 * Sets the value of the minJBTime property.
	 * 
	 */
	public void setMinJBTime(int value)
	{
		this.minJBTime = value;
	}

	/**
	 * Gets the value of the maxPlayoutDelay property.
	 * 
	 */
	public int getMaxPlayoutDelay()
	{
		return maxPlayoutDelay;
	}

	/**
	 * Sets the value of the maxPlayoutDelay property.
	 * 
	 */
	public void setMaxPlayoutDelay(int value)
	{
		this.maxPlayoutDelay = value;
	}

	/**
	 * Gets the value of the delayDecreaseRatio property.
	 * 
	 */
	public int getDelayDecreaseRatio()
	{
		return delayDecreaseRatio;
	}

	/**
	 * Sets the value of the delayDecreaseRatio property.
	 * 
	 */
	public void setDelayDecreaseRatio(int value)
	{
		this.delayDecreaseRatio = value;
	}

	/**
	 * Gets the value of the delayIncreaseMax property.
	 * 
	 */
	public int getDelayIncreaseMax()
	{
		return delayIncreaseMax;
	}

	/**
	 * Sets the value of the delayIncreaseMax property.
	 * 
	 */
	public void setDelayIncreaseMax(int value)
	{
		this.delayIncreaseMax = value;
	}
}
