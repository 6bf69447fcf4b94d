package de.lorvarel.names.dom.deviceconfig;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for CountryIDType.
 *
 */
@XmlType(name = "CountryIDType")
@XmlEnum
public enum CountryIDType {

	@XmlEnumValue("Austria")
	AUSTRIA("Austria"),
	@XmlEnumValue("Belgium")
	BELGIUM("Belgium"),
	@XmlEnumValue("Denmark")
	DENMARK("Denmark"),
	ETSI("ETSI"),
	@XmlEnumValue("Finland")
	FINLAND("Finland"),
	@XmlEnumValue("France")
	FRANCE("France"),
	@XmlEnumValue("Germany")
	GERMANY("Germany"),
	@XmlEnumValue("Greece")
	GREECE("Greece"),
	@XmlEnumValue("Italy")
	ITALY("Italy"),
	@XmlEnumValue("Norway")
	NORWAY("Norway"),
	@XmlEnumValue("Spain")
	SPAIN("Spain"),
	@XmlEnumValue("Sweden")
	SWEDEN("Sweden"),
	@XmlEnumValue("Switzer")
	SWITZER("Switzer"),
	UK("UK"),
	USA("USA");
	private final String value;

	CountryIDType(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	public static CountryIDType fromValue(String v) {
		for (CountryIDType c: CountryIDType.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}

}
