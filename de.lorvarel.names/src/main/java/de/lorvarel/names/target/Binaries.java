/*
 * Builds downloadable trace and log files as byte arrays: a 128-byte little-endian header followed
 * by one length-prefixed record per stored entry. The two public methods each get a header from
 * getBinaryHeader, read the target's entries through the injected DAOs and write each record into
 * a reused scratch buffer. Each record is then copied into an exact-size array, and at the end the
 * header and all records are joined into one result. Log files also get a synthetic first record,
 * and their header time is shifted into the client's time zone. Only the injected beans are kept
 * in fields; every buffer is local to a call.
 */
package de.lorvarel.names.target;

import de.lorvarel.names.target.entity.LogEntry;
import de.lorvarel.names.target.entity.TargetEntity;
import de.lorvarel.names.target.entity.TraceEntry;

import java.sql.Timestamp;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;
import java.util.TimeZone;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * This class builds the binary contents of trace and log files for download
 */
@Component
public class Binaries {
    private static final Logger logger = LoggerFactory.getLogger(Binaries.class);

    /**
     * Fixed header texts. Each one is copied byte for byte into the header, so its length counts
     * against the space left for the target name.
     */
    private static final String NAME1 = "Example";
    private static final String NAME2 = "Configuration: ";
    private static final String STREET = "Main Road";
    private static final String CITY = "Sampleton";
    private static final String ZIPCODE = "00000";
    private static final String COUNTRY = "Nowhere";

    /**
     * Supplies the trace records and the trace time used in trace headers.
     */
    @Autowired
    private TracesDao tracesDao;

    /**
     * Supplies the stored log records within a time range given in seconds.
     */
    @Autowired
    private LogDao logDao;

    /**
     * Maps the TargetIf to the TargetEntity that both DAOs are queried with.
     */
    @Autowired
    private TargetServiceIf targetService;

    /**
     * Returns the offset of the JVM default time zone at the current instant, in milliseconds,
     * including any daylight saving shift.
     */
    private long getSystemTimeZone() {
        Calendar cal = Calendar.getInstance();
        long time = cal.getTimeInMillis();
        TimeZone tz = cal.getTimeZone();
        return tz.getOffset(time);
    }

    /**
     * Returns the current time in epoch milliseconds, used as the timestamp of log file headers.
     */
    private long getLogHeaderTime() {
        Calendar cal = Calendar.getInstance();
        return cal.getTimeInMillis();
    }

    /**
     * The stored value is multiplied by 1000 before use, so it is treated as seconds and the
     * result is in milliseconds for Calendar.setTimeInMillis.
     */
    private long getTraceHeadertime(TargetIf target, String filename) {
        TargetEntity targetEntity = targetService.getTargetEntity(target);
        return tracesDao.findSystimeByTrace(targetEntity, filename) * 1000;
    }

    /**
     * Creates the header of a trace file
     *
     * @param target The target that sent this trace
     * @param filename The name of the trace file
     * @return ByteArray with the header information
     */
    private byte[] getBinaryHeaderTrace(TargetIf target, HeaderType type, String filename) {
        // Passes 0 as the client offset, which is ignored for trace headers because only the
        // LOGFILE branch uses it.
        return getBinaryHeader(target, type, filename, 0);
    }

    /**
     * Creates a header for a log file
     *
     * @param target The target that sent this log
     * @param clientTimeZone The requesting client's time zone offset in milliseconds
     * @return ByteArray with the header information
     */
    private byte[] getBinaryHeaderLogFile(TargetIf target, HeaderType type, long clientTimeZone) {
        // Passes a null filename, which is only read in the TRACEFILE branch.
        return getBinaryHeader(target, type, null, clientTimeZone);
    }

    /**
     * Creates a header for a specific file
     *
     * @param target The target that sent this file
     * @param type Defines the format of the header
     * @param filename The name of the trace file (null for a Log file)
     * @param clientTimeZone The requesting client's time zone offset in milliseconds
     *
     * @return ByteArray with the header information
     */
    private byte[] getBinaryHeader(TargetIf target, HeaderType type, String filename, long clientTimeZone) {
        // The calendar uses the JVM default zone, so the date and time fields read later are
        // wall-clock values in that zone.
        Calendar cal = Calendar.getInstance();
        BinHeader binHeader = new BinHeader();
        long time = 0;
        // Every header field must fit in these 128 bytes. There are 10 fixed bytes, eight 2-byte
        // length prefixes and 52 characters of constant text, which leaves 50 encoded bytes for
        // the target name. A longer name makes an arraycopy throw.
        byte[] binBuf = new byte[128];

        // Sets every byte to zero, so unused space after the last field is zero padding.
        for (int i = 0; i < binBuf.length; i++) {
            binBuf[i] = 0;
        }

        switch (type) {
            // Example for a log header: with a system offset of +3,600,000 and a client offset of
            // -18,000,000, the time moves back by 21,600,000 ms (six hours). The calendar in the
            // system zone then shows the client's wall-clock time.
            case LOGFILE:
                binHeader.headerType = 0x1002;
                time = getLogHeaderTime();
                // Take clientTimeZone into account
                time -= getSystemTimeZone() - clientTimeZone;
                break;
            // A trace header is dated by the stored trace time of the named file rather than the
            // current time.
            case TRACEFILE:
                binHeader.headerType = 0x1001;
                time = getTraceHeadertime(target, filename);
                break;
        }

        logger.debug("Time is set to: {} [{}]", new Timestamp(time), time);
        // Every date field below is taken from this instant.
        cal.setTimeInMillis(time);

        logger.debug("-----------------------------");
        logger.debug("Preparing {} download", type);

        // A running total that starts at 0x10 and adds each text length; bytes 2 and 3 receive
        // this value first and are overwritten with the buffer size before returning.
        binHeader.headerLength = 0x10;

        binHeader.year = cal.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so 1 is added to store January as 1.
        binHeader.month = cal.get(Calendar.MONTH) + 1;

        binHeader.day = cal.get(Calendar.DAY_OF_MONTH);
        binHeader.hour = cal.get(Calendar.HOUR_OF_DAY);
        binHeader.minute = cal.get(Calendar.MINUTE);

        binHeader.name1 = NAME1;
        // The target name is the only variable part of the header, and it decides whether
        // everything fits in the buffer.
        binHeader.name2 = NAME2 + target.getName();
        binHeader.street = STREET;
        binHeader.zipcode = ZIPCODE;
        binHeader.city = CITY;
        binHeader.country = COUNTRY;

        /* Two empty trailing fields */
        binHeader.pabx = new byte[0];
        // Both trailing fields are empty, so each is written as a zero length prefix with no bytes
        // after it.
        binHeader.ba_ext = new byte[0];

        binHeader.headerLength += binHeader.name1.length();
        binHeader.headerLength += binHeader.name2.length();
        binHeader.headerLength += binHeader.street.length();
        binHeader.headerLength += binHeader.zipcode.length();
        binHeader.headerLength += binHeader.city.length();
        binHeader.headerLength += binHeader.country.length();

        binHeader.headerLength += binHeader.pabx.length;
        binHeader.headerLength += binHeader.ba_ext.length;

        // Fixed part, all little-endian: type at 0-1, length at 2-3, year at 4-5, then one byte
        // each for month, day, hour and minute at 6-9.
        binBuf[0] = (byte) (((binHeader.headerType) >> 0) & 0xff);
        binBuf[1] = (byte) (((binHeader.headerType) >> 8) & 0xff);
        binBuf[2] = (byte) (((binHeader.headerLength) >> 0) & 0xff);
        binBuf[3] = (byte) (((binHeader.headerLength) >> 8) & 0xff);
        binBuf[4] = (byte) (((binHeader.year) >> 0) & 0xff);
        binBuf[5] = (byte) (((binHeader.year) >> 8) & 0xff);
        binBuf[6] = (byte) ((binHeader.month) & 0xff);
        binBuf[7] = (byte) ((binHeader.day) & 0xff);
        binBuf[8] = (byte) ((binHeader.hour) & 0xff);
        binBuf[9] = (byte) ((binHeader.minute) & 0xff);

        // Write position for the variable-length text fields, which start right after the 10 fixed
        // bytes.
        int pos = 10;

        // Each text field is a two-byte byte count followed by that many bytes of the text,
        // and the fields are written in the order of the BinHeader fields.
        binBuf[pos++] = (byte) (((binHeader.name1.length()) >> 0) & 0xff);
        binBuf[pos++] = (byte) (((binHeader.name1.length()) >> 8) & 0xff);

        // For the constant texts, the character count is used as the byte count. These texts are
        // plain ASCII, so both counts agree.
        System.arraycopy(binHeader.name1.getBytes(), 0, binBuf, pos,
                binHeader.name1.length());
        pos += binHeader.name1.length();

        // The target name is encoded first and its encoded byte count is written, since non-ASCII
        // characters can take more than one byte each in the platform charset.
        byte[] name2Bytes = binHeader.name2.getBytes();
        binBuf[pos++] = (byte) (((name2Bytes.length) >> 0) & 0xff);
        binBuf[pos++] = (byte) (((name2Bytes.length) >> 8) & 0xff);

        System.arraycopy(name2Bytes, 0, binBuf, pos,
                name2Bytes.length);
        pos += name2Bytes.length;

        binBuf[pos++] = (byte) (((binHeader.street.length()) >> 0) & 0xff);
        binBuf[pos++] = (byte) (((binHeader.street.length()) >> 8) & 0xff);

        System.arraycopy(binHeader.street.getBytes(), 0, binBuf, pos,
                binHeader.street.length());
        pos += binHeader.street.length();

        binBuf[pos++] = (byte) (((binHeader.zipcode.length()) >> 0) & 0xff);
        binBuf[pos++] = (byte) (((binHeader.zipcode.length()) >> 8) & 0xff);

        System.arraycopy(binHeader.zipcode.getBytes(), 0, binBuf, pos,
                binHeader.zipcode.length());
        pos += binHeader.zipcode.length();

        binBuf[pos++] = (byte) (((binHeader.city.length()) >> 0) & 0xff);
        binBuf[pos++] = (byte) (((binHeader.city.length()) >> 8) & 0xff);

        System.arraycopy(binHeader.city.getBytes(), 0, binBuf, pos,
                binHeader.city.length());
        pos += binHeader.city.length();

        binBuf[pos++] = (byte) (((binHeader.country.length()) >> 0) & 0xff);
        binBuf[pos++] = (byte) (((binHeader.country.length()) >> 8) & 0xff);

        System.arraycopy(binHeader.country.getBytes(), 0, binBuf, pos,
                binHeader.country.length());
        pos += binHeader.country.length();

        // Zero-length fields still take two prefix bytes each, as counted in the 128-byte budget.
        binBuf[pos++] = (byte) (((binHeader.pabx.length) >> 0) & 0xff);
        binBuf[pos++] = (byte) (((binHeader.pabx.length) >> 8) & 0xff);

        System.arraycopy(binHeader.pabx, 0, binBuf, pos, binHeader.pabx.length);
        pos += binHeader.pabx.length;

        binBuf[pos++] = (byte) (((binHeader.ba_ext.length) >> 0) & 0xff);
        binBuf[pos++] = (byte) (((binHeader.ba_ext.length) >> 8) & 0xff);

        System.arraycopy(binHeader.ba_ext, 0, binBuf, pos, binHeader.ba_ext.length);
        pos += binHeader.ba_ext.length;

        // The length field finally holds the whole fixed buffer size of 128, not the sum of text
        // lengths, so a reader can skip the header by that value.
        binHeader.headerLength = binBuf.length;
        binBuf[2] = (byte) (((binHeader.headerLength) >> 0) & 0xff);
        binBuf[3] = (byte) (((binHeader.headerLength) >> 8) & 0xff);

        // Always exactly 128 bytes, whatever the text lengths are.
        return binBuf;
    }

    /**
     * Prepares and merges Header and Traces of a trace-file
     *
     * @param target The target with traces
     * @param filename The name of the trace file
     * @return The complete trace file content
     */
    public byte[] getBinaryTraceData(TargetIf target, String filename) {
        // Holds one exact-size array per record so that the total size is known before the result
        // array is allocated.
        List<byte[]> traceEntries = new LinkedList<>();

        int traceDataLength = 0;
        // Scratch buffer of 65535 bytes, reused and overwritten for each record. A record whose
        // data and stack together need more room makes the writes throw.
        byte[] binBuf = new byte[0x0ffff];
        int arrCounter = 0;

        logger.debug("Downloading trace for {} with filename '{}' ", target, filename);

        byte[] header = getBinaryHeaderTrace(target, HeaderType.TRACEFILE, filename);
        if (header == null) {
            logger.warn("No header received");
            return null;
        }

        TargetEntity targetEntity = targetService.getTargetEntity(target);
        List<TraceEntry> list = tracesDao.findEntry(targetEntity, filename);

        // 14 is the record size without its own 2-byte length field: ticks 4, module ID 2, systime
        // 4, event class 2 and data length 2.
        int counter2 = 14;
        boolean fatalEvent = false;
        arrCounter = 0;

        logger.debug("Received {} entries for trace file {}", list.size(), filename);
        for (TraceEntry trace : list) {
            counter2 = 14;
            fatalEvent = false;
            arrCounter = 0;

            // Null data is treated as empty, so the record gets a zero data length and no data
            // bytes.
            trace.datalength = trace.data != null ? trace.data.length : 0;

            // A record is fatal when the top three bits of the 16-bit event class are 110. For
            // example 0xC123 masks to 0xC000 and is fatal, while 0xE123 masks to 0xE000 and is
            // not.
            if ((trace.eventclass & 0xe000) == 0xc000) {
                logger.debug("Found fatal event (eventclass: " + trace.eventclass + ")");
                fatalEvent = true;
            } else {
                fatalEvent = false;
            }

            // Fatal records also carry the stack length (2), the ebp value (2) and the stack
            // bytes. Their cpustack must not be null, because its length is read here.
            if (fatalEvent) {
                trace.stacklen = trace.cpustack.length;
                counter2 += 4;
                counter2 += trace.stacklen;
            }

            // Example: a fatal record with 10 data bytes and 32 stack bytes gets length 14 + 4 +
            // 32 + 10 = 60, and 62 bytes are written in total.
            trace.length = counter2 + trace.datalength;
            // All multi-byte values are written least significant byte first; only the low 16 or
            // 32 bits are kept, matching the field width.
            binBuf[arrCounter++] = (byte) (((trace.length) >> 0) & 0xff);
            binBuf[arrCounter++] = (byte) (((trace.length) >> 8) & 0xff);
            binBuf[arrCounter++] = (byte) (((trace.ticks) >> 0) & 0xff);
            binBuf[arrCounter++] = (byte) (((trace.ticks) >> 8) & 0xff);
            binBuf[arrCounter++] = (byte) (((trace.ticks) >> 16) & 0xff);
            binBuf[arrCounter++] = (byte) (((trace.ticks) >> 24) & 0xff);
            binBuf[arrCounter++] = (byte) (((trace.moduleID) >> 0) & 0xff);
            binBuf[arrCounter++] = (byte) (((trace.moduleID) >> 8) & 0xff);

            binBuf[arrCounter++] = (byte) (((trace.systime) >> 0) & 0xff);
            binBuf[arrCounter++] = (byte) (((trace.systime) >> 8) & 0xff);
            binBuf[arrCounter++] = (byte) (((trace.systime) >> 16) & 0xff);
            binBuf[arrCounter++] = (byte) (((trace.systime) >> 24) & 0xff);

            binBuf[arrCounter++] = (byte) (((trace.eventclass) >> 0) & 0xff);
            binBuf[arrCounter++] = (byte) (((trace.eventclass) >> 8) & 0xff);

            binBuf[arrCounter++] = (byte) (((trace.datalength) >> 0) & 0xff);
            binBuf[arrCounter++] = (byte) (((trace.datalength) >> 8) & 0xff);

            // Data bytes come before the stack block, so a reader can find the stack only after
            // reading the data length.
            if (trace.datalength > 0) {
                System.arraycopy(trace.data, 0, binBuf, arrCounter, trace.datalength);
                arrCounter += trace.datalength;
            }
            if (fatalEvent) {
                binBuf[arrCounter++] = (byte) (((trace.stacklen) >> 0) & 0xff);
                binBuf[arrCounter++] = (byte) (((trace.stacklen) >> 8) & 0xff);
                binBuf[arrCounter++] = (byte) (((trace.ebp) >> 0) & 0xff);
                binBuf[arrCounter++] = (byte) (((trace.ebp) >> 8) & 0xff);

                if (trace.stacklen > 0) {
                    System.arraycopy(trace.cpustack, 0, binBuf, arrCounter, trace.stacklen);
                    arrCounter += trace.stacklen;
                }
            }

            // Copies just the bytes written for this record, because the scratch buffer is reused
            // for the next one.
            byte[] e = new byte[arrCounter];
            System.arraycopy(binBuf, 0, e, 0, arrCounter);

            traceDataLength += arrCounter;
            traceEntries.add(e);
        }

        // Result size is the header plus the sum of all record sizes; with no records it is just
        // the 128-byte header.
        byte[] result = new byte[traceDataLength + header.length];
        System.arraycopy(header, 0, result, 0, header.length);
        int bufCount = header.length;
        // Records are appended in the order the DAO returned them. Removing from the head of a
        // LinkedList takes constant time.
        while (traceEntries.size() > 0) {
            byte[] e = traceEntries.remove(0);
            System.arraycopy(e, 0, result, bufCount, e.length);
            bufCount += e.length;
        }
        if (logger.isDebugEnabled()) {
            logger.debug("ID: {}", target.getId());
            logger.debug("Filesize: {}", bufCount);
            logger.debug("TraceDataLength: {}", traceDataLength);
            logger.debug("HeaderLength: {}", header.length);
            logger.debug("Download preparation finished");
            logger.debug("--------------------------");
        }
        return result;
    }

    /**
     * Creates the log-file's first Entry
     *
     * @param target The target that sent this log
     * @return Number of bytes added to logEntries
     */
    private int getFirstLogEntry(TargetIf target, List<byte[]> logEntries, long clientTimezone) {
        // Builds one synthetic record, appends it to logEntries and returns its byte count so the
        // caller can start its size total from it.
        int bufCount = 0;
        int arrCounter = 0;
        // 20 is the log record size without its own 2-byte length field: standard time 6, ticks 4,
        // module ID 2, systime 4, event class 2 and data length 2.
        int counter = 20;
        // The first record must fit into 1024 bytes, which leaves 1002 bytes for its data.
        byte[] binBuf = new byte[1024];

        TargetEntity targetEntity = targetService.getTargetEntity(target);
        LogEntry entry = new LogEntry(targetEntity, 0);
        byte[] stdTime = new byte[6];

        stdTime[0] = 0x05;
        stdTime[1] = 0x00;
        stdTime[2] = 0x00;
        stdTime[3] = 0x00;
        stdTime[4] = 0x00;
        stdTime[5] = 0x00;

        // Ticks, systime and the standard time are all zero, so this record carries no timestamp
        // of its own.
        entry.ticks = 0;
        // Module ID and event class are both set to 0xfffe, which marks this record apart from
        // stored ones. 0xfffe masked with 0xe000 gives 0xe000, so it is never treated as fatal.
        entry.moduleID = 0xfffe;
        entry.systime = 0;

        long standardTime = 0;
        entry.setStandardTime(standardTime);
        entry.eventclass = 0xfffe;

        // The record data comes from the entry itself and depends on the client offset given by
        // the caller.
        entry.data = entry.getFirstEntryDataArray(true, clientTimezone);
        entry.datalength = entry.data.length;
        // Log records have no stack block here, so the length is just 20 plus the data length.
        entry.length = counter + entry.datalength;

        binBuf[arrCounter++] = (byte) (((entry.length) >> 0) & 0xff);
        binBuf[arrCounter++] = (byte) (((entry.length) >> 8) & 0xff);

        // Log records put a 6-byte standard time right after the length, a field that trace
        // records lack. The array returned must hold at least 6 bytes, or the copy throws.
        System.arraycopy(entry.getStandardTimeArray(), 0, binBuf, arrCounter, 6);
        arrCounter += 6;

        binBuf[arrCounter++] = (byte) (((entry.ticks) >> 0) & 0xff);
        binBuf[arrCounter++] = (byte) (((entry.ticks) >> 8) & 0xff);
        binBuf[arrCounter++] = (byte) (((entry.ticks) >> 16) & 0xff);
        binBuf[arrCounter++] = (byte) (((entry.ticks) >> 24) & 0xff);

        binBuf[arrCounter++] = (byte) (((entry.moduleID) >> 0) & 0xff);
        binBuf[arrCounter++] = (byte) (((entry.moduleID) >> 8) & 0xff);

        binBuf[arrCounter++] = (byte) (((entry.systime) >> 0) & 0xff);
        binBuf[arrCounter++] = (byte) (((entry.systime) >> 8) & 0xff);
        binBuf[arrCounter++] = (byte) (((entry.systime) >> 16) & 0xff);
        binBuf[arrCounter++] = (byte) (((entry.systime) >> 24) & 0xff);

        binBuf[arrCounter++] = (byte) (((entry.eventclass) >> 0) & 0xff);
        binBuf[arrCounter++] = (byte) (((entry.eventclass) >> 8) & 0xff);

        binBuf[arrCounter++] = (byte) (((entry.datalength) >> 0) & 0xff);
        binBuf[arrCounter++] = (byte) (((entry.datalength) >> 8) & 0xff);

        // Empty data still produces a valid 22-byte record, and only an error is logged.
        if (entry.datalength > 0) {
            System.arraycopy(entry.data, 0, binBuf, arrCounter, entry.datalength);
            arrCounter += entry.datalength;
        } else {
            logger.error("Missing data in first log entry");
        }

        // The record is copied out of the scratch buffer at its exact size, in the same way as the
        // stored records.
        byte[] e = new byte[arrCounter];
        System.arraycopy(binBuf, 0, e, 0, arrCounter);
        bufCount += arrCounter;
        logEntries.add(e);

        return bufCount;
    }

    /**
     * Assembles Header and Entries of a log-file and offsets time if necessary
     *
     * @param target
     *            The target with log entries
     * @param from
     *            Events after this time will be sent
     * @param until
     *            Events before this time will be sent
     * @return The complete log file content
     */
    public byte[] getBinaryLogData(TargetIf target, long from, long until) {
        // The client offset is taken at the instant until, the end of the range, so a daylight
        // saving change inside the range does not alter it.
        TimeZone tz = target.getTimeZone();
        long clientTimezone = tz.getOffset(until);
        return getBinaryLogData(target, from, until, clientTimezone);
    }

    /**
     * Output layout: 128-byte header, then the synthetic first record, then each stored record in
     * the order the DAO returns them.
     */
    private byte[] getBinaryLogData(TargetIf target, long from, long until, long clientTimezone) {
        List<byte[]> logEntries = new LinkedList<>();

        int counter = 0;
        // Same 65535-byte scratch limit per record as for trace files.
        byte[] binBuf = new byte[0x0ffff];
        int arrCounter = 0;
        int logDataLength = 0;
        boolean fatalEvent = false;

        byte[] header = getBinaryHeaderLogFile(target, HeaderType.LOGFILE, clientTimezone);
        if (header == null) {
            logger.warn("No header received");
            return null;
        }

        // The synthetic record is added first, so the size total and the list both start with it.
        logDataLength = getFirstLogEntry(target, logEntries, clientTimezone);

        TargetEntity targetEntity = targetService.getTargetEntity(target);
        // The range bounds are given in milliseconds and divided by 1000 for the query, which
        // dropsany fractional second.
        List<LogEntry> entryList = logDao.findByTarget(targetEntity, from / 1000, until / 1000);
        for (LogEntry entry : entryList) {
            arrCounter = 0;

            // Reset per record because fatal records enlarge the count; log records count 20 bytes
            // before data, against 14 for traces.
            counter = 20;

            if (entry.data == null) {
                entry.datalength = 0;
            } else {
                entry.datalength = entry.data.length;
            }

            // Same fatal test as for traces: event class bits 15 to 13 must equal 110.
            if ((entry.eventclass & 0xe000) == 0xc000) {
                logger.debug("Found fatal event (eventclass: " + entry.eventclass + ")");
                fatalEvent = true;
            } else {
                fatalEvent = false;
            }

            if (fatalEvent) {
                entry.stacklen = entry.cpustack.length;
                counter += 4;
                counter += entry.stacklen;
            }

            // Example: a non-fatal record with 8 data bytes gets length 20 + 8 = 28, and 30 bytes
            // are written with the length prefix.
            entry.length = counter + entry.datalength;

            binBuf[arrCounter++] = (byte) (((entry.length) >> 0) & 0xff);
            binBuf[arrCounter++] = (byte) (((entry.length) >> 8) & 0xff);

            // Apart from this 6-byte standard time, the record layout matches the trace record
            // layout, including the optional stack block after the data.
            System.arraycopy(entry.getStandardTimeArray(), 0, binBuf, arrCounter, 6);
            arrCounter += 6;

            binBuf[arrCounter++] = (byte) (((entry.ticks) >> 0) & 0xff);
            binBuf[arrCounter++] = (byte) (((entry.ticks) >> 8) & 0xff);
            binBuf[arrCounter++] = (byte) (((entry.ticks) >> 16) & 0xff);
            binBuf[arrCounter++] = (byte) (((entry.ticks) >> 24) & 0xff);

            binBuf[arrCounter++] = (byte) (((entry.moduleID) >> 0) & 0xff);
            binBuf[arrCounter++] = (byte) (((entry.moduleID) >> 8) & 0xff);

            binBuf[arrCounter++] = (byte) (((entry.systime) >> 0) & 0xff);
            binBuf[arrCounter++] = (byte) (((entry.systime) >> 8) & 0xff);
            binBuf[arrCounter++] = (byte) (((entry.systime) >> 16) & 0xff);
            binBuf[arrCounter++] = (byte) (((entry.systime) >> 24) & 0xff);

            binBuf[arrCounter++] = (byte) (((entry.eventclass) >> 0) & 0xff);
            binBuf[arrCounter++] = (byte) (((entry.eventclass) >> 8) & 0xff);

            binBuf[arrCounter++] = (byte) (((entry.datalength) >> 0) & 0xff);
            binBuf[arrCounter++] = (byte) (((entry.datalength) >> 8) & 0xff);

            if (entry.datalength > 0) {
                System.arraycopy(entry.data, 0, binBuf, arrCounter, entry.datalength);
                arrCounter += entry.datalength;
            }

            if (fatalEvent) {
                binBuf[arrCounter++] = (byte) (((entry.stacklen) >> 0) & 0xff);
                binBuf[arrCounter++] = (byte) (((entry.stacklen) >> 8) & 0xff);
                binBuf[arrCounter++] = (byte) (((entry.ebp) >> 0) & 0xff);
                binBuf[arrCounter++] = (byte) (((entry.ebp) >> 8) & 0xff);

                if (entry.stacklen > 0) {
                    System.arraycopy(entry.cpustack, 0, binBuf, arrCounter, entry.stacklen);
                    arrCounter += entry.stacklen;
                }
            }

            // Only the bytes written for this record are kept; later records overwrite the scratch
            // buffer.
            byte[] e = new byte[arrCounter];
            System.arraycopy(binBuf, 0, e, 0, arrCounter);
            logDataLength += arrCounter;
            logEntries.add(e);
        }

        // The total already includes the synthetic first record, so the result always holds at
        // least the header and that record.
        byte[] result = new byte[logDataLength + header.length];
        System.arraycopy(header, 0, result, 0, header.length);
        int bufCount = header.length;
        while (logEntries.size() > 0) {
            byte[] e = logEntries.remove(0);
            System.arraycopy(e, 0, result, bufCount, e.length);
            bufCount += e.length;
        }

        if (logger.isDebugEnabled()) {
            logger.debug("From: {}  Until: {}", new Timestamp(from), new Timestamp(until));
            logger.debug("ID: {}", target.getId());
            logger.debug("Filesize: {}", bufCount);
            logger.debug("LogDataLength: {}", logDataLength);
            logger.debug("HeaderLength: {}", header.length);
            logger.debug("-----------------------------");
        }
        return result;
    }

    /**
     * Chooses the header type code and where the header time comes from.
     */
    private enum HeaderType {
        LOGFILE, TRACEFILE
    }


    /**
     * Holds the header values before they are written to bytes. Text fields are written in
     * declaration order, each behind a 2-byte little-endian byte count.
     */
    class BinHeader {
        int headerType; // 0x1001 or 0x1002 (1001= trace, 1002 = logfile)
        int headerLength; // headerlength
        int year;
        int month;
        int day;
        int hour;
        int minute;
        String name1; //Company
        String name2; //Configuration and target name
        String street; //Street
        String zipcode; //Zipcode
        String city; //City
        String country; //Country
        byte[] pabx; //empty
        byte[] ba_ext; //empty
    }
}
