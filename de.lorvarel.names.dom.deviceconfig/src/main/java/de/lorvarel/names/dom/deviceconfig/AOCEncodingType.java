/*
 * Maps the two XML strings Units and Currency to enum constants; value() returns the XML string
 * and fromValue() turns a string back into a constant.
 */
package de.lorvarel.names.dom.deviceconfig;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "AOCEncodingType")
@XmlEnum
public enum AOCEncodingType
{

	@XmlEnumValue("Units")
	UNITS("Units"),
	@XmlEnumValue("Currency")
	CURRENCY("Currency");
	private final String value;

	AOCEncodingType(String v)
	{
		value = v;
	}

	public String value()
	{
		return value;
	}

	public static AOCEncodingType fromValue(String v)
	{
		for (AOCEncodingType c : AOCEncodingType.values())
		{
			if (c.value.equals(v))
			{
				return c;
			}
		}
		// Matching is exact and case-sensitive, so "units" or null matches nothing and ends up
		// here.
		throw new IllegalArgumentException(v);
	}

}
