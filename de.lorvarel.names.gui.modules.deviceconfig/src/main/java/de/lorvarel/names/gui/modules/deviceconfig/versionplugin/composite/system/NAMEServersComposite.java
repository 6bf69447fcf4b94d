/*
 * Shows the configured NAMES server instances in a one-group table and lets the user add, edit or
 * remove them through a context menu or a double-click. Each call to refreshTableNAMESServer
 * rebuilds the rows from the server list held in the configuration session, one row per list
 * element in list order. Add and edit open NAMESServerDialog and hand it the table and this
 * composite. Remove changes the list directly and then refreshes the table. In a session that is
 * not editable, the context menu is disposed right after it is built.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.system;

import de.lorvarel.names.dom.deviceconfig.NAMEServerType;
import de.lorvarel.names.dom.deviceconfig.NAMEServersType;
import de.lorvarel.names.gui.modules.deviceconfig.ElementFactory;
import de.lorvarel.names.gui.modules.deviceconfig.GuiHelper;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.Msg;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.system.dialog.NAMESServerDialog;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.util.ConfigSessionSingleton;

import java.util.List;

import org.eclipse.rap.rwt.RWT;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MenuAdapter;
import org.eclipse.swt.events.MenuEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NAMEServersComposite extends Composite {

	private final static Logger logger = LoggerFactory.getLogger(NAMEServersComposite.class);

	private Table tableNAMESServer;
	/**
	 * Lets the anonymous listeners below pass the enclosing composite to the dialogs, because
	 * inside those listeners this refers to the listener object.
	 */
	private final NAMEServersComposite thisComposite = this;
	

	public NAMEServersComposite(Composite parent, int style) {
		// The style argument is not passed on; SWT.NONE is used instead.
		super(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		this.setLayout(layout);
		GridData layoutData = new GridData(SWT.FILL, SWT.FILL, true, true);
		this.setLayoutData(layoutData);

		Composite composite = ElementFactory.createContentComposite(this, 1);
		composite.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
		Group interfaceGroup = ElementFactory.createGroup(composite, "NAMES Server Instances", 2);
		// The menu can only be attached once the table exists. Filling comes last, after
		// createTableNameServers has added the columns that the rows write into.
		tableNAMESServer = createTableNameServers(interfaceGroup);
		createNAMESServerContextMenu(tableNAMESServer);
		refreshTableNAMESServer(tableNAMESServer);
		pack();
	}


	private Table createTableNameServers(Composite parent) {
		Table table = new Table(parent, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION | SWT.MULTI);
		table.setHeaderVisible(true);
		table.setLinesVisible(false);
		table.setData( RWT.MARKUP_ENABLED, Boolean.TRUE);
		GridData gridData = new GridData(SWT.FILL, SWT.CENTER, true, true);
		// Size hints for the table inside the group; the three 200-pixel columns fill less than
		// this 800-pixel width.
		gridData.heightHint = 200;
		gridData.widthHint = 800;
		table.setLayoutData(gridData);

		createColumns(table);
		return table;
	}

	
	/**
	 * Clears every row and rebuilds one TableItem per NAMEServerType, keeping each model object as
	 * the item's data. When the session has no NAMEServers element, getModel returns null and the
	 * table stays empty.
	 */
	public void refreshTableNAMESServer(Table table) {
		table.removeAll();
		List<NAMEServerType> modelList = getModel();
		if (modelList == null)
            return;
		for (NAMEServerType nameServerType : modelList) {
			TableItem tableItem = new TableItem(table, SWT.NONE);
			if (nameServerType.getIPv4() != null)
				tableItem.setText(NamesServersColumn.IPAddress.ordinal(), GuiHelper.verticalAlign(nameServerType.getIPv4().getAddress(),4));
			// Both addresses write to the same column, so when a server has an IPv4 and an IPv6
			// address, the IPv6 text replaces the IPv4 text.
			if (nameServerType.getIPv6() != null)
				tableItem.setText(NamesServersColumn.IPAddress.ordinal(), GuiHelper.verticalAlign(nameServerType.getIPv6().getAddress(),4));
			if (nameServerType.getPort() != null)
				tableItem.setText(NamesServersColumn.Port.ordinal(), GuiHelper.verticalAlign(nameServerType.getPort().toString(),4));
			// Any non-null getUseTLS() value shows yes; only null shows no.
			tableItem.setText(NamesServersColumn.UseTLS.ordinal(), GuiHelper.verticalAlign(nameServerType.getUseTLS() == null ? "no" : "yes",4));
			// Links the row back to the server object it displays.
			tableItem.setData(nameServerType);
		}
	}
	
	
    /**
     * Creates one column per NamesServersColumn constant in declaration order, so each constant's
     * ordinal equals its column index, which the setText calls in refreshTableNAMESServer rely on.
     */
    private void createColumns(final Table table) {
        for (final NamesServersColumn configColumn : NamesServersColumn.values()) {
            TableColumn tableColumn = new TableColumn(table, configColumn.getAlignment());
            tableColumn.setText(configColumn.getText());
            tableColumn.setWidth(configColumn.getWidth());
            tableColumn.setResizable(true);
            if (configColumn.isSortable()) {
                tableColumn.addSelectionListener(new SelectionAdapter() {
                    @Override
                    public void widgetSelected(SelectionEvent event) {
                        TableColumn column = (TableColumn)event.widget;
                        // Switches the header's sort indicator: UP becomes DOWN, and anything else
                        // becomes UP. Only the indicator and the sort column change; the rows keep
                        // their model order.
                        int direction = table.getSortDirection() == SWT.UP ? SWT.DOWN : SWT.UP;
                        table.setSortDirection(direction);
                        table.setSortColumn(column);
                    }
                });
            }
        }
    }
    
    
    /**
     * Constant order sets column order. Moving a constant changes the column that both its header
     * and its cell text use, because both rely on the ordinal.
     */
    enum NamesServersColumn {
    	IPAddress(200,"IP Address"),
    	Port(200,"Port"),
    	UseTLS(200,"Use TLS");
    	
	    private final int width;
	    private final String text;
	    
	    private NamesServersColumn(final int width, final String text) {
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
     * Builds the Add, Edit and Remove items, plus a double-click handler on the table that opens
     * the same edit dialog as the Edit item.
     */
    private void createNAMESServerContextMenu(final Table table) {
        Menu menu = new Menu( table );
        table.setMenu( menu );

        // add entry
        MenuItem add = new MenuItem( menu, SWT.NONE );
        add.setText( Msg.get().Add );
        add.addSelectionListener( new SelectionAdapter() {
            @Override
            public void widgetSelected( final SelectionEvent selectionEvent ) {
            	new NAMESServerDialog(true, table, thisComposite); 		// add entry
            }
        } );
        table.addMouseListener( new MouseAdapter() {
            @Override
            public void mouseDoubleClick( final MouseEvent e ) {

            	new NAMESServerDialog(false, table, thisComposite); 		// edit entry
            }
        } );
        // edit entry
        MenuItem edit = new MenuItem( menu, SWT.NONE );
        edit.setText( Msg.get().Edit );
        edit.addSelectionListener( new SelectionAdapter() {
            @Override
            public void widgetSelected( final SelectionEvent selectionEvent ) {
            	new NAMESServerDialog(false, table, thisComposite); 		// edit entry
            }
        } );
        // delete entry
        MenuItem delete = new MenuItem( menu, SWT.NONE );
        delete.setText( Msg.get().Remove );
        delete.addSelectionListener( new SelectionAdapter() {
        	@Override
        	public void widgetSelected( final SelectionEvent selectionEvent ) {
        		// Rows are built in list order, so the selected row index is also the list index.
        		// For example, selecting the third row removes getNAMEServer().get(2).
        		int selectionIndex = table.getSelectionIndex();
        	    List<NAMEServerType> modelList = getModel();
        	    modelList.remove(selectionIndex);
        	    // Rebuilding realigns the remaining rows with the shifted list indices before the
        	    // next removal.
        	    refreshTableNAMESServer(table);
        	}
        } );
        
        setMenuEnablement(table, add, edit, delete);
    }
    
    
	/**
	 * Edit and Remove are enabled only while at least one row is selected, and this is
	 * re-evaluated each time the menu opens. Add is left unchanged.
	 */
	protected void setMenuEnablement(final Table table, final MenuItem add, final MenuItem edit, final MenuItem delete) {
		table.getMenu().addMenuListener(new MenuAdapter() {
			@Override
			public void menuShown(final MenuEvent e) {
				edit.setEnabled (table.getSelectionCount() != 0);
				delete.setEnabled (table.getSelectionCount() != 0);
			}
		});
		// remove context menu if running in read only mode
		if (!ConfigSessionSingleton.getInstance().getHolder().isEditable()) {
			// The listener registered above goes away with the disposed menu.
			table.getMenu().dispose();
		}
	}
	
	
    private List<NAMEServerType> getModel() {
    	NAMEServersType nameServers = ConfigSessionSingleton.getInstance().getConfiguration().getSystemSettings().getNAMEServers();
        // A missing NAMEServers element gives null instead of an empty list, so callers must check
        // the result before iterating.
        if (nameServers == null) {
        	return null;
        } else {
        	return ConfigSessionSingleton.getInstance().getConfiguration().getSystemSettings().getNAMEServers().getNAMEServer();
        }
    }


}
