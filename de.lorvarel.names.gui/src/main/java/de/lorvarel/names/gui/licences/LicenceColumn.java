package de.lorvarel.names.gui.licences;

import org.eclipse.swt.SWT;

/**
 * Columns of the licence table. The ordinal is the table column index; only DESCRIPTION is sorted by LicenceComparator.
 */
public enum LicenceColumn {
	DESCRIPTION(250, "Description"), VERSION(150, "Version");

	private final int width;
	private final String text;

	private LicenceColumn(int width, String text) {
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
		return this == DESCRIPTION;
	}
}
