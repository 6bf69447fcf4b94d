/*
 * Holds the progress bar shape passed to ProgressBar2, and from it the total bar width that sizes
 * the progress column.
 */
package de.lorvarel.names.gui.jobs.active;

public enum ProgressBarSettings {

		PARTS(20), WIDTH(5), SPACING(2), HEIGHT(16);

		public static final int TOTAL_WIDTH; 

		static {
			// With 20 parts 5 wide and 19 gaps of 2, TOTAL_WIDTH is 100 + 38 = 138.
			int width = PARTS.getValue() * WIDTH.getValue();  // sum width of all parts
			width += (PARTS.getValue()-1) * SPACING.getValue(); // plus the spacing
			TOTAL_WIDTH = width;
		}

		private final int value;
		
		private ProgressBarSettings(int value) {
			this.value = value;
		}

		public int getValue() {
			return this.value;
		}

}
