package de.lorvarel.names.gui.users.grouptable;

import org.eclipse.swt.SWT;

/**
 * Columns for the user group table.
 * 
 */
public enum UserGroupColumn {

	/**
	 * Constant order is the column order in the table; widths are pixel values passed to setWidth.
	 */
	Status(32), Name(350), Members(120);

	private final int width;

	/**
	 * Creates a new user group column specification.
	 * 
	 * @param width
	 *            Column width
	 */
	private UserGroupColumn(final int width) {
		this.width = width;
	}

	public int getWidth() {
		return width;
	}

	public boolean isSortable() {
		return true;
	}

	public int getAlignment() {
		return this == Name ? SWT.LEFT : SWT.CENTER;
	}

	@Override
	public String toString() {
		final String result = name();
		// Status gets an empty header because its column shows only an image.
		return this == Status ? "" : result;
	}
}
