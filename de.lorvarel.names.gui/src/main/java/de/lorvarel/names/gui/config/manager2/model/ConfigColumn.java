package de.lorvarel.names.gui.config.manager2.model;

import org.eclipse.swt.SWT;

/**
 * Columns of the configuration table. The ordinal is the table column index and the sort key of ConfigComparator.
 */
public enum ConfigColumn {
	NAME(250, "Name"), REVISION(100, "Revision"), TIMESTAMP(180, "Timestamp");

	private final int width;
	private final String text;

	private ConfigColumn(int width, String text) {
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
