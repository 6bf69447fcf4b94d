/*
 * JAXB registry for this package: each create method returns a fresh instance from the no-argument
 * constructor, with no fields set. A JAXBContext created for the package name reads this class to
 * find the bound types. Callers then populate the returned object through its setters or by adding
 * to its live lists.
 */
package de.lorvarel.device.configuration;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory
{
	/**
	 * JAXB creates the registry reflectively, so a public no-argument constructor has to remain.
	 */
	public ObjectFactory()
	{
	}

	/**
	 * Request and response types are registered in pairs, e.g. ConfigurationStartEdit with
	 * ConfigurationStartEditResponse.
	 */
	public ConfigurationStartEdit createConfigurationStartEdit()
	{
		return new ConfigurationStartEdit();
	}

	public ConfigurationStartEditResponse createConfigurationStartEditResponse()
	{
		return new ConfigurationStartEditResponse();
	}

	public ConfigurationRollback createConfigurationRollback()
	{
		return new ConfigurationRollback();
	}

	public ConfigurationCommit createConfigurationCommit()
	{
		return new ConfigurationCommit();
	}

	public ConfigurationCommitResponse createConfigurationCommitResponse()
	{
		return new ConfigurationCommitResponse();
	}

	public ConfigurationRead createConfigurationRead()
	{
		return new ConfigurationRead();
	}

	public ConfigurationReadResponse createConfigurationReadResponse()
	{
		return new ConfigurationReadResponse();
	}

	public ConfigurationWrite createConfigurationWrite()
	{
		return new ConfigurationWrite();
	}

	public ConfigurationSet createConfigurationSet()
	{
		return new ConfigurationSet();
	}

	/**
	 * Registers the base class too, so its ID element can be bound even when no subclass is used.
	 */
	public EditRequest createEditRequest()
	{
		return new EditRequest();
	}

	public ConfigurationDelete createConfigurationDelete()
	{
		return new ConfigurationDelete();
	}

	public ConfigurationInsert createConfigurationInsert()
	{
		return new ConfigurationInsert();
	}

	public Element createElement()
	{
		return new Element();
	}

	public ConfigurationMove createConfigurationMove()
	{
		return new ConfigurationMove();
	}

	public ConfigurationChange createConfigurationChange()
	{
		return new ConfigurationChange();
	}

	public AttributeListType createAttributeListType()
	{
		return new AttributeListType();
	}

	public ConfigurationCopy createConfigurationCopy()
	{
		return new ConfigurationCopy();
	}

	public ConfigurationStatus createConfigurationStatus()
	{
		return new ConfigurationStatus();
	}

	public ConfigurationStatusResponse createConfigurationStatusResponse()
	{
		return new ConfigurationStatusResponse();
	}

	public ConfigInfoListType createConfigInfoListType()
	{
		return new ConfigInfoListType();
	}

	public ConfigurationGetDefaults createConfigurationGetDefaults()
	{
		return new ConfigurationGetDefaults();
	}

	public ConfigurationGetDefaultsResponse createConfigurationGetDefaultsResponse()
	{
		return new ConfigurationGetDefaultsResponse();
	}

	/**
	 * DefaultSettingsType comes back with a null content and xpath, and with a list that
	 * getDefaultElement creates on first use.
	 */
	public DefaultSettingsType createDefaultSettingsType()
	{
		return new DefaultSettingsType();
	}

	public ConfigurationCapabilities createConfigurationCapabilities()
	{
		return new ConfigurationCapabilities();
	}

	public ConfigurationCapabilitiesResponse createConfigurationCapabilitiesResponse()
	{
		return new ConfigurationCapabilitiesResponse();
	}

	public ReconfigListType createReconfigListType()
	{
		return new ReconfigListType();
	}

	public ConfigurationSetMoH createConfigurationSetMoH()
	{
		return new ConfigurationSetMoH();
	}

	public ConfigurationSetMoHResponse createConfigurationSetMoHResponse()
	{
		return new ConfigurationSetMoHResponse();
	}

	public ConfigurationClearMoH createConfigurationClearMoH()
	{
		return new ConfigurationClearMoH();
	}

	public AttributeType createAttributeType()
	{
		return new AttributeType();
	}

	public ConfigInfoType createConfigInfoType()
	{
		return new ConfigInfoType();
	}

	public DefaultElement createDefaultElement()
	{
		return new DefaultElement();
	}

	public Content createContent()
	{
		return new Content();
	}

	/**
	 * Attribute is the entry type filled into DefaultElement.getAttribute.
	 */
	public Attribute createAttribute()
	{
		return new Attribute();
	}

}
