package de.lorvarel.names.dom.deviceconfig;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ISDNProtocolType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="ISDNProtocolType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="DSS1"/>
 *     &lt;enumeration value="Q.SIG"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "ISDNProtocolType")
@XmlEnum
public enum ISDNProtocolType {

    @XmlEnumValue("DSS1")
    DSS_1("DSS1"),
    /**
     * "Q.SIG" contains a dot, which no Java name may contain, so the constant is Q_SIG and this
     * annotation maps it back.
     */
    @XmlEnumValue("Q.SIG")
    Q_SIG("Q.SIG");
    private final String value;

    ISDNProtocolType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Looks up by XML text. "QSIG", as ISDNProtocol uses it, throws IllegalArgumentException here.
     */
    public static ISDNProtocolType fromValue(String v) {
        for (ISDNProtocolType c: ISDNProtocolType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
