/*
 * Lists the IP addresses authorised for remote access in a single-column table and lets the user
 * add, edit or remove them through a context menu or a double-click. The table is rebuilt from the
 * RestrictedIPAddresses model of the configuration session, with all IPv4 entries first and then
 * all IPv6 entries. Remove maps the selected row back onto one of the two lists using that order.
 * Add and edit open AuthorizedIPAddressDialog with the table and this composite. If the session is
 * not editable, the context menu is disposed.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.system;

import de.lorvarel.names.dom.deviceconfig.AuthorisedIPv4Type;
import de.lorvarel.names.dom.deviceconfig.AuthorisedIPv6Type;
import de.lorvarel.names.dom.deviceconfig.RestrictedIPAddressesType;
import de.lorvarel.names.gui.modules.deviceconfig.ElementFactory;
import de.lorvarel.names.gui.modules.deviceconfig.GuiHelper;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.Msg;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.system.dialog.AuthorizedIPAddressDialog;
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
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RemoteAccessComposite extends Composite {

	private final static Logger logger = LoggerFactory.getLogger(RemoteAccessComposite.class);
	
	private Table tableAuthorisedIPs;
	/**
	 * Declared final, so it must be assigned exactly once in the constructor, before any listener
	 * can read it.
	 */
	private final RemoteAccessComposite thisEditor; 

	public RemoteAccessComposite(Composite parent, int style) {
		// The style argument is not passed on; SWT.NONE is used instead.
		super(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		this.setLayout(layout);
		GridData layoutData = new GridData(SWT.FILL, SWT.FILL, true, true);
		this.setLayoutData(layoutData);

		// store this window class, to be used by dialogs
		thisEditor = this;
		
		Composite composite = ElementFactory.createContentComposite(this, 1);
		composite.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
		tableAuthorisedIPs = createTableAuthorisedIPs(composite);
		createContextMenu(tableAuthorisedIPs);

		// Filling comes after the columns and the menu exist, so the first view shows the current
		// model.
		refreshTableDnsServers(tableAuthorisedIPs);
		pack();

	}


	private void createContextMenu(final Table table) {
		Menu menu = new Menu( table );
		table.setMenu( menu );

		// add entry
		MenuItem add = new MenuItem( menu, SWT.NONE );
		add.setText( Msg.get().Add );
		add.addSelectionListener( new SelectionAdapter() {
			@Override
			public void widgetSelected( final SelectionEvent selectionEvent ) {

				new AuthorizedIPAddressDialog(true, table, thisEditor); 		// add entry
			}
		} );
		table.addMouseListener( new MouseAdapter() {
			@Override
			public void mouseDoubleClick( final MouseEvent e ) {

				new AuthorizedIPAddressDialog(false, table, thisEditor); 		// edit entry
			}
		} );
		// edit entry
		MenuItem edit = new MenuItem( menu, SWT.NONE );
		edit.setText( Msg.get().Edit );
		edit.addSelectionListener( new SelectionAdapter() {
			@Override
			public void widgetSelected( final SelectionEvent selectionEvent ) {

				new AuthorizedIPAddressDialog(false, table, thisEditor); 		// edit entry
			}
		} );
		// delete entry
		MenuItem delete = new MenuItem( menu, SWT.NONE );
		delete.setText( Msg.get().Remove );
		delete.addSelectionListener( new SelectionAdapter() {

			@Override
			public void widgetSelected( final SelectionEvent selectionEvent ) {

				// remove the selected table entry
				int selectionIndex = table.getSelectionIndex();
				
				RestrictedIPAddressesType model = getModel();
				// determine whether the element to be removed belongs to the IPv4 or IPv6 list
				if (model.getAuthorisedIPv4().size() > selectionIndex) {
					model.getAuthorisedIPv4().remove(selectionIndex);
				} else {
					// Rows 0 to n-1 are the IPv4 entries, where n is the IPv4 list size. With 3
					// IPv4 and 2 IPv6 entries, row 4 fails the size test and removes IPv6 index 4
					// - 3 = 1.
					model.getAuthorisedIPv6().remove(selectionIndex - model.getAuthorisedIPv4().size());
				}
				// refresh table with new model
				refreshTableDnsServers(table);
			}
		} );

		setMenuEnablement(table, add, edit, delete);
	}


	/**
	 * Rebuilds the table with IPv4 rows first and IPv6 rows after them, each item holding its
	 * model object as data. The remove handler's index arithmetic depends on this order. A null
	 * model leaves the table empty.
	 */
	public void refreshTableDnsServers(Table table) {
		table.removeAll();
		RestrictedIPAddressesType model = getModel();
		if (model == null)
			return;

		// IPv4 addresses
		List<AuthorisedIPv4Type> dnsServerv4 = model.getAuthorisedIPv4();
		for (AuthorisedIPv4Type data: dnsServerv4) {
			TableItem tableItem = new TableItem(table, SWT.NONE);
			// IPv4 rows read as address, then " / Mask: ", then mask.
			tableItem.setText(AuthorisedIPsColumn.ADDRESS.ordinal(), GuiHelper.verticalAlign(data.getAddress() + " / Mask: " + data.getMask(),4));
			tableItem.setData(data);
		}
		// IPv6 addresses
		List<AuthorisedIPv6Type> dnsServerv6 = model.getAuthorisedIPv6();
		for (AuthorisedIPv6Type data: dnsServerv6) {
			TableItem tableItem = new TableItem(table, SWT.NONE);
			// IPv6 rows read as address/prefix length, for example fd00::/8.
			tableItem.setText(AuthorisedIPsColumn.ADDRESS.ordinal(), GuiHelper.verticalAlign(data.getAddress() + "/" + data.getPrefixLength(),4));
			tableItem.setData(data);
		}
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
			table.getMenu().dispose();
		}
	}


	private Table createTableAuthorisedIPs(Composite parent) {
		Table table = new Table(parent, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION | SWT.MULTI);
		table.setHeaderVisible(true);
		table.setLinesVisible(false);
		table.setData( RWT.MARKUP_ENABLED, Boolean.TRUE);
		GridData gridData = new GridData(SWT.FILL, SWT.CENTER, true, true);
		// The table is 610 pixels wide, just enough for the single 600-pixel address column.
		gridData.heightHint = 800;
		gridData.widthHint = 610;
		table.setLayoutData(gridData);

		createColumnsInterfaces(table);
		return table;
	}


	/**
	 * Creates one column per AuthorisedIPsColumn constant in declaration order, so ADDRESS, at
	 * ordinal 0, is the column that refreshTableDnsServers writes into.
	 */
	private void createColumnsInterfaces(final Table table) {

		// go thru list of enumeration
		for (final AuthorisedIPsColumn configColumn : AuthorisedIPsColumn.values()) {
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
						// their order.
						int direction = table.getSortDirection() == SWT.UP ? SWT.DOWN : SWT.UP;
						table.setSortDirection(direction);
						table.setSortColumn(column);
					}
				});
			}
		}
	}


	// enumeration to determine properties of each table column
	public enum AuthorisedIPsColumn {

		/**
		 * The header text is read from Msg.get() once, when the enum class is initialised, and not
		 * each time a table is built.
		 */
		ADDRESS(600, Msg.get().IpAddress);

		private final int width;
		private final String text;

		private AuthorisedIPsColumn(final int width, final String text) {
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
	 * Returns null when the system settings have no RemoteAccess element. Otherwise it returns
	 * whatever getRestrictedIPAddresses gives, and refreshTableDnsServers treats a null result as
	 * an empty table.
	 */
	private RestrictedIPAddressesType getModel() {
		if (ConfigSessionSingleton.getInstance().getConfiguration().getSystemSettings().getRemoteAccess() == null)
			return null;
		return ConfigSessionSingleton.getInstance().getConfiguration().getSystemSettings().getRemoteAccess().getRestrictedIPAddresses();
	}

}
