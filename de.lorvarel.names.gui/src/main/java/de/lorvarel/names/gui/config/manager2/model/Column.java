package de.lorvarel.names.gui.config.manager2.model;

import org.eclipse.swt.SWT;

/**
 * Width and header text of one table column, as returned by {@link ColumnEnum#getColumn()}.
 */
public class Column {

	private final int width;
	private final String text;

	public Column(int width, String text) {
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

	/**
	 * The tables built from these columns do not reorder their rows, so no column is sortable.
	 */
	public boolean isSortable() {
		return false;
	}
}
