package de.lorvarel.sockets.target.hwinfo;

import de.lorvarel.sockets.NetUtils;

import java.nio.ByteBuffer;

/**
 * NetLoad Hardware Information, S3 Module 14 Bytes
 * 
 * <pre>
 * Offset |Size      | Description
 *      0 | uint8_t  | version of fpga HW
 *      1 | uint8_t  | version of cpld HW
 *      2 | uint32_t | bootProm HW revision
 *      6 | uint32_t | Firmware HW revision
 *      10| uint32_t | Slot 1 HW tag
 *      14|          |
 * </pre>
 */
public class HardwareInformationS3 extends HardwareInformation {
  /**
   * The fixed part is 14 bytes: two uint8 fields plus three uint32 fields.
   */
  private static final int SIZE = 14;

  /**
   * Module revision values that add a name suffix. Any other revision adds none.
   */
  private static final short REVISION_R1A = 0x01;
  private static final short REVISION_P1A = 0x81;

  private final short fpgaVersion;
  private final short cpldVersion;
  private final long bootPromRevision;
  private final long firmwareRevision;
  /* The verbose name of the device */
  private final String hardwareName;

  /**
   * S3 device constructor
   * 
   * @param hardwareTag
   *            the hardware type tag of the S3
   * @param length
   *            the length of the structure in bytes
   * @param moduleId
   *            the module id of the S3
   * @param buffer
   *            with data
   */
  protected HardwareInformationS3(long hardwareTag, long length, short moduleId, ByteBuffer buffer) {
    super(hardwareTag, length, moduleId, buffer);
    if (length < SIZE) {
      throw new IllegalArgumentException(
          "Wrong size of hardware information structure: expected at least " + SIZE + ", found " + length);
    }
    // Here the FPGA byte comes before the CPLD byte, the reverse of the CCU4 layout.
    fpgaVersion = NetUtils.getUINT8(buffer);
    cpldVersion = NetUtils.getUINT8(buffer);
    bootPromRevision = NetUtils.getUINT32(buffer);
    firmwareRevision = NetUtils.getUINT32(buffer);
    // The single slot tag becomes submodule index 0, which toString() prints as the GPS module.
    addSubmoduleTag(NetUtils.getUINT32(buffer));
    // This skips any bytes past the fixed part up to length. It throws if that would pass the
    // buffer limit.
    buffer.position(buffer.position() + (int) (length - SIZE));

    String extVersion = "";
    if (getModuleRevision() == REVISION_R1A) {
      extVersion = " - R1A";
    } else if (getModuleRevision() == REVISION_P1A) {
      extVersion = " - P1A";
    }

    // Every id, including unknown ones, keeps the revision suffix in its name.
    switch (getModuleId()) {
    case 0xa0:
      hardwareName = String.format("S3-ISDN (2xISDN + 4xVoip) [ver. 1.0%s]", extVersion);
      break;
    case 0xa1:
      hardwareName = String.format("S3-ISDN-GPS (2xISDN + 4xVoip + 1xGPS) [ver. 1.0%s]", extVersion);
      break;
    case 0xa2:
      hardwareName = String.format("S3-ISDN-analog (2xISDN + 4xVoip + 2xAnalog) [ver. 1.0%s]", extVersion);
      break;
    case 0xa3:
      hardwareName = String.format("S3-UP0-Analog (2xup0 + 4xVoip + 2xAnalog)[ver. 1.0%s]", extVersion);
      break;
    case 0xa4:
      hardwareName = String.format("S3-Analog (4xVoip + 2xAnalog)[ver. 1.0%s]", extVersion);
      break;
    case 0xa5:
      hardwareName = String.format("S3-UP0-Analog-GPS (2xup0 + 4xVoip + 2xAnalog + 1xGPS)[ver. 1.0%s]", extVersion);
      break;
    case 0xa6:
      hardwareName = String.format("S3-UP0 (2xup0 + 4xVoip)[ver. 1.0%s]", extVersion);
      break;
    case 0xa7:
      hardwareName = String.format("S3-ISDN-Analog (1xISDN + 4xVoip + 2xAnalog)[ver. 1.0%s]", extVersion);
      break;
    default:
      hardwareName = String.format("S3 [ver. 1.0%s]", extVersion);
      break;
    }

  }

  @Override
  public String toString() {

    String gpsModule;

    // No tag at all prints "unknown", while a null tag prints "empty". This differs from the other
    // module types.
    if (getSubmodules().isEmpty()) {
      gpsModule = "unknown";
    } else {
      if (getSubmodules().get(0) == null) {
        gpsModule = "empty";
      } else {
        gpsModule = getSubmodules().get(0).toString();
      }
    }

    return String.format(
        "Hardware information Lorvarel %s%s:\n\t"
            + "FPGA version 0x%02x\n\t" + "CPLD version 0x%02x\n\t" + "Bootprom version %s\n\t"
            + "Firmware version %s\n\t" + "GPS %s\n",
        hardwareName, super.toString(), fpgaVersion, cpldVersion, dottedHexQuad(bootPromRevision),
        dottedHexQuad(firmwareRevision), gpsModule);
  }
}
