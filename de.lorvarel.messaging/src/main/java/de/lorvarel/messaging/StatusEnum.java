/*
 * Three status levels whose XML string form is exactly the constant name.
 */
package de.lorvarel.messaging;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for statusEnum.
 *
 *
 */
@XmlType(name = "statusEnum")
@XmlEnum
public enum StatusEnum {

    OK,
    WARNING,
    ERROR;

    public String value() {
        return name();
    }

    /**
     * Throws for unknown names.
     */
    public static StatusEnum fromValue(String v) {
        return valueOf(v);
    }

}
