package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * Primitive fields default to 0, so a missing element cannot be told apart from an explicit 0.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ASRSettingType", propOrder =
{ "minimalCallDuration", "alarmTriggerASR", "minimalCallsForAlarm" })
public class ASRSettingType implements Serializable
{
	// The unsignedShort range, 0 to 65535, fits an int. The setter does not check the range, so
	// out-of-range values are written unchanged.
	@XmlElement(name = "MinimalCallDuration")
	@XmlSchemaType(name = "unsignedShort")
	protected int minimalCallDuration;
	@XmlElement(name = "AlarmTriggerASR")
	@XmlSchemaType(name = "integer")
	protected int alarmTriggerASR;
	// unsignedInt needs a long because values up to 4294967295 exceed int. There is no range check
	// here either.
	@XmlElement(name = "MinimalCallsForAlarm")
	@XmlSchemaType(name = "unsignedInt")
	protected long minimalCallsForAlarm;
	// Null when the attribute is absent.
	@XmlAttribute(name = "context")
	protected ASRSettingsContextType context;

	/**
	 * Gets the value of the minimalCallDuration property.
	 * 
	 */
	public int getMinimalCallDuration()
	{
		return minimalCallDuration;
	}

	/**
	 * Sets the value of the minimalCallDuration property.
	 * 
	 */
	public void setMinimalCallDuration(int value)
	{
		this.minimalCallDuration = value;
	}

	/**
	 * Gets the value of the alarmTriggerASR property.
	 * 
	 */
	public int getAlarmTriggerASR()
	{
		return alarmTriggerASR;
	}

	/**
	 * Sets the value of the alarmTriggerASR property.
	 * 
	 */
	public void setAlarmTriggerASR(int value)
	{
		this.alarmTriggerASR = value;
	}

	/**
	 * Gets the value of the minimalCallsForAlarm property.
	 * 
	 */
	public long getMinimalCallsForAlarm()
	{
		return minimalCallsForAlarm;
	}

	/**
	 * Sets the value of the minimalCallsForAlarm property.
	 * 
	 */
	public void setMinimalCallsForAlarm(long value)
	{
		this.minimalCallsForAlarm = value;
	}

	/**
	 * Gets the value of the context property.
	 * 
	 * @return
	 *         possible object is {@link ASRSettingsContextType }
	 * 
	 */
	public ASRSettingsContextType getContext()
	{
		return context;
	}

	/**
	 * Sets the value of the context property.
	 * 
	 * @param value
	 *          allowed object is {@link ASRSettingsContextType }
	 * 
	 */
	public void setContext(ASRSettingsContextType value)
	{
		this.context = value;
	}
}
