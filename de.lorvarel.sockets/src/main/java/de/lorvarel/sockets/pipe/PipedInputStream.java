/*
 * Extends the standard pipe reader so callers can poll array reads without blocking: such a read
 * returns 0 until enough bytes are buffered, and -1 once the paired writer is closed and drained.
 * It keeps a reference to that writer, set by the connecting constructors or by connect, and asks
 * it whether it is closed. The writer calls push after each write and on close, which queues the
 * task given to setPushTask so a consumer can be prompted to read.
 */
package de.lorvarel.sockets.pipe;

import de.lorvarel.taskmanager.Task;
import de.lorvarel.taskmanager.TaskExecutor;

import java.io.IOException;

import org.apache.log4j.Logger;

public class PipedInputStream extends java.io.PipedInputStream {
    public static final int DEFAULT_BUFFER_SIZE = 3000;

    private static final Logger logger = Logger.getLogger(PipedInputStream.class);

    /**
     * Stays null with the first two constructors until connect is called, and while it is null
     * available never reports -1.
     */
    private PipedOutputStream src;
    private Task pushTask;

    public PipedInputStream() {
        super(DEFAULT_BUFFER_SIZE);
    }

    public PipedInputStream(int pipeSize) {
        super(pipeSize);
    }

    public PipedInputStream(final PipedOutputStream src) throws IOException {
        super(src, DEFAULT_BUFFER_SIZE);
        this.src = src;
    }

    public PipedInputStream(final PipedOutputStream src, final int size) throws IOException {
        super(src, size);
        this.src = src;
    }

    /**
     * Returns -1 once the connected source is closed and no data is left.
     */
    @Override
    public int available() throws IOException {
        final int available = super.available();
        if (src != null && available < 1 && src.isClosed()) {
            return -1;
        } else {
            return available;
        }
    }

    @Override
    public void connect(final java.io.PipedOutputStream src) throws IOException {
        // Only the package's own writer is accepted, so that src gets set; any other type is
        // rejected before super.connect, leaving the pipe unconnected.
        if (src instanceof PipedOutputStream) {
            this.src = (PipedOutputStream) src;
            super.connect(src);
        } else {
            throw new IllegalArgumentException("Argument must be of type de.lorvarel.sockets.pipe.PipedOutputStream");
        }
    }

    @Override
    public int read(final byte[] b) throws IOException {
        return read(b, 0, b.length);
    }

    @Override
    public int read(final byte[] b, final int off, final int len) throws IOException {
        if (b == null) {
            throw new IllegalArgumentException("parameter b must not be null");
        }
        // Reads only when at least the requested count, capped at the pipe size, is already
        // buffered. For example, len 10 with 4 bytes buffered returns 0 and leaves the 4 bytes in place.
        final int available = available();
        final int requested = Math.min(len < b.length ? len : b.length, buffer.length);
        if (available < requested) {
            // Passes through the -1 from available once the writer is closed and drained;
            // otherwise 0 means try again later, not end of stream.
            return available < 0 ? available : 0;
        } else {
            return super.read(b, off, len);
        }
    }

    public void setPushTask(final Task pushTask) {
        this.pushTask = pushTask;
    }

    /**
     * Package-private and called by PipedOutputStream after each write and on close; it does
     * nothing until setPushTask has supplied a task.
     */
    void push() {
        if (this.pushTask != null) {
            logger.trace("queueing pushTask");
            TaskExecutor.queue(this.pushTask);
        }
    }
}
