package de.lorvarel.device.core;

import static org.junit.Assert.assertEquals;

import java.io.StringReader;

import javax.xml.bind.JAXBContext;

import org.junit.Test;

public class DeviceAnnouncementTest {

	/** A device's announcement, as it sends it, unmarshals with its queue, reason and properties. */
	@Test
	public void announcementUnmarshals() throws Exception {
		String xml = "<DeviceAnnouncement xmlns=\"http://www.lorvarel.de/device/core/1.0\" senderId=\"CCU1\""
				+ " systemClock=\"1000\" nextHeartbeat=\"1060\"><RequestQueue>queue://dev.CCU1</RequestQueue>"
				+ "<Reason>Watchdog</Reason><Properties><Property name=\"FW_VERSION\">V1.2</Property>"
				+ "<Property name=\"MAC_ADDRESS\">00:11:22:33:44:55</Property></Properties></DeviceAnnouncement>";
		DeviceAnnouncement a = (DeviceAnnouncement) JAXBContext.newInstance("de.lorvarel.device.core")
				.createUnmarshaller().unmarshal(new StringReader(xml));
		assertEquals("CCU1", a.getSenderId());
		assertEquals("queue://dev.CCU1", a.getRequestQueue());
		assertEquals(Reason.WATCHDOG, a.getReason());
		assertEquals(2, a.getProperties().getProperty().size());
		assertEquals("MAC_ADDRESS", a.getProperties().getProperty().get(1).getName());
		assertEquals("00:11:22:33:44:55", a.getProperties().getProperty().get(1).getValue());
	}
}
