package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper for repeated ASRSetting elements. It has no setter, so callers change the returned live
 * list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ASRSettingsType", propOrder =
{ "asrSetting" })
public class ASRSettingsType implements Serializable
{
	@XmlElement(name = "ASRSetting")
	protected List<ASRSettingType> asrSetting;

	/**
	 * Gets the value of the asrSetting property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the asrSetting property.
	 * </p>
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 *          getASRSetting().add(newItem);
	 * </pre>
	 * 
	 * </p>
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link ASRSettingType }
	 * 
	 * 
	 */
	public List<ASRSettingType> getASRSetting()
	{
		// Created on first access, so callers never get null. A list left empty marshals as no
		// ASRSetting elements.
		if (asrSetting == null)
		{
			asrSetting = new ArrayList<ASRSettingType>();
		}
		return this.asrSetting;
	}
}
