package de.lorvarel.names.gui.actionbox;

/**
 * Actions offered in the action box.
 */
public enum Action {
	LOG,
	TRACE,
	CDR,
	RESET,
	FIRMWARE,
	CONFIG,

	CREATE_JOB_TRIGGER,
	EDIT_JOB_TRIGGERS,
	SCHEDULER;

	/**
	 * Returns the actions that can be applied to more than one target.
	 * @return the multi target actions
	 */
	public static Action[] getMultiTargetActions() {
		// These are enabled when more than one target is selected; LOG, TRACE and CONFIG work on
		// exactly one target.
		return new Action[] {
				CDR,
				RESET,
				FIRMWARE,
				CREATE_JOB_TRIGGER,
				EDIT_JOB_TRIGGERS,
				SCHEDULER
		};
	}

	/**
	 * Returns the button text of the action.
	 * @return the text
	 */
	public String getText() {
		String result;
		switch (this) {
			case CREATE_JOB_TRIGGER:	result = "Create Job Trigger";	break;
			case EDIT_JOB_TRIGGERS:		result = "Edit Job Triggers";	break;
			case CDR:					result = "Manage Call Data Records";	break;
			case CONFIG:				result = "Configure";			break;
			case LOG:					result = "Get Gateway Log";		break;
			case RESET:					result = "Reset Gateway";		break;
			case FIRMWARE:				result = "Update Firmware";		break;
			case SCHEDULER:				result = "Schedule New Job";	break;
			case TRACE:					result = "Get Trace Files";		break;
			// Reached only by constants that have no case above.
			default:
				result = "*** MISSING TEXT ***";
		}
		return result;
	}

	/**
	 * Tells whether the action is available without a license.
	 * @return true if the action is free
	 */
	public boolean isFree() {
		// Free actions get a button even without a license; the job scheduling actions need one.
		switch (this) {
			case CREATE_JOB_TRIGGER:
			case EDIT_JOB_TRIGGERS:
			case SCHEDULER:
				return false;
			case CDR:
			case CONFIG:
			case LOG:
			case RESET:
			case FIRMWARE:
			case TRACE:
				return true;
			// A constant not listed above counts as needing a license.
			default:
				return false;
		}
	}
}
