package de.lorvarel.sockets.abstracts;

import de.lorvarel.sockets.NetUtils;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;

/**
 * Message object, containing a message to be sent
 * <p/>
 * This is an abstract class, it cannot be used without a custom intermediate class, like a MARA/MGCE TCP socket
 * implementation.
 */
public abstract class Message
{
	/**
	 * Index 0 is the header and index 1 is the data. getParts hands out this array itself, so a
	 * later setHeader or setData is seen by holders of it.
	 */
	private final ByteBuffer[] parts = new ByteBuffer[2];

	/**
	 * the parts array of ByteBuffers; used for data write-out
	 */
	public ByteBuffer[] getParts()
	{
		return parts;
	}

	/**
	 * set the header ByteBuffer.
	 */
	protected void setHeader(ByteBuffer header)
	{
		parts[0] = header;
	}

	/**
	 * get the header ByteBuffer
	 */
	protected ByteBuffer getHeader()
	{
		return parts[0];
	}

	/**
	 * set a specific UINT16 field in the Header part
	 *
	 * @param position the position to start writing
	 * @param value    the UINT16 value to be written
	 */
	protected void setHeaderUINT16(int position, int value)
	{
		// Restores the old position so a header field can be patched without disturbing sequential
		// writes.
		int oldPosition = getHeader().position();
		getHeader().position(position);
		NetUtils.putUINT16(getHeader(), value);
		getHeader().position(oldPosition);
	}

	/**
	 * retrieve a specific UINT16 field from the header
	 *
	 * @param position the position to start reading
	 * @return the UINT16 value
	 */
	protected int getHeaderUINT16(int position)
	{
		// Unlike setHeaderUINT16, this leaves the header position just after the field read.
		getHeader().position(position);
		return NetUtils.getUINT16(getHeader());
	}

	/**
	 * set the Data ByteBuffer: this will replace any previously set Data ByteBuffer
	 */
	protected void setData(ByteBuffer data)
	{
		parts[1] = data;
	}

	/**
	 * retrieve the Data ByteBuffer
	 */
	protected ByteBuffer getData()
	{
		return parts[1];
	}

	/**
	 * adds a UINT8 value to the Data buffer
	 *
	 * @param value the UINT8 value to be added
	 */
	public void putDataUINT8(short value)
	{
		// Every data accessor needs setData to have been called first; until then getData is null
		// and these calls throw NullPointerException.
		NetUtils.putUINT8(getData(), value);
	}

	/**
	 * get a UINT8 value from the Data buffer
	 */
	public short getDataUINT8()
	{
		return NetUtils.getUINT8(getData());
	}

	/**
	 * add a UINT16 value to the Data buffer
	 *
	 * @param value the UINT16 value to be added
	 */
	public void putDataUINT16(int value)
	{
		NetUtils.putUINT16(getData(), value);
	}

	/**
	 * get a UINT16 value from the Data buffer
	 */
	public int getDataUINT16()
	{
		return NetUtils.getUINT16(getData());
	}

	/**
	 * add a UINT32 value to the Data buffer
	 *
	 * @param value the UINT32 value to be added
	 */
	public void putDataUINT32(long value)
	{
		NetUtils.putUINT32(getData(), value);
	}

	/**
	 * get a UINT32 value from the Data buffer
	 */
	public long getDataUINT32()
	{
		return NetUtils.getUINT32(getData());
	}

	/**
	 * add a byte array to the Data buffer
	 *
	 * @param value the byte array to add to the buffer
	 */
	public void putDataBytes(byte[] value)
	{
		getData().put(value);
	}

	/**
	 * get an array of bytes from the data buffer
	 *
	 * @param data - an empty buffer of desired target size
	 */
	public void getDataBytes(byte[] data)
	{
		getData().get(data);
	}

	/**
	 * add a subset of a byte array to the Data buffer
	 *
	 * @param value  the byte array to add to the buffer
	 * @param offset the offset within the byte array at which to start adding
	 * @param length the number of bytes to add
	 */
	public void putDataBytes(byte[] value, int offset, int length)
	{
		getData().put(value, offset, length);
	}

	/**
	 * add an ASCII string to the Data buffer, terminated with a NULL byte
	 *
	 * @param value the string to be added to the buffer
	 */
	public void putDataString(String value) throws UnsupportedEncodingException
	{
		// The terminator is a single zero byte appended after the ASCII bytes.
		getData().put(value.getBytes("ASCII"));
		putDataUINT8((short) 0);
	}

	/**
	 * get an ASCII string from the data buffer, stored as NULL-terminated
	 */
	public String getDataString() throws UnsupportedEncodingException
	{
		// Scans forward to the terminator, then returns to pos and reads the counted bytes. For
		// example, "AB\0" gives length 2; two bytes are read, one is skipped, and the position
		// ends 3 past pos.
		int length = 0;
		byte data;
		int pos = getDataPosition();

		while (dataRemaining() > 0)
		{
			data = getData().get();
			if (data == 0)
			{
				break;
			}

			length++;
		}

		// An empty string returns with the position already past its terminator, because the scan
		// consumed it. An empty buffer returns "" with the position unchanged.
		if (length == 0)
		{
			return "";
		}

		goTo(pos);

		byte[] buffer = new byte[length];

		getDataBytes(buffer);
		// Skips the terminator so the next read starts on the following field.
		advance(1); // NULL-byte

		return new String(buffer, "ASCII");
	}

	/**
	 * add an ASCII string to the data buffer, stored as Blist string (UINT16 length followed by the NULL-terminated
	 * string)
	 *
	 * @param value the string to be added to the buffer
	 */
	public void putDataBlistString(String value) throws UnsupportedEncodingException
	{
		// The length counts the terminator. "abc" writes 4, then a, b, c and 0.
		NetUtils.putUINT16(getData(), value.length() + 1);
		getData().put(value.getBytes("ASCII"));
		getData().put((byte) 0);
	}

	/**
	 * rewind the Data buffer
	 */
	public void rewindData()
	{
		getData().rewind();
	}

	/**
	 * advance the data buffer by numberOfBytes
	 *
	 * @param numberOfBytes steps to move buffer position
	 */
	public void advance(int numberOfBytes)
	{
		// Moving past the buffer limit makes ByteBuffer.position throw IllegalArgumentException.
		getData().position(getData().position() + numberOfBytes);
	}

	/**
	 * get the current position in the Data buffer
	 */
	public int getDataPosition()
	{
		return getData().position();
	}

	/**
	 * goto a specific position in the Data Buffer
	 *
	 * @param position the position to go to
	 */
	public void goTo(int position)
	{
		getData().position(position);
	}

	/** get the remaining size of the Data buffer */
	public int dataRemaining()
	{
		return getData().remaining();
	}
}
