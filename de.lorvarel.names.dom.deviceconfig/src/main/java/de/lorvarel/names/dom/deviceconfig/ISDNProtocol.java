package de.lorvarel.names.dom.deviceconfig;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ISDNProtocol.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="ISDNProtocol">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="DSS1"/>
 *     &lt;enumeration value="QSIG"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "ISDNProtocol")
@XmlEnum
public enum ISDNProtocol {

    @XmlEnumValue("DSS1")
    DSS_1("DSS1"),
    QSIG("QSIG");
    private final String value;

    ISDNProtocol(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matches on the XML text, not the constant name. "DSS1" gives DSS_1, while "DSS_1" or null
     * throws IllegalArgumentException.
     */
    public static ISDNProtocol fromValue(String v) {
        for (ISDNProtocol c: ISDNProtocol.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
