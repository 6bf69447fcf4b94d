package de.lorvarel.sockets.target.hwinfo;

import de.lorvarel.sockets.NetUtils;

import java.nio.ByteBuffer;

/**
 * NetLoad Hardware Information, UK04 Module. 1 Byte.
 * 
 * <pre>
 * Offset |     Size     | Description
 *      0 | uint8_t      | reserved
 *      1 | char[]       | Serial number (optional)
 * </pre>
 */
public class HardwareInformationUK04 extends HardwareInformation {
  /**
   * These are module ids, matched in the constructor's switch.
   */
  public static final int UK04_4B3T = 0x49;
  public static final int UK04_2B1Q = 0x4B;

  /**
   * The fixed part is a single reserved byte. The serial number after it is optional.
   */
  private static final int SIZE = 1;
  private final String hardwareName;

  /**
   * Creates a new hardware information for a UK04 module.
   * 
   * @param hardwareTag the hardware type tag of the device.
   * @param length the length of the structure in bytes.
   * @param moduleId the module id of the UK04 module.
   * @param buffer the data buffer.
   */
  public HardwareInformationUK04(long hardwareTag, long length, short moduleId, ByteBuffer buffer) {
    super(hardwareTag, length, moduleId, buffer);

    // check if length parameter is valid for this constructor
    if (length < SIZE) {
      throw new IllegalArgumentException(
          "Wrong size of hardware information structure: expected at least " + SIZE + ", found " + length);
    }

    // The reserved byte is read only to move past it.
    NetUtils.getUINT8(buffer);

    // The serial is read only if at least 32 bytes remain in the whole buffer. length then drops
    // by its characters plus one byte, so the later skip stays correct.
    if (buffer.remaining() >= 32) {
      String serial = NetUtils.getString(buffer);
      setSerialNumber(serial);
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
    case UK04_4B3T:
      // Revision 3 is the only one with a named version for either line code.
      if (getModuleRevision() == 3) {
        hardwareName = "4 x Uk0 (4B3T) [UK04 ver. 1.0 R1B]";
      } else {
        hardwareName = "4 x Uk0 (4B3T) [UK04 ver. unknown]";
      }
      break;
    case UK04_2B1Q:
      if (getModuleRevision() == 3) {
        hardwareName = "4 x Uk0 (2B1Q) [UK04 ver. 1.0 R1B]";
      } else {
        hardwareName = "4 x Uk0 (2B1Q) [UK04 ver. unknown]";
      }
      break;
    default:
      hardwareName = "UK04";
    }

    LOGGER.debug("new HardwareInformationUK04, hardwareName = {}", hardwareName);
  }

  @Override
  public String toString() {
    return String.format("Submodule: %s%s\n", hardwareName, super.toString());
  }
}
