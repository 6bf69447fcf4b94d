package de.lorvarel.sockets.l4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.nio.ByteBuffer;

import org.junit.Test;

public class L4MessageTest {

	@Test
	public void partialHeaderWaitsForMoreData() {
		// the first 10 bytes of a data indication, as a read may deliver them
		ByteBuffer buffer = ByteBuffer.wrap(new byte[] { 0, 0, 0, 0, 5, 0, 0x22, 4, 0, 4 });
		assertNull(L4Message.parse(buffer));
		assertEquals(0, buffer.position());
	}
}
