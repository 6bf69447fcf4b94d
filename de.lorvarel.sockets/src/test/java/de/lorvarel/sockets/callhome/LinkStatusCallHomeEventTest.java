package de.lorvarel.sockets.callhome;

import static org.junit.Assert.assertEquals;

import java.nio.ByteBuffer;

import org.junit.Test;

public class LinkStatusCallHomeEventTest {

	@Test
	public void voIdOfUnlistedSlotBoardIsRead() {
		// VO ID 0xA130: high nibble 0xA with board type 3, which has no name
		LinkStatusCallHomeEvent event = new LinkStatusCallHomeEvent((short) 0x3d,
				ByteBuffer.wrap(new byte[] { 0x54, 2, 0x30, (byte) 0xA1 }));
		assertEquals(0xA130, event.getVoId());
	}
}
