/*
 * Binds the NumberPresentationType strings User and Line-Group to constants; value() yields the
 * XML text and fromValue parses it.
 */
package de.lorvarel.names.dom.deviceconfig;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for NumberPresentationType.
 */
@XmlType(name = "NumberPresentationType")
@XmlEnum
public enum NumberPresentationType {

    @XmlEnumValue("User")
    USER("User"),
    @XmlEnumValue("Line-Group")
    LINE_GROUP("Line-Group");
    private final String value;

    NumberPresentationType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * The search is linear and case-sensitive, so "LINE_GROUP" finds nothing because the stored
     * text is "Line-Group", and an IllegalArgumentException follows.
     */
    public static NumberPresentationType fromValue(String v) {
        for (NumberPresentationType c : NumberPresentationType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
