package de.lorvarel.names.gui.callhometrigger;

import org.eclipse.swt.SWT;

/**
 * Columns of the job trigger table. The ordinal is the table column index; OPTIONS is not sorted by CallHomeTriggerComparator.
 */
public enum CallHomeTriggerColumn {
	TARGET(180, "Target"), TRIGGER(180, "Trigger"), JOBTYPE(200, "Job"), OPTIONS(200, "Options");

	private final int width;
	private final String text;

	private CallHomeTriggerColumn(int width, String text) {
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
		return this != OPTIONS;
	}
}
