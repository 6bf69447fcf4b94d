package de.lorvarel.names.dom.deviceconfig;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse f√ºr ParameterlessAlarmType.
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser
 * Klasse enthalten ist.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="ParameterlessAlarmType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="Call data storage full"/>
 *     &lt;enumeration value="System ASR below threshold"/>
 *     &lt;enumeration value="Invalid FW license"/>
 *     &lt;enumeration value="TLS unlicensed"/>
 *     &lt;enumeration value="ISDN ASR below threshold"/>
 *     &lt;enumeration value="Layer 1 active"/>
 *     &lt;enumeration value="Layer 1 inactive"/>
 *     &lt;enumeration value="Layer 2 active"/>
 *     &lt;enumeration value="Layer 2 inactive"/>
 *     &lt;enumeration value="Log storage full"/>
 *     &lt;enumeration value="SIP ASR below threshold"/>
 *     &lt;enumeration value="System started"/>
 *     &lt;enumeration value="TLS certificate invalid in one week"/>
 *     &lt;enumeration value="TLS has default time"/>
 *     &lt;enumeration value="TLS own chain invalid"/>
 *     &lt;enumeration value="Trace error"/>
 *     &lt;enumeration value="Trace fatal"/>
 *     &lt;enumeration value="Trace storage full"/>
 *     &lt;enumeration value="Trace warning"/>
 *     &lt;enumeration value="PSU redundancy failure"/>
 *     &lt;enumeration value="PSU redundancy restored"/>
 *     &lt;enumeration value="RMCS connection lost"/>
 *     &lt;enumeration value="RMCS connection attempt failed"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "ParameterlessAlarmType")
@XmlEnum
public enum ParameterlessAlarmType {

	@XmlEnumValue("Call data storage full")
	CALL_DATA_STORAGE_FULL("Call data storage full"), @XmlEnumValue("System ASR below threshold")
	SYSTEM_ASR_BELOW_THRESHOLD("System ASR below threshold"), @XmlEnumValue("Invalid FW license")
	INVALID_FW_LICENSE("Invalid FW license"), @XmlEnumValue("TLS unlicensed")
	TLS_UNLICENSED("TLS unlicensed"), @XmlEnumValue("ISDN ASR below threshold")
	ISDN_ASR_BELOW_THRESHOLD("ISDN ASR below threshold"), @XmlEnumValue("Layer 1 active")
	LAYER_1_ACTIVE("Layer 1 active"), @XmlEnumValue("Layer 1 inactive")
	LAYER_1_INACTIVE("Layer 1 inactive"), @XmlEnumValue("Layer 2 active")
	LAYER_2_ACTIVE("Layer 2 active"), @XmlEnumValue("Layer 2 inactive")
	LAYER_2_INACTIVE("Layer 2 inactive"), @XmlEnumValue("Log storage full")
	LOG_STORAGE_FULL("Log storage full"), @XmlEnumValue("SIP ASR below threshold")
	SIP_ASR_BELOW_THRESHOLD("SIP ASR below threshold"), @XmlEnumValue("System started")
	SYSTEM_STARTED("System started"), @XmlEnumValue("TLS certificate invalid in one week")
	TLS_CERTIFICATE_INVALID_IN_ONE_WEEK("TLS certificate invalid in one week"), @XmlEnumValue("TLS has default time")
	TLS_HAS_DEFAULT_TIME("TLS has default time"), @XmlEnumValue("TLS own chain invalid")
	TLS_OWN_CHAIN_INVALID("TLS own chain invalid"), @XmlEnumValue("Trace error")
	TRACE_ERROR("Trace error"), @XmlEnumValue("Trace fatal")
	TRACE_FATAL("Trace fatal"), @XmlEnumValue("Trace storage full")
	TRACE_STORAGE_FULL("Trace storage full"), @XmlEnumValue("Trace warning")
	TRACE_WARNING("Trace warning"), @XmlEnumValue("PSU redundancy failure")
	PSU_REDUNDANCY_FAILURE("PSU redundancy failure"), @XmlEnumValue("PSU redundancy restored")
	PSU_REDUNDANCY_RESTORED("PSU redundancy restored"), @XmlEnumValue("RMCS connection lost")
	RMCS_CONNECTION_LOST("RMCS connection lost"), @XmlEnumValue("RMCS connection attempt failed")
	RMCS_CONNECTION_ATTEMPT_FAILED("RMCS connection attempt failed");
	private final String value;

	ParameterlessAlarmType(String v) {
		value = v;
	}

	/**
	 * Returns the schema text, not name(): TRACE_ERROR gives "Trace error".
	 */
	public String value() {
		return value;
	}

	/**
	 * Compares against every constant in declaration order. Since all texts differ, order does not
	 * affect the result. Case and spacing must match, so "trace error" throws, and null throws
	 * IllegalArgumentException with a null message.
	 */
	public static ParameterlessAlarmType fromValue(String v) {
		for (ParameterlessAlarmType c : ParameterlessAlarmType.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}

}
