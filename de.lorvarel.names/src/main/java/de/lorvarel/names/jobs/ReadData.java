package de.lorvarel.names.jobs;

import de.lorvarel.sockets.pipe.PipedInputStream;
import de.lorvarel.taskmanager.Task;
import de.lorvarel.taskmanager.TaskExecutor;
import de.lorvarel.taskmanager.TaskObserver;

import java.io.InputStream;
import java.nio.ByteBuffer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Reads an incoming status update stream from a gateway. Only reads individual bytes; further processing of raw data is
 * outsourced to a second task and executed asynchronously.
 *
 */
public class ReadData implements Task {

    protected static enum ReadingState {
        READING,
        FINISHED,
        BROKENPIPE,
        KILLED
    }

    private static final Logger logger = LoggerFactory.getLogger(ReadData.class);

    private final Job job;
    private final InputStream inputStream;
    private final ProcessTask processData;
    private ByteBuffer readBuffer;
    private volatile boolean killed = false;
    private volatile long bytesReadOverall = 0;

    /**
     * @param job finished Job to receive execution events
     * @param inputStream input stream created by a status listener
     * @param processData task for further status processing, executed every time when the input stream is read
     * @param readBuffer bytebuffer to use for raw storage of stream data
     */
    public ReadData(Job job, PipedInputStream inputStream, ProcessTask processData, ByteBuffer readBuffer) {
        this.job = job;
        this.inputStream = inputStream;
        this.processData = processData;
        this.readBuffer = readBuffer;

        // Registers this task with the stream that feeds it.
        inputStream.setPushTask(this);
    }

    @Override
    public synchronized Object execute() throws Exception {

        logger.trace("execute()");

        if (killed) {
            logger.debug("ReadData killed");
            return ReadingState.KILLED;
        }

        int count = inputStream.available();
        logger.trace("{} bytes available in input stream", count);
        // A value of -1 means the stream has ended. Processing is queued once more so it can
        // handle any data still in the buffer.
        if (count == -1) {
            logger.debug("ReadData finished");
            TaskExecutor.queue(processData);
            return ReadingState.FINISHED;
        } else if (count == 0) {
            logger.debug("No data available in stream");
            // Nothing new has arrived, so no processing is queued.
            return ReadingState.READING;
        } else {

            // The buffer is locked while it may be swapped and filled.
            synchronized (readBuffer) {
                // enlarge buffer if necessary
                int delta = count - readBuffer.remaining();
                if (delta > 0) {
                    logger.warn("readBuffer is low: remaining {}, capacity: {}", readBuffer.remaining(),
                            readBuffer.capacity());
                    // Growth stops once capacity reaches 131072 bytes (128k). The task then
                    // returns BROKENPIPE instead of reading, and the unread data stays in the
                    // stream.
                    if (readBuffer.capacity() >= 131072) {
                        logger.error("readBuffer size already at 128k, refusing to enlarge!");
                        return ReadingState.BROKENPIPE;
                    } else {
                        // Enlarge by 1k or more, depending on how much is missing
                        ByteBuffer newParseBuffer = ByteBuffer.allocate(readBuffer.capacity() + (delta / 1024 + 1)
                                * 1024);
                        // Flip so that only the bytes written so far are copied. The new buffer's
                        // position then sits right after the old data.
                        readBuffer.flip();
                        newParseBuffer.put(readBuffer);
                        // The processing task gets the new buffer before this task switches to it,
                        // so both keep working on the same buffer.
                        processData.changeReadBuffer(newParseBuffer);
                        readBuffer = newParseBuffer;
                    }
                }

                byte[] buffer = new byte[count];
                int bytesRead = inputStream.read(buffer);
                bytesReadOverall += bytesRead;
                if (bytesRead <= 0) {
                    logger.debug("read {} - was expecting {}", bytesRead, count);
                    return ReadingState.BROKENPIPE;
                }
                readBuffer.put(buffer, 0, bytesRead);
                logger.trace("Bytes read: {} ({}); readBuffer state: position [{}], capacity [{}]", bytesRead,
                        bytesReadOverall, readBuffer.position(), readBuffer.capacity());
            }

            TaskExecutor.queue(processData);
            return ReadingState.READING;
        }
    }

    /**
     * @return total bytes read overall during this task's lifetime
     */
    public long bytesRead() {
        return bytesReadOverall;
    }

    @Override
    public long getEstimatedExecutionTime() {
        return 0;
    }

    @Override
    public TaskPriority getPriority() {
        return null;
    }

    @Override
    public TaskObserver getTaskObserver() {
        return job;
    }

    public void kill() {
        killed = true;
    }

}
