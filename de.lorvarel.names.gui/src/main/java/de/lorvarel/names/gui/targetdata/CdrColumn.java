/*
 * Lists the CDR table's columns with their pixel widths and display traits. Every column is
 * sortable, visible and centred, none has a menu entry, and getSortBy yields null for each.
 */
package de.lorvarel.names.gui.targetdata;

import de.lorvarel.names.webservice.clients.SortBy;

import org.eclipse.swt.SWT;

public enum CdrColumn {
	
	INDEX(50),
	DATETIME(170),
	DURATION(180),
	CALLER(150),
	DIRECTION(150)
	;
	
	private final int width;
	
	private CdrColumn(int width) {
		this.width = width;
	}
	
	public int getWidth() {
		return width;
	}

	public boolean isMovable() {
		// Only INDEX is fixed in place.
		return !equals(INDEX);
	}
	
	public boolean isSortable() {
		return true;
	}
	
	public boolean isVisible() {
		return true;
	}
	
	public boolean hasMenuEntry() {
		return false;
	}
	
	public int getAlignment() {
		switch(this) {
			default:
				return SWT.CENTER;
		}
	}
	
	@Override
	public String toString() {
		String result = name();
		switch(this) {
			default:
				result = name();
		}
		return result;
	}
	
	public SortBy getSortBy() {
		switch(this) {
			default:
				return null;
		}
	}
}
