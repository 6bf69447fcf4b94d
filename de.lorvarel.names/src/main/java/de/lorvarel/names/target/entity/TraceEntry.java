package de.lorvarel.names.target.entity;

import javax.persistence.Cacheable;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "TRACES")
@Cacheable(false)
public class TraceEntry extends Entry {

	/**
	 * Filenames hold at most 12 characters.
	 */
	@Column(name = "FILENAME", length = 12)
	private String filename;

	public TraceEntry(TargetEntity target) {
		super(target);
	}

	@SuppressWarnings("unused")
	private TraceEntry() {
		// for the persistence manager
	}

	/**
	 * Checks if the size of the db entry fits the size in the header data
	 */
	@Override
	public boolean isCorrupted() {
		// Unlike log entries, no header size is added. The stored length must equal the data
		// length itself.
		if (entryLength() != length) {
			return true;
		}

		return false;
	}

	public String getFilename() {
		return this.filename;
	}

	public void setFilename(String filename) {
		this.filename = filename;
	}
}
