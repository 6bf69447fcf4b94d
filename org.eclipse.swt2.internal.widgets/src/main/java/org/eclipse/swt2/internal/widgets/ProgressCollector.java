package org.eclipse.swt2.internal.widgets;

import org.eclipse.swt.widgets.ProgressBar;

/**
 * Collects the progress of the uploads of an {@link UploadPanel}, shows it on an optional
 * progress bar (maximum 100) and tells the validation handler of every change. All methods run on
 * the UI thread.
 */
public class ProgressCollector {

	private final ValidationHandler validationHandler;
	private ProgressBar progressBar;
	private int finishedUploads = 0;

	public ProgressCollector(ValidationHandler validationHandler) {
		this.validationHandler = validationHandler;
	}

	public void setProgressBar(ProgressBar progressBar) {
		this.progressBar = progressBar;
	}

	/**
	 * True once as many uploads have finished as the validation handler expects.
	 */
	public boolean isFinished() {
		return finishedUploads >= validationHandler.getNumUploads();
	}

	void updateProgress(int percent) {
		if ((progressBar != null) && !progressBar.isDisposed()) {
			progressBar.setSelection(percent);
		}
		validationHandler.updateEnablement();
	}

	void uploadFinished() {
		finishedUploads++;
		updateProgress(100);
	}

	void uploadFailed() {
		updateProgress(0);
	}
}
