/*
 * Record type that reads no fields of its own: with SIZE 0 it skips the whole payload after the
 * common revision, slot and status bytes, and prints itself as an ATA4 submodule.
 */
package de.lorvarel.sockets.target.hwinfo;

import java.nio.ByteBuffer;

public class HardwareInformationAn4 extends HardwareInformation {
	private static final int SIZE = 0;

	public HardwareInformationAn4(long hardwareTag, long length, short moduleId,
			ByteBuffer buffer) {
		super(hardwareTag, length, moduleId, buffer);

		if (length < SIZE) {
			throw new IllegalArgumentException(
					"Wrong size of hardware information structure: expected "
							+ "at least " + SIZE + ", found " + length);
		}

		// Ignore excess --- hope for the best.
		int remainder = (int) (length - SIZE);
		buffer.position(buffer.position() + remainder);
	}

	@Override
	public String toString() {
		return "Submodule: ATA4" + super.toString() + "\n";
	}

}
