package de.lorvarel.names.gui.config.moh;

import org.eclipse.swt.SWT;

/**
 * Columns of the Music on Hold table. The ordinal is the table column index; TIMESTAMP is last because it gets no table column.
 */
public enum MohColumn {
	NAME(150, "Name"), DESCRIPTION(300, "Description"), TIMESTAMP(150, "Timestamp");

	private final int width;
	private final String text;

	private MohColumn(int width, String text) {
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
