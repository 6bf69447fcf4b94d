/*
 * Builds the body of a confirmation dialog from three parts, stacked in creation order: a label
 * with the message, a bordered fixed-height table listing the given strings one per row, and a
 * yes/no button pair. The constructor checks its arguments, lays out the widgets and wires both
 * buttons to the caller's ConfirmationCallBack, which is the only state the listeners share. Yes
 * disposes the enclosing shell before calling actionConfirmed, while no only calls
 * actionCancelled.
 */
package de.lorvarel.names.gui.custom;

import de.lorvarel.names.gui.ElementFactory;
import de.lorvarel.names.gui.GuiHelper;
import de.lorvarel.names.tools.Helper;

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

public class ConfirmationComposite extends Composite {

    
    /**
     * Passed along to Helper.throwRuntimeException when a constructor argument is null.
     */
    private static final Logger logger = LoggerFactory.getLogger(ConfirmationComposite.class);
    
    /**
     * Callback functionality when a button is pressed. 
     *
     */
    public static abstract class ConfirmationCallBack {

        /**
         * Runs from the yes button after the enclosing shell has already been disposed.
         */
        public abstract void actionConfirmed();
        
        /**
         * Empty by default, so callers that need no cancel handling override only actionConfirmed.
         */
        public void actionCancelled() {
        }
    }
    
    /**
     * Shared by both button listeners and set once from the constructor argument.
     */
    private final ConfirmationCallBack callBack;
    
    
    /**
     * Creates a dialog that displays a confirmation message and can display a large list of strings.
     * 
     * @param parent
     * @param style
     * @param text
     * @param strings
     * @param callBack
     */
    public ConfirmationComposite(Composite parent, int style, String text, List<String> strings, ConfirmationCallBack callBack) {
        super(parent, style);

        // Each null argument is reported through Helper.throwRuntimeException together with this
        // class's logger.
        if (text == null) {
            Helper.throwRuntimeException("Argument 'text' must not be null", logger);
        }
        if (strings == null) {
            Helper.throwRuntimeException("Argument 'strings' must not be null", logger);
        }
        if (callBack == null) {
            Helper.throwRuntimeException("Argument 'callBack' must not be null", logger);
        }

        this.callBack = callBack;
      
        // A one-column grid stacks label, table and buttons vertically, and the fill data lets the
        // composite take all the space the parent gives it.
        setLayout(new GridLayout());
        setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
        ElementFactory.setGridLayoutMargin(this, -1, 20);
        
        ElementFactory.createLabel(this, text);

        if (strings != null) {
            // One row per string, in list order; an empty list still creates the empty table.
            Table table = createTable(this);
            for (String string : strings) {
                createTableItem(table, string);
            }
        }
        
        createButtons(this);
    }

    
    /**
     * Creates a modified table for the given composite.
     * 
     * @return
     * @param parent
     */
    private Table createTable (Composite parent) {
        // HIDE_SELECTION keeps clicked rows from being highlighted, and the hidden header makes
        // the single column read as a plain list.
        Table table = new Table(parent, SWT.BORDER | SWT.HIDE_SELECTION);
        table.setHeaderVisible(false);
        table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
        ElementFactory.setGridDataHeight(table, 200);
        table.setFont(GuiHelper.getMonoSpaceFont(12, SWT.NORMAL));
        
        // With no header and a single column, this fixed, non-resizable 580 pixel width alone
        // decides how much of each row is visible.
        TableColumn column = new TableColumn(table, SWT.CENTER);
        column.setText("");
        column.setResizable(false);
        column.setAlignment(SWT.LEFT);
        column.setWidth(580);
        
        return table;
    }
    
    
    /**
     * Creates an item if the given table.
     * 
     * @param table
     * @param string
     */
    private void createTableItem(Table table, String string) {
        TableItem item = new TableItem(table, SWT.NONE);
        // Each string is passed through Helper.shortenString with a limit of 75 before display;
        // only the shortened text is kept in the item.
        item.setText(Helper.shortenString(string, 75));
    }
    
    
    /**
     * Creates the dialog buttons.
     * 
     * @param parent
     */
    private void createButtons(Composite parent) {
        
        // The yes button is taken from index 0 and the no button from index 1 of the returned
        // array.
        Button[] buttons = ElementFactory.createYesNoButtons(parent);

        Button yesButton = buttons[0];
        yesButton.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent event) {
                // The shell is disposed before actionConfirmed runs, so the callback runs with
                // this dialog already closed.
                getShell().dispose();
                callBack.actionConfirmed();                
            }
        });

        Button noButton = buttons[1];
        noButton.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent event) {
                callBack.actionCancelled();
            }
        });
        
    }

    
    
}
