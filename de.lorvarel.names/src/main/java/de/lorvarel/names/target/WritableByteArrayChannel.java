/*
 * Collects channel writes into one fixed-size byte array, accepting each buffer whole or rejecting
 * it, and rejecting all writes after close.
 */
package de.lorvarel.names.target;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;

public class WritableByteArrayChannel implements WritableByteChannel {

    private final byte[] buf;
    private final int capacity;
    private int position = 0;
    private boolean open = true;

    public WritableByteArrayChannel(int capacity) {
        this.buf = new byte[capacity];
        this.capacity = capacity;
    }

    @Override
    public boolean isOpen() {
        return open;
    }

    @Override
    public void close() throws IOException {
        open = false;
    }

    @Override
    public int write(ByteBuffer src) throws IOException {
        if (!open) {
            throw new IOException("Channel has been closed");
        }
        int count = src.remaining();
        // There are no partial writes: with capacity 10 and 8 bytes already written, a 3-byte
        // buffer fails here and src is left unread.
        if (position + count > capacity) {
            throw new IOException("Capacity exceeded");
        }
        src.get(buf, position, count);
        position += count;
        return count;
    }

    /**
     * Returns the whole backing array, including any unwritten trailing zeros.
     */
    public byte[] getBuffer() {
        return buf;
    }
}
