/*
 * Writer side of the pipe that notifies its reader of new data: after each successful write, and
 * on close, it calls the reader's push to queue that reader's task. It also records its own closed
 * state, which the reader's available checks to report end of stream.
 */
package de.lorvarel.sockets.pipe;

import java.io.IOException;

import org.apache.log4j.Logger;

public class PipedOutputStream extends java.io.PipedOutputStream {

    private static final Logger logger = Logger.getLogger(PipedOutputStream.class);

    /**
     * Volatile because the reader polls isClosed from another thread; it is only ever set to true,
     * in close.
     */
    private volatile boolean closed;
    private PipedInputStream snk;

    public PipedOutputStream() {
        super();
    }

    public PipedOutputStream(final PipedInputStream snk) throws IOException {
        super(snk);
        this.snk = snk;
    }

    @Override
    public void close() throws IOException {
        // Set before push so that a task run by that push already sees isClosed as true and can
        // detect end of stream.
        closed = true;
        if (snk != null) {
            snk.push();
        }
        super.close();
    }

    @Override
    public void write(final int i) throws IOException {
        // If super.write throws, no push happens.
        super.write(i);
        if (snk != null) {
            logger.trace("snk.push()");
            snk.push();
        } else {
            logger.trace("snk == null");
        }
    }

    @Override
    public void write(final byte[] data) throws IOException {
        // Goes through the three-argument write so the whole array causes one push, not one per
        // byte.
        write(data, 0, data.length);
    }

    @Override
    public void write(final byte[] data, final int offset, final int length) throws IOException {
        super.write(data, offset, length);
        if (snk != null) {
            logger.trace("snk.push()");
            snk.push();
        } else {
            logger.trace("snk == null");
        }
    }

    @Override
    public void connect(final java.io.PipedInputStream snk) throws IOException {
        if (snk instanceof PipedInputStream) {
            this.snk = (PipedInputStream) snk;
            super.connect(snk);
        } else {
            throw new IllegalArgumentException("Argument must be of type de.lorvarel.sockets.pipe.PipedInputStream");
        }
    }

    public boolean isClosed() {
        return closed;
    }
}
