/*
 * Builds a column of push buttons, one for each Action that the session's core service licenses or
 * that is free, all created disabled. Selections in the target viewer and the target group viewer
 * call refreshStatus, which rebuilds the shared targets list and enables buttons by how many
 * targets it holds. A click goes through ButtonListener, which first checks the size of that same
 * list and then opens the matching shell or dialog. Reset instead asks for confirmation and then
 * creates one immediate reset job per target.
 */
package de.lorvarel.names.gui.actionbox;

import de.lorvarel.names.api.client.core.CoreService;
import de.lorvarel.names.gui.DialogFactory;
import de.lorvarel.names.gui.ElementFactory;
import de.lorvarel.names.gui.GuiHelper;
import de.lorvarel.names.gui.custom.ConfirmationComposite;
import de.lorvarel.names.gui.jobs.JobType;
import de.lorvarel.names.gui.session.UserSessionService;
import de.lorvarel.names.gui.shellmanager.ShellManager;
import de.lorvarel.names.gui.targetdata.CdrManagementProvider;
import de.lorvarel.names.gui.targetdata.LogDownloadProvider;
import de.lorvarel.names.gui.targetdata.TraceDownloadProvider;
import de.lorvarel.names.gui.targets.grouptable.TargetGroupViewer;
import de.lorvarel.names.gui.targets.targettable.TargetViewer;
import de.lorvarel.names.soap.SoapRequestException;
import de.lorvarel.names.soap.service.JobService;
import de.lorvarel.names.tools.Helper;
import de.lorvarel.names.tools.SoapHelper;
import de.lorvarel.names.webservice.clients.Job;
import de.lorvarel.names.webservice.clients.Target;
import de.lorvarel.names.webservice.clients.TargetGroup;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.rap.rwt.widgets.DialogCallback;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Box of action buttons that are enabled depending on the selected targets or target groups.
 */
public class ActionBox extends Composite {
	private static final Logger logger = LoggerFactory.getLogger(ActionBox.class);

	/**
	 * Holds only the buttons built by generateButtons. An unlicensed action that is not free has
	 * no entry here, so enableButtons never touches it.
	 */
	private final Map<Action, Button> buttons = new HashMap<Action, Button>();

	/**
	 * Stays null until refreshStatus first runs. The size checks in ButtonListener read it
	 * directly.
	 */
	private List<Target> targets = null;

	/**
	 * Keeps -1 (SWT.DEFAULT) until setSize runs, so buttons made before then get their natural
	 * width as the width hint.
	 */
	private int width = -1;

	/**
	 * Creates the action box and listens to selections in the target and target group viewers.
	 * @param parent the parent composite
	 */
	public ActionBox(final Composite parent) {
		super(parent, SWT.NONE);
		setLayout(new GridLayout());
		setLayoutData(new GridData(SWT.CENTER, SWT.TOP, false, true));
		ElementFactory.setGridLayoutMargin(this, 0, -1);
		// Runs inside the constructor, before any setSize call, so these buttons are laid out with
		// the default width.
		generateButtons(this);

		// Both listeners are registered through static methods on the viewers. A target table
		// selection passes false and a group table selection passes true.
		TargetViewer.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				refreshStatus(false);
			}
		});
		TargetGroupViewer.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				refreshStatus(true);
			}
		});
	}

	/**
	 * Sets the size of the box and the width of its buttons.
	 * @param newWidth the new width
	 * @param height the height
	 * @param vIndent the vertical indent
	 */
	public void setSize(final int newWidth, final int height, final int vIndent) {
		final GridData gridData = (GridData) getLayoutData();
		gridData.widthHint = newWidth;
		gridData.heightHint = height;
		gridData.verticalIndent = vIndent;
		// Buttons are two pixels narrower than the box; for example, newWidth 150 gives buttons
		// 148 wide. Each button then gets a fresh GridData carrying that width.
		width = newWidth - 2;
		for (final Button button : buttons.values()) {
			button.setLayoutData(new GridData());
			ElementFactory.setGridDataWidth(button, width);
		}
	}

	/**
	 * Reloads the selected targets and enables the fitting buttons.
	 * @param groupTable true if the selection comes from the target group table
	 */
	public void refreshStatus(final boolean groupTable) {
		logger.debug("Refreshing status box");
		// In group mode this sums member counts per group, so a target that is in two selected
		// groups counts twice. For example, groups with 3 and 2 members give size 5.
		int size = 0;
		if (!groupTable) {
			targets = TargetViewer.getSelectedTargets();
			size = targets.size();
		} else {
			// ensure that the list is reset, even when there are no gateways displayed in the table anymore
			targets = new LinkedList<Target>();
			final List<TargetGroup> targetGroups = TargetGroupViewer.getSelectedTargetGroups();
			// in case the table is empty and we have to refresh, there will be no target groups
			if (targetGroups != null && !targetGroups.isEmpty()) {
				for (final TargetGroup targetGroup : targetGroups) {
					List<Target> members = null;
					try {
						members = SoapHelper.getTargetService().getTargetsByGroup(targetGroup);
					} catch (final SoapRequestException e) {
						// A failed request shows an error box and leaves members null. That group
						// is then skipped while the remaining groups are still collected.
						DialogFactory.createErrorMessageBox("Error while requesting target group members", e, logger);
					}
					if (members != null) {
						size += members.size();
						targets.addAll(members);
					}
				}
			}
		}

		// Since size is never negative, exactly one of these three branches runs. Size 1 passes
		// every Action, which enables all existing buttons, including the single-target ones
		// CONFIG, LOG and TRACE.
		if (size == 0) {
			enableButtons(null);
		}
		if (size == 1) {
			enableButtons(Action.values());
		}
		if (size > 1) {
			enableButtons(Action.getMultiTargetActions());
		}
	}

	private void generateButtons(final Composite parent) {
		final CoreService coreService = (CoreService) UserSessionService.getCurrentUserSession().getObject("CoreService");

		for (final Action action : Action.values()) {
			// Without a license only free actions get a button. So CREATE_JOB_TRIGGER,
			// EDIT_JOB_TRIGGERS and SCHEDULER are never built in that case.
			if (coreService.isLicensed() || action.isFree()) {
				final Button button = createButton(parent, action);
				button.setEnabled(false);
			}
		}
	}

	/**
	 * A null or empty array disables every button. Otherwise a button is enabled only if its
	 * action appears in the array.
	 */
	private void enableButtons(final Action[] actions) {
		final Set<Action> actionSet = new HashSet<Action>();
		if (actions != null) {
			for (final Action action : actions) {
				actionSet.add(action);
			}
		}
		for (final Map.Entry<Action, Button> entry : buttons.entrySet()) {
			entry.getValue().setEnabled(actionSet.contains(entry.getKey()));
		}
	}

	/**
	 * The button's width hint takes the current width field, and the buttons map entry is added
	 * here.
	 */
	private Button createButton(final Composite parent, final Action action) {
		final Button button = new Button(parent, SWT.PUSH);
		button.setText(action.getText());
		button.addSelectionListener(new ButtonListener(action));

		final GridData gridData = new GridData();
		gridData.widthHint = width;
		button.setLayoutData(gridData);
		button.setFont(GuiHelper.getSmallFont(1));
		buttons.put(action, button);
		return button;
	}

	/**
	 * Guards CONFIG, LOG and TRACE, which read only targets.get(0). Any other count throws instead
	 * of opening a window.
	 */
	private void checkTargetListSize(final int size) {
		if (targets.size() != size) {
			throw new IllegalStateException("Target list contains [" + targets.size() + "] items, expected [" + size + "]");
		}
	}

	/**
	 * Guards actions that accept one or more targets. An empty list throws IllegalStateException.
	 */
	private void checktargetListNotEmpty() {
		if (targets.isEmpty()) {
			throw new IllegalStateException("Target list contains [" + targets.size() + "] items");
		}
	}

	private class ButtonListener extends SelectionAdapter {
		private final Action action;

		private ButtonListener(final Action action) {
			this.action = action;
		}

		@Override
		public void widgetSelected(final SelectionEvent e) {
			// Every case validates the targets list before using it, so a button clicked with the
			// wrong selection size fails with an exception rather than opening a dialog.
			switch (action) {
				case CREATE_JOB_TRIGGER: {
					checktargetListNotEmpty();
					DialogFactory.createCallHomeTrigger(targets);
					break;
				}
				case EDIT_JOB_TRIGGERS: {
					checktargetListNotEmpty();
					DialogFactory.showCallHomeTriggerTable(targets);
					break;
				}
				case CDR: {
					checktargetListNotEmpty();
					ShellManager.openShell(new CdrManagementProvider(targets));
					break;
				}
				case CONFIG:
					checkTargetListSize(1);
					DialogFactory.openConfigWindow(targets.get(0));
					break;
				case LOG: {
					checkTargetListSize(1);
					final LogDownloadProvider logProvider = new LogDownloadProvider(targets.get(0));
					ShellManager.openShell(logProvider);
					break;
				}
				case RESET:
					checktargetListNotEmpty();
					resetGateway();
					break;
				case FIRMWARE: {
					checktargetListNotEmpty();
					ShellManager.openShell(new FirmwareUpdateProvider(targets));
					break;
				}
				case SCHEDULER: {
					checktargetListNotEmpty();
					DialogFactory.createScheduledJob(targets);
					break;
				}
				case TRACE: {
					checkTargetListSize(1);
					final TraceDownloadProvider traceProvider = new TraceDownloadProvider(targets.get(0));
					ShellManager.openShell(traceProvider);
					break;
				}
				default:
					// Every current Action constant has a case above, so only a newly added
					// constant reaches this throw.
					throw new UnsupportedOperationException("No case defined for action [" + action.name() + "]");
			}
		}
	}

	private void resetGateway() {
		// A single target gets a plain yes/no dialog naming it. Several targets get a confirmation
		// dialog listing their names.
		if (targets.size() == 1) {
			final Target resetTarget = targets.get(0);

			// Yes or no?
			final DialogCallback callBack = new DialogCallback() {
				@Override
				public void dialogClosed(final int returnCode) {
					// The job is created only when the dialog returns SWT.YES. Any other return
					// code does nothing.
					if (returnCode == SWT.YES) {
						try {
							final JobService jobService = SoapHelper.getJobService();
							final Job job = Helper.createImmediateJob(resetTarget, JobType.RESET, true, true, true, 0l);
							jobService.createJob(job);
							logger.debug("Reset fired");
						} catch (final SoapRequestException e) {
							DialogFactory.createErrorMessageBox("Error while creating reset job(s)", e, logger);
						}
					}
				}
			};

			DialogFactory.createConfirmationDialog("Reset Gateway", "Reset Gateway [" + resetTarget.getName() + "] ?", callBack);
		} else {
			// Remove duplicate targets
			final List<Target> resetTargets = Helper.removeDuplicates(targets);

			final List<String> strings = new LinkedList<String>();
			for (final Target target : resetTargets) {
				strings.add(target.getName());
			}

			// Yes or no?
			final ConfirmationComposite.ConfirmationCallBack callBack = new ConfirmationComposite.ConfirmationCallBack() {
				@Override
				public void actionConfirmed() {
					try {
						// Create one reset job per gateway
						final JobService jobService = SoapHelper.getJobService();
						// Jobs are created one after another. If a request fails, the loop stops
						// at the caught exception: jobs already created remain, and later targets
						// get none.
						for (final Target target : resetTargets) {
							final Job job = Helper.createImmediateJob(target, JobType.RESET, true, true, true, 0l);
							jobService.createJob(job);
						}
						logger.debug("Resets fired");
					} catch (final SoapRequestException e) {
						DialogFactory.createErrorMessageBox("Error while creating reset job(s)", e, logger);
					}
				}
			};

			// Show list of gateways to reset and ask if reset shall be fired for them
			DialogFactory.createConfirmationDialog("Reset Gateways", "Reset listed gateways?", strings, callBack);
		}
	}
}
