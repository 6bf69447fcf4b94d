/*
 * Base for pop-up dialogs. The constructor asks ShellManager whether a dialog with the same
 * registration key is already open and, if not, builds a Shell from a DefaultContentProvider plus
 * a one-column main composite. Subclasses then add widgets to mainComposite, optionally call
 * createOKCancelButtons, and finish with openShell, which hands shell, composite and provider to
 * ShellManager. Shared helpers build tables from ColumnEnum values, tie context-menu enablement to
 * the table selection, and wrap ProxyMaker placeholders.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite;

import de.lorvarel.names.api.client.deviceconfig.modificationtracker.ProxyMaker;
import de.lorvarel.names.gui.modules.deviceconfig.DialogFactory;
import de.lorvarel.names.gui.modules.deviceconfig.GuiUtils;
import de.lorvarel.names.gui.modules.deviceconfig.shellmanager.ContentProvider;
import de.lorvarel.names.gui.modules.deviceconfig.shellmanager.ShellManager;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.Column;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.ColumnEnum;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.provider.DefaultContentProvider;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.util.ConfigSessionSingleton;

import org.eclipse.rap.rwt.RWT;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MenuAdapter;
import org.eclipse.swt.events.MenuEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

public abstract class AbstractDialog {

    protected Shell shell;
    protected DefaultContentProvider contentProvider;
    protected Button okButton;

    /**
     * When true, the constructor built no widgets and shell, contentProvider and mainComposite
     * stay null, so each subclass constructor must check it and return before touching them.
     */
    protected boolean isDialogAlreadyOpen;

    protected Composite mainComposite;

    public AbstractDialog(String title, String registrationKey) {

        this(title, registrationKey, null);

    }

    public AbstractDialog(String title, String registrationKey,
            Integer style) {

        // Without an explicit key the runtime class name is used, so all instances of one dialog
        // subclass are registered under the same key.
        if (registrationKey == null) {
            registrationKey = this.getClass().getName();
        }

        // Must run before anything is built, because a true result makes the constructor return
        // with the dialog half-initialized.
        isDialogAlreadyOpen = ShellManager.forceActive(registrationKey);

        if (isDialogAlreadyOpen) {
            // an instance of this dialog is already open
            return;
        }

        contentProvider = new DefaultContentProvider(title, registrationKey, style);
        shell = createNewShell(contentProvider);

        mainComposite = new Composite(shell, SWT.NONE);
        mainComposite.setLayout(new GridLayout(1, true));
        mainComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

    }

    public AbstractDialog(String title) {

        this(title, null);

    }

    public AbstractDialog(String title, int style) {

        this(title, null, Integer.valueOf(style));

    }

    protected void openShell() {
        // okButton is still null unless createOKCancelButtons ran first, so call that before
        // openShell when the dialog needs a default button.
        shell.setDefaultButton(okButton);
        ShellManager.openShell(mainComposite, shell, contentProvider);
    }

    protected void createOKCancelButtons() {
        okButton = GuiUtils.createOkCancelButtons(mainComposite);
    }

    private Shell createNewShell(ContentProvider cp) {

        if (cp == null) {
            throw new IllegalArgumentException("Argument 'contentProvider' must not be null");
        }

        Shell shell = new Shell(cp.getParentShell(), cp.getStyle());
        shell.setLayout(new GridLayout());
        shell.setBackground(DialogFactory.COLOR_WHITE);
        shell.setText(cp.getTitle());

        return shell;
    }

    protected Table createTable(Composite parent, int height, int width,
            int colSpan, ColumnEnum... columns) {

        Table table = new Table(parent, SWT.MULTI | SWT.FULL_SELECTION | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
        table.setHeaderVisible(true);
        table.setLinesVisible(false);
        table.setData(RWT.MARKUP_ENABLED, Boolean.TRUE);

        GridData tableData = new GridData(SWT.FILL, SWT.CENTER, true, true);
        tableData.heightHint = height;

        // The width hint is the larger of the requested width and the sum of the column widths:
        // columns of 100 and 150 give 250 when width is 200, and 300 when width is 300.
        int requiredWidth = 0;
        for (ColumnEnum e : columns) {
            Column column = e.getColumn();
            int w = column.getWidth();
            requiredWidth += w;
        }

        if (width < requiredWidth) {
            tableData.widthHint = requiredWidth;
        }
        else {
            tableData.widthHint = width;
        }
        tableData.horizontalSpan = colSpan;

        table.setLayoutData(tableData);

        createColumns(table, columns);

        return table;
    }

    private void createColumns(final Table table, ColumnEnum... columns) {

        for (ColumnEnum ce : columns) {
            Column c = ce.getColumn();
            TableColumn column = new TableColumn(table, c.getAlignment());
            column.setText(c.getText());
            column.setWidth(c.getWidth());
            column.setResizable(true);
            // Only sortable columns get a header listener; clicks on other headers do nothing.
            if (c.isSortable()) {
                column.addSelectionListener(new SelectionAdapter() {
                    @Override
                    public void widgetSelected(SelectionEvent e) {

                        TableColumn column = (TableColumn) e.widget;

                        // Flips the direction on each click: UP becomes DOWN, and DOWN or the
                        // initial NONE becomes UP. Only the indicator and the sort column change;
                        // no items are moved here.
                        int dir = table.getSortDirection();
                        if (dir == SWT.UP) {
                            dir = SWT.DOWN;
                        }
                        else {
                            dir = SWT.UP;
                        }

                        table.setSortDirection(dir);
                        table.setSortColumn(column);
                    }
                });
            }
        }
    }

    /**
     * Needs a table that already has a menu, a non-null deleteItem and an optional editItem; both
     * items are enabled only while at least one row is selected, checked each time the menu is
     * shown.
     */
    protected void setMenuEnablement(final Table table, final MenuItem deleteItem, final MenuItem editItem) {
        table.getMenu().addMenuListener(new MenuAdapter() {
            @Override
            public void menuShown(MenuEvent e) {
                deleteItem.setEnabled(table.getSelectionCount() != 0);

                if (editItem != null) {
                    editItem.setEnabled(table.getSelectionCount() != 0);
                }
            }
        });

        // In a non-editable session the menu is disposed, which also discards the listener just
        // added.
        if (!ConfigSessionSingleton.getInstance().getHolder().isEditable()) {
            table.getMenu().dispose();
        }
    }

    /**
     * Returns true for any non-null string, including an empty one or "false"; only null gives
     * false.
     */
    protected boolean getBoolean(String s) {
        if (s == null) {
            return false;
        }
        else {
            return true;
        }
    }

    /**
     * Delegates to ProxyMaker and casts the result back to the argument's type; the cast is
     * unchecked, so a result of another type only fails where it is used.
     */
    @SuppressWarnings("unchecked")
    protected <T> T getPlaceholder(T o) {
        return (T) ProxyMaker.getPlaceholder(o);
    }

}
