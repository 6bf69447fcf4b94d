/*
 * Holds three long values, count, firstEntry and lastEntry, bound to the XML type cdrInfo in that
 * order.
 */
package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "cdrInfo", propOrder = {
    "count",
    "firstEntry",
    "lastEntry"
})
public class CdrInfo {

    // All three are primitive longs, so an object built without setters reports 0 for each and
    // still writes all three elements.
    protected long count;
    protected long firstEntry;
    protected long lastEntry;

    public long getCount() {
        return count;
    }

    public void setCount(long value) {
        this.count = value;
    }

    public long getFirstEntry() {
        return firstEntry;
    }

    public void setFirstEntry(long value) {
        this.firstEntry = value;
    }

    public long getLastEntry() {
        return lastEntry;
    }

    public void setLastEntry(long value) {
        this.lastEntry = value;
    }

}
