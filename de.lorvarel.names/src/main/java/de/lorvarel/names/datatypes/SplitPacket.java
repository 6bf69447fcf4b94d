/*
 * Cuts a byte array into a queue of packets of at most MAX_PACKET_SIZE bytes each, in input order,
 * marking only the final packet with eof so a receiver can tell where the data ends.
 */
package de.lorvarel.names.datatypes;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.Queue;

import javax.xml.bind.annotation.XmlElement;

public class SplitPacket {
	public static final int MAX_PACKET_SIZE = 65536;

	@XmlElement
	private final byte[] data;
	@XmlElement
	private final boolean eof;

	private SplitPacket(byte[] data, boolean eof) {
		if (data == null) {
			throw new IllegalArgumentException("Argument 'data' must not be null");
		}

		if (data.length > MAX_PACKET_SIZE) {
			throw new IllegalArgumentException("Maximum packet size [" + MAX_PACKET_SIZE + "] exceeded ");
		}

		this.data = data;
		this.eof = eof;
	}

	public static Queue<SplitPacket> getPackets(byte[] data) {
		if (data == null) {
			throw new IllegalArgumentException("Argument 'data' must not be null");
		}

		final Queue<SplitPacket> result = new LinkedList<SplitPacket>();
		int dataProcessed = 0;

		// Empty input skips the loop and returns an empty queue, so no packet carries eof in that
		// case.
		while (dataProcessed < data.length) {
			// Example: 150000 bytes give chunks of 65536, 65536 and 18928, and eof becomes true
			// only when dataProcessed reaches 150000.
			final int packetSize = Math.min(data.length - dataProcessed, MAX_PACKET_SIZE);
			final int pos = dataProcessed;
			dataProcessed += packetSize;
			result.add(new SplitPacket(Arrays.copyOfRange(data, pos, dataProcessed), (dataProcessed == data.length)));
		}

		return result;
	}
}
