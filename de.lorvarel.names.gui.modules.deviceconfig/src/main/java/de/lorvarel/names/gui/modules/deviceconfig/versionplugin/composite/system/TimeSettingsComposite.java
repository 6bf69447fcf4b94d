/*
 * Edits the time settings of the session's system configuration: an ordered list of up to three
 * time sources, a timezone ID and daylight saving time rules. The model is never held locally;
 * getModel reads it from the session singleton on each call. The constructor builds the widgets,
 * fillGui copies the model into them, and fillModel writes widget values back, creating missing
 * elements on the way. Time source rows are rebuilt from the model list after every add, delete or
 * reorder, and their priorities are renumbered from 1 in list order. Context menus are disposed
 * and pickers disabled when the session holder is not editable.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.system;

import de.lorvarel.names.dom.deviceconfig.DSTSStaticType;
import de.lorvarel.names.dom.deviceconfig.DaylightSavingTimeSettingsType;
import de.lorvarel.names.dom.deviceconfig.Flag;
import de.lorvarel.names.dom.deviceconfig.NTPSettingsType;
import de.lorvarel.names.dom.deviceconfig.TimeSettingsType;
import de.lorvarel.names.dom.deviceconfig.TimeSourceDomainType;
import de.lorvarel.names.dom.deviceconfig.TimeSourceType;
import de.lorvarel.names.dom.deviceconfig.TimezoneType;
import de.lorvarel.names.gui.modules.deviceconfig.ElementFactory;
import de.lorvarel.names.gui.modules.deviceconfig.GuiHelper;
import de.lorvarel.names.gui.modules.deviceconfig.GuiUtils;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.Msg;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.AbstractEditorComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.util.ConfigSessionSingleton;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.util.TableReorderingBehaviour;

import java.lang.reflect.Field;
import java.time.DateTimeException;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.function.Supplier;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.Duration;
import javax.xml.datatype.XMLGregorianCalendar;

import org.eclipse.jface.dialogs.PopupDialog;
import org.eclipse.jface.fieldassist.ContentProposal;
import org.eclipse.jface.fieldassist.ContentProposalAdapter;
import org.eclipse.jface.fieldassist.IContentProposal;
import org.eclipse.jface.fieldassist.IContentProposalProvider;
import org.eclipse.jface.fieldassist.TextContentAdapter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.MenuAdapter;
import org.eclipse.swt.events.MenuEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TimeSettingsComposite extends AbstractEditorComposite
{

    /**
     * Supplies timezone suggestions for the ID text field from the zone IDs known to java.time.
     */
    private class TimezoneContentProposalProvider implements IContentProposalProvider
    {
        /**
         * Region IDs such as "Europe/Berlin", gathered once per provider; bare IDs such as "UTC"
         * and the "Etc/" group are left out.
         */
        final String[] timeZones;

        public TimezoneContentProposalProvider()
        {
            List<String> tzs = new ArrayList<>();
            for (String string : ZoneId.getAvailableZoneIds())
            {
                if (string.contains("/") && !string.startsWith("Etc/"))
                {
                    tzs.add(string);
                }
            }

            timeZones = tzs.toArray(new String[0]);
        }

        /**
         * Matches by case-insensitive substring anywhere in the ID, so "berl" finds
         * "Europe/Berlin". Empty contents match every ID, because contains("") is true.
         */
        @Override
        public IContentProposal[] getProposals(String contents, int position)
        {
            ArrayList<IContentProposal> list = new ArrayList<>();

            for (int i = 0; i < timeZones.length; i++)
            {
                if (timeZones[i].toLowerCase(Locale.ENGLISH).contains(contents.toLowerCase(Locale.ENGLISH)))
                {
                    list.add(new ContentProposal(timeZones[i]));
                }
            }

            return list.toArray(new IContentProposal[list.size()]);
        }
    }

    static final Logger LOGGER = LoggerFactory.getLogger(TimeSettingsComposite.class);
    private Table tableTimeSources;
    private DateTime datePickerStart;
    private DateTime timePickerStart;
    private DateTime datePickerEnd;
    private DateTime timePickerEnd;
    private TimeSettingsComposite thisEditor;
    final Combo modeOptions;
    final Button enableDaylightSavingTime;
    final Composite pickerCompositeStart;
    final Composite pickerCompositeEnd;
    final Text timezone;
    private final Group daylightSavingTimeSettingsGroup;
    /**
     * Hands the reordering behaviour the live model list, or an empty list when no time sources
     * element exists. It calls getModel() without a null check, so the time settings element must
     * exist when it is used.
     */
    private final Supplier<List<TimeSourceType>> timeSourceListSupplier = () -> {
        if (getModel().getTimeSources() == null)
        {
            return Collections.emptyList();
        }
        else
        {
            return getModel().getTimeSources().getTimeSource();
        }
    };

    /**
     * Widgets are built in display order. fillGui runs only after the pickers and the mode items
     * exist, because it writes into them.
     */
    public TimeSettingsComposite(Composite parent, int style)
    {
        super(parent, 0);

        // Kept so that anonymous listeners below can pass the editor to dialogs, since "this"
        // inside them is the listener.
        thisEditor = this;

        Composite composite = ElementFactory.createContentComposite(this, 1);
        composite.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));

        Group timeSourcesGroup = ElementFactory.createGroup(composite, "Time Sources", 4);
        tableTimeSources = createTableTimeSources(timeSourcesGroup);
        this.createContextMenu(tableTimeSources);
        // Reordering writes to the list the supplier returns, calls updateTimeSources to renumber
        // and redraw, and asks the session whether the holder is editable.
        new TableReorderingBehaviour<>(tableTimeSources, timeSourceListSupplier, this::updateTimeSources, () -> ConfigSessionSingleton.getInstance().getHolder().isEditable());

        Group timezoneGroup = ElementFactory.createGroup(composite, "Timezone", 4);

        timezone = GuiUtils.createText(timezoneGroup, "ID", "");
        GuiUtils.getGridData(timezone).widthHint = GuiUtils.getGridData(timezone).widthHint * 2;

        // Accepting a proposal does not insert text directly. setTimezone sets the text and
        // adjusts the mode list, fillModel stores the zone at once, and focus moves to the group,
        // so the next click in the field fires focusGained again.
        TextContentAdapter textContentAdapter = new TextContentAdapter()
        {
            @Override
            public void setControlContents(Control control, String text, int cursorPosition)
            {
                setTimezone(text);
                fillModel();
                timezoneGroup.setFocus();
            }
        };

        final ContentProposalAdapter adapter = new ContentProposalAdapter(timezone, textContentAdapter, new TimezoneContentProposalProvider(), null, null)
        {
            {

                // Captures the anonymous adapter itself, because "this" inside the focus listener
                // refers to the listener.
                final ContentProposalAdapter adapter = this;
                timezone.addFocusListener(new FocusAdapter()
                {
                    @Override
                    public void focusGained(FocusEvent event)
                    {
                        // Opens the suggestion list as soon as the field gets focus, but only when
                        // editing is allowed and no list is already showing.
                        if (timezone.getEditable() && !isProposalPopupOpen())
                        {
                            openProposalPopup();

                            // BUGWORKAROUND popup is misplaced in RAP. This corrects it.
                            // Check this bug in every new RAP version
                            try
                            {
                                Field popupField = ContentProposalAdapter.class.getDeclaredField("popup");
                                popupField.setAccessible(true);
                                PopupDialog popup = (PopupDialog) popupField.get(adapter);
                                Rectangle popupBounds = popup.getShell().getBounds();
                                // Moves the popup down by the text field's height plus 3 pixels.
                                // The shell is reached through the adapter's private "popup" field
                                // by reflection; any failure is only logged, and the popup stays
                                // where it is.
                                popupBounds.y += timezone.getSize().y + 3;
                                LOGGER.debug("calculated popup location == (x: {}, y: {})", popupBounds.x, popupBounds.y);
                                popup.getShell().setBounds(popupBounds);
                            }
                            catch (Exception e)
                            {
                                LOGGER.debug("Workaround for RAP popup placement bug failed", e);
                            }
                            // END BUGWORKAROUND

                            timezone.selectAll();
                        }
                    }
                });

            }
        };
        // PROPOSAL_REPLACE replaces the whole field content with the chosen ID instead of
        // inserting it at the cursor.
        adapter.setPropagateKeys(true);
        adapter.setProposalAcceptanceStyle(ContentProposalAdapter.PROPOSAL_REPLACE);

        GuiUtils.createSpacerControl(timezoneGroup);

        // DAYLIGHTSAVINGTIME
        daylightSavingTimeSettingsGroup = ElementFactory.createGroup(composite, "Daylight Saving Time settings", 4);

        Composite compositeDayLight = GuiUtils.createComposite(daylightSavingTimeSettingsGroup, 4, 4);

        Composite compositeEnableDaylightSavingTime = GuiUtils.createComposite(compositeDayLight, 2, 4);

        enableDaylightSavingTime = GuiUtils.createCheckBox(compositeEnableDaylightSavingTime, "Enable Daylight Saving Time", true);
        modeOptions = GuiUtils.createCombo(compositeDayLight, "Mode", true);
        modeOptions.setItems(ModeOption.getItems());
        // Static is the default mode until fillGui reads the model.
        modeOptions.select(ModeOption.STATIC.ordinal());

        Control spacerControl = GuiUtils.createSpacerControl(compositeDayLight);

        pickerCompositeStart = createPickerComposite(compositeDayLight, "Start", true);
        pickerCompositeEnd = createPickerComposite(compositeDayLight, "End", false);

        // Aligns the label columns of the rows so the fields start at the same horizontal
        // position.
        GuiUtils.makeLabelsEqualWidth(timezone, modeOptions, pickerCompositeStart);
        GuiUtils.makeLabelsEqualWidth(spacerControl, pickerCompositeEnd);

        enableDaylightSavingTime.addSelectionListener(new SelectionAdapter()
        {

            @Override
            public void widgetSelected(SelectionEvent selectionEvent)
            {
                setEnableDaylightSavingTime();
            }

        });

        modeOptions.addSelectionListener(new SelectionAdapter()
        {

            @Override
            public void widgetSelected(SelectionEvent selectionEvent)
            {
                // Index -1 means nothing is selected, for example after the item list is replaced;
                // enablement is left unchanged then.
                if (TimeSettingsComposite.this.modeOptions.getSelectionIndex() != -1)
                {
                    setEnableDaylightSavingTime();
                }
            }
        });

        // fillGui must run before the table refresh and before the focus-lost listeners are
        // attached.
        fillGui();
        refreshTableTimeSources(tableTimeSources);

        // Activate listener in case that there is a composite that handles focus and fillmodel
        addFocusLostListener(modeOptions, datePickerStart, timePickerStart, datePickerEnd, timePickerEnd);

        pack();
    }

    /**
     * Sets the text field to the given ID without validating it and rebuilds the mode list for
     * that zone. An unknown ID makes TimeZone.getTimeZone fall back to GMT, which observes no
     * daylight time, so the DST group is disabled.
     */
    protected void setTimezone(String text)
    {
        LOGGER.debug("setTimezone() with text == {}", text);

        TimeZone tz = TimeZone.getTimeZone(text);
        daylightSavingTimeSettingsGroup.setEnabled(tz.observesDaylightTime());

        timezone.setText(text);

        // Both modes are offered only for zones whose ID contains "Europe" and none of the listed
        // city names; every other zone is limited to Static mode.
        if (text.contains("Europe") && !text.contains("Kaliningrad") && !text.contains("Minsk") && !text.contains("Samara") && !text.contains("Volgograd")
                && !text.contains("Moscow"))
        {
            // keep current selection
            int selected = modeOptions.getSelectionIndex();
            modeOptions.setItems(ModeOption.getItems());
            modeOptions.select(selected);
        }
        else
        {

            // outside of these zones only static mode is offered
            int selected = Math.min(modeOptions.getSelectionIndex(), 0);
            // Static is ordinal 0, so the single remaining item keeps index 0 valid. Math.min maps
            // a previous Automatic selection (1) to Static (0).
            modeOptions.setItems(new String[] { ModeOption.STATIC.getText() });
            modeOptions.select(selected);

        }

    }

    /**
     * Applies the checkbox and mode selection to the enabled state of the other DST controls. When
     * the checkbox is cleared, the model is written straight away, which removes both DST modes.
     */
    protected void setEnableDaylightSavingTime()
    {
        // All DST controls follow the checkbox, and they stay disabled in a read-only session.
        GuiUtils.setEnabled(enableDaylightSavingTime.getSelection() && ConfigSessionSingleton.getInstance().getHolder().isEditable(), modeOptions, pickerCompositeStart, pickerCompositeEnd);
        if (enableDaylightSavingTime.getSelection())
        {
            // Start and end pickers apply only to Static mode, so Automatic disables them again.
            GuiUtils.setEnabled(modeOptions.getSelectionIndex() == ModeOption.STATIC.ordinal() && ConfigSessionSingleton.getInstance().getHolder().isEditable(), pickerCompositeStart, pickerCompositeEnd);
        }
        else
        {
            fillModel();
        }
    }

    /**
     * Copies the model into the widgets. With no time settings element it returns and leaves the
     * defaults: current date and time in the pickers and Static mode.
     */
    private void fillGui()
    {
        TimeSettingsType model = getModel();

        if (model == null)
        {
            return;
        }

        if (model.getTimezone() != null && model.getTimezone().getName() != null)
        {
            setTimezone(model.getTimezone().getName());
        }
        DaylightSavingTimeSettingsType daylightSavingTimeSettings = model.getDaylightSavingTimeSettings();
        DSTSStaticType staticMode = daylightSavingTimeSettings == null ? null : daylightSavingTimeSettings.getStaticMode();
        Flag automaticMode = daylightSavingTimeSettings == null ? null : daylightSavingTimeSettings.getAutomaticMode();
        // Stored static dates are loaded into the pickers even when automatic mode wins below, so
        // switching to Static shows them.
        if (staticMode != null)
        {
            XMLGregorianCalendar startDateTime = staticMode.getStartDateTime();
            if (startDateTime != null)
            {
                // XMLGregorianCalendar months run from 1 to 12 and SWT DateTime months from 0 to
                // 11. A stored March (3) is therefore shown as month index 2.
                datePickerStart.setDate(startDateTime.getYear(), startDateTime.getMonth() - 1, startDateTime.getDay());
                timePickerStart.setHours(startDateTime.getHour());
                timePickerStart.setMinutes(startDateTime.getMinute());
            }
            XMLGregorianCalendar endDateTime = staticMode.getEndDateTime();
            if (endDateTime != null)
            {
                datePickerEnd.setDate(endDateTime.getYear(), endDateTime.getMonth() - 1, endDateTime.getDay());
                timePickerEnd.setHours(endDateTime.getHour());
                timePickerEnd.setMinutes(endDateTime.getMinute());
            }
        }

        // Automatic takes priority if the model holds both modes. If it holds neither, DST is
        // shown as disabled.
        if (automaticMode != null)
        {
            modeOptions.select(ModeOption.AUTOMATIC.ordinal());
            enableDaylightSavingTime.setSelection(true);
        }
        else if (staticMode != null)
        {
            modeOptions.select(ModeOption.STATIC.ordinal());
            enableDaylightSavingTime.setSelection(true);
        }
        else
        {
            enableDaylightSavingTime.setSelection(false);
        }
        // Updates control enablement to match the loaded state.
        setEnableDaylightSavingTime();
    }

    /**
     * Writes widget values into the model, creating the time settings, timezone and DST elements
     * from placeholders when they are missing. Each call sets the whole DST state again from the
     * widgets.
     */
    @Override
    protected void fillModel()
    {
        TimeSettingsType model = getModel();

        if (model == null)
        {
            ConfigSessionSingleton.getInstance().getConfiguration().getSystemSettings().setTimeSettings(getPlaceholder(new TimeSettingsType()));
            model = getModel();
        }

        if (model.getTimezone() == null)
        {
            TimezoneType timezoneType = getPlaceholder(new TimezoneType());
            model.setTimezone(timezoneType);
        }
        String timezoneName = timezone.getText();
        LOGGER.debug("fillModel() with timezoneName == {}", timezoneName);

        // An empty field removes the timezone element entirely, including a placeholder just
        // created above.
        if (!timezoneName.isEmpty())
        {
            try
            {
                // ZoneId.of throws for an ID it does not know; the timezone element is then left
                // as it is.
                ZoneId zoneId = ZoneId.of(timezoneName);
                TimeZone tz = TimeZone.getTimeZone(zoneId);
                // ZoneId.of normalises the ID, so the stored name can differ from what was typed.
                model.getTimezone().setName(zoneId.getId());
                // getRawOffset excludes daylight saving and is in milliseconds; it is stored in
                // minutes. For Europe/Berlin, 3600000 / 1000 / 60 gives 60, and a negative zone
                // such as America/New_York gives -300.
                int milliOffset = tz.getRawOffset();
                short offset = (short) (milliOffset / 1000 / 60);
                model.getTimezone().setGMTDifference(offset);
            }
            catch (DateTimeException e)
            {
                LOGGER.debug("Unknown timezone ID {}", timezoneName, e);
            }
        }
        else
        {
            model.setTimezone(null);
        }

        DaylightSavingTimeSettingsType daylightSavingTimeSettings = model.getDaylightSavingTimeSettings();
        if (daylightSavingTimeSettings == null)
        {
            daylightSavingTimeSettings = getPlaceholder(new DaylightSavingTimeSettingsType());
            model.setDaylightSavingTimeSettings(daylightSavingTimeSettings);
        }

        // Disabled DST clears both modes but keeps the DST element itself.
        if (!enableDaylightSavingTime.getSelection())
        {
            daylightSavingTimeSettings.setAutomaticMode(null);
            daylightSavingTimeSettings.setStaticMode(null);
            return;
        }

        // With no mode selected (index -1), neither branch runs and the stored modes stay as they
        // were.
        if (modeOptions.getSelectionIndex() == ModeOption.AUTOMATIC.ordinal())
        {
            // Automatic mode is expressed only by the presence of an empty Flag; the static dates
            // are removed.
            daylightSavingTimeSettings.setAutomaticMode(new Flag());
            daylightSavingTimeSettings.setStaticMode(null);
        }
        else if (modeOptions.getSelectionIndex() == ModeOption.STATIC.ordinal())
        {
            try
            {
                daylightSavingTimeSettings.setAutomaticMode(null);
                // A new static element is built on each call, so no stale values from an earlier
                // one remain.
                DSTSStaticType staticMode = getPlaceholder(new DSTSStaticType());
                // clear() resets seconds and milliseconds, so only date, hour and minute reach the
                // XML value, expressed in UTC.
                GregorianCalendar c = new GregorianCalendar(TimeZone.getTimeZone("UTC"), Locale.ROOT);
                c.clear();
                // Month starts at 0
                c.set(datePickerStart.getYear(), datePickerStart.getMonth(), datePickerStart.getDay(), timePickerStart.getHours(), timePickerStart.getMinutes());

                XMLGregorianCalendar dateStart = DatatypeFactory.newInstance().newXMLGregorianCalendar(c);
                staticMode.setStartDateTime(dateStart);

                GregorianCalendar calEnd = new GregorianCalendar(TimeZone.getTimeZone("UTC"), Locale.ROOT);
                calEnd.clear();

                // SWT months are 0-based like Calendar months, so the picker month is passed
                // through unchanged here, unlike the -1 shift in fillGui.
                calEnd.set(datePickerEnd.getYear(), datePickerEnd.getMonth(), datePickerEnd.getDay(), timePickerEnd.getHours(), timePickerEnd.getMinutes());
                XMLGregorianCalendar dateEnd = DatatypeFactory.newInstance().newXMLGregorianCalendar(calEnd);
                staticMode.setEndDateTime(dateEnd);
                daylightSavingTimeSettings.setStaticMode(staticMode);
            }
            catch (DatatypeConfigurationException e)
            {
                e.printStackTrace();
            }

        }
    }

    /**
     * Called by the reordering behaviour after it moves rows. It renumbers priorities 1, 2, 3 in
     * the new list order and redraws the table. It expects the time sources element to exist.
     */
    private void updateTimeSources()
    {

        short priority = 1;
        List<TimeSourceType> timeSources = getModel().getTimeSources().getTimeSource();
        for (TimeSourceType timeSource : timeSources)
        {
            timeSource.setPriority(priority++);
        }
        refreshTableTimeSources(tableTimeSources);
    }

    /**
     * Rebuilds every row from the model list in order, so row index equals list index; the delete
     * action depends on this. The table is cleared first so stale rows disappear even when there
     * is no model.
     */
    public void refreshTableTimeSources(final Table table)
    {
        table.removeAll();

        if (getModel() == null)
        {
            return;
        }
        if (getModel().getTimeSources() == null)
        {
            return;
        }
        List<TimeSourceType> timeSources = getModel().getTimeSources().getTimeSource();

        for (TimeSourceType data : timeSources)
        {
            TableItem tableItem = new TableItem(table, SWT.NONE);

            // Column indices come from TimeSourcesColumn ordinals, so the enum order has to match
            // the column order built in createColumnsTimeSources.
            tableItem.setText(TimeSourcesColumn.DOMAIN.ordinal(), GuiHelper.verticalAlign(data.getDomain().name(), 4));

            // Parameters are shown only for NTP rows. They come from the single NTP settings
            // element, so every NTP row shows the same server and interval.
            if (data.getDomain().name().equals(TimeSourceDomainType.NTP.name()))
            {
                TimeSettingsType timeSettings = ConfigSessionSingleton.getInstance().getConfiguration().getSystemSettings().getTimeSettings();
                NTPSettingsType ntpSettings = timeSettings.getNTPSettings();

                if (ntpSettings != null)
                {
                    Duration interval = ntpSettings.getInterval();
                    String server = ntpSettings.getServer();
                    if (server == null)
                    {
                        server = "";
                    }
                    String intervalString = "";
                    if (interval != null)
                    {
                        intervalString = "Months:" + interval.getMonths() + " Days:" + interval.getDays() + " Minutes:" + interval.getMinutes();
                    }
                    tableItem.setText(TimeSourcesColumn.PARAMETER.ordinal(), GuiHelper.verticalAlign("Server: " + server + ", Interval: " + intervalString, 4));
                }

            }

            // The model object is attached to the row for isEditEnabled and the time source
            // dialog.
            tableItem.setData(data);
        }

    }

    /**
     * Builds the Add, Edit and Remove menu items for the table. Each action opens a dialog or
     * changes the model, then redraws the rows; double-click opens the same edit dialog as the
     * Edit item.
     */
    private void createContextMenu(final Table table)
    {
        Menu menu = new Menu(table);
        table.setMenu(menu);

        final MenuItem add = new MenuItem(menu, SWT.NONE);
        add.setText(Msg.get().Add);
        add.addSelectionListener(new SelectionAdapter()
        {
            public void widgetSelected(SelectionEvent selectionEvent)
            {
                // true opens the dialog for a new source; the edit paths pass false.
                new TimeSourceDialog(true, table, thisEditor);
            }
        });

        table.addMouseListener(new MouseAdapter()
        {
            public void mouseDoubleClick(MouseEvent e)
            {
                new TimeSourceDialog(false, table, thisEditor);
            }
        });

        final MenuItem edit = new MenuItem(menu, SWT.NONE);
        edit.setText(Msg.get().Edit);
        edit.addSelectionListener(new SelectionAdapter()
        {
            public void widgetSelected(SelectionEvent selectionEvent)
            {
                new TimeSourceDialog(false, table, thisEditor);
            }
        });

        final MenuItem delete = new MenuItem(menu, SWT.NONE);
        delete.setText(Msg.get().Remove);
        delete.addSelectionListener(new SelectionAdapter()
        {
            public void widgetSelected(SelectionEvent selectionEvent)
            {
                int selectionIndex = table.getSelectionIndex();
                // The table index is used as the list index, which holds because refresh builds
                // rows in list order. Remove is enabled only when at least one row is selected.
                TimeSourceType removedTimeSource = getModel().getTimeSources().getTimeSource().remove(selectionIndex);
                if (TimeSourceDomainType.NTP.equals(removedTimeSource.getDomain()))
                {
                    // It was an NTP source. We need to check if another
                    // one exists.
                    boolean haveNTP = false;
                    for (TimeSourceType timeSource : getModel().getTimeSources().getTimeSource())
                    {
                        if (TimeSourceDomainType.NTP.equals(timeSource.getDomain()))
                        {
                            haveNTP = true;
                            break;
                        }
                    }

                    // NTP settings are shared by all NTP sources, so they are dropped only when
                    // the last NTP source is removed.
                    if (!haveNTP)
                    {
                        // We have to delete ntp settings.
                        getModel().setNTPSettings(null);
                    }
                }
                // An empty list is replaced by null, which the supplier and refresh treat as "no
                // time sources".
                if (getModel().getTimeSources().getTimeSource().isEmpty())
                {
                    getModel().setTimeSources(null);
                }
                else
                {
                    recalculatePriorities();
                }
                refreshTableTimeSources(table);
            }
        });

        setMenuEnablement(table, add, edit, delete);
    }

    /**
     * Enablement is recomputed each time the menu opens, since selection and list size change in
     * between.
     */
    protected void setMenuEnablement(final Table table, final MenuItem add, final MenuItem edit, final MenuItem delete)
    {
        table.getMenu().addMenuListener(new MenuAdapter()
        {

            public void menuShown(MenuEvent e)
            {
                edit.setEnabled(isEditEnabled(table));
                delete.setEnabled(table.getSelectionCount() != 0);
                if (getModel() != null)
                {
                    // At most three time sources can be added. If no model exists, Add keeps its
                    // previous state.
                    add.setEnabled(getModel().getTimeSources() == null || getModel().getTimeSources().getTimeSource().size() < 3);
                }
            }
        });

        // A read-only session gets no context menu at all; the menu listener above is attached
        // before the menu is disposed.
        if (!ConfigSessionSingleton.getInstance().getHolder().isEditable())
        {
            table.getMenu().dispose();
        }
    }

    /**
     * Edit is offered only when the first selected row is an NTP source; other domains have no
     * editable parameters here.
     */
    protected boolean isEditEnabled(Table table)
    {
        if (table.getSelectionCount() == 0)
        {
            return false;
        }
        TableItem tableItem = table.getSelection()[0];
        TimeSourceType data = (TimeSourceType) tableItem.getData();
        if (data.getDomain().name().equals(TimeSourceDomainType.NTP.name()))
        {
            return true;
        }
        return false;
    }

    /**
     * Numbers priorities from 1 in list order without redrawing; the caller refreshes the table
     * afterwards. Two remaining sources get priorities 1 and 2.
     */
    protected void recalculatePriorities()
    {
        List<TimeSourceType> timeSource = getModel().getTimeSources().getTimeSource();
        int priority = 0;
        for (TimeSourceType timeSourceType2 : timeSource)
        {
            priority++;
            timeSourceType2.setPriority((short) priority);
        }
    }

    /**
     * Creates a labelled row with a date picker and a time picker, both set to the current local
     * date and time. isStart decides whether the start or end picker fields are assigned, so both
     * calls must run before fillGui uses them.
     */
    private Composite createPickerComposite(Composite parent, String descriptionLabel, boolean isStart)
    {
        Label label = ElementFactory.createDescriptionLabel(parent, descriptionLabel + ":");
        Composite composite = ElementFactory.createContentComposite(parent, 2);
        // Attaches the description label to the composite under the "control_label" key, alongside
        // the composite passed to makeLabelsEqualWidth.
        composite.setData("control_label", label);
        ElementFactory.setGridDataHeight(composite, 48);
        GuiUtils.setMargin(composite, 0);

        Calendar cal = Calendar.getInstance();

        if (isStart)
        {
            datePickerStart = ElementFactory.createDatePicker(composite);
            datePickerStart.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, true));
            // Calendar.MONTH is 0-based like the DateTime month, so no shift is needed.
            datePickerStart.setDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
            timePickerStart = ElementFactory.createTimePicker(composite);
            timePickerStart.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, true));
            timePickerStart.setTime(cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), cal.get(Calendar.SECOND));
        }
        else
        {
            datePickerEnd = ElementFactory.createDatePicker(composite);
            datePickerEnd.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, true));
            datePickerEnd.setDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
            timePickerEnd = ElementFactory.createTimePicker(composite);
            timePickerEnd.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, true));
            timePickerEnd.setTime(cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), cal.get(Calendar.SECOND));
        }

        return composite;
    }

    /**
     * Creates the time source table with its columns; it spans three of the group's four grid
     * columns.
     */
    private Table createTableTimeSources(Composite parent)
    {
        Table table = new Table(parent, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER | SWT.FULL_SELECTION);

        table.setHeaderVisible(true);
        table.setLinesVisible(false);

        // this allows us to set HTML formatted text in the table items
        table.setData("org.eclipse.rap.rwt.markupEnabled", Boolean.TRUE);

        GridData gridData = new GridData(SWT.FILL, SWT.CENTER, true, true);
        gridData.heightHint = 200;
        gridData.widthHint = 300;
        gridData.horizontalSpan = 3;
        table.setLayoutData(gridData);

        createColumnsTimeSources(table);
        return table;
    }

    /**
     * Creates one column per TimeSourcesColumn value, in enum order.
     */
    private void createColumnsTimeSources(Table table)
    {
        for (TimeSourcesColumn configColumn : TimeSourcesColumn.values())
        {
            TableColumn tableColumn = new TableColumn(table, configColumn.getAlignment());
            tableColumn.setText(configColumn.getText());
            tableColumn.setWidth(configColumn.getWidth());
            tableColumn.setResizable(true);

            if (configColumn.isSortable())
            {
                // The sort handler only flips the header indicator between up and down; it does
                // not reorder rows. No column is currently sortable.
                tableColumn.addSelectionListener(new SelectionAdapter()
                {
                    @Override
                    public void widgetSelected(SelectionEvent event)
                    {
                        TableColumn column = (TableColumn) event.widget;
                        int direction = (table.getSortDirection() == SWT.UP) ? SWT.DOWN : SWT.UP;
                        table.setSortDirection(direction);
                        table.setSortColumn(column);
                    }
                });
            }
        }
    }

    /**
     * Combo indices are these ordinals. STATIC must stay first, because setTimezone's reduced list
     * holds only Static at index 0.
     */
    enum ModeOption
    {

        STATIC("Static"), AUTOMATIC("Automatic");

        private final String text;

        private ModeOption(String text)
        {
            this.text = text;
        }

        /**
         * Returns the display texts in declaration order, matching the ordinals used as combo
         * indices.
         */
        public static String[] getItems()
        {
            List<String> strings = new ArrayList<>();
            for (ModeOption option : values())
            {
                strings.add(option.getText());
            }
            return strings.toArray(new String[0]);
        }

        public String getText()
        {
            return text;
        }

    }

    /**
     * Ordinals are used as column indices when rows are filled, so reordering the constants moves
     * the text into other columns.
     */
    enum TimeSourcesColumn
    {
        DOMAIN(150, "Domain"), PARAMETER(500, "Parameter");

        private final int width;
        private final String text;

        private TimeSourcesColumn(int width, String text)
        {
            this.width = width;
            this.text = text;
        }

        public int getWidth()
        {
            return width;
        }

        public String getText()
        {
            return text;
        }

        public int getAlignment()
        {
            return SWT.LEFT;
        }

        public boolean isSortable()
        {
            return false;
        }
    }

    /**
     * Reads the time settings from the session configuration on each call; it returns null until
     * fillModel or another part creates the element.
     */
    private TimeSettingsType getModel()
    {
        return ConfigSessionSingleton.getInstance().getConfiguration().getSystemSettings().getTimeSettings();
    }

}
