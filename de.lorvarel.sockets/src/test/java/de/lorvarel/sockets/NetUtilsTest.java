package de.lorvarel.sockets;

import static org.junit.Assert.assertEquals;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class NetUtilsTest {

	@Test
	public void stringWithoutTerminatorIsReturned() {
		final ByteBuffer buf = ByteBuffer.wrap("SER123".getBytes(StandardCharsets.US_ASCII));
		assertEquals("SER123", NetUtils.getString(buf));
	}
}
