package de.lorvarel.sockets.target.hwinfo;

import de.lorvarel.sockets.NetUtils;

import java.nio.ByteBuffer;

/**
 * NetLoad Hardware Information, CCU4 Module. 18 Bytes.
 * 
 * <pre>
 * Offset |     Size     | Description
 *      0 | uint8_t      | version of CPLD HW
 *      1 | uint8_t      | version of FPGA HW
 *      2 | uint32_t     | BootProm HW revision
 *      6 | uint32_t     | Firmware HW revision
 *     10 | uint32_t     | Slot 1 HW tag
 *     14 | uint32_t     | Slot 2 HW tag
 *     18 | ...          | length-prefixed strings, the last one is the serial number
 * </pre>
 */
public class HardwareInformationCcu4 extends HardwareInformation {
  /**
   * The fixed part is 18 bytes: two uint8 fields plus four uint32 fields (2 + 16). The strings
   * that follow are not counted in it.
   */
  private static final int SIZE = 18;

  private final short cpldVersion;
  private final short fpgaVersion;
  private final long bootPromRevision;
  private final long firmwareRevision;

  private final String hardwareName;

  /**
   * Creates a hardware information for a CCU4 device.
   * 
   * @param hardwareTag the hardware type tag of the device.
   * @param length the length of the structure in bytes.
   * @param moduleId the module id of this device.
   * @param buffer the buffer containing the data.
   */
  public HardwareInformationCcu4(long hardwareTag, long length, short moduleId, ByteBuffer buffer) {
    super(hardwareTag, length, moduleId, buffer);

    // check if length parameter is valid for this constructor
    if (length < SIZE) {
      throw new IllegalArgumentException(
          "Wrong size of hardware information structure: expected at least " + SIZE + ", found " + length);
    }

    // The trace dump reads length - SIZE bytes from the start of the fixed part; for example,
    // length 40 dumps 22 bytes. The position is restored afterwards, so parsing still starts at
    // offset 0.
    if (LOGGER.isTraceEnabled()) {
      int startPos = buffer.position();
      int i = SIZE;
      String data = "";
      while ((buffer.hasRemaining()) && (length > i++)) {
        data = data + String.format("%02x ", NetUtils.getUINT8(buffer));
      }
      LOGGER.trace("CCU4 buffer content: {}", data);
      buffer.position(startPos);
    }

    // Reads must follow the layout order. Each call advances the buffer position.
    cpldVersion = NetUtils.getUINT8(buffer);
    fpgaVersion = NetUtils.getUINT8(buffer);
    bootPromRevision = NetUtils.getUINT32(buffer);
    firmwareRevision = NetUtils.getUINT32(buffer);
    // Slot 1 and slot 2 tags are added in this order, so submodule index 0 is slot 1 and index 1
    // is slot 2.
    addSubmoduleTag(NetUtils.getUINT32(buffer));
    addSubmoduleTag(NetUtils.getUINT32(buffer));
    // Four strings follow, each after a length byte that is skipped. An extra byte sits before the
    // third string. The fourth string is the serial number.
    NetUtils.getUINT8(buffer); // length byte, ignored
    String str1 = NetUtils.getString(buffer);
    NetUtils.getUINT8(buffer); // length byte, ignored
    String str2 = NetUtils.getString(buffer);
    NetUtils.getUINT8(buffer); // ignored
    NetUtils.getUINT8(buffer); // length byte, ignored
    String str3 = NetUtils.getString(buffer);
    NetUtils.getUINT8(buffer); // length byte, ignored
    String str4 = NetUtils.getString(buffer);
    setSerialNumber(str4);

    // Bytes still left in this structure after the strings. Example: length 60 with string lengths
    // 4, 4, 4 and 10 gives 60 - 2 - 22 - 6 - 18 = 12.
    int remainingLength = (int) (length - 2 - str1.length() - str2.length() - str3.length() - str4.length() - 6 - SIZE);
    // The jump is clamped to the buffer limit, because setting a position past the limit throws.
    buffer.position(Math.min(buffer.limit(), buffer.position() + remainingLength));

    // Only module id 131 gets revision-specific names. For other ids the revision is ignored.
    if (getModuleId() == 131) {
      switch (getModuleRevision()) {
      case 1:
        // This reads the field assigned above, so the bootprom revision must be parsed before this
        // switch.
        if (getBootPromRevision() == 0x00030003) {
          hardwareName = "CCU4 - R2B";
        } else {
          hardwareName = "CCU4";
        }
        break;
      case 3:
        if (getBootPromRevision() == 0x00030003) {
          hardwareName = "CCU4 - R3B";
        } else if (getBootPromRevision() == 0x00030004) {
          hardwareName = "CCU4 - R3C2";
        } else {
          hardwareName = "CCU4";
        }
        break;
      case 4:
        hardwareName = "CCU4 - Test";
        break;
      case 5:
        hardwareName = "CCU4 - R3C";
        break;
      case 6:
        hardwareName = "CCU4 - R4D";
        break;
      case 51:
        if (getBootPromRevision() == 0x00030003) {
          hardwareName = "MCU - R1A";
        } else {
          hardwareName = "MCU";
        }
        break;
      case 131:
        // Revision 131 uses two bootprom values for P1A. Any unlisted bootprom value falls back to
        // plain "CCU4".
        if ((getBootPromRevision() == 0x00030000) || (getBootPromRevision() == 0x00030001)) {
          hardwareName = "CCU4 - P1A";
        } else if (getBootPromRevision() == 0x00030002) {
          hardwareName = "CCU4 - R1A";
        } else {
          hardwareName = "CCU4";
        }
        break;
      default:
        hardwareName = "CCU4 (unknown revision)";
        break;
      }
    } else {
      hardwareName = "CCU4 (unknown revision)";
    }

    // toString() uses hardwareName, so it can only be logged after every branch above has assigned
    // it.
    if (LOGGER.isDebugEnabled()) {
      LOGGER.debug(toString());
    }
  }

  /**
   * Returns the bootProm revision of this device.
   * 
   * @return bootProm revision.
   */
  public long getBootPromRevision() {
    return bootPromRevision;
  }

  @Override
  public String toString() {
    // Both slots are always printed. A missing or null submodule shows "empty". Each slot text is
    // expected to end in a newline, because the format puts nothing between the slots.
    String[] slots = new String[2];

    // Add information for each slot
    for (int i = 0; i < slots.length; i++) {
      // submodul is connected
      if (i < getSubmodules().size() && getSubmodules().get(i) != null) {
        slots[i] = getSubmodules().get(i).toString();
      } else {
        slots[i] = "empty\n";
      }
    }

    return String.format("Hardware information Lorvarel %s%s:\n\t" + "CPLD version 0x%02x\n\t" + "FPGA version 0x%02x\n\t"
        + "Bootprom version %s\n\t" + "Firmware version %s\n\t" + "Slot 1: %s" + "Slot 2: %s", hardwareName,
        super.toString(), cpldVersion, fpgaVersion, dottedHexQuad(bootPromRevision), dottedHexQuad(firmwareRevision),
        slots[0], slots[1]);
  }
}
