/*
 * Builds a panel where the user collects target gateways and picks one firmware image, then
 * schedules a one-time firmware job for each target. The targets field holds the gateway list: the
 * table reads it through the refresh callback, the context menu removes from it and drag-and-drop
 * adds to it, and each change is followed by a table refresh and validate. The combo items and
 * firmwareIds are filled side by side, so a combo index picks the matching id. validate keeps the
 * OK button disabled, with a warning decoration, until the table has rows, an image is selected
 * and every target has an IP.
 */
package de.lorvarel.names.gui.actionbox;

import de.lorvarel.names.gui.DialogFactory;
import de.lorvarel.names.gui.ElementFactory;
import de.lorvarel.names.gui.GuiHelper;
import de.lorvarel.names.gui.dnd.DropTargetTable;
import de.lorvarel.names.gui.firmwares.FirmwareColumn;
import de.lorvarel.names.gui.firmwares.FirmwareComparator;
import de.lorvarel.names.gui.jobs.JobInterval;
import de.lorvarel.names.gui.jobs.JobType;
import de.lorvarel.names.gui.jobs.create.ScheduleJobComposite;
import de.lorvarel.names.gui.targets.GatewayTableService;
import de.lorvarel.names.soap.SoapRequestException;
import de.lorvarel.names.soap.service.JobService;
import de.lorvarel.names.tools.Helper;
import de.lorvarel.names.tools.SoapHelper;
import de.lorvarel.names.webservice.clients.FirmwareUpdate;
import de.lorvarel.names.webservice.clients.JobPending;
import de.lorvarel.names.webservice.clients.Target;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MenuAdapter;
import org.eclipse.swt.events.MenuEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FirmwareUpdateComposite extends Composite {

   private static final Logger logger = LoggerFactory.getLogger(ScheduleJobComposite.class);

   /**
    * Warning image that the OK button's decoration shows while validate reports a problem.
    */
   private static final Image DEC_WARN = GuiHelper.getWarningDecoration();

   /**
    * Width hint in pixels for the firmware combo.
    */
   private static final int COMBO_WIDTH = 300;

   private final GatewayTableService gatewayTableService;

   private final Combo firmwareImageCombo;

   private Button okButton;
   private final ControlDecoration buttonDecoration;
   /**
    * Firmware ids in the same order as the combo items, so combo index i maps to
    * firmwareIds.get(i); stays empty when no images were loaded.
    */
   private final List<Long> firmwareIds = new ArrayList<Long>();

   /**
    * Current target gateways, read by the refresh callback, the OK handler and validate, and
    * changed by the delete and drop handlers.
    */
   private List<Target> targets;


   /**
    * Rejects a null or empty target list and drops duplicates, then builds the controls in grid
    * order: headline, gateway table with drop support and context menu, firmware combo, and
    * OK/Cancel buttons.
    */
   public FirmwareUpdateComposite(Composite parent, int style, List<Target> targets) {
      super(parent, style);

      if (targets == null) {
         throw new IllegalArgumentException("Argument 'targets' must not be null");
      }
      if (targets.isEmpty()) {
         throw new IllegalArgumentException("List of targets must not be empty");
      }

      this.targets = Helper.removeDuplicates(targets);

      setLayout(new GridLayout(2, false));
      setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
      ElementFactory.setGridLayoutSpacing(this, 30, -1);
      ElementFactory.setGridLayoutMargin(this, 20, 20);

      createTableHeadline(this);

      // The table gets its rows from the targets field through the refresh callback, so list
      // changes only show after refresh.
      gatewayTableService = new GatewayTableService(this, createRefreshCallBack(), GuiHelper.getSmallFont(), 120, 2);
      gatewayTableService.addDndDropSupport(new DropTable());
      // Must run after the table service exists, because the menu is attached to its table.
      createContextMenu();

      ElementFactory.insertVerticalSpacer(this);

      firmwareImageCombo = createFirmwareImageCombo(this);

      ElementFactory.insertVerticalSpacer(this);

      okButton = ElementFactory.createOkCancelButtons(this);
      // Creates one job per target with the same firmware, then closes the whole shell; a failed
      // job shows an error box inside createJob and the loop goes on with the next target.
      okButton.addSelectionListener(new SelectionAdapter() {
         @Override
         public void widgetSelected(SelectionEvent selectionEvent) {
            JobService jobService = SoapHelper.getJobService();
            for (Target target : FirmwareUpdateComposite.this.targets) {
               createJob(jobService, target.getId());
            }
            getShell().dispose();
         }
      });

      // The decoration must exist before validate runs, since validate shows or hides it.
      buttonDecoration = new ControlDecoration(okButton, SWT.TOP | SWT.RIGHT);
      buttonDecoration.setImage(DEC_WARN);
      buttonDecoration.setShowOnlyOnFocus(false);

      // Sets the initial OK state, e.g. disabled with "No firmware image selected" when the image
      // request returned nothing.
      validate();
   }


   /**
    * Builds a pending firmware job for one target with no execution time, interval ONCE, and the
    * file reference from firmwareIds at the combo's selected index. Precondition: the combo has a
    * selection, which validate requires before OK is enabled.
    */
   private void createJob(JobService jobService, long targetId) {
      JobPending job = new JobPending();
      job.setExecutionTime(null);
      job.setTargetId(targetId);
      job.setJobType(JobType.FIRMWARE.getServiceInteger());
      job.setInterval(JobInterval.ONCE.getServiceInteger());
      job.setFileRef(firmwareIds.get(firmwareImageCombo.getSelectionIndex()));
      job.setSecureMode(1);

      try {
         jobService.createJob(job);
      } catch (SoapRequestException e) {
         DialogFactory.createErrorMessageBox("Job creation failed", e, logger);
      }
   }


   /**
    * Loads firmware images, sorts them ascending by description, and fills the combo with
    * descriptions shortened to 28 characters while appending each id to firmwareIds. If the
    * request fails or returns no images, the combo stays empty with no selection, which validate
    * reports.
    */
   private Combo createFirmwareImageCombo(Composite parent) {
      Combo result = ElementFactory.createCombo(parent, "Firmware", true);
      // fill combo
      List<FirmwareUpdate> firmwares = null;
      try {
         firmwares = SoapHelper.getFileImageService().getFirmwareImages();
      } catch (SoapRequestException e) {
         DialogFactory.createErrorMessageBox("Error while requesting firmware images", e, logger);
      }

      if ((firmwares != null) && (!firmwares.isEmpty())) {
         List<String> strings = new ArrayList<String>();
         // Sorting before both lists are filled keeps combo index and id index aligned.
         Collections.sort(firmwares, new FirmwareComparator(FirmwareColumn.DESCRIPTION, true));
         for (FirmwareUpdate firmware : firmwares) {
            strings.add(Helper.shortenString(firmware.getDecription(), 28));
            firmwareIds.add(Long.valueOf(firmware.getId()));
         }

         result.setItems(strings.toArray(new String[0]));
         // Preselects the first image so OK can be enabled without further user action.
         result.select(0);
      }

      GridData layoutData = new GridData(SWT.LEFT, SWT.CENTER, true, true);
      layoutData.widthHint = COMBO_WIDTH;
      result.setLayoutData(layoutData);

      return result;
   }


   private void createTableHeadline(Composite parent) {
      Label label = new Label(parent, SWT.NONE);
      label.setText("Target Gateways");
      label.setFont(GuiHelper.getNormalFont(SWT.BOLD));
      // The headline spans both grid columns.
      label.setLayoutData(new GridData(SWT.CENTER, SWT.TOP, true, true, 2, 1));
   }


   /**
    * The callback returns the targets field itself, so the table shows later removals and drops
    * after refresh.
    */
   private GatewayTableService.RefreshCallBack createRefreshCallBack() {
      GatewayTableService.RefreshCallBack refreshCallBack = new GatewayTableService.RefreshCallBack() {
         @Override
         public List<Target> getMembers() {
            return targets;
         }
      };
      return refreshCallBack;
   }


   /**
    * Reports the first problem found, in order: empty table, no firmware selected, first target
    * without an IP; e.g. with targets A (has IP) and B (none) the tooltip names B. Any problem
    * disables OK and shows the decoration with that text; otherwise OK is enabled and the
    * decoration hidden.
    */
   private void validate() {
      String toolTip = null;
      if ((gatewayTableService != null) && (gatewayTableService.getTable().getItemCount() == 0)) {
         toolTip = "No Targets in List";
      }

      if ((toolTip == null) && (firmwareImageCombo.getSelectionIndex() == -1)) {
         toolTip = "No firmware image selected";
      }

      if (toolTip == null) {
         for (Target target : targets) {
            if (!Helper.hasIp(target)) {
               toolTip = "Target [" + Helper.shortenString(target.getName(), 30) + "] has no IP";
               break;
            }
         }
      }

      if (toolTip != null) {
         okButton.setEnabled(false);
         buttonDecoration.show();
         buttonDecoration.setDescriptionText(toolTip);
      } else {
         okButton.setEnabled(true);
         buttonDecoration.hide();
      }
   }


   private Menu createContextMenu() {
      final Table table = gatewayTableService.getTable();
      final Menu menu = new Menu(table);
      table.setMenu(menu);
      final MenuItem remove = new MenuItem(menu, SWT.NONE);
      remove.setText("Remove from Target Gateways");
      remove.addSelectionListener(new DeleteMenuListener());

      menu.addMenuListener(new MenuAdapter() {
         @Override
         public void menuShown(MenuEvent menuEvent) {
            // Re-evaluated each time the menu opens, so remove is enabled only while rows are
            // selected.
            remove.setEnabled(table.getSelectionCount() > 0);
         }
      });

      return menu;
   }


   /**
    * Removes the targets behind the selected rows, then refreshes and revalidates, which disables
    * OK if the list becomes empty.
    */
   private class DeleteMenuListener extends SelectionAdapter {
      @Override
      public void widgetSelected(SelectionEvent event) {
         Table table = gatewayTableService.getTable();
         for (TableItem tableItem : table.getSelection()) {
            Target target = getTarget(tableItem);
            targets.remove(target);
         }
         gatewayTableService.refresh();
         validate();
      }


      /**
       * Reads the Target stored under the "names_target" key of the row and throws if the row
       * carries none.
       */
      private Target getTarget(TableItem tableItem) {
         Object object = tableItem.getData("names_target");
         if (object != null) {
            return (Target) object;
         }
         throw new RuntimeException("TableItem has no target data");
      }
   }


   /**
    * Adds dropped targets whose id is not already listed; e.g. current ids {1,2} and dropped ids
    * {2,3} add only 3.
    */
   private class DropTable implements DropTargetTable {
      @Override
      public void addTarget(List<Target> newTargets) {
         Set<Long> contain = new HashSet<Long>();
         for (Target target : targets) {
            contain.add(target.getId());
         }
         for (Target target : newTargets) {
            if (!contain.contains(target.getId())) {
               targets.add(target);
            }
         }

         gatewayTableService.refresh();
         validate();
      }
   }

}
