/*
 * Shows targets as a sortable, filterable JFace table inside an RWT composite, with a search field
 * above it and a right-click menu for deleting, editing, configuring and resetting connections.
 * The constructor must run in a fixed order: filter field first, then table, then context menu,
 * then columns, because each step reads what the one before it built. Every reload builds a fresh
 * TargetModel from the current sort column, sort direction, search text and set of visible
 * columns, and hands it to the viewer as input. Each viewer stores itself in the UI session, so
 * the static methods can reach the current session's table.
 */
package de.lorvarel.names.gui.targets.targettable;

import de.lorvarel.names.eventmanager.EventManager;
import de.lorvarel.names.eventmanager.JobFinishedEvent;
import de.lorvarel.names.eventmanager.Subscriber;
import de.lorvarel.names.eventmanager.TargetCreatedEvent;
import de.lorvarel.names.eventmanager.TargetDeletedEvent;
import de.lorvarel.names.eventmanager.TargetUpdatedEvent;
import de.lorvarel.names.eventmanager.XMLImportEvent;
import de.lorvarel.names.gui.DialogFactory;
import de.lorvarel.names.gui.ElementFactory;
import de.lorvarel.names.gui.GuiHelper;
import de.lorvarel.names.gui.custom.ConfirmationComposite;
import de.lorvarel.names.gui.custom.FilterComposite;
import de.lorvarel.names.gui.dnd.TargetDnDSupport;
import de.lorvarel.names.gui.targets.TargetStatus;
import de.lorvarel.names.gui.targets.detail.TargetDoubleClickListener;
import de.lorvarel.names.soap.SoapRequestException;
import de.lorvarel.names.soap.service.CryptoService;
import de.lorvarel.names.tools.Helper;
import de.lorvarel.names.tools.SoapHelper;
import de.lorvarel.names.webservice.clients.SslContextInformation;
import de.lorvarel.names.webservice.clients.Target;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EventObject;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ColumnViewerToolTipSupport;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.rap.rwt.RWT;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.MenuAdapter;
import org.eclipse.swt.events.MenuEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class is responsible for displaying Targets in a tabular way.
 * 
 */
public class TargetViewer extends Composite implements Subscriber {
	public static final String NAMES_TARGET = "names_target";
	/**
	 * Key under which each TableColumn stores its TargetColumn enum, so sorting and column
	 * toggling can map a header back to its enum.
	 */
	private static final String COL_ENUM = "target_column_enum";
	/**
	 * UI session attribute key that holds this session's viewer instance.
	 */
	private static final String TARGET_VIEWER = TargetViewer.class.getName();
	private static final Logger logger = LoggerFactory.getLogger(TargetViewer.class);
	private static final Font FONT = GuiHelper.getNormalFont();

	private final TableViewer tableViewer;
	private final FilterComposite<TargetStatus> filterComposite;

	/**
	 * Columns whose width is currently above zero. They are filled while columns are created,
	 * changed by the column check items in the context menu, and passed to each new TargetModel.
	 */
	private final Set<TargetColumn> activeCols = new HashSet<TargetColumn>();

	private TargetModel targetModel;

	/**
	 * Constructor
	 * @param parent parent Composite
	 * @param height height of container
	 */
	public TargetViewer(final Composite parent, final int height) {
		super(parent, SWT.NONE);
		setLayout(new GridLayout());
		setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, true));
		// createTableViewer later reads heightHint from this composite's GridData, so the GridData
		// must be set here first.
		ElementFactory.setGridDataHeight(this, height);

		filterComposite = new FilterComposite<TargetStatus>(this, SWT.NONE, 180);
		filterComposite.getSearchTextField().addSelectionListener(new SearchTextListener());

		// The context menu must exist before the columns are created, because
		// createTableViewerColumn appends its check items to the table's menu.
		tableViewer = createTableViewer();
		createContextMenu();
		createColumns(TargetColumn.values());

		// Measured after all columns exist, so the width covers every column; hidden columns have
		// width 0. The search field is then given the same width.
		final int tableWidth = tableViewer.getTable().computeSize(SWT.DEFAULT, SWT.DEFAULT).x;

		filterComposite.setWidth(tableWidth);
		((GridData) tableViewer.getTable().getLayoutData()).widthHint = tableWidth;

		tableViewer.setContentProvider(new TargetProvider());
		refreshContent();

		// Registers this instance for the current UI session so the static getSelectedTargets and
		// addSelectionListener can find it. The dispose listener clears the entry again.
		RWT.getUISession().setAttribute(TARGET_VIEWER, this);
		addDisposeListener(new DisposeListener() {
			@Override
			public void widgetDisposed(final DisposeEvent event) {
				RWT.getUISession().setAttribute(TARGET_VIEWER, null);
			}
		});
		
		EventManager.subscribe(this, TargetCreatedEvent.class);
		EventManager.subscribe(this, TargetUpdatedEvent.class);
		EventManager.subscribe(this, TargetDeletedEvent.class);
		EventManager.subscribe(this, JobFinishedEvent.class);
		EventManager.subscribe(this, XMLImportEvent.class);
		// Unsubscribes from the event manager when this composite is disposed, in addition to the
		// check in eventTriggered.
		addDisposeListener(GuiHelper.getUnsubscribeListener(this));
	}

	/**
	 * Get list of selected Targets.
	 * @return List of selected target(s)
	 */
	public static List<Target> getSelectedTargets() {
		// Returns an empty list when no viewer is registered for the session or nothing is
		// selected. Items appear in the table's selection order.
		final List<Target> targets = new LinkedList<Target>();
		final TargetViewer targetViewer = (TargetViewer) RWT.getUISession().getAttribute(TARGET_VIEWER);
		if (targetViewer != null) {
			final TableItem[] tableItems = targetViewer.tableViewer.getTable().getSelection();
			for (final TableItem tableItem : tableItems) {
				targets.add(getTarget(tableItem));
			}
		} else {
			logger.debug("[getSelectedTargets] No TargetViewer found for current UI session");
		}
		return targets;
	}

	/**
	 * Add SelectionListener to table.
	 * @param selectionListener SelectionListener
	 */
	public static void addSelectionListener(final SelectionListener selectionListener) {
		final TargetViewer targetViewer = (TargetViewer) RWT.getUISession().getAttribute(TARGET_VIEWER);
		if (targetViewer != null) {
			targetViewer.tableViewer.getTable().addSelectionListener(selectionListener);
			logger.debug("SelectionListener registered");
		} else {
			logger.debug("[addSelectionListener] No TargetViewer found for current UI session");
		}
	}

	@Override
	public void eventTriggered(final EventObject event) {
		if (isDisposed() || getDisplay().isDisposed()) {
			EventManager.unsubscribeAll(this);
		}
	}

	/**
	 * Helper method for deselecting all targets in table.
	 */
	public void clearSelection() {
		tableViewer.getTable().deselectAll();
		// deselectAll fires no selection event on its own, so listeners added through
		// addSelectionListener are notified by hand, with an empty Event.
		tableViewer.getTable().notifyListeners(SWT.Selection, new Event());
	}

	/**
	 * Reload table content using the current sort order and search text.
	 */
	public void refreshContent() {
		// Returns without reloading when the composite is disposed or not visible, so the table
		// keeps its old content until a later call.
		if (isDisposed()) {
			logger.debug("TargetViewer composite is disposed");
			return;
		} else if (!isVisible()) {
			return;
		}

		final Table table = tableViewer.getTable();
		final TableColumn sortColumn = table.getSortColumn();
		// Reads the enum back from the column data. A null sort column passes a null sort into the
		// model.
		final TargetColumn sort = (sortColumn == null) ? null : (TargetColumn) sortColumn.getData(COL_ENUM);
		// Any direction other than SWT.UP, including SWT.NONE, counts as descending.
		final boolean ascending = (table.getSortDirection() == SWT.UP);

		targetModel = new TargetModel(sort, ascending, filterComposite.getSearchText(), activeCols);
		tableViewer.setInput(targetModel);
	}

	private static Target getTarget(final TableItem tableItem) {
		final Object data = tableItem.getData();
		if (!(data instanceof Target)) {
			// Reports a TableItem without a Target as data through Helper.throwRuntimeException
			// before the cast below.
			Helper.throwRuntimeException("TableItem has no target data", logger);
		}
		return (Target) data;
	}

	private TableViewer createTableViewer() {
		// The filter is already built at this point, so its height can be taken from the table's
		// height budget.
		final int filterHeight = filterComposite.computeSize(SWT.DEFAULT, SWT.DEFAULT).y;

		final TableViewer result = new TableViewer(this, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
		final Table table = result.getTable();
		table.setHeaderVisible(true);
		table.setLinesVisible(false);

		table.addMouseListener(new TargetDoubleClickListener(table));
		table.setLayout(new GridLayout());

		final GridData gridData = new GridData(SWT.FILL, SWT.TOP, true, true);
		// Table height is the composite's height hint minus the filter height and the header
		// height. For example, a hint of 400, a filter of 30 and a header of 20 leave 350. This
		// cast needs the GridData set in the constructor.
		gridData.heightHint = ((GridData) getLayoutData()).heightHint - filterHeight - table.getHeaderHeight();
		table.setLayoutData(gridData);
		TargetDnDSupport.initDragSource(table);
		// Turns on RWT markup for cell text, which the verticalAlign output is rendered with.
		table.setData(RWT.MARKUP_ENABLED, Boolean.TRUE);
		table.setFont(FONT);
		return result;
	}

	private Menu createContextMenu() {
		final Table table = tableViewer.getTable();
		final Menu menu = new Menu(table);
		table.setMenu(menu);
		final MenuItem delete = new MenuItem(menu, SWT.NONE);
		delete.setText("Delete");
		delete.addSelectionListener(new DeleteMenuListener(table));

		final MenuItem edit = new MenuItem(menu, SWT.NONE);
		edit.setText("Edit");
		edit.addSelectionListener(new EditMenuListener(table));

		final MenuItem config = new MenuItem(menu, SWT.NONE);
		config.setText("Configure");
		config.addSelectionListener(new ConfigMenuListener(table));

		final MenuItem configManage = new MenuItem(menu, SWT.NONE);
		configManage.setText("Manage configurations");
		configManage.addSelectionListener(new ConfigManagerMenuListener(table));
		
		final MenuItem resetConnection = new MenuItem(menu, SWT.NONE);
		resetConnection.setText("Reset connection");
		resetConnection.addSelectionListener(new ResetConnectionMenuListener(table));

		// Separates the fixed actions above from the column visibility check items that
		// createTableViewerColumn appends afterwards.
		new MenuItem(menu, SWT.SEPARATOR);

		menu.addMenuListener(new MenuAdapter() {
			// Updates the menu each time it opens from the live selection count. Zero selected
			// disables all five actions. One selected enables all of them with the label "Edit".
			// Two or more turn Edit into "MultiEdit" and disable Configure and Manage
			// configurations, which work on a single target only.
			public void menuShown(final MenuEvent menuEvent) {
				if (table.getSelectionCount() > 0) {
					edit.setEnabled(true);
					delete.setEnabled(true);
					resetConnection.setEnabled(true);
					if (table.getSelectionCount() > 1) {
						edit.setText("MultiEdit");
						config.setEnabled(false);
						configManage.setEnabled(false);
					} else {
						edit.setText("Edit");
						config.setEnabled(true);
						configManage.setEnabled(true);
					}
				} else {
					edit.setText("Edit");
					edit.setEnabled(false);
					delete.setEnabled(false);
					config.setEnabled(false);
					configManage.setEnabled(false);
					resetConnection.setEnabled(false);
				}
			}
		});

		return menu;
	}

	/**
	 * Draws one column: text for Address, Backplane, Location, Name and SSLContext, and an image
	 * plus tooltip for Status. Any column that getText does not handle gets null text.
	 */
	private class TargetColumnLabelProvider extends ColumnLabelProvider {

		private final TargetColumn targetColumn;

		TargetColumnLabelProvider(final TargetColumn targetColumn) {
			this.targetColumn = targetColumn;
		}

		@Override
		public String getText(final Object element) {
			final Target target = (Target) element;
			switch (targetColumn) {
				case Address:
					return verticalAlign(target.getIp() != null ? target.getIp() + ":" + target.getPort() : "");
				case Backplane:
					return verticalAlign(target.getBackplane() != null ? target.getBackplane() : "");
				case Location:
					return verticalAlign(target.getLocation() != null ? target.getLocation() : "");
				case Name:
					return verticalAlign(Helper.shortenString(target.getName(), 30));
				case SSLContext: {
					String result = "No context assigned";
					// Only a positive context id causes a lookup. Zero or negative ids keep the
					// default text.
					if (target.getSslContextId() > 0) {
						final CryptoService cryptoService = SoapHelper.getCryptoService();
						try {
							// Makes one SOAP call for each cell drawn in this column. On a
							// SoapRequestException an error box appears and the cell keeps "No
							// context assigned"; a null result also keeps it.
							final SslContextInformation sslContextInformation = cryptoService.getContextById(target.getSslContextId());
							if (sslContextInformation != null) {
								result = sslContextInformation.getName();
							}
						} catch (final SoapRequestException e) {
							DialogFactory.createErrorMessageBox(e, logger);
						}
					}
					return result;
				}
				
			}
			return null;
		}

		@Override
		public Image getImage(final Object element) {
			if (TargetColumn.Status.equals(targetColumn)) {
				final Target target = (Target) element;
				return TargetStatus.forStatus(target.getStatus()).getImage();
			}
			return null;
		}

		@Override
		public String getToolTipText(final Object element) {
			if (TargetColumn.Status.equals(targetColumn)) {
				final Target target = (Target) element;
				return TargetStatus.forStatus(target.getStatus()).getToolTipText();
			}
			return null;
		}

		@Override
		public int getToolTipTimeDisplayed(final Object object) {
			// The Status tooltip stays visible for 2000 milliseconds.
			return 2000;
		}

		@Override
		public boolean isLabelProperty(final Object element, final String property) {
			// The cell is relabelled on an update only when the changed property name matches this
			// column's enum name.
			return targetColumn.name().equals(property);
		}
	}

	private void createColumns(final TargetColumn[] targetColumns) {
		// Columns are added in the order of the array, so their order follows
		// TargetColumn.values(). Name becomes the first sort column, ascending, and only the
		// Status column gets tooltip support.
		for (final TargetColumn targetColumn : targetColumns) {
			final TableViewerColumn tableViewerColumn = createTableViewerColumn(targetColumn);
			switch (targetColumn) {
				case Name:
					tableViewer.getTable().setSortColumn(tableViewerColumn.getColumn());
					tableViewer.getTable().setSortDirection(SWT.UP);
					break;
				case Status:
					ColumnViewerToolTipSupport.enableFor(tableViewerColumn.getViewer());
					break;
				default:
					break;
			}
			tableViewerColumn.setLabelProvider(new TargetColumnLabelProvider(targetColumn));
		}
	}

	private String verticalAlign(final String string) {
		return GuiHelper.verticalAlign(string, 4);
	}

	private TableViewerColumn createTableViewerColumn(final TargetColumn columnEnum) {
		final TableViewerColumn tableViewerColumn = new TableViewerColumn(tableViewer, SWT.NONE);
		final TableColumn tableColumn = tableViewerColumn.getColumn();
		// Hidden columns are created with width 0 and left out of activeCols, so the menu can show
		// them later without rebuilding the table.
		tableColumn.setWidth(columnEnum.isVisible() ? columnEnum.getWidth() : 0);
		tableColumn.setMoveable(false);
		tableColumn.setResizable(true);
		tableColumn.setText(columnEnum.toString());
		tableColumn.setAlignment(columnEnum.getAlignment());
		if (columnEnum.isVisible()) {
			activeCols.add(columnEnum);
		}

		if (columnEnum.isSortable()) {
			tableColumn.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(final SelectionEvent event) {
					final Table table = tableViewer.getTable();
					final TableColumn column = (TableColumn) event.widget;
					// Clicking a header flips the table's single direction, whichever column was
					// sorted before. For example, with Name ascending, a click on Address sorts
					// Address descending, and a second click sorts it ascending.
					final int direction = table.getSortDirection() == SWT.UP ? SWT.DOWN : SWT.UP;
					table.setSortDirection(direction);
					table.setSortColumn(column);
					refreshContent();
				}
			});
		}
		tableColumn.setData(COL_ENUM, columnEnum);

		if (columnEnum.hasMenuEntry()) {
			// The check item starts checked when the column is visible. The table's menu already
			// exists because createContextMenu ran first in the constructor.
			final MenuItem menuItem = addSubMenuItem(tableViewer.getTable().getMenu(), columnEnum.toString(), columnEnum.isVisible());
			menuItem.addSelectionListener(new ColumnMenuLister(columnEnum, tableViewerColumn));
		}
		return tableViewerColumn;
	}

	private MenuItem addSubMenuItem(final Menu menu, final String text, final boolean selected) {
		final MenuItem menuItem = new MenuItem(menu, SWT.CHECK);
		menuItem.setText(text);
		menuItem.setSelection(selected);
		return menuItem;
	}

	private class DeleteMenuListener extends SelectionAdapter {
		private final Table table;

		private DeleteMenuListener(final Table table) {
			this.table = table;
		}

		@Override
		public void widgetSelected(final SelectionEvent selectionEvent) {
			if (table.getSelectionCount() > 0) {
				final ConfirmationComposite.ConfirmationCallBack callBack = new ConfirmationComposite.ConfirmationCallBack() {
					// Runs only after the user confirms. It reads the table's selection at that
					// moment, not when the dialog opened, and sends all the targets to the service
					// in one delete call.
					@Override
					public void actionConfirmed() {
						final List<Target> remove = new LinkedList<Target>();
						for (final TableItem tableItem : table.getSelection()) {
							remove.add(getTarget(tableItem));
						}
						try {
							SoapHelper.getTargetService().deleteTargets(remove);
						} catch (final SoapRequestException e) {
							DialogFactory.createErrorMessageBox("Error while deleting target", e, logger);
						}
					}

				};
				// Names are sorted only for the dialog. The order sent to the service comes from
				// the selection read in the callback.
				final List<String> list = new LinkedList<String>();
				for (final TableItem tableItem : table.getSelection()) {
					final Target target = getTarget(tableItem);
					list.add(target.getName());
				}
				Collections.sort(list);
				// Pluralizes the title and question, for example "Delete Targets" when two rows
				// are selected.
				final String s = (table.getSelectionCount() > 1) ? "s" : "";
				DialogFactory.createConfirmationDialog(
					"Delete Target" + s, "Delete the following target" + s + "?", list, callBack);
			}
		}
	}

	private class EditMenuListener extends SelectionAdapter {
		private final Table table;

		private EditMenuListener(final Table table) {
			this.table = table;
		}

		@Override
		public void widgetSelected(final SelectionEvent selectionEvent) {
			// Exactly one row opens the single editor. Any other count goes to the multi editor,
			// including zero, which the context menu prevents by disabling the Edit item.
			if (table.getSelectionCount() == 1) {
				final TableItem tableItem = table.getSelection()[0];
				final Target target = getTarget(tableItem);
				DialogFactory.editTargetDetails(target);
			} else {
				final List<Target> targets = new LinkedList<Target>();
				for (final TableItem tableItem : table.getSelection()) {
					targets.add(getTarget(tableItem));
				}
				DialogFactory.editMultiTargetDetails(targets);
			}
		}
	}

	private class ConfigMenuListener extends SelectionAdapter {

		private final Table table;

		private ConfigMenuListener(final Table table) {
			this.table = table;
		}

		@Override
		public void widgetSelected(final SelectionEvent selectionEvent) {
			if (table.getSelectionCount() == 1) {
				// Reads the target through the session-registered viewer rather than through
				// this.table. The count check above keeps get(0) from failing on an empty list.
				final Target target = getSelectedTargets().get(0);
				DialogFactory.openConfigWindow(target);
			}
		}

	}

	private class ConfigManagerMenuListener extends SelectionAdapter {

		private final Table table;

		private ConfigManagerMenuListener(final Table table) {
			this.table = table;
		}

		@Override
		public void widgetSelected(final SelectionEvent selectionEvent) {
			if (table.getSelectionCount() == 1) {
				// Uses the same session lookup as ConfigMenuListener. The single-row check guards
				// the get(0).
				final Target target = getSelectedTargets().get(0);
				
				DialogFactory.manageConfigurationsDialog(target);
			}
		}

	}
	
	private class ResetConnectionMenuListener extends SelectionAdapter {

		private final Table table;
		
		private ResetConnectionMenuListener(final Table table){
			this.table = table;
		}
		
		@Override
		public void widgetSelected(final SelectionEvent selectionEvent){
			// Unlike delete, the targets are captured when the item is clicked, so the confirmed
			// reset acts on exactly the rows named in the dialog.
			final List<Target> reconnect = new ArrayList<Target>(table.getSelectionCount());
			final List<String> deviceNames = new ArrayList<String>(table.getSelectionCount());
			
			for(final TableItem tableItem : table.getSelection()){
				final Target target = getTarget(tableItem);
				reconnect.add(target);
				deviceNames.add(target.getName());
				
			}
			
			final ConfirmationComposite.ConfirmationCallBack callBack = new ConfirmationComposite.ConfirmationCallBack() {
				
				@Override
				public void actionConfirmed() {
					// Each target is reset on its own. A failure shows an error naming that
					// device, then the loop goes on with the remaining targets.
					for(final Target target : reconnect){
						try {
							SoapHelper.getTargetService().resetConnection(target);
						} catch (final SoapRequestException e) {
							DialogFactory.createErrorMessageBox("The connection for device " + target.getName() + " could not be reset.", e, logger);
						}
					}
				}
			};
			
			DialogFactory.createConfirmationDialog("Reset connection?", 
					"Do you wish to reset the management connection for these devices?" +
					" The devices will be disconnected from NAMES and attempt to reestablish the connection.", deviceNames, callBack);
		}
		
	}
	
	/**
	 * Shows or hides one column from its check item in the context menu by switching its width
	 * between the enum's width and 0.
	 */
	private class ColumnMenuLister extends SelectionAdapter {

		private final TableViewerColumn tableViewerColumn;
		private final int width;

		private ColumnMenuLister(final TargetColumn targetColumn, final TableViewerColumn tableViewerColumn) {
			this.tableViewerColumn = tableViewerColumn;
			// The restore width is taken from the enum once, so a width the user dragged by hand
			// is not kept after hiding and showing the column again.
			this.width = targetColumn.getWidth();
		}

		@Override
		public void widgetSelected(final SelectionEvent selectionEvent) {
			final MenuItem menuItem = (MenuItem) selectionEvent.widget;
			tableViewerColumn.getColumn().setWidth(menuItem.getSelection() ? width : 0);
			final TargetColumn columnEnum = (TargetColumn) tableViewerColumn.getColumn().getData(COL_ENUM);
			// activeCols follows the resulting width, not the check state. The table content is
			// not reloaded here, so the model sees the change on the next refreshContent.
			if (tableViewerColumn.getColumn().getWidth() > 0) {
				activeCols.add(columnEnum);
			} else {
				activeCols.remove(columnEnum);
			}
		}
	}

	private class SearchTextListener extends SelectionAdapter {

		@Override
		public void widgetDefaultSelected(final SelectionEvent selectionEvent) {
			refreshContent();
		}
	}
}
