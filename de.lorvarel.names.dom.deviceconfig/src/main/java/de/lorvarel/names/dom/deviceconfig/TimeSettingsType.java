package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TimeSettingsType complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TimeSettingsType", propOrder = {
		"timeSources",
		"ntpSettings",
		"timezone",
		"daylightSavingTimeSettings"
})
public class TimeSettingsType implements Serializable {

	// TimeSources and NTPSettings are optional and may be null. Timezone and
	// DaylightSavingTimeSettings are required by the schema, but their setters do not reject null.
	@XmlElement(name = "TimeSources")
	protected TimeSourcesType timeSources;
	// With field access the element name comes from this annotation. The accessor names
	// getNTPSettings and setNTPSettings do not affect it.
	@XmlElement(name = "NTPSettings")
	protected NTPSettingsType ntpSettings;
	@XmlElement(name = "Timezone", required = true)
	protected TimezoneType timezone;
	// Element order in output follows propOrder: TimeSources, NTPSettings, Timezone, then
	// DaylightSavingTimeSettings.
	@XmlElement(name = "DaylightSavingTimeSettings", required = true)
	protected DaylightSavingTimeSettingsType daylightSavingTimeSettings;

	/**
	 * Gets the value of the timeSources property.
	 *
	 * @return
	 *     possible object is
	 *     {@link TimeSourcesType }
	 *
	 */
	public TimeSourcesType getTimeSources() {
		return timeSources;
	}

	/**
	 * Sets the value of the timeSources property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link TimeSourcesType }
	 *
	 */
	public void setTimeSources(TimeSourcesType value) {
		this.timeSources = value;
	}

	/**
	 * Gets the value of the ntpSettings property.
	 *
	 * @return
	 *     possible object is
	 *     {@link NTPSettingsType }
	 *
	 */
	public NTPSettingsType getNTPSettings() {
		return ntpSettings;
	}

	/**
	 * Sets the value of the ntpSettings property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link NTPSettingsType }
	 *
	 */
	public void setNTPSettings(NTPSettingsType value) {
		this.ntpSettings = value;
	}

	/**
	 * Gets the value of the timezone property.
	 *
	 * @return
	 *     possible object is
	 *     {@link TimezoneType }
	 *
	 */
	public TimezoneType getTimezone() {
		return timezone;
	}

	/**
	 * Sets the value of the timezone property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link TimezoneType }
	 *
	 */
	public void setTimezone(TimezoneType value) {
		this.timezone = value;
	}

	/**
	 * Gets the value of the daylightSavingTimeSettings property.
	 *
	 * @return
	 *     possible object is
	 *     {@link DaylightSavingTimeSettingsType }
	 *
	 */
	public DaylightSavingTimeSettingsType getDaylightSavingTimeSettings() {
		return daylightSavingTimeSettings;
	}

	/**
	 * Sets the value of the daylightSavingTimeSettings property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link DaylightSavingTimeSettingsType }
	 *
	 */
	public void setDaylightSavingTimeSettings(DaylightSavingTimeSettingsType value) {
		this.daylightSavingTimeSettings = value;
	}

}
