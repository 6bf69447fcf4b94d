package de.lorvarel.names.gui.callhometrigger;

import de.lorvarel.names.gui.DialogFactory;
import de.lorvarel.names.gui.ElementFactory;
import de.lorvarel.names.gui.custom.ConfirmationComposite;
import de.lorvarel.names.gui.jobs.JobType;
import de.lorvarel.names.soap.SoapRequestException;
import de.lorvarel.names.tools.Helper;
import de.lorvarel.names.tools.SoapHelper;
import de.lorvarel.names.webservice.clients.CallHomeEvent;
import de.lorvarel.names.webservice.clients.JobCallHome;
import de.lorvarel.names.webservice.clients.Target;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.rap.rwt.widgets.DialogCallback;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Edits several existing CallHome triggers at once, or creates one new trigger per target. When
 * both lists are given, the OK button takes the edit path, because it checks triggers first.
 */
public class MultiEditCallHomeTriggerComposite extends Composite {

  /**
   * The Logger.
   */
  private static final Logger logger = LoggerFactory.getLogger(MultiEditCallHomeTriggerComposite.class);

  /**
   * Width of the combo widget for trigger and job type selection.
   */
  private static final int COMBO_WIDTH = 300;

  /**
   * This map contains all CallHome events.
   */
  private final Map<String, CallHomeEvent> callHomeEvents = CallHomeService.getEventMap();

  /**
   * This map contains all job types.
   */
  private final Map<String, JobType> jobTypes = CallHomeService.getJobTypeMap();

  /**
   * This map contains the default job types for all CallHome events.
   */
  private final Map<CallHomeEvent, JobType> defaultJobTypes = CallHomeService.getDefaultJobTypeMap();

  /**
   * The trigger selection combo.
   */
  private final Combo triggerCombo;

  /**
   * The job type selection combo.
   */
  private final Combo jobCombo;

  /**
   * The "leave copy on gateway" option check box.
   */
  private final Button leaveCopy;

  /**
   * The "disable tls" option check box.
   */
  private final Button disableTls;

  /**
   * The "reset if necessary" option check box.
   */
  private final Button allowReset;

  /**
   * The "immediate reset" option check box.
   */
  private final Button delayedReset;

  /**
   * Constructs a new MultiEditCallHomeTriggerComposite.<br>
   * 
   * @param parent The parent composite.
   * @param style The style.
   * @param triggers The list of CallHome triggers to edit at the same time.
   * @param targets The list of targets to create triggers for.
   * @throws IllegalArgumentException If both parameters are {@code null}
   */
  public MultiEditCallHomeTriggerComposite(Composite parent, int style, List<JobCallHome> triggers, List<Target> targets) {
    super(parent, SWT.NONE);

    // At least one list must be non-null, and a list that is given must not be empty. An empty
    // list is rejected through Helper rather than with IllegalArgumentException.
    if (triggers == null && targets == null)
      throw new IllegalArgumentException("Triggers and Targets is null");
    if (triggers != null && triggers.isEmpty())
      Helper.throwRuntimeException("Trigger list is empty", logger);
    if (targets != null && targets.isEmpty())
      Helper.throwRuntimeException("Target list is empty", logger);

    setLayout(new GridLayout(2, false));
    setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
    ElementFactory.setGridLayoutSpacing(this, 30, 20);
    ElementFactory.setGridLayoutMargin(this, 30, 20);

    triggerCombo = ElementFactory.createCombo(this, "Trigger", true);
    triggerCombo.setItems(callHomeEvents.keySet().toArray(new String[0]));
    // The first key in map iteration order becomes the initial trigger. The default job type for
    // that trigger is not applied until the user changes the selection.
    triggerCombo.select(0);
    triggerCombo.addSelectionListener(new SelectionAdapter() {
      @Override
      public void widgetSelected(SelectionEvent event) {
        setDefaultJobType();
      }
    });
    ElementFactory.setGridDataWidth(triggerCombo, COMBO_WIDTH);

    jobCombo = ElementFactory.createCombo(this, "Job Type", true);
    jobCombo.setItems(jobTypes.keySet().toArray(new String[0]));
    // setOptions and getJobType need a selected job type, so jobTypes must not be empty. A switch
    // on a null enum throws NullPointerException.
    jobCombo.select(0);
    ElementFactory.setGridDataWidth(jobCombo, COMBO_WIDTH);

    disableTls = ElementFactory.createCheckBox(this, "Disable TLS", false);
    leaveCopy = ElementFactory.createCheckBox(this, "Leave Copy on Gateway", false);
    allowReset = ElementFactory.createCheckBox(this, "Reset if necessary", false);
    // Starts checked, but setOptions disables it for every job type, so the user cannot change it
    // here.
    allowReset.setSelection(true);
    delayedReset = ElementFactory.createCheckBox(this, "Immediate reset (don't wait for calls)", false);

    // build the options
    setOptions();

    Button okButton = ElementFactory.createOkCancelButtons(this);
    okButton.addSelectionListener(new SelectionAdapter() {
      @Override
      public void widgetSelected(SelectionEvent event) {

        // update triggers
        if (triggers != null) {
          // Edits are written only after the user confirms. The shell stays open if the dialog is
          // cancelled.
          ConfirmationComposite.ConfirmationCallBack callBack = new ConfirmationComposite.ConfirmationCallBack() {
            @Override
            public void actionConfirmed() {
              updateTriggers(triggers);
              getShell().dispose();
            }
          };
          // Lists every affected trigger, sorted alphabetically by display text, so the user sees
          // exactly what will be overwritten.
          List<String> strings = new LinkedList<String>();
          for (JobCallHome trigger : triggers) {
            strings.add(CallHomeService.getString(trigger));
          }
          Collections.sort(strings);
          DialogFactory.createConfirmationDialog("MultiEdit Job Triggers", "Overwrite settings for these triggers?", strings,
              callBack);

          // create new trigger
        } else {
          // New triggers are created without asking for confirmation. The message box and the
          // shell disposal follow once createTriggers returns.
          createTriggers(targets);
          DialogCallback dialogCallback = new DialogCallback() {
            @Override
            public void dialogClosed(int returnCode) {
              getShell().dispose();
            }
          };
          DialogFactory.createMessagebox("Operation finished", "Job Triggers were created", dialogCallback);
        }
      }
    });

    // Changing the job type re-enables only the check boxes that apply to the new type.
    jobCombo.addSelectionListener(new SelectionAdapter() {
      @Override
      public void widgetSelected(SelectionEvent event) {
        setOptions();
      }
    });

    allowReset.addSelectionListener(new SelectionAdapter() {
      @Override
      public void widgetSelected(SelectionEvent event) {
        setOptions();
      }
    });
  }

  /**
   * Tries to create one or more new job triggers.
   * 
   * @param targets The list of targets for the new job triggers.
   */
  private void createTriggers(List<Target> targets) {
    // One try wraps the whole loop, so the first SOAP failure skips the remaining targets.
    // Triggers created before the failure stay created. The table is refreshed in either case.
    try {
      for (Target target : targets) {
        JobCallHome trigger = new JobCallHome();
        // The target id has to be set here because updateTrigger only copies the form values.
        trigger.setTargetId(target.getId());
        trigger = updateTrigger(trigger);
        SoapHelper.getCallHomeService().createCallHomeTrigger(trigger, getCallHomeEvent(), false);
      }
    } catch (SoapRequestException e) {
      DialogFactory.createErrorMessageBox("Error while creating job trigger", e, logger);
    }
    CallHomeTriggerTableComposite.refresh();
  }

  /**
   * Updates one or more job triggers.
   * 
   * @param triggers The list of triggers to update.
   */
  private void updateTriggers(List<JobCallHome> triggers) {
    try {
      for (JobCallHome trigger : triggers) {
        // updateTrigger changes the object from the caller's list in place. The caller's triggers
        // therefore carry the new values even if the SOAP update fails.
        trigger = updateTrigger(trigger);
        SoapHelper.getCallHomeService().updateCallHomeTrigger(trigger);
      }
    } catch (SoapRequestException e) {
      DialogFactory.createErrorMessageBox("Error while updating job triggers", e, logger);
    }
    CallHomeTriggerTableComposite.refresh();
  }

  /**
   * Builds the new trigger from the composite content.
   * 
   * @param trigger The trigger to update.
   * @return Returns the trigger.
   */
  private JobCallHome updateTrigger(JobCallHome trigger) {
    trigger.setJobType(getJobType().getServiceInteger());
    trigger.setCallHomeEvent(getCallHomeEvent());
    // Secure mode is 1 by default and 0 only when "Disable TLS" is checked.
    trigger.setSecureMode(disableTls.getSelection() ? 0 : 1);
    switch (getJobType()) {
      case TRACE:
      case CDR:
      case LOG:
        // Only TRACE, CDR and LOG set deleteOldData: 0 keeps a copy, 1 deletes. For other types an
        // edited trigger keeps its previous value.
        trigger.setDeleteOldData(leaveCopy.getSelection() ? 0 : 1);
        break;
      case RESET:
        // An immediate reset sends resetType 1; a delayed reset sends 0.
        trigger.setResetType(delayedReset.getSelection() ? 1 : 0);
        break;
      default:
        break;
    }
    return trigger;
  }

  /**
   * Sets the default job type for the current CallHome event.
   */
  private void setDefaultJobType() {
    // This is null when the event has no default entry. Then nothing matches, and the job combo
    // keeps its selection.
    JobType defaultJobType = defaultJobTypes.get(getCallHomeEvent());
    logger.debug("CH event: {}, default job type: {}", getCallHomeEvent(), defaultJobType);
    // The combo index matches the values() position only because the combo items come from
    // keySet() of the same map. Both views iterate in the same order.
    int i = 0;
    for (JobType jobType : jobTypes.values()) {
      if (jobType.equals(defaultJobType)) {
        jobCombo.select(i);
        // In SWT, select() sends no selection event, so the job combo listener does not run.
        // setOptions has to be called here explicitly.
        setOptions();
        break;
      }
      i++;
    }
  }

  /**
   * Enables or disables the option check boxes depending on the currently selected job type.
   */
  private void setOptions() {
    switch (getJobType()) {
      case CDR:
      case LOG:
      case TRACE:
        setCheckBoxEnabled(allowReset, false);
        setCheckBoxEnabled(delayedReset, false);
        setCheckBoxEnabled(leaveCopy, true);
        break;
      case RESET:
        setCheckBoxEnabled(allowReset, false);
        setCheckBoxEnabled(delayedReset, true);
        setCheckBoxEnabled(leaveCopy, false);
        break;
      default:
        setCheckBoxEnabled(allowReset, false);
        setCheckBoxEnabled(delayedReset, false);
        setCheckBoxEnabled(leaveCopy, false);
        break;
    }
  }

  /**
   * Gets the current CallHome event.
   * 
   * @return Returns the current CallHome event.
   */
  private CallHomeEvent getCallHomeEvent() {
    // The map is looked up by the visible combo text. Text that is not a key yields null.
    return callHomeEvents.get(triggerCombo.getText());
  }

  /**
   * Gets the current job type.
   * 
   * @return Returns the current job type.
   */
  private JobType getJobType() {
    return jobTypes.get(jobCombo.getText());
  }

  /**
   * Sets the enabled state of a given checkbox and the label.
   * 
   * @param checkBox The checkbox to enable or disable.
   * @param enabled The enabled state to set.
   */
  private void setCheckBoxEnabled(Button checkBox, boolean enabled) {
    // Expects a Label stored under "control_label" on the check box. Without one, label.setEnabled
    // throws NullPointerException.
    Label label = (Label) checkBox.getData("control_label");
    label.setEnabled(enabled);
    checkBox.setEnabled(enabled);
  }
}
