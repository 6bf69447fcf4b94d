/*
 * Defines the two columns of the target group table, with each column's fixed pixel width, header
 * text and horizontal alignment.
 */
package de.lorvarel.names.gui.targets.grouptable;

import org.eclipse.swt.SWT;

public enum TargetGroupColumn {
	Name(350),
	Members(120);

	private final int width;

	TargetGroupColumn(final int width) { this.width = width; }

	public int getWidth() { return this.width; }

	public boolean isSortable() { return true; }
	
	public int getAlignment() {
		// horizontal alignment
		return (this == Name ? SWT.LEFT : SWT.CENTER);
	}

	@Override
	public String toString() {
		// The header text is the constant's own name, so the headers read "Name" and "Members".
		return this.name();
	}
}
