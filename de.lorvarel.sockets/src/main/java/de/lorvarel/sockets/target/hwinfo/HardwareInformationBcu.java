/*
 * Reads a record holding an FPGA version, boot PROM and firmware revisions and one child tag, then
 * derives a display name from module ID and revision. toString prints the single child under the
 * GPS label once findSubmodules has resolved it.
 */
package de.lorvarel.sockets.target.hwinfo;

import de.lorvarel.sockets.NetUtils;

import java.nio.ByteBuffer;

public class HardwareInformationBcu extends HardwareInformation {
	private final long firmwareRevision;
	private final long bootPromRevision;
	private final String hardwareName;
	private final short fpgaVersion;

	/**
	 * 1 + 4 + 4 + 4 bytes are read below; any payload beyond that is skipped.
	 */
	private static final int SIZE = 13;

	public HardwareInformationBcu(long hardwareTag, long length, short moduleId,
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

		// The only child tag; it becomes submodule 0, which toString prints.
		addSubmoduleTag(NetUtils.getUINT32(buffer));

		int remainder = (int) (length - SIZE);
		buffer.position(buffer.position() + remainder);

		{
			// E.g. module 0x93 with revision 1 is named BCU-8 [ver. 1.0 - R1A]; revisions other
			// than 1 and 0x81 get no suffix.
			String revisionSuffix = "";
			if (getModuleRevision() == 1) {
				revisionSuffix = " - R1A";
			} else if (getModuleRevision() == 0x81) {
				revisionSuffix = " - P1A";
			}

			switch (getModuleId()) {
			case 0x91:
				hardwareName = "Alte BCU-4 [ver. 1.0" + revisionSuffix + "]";
				break;
			case 0x92:
				hardwareName = "BCU-4 [ver. 1.0" + revisionSuffix + "]";
				break;
			case 0x93:
				hardwareName = "BCU-8 [ver. 1.0" + revisionSuffix + "]";
				break;
			case 0x94:
				hardwareName = "BCU-16 [ver. 1.0" + revisionSuffix + "]";
				break;
			case 0x95:
				hardwareName = "BCU-32 [ver. 1.0" + revisionSuffix + "]";
				break;
			default:
				// IDs outside 0x91 to 0x95, which parse never passes here, get the plain name.
				hardwareName = "BCU";
				break;
			}
		}
	}

	public long getBootPromRevision() {
		return bootPromRevision;
	}

	@Override
	public String toString() {
		String gps;
	
		// A missing or unresolved child prints as empty.
		if(getSubmodules().isEmpty() || getSubmodules().get(0) == null) {
			gps = "empty\n";
		} else {
			gps = getSubmodules().get(0).toString();
		}
		
		return String.format(
				"Hardware information Lorvarel %s%s:\n\t"
						+ "FPGA 1 version 0x%02x\n\t" + "Bootprom version %s\n\t"
						+ "Firmware version %s\n\t" + "GPS %s", hardwareName,
				super.toString(), fpgaVersion, dottedHexQuad(bootPromRevision),
				dottedHexQuad(firmwareRevision), gps);
	}
}
