package de.lorvarel.sockets.target.hwinfo;

import de.lorvarel.sockets.NetUtils;

import java.nio.ByteBuffer;

/**
 * NetLoad Hardware Information, S2M Module. 4 Bytes.
 * 
 * <pre>
 * Offset |   Size   | Description
 *      0 | uint8_t  | version of EPIC
 *      1 | uint8_t  | version of FALC 1
 *      2 | uint8_t  | version of FALC 2
 *      3 | uint8_t  | version of SIDEC HW
 *      4 |
 * </pre>
 */
public class HardwareInformationS2m extends HardwareInformation {
  /**
   * The layout is four single-byte version fields. Anything past them up to length is skipped.
   */
  private static final int SIZE = 4;

  private final short epicVersion;
  private final short falc1Version;
  private final short falc2Version;
  private final short sidecVersion;

  /* The verbose name of the device */
  private final String hardwareName;

  /**
   * Creates a new hardware information for a S2M module.
   * 
   * @param hardwareTag the hardware type tag of the device.
   * @param length the length of the structure in bytes.
   * @param moduleId the module id of the S2M module.
   * @param buffer the data buffer.
   */
  public HardwareInformationS2m(long hardwareTag, long length, short moduleId, ByteBuffer buffer) {
    super(hardwareTag, length, moduleId, buffer);

    // check if length parameter is valid for this constructor
    if (length < SIZE) {
      throw new IllegalArgumentException(
          "Wrong size of hardware information structure: expected at least " + SIZE + ", found " + length);
    }

    // These are read in layout order: EPIC, then FALC 1, FALC 2 and SIDEC.
    epicVersion = NetUtils.getUINT8(buffer);
    falc1Version = NetUtils.getUINT8(buffer);
    falc2Version = NetUtils.getUINT8(buffer);
    sidecVersion = NetUtils.getUINT8(buffer);

    // jump to end of this tag's data
    buffer.position(buffer.position() + (int) (length - SIZE));

    // Ids 0x08 and 0x09 are S2M boards, and 0x10 to 0x1c are S2ME boards. The revision plays no
    // part in the name.
    switch (getModuleId()) {
    case 0x08:
      hardwareName = "2 x S2M [S2M ver. 1.0/1.1]";
      break;
    case 0x09:
      hardwareName = "2 x S2M for LorvaRel w/ relais [S2M ver. 1.0/1.1]";
      break;
    case 0x10:
      hardwareName = "1 x S2M for LorvaRel [S2ME ver. 1.0]";
      break;
    case 0x11:
      hardwareName = "2 x S2M for LorvaRel [S2ME ver. 1.0]";
      break;
    case 0x12:
      hardwareName = "2 x S2M for LorvaRel w/ relais [S2ME ver. 1.0]";
      break;
    case 0x13:
      hardwareName = "2 x S2M for ALCR w/ relais [S2ME ver. 1.0]";
      break;
    case 0x18:
      hardwareName = "1 x S2M for LorvaRel w/ EC [S2ME ver. 1.0]";
      break;
    case 0x19:
      hardwareName = "2 x S2M for LorvaRel w/ EC [S2ME ver. 1.0]";
      break;
    case 0x1a:
      hardwareName = "2 x S2M for LorvaRel w/ EC w/ relais [S2ME ver. 1.0]";
      break;
    case 0x1b:
      hardwareName = "2 x S2M for ALCR w/ EC w/ relais [S2ME ver. 1.0]";
      break;
    case 0x1c:
      hardwareName = "EC [S2ME ver. 1.0]";
      break;
    default:
      // Unknown ids are still labelled as a two-port S2M.
      hardwareName = "2 x S2M";
      break;
    }
  }

  @Override
  public String toString() {

    // SIDEC goes through dottedHexQuad while the other three print as plain hex.
    String versions = String.format("\t\tEPIC version 0x%x\n\t\t" + "FALC1 version 0x%x\n\t\t" + "FALC2 version 0x%x\n\t\t"
        + "SIDEC version %s\n", epicVersion, falc1Version, falc2Version, dottedHexQuad(sidecVersion));

    // The versions text becomes part of the format pattern, so it must not contain a percent sign.
    return String.format("Submodule: %s%s\n" + versions, hardwareName, super.toString());
  }
}
