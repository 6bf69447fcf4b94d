/*
 * Gives each column of the active jobs table its header text and fixed width; ActiveJobsComposite
 * uses each ordinal as the column index when setting cell text.
 */
package de.lorvarel.names.gui.jobs.active;

import org.eclipse.swt.SWT;

/**
 * Enumeration defining all columns of the progress table.
 */
public enum ActiveJobsColumn {
	/**
	 * PROGRESS is 138 + 24 = 162 wide, so the progress bar fits with room to spare.
	 */
	JOBTYPE(200, "Job"), TARGETNAME(200, "Target"), PROGRESS(ProgressBarSettings.TOTAL_WIDTH + 24, "Progress"), STATUS(180, "State");

	private final int width;
	private final String text;

	private ActiveJobsColumn(int width, String text) {
		this.width = width;
		this.text = text;
	}

	public int getWidth() {
		return this.width;
	}

	public String  getText() {
		return this.text;
	}

	public int getAlignment() {
		int result = SWT.CENTER;
		if (this == JOBTYPE) {
			result = SWT.CENTER;
		}
		return result;
	}

}
