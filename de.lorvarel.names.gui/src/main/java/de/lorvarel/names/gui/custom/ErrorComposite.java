/*
 * Builds the body of an error dialog: a wrapped message, the throwable's own message if it has
 * one, and Close and details buttons. The stack trace lines are captured once in the constructor.
 * The details button flips between a compact view and a taller one that shows those lines in a
 * read-only text field, created on each show and disposed on each hide, and the shell is repacked
 * after every flip. The button's caption is the state that tells which view is active.
 */
package de.lorvarel.names.gui.custom;

import de.lorvarel.names.gui.DialogFactory;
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
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class ErrorComposite extends Composite {

    
    /**
     * The caption also serves as the toggle state: flip reads it to decide whether details are
     * currently shown.
     */
    private static final String SHOW = "Show Details";
    private static final String HIDE = "Hide Details";
    
    /**
     * SWT.DEFAULT, so the height follows the content when details are hidden.
     */
    private static final int HEIGHT_NO_DETAILS = SWT.DEFAULT;
    /**
     * Height used while details are shown; WIDTH applies in both views.
     */
    private static final int HEIGHT_SHOW_DETAILS = 480;
    private static final int WIDTH = 640;

    
    /**
     * Stack trace lines from Helper.getStacktrace, kept so that each show can rebuild the text
     * field.
     */
    private final List<String> details;
    private final Button detailsButton;

    /**
     * Null until the details are first shown; after a hide it still refers to the disposed field
     * until the next show replaces it.
     */
    private Text detailsText = null;
    
    
    /**
     * Creates a simple composite for an error message. 
     * 
     * @param parent
     * @param text
     */
    public ErrorComposite(Composite parent, int style, String text, Throwable throwable) {
        super(parent, style);
        
        setLayout(new GridLayout());
        setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
        ElementFactory.setGridLayoutMargin(this, 10, 10);
        // Starts at the compact height to match the SHOW caption the button is given.
        ElementFactory.setGridDataHeight(this, HEIGHT_NO_DETAILS);
        ElementFactory.setGridDataWidth(this, WIDTH);
        
        createMessage(this, text, throwable);
        detailsButton = createButtons(this);
        
        // Only read from flip, which runs on a button click, so it is set before its first use.
        details = Helper.getStacktrace(throwable);
    }

    /**
     * Creates the information about the error.
     * 
     * @param parent
     * @param text
     * @param throwable
     */
    private void createMessage(Composite parent, String text, Throwable throwable) {

        // The message is wrapped with newlines at 70 characters; throwable must not be null, since
        // its message is read next.
        ElementFactory.createLabel(parent, Helper.wordWrap(text, "\n", 70));
        
        // The system-message block is skipped for a null or empty message; otherwise the message
        // is cut to 70 characters and shown in italics.
        if (throwable.getMessage() != null && !throwable.getMessage().isEmpty()) {
            ElementFactory.insertVerticalSpacer(parent, 10);
            ElementFactory.createLabel(parent, "Message from System:");
            Label messageLabel = ElementFactory.createLabel(parent, Helper.shortenString(throwable.getMessage(), 70));
            messageLabel.setFont(GuiHelper.getNormalFont(SWT.ITALIC));
        }
        
        ElementFactory.insertVerticalSpacer(parent, 10);
    }
    
    
    /**
     * Creates the buttons for confirmation and to show details.
     * 
     * @param parent
     * @return
     */
    private Button createButtons(Composite parent) {
        Composite composite = ElementFactory.createContentComposite(parent, 2);
        GridData layoutData = (GridData)composite.getLayoutData();
        // Keeps the button row at least 48 pixels high when the shell is packed.
        layoutData.minimumHeight = 48;
        
        Button closeButton = new Button(composite, SWT.PUSH);
        closeButton.setText("Close");
        closeButton.addSelectionListener(new ElementFactory.CloseListener(parent));
        closeButton.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, true, false));

        Button detailsButton = new Button(composite, SWT.PUSH);
        detailsButton.setText(SHOW);
        detailsButton.setLayoutData(new GridData(SWT.RIGHT, SWT.FILL, true, false));
        detailsButton.addSelectionListener(new ToggleListener());
        
        ElementFactory.insertVerticalSpacer(composite, 10);
        
        return detailsButton;
    }
    
    
    /**
     * Creates a text field to show the details of the error.
     * 
     * @param parent
     * @param details
     * @return
     */
    private Text createDetails(Composite parent, List<String> details) {
        Text text = new Text(parent, SWT.READ_ONLY | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
        GridData layoutData = new GridData(SWT.FILL, SWT.FILL, true, true);
        text.setLayoutData(layoutData);
        text.setBackground(DialogFactory.COLOR_GREY);
        
        String content = "";
        // Each line is followed by the platform line separator, so lines "a" and "b" give "a",
        // separator, "b", separator.
        for (String line : details) {
            content += line + System.lineSeparator();
        }
        text.setText(content);
        
        return text;
    }
    
    
    private void flip() {
        // A HIDE caption means details are visible, so this branch returns to the compact height
        // and disposes the field; otherwise a new field is created at the taller height.
        if (detailsButton.getText().equals(HIDE)) {
            detailsButton.setText(SHOW);
            ElementFactory.setGridDataHeight(this, HEIGHT_NO_DETAILS);
            detailsText.dispose();
        } else {
            detailsButton.setText(HIDE);
            ElementFactory.setGridDataHeight(this, HEIGHT_SHOW_DETAILS);
            detailsText = createDetails(this, details);
        }
        
        // Packing makes the shell take on the new height hint, so it grows or shrinks with the
        // details.
        getShell().pack();
    }
    
    
    private class ToggleListener extends SelectionAdapter {
        @Override
        public void widgetSelected(SelectionEvent event) {
            flip();
        }
    }
    
    
}
