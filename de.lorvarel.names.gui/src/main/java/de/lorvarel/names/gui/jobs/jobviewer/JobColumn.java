package de.lorvarel.names.gui.jobs.jobviewer;

import de.lorvarel.names.webservice.clients.SortBy;

import org.eclipse.swt.SWT;

/**
 * Wrapper enumeration for NAMEs Job model fields for use in table views.
 */
public enum JobColumn {
	/** Current state of the job */
	State(120),
	/** Job execution time */
	ExecutionTime(170),
	/** Type of the job */
	JobType(180),
	/** Target of the job */
	Target(150),
	/** Interval of the job */
	Interval(150);

	/** The width of a particular column */
	private final int width;

	JobColumn(int width) {
		this.width = width;
	}

	public int getWidth() {
		return this.width;
	}

	/**
	 * State and Interval are not sortable in the table, although getSortBy still maps every column
	 * to a SortBy value.
	 */
	public boolean isSortable() {
		if (this.equals(State) || this.equals(Interval)) {
			return false;
		}

		return true;
	}

	public boolean isVisible() {
		return true;
	}

	public boolean hasMenuEntry() {
		return false;
	}

	public int getAlignment() {
		return SWT.CENTER;
	}

	@Override
	public String toString() {
		String result = this.name();
		switch (this) {
			default:
				result = this.name();
				break;
		}
		return result;
	}

	/**
	 * Get the corresponding {@link SortBy} for the according column value.
	 * 
	 * @return the {@link SortBy} value
	 */
	public SortBy getSortBy() {
		// Every constant has a case here, so the null below is returned only for a constant added
		// later without a case.
		switch (this) {
			case ExecutionTime:
				return SortBy.STARTTIME;
			case Interval:
				return SortBy.INTERVAL;
			case JobType:
				return SortBy.JOBTYPE;
			case State:
				return SortBy.STATE;
			case Target:
				return SortBy.TARGET;
			default:
				break;
		}
		return null;
	}

}
