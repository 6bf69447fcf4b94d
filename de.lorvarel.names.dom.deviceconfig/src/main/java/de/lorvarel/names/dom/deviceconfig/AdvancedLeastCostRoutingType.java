package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Output order follows propOrder: GlobalOptions, BankHolidays, PremiumRateNumbers,
 * NetworkServiceProviders. Changing it changes the XML written.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AdvancedLeastCostRoutingType", propOrder =
{ "globalOptions", "bankHolidays", "premiumRateNumbers", "networkServiceProviders" })
public class AdvancedLeastCostRoutingType implements Serializable
{
	// Required in the schema only. A document without GlobalOptions, unmarshalled without
	// validation, leaves this null.
	@XmlElement(name = "GlobalOptions", required = true)
	protected GlobalOptionsType globalOptions;
	// Optional, and null when absent.
	@XmlElement(name = "BankHolidays")
	protected BankHolidaysType bankHolidays;
	// Optional and null when absent, so callers must check before descending.
	@XmlElement(name = "PremiumRateNumbers")
	protected PremiumRateNumbersType premiumRateNumbers;
	// Required in the schema only, so it may still be null after unmarshalling without validation.
	@XmlElement(name = "NetworkServiceProviders", required = true)
	protected NetworkServiceProviders networkServiceProviders;

	/**
	 * Gets the value of the globalOptions property.
	 * 
	 * @return
	 *         possible object is {@link GlobalOptionsType }
	 * 
	 */
	public GlobalOptionsType getGlobalOptions()
	{
		return globalOptions;
	}

	/**
	 * Sets the value of the globalOptions property.
	 * 
	 * @param value
	 *          allowed object is {@link GlobalOptionsType }
	 * 
	 */
	public void setGlobalOptions(GlobalOptionsType value)
	{
		this.globalOptions = value;
	}

	/**
	 * Gets the value of the bankHolidays property.
	 * 
	 * @return
	 *         possible object is {@link BankHolidaysType }
	 * 
	 */
	public BankHolidaysType getBankHolidays()
	{
		return bankHolidays;
	}

	/**
	 * Sets the value of the bankHolidays property.
	 * 
	 * @param value
	 *          allowed object is {@link BankHolidaysType }
	 * 
	 */
	public void setBankHolidays(BankHolidaysType value)
	{
		this.bankHolidays = value;
	}

	/**
	 * Gets the value of the premiumRateNumbers property.
	 * 
	 * @return
	 *         possible object is {@link PremiumRateNumbersType }
	 * 
	 */
	public PremiumRateNumbersType getPremiumRateNumbers()
	{
		return premiumRateNumbers;
	}

	/**
	 * Sets the value of the premiumRateNumbers property.
	 * 
	 * @param value
	 *          allowed object is {@link PremiumRateNumbersType }
	 * 
	 */
	public void setPremiumRateNumbers(PremiumRateNumbersType value)
	{
		this.premiumRateNumbers = value;
	}

	/**
	 * Gets the value of the networkServiceProviders property.
	 * 
	 * @return
	 *         possible object is {@link NetworkServiceProviders }
	 * 
	 */
	public NetworkServiceProviders getNetworkServiceProviders()
	{
		return networkServiceProviders;
	}

	/**
	 * Sets the value of the networkServiceProviders property.
	 * 
	 * @param value
	 *          allowed object is {@link NetworkServiceProviders }
	 * 
	 */
	public void setNetworkServiceProviders(NetworkServiceProviders value)
	{
		this.networkServiceProviders = value;
	}
}
