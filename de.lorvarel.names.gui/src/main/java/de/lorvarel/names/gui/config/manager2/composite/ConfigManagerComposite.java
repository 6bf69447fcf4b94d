/*
 * Shows every configuration of one target's device in a sortable, markup-enabled table and offers
 * New, Edit metadata, Clone, Copy to Startup and Delete through a context menu. reloadContent
 * fetches the list from the ConfigurationService, which it obtains through the CoreService held in
 * the user session. It then replaces the in-memory list, and refreshContent sorts that list by the
 * current sort column and rebuilds the rows. Each row carries its ConfigurationHolder under
 * NAMES_CONFIG, and every menu action reads it back through getConfiguration. The composite
 * registers itself in the RWT UI session so other code can reach it, and the create and
 * metadata-edit providers receive it so they can call addConfiguration or refreshContent.
 */
package de.lorvarel.names.gui.config.manager2.composite;

import de.lorvarel.names.api.client.core.CoreService;
import de.lorvarel.names.api.client.deviceconfig.ConfigurationHolder;
import de.lorvarel.names.api.client.deviceconfig.ConfigurationService;
import de.lorvarel.names.api.core.AsyncResponse;
import de.lorvarel.names.deviceconfig.api.ConfigurationType;
import de.lorvarel.names.eventmanager.Subscriber;
import de.lorvarel.names.gui.DialogFactory;
import de.lorvarel.names.gui.GuiHelper;
import de.lorvarel.names.gui.config.manager2.model.ConfigColumn;
import de.lorvarel.names.gui.config.manager2.provider.ConfigCreateProvider;
import de.lorvarel.names.gui.config.manager2.provider.ConfigMetadataEditProvider;
import de.lorvarel.names.gui.config.manager2.util.ConfigComparator;
import de.lorvarel.names.gui.custom.ConfirmationComposite;
import de.lorvarel.names.gui.session.UserSessionService;
import de.lorvarel.names.gui.shellmanager.ShellManager;
import de.lorvarel.names.tools.Helper;
import de.lorvarel.names.webservice.clients.Target;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EventObject;
import java.util.List;
import java.util.Locale;

import org.eclipse.rap.rwt.RWT;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.MenuAdapter;
import org.eclipse.swt.events.MenuEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ConfigManagerComposite extends Composite implements Subscriber {

    private static final Logger logger = LoggerFactory.getLogger(ConfigManagerComposite.class);

    /**
     * session id.
     */
    private static final String CONFIG_TABLE = ConfigManagerComposite.class.getName();
    /**
     * key for data object.
     */
    private static final String COL_ENUM = "config_column_enum";
    /**
     * key for data object.
     */
    public static final String NAMES_CONFIG = "names_config";

    /**
     * the table to display.
     */
    private Table table;
    /**
     * list of configurations.
     */
    private List<ConfigurationHolder> configurations = new ArrayList<ConfigurationHolder>();
    /**
     * the current target to display the configurations.
     */
    private Target target;

    /**
     * constructor.
     *
     * @param parent parent composite
     * @param style int
     * @param target target to display the configurations
     */
    public ConfigManagerComposite(Composite parent, int style, Target target) {
        super(parent, SWT.NONE);

        // Checked first, because the target id is needed right away for the session key and for
        // every service call.
        if (target == null) {
            throw new IllegalArgumentException("Argument 'target' must not be null");
        }

        this.target = target;

        // layout
        setLayout(new GridLayout());
        setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

        // Register in session to get updates from different places
        RWT.getUISession().setAttribute(CONFIG_TABLE + target.getId(), this);

        // Table
        table = createTable(this);
        createContextMenu();

        // sort by name
        table.setSortDirection(SWT.UP);
        // The initial sort is by name, ascending, and is set before reloadContent so the first
        // render is already sorted.
        table.setSortColumn(table.getColumn(ConfigColumn.NAME.ordinal()));

        // unsubscribe
        addDisposeListener(GuiHelper.getUnsubscribeListener(this));
        // The session entry is removed only while it still refers to this instance, so disposing
        // an older composite does not unregister a newer one that replaced it under the same key.
        addDisposeListener(new DisposeListener() {

            @Override
            public void widgetDisposed(DisposeEvent event) {
                String key = CONFIG_TABLE + ConfigManagerComposite.this.target.getId();
                if (RWT.getUISession().getAttribute(key) == ConfigManagerComposite.this) {
                    RWT.getUISession().removeAttribute(key);
                }
            }
        });

        // start
        reloadContent();
        pack();
    }

    @Override
    public void dispose() {
        // Closes every holder still in the list before the widgets are disposed.
        for (ConfigurationHolder holder : configurations) {
            holder.close();
        }
        super.dispose();
    }

    /**
     * Creates the content.
     *
     * @param parent parent composite
     * @return the table
     */
    private Table createTable(Composite parent) {
        // SWT.MULTI allows several rows to be selected; only Delete works on a multi-row
        // selection.
        Table table = new Table(parent, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION | SWT.BORDER);
        table.setHeaderVisible(true);
        table.setLinesVisible(false);
        table.setData(RWT.MARKUP_ENABLED, Boolean.TRUE);

        GridData gridData = new GridData(SWT.FILL, SWT.CENTER, true, true);
        gridData.heightHint = 400;
        table.setLayoutData(gridData);

        createColumns(table);
        return table;
    }

    /**
     * Creates the columns of the table.
     *
     * @param table the table
     */
    private void createColumns(final Table table) {
        for (final ConfigColumn configColumn : ConfigColumn.values()) {
            TableColumn tableColumn = new TableColumn(table, configColumn.getAlignment());
            tableColumn.setText(configColumn.getText());
            tableColumn.setWidth(configColumn.getWidth());
            tableColumn.setResizable(true);
            // Storing the enum on the column lets refreshContent map the sort column back to its
            // ConfigColumn without relying on the column index.
            tableColumn.setData(COL_ENUM, configColumn);

            if (configColumn.isSortable()) {
                tableColumn.addSelectionListener(new SelectionAdapter() {

                    @Override
                    public void widgetSelected(SelectionEvent event) {
                        TableColumn column = (TableColumn) event.widget;
                        // Same toggle as elsewhere: UP becomes DOWN, anything else becomes UP, and
                        // the direction applies to the whole table rather than to each column.
                        int direction = (table.getSortDirection() == SWT.UP) ? SWT.DOWN : SWT.UP;

                        table.setSortDirection(direction);
                        table.setSortColumn(column);
                        // Fetches the list from the service again; the new sort itself is applied
                        // in refreshContent.
                        reloadContent();
                    }
                });
            }
        }
    }

    /**
     * Creates the popup menu.
     *
     * @return the menu
     */
    private Menu createContextMenu() {
        Menu menu = new Menu(table);
        table.setMenu(menu);

        // menu item New ---------------------------------------------------------------------------
        createMenuItem(menu, "New...", new SelectionAdapter() {

            @Override
            public void widgetSelected(SelectionEvent e) {
                // The provider receives this composite and the device id, so it can add the
                // created configuration through addConfiguration.
                ShellManager.openShell(new ConfigCreateProvider(ConfigManagerComposite.this, target.getDeviceId()));
            }
        });

        // menu item Edit --------------------------------------------------------------------------
        final MenuItem editMetadata = createMenuItem(menu, "Edit metadata...", new SelectionAdapter() {

            @Override
            public void widgetSelected(SelectionEvent e) {
                if (table.getSelectionCount() != 1) {
                    return;
                }

                TableItem tableItem = table.getSelection()[0];
                // The edit dialog receives this composite so it can call refreshContent once the
                // metadata has changed.
                ShellManager.openShell(new ConfigMetadataEditProvider(ConfigManagerComposite.this, getConfiguration(tableItem)));
            }
        });

        // menu item Clone -------------------------------------------------------------------------
        final MenuItem clone = createMenuItem(menu, "Clone", new SelectionAdapter() {

            @Override
            public void widgetSelected(SelectionEvent e) {
                // The CoreService is read from the current user session under the key
                // "CoreService", and the ConfigurationService is obtained from it.
                CoreService coreService = (CoreService) UserSessionService.getCurrentUserSession().getObject("CoreService");

                ConfigurationService configurationService = coreService.getService(ConfigurationService.class);

                // Uses the first selected row; the menu enables Clone only when exactly one row is
                // selected.
                ConfigurationHolder configuration = getConfiguration(table.getSelection()[0]);
                // The clone name starts with "Clone of " and continues with the holder's toString,
                // which is also the text shown in the Name column.
                String cloneName = "Clone of " + configuration.toString();
                AsyncResponse<?> response = configurationService.cloneConfiguration(target.getDeviceId(), configuration.getConfigurationType(), configuration.getConfigurationId(), cloneName);

                // await blocks until the request finishes. On an error a message box is shown and
                // nothing is added to the table.
                if (AsyncResponse.ResponseState.ERROR.equals(response.await().getState())) {
                    DialogFactory.createErrorMessageBox("Error while cloning configuration", response.getError(), logger);
                    return;
                }
                ConfigurationHolder clone = (ConfigurationHolder) response.getContent();
                // Only the new holder is appended; addConfiguration sorts and redraws without
                // fetching the whole list again.
                addConfiguration(clone);

            }
        });

        // menu item Copy to Startup ----------------------------------------------------------------
        final MenuItem copyTo = createMenuItem(menu, "Copy to Startup", new SelectionAdapter() {

            @Override
            public void widgetSelected(SelectionEvent e) {
                if (table.getSelectionCount() != 1) {
                    return;
                }

                TableItem tableItem = table.getSelection()[0];
                ConfigurationHolder sourceConfiguration = getConfiguration(tableItem);

                // Copies the selected configuration into every STARTUP configuration in the list.
                // An error only shows a message box, and the loop goes on with the next one.
                for (ConfigurationHolder configuration : configurations) {
                    if (ConfigurationType.STARTUP.equals(configuration.getConfigurationType())) {
                        CoreService coreService = (CoreService) UserSessionService.getCurrentUserSession().getObject("CoreService");

                        ConfigurationService configurationService = coreService.getService(ConfigurationService.class);

                        AsyncResponse<?> response = configurationService.copyConfiguration(sourceConfiguration.getTargetId(), sourceConfiguration.getConfigurationType(), sourceConfiguration.getConfigurationId(), configuration.getConfigurationType(), configuration.getConfigurationId());

                        if (AsyncResponse.ResponseState.ERROR.equals(response.await().getState())) {
                            DialogFactory.createErrorMessageBox("Error while copying to Startup", response.getError(), null);
                        }
                    }
                }
            }
        });

        // menu item Delete ------------------------------------------------------------------------
        final MenuItem delete = createMenuItem(menu, "Delete", new SelectionAdapter() {

            @Override
            public void widgetSelected(SelectionEvent e) {
                // The display names are gathered first so the confirmation dialog can list what
                // will be deleted.
                List<String> configurationList = new ArrayList<String>(table.getSelectionCount());

                for (TableItem tableItem : table.getSelection()) {
                    configurationList.add(getConfiguration(tableItem).toString());
                }

                ConfirmationComposite.ConfirmationCallBack callback = new ConfirmationComposite.ConfirmationCallBack() {

                    @Override
                    public void actionConfirmed() {
                        CoreService coreService = (CoreService) UserSessionService.getCurrentUserSession().getObject("CoreService");

                        ConfigurationService configurationService = coreService.getService(ConfigurationService.class);

                        List<AsyncResponse<?>> responses = new ArrayList<AsyncResponse<?>>(table.getSelectionCount());

                        // Every delete request is issued before any of them is awaited.
                        for (TableItem tableItem : table.getSelection()) {
                            responses.add(configurationService.deleteConfiguration(target.getDeviceId(), getConfiguration(tableItem).getConfigurationId()));
                        }

                        // The table is not rebuilt until after this loop, so getSelection keeps
                        // returning rows in the same order, and response i belongs to selected row
                        // i.
                        int i = 0;
                        List<Exception> errors = new ArrayList<Exception>();

                        for (AsyncResponse<?> response : responses) {
                            response.await();
                            if (AsyncResponse.ResponseState.ERROR.equals(response.getState())) {
                                errors.add(response.getError());
                            } else {
                                configurations.remove(getConfiguration(table.getSelection()[i]));
                            }

                            i++;
                        }

                        // The rows are rebuilt once, after all responses have been handled,
                        // leaving out each configuration that was deleted.
                        refreshContent();

                        if (errors.size() > 0) {
                            // One summary message is shown, no matter how many deletions failed.
                            DialogFactory.createErrorMessageBox("Error(s) occured while deleting configuration(s).");
                        }
                    }
                };
                // The deletion runs only when the user confirms, through callback.actionConfirmed.
                DialogFactory.createConfirmationDialog("Delete Configurations", "Do you really want to delete the following configurations?", configurationList, callback);
            }
        });

        // enable or disable menu items
        menu.addMenuListener(new MenuAdapter() {

            @Override
            public void menuShown(MenuEvent menuEvent) {
                // Every item is disabled first and then re-enabled from the current selection, so
                // no state carries over from the last time the menu was shown.
                editMetadata.setEnabled(false);
                copyTo.setEnabled(false);
                clone.setEnabled(false);
                delete.setEnabled(false);

                if (table.getSelectionCount() > 0) {
                    if (table.getSelectionCount() == 1) {
                        TableItem tableItem = table.getSelection()[0];

                        // Metadata can be edited only for an OFFLINE configuration.
                        editMetadata.setEnabled(getConfiguration(tableItem).getConfigurationType().equals(ConfigurationType.OFFLINE));
                        clone.setEnabled(true);

                        // Copy to Startup depends only on whether any STARTUP configuration exists
                        // in the list, not on the type of the selected row.
                        for (ConfigurationHolder configuration : configurations) {
                            if (ConfigurationType.STARTUP.equals(configuration.getConfigurationType())) {
                                copyTo.setEnabled(true);
                                break;
                            }
                        }
                    }

                    // Delete stays enabled only if every selected row is OFFLINE. For example, two
                    // OFFLINE rows plus one STARTUP row disable it.
                    delete.setEnabled(true);
                    for (TableItem tableItem : table.getSelection()) {
                        ConfigurationHolder configuration = getConfiguration(tableItem);
                        if (!ConfigurationType.OFFLINE.equals(configuration.getConfigurationType())) {
                            delete.setEnabled(false);
                            break;
                        }
                    }
                }
            }
        });

        return menu;
    }

    /**
     * Returns the configuration from the passed {@link TableItem}.
     *
     * @param tableItem a table item
     * @return the attached {@link ConfigurationHolder}
     */
    private static ConfigurationHolder getConfiguration(TableItem tableItem) {
        ConfigurationHolder configuration = (ConfigurationHolder) tableItem.getData(NAMES_CONFIG);
        if (configuration == null) {
            // A row without attached data is reported through Helper.throwRuntimeException.
            Helper.throwRuntimeException("TableItem has no config data", logger);
        }
        return configuration;
    }

    /**
     * Creates the menu items.
     *
     * @param menu the parent menu
     * @param itemText the text of the item
     * @param selectionAdapter the selection adapter
     * @return the menue item
     */
    private MenuItem createMenuItem(Menu menu, String itemText, SelectionAdapter selectionAdapter) {
        final MenuItem menuItem = new MenuItem(menu, SWT.NONE);
        menuItem.setText(itemText);
        menuItem.addSelectionListener(selectionAdapter);
        return menuItem;
    }

    /**
     * Reloads and displays the content.
     */
    @SuppressWarnings("unchecked")
    private void reloadContent() {
        logger.trace("reloadContent()");

        // Column clicks can call this method, so once the composite is disposed it returns without
        // touching the table.
        if (isDisposed()) {
            logger.debug("ConfigManagerComposite is disposed");
            return;
        }
        try {
            CoreService coreService = (CoreService) UserSessionService.getCurrentUserSession().getObject("CoreService");

            ConfigurationService configurationService = coreService.getService(ConfigurationService.class);

            // Blocks on await, and the content is cast unchecked to a list of holders.
            List<ConfigurationHolder> reloadedConfigurations = (List<ConfigurationHolder>) configurationService.getConfigurations(target.getDeviceId()).await().getContent();

            // reloading
            configurations.clear();
            configurations.addAll(reloadedConfigurations);
        } catch (Exception e) {
            DialogFactory.createErrorMessageBox("Error while requesting list of configurations", e, logger);
        }
        refreshContent();
    }

    /**
     * Displays the content.
     */
    public void refreshContent() {
        table.removeAll();

        if (configurations != null && !configurations.isEmpty()) {
            // The sort column is mapped back to its enum through COL_ENUM. If there is no sort
            // column, the list keeps its current order.
            TableColumn sortColumn = table.getSortColumn();
            ConfigColumn sort = (sortColumn == null) ? null : (ConfigColumn) sortColumn.getData(COL_ENUM);

            // shall the column be sorted ascending or descending?
            boolean ascending = (table.getSortDirection() == SWT.UP);

            // sort the entries
            if (sort != null) {
                // Sorts the list in place, so the order of the list matches the order of the rows
                // built below.
                Collections.sort(configurations, new ConfigComparator(sort, ascending));
            }

            for (ConfigurationHolder configurationHolder : configurations) {
                TableItem tableItem = new TableItem(table, SWT.NONE);

                // The name is escaped because the table renders markup.
                tableItem.setText(ConfigColumn.NAME.ordinal(), GuiHelper.verticalAlign(escapeMarkup(configurationHolder.toString()), 4));
                tableItem.setText(ConfigColumn.REVISION.ordinal(), GuiHelper.verticalAlign(Long.toString(configurationHolder.getRevision()), 4));

                // A configuration without a timestamp leaves its timestamp cell empty.
                if (configurationHolder.getTimestamp() != null) {
                    // A new short date-and-time formatter with English text is made for each row.
                    // setCalendar makes it format in the holder's own calendar, and so in that
                    // calendar's time zone.
                    DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, Locale.ENGLISH);
                    dateFormat.setCalendar(configurationHolder.getTimestamp());
                    tableItem.setText(ConfigColumn.TIMESTAMP.ordinal(), GuiHelper.verticalAlign(
                            dateFormat.format(configurationHolder.getTimestamp().getTime()), 4));
                }

                // Attaches the holder so getConfiguration can find it from the row.
                tableItem.setData(NAMES_CONFIG, configurationHolder);
            }
        }
    }

    /**
     * Encodes plain text for display in a markup enabled table.
     *
     * @param text the plain text
     * @return the encoded text
     */
    private static String escapeMarkup(String text) {
        // Escapes &, <, > and " so names show literally in the markup table. For example, "x&y"
        // becomes "x&amp;y". A null input returns null.
        if (text == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            switch (c) {
                case '&': builder.append("&amp;"); break;
                case '<': builder.append("&lt;"); break;
                case '>': builder.append("&gt;"); break;
                case '"': builder.append("&quot;"); break;
                default: builder.append(c);
            }
        }
        return builder.toString();
    }

    /**
     * Adds a new configuration.
     *
     * @param configurationHolder the new configuration holder
     */
    public void addConfiguration(ConfigurationHolder configurationHolder) {
        // Appended at the end; refreshContent then sorts by the current column, so the new entry
        // lands in its sorted position.
        configurations.add(configurationHolder);
        refreshContent();
    }

    @Override
    public void eventTriggered(EventObject event) {

    }
}
