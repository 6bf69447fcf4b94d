/*
 * Maps the three XML strings System, ISDNNetwork and SIPNetwork to enum constants; value() returns
 * the XML string and fromValue() turns a string back into a constant.
 */
package de.lorvarel.names.dom.deviceconfig;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ASRSettingsContextType")
@XmlEnum
public enum ASRSettingsContextType
{

	@XmlEnumValue("System")
	SYSTEM("System"),
	@XmlEnumValue("ISDNNetwork")
	ISDN_NETWORK("ISDNNetwork"),
	@XmlEnumValue("SIPNetwork")
	SIP_NETWORK("SIPNetwork");
	private final String value;

	ASRSettingsContextType(String v)
	{
		value = v;
	}

	public String value()
	{
		return value;
	}

	public static ASRSettingsContextType fromValue(String v)
	{
		for (ASRSettingsContextType c : ASRSettingsContextType.values())
		{
			if (c.value.equals(v))
			{
				return c;
			}
		}
		// Reached when no XML string matches exactly; for example, the Java constant name
		// "SIP_NETWORK" or null.
		throw new IllegalArgumentException(v);
	}

}
