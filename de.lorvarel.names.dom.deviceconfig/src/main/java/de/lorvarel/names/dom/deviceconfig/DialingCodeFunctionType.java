package de.lorvarel.names.dom.deviceconfig;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse für DialingCodeFunctionType.
 * 
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="DialingCodeFunctionType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="abb_dial"/>
 *     &lt;enumeration value="activate_cfu_postfix"/>
 *     &lt;enumeration value="activate_cfu_prefix"/>
 *     &lt;enumeration value="activate_cfb_postfix"/>
 *     &lt;enumeration value="activate_cfb_prefix"/>
 *     &lt;enumeration value="activate_cfnr_postfix"/>
 *     &lt;enumeration value="activate_cfnr_prefix"/>
 *     &lt;enumeration value="activate_mlpp_postfix"/>
 *     &lt;enumeration value="activate_mlpp_prefix"/>
 *     &lt;enumeration value="deactivate_cfu"/>
 *     &lt;enumeration value="deactivate_cfb"/>
 *     &lt;enumeration value="deactivate_cfnr"/>
 *     &lt;enumeration value="call_pick_up"/>
 *     &lt;enumeration value="alternation_between_lines"/>
 *     &lt;enumeration value="clear_active_call"/>
 *     &lt;enumeration value="clear_held_call"/>
 *     &lt;enumeration value="hold"/>
 *     &lt;enumeration value="three_party_start"/>
 *     &lt;enumeration value="three_party_stop"/>
 *     &lt;enumeration value="clir"/>
 *     &lt;enumeration value="transfer"/>
 *     &lt;enumeration value="fax"/>
 *     &lt;enumeration value="mcid"/>
 *     &lt;enumeration value="activate_cw"/>
 *     &lt;enumeration value="deactivate_cw"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "DialingCodeFunctionType")
@XmlEnum
public enum DialingCodeFunctionType {

    /**
     * The XML texts are lower case with underscores, and each Java name is the same text in upper
     * case. Several activate functions come as separate _prefix and _postfix constants, while each
     * matching deactivate has a single constant. The cw pair has neither form. Each string is
     * matched as a whole, so adding a function needs both a new constant and a new XmlEnumValue.
     */
    @XmlEnumValue("abb_dial")
    ABB_DIAL("abb_dial"),
    @XmlEnumValue("activate_cfu_postfix")
    ACTIVATE_CFU_POSTFIX("activate_cfu_postfix"),
    @XmlEnumValue("activate_cfu_prefix")
    ACTIVATE_CFU_PREFIX("activate_cfu_prefix"),
    @XmlEnumValue("activate_cfb_postfix")
    ACTIVATE_CFB_POSTFIX("activate_cfb_postfix"),
    @XmlEnumValue("activate_cfb_prefix")
    ACTIVATE_CFB_PREFIX("activate_cfb_prefix"),
    @XmlEnumValue("activate_cfnr_postfix")
    ACTIVATE_CFNR_POSTFIX("activate_cfnr_postfix"),
    @XmlEnumValue("activate_cfnr_prefix")
    ACTIVATE_CFNR_PREFIX("activate_cfnr_prefix"),
    @XmlEnumValue("activate_mlpp_postfix")
    ACTIVATE_MLPP_POSTFIX("activate_mlpp_postfix"),
    @XmlEnumValue("activate_mlpp_prefix")
    ACTIVATE_MLPP_PREFIX("activate_mlpp_prefix"),
    @XmlEnumValue("deactivate_cfu")
    DEACTIVATE_CFU("deactivate_cfu"),
    @XmlEnumValue("deactivate_cfb")
    DEACTIVATE_CFB("deactivate_cfb"),
    @XmlEnumValue("deactivate_cfnr")
    DEACTIVATE_CFNR("deactivate_cfnr"),
    @XmlEnumValue("call_pick_up")
    CALL_PICK_UP("call_pick_up"),
    @XmlEnumValue("alternation_between_lines")
    ALTERNATION_BETWEEN_LINES("alternation_between_lines"),
    @XmlEnumValue("clear_active_call")
    CLEAR_ACTIVE_CALL("clear_active_call"),
    @XmlEnumValue("clear_held_call")
    CLEAR_HELD_CALL("clear_held_call"),
    @XmlEnumValue("hold")
    HOLD("hold"),
    @XmlEnumValue("three_party_start")
    THREE_PARTY_START("three_party_start"),
    @XmlEnumValue("three_party_stop")
    THREE_PARTY_STOP("three_party_stop"),
    @XmlEnumValue("clir")
    CLIR("clir"),
    @XmlEnumValue("transfer")
    TRANSFER("transfer"),
    @XmlEnumValue("fax")
    FAX("fax"),
    @XmlEnumValue("mcid")
    MCID("mcid"),
    @XmlEnumValue("activate_cw")
    ACTIVATE_CW("activate_cw"),
    @XmlEnumValue("deactivate_cw")
    DEACTIVATE_CW("deactivate_cw");
    /**
     * Holds the exact XML text used by value() and fromValue.
     */
    private final String value;

    DialingCodeFunctionType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Linear, case-sensitive scan over all constants. "abb_dial" returns ABB_DIAL, while
     * "ABB_DIAL", "Abb_Dial" or null throw IllegalArgumentException with the input as its message.
     */
    public static DialingCodeFunctionType fromValue(String v) {
        for (DialingCodeFunctionType c: DialingCodeFunctionType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
