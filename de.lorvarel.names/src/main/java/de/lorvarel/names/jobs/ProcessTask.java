package de.lorvarel.names.jobs;

import de.lorvarel.taskmanager.Task;

import java.nio.ByteBuffer;

/**
 * Interface for ProcessData implementations. {@link #changeReadBuffer(ByteBuffer) changeReadBuffer} is called by
 * {@link ReadData} when a buffer overflow occurs, transferring the content of the old buffer and providing a new one.
 *
 */
public interface ProcessTask extends Task {
    /**
     * Receive a new read buffer from {@link ReadData}.
     *
     * @param newReadBuffer new buffer to use (already contains old data)
     */
    void changeReadBuffer(ByteBuffer newReadBuffer);
}
