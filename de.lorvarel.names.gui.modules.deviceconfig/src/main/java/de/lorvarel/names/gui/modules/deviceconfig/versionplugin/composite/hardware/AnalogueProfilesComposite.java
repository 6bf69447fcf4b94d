/*
 * Shows the analogue profiles of the session's hardware configuration in a table and lets the user
 * add, edit and remove them through a context menu or a double-click. The constructor builds the
 * table from the column enum, attaches the menu, then fills the rows with refreshTable. The rows
 * and the Remove action read the same profile list from ConfigSessionSingleton, so a row's index
 * equals its position in that list. Each row also carries its model object as item data. Adding
 * and editing are handed to AnalogueProfileDialog, which receives this composite and the table.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.hardware;

import de.lorvarel.names.dom.deviceconfig.AnalogueProfileType;
import de.lorvarel.names.dom.deviceconfig.AnalogueProfilesType;
import de.lorvarel.names.gui.modules.deviceconfig.GuiHelper;
import de.lorvarel.names.gui.modules.deviceconfig.GuiUtils;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.Msg;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.AbstractEditorComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.hardware.dialog.AnalogueProfileDialog;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.Column;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.ColumnEnum;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.util.ConfigSessionSingleton;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MenuAdapter;
import org.eclipse.swt.events.MenuEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Tab "Hardware/Analogue Profile"
 * 
 */
public class AnalogueProfilesComposite extends AbstractEditorComposite
{
	/** Logger */
	private static final Logger logger = LoggerFactory.getLogger(AnalogueProfilesComposite.class);

	/** Table for analogue profiles */
	private Table tableAnalogueProfiles;

	/** the editor of this parent container */
	private AnalogueProfilesComposite editor = this;


	/**
	 * Constructor
	 * 
	 * @param parent the parent container
	 */
	public AnalogueProfilesComposite(Composite parent, int style)
	{
		// The composite is always created with SWT.NONE; the style argument is not passed on.
		super(parent, SWT.NONE);

		// The columns come from AnalogueProfilesColumn.values(), so each column's position equals
		// its enum ordinal, which refreshTable relies on when it sets cell text.
		this.tableAnalogueProfiles = createTable(AnalogueProfilesComposite.this, 1200, 1150, 4,
				AnalogueProfilesColumn.values());
		// The menu is attached before the first fill; setMenuEnablement, called from inside this
		// method, disposes it again when the session is not editable.
		createAnalogueProfilesContextMenu(tableAnalogueProfiles);
		refreshTable(tableAnalogueProfiles);
		pack();
	}


	/**
	 * Creating the context menu for the given <code>table</code>
	 * 
	 * @param table the {@link Table} element
	 */
	private void createAnalogueProfilesContextMenu(final Table table)
	{
		Menu menu = new Menu(table);
		table.setMenu(menu);

		// ADD Menu
		MenuItem add = new MenuItem(menu, SWT.NONE);
		add.setText(Msg.get().Add);
		add.addSelectionListener(new SelectionAdapter()
		{
			@Override
			public void widgetSelected(final SelectionEvent selectionEvent)
			{
				// The field editor is used because inside this anonymous listener "this" would be
				// the SelectionAdapter; the third argument is true only here, for Add, while Edit
				// and double-click pass false.
				new AnalogueProfileDialog(editor, table, true);
			}
		});

		table.addMouseListener(new MouseAdapter()
		{
			public void mouseDoubleClick(MouseEvent e)
			{
				// This listener sits on the table itself, so double-click still opens the dialog
				// after the context menu has been disposed for a read-only session.
				new AnalogueProfileDialog(editor, table, false);
			}
		});

		// Edit Menu
		MenuItem edit = new MenuItem(menu, SWT.NONE);
		edit.setText(Msg.get().Edit);
		edit.addSelectionListener(new SelectionAdapter()
		{
			@Override
			public void widgetSelected(final SelectionEvent selectionEvent)
			{
				new AnalogueProfileDialog(editor, table, false);
			}
		});

		// DELETE Menu
		MenuItem delete = new MenuItem(menu, SWT.NONE);
		delete.setText(Msg.get().Remove);
		delete.addSelectionListener(new SelectionAdapter()
		{
			@Override
			public void widgetSelected(final SelectionEvent selectionEvent)
			{
				// Remove is disabled in menuShown while nothing is selected, so when the item can
				// be chosen the index refers to an existing row.
				int selectionIndex = table.getSelectionIndex();
				List<AnalogueProfileType> modelList = ConfigSessionSingleton.getInstance().getConfiguration().getHardware().getAnalogueProfiles().getProfile();
				// refreshTable adds rows in list order, so the table index is also the list index;
				// for example, selecting the third row removes element 2. Rows exist only when
				// getAnalogueProfiles() returned non-null, so this call chain reaches a list.
				modelList.remove(selectionIndex);
				// The whole table is rebuilt from the model rather than removing one item, which
				// keeps row and list indices aligned.
				refreshTable(table);
			}
		});

		// Set the appropriate enabled'ness for the menu
		setMenuEnablement(table, delete, edit);
	}


	/**
	 * Set the appropriate enabled'ness for the menu
	 * 
	 * @param table the {@link Table} element
	 * @param delete the REMOVE / DELETE OPTION
	 * @param edit the EDIT OPTION
	 */
	@Override
	protected void setMenuEnablement(final Table table, final MenuItem delete, final MenuItem edit)
	{
		// Enablement is recomputed every time the menu opens, because the selection can change
		// between openings.
		table.getMenu().addMenuListener(new MenuAdapter()
		{
			public void menuShown(MenuEvent e)
			{
				delete.setEnabled(table.getSelectionCount() != 0);
				edit.setEnabled(table.getSelectionCount() != 0);
			}
		});

		// remove entire menu in case of non editability
		if (!ConfigSessionSingleton.getInstance().getHolder().isEditable())
		{
			// Disposing the menu removes Add, Edit and Remove together, and the listener added
			// above goes with it.
			table.getMenu().dispose();
		}
	}


	/**
	 * Clears and refills the table.
	 * 
	 * @param table the {@link Table} element
	 */
	public void refreshTable(Table table)
	{
		// Rows are cleared first so that repeated calls rebuild the table instead of appending to
		// it.
		table.removeAll();
		AnalogueProfilesType analogueProfiles = ConfigSessionSingleton.getInstance().getConfiguration().getHardware().getAnalogueProfiles();
		// Without an analogue profiles element the table is left empty.
		if (analogueProfiles == null)
		{
			return;
		}
		List<AnalogueProfileType> modelList = analogueProfiles.getProfile();

		for (AnalogueProfileType modelObj : modelList)
		{
			TableItem tableItem = new TableItem(table, SWT.NONE);
			// Cells are addressed by enum ordinal, which matches the column order createTable
			// received.
			tableItem.setText(AnalogueProfilesColumn.ID.ordinal(), GuiHelper.verticalAlign(GuiUtils.getString(modelObj.getId()), 4));
			tableItem.setText(AnalogueProfilesColumn.MaxHookFlashDuration.ordinal(),
					GuiHelper.verticalAlign(GuiUtils.getString(Integer.valueOf(modelObj.getMaxHookFlashDuration())), 4));

			tableItem.setText(AnalogueProfilesColumn.CallChargePulseLengthType.ordinal(),
					GuiHelper.verticalAlign(GuiUtils.getString(Integer.valueOf(modelObj.getCallChargePulseLength())), 4));

			// The kHz value is shown as the text of the dialog option that fromModel maps it to,
			// not as the raw model value.
			tableItem.setText(AnalogueProfilesColumn.CallChargePulseKHz.ordinal(),
					GuiHelper.verticalAlign(GuiUtils.getString(AnalogueProfileDialog.CallChargePulseKHzOption.fromModel(modelObj.getCallChargePulseKHz()).getText()), 4));

			tableItem.setText(AnalogueProfilesColumn.CallerID.ordinal(),
					GuiHelper.verticalAlign(GuiUtils.getEnumText(modelObj.getCallerIDStandard(), AnalogueProfileDialog.CallerIDOption.values()), 4));

			tableItem.setText(AnalogueProfilesColumn.CountryID.ordinal(),
					GuiHelper.verticalAlign(GuiUtils.getEnumText(modelObj.getCountry(), AnalogueProfileDialog.CountryIDOption.values()), 4));

			tableItem.setText(AnalogueProfilesColumn.ToneDetection.ordinal(),
					GuiHelper.verticalAlign(GuiUtils.getEnumText(modelObj.getToneDetection(), AnalogueProfileDialog.ToneDetectionOption.values()), 4));

			// The model object is stored on the row as its data.
			tableItem.setData(modelObj);
		}
	}


	/**
	 * The table columns of the analogue profiles table.
	 * 
	 */
	enum AnalogueProfilesColumn implements ColumnEnum
	{
		/**
		 * Each constant holds a column width and a localized header; Msg.get() is read once, when
		 * the enum is initialized, so header texts are fixed from then on.
		 */
		ID(100, Msg.get().ID),
		MaxHookFlashDuration(250, Msg.get().MaxHookFlashDuration),
		CallChargePulseLengthType(250, Msg.get().CallChargePulseLengthType),
		CallChargePulseKHz(200, Msg.get().CallChargePulseKHz),
		CallerID(100, Msg.get().CallerID),
		CountryID(100, Msg.get().CountryID),
		ToneDetection(150, Msg.get().ToneDetection);

		/** Column object with its value and width and text value */
		private final Column column;


		/**
		 * Constructor
		 * 
		 * @param width the table column width
		 * @param text the table column name
		 */
		AnalogueProfilesColumn(int width, String text)
		{
			column = new Column(width, text);
		}


		/**
		 * @return the column for the enum
		 */
		@Override
		public Column getColumn()
		{
			return column;
		}
	}
}
