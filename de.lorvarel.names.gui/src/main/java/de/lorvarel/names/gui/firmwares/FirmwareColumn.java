package de.lorvarel.names.gui.firmwares;

import org.eclipse.swt.SWT;

/**
 * Columns of the firmware table. The ordinal is the table column index; TIMESTAMP is last because it gets no table column.
 */
public enum FirmwareColumn {
	DESCRIPTION(250, "Description"), VERSION(250, "File Name"), TIMESTAMP(150, "Timestamp");

	private final int width;
	private final String text;

	private FirmwareColumn(int width, String text) {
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
