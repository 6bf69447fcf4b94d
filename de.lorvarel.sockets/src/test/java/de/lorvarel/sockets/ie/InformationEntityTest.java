package de.lorvarel.sockets.ie;

import static org.junit.Assert.assertArrayEquals;

import java.nio.ByteBuffer;

import org.junit.Test;

public class InformationEntityTest {

	@Test
	public void shortCallSetupTimeKeepsItsPayload() {
		byte[] ie = { 0x69, 2, 1, 2 };
		assertArrayEquals(ie, InformationEntity.parse(ByteBuffer.wrap(ie)).getBytes());
	}
}
