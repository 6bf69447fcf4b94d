package de.lorvarel.sockets.target.hwinfo;

import de.lorvarel.sockets.NetUtils;

import java.nio.ByteBuffer;

/**
 * NetLoad Hardware Information, EWU Module. 14 Bytes.
 * 
 * <pre>
 * Offset |   Size   | Description
 *      0 | uint8_t  | version of FPGA 1 HW
 *      1 | uint8_t  | version of FPGA 2 HW
 *      2 | uint32_t | BootProm HW revision
 *      6 | uint32_t | Firmware HW revision
 *     10 | uint32_t | Slot 1 HW tag
 *     14 |
 * </pre>
 */
public class HardwareInformationEwu extends HardwareInformation {
  /**
   * The fixed part is 14 bytes: two uint8 fields plus three uint32 fields (2 + 12).
   */
  private static final int SIZE = 14;

  private final short fpga1Version;
  private final short fpga2Version;
  private final long bootPromRevision;
  private final long firmwareRevision;

  private final String hardwareName;

  /**
   * Creates a new hardware information for a EWU module.
   * 
   * @param hardwareTag the hardware type tag of the device.
   * @param length the length of the structure in bytes.
   * @param moduleId the module id of the EWU module.
   * @param buffer the data buffer.
   */
  public HardwareInformationEwu(long hardwareTag, long length, short moduleId, ByteBuffer buffer) {
    super(hardwareTag, length, moduleId, buffer);

    // check if length parameter is valid for this constructor
    if (length < SIZE) {
      throw new IllegalArgumentException(
          "Wrong size of hardware information structure: expected at least " + SIZE + ", found " + length);
    }

    // Reads follow the layout order. The single slot tag becomes submodule index 0.
    fpga1Version = NetUtils.getUINT8(buffer);
    fpga2Version = NetUtils.getUINT8(buffer);
    bootPromRevision = NetUtils.getUINT32(buffer);
    firmwareRevision = NetUtils.getUINT32(buffer);
    addSubmoduleTag(NetUtils.getUINT32(buffer));

    // jump to end of this tag's data
    buffer.position(buffer.position() + (int) (length - SIZE));

    String versionString = ""; // r1a is hw version 0x01 and p1a is hw
    // version 0x81
    if (getModuleRevision() == 0x01) {
      versionString = " - R1A";
    } else if (getModuleRevision() == 0x81) {
      versionString = " - P1A";
    }

    // Ids 143 and 144 differ only by the IMEI marker. Any other id ignores the revision suffix.
    if (getModuleId() == 143) {
      hardwareName = "EWU /w IMEI [var. 1.0" + versionString + "]";
    } else if (getModuleId() == 144) {
      hardwareName = "EWU [var. 1.0" + versionString + "]";
    } else {
      hardwareName = "EWU (unknown revision)";
    }
  }

  /**
   * Returns the bootProm revision of this device.
   * 
   * @return bootprom revision.
   */
  public long getBootPromRevision() {
    return bootPromRevision;
  }

  @Override
  public String toString() {

    String sim;
    // An absent or null slot tag is printed as "empty".
    if ((getSubmodules().isEmpty()) || (getSubmodules().get(0) == null)) {
      sim = "empty\n";
    } else {
      sim = getSubmodules().get(0).toString();
    }

    return String.format("Hardware information Lorvarel %s%s:\n\t" + "FPGA 1 version 0x%02x\n\t"
        + "FPGA 2 version 0x%02x\n\t" + "Bootprom version %s\n\t" + "Firmware version %s\n\t" + "SIMS %s", hardwareName,
        super.toString(), fpga1Version, fpga2Version, dottedHexQuad(bootPromRevision), dottedHexQuad(firmwareRevision),
        sim);
  }
}
