/*
 * Lists the cipher suite names the configuration accepts as XML literals and maps each one to a
 * constant. value() returns the literal to write. fromValue does a linear, case-sensitive scan in
 * declaration order and throws IllegalArgumentException when nothing matches. Because every
 * literal is distinct, at most one constant can match, so the order of declaration does not decide
 * the result.
 */
package de.lorvarel.names.dom.deviceconfig;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "CipherOptionType")
@XmlEnum
public enum CipherOptionType {

    /**
     * The Java name puts an underscore before the digest size, as in SHA_384, while the literal is
     * SHA384. The annotation makes JAXB write the literal and not the Java name.
     */
    @XmlEnumValue("ECDHE_RSA_WITH_AES_256_GCM_SHA384")
    ECDHE_RSA_WITH_AES_256_GCM_SHA_384("ECDHE_RSA_WITH_AES_256_GCM_SHA384"),
    @XmlEnumValue("DHE_RSA_WITH_AES_256_GCM_SHA384")
    DHE_RSA_WITH_AES_256_GCM_SHA_384("DHE_RSA_WITH_AES_256_GCM_SHA384"),
    @XmlEnumValue("ECDHE_RSA_WITH_AES_256_CBC_SHA384")
    ECDHE_RSA_WITH_AES_256_CBC_SHA_384("ECDHE_RSA_WITH_AES_256_CBC_SHA384"),
    @XmlEnumValue("DHE_RSA_WITH_AES_256_CBC_SHA256")
    DHE_RSA_WITH_AES_256_CBC_SHA_256("DHE_RSA_WITH_AES_256_CBC_SHA256"),
    /**
     * This constant has no annotation because its Java name already equals its literal, which JAXB
     * uses by default.
     */
    ECDHE_RSA_WITH_AES_256_CBC_SHA("ECDHE_RSA_WITH_AES_256_CBC_SHA"),
    DHE_RSA_WITH_AES_256_CBC_SHA("DHE_RSA_WITH_AES_256_CBC_SHA"),
    @XmlEnumValue("ECDHE_RSA_WITH_AES_128_GCM_SHA256")
    ECDHE_RSA_WITH_AES_128_GCM_SHA_256("ECDHE_RSA_WITH_AES_128_GCM_SHA256"),
    @XmlEnumValue("DHE_RSA_WITH_AES_128_GCM_SHA256")
    DHE_RSA_WITH_AES_128_GCM_SHA_256("DHE_RSA_WITH_AES_128_GCM_SHA256"),
    @XmlEnumValue("ECDHE_RSA_WITH_AES_128_CBC_SHA256")
    ECDHE_RSA_WITH_AES_128_CBC_SHA_256("ECDHE_RSA_WITH_AES_128_CBC_SHA256"),
    @XmlEnumValue("DHE_RSA_WITH_AES_128_CBC_SHA256")
    DHE_RSA_WITH_AES_128_CBC_SHA_256("DHE_RSA_WITH_AES_128_CBC_SHA256"),
    ECDHE_RSA_WITH_AES_128_CBC_SHA("ECDHE_RSA_WITH_AES_128_CBC_SHA"),
    DHE_RSA_WITH_AES_128_CBC_SHA("DHE_RSA_WITH_AES_128_CBC_SHA"),
    @XmlEnumValue("RSA_WITH_AES_256_GCM_SHA384")
    RSA_WITH_AES_256_GCM_SHA_384("RSA_WITH_AES_256_GCM_SHA384"),
    @XmlEnumValue("RSA_WITH_AES_256_CBC_SHA256")
    RSA_WITH_AES_256_CBC_SHA_256("RSA_WITH_AES_256_CBC_SHA256"),
    RSA_WITH_AES_256_CBC_SHA("RSA_WITH_AES_256_CBC_SHA"),
    @XmlEnumValue("RSA_WITH_AES_128_GCM_SHA256")
    RSA_WITH_AES_128_GCM_SHA_256("RSA_WITH_AES_128_GCM_SHA256"),
    @XmlEnumValue("RSA_WITH_AES_128_CBC_SHA256")
    RSA_WITH_AES_128_CBC_SHA_256("RSA_WITH_AES_128_CBC_SHA256"),
    RSA_WITH_AES_128_CBC_SHA("RSA_WITH_AES_128_CBC_SHA");
    private final String value;

    CipherOptionType(String v) {
        this.value = v;
    }

    public String value() {
        return this.value;
    }

    /**
     * For example, "RSA_WITH_AES_128_CBC_SHA256" returns RSA_WITH_AES_128_CBC_SHA_256, while the
     * Java-style name "RSA_WITH_AES_128_CBC_SHA_256" throws because it matches no literal.
     */
    public static CipherOptionType fromValue(String v) {
        for (CipherOptionType c : CipherOptionType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
