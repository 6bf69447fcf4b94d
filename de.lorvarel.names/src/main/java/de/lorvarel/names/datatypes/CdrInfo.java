/*
 * Holds a count plus first and last entry values as JAXB-mapped fields; the annotations let JAXB
 * reach the fields without getters, and toString prints all three.
 */
package de.lorvarel.names.datatypes;

import javax.xml.bind.annotation.XmlElement;

public class CdrInfo {
	@XmlElement
	private long count;
	@XmlElement
	private long firstEntry;
	@XmlElement
	private long lastEntry;

	public void setCount(long count) {
		this.count = count;
	}
	public void setFirstEntry(long firstEntry) {
		this.firstEntry = firstEntry;
	}
	public void setLastEntry(long lastEntry) {
		this.lastEntry = lastEntry;
	}

	@Override
	public String toString() {
		return String
				.format("CdrInfo [count=%s, firstEntry=%s, lastEntry=%s]",
						count, firstEntry, lastEntry);
	}

}
