package de.lorvarel.names.gui.targets;

import de.lorvarel.names.gui.DialogFactory;
import de.lorvarel.names.gui.GuiHelper;
import de.lorvarel.names.gui.dnd.DropTargetTable;
import de.lorvarel.names.gui.dnd.TargetDnDSupport;
import de.lorvarel.names.gui.targets.detail.TargetDoubleClickListener;
import de.lorvarel.names.gui.targets.targettable.TargetElement;
import de.lorvarel.names.soap.SoapRequestException;
import de.lorvarel.names.tools.SoapHelper;
import de.lorvarel.names.webservice.clients.Target;
import de.lorvarel.names.webservice.clients.TargetGroup;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Provides service methods for a gateway table. Table can be used as a <b>drag</b> or <b>drop</b> source.
 */
public class GatewayTableService {

    private static final Logger logger = LoggerFactory.getLogger(GatewayTableService.class);

    private static final int TABLE_HEIGHT = 200;
    /**
     * Fetched once when the class is loaded and shared by every table that uses the default font.
     */
    private static final Font TABLE_FONT = GuiHelper.getSmallFont();
    /**
     * Key under which each TableColumn stores its Column constant; MemberComparator reads it back.
     */
    private static final String COL_ENUM = "target_column_enum";

    private final Table table;
    private final Label memberCount;
    private final RefreshCallBack refreshCallBack;

    private boolean dragSupport = false;
    private boolean dropSupport = false;
    private boolean doubleClickSupport = false;

    /**
     * The list from the last refresh. sortMembers re-sorts it without a new request.
     */
    private List<Target> members = null;

    /**
     * Creates a target group table.
     * 
     * @param parent The parent composite
     * @param refreshCallBack used for refreshing the Table with target elements
     * @param font The table's font
     * @param height The table's height in pixel
     * @param span number of columns to span
     */
    public GatewayTableService(Composite parent, RefreshCallBack refreshCallBack, Font font, int height, int span) {
        if (parent == null) {
            throw new IllegalArgumentException("Argument 'parent' must not be null");
        }
        if (refreshCallBack == null) {
            throw new IllegalArgumentException("Argument 'refreshCallBack' must not be null");
        }
        this.refreshCallBack = refreshCallBack;
        // The table must exist before refresh(), and the label is created after it so it sits
        // below the table in the parent grid.
        table = createMemberTable(parent, font, height, span);
        memberCount = createMemberCount(parent, font, span);
        // The constructor calls the callback immediately, so a SOAP-backed callback makes a
        // request during construction.
        refresh();
    }

    /**
     * Creates a gateway table with default font and height as specified in constant fields of the
     * GatewayTableService.
     * 
     * @param parent The parent composite
     * @param refreshCallBack used for refreshing the Table with target elements
     * @param span number of columns to span
     */
    public GatewayTableService(Composite parent, RefreshCallBack refreshCallBack, int span) {
        this(parent, refreshCallBack, TABLE_FONT, TABLE_HEIGHT, span);
    }

    /**
     * Creates a gateway table with default font and height as specified in constant fields of the
     * GatewayTableService for the specified member group.
     * 
     * @param parent The parent composite
     * @param targetGroup used for getting the Table Members
     * @param span number of columns to span
     */
    public GatewayTableService(Composite parent, TargetGroup targetGroup, int span) {
        // The callback is built by a static method because an explicit this(...) call cannot use
        // instance members in its arguments.
        this(parent, createRefreshCallBack(targetGroup), span);
    }

    /**
     * Adds the ability to use this gateway table for drag and drop actions. Afterwards the gateway table can be used
     * as a dnd drag source.
     */
    public synchronized void addDndDragSupport() {
        // The flag makes repeated calls harmless; a second call only logs.
        if (!dragSupport) {
            TargetDnDSupport.initDragSource(table);
            dragSupport = true;
        } else {
            logger.debug("DnD drag support already enabled");
        }
    }

    /**
     * Adds the ability to use this gateway table for drag and drop actions.
     * 
     * @param dropTargetTable a <code>DnD</code> <code>DropTarget</code>
     */
    public synchronized void addDndDropSupport(DropTargetTable dropTargetTable) {
        if (!dropSupport) {
            TargetDnDSupport.initDropTarget(table, dropTargetTable);
            dropSupport = true;
        } else {
            logger.debug("DnD drop support already enabled");
        }
    }

    /**
     * Adds the ability to open selected target(s) detail information by double clicking the table.
     */
    public synchronized void addDoubleClickSupport() {
        if (!doubleClickSupport) {
            table.addMouseListener(new TargetDoubleClickListener(table));
            doubleClickSupport = true;
        } else {
            logger.debug("DoubleClick support already enabled");
        }
    }

    /**
     * Returns the table.
     * 
     * @return table
     */
    public Table getTable() {
        return table;
    }

    /**
     * Refreshes the members in the target group table.
     */
    public void refresh() {
        // Remove old members
        table.removeAll();
        // A null result, for example after a failed request, is shown as an empty table.
        members = refreshCallBack.getMembers();
        if (members != null && !members.isEmpty()) {
            // Sort target members
            if (table.getSortColumn() != null) {
                Collections.sort(members, new MemberComparator());
            }
            for (Target target : members) {
                addTarget(target);
            }
            // Gives "1 target in list" or "3 targets in list".
            memberCount.setText(members.size() + " target" + (members.size() > 1 ? "s" : "") + " in list");
        } else {
            memberCount.setText("No targets in list");
        }
        // Resizes the label to fit the new text.
        memberCount.pack();
    }

    /**
     * Refreshes the members in the target group table by sorting the internal members set.
     */
    private void sortMembers() {
        // Re-sorts the cached members in place without asking the callback again. With no members
        // it leaves the table as it is.
        if (members != null && !members.isEmpty()) {
            table.removeAll();
            if (table.getSortColumn() != null) {
                Collections.sort(members, new MemberComparator());
            }
            for (Target target : members) {
                addTarget(target);
            }
        }
    }

    /**
     * Add a new target element to the target group table.
     * 
     * @param target The target to add to the table
     */
    private void addTarget(Target target) {
        if (target == null) {
            throw new IllegalArgumentException("Argument 'target' must not be null");
        }
        TableItem tableItem = new TableItem(table, SWT.NONE);
        // The Target object travels with its row under the key "names_target".
        tableItem.setData("names_target", target);
        TargetElement targetElement = new TargetElement(target);
        // Text indices 0 to 2 follow the Column declaration order: Name, Address, Backplane.
        tableItem.setText(0, targetElement.getName());
        tableItem.setText(1, targetElement.getAddress());
        tableItem.setText(2, targetElement.getBackplane());
    }

    /**
     * Creates a Label for the target group member count.
     * 
     * @param parent The parent composite
     * @param font the table's font
     * @param span number of columns to span
     * @return memberCount
     */
    private Label createMemberCount(Composite parent, Font font, int span) {
        Label memberCount = new Label(parent, SWT.NONE);
        memberCount.setFont(font);
        GridData gridData = new GridData(SWT.CENTER, SWT.FILL, true, true, span, 1);
        gridData.minimumHeight = 16;
        memberCount.setLayoutData(gridData);
        return memberCount;
    }

    /**
     * Creates a new target group table
     * 
     * @param parent The parent composite
     * @param font the table's font
     * @param height the table's height
     * @param span number of columns to span
     * @return memberTable
     */
    private Table createMemberTable(Composite parent, Font font, int height, int span) {
        Table table = new Table(parent, SWT.MULTI | SWT.BORDER | SWT.V_SCROLL);
        table.setHeaderVisible(true);
        table.setLinesVisible(false);
        table.setFont(font);
        // Fixed height hint, with no grabbing of extra space.
        GridData layoutData = new GridData(SWT.CENTER, SWT.CENTER, false, false);
        layoutData.heightHint = height;
        layoutData.horizontalSpan = span;
        table.setLayoutData(layoutData);
        for (Column column : Column.values()) {
            createColumn(table, column);
        }
        return table;
    }

    /**
     * Creates a new table column for the given <code>Column</code>.
     * 
     * @param table The parent table
     * @param column The table column to be created
     */
    private void createColumn(Table table, Column column) {
        TableColumn tableColumn = new TableColumn(table, column.getAlignment());
        tableColumn.setText(column.toString());
        tableColumn.setWidth(column.getWidth());
        tableColumn.setData(COL_ENUM, column);
        tableColumn.setResizable(false);
        if (column.isSortable()) {
            tableColumn.addSelectionListener(new SelectionAdapter() {
                public void widgetSelected(SelectionEvent event) {
                    TableColumn column = (TableColumn) event.widget;
                    // Any state other than SWT.UP switches to UP, so the first click on a new
                    // table sorts ascending. Each later click flips the direction.
                    int direction = table.getSortDirection() == SWT.UP ? SWT.DOWN : SWT.UP;
                    table.setSortDirection(direction);
                    // The direction and column must be set before sortMembers, because
                    // MemberComparator reads both when it is constructed.
                    table.setSortColumn(column);
                    sortMembers();
                }
            });
        }
    }

    /**
     * Enum representing the table columns
     */
    private enum Column {

        /**
         * Widths are in pixels. The declaration order sets both the on-screen column order and the
         * item text indices.
         */
        Name(200), Address(140), Backplane(140);

        private final int width;

        Column(int width) {
            this.width = width;
        }

        public int getWidth() {
            return width;
        }

        public int getAlignment() {
            return this == Name ? SWT.LEFT : SWT.CENTER;
        }

        public boolean isSortable() {
            return true;
        }

        @Override
        public String toString() {
            // The header text is the constant's name as written.
            return name();
        }
    }

    /**
     * This Comparator is used for sorting the target elements.
     */
    private class MemberComparator implements Comparator<Target> {

        /**
         * Both values are captured at construction, so a new comparator is needed for every sort.
         */
        private boolean ascending = table.getSortDirection() == SWT.UP;
        private Column sort = (Column) table.getSortColumn().getData(COL_ENUM);

        public int compare(Target o1, Target o2) {
            int result = 0;
            String one = "";
            String two = "";

            switch (sort) {
            case Address:
                // A null IP or backplane is treated as "", which sorts first when ascending.
                one = o1.getIp() == null ? "" : o1.getIp();
                two = o2.getIp() == null ? "" : o2.getIp();
                break;

            case Backplane:
                one = o1.getBackplane() == null ? "" : o1.getBackplane();
                two = o2.getBackplane() == null ? "" : o2.getBackplane();
                break;
            case Name:
                one = o1.getName();
                two = o2.getName();
                break;
            default:
                // Not possible
            }
            result = one.compareTo(two);
            // Descending order just negates the comparison.
            return ascending ? result : -result;
        }
    }

    /**
     * Interface that is used for refreshing the data loaded in the Table.
     */
    public interface RefreshCallBack {

        /**
         * Returns the members to be used in the table.
         * 
         * @return The list of members
         */
        public List<Target> getMembers();
    }

    private static RefreshCallBack createRefreshCallBack(final TargetGroup targetGroup) {
        RefreshCallBack refreshCallBack = new RefreshCallBack() {
            public List<Target> getMembers() {
                List<Target> members = null;
                try {
                    // On failure the error box is shown and null is returned, which refresh
                    // renders as "No targets in list".
                    members = SoapHelper.getTargetService().getTargetsByGroup(targetGroup);
                } catch (SoapRequestException e) {
                    DialogFactory.createErrorMessageBox("Error while requesting target group members", e, logger);
                }
                return members;
            }
        };
        return refreshCallBack;
    }
}
