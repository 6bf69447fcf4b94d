package de.lorvarel.names.target.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.MappedSuperclass;

/**
 * One record of a device log or trace file. Record layout after the length field: ticks (4),
 * module ID (2), systime (4), event class (2), data length (2), data; fatal events add stack
 * length (2), EBP (2) and the CPU stack.
 */
@MappedSuperclass
@SuppressWarnings("serial")
public abstract class Entry implements Serializable {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID")
	private Long id;

	@ManyToOne
	@JoinColumn(name = "TARGET_ID")
	private TargetEntity target;

	@Column(name = "ENTRYLENGTH")
	public int length;

	@Column(name = "TICKS")
	public long ticks;

	@Column(name = "MODULEID")
	public int moduleID;

	@Column(name = "SYSTEMTIME")
	public long systime;

	@Column(name = "EVENTCLASS")
	public int eventclass;

	@Column(name = "DATALENGTH")
	public int datalength;

	@Lob
	@Column(name = "DATA")
	public byte[] data;

	@Column(name = "STACKLENGTH")
	public int stacklen;

	@Column(name = "EBP")
	public int ebp;

	@Lob
	@Column(name = "CPUSTACK")
	public byte[] cpustack;

	/**
	 * For JPA.
	 */
	protected Entry() {
	}

	protected Entry(TargetEntity target) {
		this.target = target;
	}

	public TargetEntity getTarget() {
		return target;
	}

	/**
	 * An event is fatal when the top three bits of the event class are 110.
	 */
	public boolean isFatalEvent() {
		return (eventclass & 0xe000) == 0xc000;
	}

	/**
	 * @return the length of the record after its length field, computed from its parts: 14 fixed
	 *         bytes, the data and, for fatal events, 4 bytes plus the CPU stack
	 */
	public int entryLength() {
		int entryLength = 14 + datalength;
		if (isFatalEvent()) {
			entryLength += 4 + (cpustack != null ? cpustack.length : 0);
		}
		return entryLength;
	}

	/**
	 * @return true if the record's length field does not match its parts
	 */
	public abstract boolean isCorrupted();
}
