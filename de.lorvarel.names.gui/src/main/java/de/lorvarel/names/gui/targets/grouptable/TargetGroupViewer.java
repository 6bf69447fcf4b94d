/*
 * Shows the target groups as a markup-enabled table below a search field, with sortable headers
 * and a Create/Delete/Edit context menu. refreshContent reads the sort column and the search text,
 * asks TargetGroupModel for a new list, sets the model as input so that TargetGroupProvider builds
 * the rows, and then stores each TargetGroup on its TableItem. The instance registers itself in
 * the RWT UI session so that the static methods can reach its table. It subscribes to group,
 * target and XML import events and answers each one with an asynchronous refresh on the UI thread.
 */
package de.lorvarel.names.gui.targets.grouptable;

import de.lorvarel.names.eventmanager.EventManager;
import de.lorvarel.names.eventmanager.Subscriber;
import de.lorvarel.names.eventmanager.TargetCreatedEvent;
import de.lorvarel.names.eventmanager.TargetDeletedEvent;
import de.lorvarel.names.eventmanager.TargetGroupCreatedEvent;
import de.lorvarel.names.eventmanager.TargetGroupDeletedEvent;
import de.lorvarel.names.eventmanager.TargetGroupUpdatedEvent;
import de.lorvarel.names.eventmanager.XMLImportEvent;
import de.lorvarel.names.gui.DialogFactory;
import de.lorvarel.names.gui.GuiHelper;
import de.lorvarel.names.gui.custom.FilterComposite;
import de.lorvarel.names.gui.targets.TargetGroupStatus;
import de.lorvarel.names.gui.targets.detail.TargetGroupDoubleClickListener;
import de.lorvarel.names.soap.SoapRequestException;
import de.lorvarel.names.tools.SoapHelper;
import de.lorvarel.names.webservice.clients.TargetGroup;

import java.util.EventObject;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.rap.rwt.RWT;
import org.eclipse.rap.rwt.widgets.DialogCallback;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MenuAdapter;
import org.eclipse.swt.events.MenuEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Font;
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

public class TargetGroupViewer extends Composite implements Subscriber {
	/**
	 * Key under which each TableItem carries its TargetGroup. getTargetGroup reads it back.
	 */
	public static final String NAMES_TARGET_GROUP = "names_target_group";
	/**
	 * Key under which each TableColumn carries its TargetGroupColumn. refreshContent reads it to
	 * know the sort column.
	 */
	private static final String COL_ENUM = "targetgroup_column_enum";
	private static final String TARGETGROUP_VIEWER = TargetGroupViewer.class.getName();
	private static final Logger logger = LoggerFactory.getLogger(TargetGroupViewer.class);
	private static final Font FONT = GuiHelper.getNormalFont();

	private final TableViewer tableViewer;
	private final TargetGroupModel targetGroupModel;
	private final FilterComposite<TargetGroupStatus> filterComposite;

	public TargetGroupViewer(Composite parent, int height) {
		super(parent, SWT.NONE);
		this.targetGroupModel = new TargetGroupModel();
		
		this.setLayout(new GridLayout());
		// This heightHint is read back in createTableViewer, so the layout data must be set before
		// that call.
		GridData gridData = new GridData(SWT.FILL, SWT.TOP, true, true);
		gridData.heightHint = height;
		this.setLayoutData(gridData);
		
		// Must be created before createTableViewer, which measures this field's height.
		filterComposite = new FilterComposite<TargetGroupStatus>(this, SWT.NONE, 180);
		filterComposite.getSearchTextField().addSelectionListener(new SearchTextListener());
		tableViewer = createTableViewer();
		tableViewer.setContentProvider(new TargetGroupProvider());
		createContextMenu();
		createColumns(TargetGroupColumn.values());
		// Measured after the columns exist, so the width is the column widths (350 + 120) plus the
		// table's trim. The filter field gets the same width.
		final int tableWidth = tableViewer.getTable().computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
		filterComposite.setWidth(tableWidth);
		((GridData)tableViewer.getTable().getLayoutData()).widthHint = tableWidth;

		// Only the latest viewer of a UI session is stored, and the static methods use only that
		// one.
		RWT.getUISession().setAttribute(TARGETGROUP_VIEWER, this);
		refreshContent();
		
		// Register this viewer as subscriber to the event manager
		EventManager.subscribe(this, TargetGroupCreatedEvent.class);
		EventManager.subscribe(this, TargetGroupDeletedEvent.class);
		EventManager.subscribe(this, TargetGroupUpdatedEvent.class);
		EventManager.subscribe(this, TargetCreatedEvent.class);
		EventManager.subscribe(this, TargetDeletedEvent.class);
		EventManager.subscribe(this, XMLImportEvent.class);

		// Unsubscribe when disposed
		this.addDisposeListener(GuiHelper.getUnsubscribeListener(this));
	}

	/**
	 * Returns the TargetGroups of the selected rows, in table order. The list is empty when
	 * nothing is selected or no viewer is registered in the session. A selected item without group
	 * data makes getTargetGroup throw.
	 */
	public static List<TargetGroup> getSelectedTargetGroups() {
		List<TargetGroup> targetGroups = new LinkedList<TargetGroup>();
		
		TargetGroupViewer targetGroupViewer = (TargetGroupViewer) RWT.getUISession().getAttribute(
				TargetGroupViewer.TARGETGROUP_VIEWER);
		if (targetGroupViewer != null) {

			TableItem[] tableItems = targetGroupViewer.tableViewer.getTable().getSelection();
			for (TableItem tableItem : tableItems) {
				targetGroups.add(getTargetGroup(tableItem));
			}

			return targetGroups;
		} else {
			logger.debug("[getSelectedTargetGroups] No TargetGroupViewer found for current UI session");
		}
		return targetGroups;
	}

	public static void addSelectionListener(SelectionListener selectionListener) {
		TargetGroupViewer targetGroupViewer = (TargetGroupViewer) RWT.getUISession().getAttribute(
				TargetGroupViewer.TARGETGROUP_VIEWER);
		if (targetGroupViewer != null) {
			targetGroupViewer.tableViewer.getTable().addSelectionListener(selectionListener);
			logger.debug("SelectionListener registered");
		} else {
			logger.debug("[addSelectionListener] No TargetGroupViewer found for current UI session");
		}
	}
	
	/**
	 * Event listener method which asynchronously calls refreshContent() on the
	 * UI thread, or unsubscribes if this viewer is disposed.
	 * 
	 * @see Subscriber#eventTriggered(EventObject)
	 */
	@Override
	public void eventTriggered(EventObject event) {
		// A disposed widget or display cannot run UI work, so the viewer stops listening to all
		// events instead.
		if (this.isDisposed() || this.getDisplay().isDisposed()) {
			EventManager.unsubscribeAll(this);
		} else {
			(new Thread() {
				@Override
				public void run() {
					// asyncExec queues the refresh on the display's UI thread, because table
					// access is allowed only there.
					TargetGroupViewer.this.getDisplay().asyncExec(new Runnable() {
						
						@Override
						public void run() {
							refreshContent();
						}
					});
				}
			}).start();
		}
	}
	
	/**
	 * The Selection event is fired by hand because deselectAll sends none, and selection listeners
	 * must still learn that nothing is selected.
	 */
	public void clearSelection() {
		tableViewer.getTable().deselectAll();
		tableViewer.getTable().notifyListeners(SWT.Selection, new Event());
	}
	
	public void refreshContent() {
		if (isDisposed()) {
			logger.debug("TargetGroupViewer composite is disposed");
			return;
		}
		
		// Hidden viewers skip the request entirely. They keep showing their old rows until a
		// refresh runs while visible.
		if (!isVisible()) return;
		
		Table table = tableViewer.getTable();
		
		/*
		 * Remove all items before searching targets. If no new content will be
		 * set, then no content will be displayed at all.
		 */
		table.removeAll();
		
		/*
		 * Get sort parameter from table
		 */
		TableColumn sortColumn = table.getSortColumn();
		// Before any header click there is no sort column, so sort is null and the model keeps the
		// service order.
		TargetGroupColumn sort = sortColumn == null ? null : (TargetGroupColumn)sortColumn.getData(COL_ENUM);
		
		/*
		 * Request list of target groups dependent on set filter parameters
		 */
		targetGroupModel.requestTargetGroupsByFilter(sort,
				table.getSortDirection() == SWT.UP,
				filterComposite.getSearchText());

		List<TargetGroup> groups = targetGroupModel.getGroups();
		// Setting the input makes the provider build the rows, one TargetGroupElement each, in the
		// same order as groups.
		tableViewer.setInput(targetGroupModel);
		
		/*
		 * Register group data in items for later retrieval
		 */
		if (groups != null && !groups.isEmpty()) {
			int i = 0;
			for (TableItem tableItem : table.getItems()) {
				// Items are paired with groups by index. This holds only while the table rows keep
				// the model's order, as no sorter or filter is set on the viewer.
				tableItem.setData(NAMES_TARGET_GROUP, groups.get(i++));
			}
		}
		
		// Notifies selection listeners after the rebuild, since removeAll dropped any previous
		// selection.
		tableViewer.getTable().notifyListeners(SWT.Selection, new Event());
	}
	
	private static TargetGroup getTargetGroup(TableItem tableItem) {
		Object object = tableItem.getData(NAMES_TARGET_GROUP);

		if (object != null) {
			TargetGroup targetGroup = (TargetGroup) object;
			return targetGroup;
		} else {
			// Every row is tagged in refreshContent, so missing data means the item was not
			// created there.
			throw new RuntimeException("TableItem has no target group data");
		}
	}
	
	private TableViewer createTableViewer() {
		int filterHeight = filterComposite.computeSize(SWT.DEFAULT, SWT.DEFAULT).y;
		TableViewer result = new TableViewer(this, SWT.MULTI | SWT.V_SCROLL | SWT.BORDER);
		Table table = result.getTable();
		table.setHeaderVisible(true);
		table.setLinesVisible(false);
		table.addMouseListener(new TargetGroupDoubleClickListener(table));
		table.setLayout(new GridLayout());
		GridData gridData = new GridData(SWT.FILL, SWT.TOP, true, true);
		// The table gets the viewer's height minus the filter field and the header row. For
		// example, a height of 400, a filter of 30 and a header of 25 leave 345.
		gridData.heightHint = ((GridData)this.getLayoutData()).heightHint - filterHeight - table.getHeaderHeight();
		table.setLayoutData(gridData);
		// With markup on, cell text is parsed as HTML. This is why names are escaped and the warn
		// decoration can use img tags.
		table.setData(RWT.MARKUP_ENABLED, Boolean.TRUE);
		table.setFont(FONT);
		
		return result;
	}
	
	private void createColumns(TargetGroupColumn[] targetGroupColumns) {
		for (TargetGroupColumn targetGroupColumn : targetGroupColumns) {
			switch (targetGroupColumn) {
			case Name: {
				TableViewerColumn targetGroupNameColumn = createTableViewerColumn(targetGroupColumn);
				targetGroupNameColumn.setLabelProvider(new ColumnLabelProvider() {
					@Override
					public String getText(Object element) {
						TargetGroupElement targetGroupElement = (TargetGroupElement) element;
						// Escaping keeps a name such as "A<B" from being read as markup: it is
						// shown as "A&lt;B".
						return verticalAlign(escapeMarkup(targetGroupElement.getName()));
					}
				});
				break;
			}
			case Members: {
				TableViewerColumn membersCountColumn = createTableViewerColumn(targetGroupColumn);
				membersCountColumn.setLabelProvider(new ColumnLabelProvider() {
					@Override
					public String getText(Object element) {
						TargetGroupElement targetGroupElement = (TargetGroupElement) element;
						return verticalAlign(targetGroupElement.getMemberCount());
					}
				});
				break;
			}
			default:
				// Reached only if a constant is added to TargetGroupColumn without a label
				// provider here.
				throw new RuntimeException("Column enum [" + targetGroupColumn.name() + "] is not supported");
			}
		}
	}

	private String verticalAlign(String string) {
		return GuiHelper.verticalAlign(string, 4);
	}

	/**
	 * Replaces the five HTML-special characters with entities, leaves all other characters as they
	 * are, and passes null through.
	 */
	private static String escapeMarkup(String text) {
		if (text == null) return null;
		StringBuilder sb = new StringBuilder(text.length());
		for (char c : text.toCharArray()) {
			switch (c) {
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&#39;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}
	
	private TableViewerColumn createTableViewerColumn(TargetGroupColumn columnEnum) {
		TableViewerColumn tableViewerColumn = new TableViewerColumn(tableViewer, SWT.NONE);
		TableColumn tableColumn = tableViewerColumn.getColumn();
		tableColumn.setWidth(columnEnum.getWidth());
		tableColumn.setMoveable(false);
		tableColumn.setResizable(false);
		tableColumn.setText(columnEnum.toString());
		tableColumn.setAlignment(columnEnum.getAlignment());
		if (columnEnum.isSortable()) {
			tableColumn.addSelectionListener(new SelectionAdapter() {
				
				@Override
				public void widgetSelected(SelectionEvent event) {
					Table table = tableViewer.getTable();
					TableColumn column = (TableColumn) event.widget;
					// Clicking toggles the direction: the first click turns SWT.NONE into SWT.UP
					// (ascending), and the next click gives SWT.DOWN. The toggle is shared across
					// columns, so switching columns also flips the direction.
					int direction = table.getSortDirection() == SWT.UP ? SWT.DOWN : SWT.UP;
					table.setSortDirection(direction);
					table.setSortColumn(column);
					refreshContent();
				}
			});
		}
		// Read back in refreshContent through getSortColumn to build the model request.
		tableColumn.setData(COL_ENUM, columnEnum);
		return tableViewerColumn;
	}

	private Menu createContextMenu() {
		Table table = tableViewer.getTable();
		final Menu m = new Menu(table);
		table.setMenu(m);
		MenuItem create = new MenuItem(m, SWT.NONE);
		create.setText("Create");
		create.addSelectionListener(new CreateMenuListener());
		final MenuItem delete = new MenuItem(m, SWT.NONE);
		delete.setText("Delete");
		delete.addSelectionListener(new DeleteMenuListener(table));
		final MenuItem edit = new MenuItem(m, SWT.NONE);
		edit.setText("Edit");

		edit.addSelectionListener(new EditMenuListener(table));
		m.addMenuListener(new MenuAdapter() {
			@Override
			public void menuShown(MenuEvent e) {
				// Updated each time the menu opens. Edit needs exactly one selected row and Delete
				// needs at least one, which matches the checks in their listeners.
				edit.setEnabled(table.getSelectionCount() == 1);
				delete.setEnabled(table.getSelectionCount() > 0);
			}

		});
		return m;

	}
	
	private class CreateMenuListener extends SelectionAdapter{
		@Override
		public void widgetSelected(SelectionEvent e) {
			DialogFactory.createTargetGroup();
		}
	}
	
	private class DeleteMenuListener extends SelectionAdapter {
		private final Table table;
		private DeleteMenuListener(Table table) { this.table = table; }
		
		@Override
		public void widgetSelected(SelectionEvent e) {
			// The confirmation lists every selected group's name, one per line after a blank line,
			// and adds "s" to the wording when more than one is selected.
			if (table.getSelectionCount() > 0) {
				DialogCallback dialogCallback = new DialogCallback() {
					@Override
					public void dialogClosed(int returnCode) {
						if (returnCode == SWT.YES) {
							List<TargetGroup> remove = new LinkedList<TargetGroup>();
							// The selection is read again when the dialog closes, so it is the
							// table state at that moment that gets deleted.
							for (TableItem tableItem : table.getSelection()) {
								remove.add(getTargetGroup(tableItem));
							}
							try {
								// The table is not refreshed here. On failure only an error dialog
								// is shown.
								SoapHelper.getTargetService().deleteTargetGroups(remove);
							} catch (SoapRequestException ex) {
								DialogFactory.createErrorMessageBox("Error while deleting target group", ex, logger);
							}
						}
					}
				};
				String s = "";
				if (table.getSelectionCount() > 1) s = "s";
				String targetList = System.lineSeparator() + System.lineSeparator();
				for (TableItem tableItem : table.getSelection()) {
						TargetGroup targetGroup = getTargetGroup(tableItem);
						targetList += targetGroup.getName();
						targetList += System.lineSeparator();
				}
				DialogFactory.createConfirmationDialog("Delete TargetGroup" + s,
						"Delete the following target group" + s + "?" + targetList, dialogCallback);
			}
		}
	}
	
	private class EditMenuListener extends SelectionAdapter {
		private final Table table;

		private EditMenuListener(Table table) {
			this.table = table;
		}

		@Override
		public void widgetSelected(SelectionEvent e) {
			if (table.getSelectionCount() == 1) {
				TableItem tableItem = table.getSelection()[0];
				TargetGroup targetGroup = getTargetGroup(tableItem);
				DialogFactory.editTargetGroupDetails(targetGroup);
			} else {
				// The menu disables Edit unless exactly one row is selected, so this branch is
				// reached only if that rule is bypassed.
				throw new IllegalStateException("Not exactly one target group selected [" + table.getSelectionCount() + "]");
			}
		}
	}

	private class SearchTextListener extends SelectionAdapter {
		@Override
		public void widgetDefaultSelected(SelectionEvent e) {
			refreshContent();
		}
	}
}
