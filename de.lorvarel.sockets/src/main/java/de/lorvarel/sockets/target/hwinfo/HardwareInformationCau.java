/*
 * Reads a record of one unused byte and three child tags and prints the three children under slot
 * headings. A second constructor makes the pseudo CAU that the root uses to group modules by slot.
 */
package de.lorvarel.sockets.target.hwinfo;

import de.lorvarel.sockets.NetUtils;

import java.nio.ByteBuffer;

public class HardwareInformationCau extends HardwareInformation {
	/**
	 * 1 unused byte plus 3 tags of 4 bytes.
	 */
	private static final int SIZE = 13;

	public HardwareInformationCau(long hardwareTag, long length,
			short moduleId, ByteBuffer buffer) {
		super(hardwareTag, length, moduleId, buffer);

		if (length < SIZE) {
			throw new IllegalArgumentException(
					"Wrong size of hardware information structure: expected "
							+ "at least " + SIZE + ", found " + length);
		}

		// attention, hack!
		if (LOGGER.isDebugEnabled()) {
			// Logs up to length - SIZE bytes from the payload start, then restores the position so
			// the reads below see the same bytes.
			int pos = buffer.position();
			String result = "";
			for (int position = SIZE; buffer.hasRemaining() && length > position; position++) {
				result += String.format("%02x ", NetUtils.getUINT8(buffer));
			}
			LOGGER.debug("CAU buffer content: {}", result);
			buffer.position(pos);
		}

		NetUtils.getUINT8(buffer); // unused byte - ignored.

		addSubmoduleTag(NetUtils.getUINT32(buffer));
		addSubmoduleTag(NetUtils.getUINT32(buffer));
		addSubmoduleTag(NetUtils.getUINT32(buffer));

		// Skips whatever lies past the 13 bytes read.
		buffer.position(buffer.position() + (int) length - SIZE);
	}

	/**
	 * Zero tag and ID with the given slot; it has no child tags, so its children come only from
	 * getCau.
	 */
	protected HardwareInformationCau(short slot) {
		super(0, (short)0, (short)0, slot, (short) 0);
	}

	@Override
	public String toString() {
		String[] submod_descrs = new String[3];

		for (int i = 0; i < submod_descrs.length; i++) {
			// Fewer than three children, as in a pseudo CAU, or unresolved ones print as empty.
			if (i >= getSubmodules().size() || getSubmodules().get(i) == null) {
				// TODO: might look better without the trailing newline
				submod_descrs[i] = "empty\n";
			} else {
				submod_descrs[i] = getSubmodules().get(i).toString();
			}
		}

		return String.format(" Hardware information Lorvarel CAU: Slot = %d:\n\t"
				+ "Slot 1: %s"
				+ "\tSlot 2: %s"
				+ "\tSlot 3: %s", getSlotId(),
				submod_descrs[0], submod_descrs[1], submod_descrs[2]);
	}
}
