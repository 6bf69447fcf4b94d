package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Every alarm element is optional, so each getter may return null, and an unset field is left out
 * when marshalled. propOrder fixes the order in which the elements are written.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AlarmsType", propOrder =
{ "parameterlessAlarms", "cpuUsageAlarm", "callSetupTimeAlarm", "freeRAMAlarm", "heartbeatAlarm" })
public class AlarmsType implements Serializable
{
	@XmlElement(name = "ParameterlessAlarms")
	protected ParameterlessAlarmsType parameterlessAlarms;
	// The XML tag comes from the name in @XmlElement, not from the field name, so renaming the
	// field leaves CPUUsageAlarm unchanged.
	@XmlElement(name = "CPUUsageAlarm")
	protected CPUUsageAlarmType cpuUsageAlarm;
	@XmlElement(name = "CallSetupTimeAlarm")
	protected CallSetupTimeAlarmType callSetupTimeAlarm;
	// Likewise, the tag stays FreeRAMAlarm whatever the field is called.
	@XmlElement(name = "FreeRAMAlarm")
	protected FreeRAMAlarmType freeRAMAlarm;
	@XmlElement(name = "HeartbeatAlarm")
	protected HeartbeatAlarmType heartbeatAlarm;

	/**
	 * Gets the value of the parameterlessAlarms property.
	 * 
	 * @return
	 *         possible object is {@link ParameterlessAlarmsType }
	 * 
	 */
	public ParameterlessAlarmsType getParameterlessAlarms()
	{
		return parameterlessAlarms;
	}

	/**
	 * Sets the value of the parameterlessAlarms property.
	 * 
	 * @param value
	 *          allowed object is {@link ParameterlessAlarmsType }
	 * 
	 */
	public void setParameterlessAlarms(ParameterlessAlarmsType value)
	{
		this.parameterlessAlarms = value;
	}

	/**
	 * Gets the value of the cpuUsageAlarm property.
	 * 
	 * @return
	 *         possible object is {@link CPUUsageAlarmType }
	 * 
	 */
	public CPUUsageAlarmType getCPUUsageAlarm()
	{
		return cpuUsageAlarm;
	}

	/**
	 * Sets the value of the cpuUsageAlarm property.
	 * 
	 * @param value
	 *          allowed object is {@link CPUUsageAlarmType }
	 * 
	 */
	public void setCPUUsageAlarm(CPUUsageAlarmType value)
	{
		this.cpuUsageAlarm = value;
	}

	/**
	 * Gets the value of the callSetupTimeAlarm property.
	 * 
	 * @return
	 *         possible object is {@link CallSetupTimeAlarmType }
	 * 
	 */
	public CallSetupTimeAlarmType getCallSetupTimeAlarm()
	{
		return callSetupTimeAlarm;
	}

	/**
	 * Sets the value of the callSetupTimeAlarm property.
	 * 
	 * @param value
	 *          allowed object is {@link CallSetupTimeAlarmType }
	 * 
	 */
	public void setCallSetupTimeAlarm(CallSetupTimeAlarmType value)
	{
		this.callSetupTimeAlarm = value;
	}

	/**
	 * Gets the value of the freeRAMAlarm property.
	 * 
	 * @return
	 *         possible object is {@link FreeRAMAlarmType }
	 * 
	 */
	public FreeRAMAlarmType getFreeRAMAlarm()
	{
		return freeRAMAlarm;
	}

	/**
	 * Sets the value of the freeRAMAlarm property.
	 * 
	 * @param value
	 *          allowed object is {@link FreeRAMAlarmType }
	 * 
	 */
	public void setFreeRAMAlarm(FreeRAMAlarmType value)
	{
		this.freeRAMAlarm = value;
	}

	/**
	 * Gets the value of the heartbeatAlarm property.
	 * 
	 * @return
	 *         possible object is {@link HeartbeatAlarmType }
	 * 
	 */
	public HeartbeatAlarmType getHeartbeatAlarm()
	{
		return heartbeatAlarm;
	}

	/**
	 * Sets the value of the heartbeatAlarm property.
	 * 
	 * @param value
	 *          allowed object is {@link HeartbeatAlarmType }
	 * 
	 */
	public void setHeartbeatAlarm(HeartbeatAlarmType value)
	{
		this.heartbeatAlarm = value;
	}
}
