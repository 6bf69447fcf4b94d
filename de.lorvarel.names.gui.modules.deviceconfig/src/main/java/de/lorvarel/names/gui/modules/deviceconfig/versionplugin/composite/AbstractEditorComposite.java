/*
 * A concrete Composite base for editor panels that fills its parent with a single-column grid.
 * Subclasses build their widgets inside it, use createTable for column-defined tables, and
 * register controls with addFocusLostListener so that losing focus calls the overridable fillModel
 * hook. Context-menu enablement and ProxyMaker placeholders work as in AbstractDialog, and, as
 * there, edit-related wiring is skipped or removed when the session holder is not editable.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite;

import de.lorvarel.names.api.client.deviceconfig.modificationtracker.ProxyMaker;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.Column;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.ColumnEnum;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.util.ConfigSessionSingleton;

import org.eclipse.rap.rwt.RWT;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.MenuAdapter;
import org.eclipse.swt.events.MenuEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AbstractEditorComposite extends Composite {

    private static final Logger LOGGER = LoggerFactory.getLogger(AbstractEditorComposite.class);

    /**
     * The fill-and-grab GridData takes effect only if the parent uses a GridLayout.
     */
    public AbstractEditorComposite(Composite parent, int style) {
        super(parent, style);
        GridLayout layout = new GridLayout();
        setLayout(layout);

        GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
        setLayoutData(gridData);
    }

    /**
     * Builds the table exactly as AbstractDialog.createTable does: the width hint is the larger of
     * width and the summed column widths.
     */
    protected Table createTable(Composite parent, int height, int width,
            int colSpan, ColumnEnum... columns) {

        Table table = new Table(parent, SWT.MULTI | SWT.FULL_SELECTION | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
        table.setHeaderVisible(true);
        table.setLinesVisible(false);
        table.setData(RWT.MARKUP_ENABLED, Boolean.TRUE);

        GridData tableData = new GridData(SWT.FILL, SWT.CENTER, true, true);
        tableData.heightHint = height;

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
            // Sortable headers toggle only the sort indicator between UP and DOWN, starting from
            // UP; the rows themselves are not reordered here.
            if (c.isSortable()) {
                column.addSelectionListener(new SelectionAdapter() {
                    @Override
                    public void widgetSelected(SelectionEvent e) {

                        TableColumn column = (TableColumn) e.widget;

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

    protected void addFocusLostListener(Control... controls) {
        // Editability is read once, at registration time; in a read-only session no listener is
        // added, so focus changes on these controls never trigger fillModel.
        if (ConfigSessionSingleton.getInstance().getHolder().isEditable()) {
            for (Control control : controls) {
                // Null entries are logged and skipped instead of failing, so callers may pass
                // controls that were not created in the current mode.
                if (control == null) {
                    LOGGER.debug("addFocusLostListener: null control passed, ignoring...");
                }
                else {
                    control.addFocusListener(new FocusAdapter() {
                        @Override
                        public void focusLost(FocusEvent e) {
                            // Runs on every focus loss, even when the value did not change, so
                            // overrides should tolerate repeated calls.
                            fillModel();
                        }
                    });
                }
            }
        }
    }

    /**
     * Hook with an empty default; subclasses override it to act when a registered control loses
     * focus.
     */
    protected void fillModel() {}

    /**
     * Same contract as AbstractDialog.setMenuEnablement: the table must already have a menu, and
     * deleteItem must not be null.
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

        if (!ConfigSessionSingleton.getInstance().getHolder().isEditable()) {
            table.getMenu().dispose();
        }
    }

    /**
     * Same unchecked delegation to ProxyMaker as in AbstractDialog.
     */
    @SuppressWarnings("unchecked")
    protected <T> T getPlaceholder(T o) {
        return (T) ProxyMaker.getPlaceholder(o);
    }

}
