package de.lorvarel.names.deviceconfig.api;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Assignment type of a {@link MohAssignment}
 */
@XmlType(name = "mohAssignmentType")
@XmlEnum
public enum MohAssignmentType {
	
	/**
	 * Assignment is device specific.
	 */
	@XmlEnumValue("device")
	DEVICE("device"),
	/**
	 * Assignment is applied to a group.
	 */
	@XmlEnumValue("group")
	GROUP("group"),
	/**
	 * Change default assignment.
	 */
	@XmlEnumValue("default")
	DEFAULT("default");
	private final String value;
	private MohAssignmentType(String v) {
		this.value = v;
	}
	public String value() {
		return value;
	}
	/**
	 * Matching is exact and case-sensitive against the XML values; a null or unknown value falls
	 * through the loop and throws IllegalArgumentException.
	 */
	public static MohAssignmentType fromValue(String v) {
		for (MohAssignmentType c: MohAssignmentType.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}
}
