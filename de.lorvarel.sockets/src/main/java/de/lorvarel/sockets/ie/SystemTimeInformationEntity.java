package de.lorvarel.sockets.ie;

import de.lorvarel.sockets.NetUtils;

import java.nio.ByteBuffer;

public class SystemTimeInformationEntity extends InformationEntity {
    private short year;
    private short month;
    private short day;
    private short hour;
    private short minute;
    private short second;

    public SystemTimeInformationEntity(short id, ByteBuffer data) {
        super(id, data);
        data.flip();
        // is this really a date: length 6?
        if (data.limit()-data.position() != 6) {
            data.position(data.limit());
            data.limit(data.capacity());
            return;
        }
        // Six one-byte fields in order: year, month, day, hour, minute, second. The year is one
        // unsigned byte (0 to 255), so it cannot hold a four-digit year.
        year = NetUtils.getUINT8(data);
        month = NetUtils.getUINT8(data);
        day = NetUtils.getUINT8(data);
        hour = NetUtils.getUINT8(data);
        minute = NetUtils.getUINT8(data);
        second = NetUtils.getUINT8(data);
        // Restore write mode so the base-class readers see the whole payload.
        data.position(data.limit());
        data.limit(data.capacity());
    }

    /**
     * Getter for year.
     * @return the year
     */
    public long getYear() {
        return year;
    }

    /**
     * Getter for month.
     * @return the month
     */
    public long getMonth() {
        return month;
    }

    /**
     * Getter for day.
     * @return the day
     */
    public long getDay() {
        return day;
    }

    /**
     * Getter for hour.
     * @return the hour
     */
    public long getHour() {
        return hour;
    }

    /**
     * Getter for minute.
     * @return the minute
     */
    public long getMinute() {
        return minute;
    }

    /**
     * Getter for second.
     * @return the second
     */
    public long getSecond() {
        return second;
    }

    public String toString() {
        // Date parts are not zero-padded and print as day.month.year; the time parts are padded to
        // two digits.
        return String.format("System Time: %d.%d.%d, %02d:%02d:%02d", day, month, year, hour, minute, second);
    }
}
