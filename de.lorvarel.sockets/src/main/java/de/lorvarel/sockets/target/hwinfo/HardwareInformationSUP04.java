package de.lorvarel.sockets.target.hwinfo;

import de.lorvarel.sockets.NetUtils;

import java.nio.ByteBuffer;

/**
 * NetLoad Hardware Information, SUP/S04 Module. 4 Bytes.
 * 
 * <pre>
 * Offset |     Size     | Description
 *      0 | uint32_t     | Version of HSCX 1-4
 *      4 | char[]       | Serial number (optional)
 * </pre>
 */
public class HardwareInformationSUP04 extends HardwareInformation {
  /**
   * The only fixed field is one uint32. The serial number after it is optional.
   */
  private static final int SIZE = 4;

  private final long hscxVersion;
  private final String hardwareName;
  private final boolean isUp0;

  /**
   * Creates a new hardware information for a S04 module.
   * 
   * @param hardwareTag the hardware type tag of the device.
   * @param length the length of the structure in bytes.
   * @param moduleId the module id of the S04 module.
   * @param buffer the data buffer.
   */
  public HardwareInformationSUP04(long hardwareTag, long length, short moduleId, ByteBuffer buffer) {
    super(hardwareTag, length, moduleId, buffer);

    // check if length parameter is valid for this constructor
    if (length < SIZE) {
      throw new IllegalArgumentException(
          "Wrong size of hardware information structure: expected at least " + SIZE + ", found " + length);
    }

    hscxVersion = NetUtils.getUINT32(buffer);

    // The serial is read only if at least 32 bytes remain in the whole buffer, not just in this
    // structure.
    if (buffer.remaining() >= 32) {
      String serial = NetUtils.getString(buffer);
      setSerialNumber(serial);
      // length drops by the serial's characters plus one byte. For example, a 6-character serial
      // lowers it by 7, keeping the skip below correct.
      length -= serial.length() + 1;
    }

    // Both branches advance by length - SIZE bytes. The debug branch consumes them while dumping
    // and stops early at the buffer end.
    if (LOGGER.isDebugEnabled()) {
      String data = "";
      int i = SIZE;
      while ((buffer.hasRemaining()) && (length > i++)) {
        data = data + String.format("%02x ", NetUtils.getUINT8(buffer));
      }
      LOGGER.debug("Remaining buffer content: {}", data);
    } else {
      buffer.position(buffer.position() + (int) (length - SIZE));
    }

    switch (getModuleId()) {
    case 0x01:
      if (getModuleRevision() == 0x80) {
        hardwareName = "4 x S0 [S04 ver. 1.0/1.1/1.2]";
        isUp0 = false;
      } else {
        hardwareName = "4 x S0 [S04 ver. unknown]";
        isUp0 = false;
      }
      break;
    case 0x40:
    case 0x41:
    case 0x42:
      if (getModuleRevision() == 1) {
        hardwareName = "4 x S0 [SUP4 ver. 1.0/1.1/1.2]";
      } else if (getModuleRevision() == getModuleId() + 6) {
        hardwareName = "4 x S0 [SUP4 ver. 1.4]";
      } else {
        hardwareName = "4 x S0 [SUP4 ver. unknown]";
      }
      isUp0 = false;
      break;
    case 0x43:
    case 0x44:
    case 0x45:
      // Ids 0x43 to 0x45 mirror 0x40 to 0x42 with the same revision rules, but they are Up0
      // boards.
      if (getModuleRevision() == 1) {
        hardwareName = "4 x Up0 [SUP4 ver. 1.0/1.1/1.2]";
      } else if (getModuleRevision() == getModuleId() + 6) {
        hardwareName = "4 x Up0 [SUP4 ver. 1.4]";
      } else {
        hardwareName = "4 x Up0 [SUP4 ver. unknown]";
      }
      isUp0 = true;
      break;
    // isUp0 is final, so every branch including default must assign it.
    default:
      hardwareName = "S04";
      isUp0 = false;
    }

    LOGGER.debug("new HardwareInformationS04, hardwareName = {}", hardwareName);
  }

  /**
   * Checks if this instance is a UP0 module.
   * 
   * @return true if Up0 module, false otherwise.
   */
  public boolean isUp0() {
    return isUp0;
  }

  @Override
  public String toString() {
    // Only the S04 (id 0x01) prints the HSCX version.
    if (getModuleId() == 0x01) {
      return String.format("Submodule: %s%s\n\t\tHSCX 1-4 Version: %s\n", hardwareName, super.toString(),
          dottedHexQuad(hscxVersion));
    }

    return String.format("Submodule: %s%s\n", hardwareName, super.toString());
  }
}
