/*
 * Reads a record holding an FPGA version, boot PROM and firmware revisions and two child tags,
 * then names the hardware from module ID, module revision and boot PROM revision. The two
 * children, resolved later by findSubmodules, print as slot 1 and slot 2.
 */
package de.lorvarel.sockets.target.hwinfo;

import de.lorvarel.sockets.NetUtils;

import java.nio.ByteBuffer;

public class HardwareInformationCcu extends HardwareInformation {
	private final long firmwareRevision;
	private final long bootPromRevision;
	private final String hardwareName;
	private final short fpgaVersion;

	/**
	 * 1 + 4 * 4 bytes are read below; any longer payload is skipped.
	 */
	private static final int SIZE = 17;

	public HardwareInformationCcu(long hardwareTag, long length, short moduleId,
			ByteBuffer buffer) {
		super(hardwareTag, length, moduleId, buffer);

		if (length < SIZE) {
			throw new IllegalArgumentException(
					"Wrong size of hardware information structure: expected "
							+ "at least " + SIZE + ", found " + length);
		}

		fpgaVersion = NetUtils.getUINT8(buffer);
		bootPromRevision = NetUtils.getUINT32(buffer);
		firmwareRevision = NetUtils.getUINT32(buffer);
		// Tag order sets submodule order, so the first tag is printed as slot 1.
		addSubmoduleTag(NetUtils.getUINT32(buffer));
		addSubmoduleTag(NetUtils.getUINT32(buffer));

		int remainder = (int) (length - SIZE);
		buffer.position(buffer.position() + remainder);

		// derive the hardware name from module revision and boot PROM revision
		if (getModuleId() == 0x82) {
			switch (getModuleRevision()) {
			case 0x02: // 130 (0x82), 2
				if (getBootPromRevision() == 196611) // 0x00030003
					hardwareName = "CCU3 - R2B";
				else
					hardwareName = "CCU3";
				break;
			case 0x03: // 130 (0x82), 3
				if (getBootPromRevision() == 196611) // 0x00030003
					hardwareName = "CCU3 - R3B";
				else if (getBootPromRevision() == 196612) // 0x00030004
					hardwareName = "CCU3 - R3C2";
				else
					hardwareName = "CCU3";
				break;
			case 0x04: // 130 (0x82), 4
				hardwareName = "CCU3 - Test";
				break;
			case 0x05: // 130 (0x82), 5
				hardwareName = "CCU3 - R3C";
				break;
			case 0x06: // 130 (0x82), 6
				hardwareName = "CCU3 - R4D";
				break;
			case 0x12: // 130 (0x82), 18
				if (getBootPromRevision() == 196611) // 0x00030003
					hardwareName = "SOS - R1A";
				else
					hardwareName = "SOS";
				break;
			case 0x13: // 130 (0x82), 19
				if (getBootPromRevision() == 196611) // 0x00030003
					hardwareName = "SOS - R2B";
				else
					hardwareName = "SOS";
				break;
			case 0x22: // 130 (0x82), 34
				if (getBootPromRevision() == 196611) // 0x00030003
					hardwareName = "CBS - R1A";
				else
					hardwareName = "CBS";
				break;
			case 0x23: // 130 (0x82), 35
				if (getBootPromRevision() == 196611) // 0x00030003
					hardwareName = "CBS - R2B";
				else
					hardwareName = "CBS";
				break;
			case 0x33: // 130 (0x82), 51
				if (getBootPromRevision() == 196611) // 0x00030003
					hardwareName = "MCU - R1A";
				else
					hardwareName = "MCU";
				break;
			case 0x81: // 130 (0x82), 129
				if (getBootPromRevision() == 196608 // 0x00030000
						|| getBootPromRevision() == 196609) // 0x00030001
					hardwareName = "CCU3 - P1A";
				else if (getBootPromRevision() == 196610) // 0x00030002
					hardwareName = "CCU3 - R1A";
				else
					hardwareName = "CCU3";
				break;
			// Module revisions of 0x82 not listed above.
			default:
				hardwareName = "CCU3 (unknown revision)";
				break;
			}
		} else {
			hardwareName = "CCU3 (unknown revision)";
		}
	}

	public long getBootPromRevision() {
		return bootPromRevision;
	}

	@Override
	public String toString() {
		String[] submod_descrs = new String[2];

		for (int i = 0; i < submod_descrs.length; i++) {
			// Fewer than two children, or unresolved ones, print as empty.
			if (i >= getSubmodules().size() || getSubmodules().get(i) == null) {
				// TODO: might look better without the trailing newline
				submod_descrs[i] = "empty\n";
			} else {
				submod_descrs[i] = getSubmodules().get(i).toString();
			}
		}

		// super.toString supplies serial, ID, revision, slot and status in parentheses right after
		// the name.
		return String.format("Hardware information Lorvarel %s%s:\n\t"
				+ "FPGA version 0x%02x\n\t"
				+ "Bootprom version %s\n\t"
				+ "Firmware version %s\n\t"
				+ "Slot 1: %s"
				+ "\tSlot 2: %s", hardwareName,
				super.toString(), fpgaVersion,
				dottedHexQuad(bootPromRevision), dottedHexQuad(firmwareRevision), 
				submod_descrs[0], submod_descrs[1]);
	}
}
