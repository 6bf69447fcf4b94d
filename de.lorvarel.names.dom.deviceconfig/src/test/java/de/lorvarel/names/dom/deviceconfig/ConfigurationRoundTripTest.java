package de.lorvarel.names.dom.deviceconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.datatype.DatatypeFactory;

import org.junit.Test;

/**
 * A configuration document with the DOM types written for this part (time settings, bank holidays,
 * synchronisation and trunk group references) is written and read back through the package's JAXB context.
 */
public class ConfigurationRoundTripTest {

	@Test
	public void configurationMarshalsAndUnmarshals() throws Exception {
		DatatypeFactory datatypes = DatatypeFactory.newInstance();
		ObjectFactory factory = new ObjectFactory();

		Configuration configuration = new Configuration();
		SystemSettingsType systemSettings = new SystemSettingsType();
		TimeSettingsType timeSettings = new TimeSettingsType();
		DaylightSavingTimeSettingsType daylightSaving = new DaylightSavingTimeSettingsType();
		DSTSStaticType staticMode = new DSTSStaticType();
		staticMode.setStartDateTime(datatypes.newXMLGregorianCalendar("2024-03-31T02:00:00Z"));
		staticMode.setEndDateTime(datatypes.newXMLGregorianCalendar("2024-10-27T03:00:00Z"));
		daylightSaving.setStaticMode(staticMode);
		timeSettings.setDaylightSavingTimeSettings(daylightSaving);
		systemSettings.setTimeSettings(timeSettings);
		configuration.setSystemSettings(systemSettings);

		TelephonyType telephony = new TelephonyType();
		SynchronisationType synchronisation = new SynchronisationType();
		SynchronisationInterfaceType synchronisationInterface = new SynchronisationInterfaceType();
		synchronisationInterface.setName("isdn-1");
		synchronisationInterface.setPriority(2);
		synchronisationInterface.setUseAsClock(true);
		synchronisation.getInterface().add(synchronisationInterface);
		telephony.setSynchronisation(synchronisation);

		AdvancedLeastCostRoutingType leastCostRouting = new AdvancedLeastCostRoutingType();
		BankHolidaysType bankHolidays = new BankHolidaysType();
		BankHolidayType bankHoliday = new BankHolidayType();
		bankHoliday.setTitle("New Year");
		bankHoliday.setDate(datatypes.newXMLGregorianCalendar("2024-01-01"));
		bankHoliday.setAnnually(new Flag());
		bankHolidays.getBankHoliday().add(bankHoliday);
		leastCostRouting.setBankHolidays(bankHolidays);
		telephony.setAdvancedLeastCostRouting(leastCostRouting);

		CallRoutingType callRouting = new CallRoutingType();
		TrunkGroupsType trunkGroups = new TrunkGroupsType();
		TrunkGroupType trunkGroup = new TrunkGroupType();
		trunkGroup.setName("office");
		NamedNumbersType numbers = new NamedNumbersType();
		NamedNumberType number = new NamedNumberType();
		number.setName("reception");
		number.setValue("0301234");
		numbers.getNumber().add(number);
		trunkGroup.setNumbers(numbers);
		TrunksRefType trunks = new TrunksRefType();
		TrunkRefType trunk = new TrunkRefType();
		trunk.setName("sip-provider");
		trunks.getVoIPTrunkOrISDNTrunk().add(factory.createTrunksRefTypeVoIPTrunk(trunk));
		trunkGroup.setTrunks(trunks);
		trunkGroups.getTrunkGroup().add(trunkGroup);
		callRouting.setTrunkGroups(trunkGroups);
		telephony.setCallRouting(callRouting);
		configuration.setTelephony(telephony);

		JAXBContext context = JAXBContext.newInstance("de.lorvarel.names.dom.deviceconfig");
		StringWriter xml = new StringWriter();
		context.createMarshaller().marshal(configuration, xml);
		Configuration read = (Configuration) context.createUnmarshaller().unmarshal(new StringReader(xml.toString()));

		DSTSStaticType readStatic = read.getSystemSettings().getTimeSettings().getDaylightSavingTimeSettings().getStaticMode();
		assertEquals(staticMode.getStartDateTime(), readStatic.getStartDateTime());
		assertEquals(staticMode.getEndDateTime(), readStatic.getEndDateTime());

		SynchronisationInterfaceType readInterface = read.getTelephony().getSynchronisation().getInterface().get(0);
		assertEquals("isdn-1", readInterface.getName());
		assertEquals(2, readInterface.getPriority());
		assertTrue(readInterface.isUseAsClock());

		BankHolidayType readHoliday = read.getTelephony().getAdvancedLeastCostRouting().getBankHolidays().getBankHoliday().get(0);
		assertEquals("New Year", readHoliday.getTitle());
		assertEquals(1, readHoliday.getDate().getDay());
		assertEquals(2024, readHoliday.getDate().getYear());
		assertNotNull(readHoliday.getAnnually());

		TrunkGroupType readGroup = read.getTelephony().getCallRouting().getTrunkGroups().getTrunkGroup().get(0);
		assertEquals("reception", readGroup.getNumbers().getNumber().get(0).getName());
		assertEquals("0301234", readGroup.getNumbers().getNumber().get(0).getValue());
		JAXBElement<TrunkRefType> readTrunk = readGroup.getTrunks().getVoIPTrunkOrISDNTrunk().get(0);
		assertEquals("VoIPTrunk", readTrunk.getName().getLocalPart());
		assertEquals("sip-provider", readTrunk.getValue().getName());
	}

	/**
	 * An optional element the configuration omits is written back without it, not as a value the
	 * configuration never had.
	 */
	@Test
	public void omittedExpireTimeForActiveCallsStaysOmitted() throws Exception {
		JAXBContext context = JAXBContext.newInstance("de.lorvarel.names.dom.deviceconfig");
		Object configuration = context.createUnmarshaller().unmarshal(new StringReader("<Configuration xmlns=\"http://www.lorvarel.de/configuration/1.0\">"
				+ "<Telephony><VoIP><SIPTimeoutOptions><CallSetupTimeout>5</CallSetupTimeout></SIPTimeoutOptions></VoIP></Telephony></Configuration>"));
		StringWriter xml = new StringWriter();
		context.createMarshaller().marshal(configuration, xml);
		assertTrue(xml.toString(), xml.toString().contains("CallSetupTimeout>5<"));
		assertFalse(xml.toString(), xml.toString().contains("ExpireTimeForActiveCalls"));
	}
}
