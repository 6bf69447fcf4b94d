package de.lorvarel.sockets;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

/**
 * Helpers for reading and writing little-endian unsigned values and
 * zero-terminated strings.
 */
public class NetUtils {
	
	/**
	 * Little-endian putUINT8; byte of value 0-255.
	 * @param b destination ByteBuffer to put into
	 * @param s value
	 */
	public static void putUINT8(final ByteBuffer b, final short s) {
		// Only the low 8 bits are kept: 256 is written as 0 and -1 as 255.
		byte bt = (byte)(s&0x000000ff);
		b.put(bt);
	}
	
	
	
	/**
	 * Offset putUINT8; byte of value 0-255.
	 * @param b destination array to put into
	 * @param offset offset in the array where data should be inserted
	 * @param s value
	 */
	public static void putUINT8(final byte[] b, int offset, final short s) {
		byte bt = (byte)(s&0x000000ff);
		b[offset] = bt;
	}

	
	
	/**
	 * Little-endian putUINT16; unsigned 16-bit int (0-65535)
	 * @param b destination ByteBuffer to put into
	 * @param i value
	 */
	public static void putUINT16(final ByteBuffer b, final int i) {
		// Low byte first: 0x1234 is written as 0x34 then 0x12. Bits above 16 are dropped.
		byte bt = (byte)(i&0x000000ff);
		b.put(bt);
		bt = (byte)((i&0x0000ff00)>>8);
		b.put(bt);
	}
	
	
	
	/**
	 * Offset putUINT16; unsigned 16-bit int (0-65535)
	 * @param b destination array to put into
	 * @param offset offset in the array where data should be inserted
	 * @param i value
	 */
	public static void putUINT16(final byte[] b, int offset, final int i) {
		byte bt = (byte)(i&0x000000ff);
		b[offset] = bt;
		bt = (byte)((i&0x0000ff00)>>8);
		b[offset+1] = bt;
	}
	
	
	
	/**
	 * Little-endian putUINT32; unsigned 32-bit long (0-4294967295)
	 * @param b destination ByteBuffer to put into
	 * @param l value
	 */
	public static void putUINT32(final ByteBuffer b, final long l) {
		byte bt = (byte)(l&0x000000ff);
		b.put(bt);
		bt = (byte)((l&0x0000ff00)>>8);
		b.put(bt);
		bt = (byte)((l&0x00ff0000)>>16);
		b.put(bt);
		// The int literal sign-extends when widened to long, but the byte cast keeps only bits 24
		// to 31, so the result is still right. Bits above 32 are dropped.
		bt = (byte)((l&0xff000000)>>24);
		b.put(bt);
	}
	
	

	/**
	 * Offset putUINT32; unsigned 32-bit long (0-4294967295)
	 * @param b destination array to put into
	 * @param offset offset in the array where data should be inserted
	 * @param l value
	 */
	public static void putUINT32(final byte[] b, int offset, final long l) {
		byte bt = (byte)(l&0x000000ff);
		b[offset] = bt;		
		bt = (byte)((l&0x0000ff00)>>8);
		b[offset+1] = bt;
		bt = (byte)((l&0x00ff0000)>>16);
		b[offset+2] = bt;		
		bt = (byte)((l&0xff000000)>>24);
		b[offset+3] = bt;
	}
	
	
	
	/**
	 * Little-endian getUINT8; byte of value 0-255.
	 * @param b source ByteBuffer to get from
	 * @return a short representing the value of the byte
	 */
	public static short getUINT8(final ByteBuffer b){
		short uint8 = 0x0000;
		// The mask undoes sign extension of the byte: -1 becomes 255.
		int low = 0x000000ff & (int)b.get();
		
		uint8 = (short)low;
		return uint8;
	}
	
	
	/**
	 * Little-endian getUINT16; unsigned 16-bit int (0-65535)
	 * @param b source ByteBuffer to get from
	 * @return an int representing the value of the 2 bytes
	 */
	public static int getUINT16(final ByteBuffer b){
		int uint16 = 0x00000000;
		int low = 0x000000ff & (int)b.get();
		int high = 0x000000ff & (int)b.get();
		
		// Bytes 0x34 then 0x12 give 0x1234, which is 4660.
		uint16 = (high << 8) | low;
		return uint16;
	}
	
	
	/**
	 * Little-endian getUINT32; unsigned 32-bit long (0-4294967295)
	 * @param b source ByteBuffer to get from
	 * @return a long representing the value of the 4 bytes
	 */
	public static long getUINT32(final ByteBuffer b){
		long uint32 = 0x00000000;
		
		int low = 0x000000ff & (int)b.get();
		int mid = 0x000000ff & (int)b.get();
		int mid2 = 0x000000ff & (int)b.get();
		int high = 0x000000ff & (int)b.get();
		
		// high is widened to long before shifting so values from 0x80 upward stay positive: bytes
		// FF FF FF FF give 4294967295.
		uint32 = ((((long)high << 24) | (mid2 << 16) | (mid << 8) | low)) & 0xFFFFFFFFl;
		return uint32;
	}
	
	/**
	 * Reads the current ASCII encoded string up to the 
	 * (inclusive) next termination byte and returns it.
	 * <p/>
	 * Assumes the supplied ByteBuffer is in a valid 
	 * state after having been flipped.
	 * 
	 * @param buf the buffer to read from
	 * @return the string read, or an empty string
	 */
	public static String getString(final ByteBuffer buf) {
		// A leading zero byte returns "" with the terminator already consumed; an empty buffer
		// returns "" without moving.
		int length = 0, pos = buf.position();

		// find length of string
		while (buf.remaining() > 0) {
			final byte b = buf.get(); // get increments position of buffer
			if (b == 0) { // break at end-of-string byte (0)
				break;
			}
			length++;
		}
		if (length == 0) return "";

		// revert to start of string and copy to string byte array
		buf.position(pos);
		final byte[] bytes = new byte[length];
		buf.get(bytes);
		// forward to after-string byte (0)
		if (buf.hasRemaining()) buf.position(buf.position()+1);

		// Bytes outside ASCII are decoded as the charset's replacement character.
		return new String(bytes, Charset.forName("ASCII"));
	}
}
