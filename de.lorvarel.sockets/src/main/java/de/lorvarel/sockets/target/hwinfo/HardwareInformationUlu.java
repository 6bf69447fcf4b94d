package de.lorvarel.sockets.target.hwinfo;

import de.lorvarel.sockets.NetUtils;

import java.nio.ByteBuffer;

/**
 * NetLoad Hardware Information, ULU Module. 1 Byte.
 * 
 * <pre>
 * Offset |   Size   | Description
 *      0 | uint8_t  | version of CPLD HW
 *      1 |
 * </pre>
 */
public class HardwareInformationUlu extends HardwareInformation {
  /**
   * The layout is a single CPLD version byte. Anything past it up to length is skipped.
   */
  private static final int SIZE = 1;

  private final short cpldVersion;

  private final String hardwareName;

  /**
   * Creates a new hardware information for a ULU module.
   * 
   * @param hardwareTag the hardware type tag of the device.
   * @param length the length of the structure in bytes.
   * @param moduleId the module id of the ULU module.
   * @param buffer the data buffer.
   */
  public HardwareInformationUlu(long hardwareTag, long length, short moduleId, ByteBuffer buffer) {
    super(hardwareTag, length, moduleId, buffer);

    // check if length parameter is valid for this constructor
    if (length < SIZE) {
      throw new IllegalArgumentException(
          "Wrong size of hardware information structure: expected at least " + SIZE + ", found " + length);
    }

    cpldVersion = NetUtils.getUINT8(buffer);

    // jump to end of this tag's data
    buffer.position(buffer.position() + (int) (length - SIZE));

    // For id 8, CPLD version 0 means R1A and any other value means R2B. The CPLD version must be
    // read before this point.
    if (getModuleId() == 8) {
      if (getCpldVersion() == 0) {
        hardwareName = "ULU - R1A";
      } else {
        hardwareName = "ULU - R2B";
      }
    } else {
      hardwareName = "ULU";
    }
  }

  /**
   * Returns the version of the CPLD of the device.
   * 
   * @return the CPLD version.
   */
  public short getCpldVersion() {
    return cpldVersion;
  }

  @Override
  public String toString() {
    // The CPLD version is labelled "PLD" here.
    return String.format("Hardware information Lorvarel %s%s:\n\t" + "PLD version 0x%02x\n", hardwareName, super.toString(),
        cpldVersion);
  }
}
