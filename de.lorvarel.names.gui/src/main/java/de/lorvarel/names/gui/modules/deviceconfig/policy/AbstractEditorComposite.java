package de.lorvarel.names.gui.modules.deviceconfig.policy;

import de.lorvarel.names.gui.modules.deviceconfig.policy.utils.Column2;
import de.lorvarel.names.gui.modules.deviceconfig.policy.utils.ColumnEnum2;
import de.lorvarel.names.gui.modules.deviceconfig.policy.utils.PolicySessionSingleton;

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

public class AbstractEditorComposite extends Composite {
	public AbstractEditorComposite(final Composite parent, int style) {
		super(parent, style);
		GridLayout contentLayout = new GridLayout();
		this.setLayout(contentLayout);

		GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);

		this.setLayoutData(gridData);
	}

	/**
	 * Creates the table.
	 * 
	 * @param parent the parent composite
	 * @param heightHint the height hint
	 * @param widthHint the width hint
	 * @param horizontalSpan the horizontal span
	 * @param columns the columns of the table
	 * @return the Table
	 */
	protected Table createTable(final Composite parent, final int heightHint, final int widthHint, final int horizontalSpan, final ColumnEnum2... columns) {
		final Table table = new Table(parent, SWT.MULTI | SWT.FULL_SELECTION | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		table.setHeaderVisible(true);
		table.setLinesVisible(false);
		// Markup is enabled right after the table is constructed, because RAP does not allow
		// turning it on later.
		table.setData(RWT.MARKUP_ENABLED, Boolean.TRUE);

		final GridData gridData = new GridData(SWT.FILL, SWT.CENTER, true, true);
		gridData.heightHint = heightHint;
		int sumColumnWidths = 0;
		for (final ColumnEnum2 ce : columns) {
			final Column2 column = ce.getColumn();
			sumColumnWidths += column.getWidth();
		}
		// The table is never narrower than its columns together. For example, columns of 100 and
		// 150 with a hint of 200 give a width hint of 250.
		if (widthHint < sumColumnWidths) {
			// With is necessary to show all Columns
			gridData.widthHint = sumColumnWidths;
		} else {
			// widthHint ist set by GUI
			gridData.widthHint = widthHint;
		}

		gridData.horizontalSpan = horizontalSpan;
		table.setLayoutData(gridData);

		createColumns(table, columns);

		return table;
	}

	/**
	 * Create all Columns from Column Enum 2
	 * 
	 * @param table the table 
	 * @param columns the columns
	 */
	private void createColumns(final Table table, final ColumnEnum2... columns) {

		for (final ColumnEnum2 ce : columns) {
			final Column2 column = ce.getColumn();
			final TableColumn tableColumn = new TableColumn(table, column.getAlignment());
			tableColumn.setText(column.getText());
			tableColumn.setWidth(column.getWidth());
			tableColumn.setResizable(true);

			if (column.isSortable()) {
				tableColumn.addSelectionListener(new SelectionAdapter() {
					public void widgetSelected(final SelectionEvent event) {
						final TableColumn column = (TableColumn) event.widget;
						// The first click sorts up, because the initial direction is not SWT.UP.
						// Later clicks toggle the direction. Only the header sort indicator
						// changes here; no rows are reordered.
						final int direction = table.getSortDirection() == SWT.UP ? SWT.DOWN : SWT.UP;
						table.setSortDirection(direction);
						table.setSortColumn(column);
					}
				});
			}
		}
	}

	/**
	 * Adds a focus listener to the controls that calls fillModel() when the focus is lost.
	 * @param controls the list of controls where the listener is added
	 */
	protected void addFocusLostListener(final Control... controls) {
		// Editability is checked once, when the listeners are added. Controls created while
		// read-only never get the listener, even if editing is enabled later.
		if (PolicySessionSingleton.getInstance().getHolder().isEditable()) {
			for (final Control c : controls) {
				c.addFocusListener(new FocusAdapter() {
					@Override
					public void focusLost(final FocusEvent event) {
						// This calls the empty fillModel below unless a subclass overrides it.
						fillModel();
					}
				});
			}
		}
	}

	/**
	 * Copies the data from the UI to the model
	 */
	protected void fillModel() {

	}

	/**
	 * Sets the enablement of the menu items
	 * @param table the table
	 * @param item1 the delete menu item
	 * @param item2 the edit menu item, may be null
	 */
	protected void setMenuEnablement(final Table table, final MenuItem item1, final MenuItem item2) {
		// The table must already have a menu. With no rows selected, both items are disabled each
		// time the menu opens.
		table.getMenu().addMenuListener(new MenuAdapter() {

			public void menuShown(final MenuEvent e) {
				item1.setEnabled(table.getSelectionCount() != 0);
				if (item2 != null) {
					item2.setEnabled(table.getSelectionCount() != 0);
				}
			}
		});

		// In read-only mode the menu is disposed, so the listener added above never fires and
		// there is no context menu.
		if (!PolicySessionSingleton.getInstance().getHolder().isEditable()) {
			table.getMenu().dispose();
		}
	}
}
