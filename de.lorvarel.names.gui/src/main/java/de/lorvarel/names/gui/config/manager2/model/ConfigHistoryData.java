package de.lorvarel.names.gui.config.manager2.model;

/**
 * One row of the configuration history table; all values are display strings.
 */
public class ConfigHistoryData {

	private final String revision;
	private final String author;
	private final String comment;
	private final String revisionTime;

	public ConfigHistoryData(String revision, String author, String comment, String revisionTime) {
		this.revision = revision;
		this.author = author;
		this.comment = comment;
		this.revisionTime = revisionTime;
	}

	public String getRevision() {
		return this.revision;
	}

	public String getAuthor() {
		return this.author;
	}

	public String getComment() {
		return this.comment;
	}

	public String getRevisionTime() {
		return this.revisionTime;
	}
}
