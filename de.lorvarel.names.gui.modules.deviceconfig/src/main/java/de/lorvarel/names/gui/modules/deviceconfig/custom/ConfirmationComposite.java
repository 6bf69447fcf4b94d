package de.lorvarel.names.gui.modules.deviceconfig.custom;

import de.lorvarel.names.devconf.tools.Helper;
import de.lorvarel.names.gui.modules.deviceconfig.ElementFactory;
import de.lorvarel.names.gui.modules.deviceconfig.GuiHelper;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A composite that asks the user to confirm an action for a list of strings.
 *
 */
public class ConfirmationComposite extends Composite {

	private static final Logger log = LoggerFactory.getLogger(ConfirmationComposite.class);

	private final ConfirmationCallBack callBack;

	/**
	 * Creates a new confirmation composite.
	 *
	 * @param parent The parent of the new Composite.
	 * @param style The SWT style bits.
	 * @param text A text to explain what the user is supposed to check.
	 * @param strings The strings that are to be checked by the user.
	 * @param callBack The callback that is executed if the user selects "Yes" or "No".
	 *
	 */
	public ConfirmationComposite(final Composite parent, final int style, final String text, final List<String> strings, final ConfirmationCallBack callBack) {
		// text, strings and callBack are each checked for null here, after the Composite has been
		// created.
		super(parent, style);

		if (text == null) {
			Helper.throwRuntimeException("Argument 'text' must not be null", log); //$NON-NLS-1$
		}

		if (strings == null) {
			Helper.throwRuntimeException("Argument 'strings' must not be null", log); //$NON-NLS-1$
		}

		if (callBack == null) {
			Helper.throwRuntimeException("Argument 'callBack' must not be null", log); //$NON-NLS-1$
		}

		// Kept for the Yes and No listeners created in createButtons.
		this.callBack = callBack;

		setLayout(new GridLayout());
		setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		ElementFactory.setGridLayoutMargin(this, -1, 20);

		// create the label which holds the text
		ElementFactory.createLabel(this, text);

		if (strings != null) {
			// create a table
			Table table = createTable(this);

			// add the elements
			for (String string : strings) {
				// Each string becomes one table row. An empty list gives an empty table that still
				// keeps its 200 pixel height.
				createTableItem(table, string);
			}
		}

		// finally create two buttons
		createButtons(this);
	}

	/**
	 * Creates a new table with one column and no header.
	 *
	 * @param parent The parent composite.
	 * @return The newly created table.
	 */
	private Table createTable(final Composite parent) {
		// create the table and set layouts
		Table table = new Table(parent, SWT.BORDER | SWT.HIDE_SELECTION);
		table.setHeaderVisible(false);
		table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		// The table has a fixed height hint and does not grab extra vertical space, so a long list
		// does not make the dialog taller.
		ElementFactory.setGridDataHeight(table, 200);
		// With a monospaced font every character of the shortened strings has the same width.
		table.setFont(GuiHelper.getMonoSpaceFont(12, SWT.NORMAL));

		// only one column since we have no headers
		TableColumn tableColumn = new TableColumn(table, SWT.CENTER);
		tableColumn.setText(""); //$NON-NLS-1$
		tableColumn.setResizable(false);
		tableColumn.setAlignment(SWT.LEFT);
		// The column has a fixed width and cannot be resized; rows are cut to 75 characters in
		// createTableItem.
		tableColumn.setWidth(580);

		return table;
	}

	/**
	 * Adds an item to the table.
	 *
	 * @param table The table for which we want to create a TableItem.
	 * @param string The string we want to be displayed.
	 */
	private void createTableItem(final Table table, final String string) {
		TableItem tableItem = new TableItem(table, SWT.NONE);
		// Strings longer than 75 characters are shortened before display.
		tableItem.setText(Helper.shortenString(string, 75));
	}

	/**
	 * Creates the Yes and No button.
	 *
	 * @param parent The parent composite.
	 */
	private void createButtons(final Composite parent) {
		Button[] buttons = ElementFactory.createYesNoButtons(parent);
		Button yesButton = buttons[0];
		yesButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent event) {
				// The shell is disposed before the callback runs. If ShellManager opened this
				// shell, its id is already free, so the callback can open a shell with the same
				// id.
				getShell().dispose();
				callBack.actionConfirmed();
			}
		});

		Button noButton = buttons[1];
		noButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent event) {
				// No does not close the shell. Closing it, if wanted, is left to actionCancelled.
				callBack.actionCancelled();
			}
		});
	}

	/**
	 * Callback that is informed about the user's decision.
	 *
	 */
	public static abstract class ConfirmationCallBack {
		/**
		 * Required. It is called after the shell has been disposed.
		 */
		public abstract void actionConfirmed();

		/**
		 * Optional. The default does nothing and leaves the dialog open.
		 */
		public void actionCancelled() {
			// by default we do nothing
		}
	}
}
