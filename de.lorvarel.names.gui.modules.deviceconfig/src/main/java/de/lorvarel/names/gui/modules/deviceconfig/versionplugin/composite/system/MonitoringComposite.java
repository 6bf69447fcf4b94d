/*
 * Builds and drives the SWT/RAP editor for the Monitoring part of the system settings held by
 * ConfigSessionSingleton. The constructor lays out a parameterless-alarm pair of tables (active
 * and inactive), three threshold alarm groups (CPU usage, call setup time, free RAM), a heartbeat
 * interval field and an ASR settings table with a context menu. fillGui copies the model into the
 * widgets and fillModel writes them back, creating missing elements on the way. updateGUI enables
 * each group's fields from its send-alarm checkbox and the session's editability. Drag and drop on
 * the active alarm table edits the model list directly through the addToActive and
 * removeFromActive callbacks, and refreshParamterlessAlarmsTables rebuilds both tables from that
 * list.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.system;

import de.lorvarel.names.dom.deviceconfig.ASRSettingType;
import de.lorvarel.names.dom.deviceconfig.ASRSettingsType;
import de.lorvarel.names.dom.deviceconfig.AlarmsType;
import de.lorvarel.names.dom.deviceconfig.CPUUsageAlarmType;
import de.lorvarel.names.dom.deviceconfig.CallSetupTimeAlarmType;
import de.lorvarel.names.dom.deviceconfig.FreeRAMAlarmType;
import de.lorvarel.names.dom.deviceconfig.HeartbeatAlarmType;
import de.lorvarel.names.dom.deviceconfig.MonitoringType;
import de.lorvarel.names.dom.deviceconfig.ParameterlessAlarmType;
import de.lorvarel.names.dom.deviceconfig.ParameterlessAlarmsType;
import de.lorvarel.names.dom.deviceconfig.SystemSettingsType;
import de.lorvarel.names.gui.modules.deviceconfig.ElementFactory;
import de.lorvarel.names.gui.modules.deviceconfig.GuiHelper;
import de.lorvarel.names.gui.modules.deviceconfig.GuiUtils;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.Msg;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.AbstractEditorComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.system.dialog.ASRSettingsDialog;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.util.ConfigSessionSingleton;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.util.ConfigUtils;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.util.TableDragSource;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.util.TableDropTarget;

import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.eclipse.rap.rwt.RWT;
import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.events.MenuAdapter;
import org.eclipse.swt.events.MenuEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

public class MonitoringComposite extends AbstractEditorComposite {

    /**
     * Column descriptor for the two parameterless alarm tables; refreshParamterlessAlarmsTables
     * reads ALARM's ordinal, 0, as the column index for each row's text.
     */
    enum ParameterlessAlarmsColumn {
        ALARM(400, "Alarm");

        private final int width;
        private final String text;

        ParameterlessAlarmsColumn(int width, String text) {
            this.width = width;
            this.text = text;
        }

        public int getWidth() {
            return width;
        }

        public String getText() {
            return text;
        }

        public int getAlignment() {
            return SWT.LEFT;
        }

        public boolean isSortable() {
            return false;
        }
    }

    /**
     * Declaration order is the column order: createColumnsASRSettings creates columns in values()
     * order and refreshTableASRSettings writes each cell by ordinal, so reordering constants moves
     * header and data together. Header texts are fetched from Msg.get() once, when the enum class
     * is initialized.
     */
    enum ASRSettingsColumn {
        CONTEXT(250, Msg.get().Context), MINIMAL_CALL_DURATION(200, Msg.get().MinimalCallDuration), ALARM_TRIGGER_ASR(
                200, Msg.get().AlarmTriggerASR), MINIMAL_CALLS_FOR_ALARM(200,
                Msg.get().MinimalCallsforAlarm);

        private final int width;
        private final String text;

        ASRSettingsColumn(int width, String text) {
            this.width = width;
            this.text = text;
        }

        public int getWidth() {
            return width;
        }

        public String getText() {
            return text;
        }

        public int getAlignment() {
            return SWT.LEFT;
        }

        /**
         * Returns false for every column, so createColumnsASRSettings never attaches its sort
         * listener.
         */
        public boolean isSortable() {
            return false;
        }
    }

    /**
     * Evaluated on each use rather than once, so enablement and drag/drop follow the holder's
     * current editable state, not the state at construction.
     */
    private BooleanSupplier isEditable = () -> ConfigSessionSingleton.getInstance().getHolder().isEditable();
    /**
     * With create true, adds a missing Monitoring element (through getModel) and a missing Alarms
     * element, so the result is non-null; with create false it changes nothing and returns null
     * when either level is absent.
     */
    private AlarmsType getAlarms(boolean create) {
        MonitoringType monitoring = getModel(create);
        if (monitoring == null)
            return null;
        if (create && monitoring.getAlarms() == null)
            monitoring.setAlarms(new AlarmsType());
        return monitoring.getAlarms();
    }

    /**
     * Extends the same create-or-read chain one level down to the ParameterlessAlarms element;
     * with create false any missing level yields null.
     */
    private ParameterlessAlarmsType getParameterlessAlarms(boolean create) {
        AlarmsType alarms = getAlarms(create);
        if (alarms == null)
            return null;
        if (create && alarms.getParameterlessAlarms() == null)
            alarms.setParameterlessAlarms(new ParameterlessAlarmsType());
        return alarms.getParameterlessAlarms();
    }

    /**
     * Drop callback for the active table: inserts the dropped alarm at the given row index,
     * creating Monitoring, Alarms and ParameterlessAlarms first if needed. The index must lie
     * between 0 and the list size, otherwise List.add throws; any element that is not a
     * ParameterlessAlarmType is rejected with an exception.
     */
    private BiConsumer<Object, Integer> addToActive = (element, index) -> {
        if (!(element instanceof ParameterlessAlarmType))
            throw new IllegalArgumentException("element must be of ParameterlessAlarmType");
        getParameterlessAlarms(true).getAlarm().add(index, (ParameterlessAlarmType) element);
    };

    /**
     * Drag callback for the active table: removes the list entry at the dragged row's index. When
     * the last alarm is removed, the ParameterlessAlarms element itself is set to null, so the
     * model never keeps an empty list element.
     */
    private Consumer<Integer> removeFromActive = (index) -> {
        ParameterlessAlarmsType alarms = getParameterlessAlarms(false);
        if (alarms == null)
            throw new IllegalStateException("Invalid state for remove: list is empty");
        // intValue() selects List.remove(int); passing the Integer itself would call
        // remove(Object) and look for an equal element instead of removing by position.
        alarms.getAlarm().remove(index.intValue());
        if (alarms.getAlarm().isEmpty())
            getAlarms(false).setParameterlessAlarms(null);
    };

    private Table tableActiveParameterlessAlarms;
    private Table tableInactiveParameterlessAlarms;
    private Table tableASRSettings;

    /**
     * Holds this composite so the anonymous listeners below can pass it to ASRSettingsDialog,
     * where a plain this would mean the listener object.
     */
    private MonitoringComposite editor;

    private Text thresholdMaximum;
    private Text thresholdMaximumDuration;
    private Text thresholdNormal;
    private Text thresholdNormalDuration;
    private Button cpuUsageAlarmGroupFireNegativeEvent;
    private Button cpuUsageAlarmGroupFirePositiveEvent;
    private Text callSetupTimeMaximum;
    private Text callSetupTimeNormal;
    private Button callSetupTimeGroupFireNegativeEvent;
    private Button callSetupTimeGroupFirePositiveEvent;
    private Text freeRAMAlarmNormal;
    private Text freeRAMAlarmNormalDuration;
    private Text freeRAMAlarmMinimum;
    private Text freeRAMAlarmMinimumDuration;
    private Button freeRAMAlarmGroupFireNegativeEvent;
    private Button freeRAMAlarmGroupFirePositiveEvent;
    private Text repeatInterval;

    /**
     * The style argument is not passed on; the composite is always created with SWT.NONE.
     */
    public MonitoringComposite(Composite parent, int style) {
        super(parent, SWT.NONE);
        editor = this;
        Composite composite = ElementFactory.createContentComposite(this, 1);
        composite.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));

        Group alarmsGroup = ElementFactory.createGroup(composite, Msg.get().ParameterlessAlarms, 2);
        this.tableActiveParameterlessAlarms = createTableParameterlessAlarms(alarmsGroup, "Active");
        this.tableInactiveParameterlessAlarms = createTableParameterlessAlarms(alarmsGroup, "Inactive");
        // Only the active table has model callbacks; the inactive table's source and target get
        // null because the inactive list is not stored, it is derived as the complement in
        // refreshParamterlessAlarmsTables.
        new TableDragSource(tableActiveParameterlessAlarms, DND.DROP_MOVE, removeFromActive, isEditable);
        new TableDragSource(tableInactiveParameterlessAlarms, DND.DROP_MOVE, null, isEditable);
        new TableDropTarget(tableActiveParameterlessAlarms, DND.DROP_MOVE, addToActive, isEditable);
        new TableDropTarget(tableInactiveParameterlessAlarms, DND.DROP_MOVE, null, isEditable);

        Group cpuUsageAlarmGroup = ElementFactory.createGroup(composite, Msg.get().CPUUsageAlarm, 4);
        // Each group's send-alarm checkbox gates the rest of its group; its listener reruns
        // updateGUI so the dependent fields switch state as soon as it is clicked.
        cpuUsageAlarmGroupFireNegativeEvent = GuiUtils.createCheckBox(cpuUsageAlarmGroup, Msg.get().sendAlarm, false);

        cpuUsageAlarmGroupFireNegativeEvent.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                updateGUI();
            }
        });
        cpuUsageAlarmGroupFirePositiveEvent = GuiUtils.createCheckBox(cpuUsageAlarmGroup, Msg.get().sendClear, false);
        thresholdMaximum = GuiUtils.createText(cpuUsageAlarmGroup, Msg.get().ThresholdMaximumPerCent, "");
        thresholdMaximumDuration = GuiUtils.createText(cpuUsageAlarmGroup, Msg.get().ThresholdMaximumDuration, "");
        thresholdNormal = GuiUtils.createText(cpuUsageAlarmGroup, Msg.get().ThresholdNormalPerCent, "");
        thresholdNormalDuration = GuiUtils.createText(cpuUsageAlarmGroup, Msg.get().ThresholdNormalDuration, "");

        Group callSetupTimeGroup = ElementFactory.createGroup(composite, Msg.get().CallSetupTime, 4);
        callSetupTimeGroupFireNegativeEvent = GuiUtils.createCheckBox(callSetupTimeGroup, Msg.get().sendAlarm, false);
        callSetupTimeGroupFireNegativeEvent.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                updateGUI();
            }
        });
        callSetupTimeGroupFirePositiveEvent = GuiUtils.createCheckBox(callSetupTimeGroup, Msg.get().sendClear, false);
        callSetupTimeMaximum = GuiUtils.createText(callSetupTimeGroup, Msg.get().ThresholdMaximumMs, "");
        callSetupTimeNormal = GuiUtils.createText(callSetupTimeGroup, Msg.get().ThresholdNormalMs, "");

        Group freeRAMAlarmGroup = ElementFactory.createGroup(composite, Msg.get().MemoryFullAlarm, 4);
        freeRAMAlarmGroupFireNegativeEvent = GuiUtils.createCheckBox(freeRAMAlarmGroup, Msg.get().sendAlarm, false);
        freeRAMAlarmGroupFireNegativeEvent.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                updateGUI();
            }
        });
        freeRAMAlarmGroupFirePositiveEvent = GuiUtils.createCheckBox(freeRAMAlarmGroup, Msg.get().sendClear, false);
        freeRAMAlarmNormal = GuiUtils.createText(freeRAMAlarmGroup, Msg.get().ThresholdNormalKB, "");
        freeRAMAlarmNormalDuration = GuiUtils.createText(freeRAMAlarmGroup, Msg.get().ThresholdNormalDuration, "");
        freeRAMAlarmMinimum = GuiUtils.createText(freeRAMAlarmGroup, Msg.get().ThresholdMinimumKB, "");
        freeRAMAlarmMinimumDuration = GuiUtils.createText(freeRAMAlarmGroup, Msg.get().ThresholdMinimumDuration, "");

        Group heartbeatGroup = ElementFactory.createGroup(composite, Msg.get().Heartbeat, 4);
        repeatInterval = GuiUtils.createText(heartbeatGroup, Msg.get().RepeatInterval, "");
        Control spacerControl = GuiUtils.createSpacerControl(heartbeatGroup);

        // The first call aligns the labels of the left-hand field in each row and the second those
        // of the right-hand field; the spacer takes the heartbeat group's second slot so that row
        // joins the second alignment set.
        GuiUtils.makeLabelsEqualWidth(repeatInterval, thresholdMaximum, thresholdNormal,
                callSetupTimeMaximum, freeRAMAlarmNormal, freeRAMAlarmMinimum);
        GuiUtils.makeLabelsEqualWidth(spacerControl, thresholdMaximumDuration,
                thresholdNormalDuration, callSetupTimeNormal, freeRAMAlarmNormalDuration,
                freeRAMAlarmMinimumDuration);

        Group asrSettingsGroup = ElementFactory.createGroup(composite, Msg.get().ASRSettings, 1);
        tableASRSettings = createTableASRSettings(asrSettingsGroup);
        createASRSettingsContextMenu(tableASRSettings);

        // The tables exist at this point, so they can be filled from the model before the field
        // values are loaded.
        refreshParamterlessAlarmsTables();
        refreshTableASRSettings(tableASRSettings);

        // This widget list matches, one for one, the 17 widgets whose values fillModel reads.
        addFocusLostListener(thresholdMaximum, thresholdMaximumDuration, thresholdNormal, thresholdNormalDuration,
                cpuUsageAlarmGroupFireNegativeEvent, cpuUsageAlarmGroupFirePositiveEvent, callSetupTimeMaximum,
                callSetupTimeNormal, callSetupTimeGroupFireNegativeEvent, callSetupTimeGroupFirePositiveEvent,
                freeRAMAlarmNormal, freeRAMAlarmNormalDuration, freeRAMAlarmMinimum, freeRAMAlarmMinimumDuration,
                freeRAMAlarmGroupFireNegativeEvent, freeRAMAlarmGroupFirePositiveEvent, repeatInterval);

        // Runs last so that updateGUI, called at its end, sees checkbox states already loaded from
        // the model.
        fillGui();
        pack();
    }

    /**
     * For each group: if its send-alarm checkbox is checked, the dependent widgets are enabled
     * only when the session is editable; if unchecked, they are disabled whatever the editability.
     * The send-alarm checkboxes themselves are not touched here.
     */
    private void updateGUI() {
        if (cpuUsageAlarmGroupFireNegativeEvent.getSelection()) {
            cpuUsageAlarmGroupFirePositiveEvent.setEnabled(isEditable.getAsBoolean());
            thresholdMaximum.setEnabled(isEditable.getAsBoolean());
            thresholdMaximumDuration.setEnabled(isEditable.getAsBoolean());
            thresholdNormal.setEnabled(isEditable.getAsBoolean());
            thresholdNormal.setEnabled(isEditable.getAsBoolean());
            thresholdNormalDuration.setEnabled(isEditable.getAsBoolean());
        } else {
            cpuUsageAlarmGroupFirePositiveEvent.setEnabled(false);
            thresholdMaximum.setEnabled(false);
            thresholdMaximumDuration.setEnabled(false);
            thresholdNormal.setEnabled(false);
            thresholdNormalDuration.setEnabled(false);
        }

        if (callSetupTimeGroupFireNegativeEvent.getSelection()) {
            callSetupTimeGroupFirePositiveEvent.setEnabled(isEditable.getAsBoolean());
            callSetupTimeMaximum.setEnabled(isEditable.getAsBoolean());
            callSetupTimeNormal.setEnabled(isEditable.getAsBoolean());
        } else {
            callSetupTimeGroupFirePositiveEvent.setEnabled(false);
            callSetupTimeMaximum.setEnabled(false);
            callSetupTimeNormal.setEnabled(false);
        }

        if (freeRAMAlarmGroupFireNegativeEvent.getSelection()) {
            freeRAMAlarmGroupFirePositiveEvent.setEnabled(isEditable.getAsBoolean());
            freeRAMAlarmMinimum.setEnabled(isEditable.getAsBoolean());
            freeRAMAlarmMinimumDuration.setEnabled(isEditable.getAsBoolean());
            freeRAMAlarmNormal.setEnabled(isEditable.getAsBoolean());
            freeRAMAlarmNormalDuration.setEnabled(isEditable.getAsBoolean());
        } else {
            freeRAMAlarmGroupFirePositiveEvent.setEnabled(false);
            freeRAMAlarmMinimum.setEnabled(false);
            freeRAMAlarmMinimumDuration.setEnabled(false);
            freeRAMAlarmNormal.setEnabled(false);
            freeRAMAlarmNormalDuration.setEnabled(false);
        }
    }

    /**
     * Leaves the widget values untouched when there is no Monitoring or Alarms element. A missing alarm
     * leaves its group's fields as they were, not cleared.
     */
    public void fillGui() {
        // Null when either Monitoring or Alarms is missing; updateGUI still runs in that case so
        // enablement matches the current checkbox states.
        AlarmsType model = getModel() == null ? null : getModel().getAlarms();
        if (model == null) {
            updateGUI();
            return;
        }

        // CPUUsageAlarm
        CPUUsageAlarmType cpuUsageAlarm = model.getCPUUsageAlarm();
        if (cpuUsageAlarm != null) {
            GuiUtils.setText(thresholdMaximum, cpuUsageAlarm.getThresholdMaximum());
            GuiUtils.setText(thresholdMaximumDuration, cpuUsageAlarm.getThresholdMaximumDuration());
            GuiUtils.setText(thresholdNormal, cpuUsageAlarm.getThresholdNormal());
            GuiUtils.setText(thresholdNormalDuration, cpuUsageAlarm.getThresholdNormalDuration());
            GuiUtils.setChecked(cpuUsageAlarmGroupFireNegativeEvent, cpuUsageAlarm.getFireNegativeEvent());
            GuiUtils.setChecked(cpuUsageAlarmGroupFirePositiveEvent, cpuUsageAlarm.getFirePositiveEvent());
        }

        // callSetupTimeAlarm
        CallSetupTimeAlarmType callSetupTimeAlarm = model.getCallSetupTimeAlarm();
        if (callSetupTimeAlarm != null) {
            GuiUtils.setText(callSetupTimeMaximum, callSetupTimeAlarm.getThresholdMaximum());
            GuiUtils.setText(callSetupTimeNormal, callSetupTimeAlarm.getThresholdNormal());
            GuiUtils.setChecked(callSetupTimeGroupFireNegativeEvent, callSetupTimeAlarm.getFireNegativeEvent());
            GuiUtils.setChecked(callSetupTimeGroupFirePositiveEvent, callSetupTimeAlarm.getFirePositiveEvent());
        }

        // freeRAMAlarm
        FreeRAMAlarmType freeRAMAlarm = model.getFreeRAMAlarm();
        if (freeRAMAlarm != null) {
            GuiUtils.setText(freeRAMAlarmNormal, freeRAMAlarm.getThresholdNormal());
            GuiUtils.setText(freeRAMAlarmNormalDuration, freeRAMAlarm.getThresholdNormalDuration());
            GuiUtils.setText(freeRAMAlarmMinimum, freeRAMAlarm.getThresholdMinimum());
            GuiUtils.setText(freeRAMAlarmMinimumDuration, freeRAMAlarm.getThresholdMinimumDuration());
            GuiUtils.setChecked(freeRAMAlarmGroupFireNegativeEvent, freeRAMAlarm.getFireNegativeEvent());
            GuiUtils.setChecked(freeRAMAlarmGroupFirePositiveEvent, freeRAMAlarm.getFirePositiveEvent());
        }

        // The heartbeat interval is loaded only when a HeartbeatAlarm exists; otherwise the field
        // keeps its current text.
        if (model.getHeartbeatAlarm() != null) {
            GuiUtils.setText(repeatInterval, model.getHeartbeatAlarm().getInterval());
        }

        updateGUI();
    }

    /**
     * Always leaves Monitoring, Alarms and HeartbeatAlarm present in the model. For each threshold
     * alarm, a checked send-alarm box reuses or creates the element and overwrites every field
     * from the widgets; an unchecked box sets the element to null. Example: unchecking the CPU box
     * and saving removes CPUUsageAlarm, and the next fillGui then leaves the CPU fields with
     * whatever text they still show.
     */
    @Override
    protected void fillModel() {
        // Creates Monitoring through the system settings so that the getModel() calls below, which
        // read the same settings, return the new element.
        if (getModel() == null)
            ConfigSessionSingleton.getInstance().getConfiguration().getSystemSettings()
                    .setMonitoring(getPlaceholder(new MonitoringType()));
        AlarmsType model = getModel().getAlarms();
        if (model == null) {
            model = getPlaceholder(new AlarmsType());
            getModel().setAlarms(model);
        }
        // cPUUsageAlarm
        if (cpuUsageAlarmGroupFireNegativeEvent.getSelection()) {
            CPUUsageAlarmType cpuUsageAlarm = model.getCPUUsageAlarm();
            if (cpuUsageAlarm == null) {
                cpuUsageAlarm = getPlaceholder(new CPUUsageAlarmType());
                model.setCPUUsageAlarm(cpuUsageAlarm);
            }
            // The parser used matches each DOM setter: int for thresholds, BigInteger for the CPU
            // durations.
            cpuUsageAlarm.setThresholdMaximum(ConfigUtils.parseInt(thresholdMaximum.getText()));
            cpuUsageAlarm.setThresholdMaximumDuration(ConfigUtils.parseBigInteger(thresholdMaximumDuration.getText()));
            cpuUsageAlarm.setThresholdNormal(ConfigUtils.parseInt(thresholdNormal.getText()));
            cpuUsageAlarm.setThresholdNormalDuration(ConfigUtils.parseBigInteger(thresholdNormalDuration.getText()));
            cpuUsageAlarm.setFireNegativeEvent(GuiUtils.getStringFlag(cpuUsageAlarmGroupFireNegativeEvent));
            cpuUsageAlarm.setFirePositiveEvent(GuiUtils.getStringFlag(cpuUsageAlarmGroupFirePositiveEvent));
        } else
            model.setCPUUsageAlarm(null);

        // callSetupTimeAlarm
        if (callSetupTimeGroupFireNegativeEvent.getSelection()) {
            CallSetupTimeAlarmType callSetupTimeAlarm = model.getCallSetupTimeAlarm();
            if (callSetupTimeAlarm == null) {
                callSetupTimeAlarm = getPlaceholder(new CallSetupTimeAlarmType());
                model.setCallSetupTimeAlarm(callSetupTimeAlarm);
            }
            callSetupTimeAlarm.setThresholdMaximum(ConfigUtils.parseInt(callSetupTimeMaximum.getText()));
            callSetupTimeAlarm.setThresholdNormal(ConfigUtils.parseInt(callSetupTimeNormal.getText()));
            callSetupTimeAlarm.setFireNegativeEvent(GuiUtils.getStringFlag(callSetupTimeGroupFireNegativeEvent));
            callSetupTimeAlarm.setFirePositiveEvent(GuiUtils.getStringFlag(callSetupTimeGroupFirePositiveEvent));
        } else
            model.setCallSetupTimeAlarm(null);

        // freeRAMAlarm
        if (freeRAMAlarmGroupFireNegativeEvent.getSelection()) {
            FreeRAMAlarmType freeRAMAlarm = model.getFreeRAMAlarm();
            if (freeRAMAlarm == null) {
                freeRAMAlarm = getPlaceholder(new FreeRAMAlarmType());
                model.setFreeRAMAlarm(freeRAMAlarm);
            }
            freeRAMAlarm.setThresholdNormal(ConfigUtils.parseInt(freeRAMAlarmNormal.getText()));
            // Unlike the CPU durations, the free RAM durations are parsed with parseInt.
            freeRAMAlarm.setThresholdNormalDuration(ConfigUtils.parseInt(freeRAMAlarmNormalDuration.getText()));
            freeRAMAlarm.setThresholdMinimum(ConfigUtils.parseInt(freeRAMAlarmMinimum.getText()));
            freeRAMAlarm.setThresholdMinimumDuration(ConfigUtils.parseInt(freeRAMAlarmMinimumDuration.getText()));
            freeRAMAlarm.setFireNegativeEvent(GuiUtils.getStringFlag(freeRAMAlarmGroupFireNegativeEvent));
            freeRAMAlarm.setFirePositiveEvent(GuiUtils.getStringFlag(freeRAMAlarmGroupFirePositiveEvent));
        } else
            model.setFreeRAMAlarm(null);

        // The heartbeat element is created and written even when repeatInterval is empty, since it
        // has no enabling checkbox.
        HeartbeatAlarmType heartbeatAlarm = model.getHeartbeatAlarm();
        if (heartbeatAlarm == null) {
            heartbeatAlarm = getPlaceholder(new HeartbeatAlarmType());
            model.setHeartbeatAlarm(heartbeatAlarm);
        }
        heartbeatAlarm.setInterval(ConfigUtils.parseLong(repeatInterval.getText()));
    }

    /**
     * Add opens ASRSettingsDialog with true, while Edit and a double-click open it with false,
     * both working on the same table. The double-click listener is on the table itself, so
     * disposing the menu in setMenuEnablementASRSettings does not remove it.
     */
    private void createASRSettingsContextMenu(Table table) {
        Menu menu = new Menu(table);
        table.setMenu(menu);

        MenuItem add = new MenuItem(menu, SWT.NONE);
        add.setText(Msg.get().Add);
        add.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent selectionEvent) {
                new ASRSettingsDialog(editor, table, true);
            }
        });
        table.addMouseListener(new MouseAdapter() {
            public void mouseDoubleClick(MouseEvent e) {
                new ASRSettingsDialog(editor, table, false);
            }
        });

        MenuItem edit = new MenuItem(menu, SWT.NONE);
        edit.setText(Msg.get().Edit);
        edit.addSelectionListener(new SelectionAdapter() {

            @Override
            public void widgetSelected(SelectionEvent selectionEvent) {
                new ASRSettingsDialog(editor, table, false);
            }
        });

        MenuItem delete = new MenuItem(menu, SWT.NONE);
        delete.setText(Msg.get().Remove);
        delete.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent selectionEvent) {
                // Rows are added in model-list order by refreshTableASRSettings, so the selected
                // row index is the position in the ASRSetting list; the menu enables Remove only
                // with a selection, keeping this index at 0 or above.
                int selectionIndex = table.getSelectionIndex();
                ASRSettingsType model = ConfigSessionSingleton.getInstance().getConfiguration().getSystemSettings()
                        .getMonitoring().getASRSettings();
                List<ASRSettingType> modelList = model.getASRSetting();

                // Removes one setting per click, the one at getSelectionIndex, then rebuilds the
                // table so row indices again match list positions.
                modelList.remove(selectionIndex);
                refreshTableASRSettings(table);
            }
        });

        // Handle MenuListener
        setMenuEnablementASRSettings(table, delete, edit);
    }

    /**
     * Recomputes Edit and Remove enablement each time the menu opens, from whether any row is
     * selected. When the session is not editable the whole menu is disposed once, at creation, so
     * a later change in editability does not bring it back.
     */
    protected void setMenuEnablementASRSettings(final Table table, final MenuItem delete, final MenuItem edit) {
        table.getMenu().addMenuListener(new MenuAdapter() {
            @Override
            public void menuShown(MenuEvent e) {
                delete.setEnabled(table.getSelectionCount() != 0);
                edit.setEnabled(table.getSelectionCount() != 0);
            }
        });
        if (!ConfigSessionSingleton.getInstance().getHolder().isEditable()) {
            table.getMenu().dispose();
        }
    }

    /**
     * Same pattern as setMenuEnablementASRSettings for a menu with only a delete item.
     */
    protected void setMenuEnablement(final Table table, final MenuItem delete) {
        table.getMenu().addMenuListener(new MenuAdapter() {
            @Override
            public void menuShown(MenuEvent e) {
                delete.setEnabled(table.getSelectionCount() != 0);
            }
        });
        if (!ConfigSessionSingleton.getInstance().getHolder().isEditable()) {
            table.getMenu().dispose();
        }
    }

    /**
     * Clears both tables and refills them from the model. Inactive rows are every
     * ParameterlessAlarmType value missing from the model list, in enum order; active rows follow
     * the model list order. Example: values A, B, C with model list [C, A] give inactive B and
     * active C then A.
     */
    public void refreshParamterlessAlarmsTables() {
        tableActiveParameterlessAlarms.removeAll();
        tableInactiveParameterlessAlarms.removeAll();

        boolean haveParameterlessAlarms = getModelParameterlessAlarms() != null;

        for (ParameterlessAlarmType alarm : ParameterlessAlarmType.values()) {
            // When the model has no ParameterlessAlarms element, the condition is true for every
            // value, so all alarms land in the inactive table.
            if (!(haveParameterlessAlarms && getModelParameterlessAlarms().getAlarm().contains(alarm))) {
                TableItem tableItem = new TableItem(tableInactiveParameterlessAlarms, SWT.NONE);
                tableItem.setText(ParameterlessAlarmsColumn.ALARM.ordinal(), GuiHelper.verticalAlign(alarm.value(), 4));
                tableItem.setData(alarm);
            }
        }

        if (!haveParameterlessAlarms)
            return;

        // Row i of the active table shows list element i, which keeps the index-based addToActive
        // and removeFromActive callbacks aligned with the rows.
        for (ParameterlessAlarmType alarm : getModelParameterlessAlarms().getAlarm()) {
            TableItem tableItem = new TableItem(tableActiveParameterlessAlarms, SWT.NONE);
            tableItem.setText(ParameterlessAlarmsColumn.ALARM.ordinal(), GuiHelper.verticalAlign(alarm.value(), 4));
            tableItem.setData(alarm);
        }
    }

    /**
     * Walks Monitoring and Alarms with null checks and never creates anything, returning null if
     * either level or the ParameterlessAlarms element is absent. Like getModel, it requires
     * non-null system settings.
     */
    private ParameterlessAlarmsType getModelParameterlessAlarms() {
        MonitoringType monitoring = ConfigSessionSingleton.getInstance().getConfiguration().getSystemSettings()
                .getMonitoring();
        if (monitoring != null)
            if (monitoring.getAlarms() != null)
                return monitoring.getAlarms().getParameterlessAlarms();

        return null;
    }

    /**
     * Clears first, so a missing Monitoring or ASRSettings element leaves the table empty. Each
     * setting must have a non-null context, since its value() is read for the first column.
     */
    public void refreshTableASRSettings(Table table) {
        table.removeAll();
        if (this.getModel() == null)
            return;

        ASRSettingsType model = ConfigSessionSingleton.getInstance().getConfiguration().getSystemSettings()
                .getMonitoring().getASRSettings();
        if (model == null)
            return;
        List<ASRSettingType> modelList = model.getASRSetting();

        for (ASRSettingType asrSetting : modelList) {
            TableItem tableItem = new TableItem(table, SWT.NONE);
            tableItem.setText(ASRSettingsColumn.CONTEXT.ordinal(),
                    GuiHelper.verticalAlign(asrSetting.getContext().value(), 4));
            tableItem.setText(ASRSettingsColumn.MINIMAL_CALL_DURATION.ordinal(),
                    GuiHelper.verticalAlign(GuiUtils.getString(asrSetting.getMinimalCallDuration()), 4));
            tableItem.setText(ASRSettingsColumn.ALARM_TRIGGER_ASR.ordinal(),
                    GuiHelper.verticalAlign(GuiUtils.getString(asrSetting.getAlarmTriggerASR()), 4));
            tableItem.setText(ASRSettingsColumn.MINIMAL_CALLS_FOR_ALARM.ordinal(),
                    GuiHelper.verticalAlign(GuiUtils.getString(asrSetting.getMinimalCallsForAlarm()), 4));
            tableItem.setData(asrSetting);
        }
    }

    /**
     * Markup is enabled on the table so the cell text built by GuiHelper.verticalAlign is rendered
     * as markup; the grid data asks for a 400 by 200 area that can grow in both directions.
     */
    private Table createTableASRSettings(Composite parent) {
        Table table = new Table(parent,
                SWT.BORDER | SWT.FULL_SELECTION | SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);
        table.setHeaderVisible(true);
        table.setLinesVisible(false);
        table.setData(RWT.MARKUP_ENABLED, Boolean.TRUE);// for vertical align

        GridData gridData = new GridData(SWT.FILL, SWT.CENTER, true, true);
        gridData.heightHint = 200;
        gridData.widthHint = 400;
        table.setLayoutData(gridData);

        createColumnsASRSettings(table);
        return table;
    }

    /**
     * Same setup as the ASR table, but with the single column built by
     * createColumnsParameterlessAlarms under the caller's header text.
     */
    private Table createTableParameterlessAlarms(Composite parent, String text) {
        Table table = new Table(parent,
                SWT.BORDER | SWT.FULL_SELECTION | SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);
        table.setHeaderVisible(true);
        table.setLinesVisible(false);
        table.setData(RWT.MARKUP_ENABLED, Boolean.TRUE);// for vertical align

        GridData gridData = new GridData(SWT.FILL, SWT.CENTER, true, true);
        gridData.heightHint = 200;
        gridData.widthHint = 400;
        table.setLayoutData(gridData);

        createColumnsParameterlessAlarms(table, text);
        return table;
    }

    /**
     * One left-aligned, resizable column, 400 wide, titled by the caller ("Active" or "Inactive").
     */
    private void createColumnsParameterlessAlarms(Table table, String text) {
        TableColumn tableColumn;
        tableColumn = new TableColumn(table, SWT.LEFT);
        tableColumn.setText(text);
        tableColumn.setWidth(400);
        tableColumn.setResizable(true);
    }

    /**
     * Creates one column per ASRSettingsColumn in declaration order, with that constant's
     * alignment, text and width.
     */
    private void createColumnsASRSettings(Table table) {
        TableColumn tableColumn;
        for (ASRSettingsColumn configColumn : ASRSettingsColumn.values()) {
            tableColumn = new TableColumn(table, configColumn.getAlignment());
            tableColumn.setText(configColumn.getText());
            tableColumn.setWidth(configColumn.getWidth());
            tableColumn.setResizable(true);
            if (configColumn.isSortable()) {
                tableColumn.addSelectionListener(new SelectionAdapter() {
                    @Override
                    public void widgetSelected(SelectionEvent event) {
                        TableColumn column = (TableColumn) event.widget;
                        // Toggles the indicator: UP becomes DOWN, and anything else, including no
                        // direction yet, becomes UP. Only the header indicator and sort column
                        // change; the rows are not reordered here.
                        int direction = table.getSortDirection() == SWT.UP ? SWT.DOWN : SWT.UP;
                        table.setSortDirection(direction);
                        table.setSortColumn(column);
                    }
                });
            }
        }
    }

    /**
     * With create true, installs a new empty MonitoringType when none exists, so the result is
     * non-null. The system settings must not be null, since they are dereferenced without a check.
     */
    private MonitoringType getModel(boolean create) {
        SystemSettingsType systemSettings = ConfigSessionSingleton.getInstance().getConfiguration().getSystemSettings();
        if (create && systemSettings.getMonitoring() == null)
            systemSettings.setMonitoring(new MonitoringType());
        return systemSettings.getMonitoring();
    }

    /**
     * Read-only lookup: returns null when there is no Monitoring element and never creates one.
     */
    private MonitoringType getModel() {
        return getModel(false);
    }
}
