package de.lorvarel.sockets.target.hwinfo;

import de.lorvarel.sockets.NetUtils;

import java.nio.ByteBuffer;

/**
 * NetLoad Hardware Information, GSME Module. 5 Bytes.
 * 
 * <pre>
 * Offset |   Size   | Description
 *      0 | uint8_t  | version of CPLD HW
 *      1 | uint8_t  | version of FPGA HW
 *      2 | uint8_t  | Feature-Register ID_1
 *      3 | uint8_t  | Feature-Register ID_2
 *      4 | uint8_t  | ax_gsme_gsm_feature
 *      5 |
 * </pre>
 */
public class HardwareInformationGsme extends HardwareInformation {
  /**
   * The layout is five single-byte fields, read in order.
   */
  private static final int SIZE = 5;

  private final short cpldVersion;
  private final short fpgaVersion;
  private final short gsmId1;
  private final short gsmId2;
  private final short gsmFeature;

  private final String hardwareName;

  /**
   * Creates a new instance for GSME hardware information.
   * 
   * @param hardwareTag the hardware type tag of the device.
   * @param length the length of the structure in bytes.
   * @param moduleId the module id of the GSME device.
   * @param buffer the data buffer.
   */
  public HardwareInformationGsme(long hardwareTag, long length, short moduleId, ByteBuffer buffer) {
    super(hardwareTag, length, moduleId, buffer);

    // check if length parameter is valid for this constructor
    if (length < SIZE) {
      throw new IllegalArgumentException(
          "Wrong size of hardware information structure: expected at least " + SIZE + ", found " + length);
    }

    cpldVersion = NetUtils.getUINT8(buffer);
    fpgaVersion = NetUtils.getUINT8(buffer);
    gsmId1 = NetUtils.getUINT8(buffer);
    gsmId2 = NetUtils.getUINT8(buffer);
    gsmFeature = NetUtils.getUINT8(buffer);

    // jump to end of this tag's data
    buffer.position(buffer.position() + (int) (length - SIZE));

    String versionString = ""; // p1a is hw version 0x81
    // Only revision 0x81 adds a suffix, and the suffix is " - P1". Every other revision adds
    // nothing.
    if (getModuleRevision() == 0x81) {
      versionString = " - P1";
    }

    // Each id encodes the GSM count and VINETIC presence. Unknown ids get a generic name with no
    // revision suffix.
    switch (getModuleId()) {
    case 0x30:
      hardwareName = "2 x GSM [GSM2E ver. 1.0" + versionString + "]";
      break;
    case 0x31:
      hardwareName = "1 x GSM [GSM2E ver. 1.0" + versionString + "]";
      break;
    case 0x34:
      hardwareName = "2 x GSM /w VINETIC [GSM2E ver. 1.0" + versionString + "]";
      break;
    case 0x35:
      hardwareName = "1 x GSM /w VINETIC [GSM2E ver. 1.0" + versionString + "]";
      break;
    case 0x38:
      hardwareName = "0 x GSM /w VINETIC [GSM2E ver. 1.0" + versionString + "]";
      break;
    default:
      hardwareName = "GSM (unknown revision)";
      break;
    }
  }

  @Override
  public String toString() {

    // Feature registers print in hex with no prefix or padding, so 10 prints as "a" while the
    // versions print as "0x0a".
    return String.format("Hardware information Lorvarel %s%s:\n\t" + "CPLD version 0x%02x\n\t"
        + "FPGA version 0x%02x\n\t" + "Feature-Register ID_1 %x\n\t" + "Feature-Register ID_2 %x\n\t"
        + "ax_gsme_gsm_feature %x\n", hardwareName, super.toString(), cpldVersion, fpgaVersion, gsmId1, gsmId2,
        gsmFeature);
  }
}
