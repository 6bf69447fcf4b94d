package de.lorvarel.names.gui.custom;

import de.lorvarel.names.gui.DialogFactory;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * Progress bar = set of labels with color fill
 * 
 */
public class ProgressBar2 extends Composite {
	private final Label[] labels;
	private final int parts;

	/**
	 * Create the composite and set the current percentage
	 * 
	 * @param parent parent composite
	 * @param style style
	 * @param parts number of parts
	 * @param width width of a single column
	 * @param height height of a single column
	 * @param spacing horizontal spacing
	 * @param percentage current percentage value (fill level of the progress bar)
	 */
	public ProgressBar2(Composite parent, int style, int parts, int width, int height, int spacing, int percentage) {
		this(parent, style, parts, width, height, spacing);
		setPercentage(percentage);
	}

	/**
	 * Create the composite: grid layout, cells as labels
	 * 
	 * @param parent parent composite
	 * @param style style
	 * @param parts number of parts
	 * @param width width of a single column
	 * @param height height of a single column
	 * @param spacing horizontal spacing
	 */
	public ProgressBar2(Composite parent, int style, int parts, int width, int height, int spacing) {
		super(parent, style);
		this.parts = parts;
		labels = new Label[parts];
		GridLayout gridLayout = new GridLayout(parts, true);
		setLayout(gridLayout);
		gridLayout.horizontalSpacing = spacing;

		for (int i = 0; i < parts; i++) {
			labels[i] = new Label(this, SWT.NONE);
			labels[i].setLayoutData(new GridData(width, height));
			// Every cell starts gray until setPercentage is called.
			setGray(i);
		}
	}

	/**
	 * Fill some cells (depending on the percentage)
	 * 
	 * @param percentage current percentage value
	 */
	public void setPercentage(int percentage) {
		// Values outside 0..100 are clamped rather than rejected.
		percentage = Math.max(0, percentage);
		percentage = Math.min(100, percentage);

		// Integer division, so cells fill in whole steps. With 3 parts the step is 33, and 99%
		// fills all three cells. parts must be at least 1 or this divides by zero.
		int stepping = 100 / parts;
		int number = 0;
		while (number < parts) {
			// A cell turns blue only once its upper bound is reached. With 4 parts (step 25), 49%
			// fills one cell and 50% fills two.
			if ((number + 1) * stepping <= percentage) {
				setBlue(number++);
			} else {
				setGray(number++);
			}
		}
	}

	private void setGray(int i) {
		// Identity comparison skips setBackground when the cell already holds this exact Color
		// instance.
		if (labels[i].getBackground() != DialogFactory.COLOR_GREY) {
			labels[i].setBackground(DialogFactory.COLOR_GREY);
		}
	}

	private void setBlue(int i) {
		if (labels[i].getBackground() != DialogFactory.COLOR_DARKBLUE) {
			labels[i].setBackground(DialogFactory.COLOR_DARKBLUE);
		}
	}
}
