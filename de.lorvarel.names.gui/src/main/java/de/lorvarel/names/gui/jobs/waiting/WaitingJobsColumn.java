package de.lorvarel.names.gui.jobs.waiting;

import org.eclipse.swt.SWT;

/**
 * Columns of the queued jobs table. The ordinal is the table column index.
 */
public enum WaitingJobsColumn {
	JOBTYPE(200, "Job"), TARGETNAME(200, "Target"), EXPECTED_START(180, "Expected Start");

	private final int width;
	private final String text;

	private WaitingJobsColumn(int width, String text) {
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
}
