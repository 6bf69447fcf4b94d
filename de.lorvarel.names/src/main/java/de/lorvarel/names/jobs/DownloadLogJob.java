/*
 * Downloads a gateway's binary log through a pipe, parses it into LogEntry objects and saves them
 * for the target once the download is complete. startRequest asks the gateway to write the log
 * into a PipedOutputStream and hands the connected input stream, an 8 KiB read buffer and the
 * parser to a ReadData task. ProcessData copies the read buffer into its own 16 KiB parse buffer
 * and runs a RecordPart state machine whose state survives between runs, so an entry may span
 * several chunks. requestDone and taskCompleted both call tryJobDone, which saves only when the
 * request is done, reading has finished, the read buffer is empty and no parse is running.
 */
package de.lorvarel.names.jobs;

import de.lorvarel.names.access.entity.UserEntity;
import de.lorvarel.names.jobs.entity.LogJobEntity;
import de.lorvarel.names.target.entity.LogEntry;
import de.lorvarel.sockets.NetUtils;
import de.lorvarel.sockets.pipe.PipedInputStream;
import de.lorvarel.sockets.pipe.PipedOutputStream;
import de.lorvarel.taskmanager.Task;
import de.lorvarel.taskmanager.TaskExecutor;
import de.lorvarel.taskmanager.TaskObserver;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;
import java.util.TimeZone;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DownloadLogJob extends Job {

    private static final Logger LOGGER = LoggerFactory.getLogger(DownloadLogJob.class);
    /**
     * Capacity of the read buffer; the parse buffer is twice this size, so one full read buffer
     * always fits into an empty parse buffer.
     */
    private static final int BUFFERSIZE = 8192;

    /**
     * Parser position within the current record, kept in a field rather than a local so that a
     * record cut off at the end of one chunk resumes on the next execute call.
     */
    private RecordPart fsmState = RecordPart.LENGTH;

    /**
     * Bytes of complete records parsed, counted as each entry's length value plus the two bytes of
     * the length field itself; it is used only in the final debug line.
     */
    private int fileCounter;
    private int corruptedEntries;
    /**
     * Set once the first-entry record has supplied systimeZero; any later first-entry record is
     * counted as corrupted instead.
     */
    private boolean firstEntryDone = false;
    private boolean duplicateWarning = false;

    /**
     * True while a ProcessData run is in progress; a run that starts meanwhile returns false at
     * once, and tryJobDone waits until this is false.
     */
    private Boolean processing = false;

    /**
     * Valid entries in download order, saved in a single call from jobDone.
     */
    private List<LogEntry> logFile = new LinkedList<LogEntry>();

    private ProcessTask processData;
    private ReadData readData;
    private ByteBuffer readBuffer;

    /**
     * Seconds value from getSystimeZero, integer-divided by 1000, so the -1 returned for a short
     * header becomes 0.
     */
    private long systimeZero;
    private long lastSystimeFromDatabase;
    /**
     * Highest sequence number handed out so far; it is seeded from the stored maximum and
     * pre-incremented for each new LogEntry, so dropped first and corrupt entries also use up
     * numbers.
     */
    private long lastSeqNumber;
    private long lastValidSystime;

    private boolean readingFinished = false;
    private boolean requestDone = false;

    /**
     * Guards jobDone so that saving runs at most once, even though both requestDone and
     * taskCompleted can reach it.
     */
    private Boolean jobDone = false;

    public DownloadLogJob(LogJobEntity jobEntity) {
        super(jobEntity);
    }

    protected void setDeleteAfterDownload(boolean deleteLog, UserEntity user) {
        LogJobEntity jobEntity = (LogJobEntity) super.jobEntity;
        jobEntity.setDeleteAfterDownload(deleteLog, user);
    }

    public boolean getDeleteAfterDownload() {
        LogJobEntity jobEntity = (LogJobEntity) super.jobEntity;
        return jobEntity.getDeleteAfterDownload();
    }

    @Override
    protected int startRequest() {
        // Read before any entry exists, because the ProcessData constructor below already takes
        // the next number.
        lastSeqNumber = targetService.getMaxSeqNumber(getTarget());
        int ret = 0;
        isOnlineAfterExecution(true);

        if (getTarget().getId() == null) {
            throw new IllegalStateException("Target is not persisted");
        }

        try {
            PipedOutputStream outputStream = new PipedOutputStream();
            PipedInputStream inputStream = new PipedInputStream(outputStream);
            // ret is returned unchanged; if an IOException is thrown, it stays 0 and the job is
            // marked failed.
            ret = getGateway().downloadLog(outputStream, getDeleteAfterDownload());
            this.readBuffer = ByteBuffer.allocate(BUFFERSIZE);
            this.processData = new ProcessData(this);
            this.readData = new ReadData(this, inputStream, processData, readBuffer);
        } catch (IOException e) {
            LOGGER.error("Error while downloading log", e);
            jobFailed("Connection problem: please check connection to gateway.");
        }
        return ret;
    }

    @Override
    protected void requestDone() {
        requestDone = true;
        // Reading may already be finished, therefore start job completion
        // procedure here
        tryJobDone();
    }

    /*
     * Try job completion ONLY IF
     * - jobDone() has not been started
     * - gateway has completed log download
     * - all data has been read
     * - buffer contains no more data
     * - parser has completed parsing all data
     */
    private void tryJobDone() {
        // readBuffer is null once cleanUp has run, so a late callback cannot complete the job a
        // second time.
        if (!jobDone && requestDone && readingFinished && readBuffer != null && readBuffer.position() == 0 && !processing) {
            jobDone();
        }
    }

    @Override
    public void taskCompleted(Task task, Object result) {
        LOGGER.trace("Task {} completed", task.getClass().getSimpleName());

        if (task instanceof ReadData) {
            switch ((ReadData.ReadingState) result) {
            case FINISHED:
                LOGGER.debug("Received FINISHED from ReadData");
                readingFinished = true;
                break;
            case READING:
                LOGGER.trace("Reading ...");
                break;
            case BROKENPIPE:
                // Returns without calling tryJobDone, so a broken download is never saved.
                jobFailed("Broken pipe while reading data");
                return;
            }
        } else if (task instanceof ProcessData) {

            // Reading has finished and there is data left to process
            if (readingFinished && result == null) {
                // A null result means the run actually parsed; a skipped run returns false. One
                // run moves only as much as the parse buffer has free, so bytes can remain after
                // reading ends, and the parser is queued again until the read buffer is empty.
                synchronized (readBuffer) {
                    if (readBuffer.position() > 0) {
                        TaskExecutor.queue(processData);
                    }
                }
            }
        }

        tryJobDone();
    }

    @Override
    public void taskFailed(Task task, Exception cause) {
        if (task instanceof ProcessData) {
            // An exception inside execute skips the line that clears this flag, and tryJobDone
            // would otherwise wait for it forever.
            processing = false;
        }
        super.taskFailed(task, cause);
    }

    @Override
    protected void jobDone() {

        synchronized (jobDone) {
            if (jobDone) {
                return;
            } else {
                jobDone = true;
            }
        }

        // Covers a job that has already ended by another path, so it is not saved or finished
        // twice.
        if (isFinished()) {
            LOGGER.debug("Received jobDone but job is already finished");
            return;
        }

        if (corruptedEntries > 0) {
            LOGGER.info("Found {} corrupted entries on {} [corrupted entries are skipped]", corruptedEntries, getTarget());
        }

        LOGGER.debug("Reading finished after {} bytes - downloaded {} log entries", fileCounter, logFile.size());

        try {
            // Any exception while saving fails the whole job, and super.jobDone is then not
            // reached.
            saveLogData(logFile);
        } catch (Exception e) {
            LOGGER.error("Error while saving LogEntries", e);
            jobFailed("Error while saving LogEntries");
            return;
        }

        super.jobDone();
    }

    @Override
    protected void jobFailed(String cause) {
        // Stops the reader so it no longer fills the buffer after failure; readData is still null
        // if startRequest failed before creating it.
        if (readData != null) {
            readData.kill();
        }
        super.jobFailed(cause);
    }

    @Override
    protected void cleanUp() {
        LOGGER.debug("Cleaning: {}", this);
        // After this, tryJobDone can no longer pass its readBuffer check.
        this.logFile = null;
        this.processData = null;
        this.readData = null;
        this.readBuffer = null;
    }

    /**
     * Parser task: each execute call moves waiting bytes from the shared readBuffer into
     * parseBuffer, then consumes as many complete record fields as are present, building
     * activeLogObj field by field.
     */
    class ProcessData implements ProcessTask {

        private LogEntry activeLogObj;

        /**
         * Container buffer of the parse process. This buffer is necessary since the data chunks
         * may contain incomplete log entries and this is the only way to smoothy parse broken
         * data.
         */
        private final ByteBuffer parseBuffer;
        private final Job job;

        public ProcessData(Job job) {
            // The first entry object takes the number right after the stored maximum.
            activeLogObj = new LogEntry(getTargetEntity(), ++lastSeqNumber);
            parseBuffer = ByteBuffer.allocate(1024 * 16);
            this.job = job;
        }

        @Override
        public Object execute() throws Exception {

            synchronized (processing) {
                if (processing) {
                    return false;
                }
                processing = true;
            }

            synchronized (parseBuffer) {

                // Copy binary data into container buffer. If data is bigger than remaining space,
                // copy a part of the data, unset a part of the buffer and set the remaining data
                // back to the beginning of the read buffer (which must wait until the container is
                // parsed with free space at the end).
                synchronized (readBuffer) {
                    // Flip switches the read buffer to draining; the compact below moves any bytes
                    // not taken to its start, so its position again counts the bytes still
                    // waiting.
                    readBuffer.flip();

                    int oldLimit = readBuffer.limit();

                    LOGGER.trace("readBuffer.remaining() == {}, parseBuffer.remaining() == {}", readBuffer.remaining(), parseBuffer.remaining());

                    // With 8192 bytes waiting and 5000 free in parseBuffer, the limit drops to
                    // 5000 so put cannot overflow, and the other 3192 bytes stay in readBuffer for
                    // the next run.
                    if (readBuffer.remaining() > parseBuffer.remaining()) {
                        LOGGER.debug("readBuffer.remaining() [{}] > parseBuffer.remaining() [{}], changing limit", readBuffer.remaining(), parseBuffer.remaining());
                        readBuffer.limit(parseBuffer.remaining());
                    }

                    parseBuffer.put(readBuffer);
                    readBuffer.limit(oldLimit);
                    readBuffer.compact();
                }

                // Each parse call consumes one field; the loop stops when the next field is not
                // yet complete in the buffer and resumes there on the next run.
                while (parse()) {
                    // A finished record is classified: the first-entry record only provides the
                    // time base and is not stored, corrupt records are counted and dropped, and
                    // all others are kept.
                    if ((fsmState == RecordPart.ENDOFRECORD)) {
                        fileCounter += activeLogObj.length + 2;
                        fsmState = RecordPart.LENGTH;

                        if (activeLogObj.isFirstEntry()) {
                            if (!firstEntryDone) {
                                systimeZero = getSystimeZero(activeLogObj.data) / 1000;

                                activeLogObj = new LogEntry(getTargetEntity(), ++lastSeqNumber);
                                firstEntryDone = true;
                            } else {
                                corruptedEntries++;
                                LOGGER.debug("Found corrupt entry (event class 0xFFFE after first entry): {} [entry skipped]", activeLogObj.toString());
                            }
                        } else if (activeLogObj.isCorrupted()) {
                            corruptedEntries++;
                            LOGGER.trace("Found corrupt entry: {} [entry skipped]", activeLogObj.toString());
                            activeLogObj = new LogEntry(getTargetEntity(), ++lastSeqNumber);
                        } else {
                            logFile.add(activeLogObj);
                            activeLogObj = new LogEntry(getTargetEntity(), ++lastSeqNumber);
                        }
                    }
                }
            } // end synchronized (parseBuffer)

            synchronized (processing) {
                processing = false;
            }
            return null;
        }

        /**
         * Offset of the default time zone from UTC at the given instant, in milliseconds,
         * including any daylight-saving shift.
         */
        private long getSystemTimeZone(long time) {
            Calendar cal = Calendar.getInstance();
            TimeZone tz = cal.getTimeZone();

            return tz.getOffset(time);
        }

        private long getSystimeZero(byte[] data) {

            // Headers shorter than 14 bytes lack the time fields read at offsets 4 and 6, so -1 is
            // returned.
            if (data.length < 14) {
                LOGGER.warn("Firmware does not support time synchronization: timestamps will be corrupted (update gateway to Version 08.01.00 or higher for this feature)");
                return -1;
            }

            long namesTime = 0;
            long namesTimeZone = 0;
            long gwSystime = 0;
            long gwSystimeZero = 0;
            long gwTimeZone = 0;

            Calendar now = Calendar.getInstance();
            // get system time in milliseconds
            namesTime = now.getTimeInMillis();

            // get system time zone in milliseconds
            namesTimeZone = getSystemTimeZone(namesTime);

            // Both values are read little-endian; the zone is cast to short, so two bytes with the
            // top bit set become negative seconds.
            gwSystime = getNumberFromByteArray(data, 6, 4);
            gwTimeZone = (short) getNumberFromByteArray(data, 4, 2);

            // Construct time zone ID strings (GMT+1:00)
            String timeZoneId = String.format("GMT%s%d:00", gwTimeZone > 0 ? "+" : "-", Math.abs(gwTimeZone / 3600));

            LOGGER.debug("Constructed TZ identifier {}", timeZoneId);
            TimeZone tz = TimeZone.getTimeZone(timeZoneId);
            targetService.setTimezone(getTarget(), tz);

            // Worked case: namesTime 10,000,000, namesTimeZone 3,600,000, gwSystime 5,000 and
            // gwTimeZone 3,600 give 10,000,000 - 3,600,000 - 5,000,000 + 3,600,000 = 5,000,000 ms.
            gwSystimeZero = namesTime - namesTimeZone - gwSystime * 1000 + gwTimeZone * 1000;

            if (LOGGER.isDebugEnabled()) {
                Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+0"));
                cal.setTimeInMillis(namesTime);
                String gwSystimeData = "";
                for (int i = 0; i < data.length; i++) {
                    gwSystimeData += String.format("%02x ", data[i]);
                }
                LOGGER.debug("Received data in header: {}", gwSystimeData);
                LOGGER.debug("NAMES time:    " + new Timestamp(namesTime) + " time zone (in seconds) is: " + namesTimeZone / 1000);
                LOGGER.debug("Target time:   " + new Timestamp(gwSystime * 1000) + " time zone (in seconds) is: " + gwTimeZone);
                LOGGER.debug("gwSystimeZero: " + new Timestamp(gwSystimeZero) + " [" + gwSystimeZero + "]");
            }

            return gwSystimeZero;
        }

        private long getNumberFromByteArray(byte[] data, int pos, int length) {
            byte[] bytes = new byte[length];
            System.arraycopy(data, pos, bytes, 0, length);

            long value = 0;
            for (int i = 0; i < bytes.length; i++) {
                // Byte i is shifted by 8*i bits, so {0x10, 0x0E} gives 0x0E10 = 3600; the 0xff
                // mask stops sign extension of negative bytes.
                value += ((long) bytes[i] & 0xffL) << (8 * i);
            }

            return value;
        }

        /**
         * Returns true when one field was consumed and fsmState advanced, and false when the
         * buffer does not yet hold enough bytes; either way, parseBuffer is left in write mode.
         */
        private boolean parse() {
            boolean parsable = false;

            ByteBuffer buffer = parseBuffer;

            switch (fsmState) {
            case CPU_EBP:
            case DATALEN:
            case EVENTCLASS:
            case LENGTH:
            case MODULE_ID:
            case CPU_LEN:
                // Each state needs its whole field present before reading: more than 1 byte for
                // UINT16 fields, more than 5 for the 6-byte STDTIME, more than 3 for UINT32
                // fields, and at least one byte for the variable-length parts.
                if (buffer.position() > 1) {
                    parsable = true;
                }
                break;
            case STDTIME:
                if (buffer.position() > 5) {
                    parsable = true;
                }
                break;
            case SYSTIME:
            case TICKS:
                if (buffer.position() > 3) {
                    parsable = true;
                }
                break;
            case CPU_STACK:
            case DATA:
                if (buffer.position() > 0) {
                    parsable = true;
                }
                break;
            case ENDOFRECORD:
                throw new IllegalStateException("State ENDOFRECORD reached while parsing");
            }

            // Returning before the flip keeps the buffer in write mode, where position counts the
            // held bytes; every later exit restores that with compact.
            if (!parsable) {
                return false;
            }

            buffer.flip();

            if (LOGGER.isTraceEnabled()) {
                // Mark and reset let the trace dump peek at up to 16 bytes without consuming them.
                buffer.mark();
                int remaining = buffer.remaining();
                String hexDump = String.format("remaining: %4d - dump (max 16 bytes): [ ", remaining);

                for (int i = 1; i <= (remaining < 16 ? remaining : 16); i++) {
                    if (i % 9 == 0) {
                        hexDump += "\t";
                    }
                    hexDump += String.format("%02x ", buffer.get());
                }

                LOGGER.trace(hexDump + "]");
                buffer.reset();
            }

            switch (fsmState) {

            // Only fatal events reach this state; they carry a CPU section after their data.
            case CPU_LEN:
                activeLogObj.stacklen = NetUtils.getUINT16(buffer);
                fsmState = RecordPart.CPU_EBP;
                break;

            case CPU_EBP:
                activeLogObj.ebp = NetUtils.getUINT16(buffer);
                fsmState = RecordPart.CPU_STACK;
                break;

            case CPU_STACK:
                // stacklen includes the two EBP bytes already read, so a stacklen of 10 reads 8
                // stack bytes.
                int bytesToRead = activeLogObj.stacklen - 2;
                int bytesLeft = buffer.limit() - buffer.position();

                // A size above the buffer capacity could never fit and would stall parsing
                // forever, so it is rejected.
                if (bytesToRead < 0 || bytesToRead > buffer.capacity()) {
                    throw new IllegalStateException("Invalid stack length in log entry: " + activeLogObj.stacklen);
                }

                // Not enough bytes yet: compact restores write mode and the state is kept, so the
                // same field is retried once more data has been copied in.
                if (bytesToRead > bytesLeft) {
                    buffer.compact();
                    return false;
                } else {
                    activeLogObj.cpustack = new byte[bytesToRead];
                    buffer.get(activeLogObj.cpustack);
                    fsmState = RecordPart.ENDOFRECORD;
                    break;
                }

            case DATA:
                /*
                 * Test for correct amount of read data
                 */
                bytesToRead = activeLogObj.datalength;
                bytesLeft = buffer.limit() - buffer.position();

                if (bytesToRead < 0 || bytesToRead > buffer.capacity()) {
                    throw new IllegalStateException("Invalid data length in log entry: " + activeLogObj.datalength);
                }

                if (bytesToRead > bytesLeft) {
                    buffer.compact();
                    return false;
                } else {
                    activeLogObj.data = new byte[activeLogObj.datalength];
                    buffer.get(activeLogObj.data);

                    if (activeLogObj.isFatalEvent()) {
                        LOGGER.debug("Found fatal event (eventclass: {})", activeLogObj.eventclass);
                        fsmState = RecordPart.CPU_LEN;
                    } else {
                        fsmState = RecordPart.ENDOFRECORD;
                    }
                }

                break;

            case DATALEN:
                activeLogObj.datalength = NetUtils.getUINT16(buffer);
                fsmState = RecordPart.DATA;

                // A zero length skips DATA, whose check needs at least one byte and would
                // otherwise wait for data that may never come.
                if (activeLogObj.datalength == 0) {

                    if (activeLogObj.isFatalEvent()) {
                        LOGGER.debug("Found fatal event (eventclass: {})", activeLogObj.eventclass);
                        fsmState = RecordPart.CPU_LEN;
                    } else {
                        fsmState = RecordPart.ENDOFRECORD;
                    }
                }

                break;

            case EVENTCLASS:
                activeLogObj.eventclass = NetUtils.getUINT16(buffer);
                fsmState = RecordPart.DATALEN;
                break;

            case SYSTIME:
                activeLogObj.systime = NetUtils.getUINT32(buffer);
                fsmState = RecordPart.EVENTCLASS;
                break;

            case MODULE_ID:
                activeLogObj.moduleID = NetUtils.getUINT16(buffer);
                fsmState = RecordPart.SYSTIME;
                break;

            case TICKS:
                activeLogObj.ticks = NetUtils.getUINT32(buffer);
                fsmState = RecordPart.MODULE_ID;
                break;

            case STDTIME:
                // The six STDTIME bytes are read and dropped.
                byte[] header = new byte[6];
                buffer.get(header);
                fsmState = RecordPart.TICKS;
                break;

            case LENGTH:
                activeLogObj.length = NetUtils.getUINT16(buffer);
                LOGGER.trace("Parsing entry with length: {}", activeLogObj.length);

                // A length of 65535 is treated as an empty entry
                if (activeLogObj.length == 65535) {
                    activeLogObj.length = 0;
                }

                // A record with length zero has no further fields and finishes immediately.
                if (activeLogObj.length == 0) {
                    fsmState = RecordPart.ENDOFRECORD;
                    break;
                }

                fsmState = RecordPart.STDTIME;
                break;

            case ENDOFRECORD:
                throw new IllegalStateException("State ENDOFRECORD reached while parsing");
            }

            // Compact drops the consumed bytes and returns the buffer to write mode for the next
            // copy from readBuffer.
            buffer.compact();
            return true;
        }

        @Override
        public long getEstimatedExecutionTime() {
            return 0;
        }

        @Override
        public Task.TaskPriority getPriority() {
            return null;
        }

        @Override
        public TaskObserver getTaskObserver() {
            // Completion and failure of this task are reported to the job, which is how
            // taskCompleted and taskFailed see it.
            return job;
        }

        @Override
        public void changeReadBuffer(ByteBuffer newReadBuffer) {
            // Replaces the job's readBuffer field, which execute, taskCompleted and tryJobDone all
            // read.
            synchronized (readBuffer) {
                readBuffer = newReadBuffer;
            }
        }
    } // class ProcessData

    /**
     * Fields of one record in the order parse walks them; CPU_LEN to CPU_STACK are visited only
     * for fatal events, and ENDOFRECORD marks a finished record, which execute resets to LENGTH.
     */
    public enum RecordPart {
        LENGTH, STDTIME, TICKS, MODULE_ID, SYSTIME, EVENTCLASS, DATALEN, DATA, CPU_LEN, CPU_EBP, CPU_STACK, ENDOFRECORD
    }

    // ____ CHANGE JOB TIMEOUT FUNCTION __________________________________ //

    @Override
    protected long getTimeout() {
        // 2 minutes
        return 1000 * 60 * 2;
    }
}
