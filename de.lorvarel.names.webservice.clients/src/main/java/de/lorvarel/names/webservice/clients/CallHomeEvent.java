/*
 * Lists the call-home event kinds exchanged as the XML enum callHomeEvent. With no @XmlEnumValue,
 * each constant's XML text is its own name.
 */
package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "callHomeEvent")
@XmlEnum
public enum CallHomeEvent {

    UNKNOWN,
    TIME_EVENT,
    SYSTEMBOOT_DEFAULT,
    SYSTEMBOOT_NORMAL,
    WARNING_OCCURED,
    ERROR_OCCURRED,
    FATAL_OCCURRED,
    LOGBOOK_FULL,
    TRACE_FULL,
    BUDGET_FULL,
    LOW_ASR,
    PTP_LAYER_1_2_INACTIVE,
    CALLDATA_FULL,
    SES_HEARTBEAT_TIMEOUT,
    SES_SIM_ERROR,
    CB_SERVER_PING_TIMEOUT,
    TIP_STARTUP_ERROR,
    TIP_RUNNING_ERROR,
    LOW_GSM_ASR,
    LOW_ISDN_ASR,
    LOW_SIP_ASR,
    CB_FAILURE_CLIENT,
    CB_FAILURE_SERVER,
    BOARD_REMOVED_EVENT,
    SIM_REMOVED,
    DHCP_APP_NMS,
    LAYER_1_ACTIVE,
    LAYER_1_INACTIVE,
    LAYER_2_ACTIVE,
    LAYER_2_INACTIVE,
    CPU_USAGE_THRESHOLD,
    FREE_RAM_THRESHOLD,
    INVALID_FW_LICENCE,
    INVALID_TLS_LICENCE,
    TLS_CERTIFICATE_INVALID_IN_ONE_WEEK,
    TLS_CA_CERTIFICATE_INVALID_IN_ONE_WEEK,
    TLS_OWN_CHAIN_INVALID,
    TLS_HAS_DEFAULT_TIME,
    CALL_SETUP_TIME_THRESHOLD_ALERT;

    public String value() {
        return name();
    }

    /**
     * fromValue relies on Enum.valueOf, so matching is case-exact. It throws
     * IllegalArgumentException for a string that names no constant and NullPointerException for
     * null. value() is its inverse; for example, LOW_ASR maps to and from the text LOW_ASR.
     */
    public static CallHomeEvent fromValue(String v) {
        return valueOf(v);
    }

}
