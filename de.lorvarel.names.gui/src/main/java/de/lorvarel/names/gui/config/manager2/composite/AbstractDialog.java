/*
 * Base class for modal dialogs that open at most once per shell id. The constructor asks
 * ShellManager to bring an existing shell with that id to the front. Only if none exists does it
 * build a new shell and a one-column main composite. Subclasses then add widgets to mainComposite,
 * may call createOKCancelButtons and createTable, and finish with openShell. createTable widens
 * the table so all columns fit and makes sortable columns toggle the sort indicator.
 */
package de.lorvarel.names.gui.config.manager2.composite;

import de.lorvarel.names.gui.DialogFactory;
import de.lorvarel.names.gui.ElementFactory;
import de.lorvarel.names.gui.config.manager2.model.Column;
import de.lorvarel.names.gui.config.manager2.model.ColumnEnum;
import de.lorvarel.names.gui.config.manager2.provider.DefaultContentProvider;
import de.lorvarel.names.gui.shellmanager.ContentProvider;
import de.lorvarel.names.gui.shellmanager.ShellManager;

import org.eclipse.rap.rwt.RWT;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

public abstract class AbstractDialog {
	protected Shell shell;
	protected DefaultContentProvider contentProvider;
	protected Button okButton;
	/**
	 * When true, the constructor returned early and shell, contentProvider and mainComposite are
	 * null. Subclasses must check this flag before adding any widgets.
	 */
	protected boolean isDialogAlreadyOpen;
	protected Composite mainComposite;

	public AbstractDialog(String title, String shellId) {
		this(title, shellId, null);
	}

	/**
	 * A null shellId falls back to the concrete class name, so two instances of one subclass share
	 * a single shell.
	 */
	public AbstractDialog(String title, String shellId, Integer style) {
		if (shellId == null) {
			shellId = getClass().getName();
		}

		isDialogAlreadyOpen = ShellManager.forceActive(shellId);
		if( isDialogAlreadyOpen ) {
			return;
		}

		contentProvider = new DefaultContentProvider(title, shellId, style);
		shell = createNewShell(contentProvider);

		mainComposite = new Composite(shell, SWT.NONE);
		mainComposite.setLayout( new GridLayout(1, true) );
		mainComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
	}

	public AbstractDialog(String title) {
		this(title, null);
	}
	
	public AbstractDialog(String title, int style){
		this(title,null,Integer.valueOf(style));
	}

	/**
	 * okButton is set by createOKCancelButtons, so call that first if Enter should trigger OK.
	 */
	protected void openShell() {
		shell.setDefaultButton(okButton);
		ShellManager.openShell(mainComposite, shell, contentProvider);
	}

	protected void createOKCancelButtons() {
		Composite composite = ElementFactory.createContentComposite(mainComposite, 2);
		GridData gridDataCombo = new GridData(SWT.CENTER, SWT.CENTER, false, false);
		composite.setLayoutData(gridDataCombo);
		okButton = ElementFactory.createOkCancelButtons(composite);
	}

	private Shell createNewShell(ContentProvider contentProvider) {
		if (contentProvider == null) {
			throw new IllegalArgumentException("Argument 'contentProvider' must not be null");
		}

		Shell shell = new Shell(contentProvider.getParentShell(), contentProvider.getStyle());
		shell.setLayout(new GridLayout());
		shell.setBackground(DialogFactory.COLOR_WHITE);
		shell.setText(contentProvider.getTitle());
		return shell;
	}

	/**
	 * The table's width hint is at least the sum of its column widths. For example, columns of 100
	 * and 150 with widthHint 200 give 250, while widthHint 300 stays 300.
	 */
	protected Table createTable(Composite parent, int heightHint, int widthHint, int horizontalSpan, ColumnEnum... enums) {
		int sumColumnWidths = 0;

		Table table = new Table(parent, SWT.MULTI | SWT.BORDER | SWT.FULL_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL);
		table.setHeaderVisible(true);
		table.setLinesVisible(false);
		
		// enable markup for tooltips etc.
		table.setData(RWT.MARKUP_ENABLED, Boolean.TRUE);

		GridData gridData = new GridData(GridData.FILL, SWT.CENTER, true, true);
		gridData.heightHint = heightHint;
		
		for (ColumnEnum columnEnum : enums) {
			Column column = columnEnum.getColumn();
			sumColumnWidths += column.getWidth();
		}

		// Keeps the initial width from cutting off columns.
		if (widthHint < sumColumnWidths) {
			gridData.widthHint = sumColumnWidths;
		} else {
			gridData.widthHint = widthHint;
		}
		
		gridData.horizontalSpan = horizontalSpan;
		table.setLayoutData(gridData);

		createColumns(table, enums);

		return table;
	}
	
	private void createColumns(final Table table, ColumnEnum... enums){
		for (ColumnEnum columnEnum : enums) {
			Column column = columnEnum.getColumn();
			final TableColumn tableColumn = new TableColumn(table, column.getAlignment());
			tableColumn.setText(column.getText());
			tableColumn.setWidth(column.getWidth());
			tableColumn.setResizable(true);
			
			if(column.isSortable()){
				tableColumn.addSelectionListener(new SelectionAdapter() {
					@Override
					public void widgetSelected(SelectionEvent event) {
						TableColumn column = (TableColumn) event.widget;
						// The table has one sort direction shared by all columns, so each click on
						// any sortable column flips it. The first click, from SWT.NONE, gives
						// SWT.UP. Only the header indicator changes; rows are not reordered here.
						int direction = table.getSortDirection() == SWT.UP ? SWT.DOWN : SWT.UP;
						table.setSortDirection(direction);
						table.setSortColumn(column);
					}
				});
			}
			
		}
	}
}
