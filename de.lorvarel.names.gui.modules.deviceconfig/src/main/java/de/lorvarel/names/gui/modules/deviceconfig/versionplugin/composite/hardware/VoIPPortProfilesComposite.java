/*
 * Shows the VoIP port profiles of the session's hardware configuration in a table and lets the
 * user add, edit and remove them through a context menu or a double-click. The constructor creates
 * the table from the column enum, attaches the menu and fills it with refreshTable. The rows and
 * the Remove action read the same profile list from ConfigSessionSingleton, so a row's index
 * equals its position in that list, and each row carries its model object as data. refreshTable
 * fills the jitter-buffer columns from whichever settings object a profile has, preferring
 * adaptive over static.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.hardware;

import de.lorvarel.names.dom.deviceconfig.AdaptiveJBSettingsType;
import de.lorvarel.names.dom.deviceconfig.StaticJBSettingsType;
import de.lorvarel.names.dom.deviceconfig.VoIPPortProfileType;
import de.lorvarel.names.dom.deviceconfig.VoIPPortProfilesType;
import de.lorvarel.names.gui.modules.deviceconfig.GuiHelper;
import de.lorvarel.names.gui.modules.deviceconfig.GuiUtils;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.Msg;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.AbstractEditorComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.hardware.dialog.VoIPPortProfileDialog;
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

/**
 * Tab "Hardware/VoIP Port Profiles"
 * 
 */
public class VoIPPortProfilesComposite extends AbstractEditorComposite
{
	/** Table with the list of VoIP port profiles */
	private Table tableVoIPPortProfiles;

	/** the editor of this parent container */
	private VoIPPortProfilesComposite editor = this;


	/**
	 * Constructor
	 * 
	 * @param parent the parent container
	 */
	public VoIPPortProfilesComposite(Composite parent, int style)
	{
		// The composite is always created with SWT.NONE; the style argument is not passed on.
		super(parent, SWT.NONE);

		// The columns come from VoIPPortProfilesColumn.values(), so each column's position equals
		// its enum ordinal, and refreshTable uses that ordinal as the cell index.
		this.tableVoIPPortProfiles = createTable(VoIPPortProfilesComposite.this, 800, 2000, 4, VoIPPortProfilesColumn.values());
		// The menu is attached before the first fill; setMenuEnablement, called from inside this
		// method, disposes it again when the session is not editable.
		createVoIPPortProfilesContextMenu(tableVoIPPortProfiles);
		refreshTable(tableVoIPPortProfiles);
		pack();
	}


	/**
	 * Creating the context menu for the given <code>table</code>
	 * 
	 * @param table the {@link Table} element
	 */
	private void createVoIPPortProfilesContextMenu(final Table table)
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
				new VoIPPortProfileDialog(editor, table, true);
			}
		});

		table.addMouseListener(new MouseAdapter()
		{
			public void mouseDoubleClick(MouseEvent e)
			{
				// This listener is on the table itself, so double-click still opens the dialog
				// after the context menu has been disposed for a read-only session.
				new VoIPPortProfileDialog(editor, table, false);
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
				new VoIPPortProfileDialog(editor, table, false);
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
				List<VoIPPortProfileType> modelList = ConfigSessionSingleton.getInstance().getConfiguration().getHardware().getVoIPPortProfiles().getVoIPPortProfile();
				// refreshTable adds rows in list order, so the table index is also the list index;
				// for example, selecting the first row removes element 0. Rows exist only when
				// getVoIPPortProfiles() returned non-null, so this call chain reaches a list.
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
		VoIPPortProfilesType voIPPortProfiles = ConfigSessionSingleton.getInstance().getConfiguration().getHardware().getVoIPPortProfiles();
		// Without a VoIP port profiles element the table is left empty.
		if (voIPPortProfiles == null)
		{
			return;
		}
		List<VoIPPortProfileType> modelList = voIPPortProfiles.getVoIPPortProfile();

		for (VoIPPortProfileType modelObj : modelList)
		{
			TableItem tableItem = new TableItem(table, SWT.NONE);
			// The name goes to verticalAlign directly, without the GuiUtils.getString conversion
			// the numeric cells use.
			tableItem.setText(VoIPPortProfilesColumn.Name.ordinal(), GuiHelper.verticalAlign(modelObj.getName(), 4));

			AdaptiveJBSettingsType adaptiveJBSettings = modelObj.getAdaptiveJBSettings();
			StaticJBSettingsType staticJBSettings = modelObj.getStaticJBSettings();

			// Here we branch the table display as in the DOM, there are some items in different Types
			// AdaptiveJitterBufferSettings / StaticJitterBufferSettings

			if (adaptiveJBSettings != null)
			{
				// Adaptive settings take precedence: when both settings objects are set, only the
				// adaptive values are shown. In this branch the Underrun and Overrun cells stay
				// empty.
				tableItem.setText(VoIPPortProfilesColumn.InitJBTime.ordinal(),
						GuiHelper.verticalAlign(GuiUtils.getString(Integer.valueOf(adaptiveJBSettings.getInitJBTime())), 4));

				tableItem.setText(VoIPPortProfilesColumn.MinJBTime.ordinal(),
						GuiHelper.verticalAlign(GuiUtils.getString(Integer.valueOf(adaptiveJBSettings.getMinJBTime())), 4));

				tableItem.setText(VoIPPortProfilesColumn.MaxPlayoutDelay.ordinal(),
						GuiHelper.verticalAlign(GuiUtils.getString(Integer.valueOf(adaptiveJBSettings.getMaxPlayoutDelay())), 4));

				tableItem.setText(VoIPPortProfilesColumn.DelayDecreaseRatio.ordinal(),
						GuiHelper.verticalAlign(GuiUtils.getString(Integer.valueOf(adaptiveJBSettings.getDelayDecreaseRatio())), 4));

				tableItem.setText(VoIPPortProfilesColumn.DelayIncreaseMax.ordinal(),
						GuiHelper.verticalAlign(GuiUtils.getString(Integer.valueOf(adaptiveJBSettings.getDelayIncreaseMax())), 4));
			}
			else if (staticJBSettings != null)
			{
				// Static settings are shown only when there are no adaptive ones, and MinJBTime,
				// DelayDecreaseRatio and DelayIncreaseMax stay empty here. If neither object is
				// set, every jitter-buffer cell stays blank.
				tableItem.setText(VoIPPortProfilesColumn.InitJBTime.ordinal(),
						GuiHelper.verticalAlign(GuiUtils.getString(Integer.valueOf(staticJBSettings.getInitJBTime())), 4));

				// Both branches write InitJBTime and MaxPlayoutDelay, so these two columns hold a
				// value for either kind of settings.
				tableItem.setText(VoIPPortProfilesColumn.MaxPlayoutDelay.ordinal(),
						GuiHelper.verticalAlign(GuiUtils.getString(Integer.valueOf(staticJBSettings.getMaxPlayoutDelay())), 4));

				tableItem.setText(VoIPPortProfilesColumn.Underrun.ordinal(),
						GuiHelper.verticalAlign(GuiUtils.getString(Integer.valueOf(staticJBSettings.getUnderrun())), 4));

				tableItem.setText(VoIPPortProfilesColumn.Overrun.ordinal(),
						GuiHelper.verticalAlign(GuiUtils.getString(Integer.valueOf(staticJBSettings.getOverrun())), 4));
			}

			// Flag values are turned into display text through getDisplayStringFlag rather than
			// shown raw.
			tableItem.setText(VoIPPortProfilesColumn.ISDNNearEndEchoCanncellationIsEnabled.ordinal(),
					GuiHelper.verticalAlign(GuiUtils.getDisplayStringFlag(modelObj.getISDNNearEndEchoCanncellationIsEnabled()), 4));

			tableItem.setText(VoIPPortProfilesColumn.ComfortNoiseGenerationIsEnabled.ordinal(),
					GuiHelper.verticalAlign(GuiUtils.getDisplayStringFlag(modelObj.getComfortNoiseGenerationIsEnabled()), 4));

			tableItem.setText(VoIPPortProfilesColumn.AdaptiveNoiseReductionIsEnabled.ordinal(),
					GuiHelper.verticalAlign(GuiUtils.getDisplayStringFlag(modelObj.getAdaptiveNoiseReductionIsEnabled()), 4));

			tableItem.setText(VoIPPortProfilesColumn.PacketLossConcealmentToMaskLostPacketsIsEnabled.ordinal(),
					GuiHelper.verticalAlign(GuiUtils.getDisplayStringFlag(modelObj.getPacketLossConcealmentToMaskLostPacketsIsEnabled()), 4));

			if (modelObj.getSilenceSuppression() != null)
			{
				// Without a silence suppression element this cell stays empty; otherwise only its
				// send-comfort-noise-in-SID-packets flag is shown.
				tableItem.setText(VoIPPortProfilesColumn.SilenceSuppression.ordinal(),
						GuiHelper.verticalAlign(GuiUtils.getDisplayStringFlag(modelObj.getSilenceSuppression().getSendComfortNoiseInSIDPacketsEnabled()), 4));
			}

			tableItem.setText(VoIPPortProfilesColumn.VoiceQualityEnhancementIsEnabled.ordinal(),
					GuiHelper.verticalAlign(GuiUtils.getDisplayStringFlag(modelObj.getVoiceQualityEnhancementIsEnabled()), 4));

			// The model object is stored on the row as its data.
			tableItem.setData(modelObj);
		}
	}

	/**
	 * The table columns of the VoIP port profiles table.
	 * 
	 */
	enum VoIPPortProfilesColumn implements ColumnEnum
	{
		// AdaptiveJitterBufferSettings
		Name(200, Msg.get().VoIPPortProfile_Name),
		/**
		 * Declaration order fixes each column's position, because refreshTable indexes cells by
		 * ordinal; inserting or reordering a constant moves both its header and its cell.
		 */
		InitJBTime(100, Msg.get().InitJBTime),
		MinJBTime(100, Msg.get().MinJBTime),
		MaxPlayoutDelay(200, Msg.get().MaxPlayoutDelay),
		DelayDecreaseRatio(200, Msg.get().DelayDecreaseRatio),
		DelayIncreaseMax(200, Msg.get().DelayIncreaseMax),

		// StaticJitterBufferSettings
		Underrun(100, Msg.get().Underrun),
		Overrun(100, Msg.get().Overrun),

		ISDNNearEndEchoCanncellationIsEnabled(250, Msg.get().ISDNNearEndEchoCanncellationIsEnabled),

		ComfortNoiseGenerationIsEnabled(250, Msg.get().ComfortNoiseGenerationIsEnabled),
		AdaptiveNoiseReductionIsEnabled(200, Msg.get().AdaptiveNoiseReductionIsEnabled),
		PacketLossConcealmentToMaskLostPacketsIsEnabled(400, Msg.get().PacketLossConcealmentToMaskLostPacketsIsEnabled),
		SilenceSuppression(200, Msg.get().SilenceSuppression),
		VoiceQualityEnhancementIsEnabled(200, Msg.get().VoiceQualityEnhancementIsEnabled);

		/** Column object with its value and width and text value */
		private final Column column;


		/**
		 * Constructor
		 * 
		 * @param width the table column width
		 * @param text the table column name
		 */
		VoIPPortProfilesColumn(int width, String text)
		{
			// Each constant builds its Column once, at enum initialization, from its width and the
			// header text Msg.get() returns at that moment.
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
