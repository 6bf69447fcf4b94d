package de.lorvarel.sockets.l4.ti;

import de.lorvarel.sockets.exceptions.FileNotFoundException;
import de.lorvarel.sockets.exceptions.NoAccessException;
import de.lorvarel.sockets.l4.L4Command;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.ProtocolException;
import java.nio.BufferOverflowException;

/**
 * Every message starts with the UINT8 command code and a UINT16 result field sent as 0xffff. These
 * 3 bytes are OVERHEAD, and the command payload follows them.
 */
public class TiCommand extends L4Command
{
	// command codes, following the API specification
	public static final short TDIR = 0; // List target directory
	public static final short INFO = 1; // Get controller info
	public static final short LREAD = 2; // Read controller logfile
	public static final short NOOP = 3; // Do nothing
	public static final short QUIT = 4; // Close IP connection
	public static final short TOPEN = 5; // Open file on target
	public static final short TCLOSE = 6; // Close file on target
	public static final short TREAD = 7; // Read data from file on target
	public static final short TDEL = 8; // Delete file on target
	public static final short TSAVE = 9; // Store data to file on target
	public static final short STATUS = 10; // Get status information
	public static final short FOPEN = 11; // Open new firmware file (LFW)
	public static final short FWRITE = 12; // Write firmware data to device
	public static final short FCLOSE = 13; // Close uploaded firmware on device
	public static final short RESET = 14; // Start LFW (firmware reset)
	public static final short FTCDEL = 25; // Delete all files in SD-card
											// folder
	public static final short HWINFO = 43; // Get system hardware info
	public static final short FTCDEL_U = 59; // Delete single file
	public static final short FTCPATH_U = 60; // Define remote folder
	public static final short FTCCOPY_U = 61; // Copy FW image to SD-card
	public static final short FTCREAD_U = 62; // Read remote file
	public static final short CALL_COUNT = 65; // Get call-count from controller
	public static final short RESET_DELAYED = 69;
	public static final short SET_SYSTIME = 70;
	public static final short SET_SERIAL = 74;
	public static final short GET_SERIAL = 75;

	/**
	 * The limit includes the null terminator.
	 */
	public static final byte MAX_PATH = 65;

	/**
	 * Payload space left in one packet. The default 256 gives 256 - 22 - 3 = 231, and setRead asks
	 * for that many bytes.
	 */
	private final int packetSize;
	private String fileName;

	// overhead for one TiCommand
	public static final int OVERHEAD = 3;

	public TiCommand(final short command)
	{
		this(command, 256);
	}

	public TiCommand(final short command, final int packetSize)
	{
		super(packetSize);
		this.command = command;
		// subtract the L4 packet overhead (22) and the TiCommand overhead
		this.packetSize = packetSize - 22 - TiCommand.OVERHEAD;

		// Only the listed codes are accepted. INFO, NOOP, QUIT, TSAVE and STATUS throw here.
		switch (command) {
		case TDIR:
		case LREAD:
		case TOPEN:
		case TCLOSE:
		case TREAD:
		case TDEL:
		case FOPEN:
		case FWRITE:
		case FCLOSE:
		case RESET:
		case FTCDEL:
		case HWINFO:
		case FTCDEL_U:
		case FTCPATH_U:
		case FTCCOPY_U:
		case FTCREAD_U:
		case CALL_COUNT:
		case RESET_DELAYED:
		case SET_SYSTIME:
		case SET_SERIAL:
		case GET_SERIAL:
			message.putDataUINT8(command);
			// result field, sent as 0xffff
			message.putDataUINT16(0xffff);
			break;
		default:
			throw new IllegalArgumentException("invalid command");
		}
	}

	/**
	 * Appends a UINT32 offset, a UINT16 length and up to that many stream bytes. Returns the next
	 * offset, or -1 when available() reports 0 or read hits end of stream.
	 */
	public long addWriteData(final long position, final InputStream dataStream) throws IOException
	{
		int writeSize = dataStream.available();
		if (writeSize == 0) {
			return -1;
		}
		// check if we fill up the message, reserve 6 bytes for 4-byte position and 2-byte length
		if (writeSize > message.dataRemaining() - 6) {
			writeSize = message.dataRemaining() - 6;
		}

		byte[] data = new byte[writeSize];

		message.putDataUINT32(position);
		writeSize = dataStream.read(data, 0, writeSize);
		if (writeSize == -1) {
			return -1;
		}
		// The length written is the count actually read, which can be less than requested.
		message.putDataUINT16(writeSize);
		try {
			message.putDataBytes(data, 0, writeSize);
		} catch (BufferOverflowException e) {
			e.printStackTrace();
		}

		return position + writeSize;
	}

	public void setName(final String name) throws UnsupportedEncodingException
	{
		message.putDataBlistString(name);
		// Kept so a "file not found" reply can name the file.
		fileName = name;
	}

	public void setPath(final String path)
	{
		// "the string length of the filepath may not be greater than to MAX_PATH (including the null-terminator)."
		// so length shall be max MAX_PATH counting the null-terminator
		if (path.length() >= MAX_PATH) {
			throw new IllegalArgumentException(String.format(
					"Length of specified path exceeds MAX_PATH (%d) characters", MAX_PATH));
		}
		try {
			message.putDataString(path);
			fileName = path;
		} catch (UnsupportedEncodingException e) {
			// UnsupportedEncodingException is turned into an Error here instead of being declared.
			throw new Error("this should never happen; something is wrong with the JVM: ", e);
		}
		// The path, its terminator and padding fill MAX_PATH bytes: a 10-character path is
		// followed by 54 padding bytes.
		if (path.length() < MAX_PATH) {
			// write padding
			message.advance(MAX_PATH - (path.length() + 1));
		}
	}

	/**
	 * Read request: the start offset, then the number of bytes wanted, which is this command's
	 * payload space.
	 */
	public void setRead(final long position)
	{
		message.putDataUINT32(position);
		message.putDataUINT16(packetSize);
	}

	public void setFlag(final boolean flag)
	{
		message.putDataUINT8((short) (flag ? 1 : 0));
	}

	public void setSize(final int size)
	{
		message.putDataUINT16(size);
	}

	public void addData(final byte[] data)
	{
		message.putDataBytes(data);
	}

	public void putUINT32(long value)
	{
		message.putDataUINT32(value);
	}

	/**
	 * Class 3 code 4 ("file not found") is ignored for FTCDEL and FTCDEL_U. For other commands it
	 * names the file from setName or setPath, or "unknown". Code 5 means access denied, and every
	 * other class or code becomes a ProtocolException.
	 */
	@Override
	protected void checkCommandReply(final short command, final short replyClass, final short replyCode)
			throws ProtocolException
	{
		// negative reply class
		if (replyClass == 3) {
			// file not found
			if (replyCode == REPLYCODE_NOFILE) {
				if (command == FTCDEL || command == FTCDEL_U) {
					// FTCDEL just returns "Requested file not found", so this exception is just too much here
					return;
				} else {
					if (fileName == null) {
						throw new FileNotFoundException("unknown");
					} else {
						throw new FileNotFoundException(fileName);
					}
				}
			} else if (replyCode == REPLYCODE_NO_ACCESS) {
				// access denied
				throw new NoAccessException();
			}
		}
		throw new ProtocolException(String.format("Unexpected reply class %#04x and code %#04x", replyClass, replyCode));
	}

}
