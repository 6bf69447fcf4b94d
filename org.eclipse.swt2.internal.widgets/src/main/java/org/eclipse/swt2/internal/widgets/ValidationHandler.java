package org.eclipse.swt2.internal.widgets;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the checks that a file name chosen in an {@link UploadPanel} must pass and the number of
 * uploads to wait for. updateEnablement() is called whenever the selection or the upload state
 * changes, on the UI thread.
 */
public abstract class ValidationHandler {

	private final List<ValidationStrategy> strategies = new ArrayList<>();
	private int numUploads = 1;

	public abstract void updateEnablement();

	public void addValidationStrategy(ValidationStrategy strategy) {
		strategies.add(strategy);
	}

	public void setNumUploads(int numUploads) {
		this.numUploads = numUploads;
	}

	public int getNumUploads() {
		return numUploads;
	}

	/**
	 * True if every strategy accepts the file name.
	 */
	public boolean validate(String fileName) {
		for (ValidationStrategy strategy : strategies) {
			if (!strategy.validate(fileName)) {
				return false;
			}
		}
		return true;
	}
}
