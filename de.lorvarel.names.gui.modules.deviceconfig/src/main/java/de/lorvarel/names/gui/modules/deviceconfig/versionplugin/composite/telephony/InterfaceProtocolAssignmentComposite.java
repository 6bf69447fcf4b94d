/*
 * Shows a two-column table that pairs interfaces with protocol profiles and offers only editing,
 * through a double-click or a context menu item. Both paths construct an
 * InterfaceProtocolAssignmentDialog on the table and keep no reference to it.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony;

import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.Msg;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.AbstractEditorComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.dialog.InterfaceProtocolAssignmentDialog;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.Column;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.ColumnEnum;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Table;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InterfaceProtocolAssignmentComposite extends AbstractEditorComposite
{
	@SuppressWarnings("unused")
	private static final Logger logger = LoggerFactory
			.getLogger(InterfaceProtocolAssignmentComposite.class);

	/**
	 * As a field initializer this runs after the superclass constructor and before the constructor
	 * body, so the table exists when the menu is attached.
	 */
	private Table tableInterfaceProtocolAssignment = createTable(this, 800, 600, 1,
			InterfaceProtocolAssignmentColumn.values());

	public InterfaceProtocolAssignmentComposite(Composite parent, int style)
	{
		super(parent, SWT.NONE);

		createInterfaceProtocolAssignmentContextMenu(tableInterfaceProtocolAssignment);

		pack();
	}

	/**
	 * Attaches the menu to the table and returns it; the constructor ignores the returned menu.
	 */
	private Menu createInterfaceProtocolAssignmentContextMenu(Table table)
	{
		Menu menu = new Menu(table);
		table.setMenu(menu);

		// edit element (doubleClick)
		table.addMouseListener(new MouseAdapter()
		{
			public void mouseDoubleClick(MouseEvent e)
			{
				// The dialog is built for its side effects, with only the table passed to it.
				@SuppressWarnings("unused")
				InterfaceProtocolAssignmentDialog test = new InterfaceProtocolAssignmentDialog(
						table);
			}
		});

		// edit old element
		final MenuItem edit = new MenuItem(menu, SWT.NONE);
		edit.setText(Msg.get().Edit);
		edit.addSelectionListener(new SelectionAdapter()
		{
			@Override
			public void widgetSelected(SelectionEvent selectionEvent)
			{
				@SuppressWarnings("unused")
				InterfaceProtocolAssignmentDialog test = new InterfaceProtocolAssignmentDialog(
						table);
			}
		});

		return menu;
	}

	/**
	 * Column definitions; the order of the constants sets the column order handed to createTable.
	 */
	enum InterfaceProtocolAssignmentColumn implements ColumnEnum
	{
		Interface(400, "Interface"),
		ProtocolProfile(400, "Protocol profile");

		private final Column column;

		private InterfaceProtocolAssignmentColumn(int width, String text)
		{
			this.column = new Column(width, text);
		}

		@Override
		public Column getColumn()
		{
			return column;
		}
	}
}
