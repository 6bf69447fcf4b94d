package de.lorvarel.names.gui.config.manager2.model;

import org.eclipse.swt.SWT;

/**
 * Columns of the configuration history table. The ordinal is the table column index.
 */
public enum ConfigHistoryColumn {
	REVISION(100, "Revision"), AUTHOR(120, "Author"), COMMENT(250, "Comment"), TIMESTAMP(180, "Timestamp");

	private final int width;
	private final String text;

	private ConfigHistoryColumn(int width, String text) {
		this.width = width;
		this.text = text;
	}

	public int getWidth() {
		return this.width;
	}

	public String getText() {
		return this.text;
	}

	public int getAlignment() {
		return SWT.CENTER;
	}

	public boolean isSortable() {
		return true;
	}
}
