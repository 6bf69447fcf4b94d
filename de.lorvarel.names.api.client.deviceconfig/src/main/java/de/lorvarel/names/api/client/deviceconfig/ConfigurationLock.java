/*
 * Client-side copy of a server lock record, holding who locked it, when and why in public mutable
 * fields.
 */
package de.lorvarel.names.api.client.deviceconfig;

import java.util.Calendar;

import javax.xml.datatype.DatatypeConstants;

public class ConfigurationLock {

    public String holder;
    public Calendar timestamp;
    public String reason;

    public ConfigurationLock(de.lorvarel.names.deviceconfig.api.ConfigurationLock lock) {
        this.holder = lock.getLockedBy();
        if (lock.getLockTimestamp() != null) {
            // getTimeZone(FIELD_UNDEFINED) uses the JVM default zone when the timestamp has no
            // zone of its own; the instant is then copied over as epoch milliseconds.
            this.timestamp = Calendar.getInstance(lock.getLockTimestamp().getTimeZone(DatatypeConstants.FIELD_UNDEFINED));
            this.timestamp.setTimeInMillis(lock.getLockTimestamp().toGregorianCalendar().getTimeInMillis());
        }
        this.reason = lock.getLockReason();
    }

    /**
     * Accepts null: a null lock gives null, while the constructor would throw a
     * NullPointerException.
     */
    public static ConfigurationLock from(final de.lorvarel.names.deviceconfig.api.ConfigurationLock lock) {
        if (lock == null) {
            return null;
        }
        return new ConfigurationLock(lock);
    }
}
