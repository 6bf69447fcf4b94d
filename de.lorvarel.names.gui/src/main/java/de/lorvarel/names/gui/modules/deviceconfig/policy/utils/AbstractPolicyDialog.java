package de.lorvarel.names.gui.modules.deviceconfig.policy.utils;

import org.eclipse.rap.rwt.RWT;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MenuAdapter;
import org.eclipse.swt.events.MenuEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

/**
 *  Base class for dialogs. A dialog differs from an ordinary composite by
 *  its own shell for rendering.
 */
public abstract class AbstractPolicyDialog {

	protected Shell shell;
	protected DefaultContentProvider2 contentProvider;
	
	protected Button okButton;
	
	/** indicates if {@link ShellManager2#forceActive(String)} has found an already existing dialog */
	protected boolean isDialogAlreadyOpen;
	
	protected Composite mainComposite;

	/** Key to set the enum of a column */
	public static final String COL_ENUM = "COL_ENUM";

	/**
	 *  Creates a dialog.
	 *  @param	title	needed title of the dialog
	 *  @param	shellId	key which is used with {@link ShellManager2#forceActive(String)}.
	 *  				{@code null} can be used, but it should only be done if the dialog can only be opened once!
	 */
	public AbstractPolicyDialog(String title, String shellId) {
		// The default style adds title, close, maximize and resize. DefaultContentProvider2 ORs
		// this onto the modal base style, so the shell is still application modal.
		this(title, shellId, Integer.valueOf(SWT.TITLE | SWT.CLOSE | SWT.MAX | SWT.RESIZE));
	}
	
	public AbstractPolicyDialog(String title, String shellId, Integer style) {
		super();
		// Without a shellId, the runtime class name is the key. All instances of one subclass then
		// count as the same dialog, even if their content differs.
		if (shellId == null) {
			// fallback to the complete classname
			// not really good, but it should work in most cases
			shellId = getClass().getName();
		}
		// If a dialog with this id is already open, the constructor returns early. shell,
		// contentProvider and mainComposite then stay null, so subclasses must check
		// isDialogAlreadyOpen before building content or calling openShell().
		isDialogAlreadyOpen = ShellManager2.forceActive(shellId);
		if (isDialogAlreadyOpen) {
			// the call to ShellManager2.forceActive(...) made the currently open dialog visible -> nothing to display
			return;
		}

		contentProvider = new DefaultContentProvider2(title, shellId, style);
		shell = createNewShell(contentProvider);

		// Subclass content goes into mainComposite, which fills the shell's single-column grid.
		mainComposite = new Composite(shell, SWT.NONE);
		mainComposite.setLayout(new GridLayout(1, true));
		mainComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
	}
	
	public AbstractPolicyDialog(String title) {
		this(title, null);
	}
	
	public AbstractPolicyDialog(String title, int style) {
		this(title, null, Integer.valueOf(style));
	}

	/**
	 *  Is to be called at the end of the constructor from the sub-class as soon as the child-composite is created.
	 */
	protected void openShell() {
		// Call createOKCancelButtons() before this method; otherwise okButton is still null when
		// it is made the default button.
		shell.setDefaultButton(okButton);

		ShellManager2.openShell(mainComposite, shell, contentProvider);
	}
	
	/**
	 * Creates the OK and Cancel buttons and keeps the OK button as default button of the shell.
	 */
	protected void createOKCancelButtons() {
		okButton = GuiUtils2.createOkCancelButtons(mainComposite);
	}

	private Shell createNewShell(final ContentProvider contentProvider)  {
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
	 * Creates a table and adds it to the given {@code parent}. 
	 * @param	parent				needed parent composite
	 * @param	heightHint			height hint
	 * @param   widthHint			width hint. If the width is smaller than the sum of all column widths the real width will be adjusted. 
	 * @param   horizontalSpan		horizontal span which is used for the given {@code parent}
	 * @param   enumsOfColumns	needed enum elements of the table columns
	 * @return	the created table
	 */
	protected Table createTable(Composite parent, int heightHint, int widthHint, int horizontalSpan, ColumnEnum2 ... enumsOfColumns) {
		// The layout width is at least the sum of the column widths. Example: columns of 100, 150
		// and 80 sum to 330, so a widthHint of 300 becomes 330, while 400 stays 400.
		Table table = new Table(parent, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER | SWT.FULL_SELECTION);
		table.setHeaderVisible(true);
		table.setLinesVisible(false);
		// Lets cell texts contain RWT markup.
		table.setData(RWT.MARKUP_ENABLED, Boolean.TRUE);

		GridData gridData = new GridData(SWT.FILL, SWT.CENTER, true, true);
		gridData.heightHint = heightHint; 
		int sumColumnWidths = 0;
		for (ColumnEnum2 columnEnum : enumsOfColumns) {
			Column2 column = columnEnum.getColumn();
			sumColumnWidths += column.getWidth();
		}
		if (widthHint < sumColumnWidths) {
			gridData.widthHint = sumColumnWidths;
		} else {
			gridData.widthHint = widthHint;
		}
		gridData.horizontalSpan = horizontalSpan;
		table.setLayoutData(gridData);
		
		createColumns(table, enumsOfColumns);
		return table;
	}
	
	private void createColumns(Table table, ColumnEnum2 ... enumsOfColumns) {
		for (ColumnEnum2 columnEnum : enumsOfColumns) {
			Column2 column = columnEnum.getColumn();
	        TableColumn tableColumn = new TableColumn(table, column.getAlignment());
	        tableColumn.setText(column.getText());
	        tableColumn.setWidth(column.getWidth());
	        tableColumn.setResizable(true);
			// Each column keeps its enum under COL_ENUM, so handlers can map a TableColumn back to
			// its ColumnEnum2.
			tableColumn.setData(COL_ENUM, columnEnum);
		}
	}

	/**
	 *  Enables the delete and edit items of the table's context menu only if a row is selected.
	 *  The menu is removed if the content is not editable.
	 */
	protected void setMenuEnablement(final Table table, final MenuItem delete, final MenuItem edit) {
		// table.getMenu() must already be set. Enablement is recomputed each time the menu opens,
		// because the selection can change between openings. edit may be null; delete may not.
		table.getMenu().addMenuListener(new MenuAdapter() {
			public void menuShown(MenuEvent e) {
				delete.setEnabled(table.getSelectionCount()!=0);
				if (edit != null) {
					edit.setEnabled(table.getSelectionCount()!=0);
				}
			}
		});

		// In read-only sessions the menu is disposed right after the listener is attached, so the
		// table ends up with no context menu.
		if (!PolicySessionSingleton.getInstance().getHolder().isEditable()) {
			// no editor -> no menues
			table.getMenu().dispose(); 
		}
	}
	
	/**
	 * Any non-null string, including "" or "false", yields true; only null yields false.
	 */
	protected boolean getBoolean(String value) {
		if (value == null) {
			return false;
		}
		return true;
	}
}
