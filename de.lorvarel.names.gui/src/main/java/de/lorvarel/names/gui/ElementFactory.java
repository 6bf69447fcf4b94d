package de.lorvarel.names.gui;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;

/**
 * This class creates swt elements for configuration gui.
 * It provides convenient methods for creating most elements necessary for the
 * configuration dialogs.
 *
 */
public class ElementFactory {

    /**
     * Key for description label (reference is stored in control as data with this key).
     */
    public static final String LABEL = "control_label";
    /**
     * Input width for most controls.
     */
    public static final int INPUT_WIDTH = 200;
    /**
     * Larger input width (in places where the standard width is too small).
     */
    public static final int INPUT_WIDTH_LARGE = 280;
    /**
     * Width for most spinners.
     */
    public static final int SPINNER_WIDTH = 80;
    /**
     * Width for most comboboxes.
     */
    public static final int COMBO_WIDTH = 250;

    private ElementFactory() {
    }

    /**
     * Creates a new content composite of a new shell.
     * The columns of the content composite are not of equal width.
     *
     * @param parent
     * @param columns
     * @return
     */
    public static Composite createContentComposite(Composite parent, int columns) {
        return createContentComposite(parent, columns, 1, false);
    }

    /**
     * Creates a new content composite of a new shell.
     *
     * @param parent
     * @param columns
     * @param horizontalSpan
     *            horizontal span of content composite
     * @param columnsEqualsWidth
     *            whether all columns have the same width
     * @return
     */
    public static Composite createContentComposite(Composite parent, int columns, int horizontalSpan,
            boolean columnsEqualsWidth) {
        Composite composite = new Composite(parent, SWT.NONE);
        composite.setLayout(new GridLayout(columns, columnsEqualsWidth));
        // Grabs all spare space in both directions across horizontalSpan columns of the parent.
        composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, horizontalSpan, 1));
        return composite;
    }

    /**
     * Set the grid layout marging of a composite.
     *
     * @param composite
     * @param horizontal
     *            left and right margin if >= 0
     * @param vertical
     *            top and bottom margin if >= 0
     */
    public static void setGridLayoutMargin(Composite composite, int horizontal, int vertical) {
        // The composite must already have a GridLayout, or the cast fails. A negative value leaves
        // that pair of margins unchanged.
        GridLayout layout = (GridLayout) composite.getLayout();
        if (horizontal >= 0) {
            layout.marginLeft = horizontal;
            layout.marginRight = horizontal;
        }
        if (vertical >= 0) {
            layout.marginTop = vertical;
            layout.marginBottom = vertical;
        }
    }

    /**
     * Set the grid layout spacing of a composite.
     *
     * @param composite
     * @param horizontal
     *            value if >= 0
     * @param vertical
     *            value if >= 0
     */
    public static void setGridLayoutSpacing(Composite composite, int horizontal, int vertical) {
        // The composite must already have a GridLayout. A negative value keeps the current
        // spacing.
        GridLayout layout = (GridLayout) composite.getLayout();
        if (horizontal >= 0) {
            layout.horizontalSpacing = horizontal;
        }
        if (vertical >= 0) {
            layout.verticalSpacing = vertical;
        }
    }

    /**
     * Sets the grid data width of a control.<br/>
     * <i>If the hint is set it is fixed! All controls are resized to this one.
     * So use with caution.</i>
     * 
     * @param control
     * @param width
     *            Width hint of grid data
     */
    public static void setGridDataWidth(Control control, int width) {
        // The control must already carry GridData (as every factory method here sets); a null
        // layout data fails on the assignment.
        GridData dat = (GridData) control.getLayoutData();
        dat.widthHint = width;
    }

    /**
     * Sets the grid data height of a control.<br/>
     * <i>If the hint is set it is fixed! All controls are resized to this one.
     * So use with caution.</i>
     * 
     * @param control
     * @param height
     *            height hint of grid data
     */
    public static void setGridDataHeight(Control control, int height) {
        GridData dat = (GridData) control.getLayoutData();
        dat.heightHint = height;
    }

    /**
     * Sets the horizontal span of a control.
     * 
     * @param control
     * @param span
     *            horizontal span of grid data
     */
    public static void setHorizontalSpan(Control control, int span) {
        GridData dat = (GridData) control.getLayoutData();
        dat.horizontalSpan = span;
    }

    /**
     * Creates a new group inside the parent composite. The group lies in a
     * column and has the size hint of its contents.
     * 
     * @param parent
     *            parent swt composite
     * @param text
     *            text of the group
     * @param columns
     *            number of columns
     * @return group composite with the given number of layout columns
     */
    public static Group createGroup(Composite parent, String text, int columns) {
        return createGroup(parent, text, columns, false);
    }

    /**
     * Creates a new group inside the parent composite. The group lies in a
     * column and has the size hint of its contents.
     * 
     * @param parent
     *            parent swt composite
     * @param text
     *            text of the group
     * @param columns
     *            number of columns
     * @return group composite with the given number of layout columns
     */
    public static Group createGroup(Composite parent, String text, int columns, boolean makeColumnsEqualWidth) {
        if (parent == null) {
            throw new IllegalArgumentException("Argument 'parent' must not be null");
        }
        if (text == null) {
            throw new IllegalArgumentException("Argument 'text' must not be null");
        }
        Group group = new Group(parent, SWT.NONE);
        group.setText(text);
        // Fills horizontally but does not grab extra space, so the group keeps the width of its
        // contents.
        group.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false, false));
        group.setLayout(new GridLayout(columns, makeColumnsEqualWidth));
        return group;
    }

    /**
     * Creates a description label followed by a label.
     * The label and the description label are returned.
     * 
     * @param parent
     * @param description
     * @param text
     * @return labels [ description, label ]
     */
    public static Label[] createLabelWithDescription(Composite parent, String description, String text) {
        Label descriptionLabel = createDescriptionLabel(parent, description);
        Label label = createLabel(parent, text);

        return new Label[] { descriptionLabel, label };
    }

    /**
     * Creates a label in the given composite.
     * 
     * @param parent
     *            the parent swt composite
     * @param text
     *            text of the label
     * @return the created label
     */
    public static Label createLabel(Composite parent, String text) {
        if (parent == null) {
            throw new IllegalArgumentException("Argument 'parent' must not be null");
        }
        if (text == null) {
            throw new IllegalArgumentException("Argument 'text' must not be null");
        }

        Label label = new Label(parent, SWT.NONE);
        label.setText(text);
        label.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false));
        return label;
    }

    /**
     * Creates a description label in the parent composite.<br/>
     * If text is null this method returns null.
     * 
     * @param parent
     * @param text
     * @return description label
     */
    public static Label createDescriptionLabel(Composite parent, String text) {
        Label label = null;
        // With a null text, no label is created, so no grid cell is used. The following control
        // then takes the cell the label would have occupied, which shifts the column alignment.
        if (text != null) {
            label = createLabel(parent, text);
            label.setFont(GuiHelper.getNormalFont(SWT.BOLD));
        }
        return label;
    }

    /**
     * Creates a read-only text field.
     *
     * @param parent
     * @param text
     *            initial text of the field
     * @param multiline
     *            whether the field has multiple lines
     * @return the created text field
     */
    public static Text createReadOnlyText(Composite parent, String text, boolean multiline) {
        if (parent == null) {
            throw new IllegalArgumentException("Argument 'parent' must not be null");
        }
        if (text == null) {
            throw new IllegalArgumentException("Argument 'text' must not be null");
        }

        int style = multiline ? SWT.MULTI : SWT.NONE;
        Text t = new Text(parent, SWT.READ_ONLY | style);
        t.setText(text);
        t.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false));
        return t;
    }

    /**
     * Inserts a horizontal spacer in the grid layout.<br/>
     * <b>Caution:</b> It is only working in a fixed layout! Which means the elements fit into exactly
     * one (one defined) column!
     * 
     * @param parent
     *            parent composite
     * @param width
     *            width of spacer
     */
    public static void insertHorizontalSpacer(Composite parent, int width) {
        Label spacer = new Label(parent, SWT.NONE);
        // Width and height hints of width x 1 pixels in a single cell.
        GridData gridData = new GridData(width, 1);
        spacer.setLayoutData(gridData);
    }

    /**
     * Inserts a vertical spacer in the grid layout.<br/>
     * <b>Caution:</b> It is only working in a fixed layout! Which means the elements fit into exactly
     * one column!
     * 
     * @param parent
     *            parent composite
     * @param height
     *            height of spacer
     */
    public static void insertVerticalSpacer(Composite parent, int height) {
        Label spacer = new Label(parent, SWT.NONE);
        // Spans all columns of the parent, so it fills a whole row only when the current row is
        // empty.
        GridData gridData = new GridData(1, height);
        gridData.horizontalSpan = GuiHelper.getColumns(parent);
        spacer.setLayoutData(gridData);
    }

    /**
     * Inserts a default sized vertical spacer in the grid layout.<br/>
     * <b>Caution:</b> It is only working in a fixed layout! Which means the elements fit into exactly
     * one column!
     * 
     * @param parent
     *            the parent of the spacer (must be a composite with a grid layout)
     */
    public static void insertVerticalSpacer(Composite parent) {
        // -1 equals SWT.DEFAULT, so the height hint falls back to the label's computed height.
        insertVerticalSpacer(parent, -1);
    }

    /**
     * Creates a single-line text input with a description label.
     *
     * @param parent
     * @param description
     *            text of the description label (explaining text)
     * @param text
     *            initial text in the input
     * @return the created text field
     */
    public static Text createInput(Composite parent, String description, String text) {
        return createInput(parent, description, text, SWT.SINGLE | SWT.BORDER);
    }

    /**
     * Creates a text input with a description label.
     *
     * @param parent
     * @param description
     *            text of the description label (explaining text)
     * @param text
     *            initial text in the input
     * @param style
     *            style of the text field
     * @return the created text field
     */
    public static Text createInput(Composite parent, String description, String text, int style) {
        Label descriptionLabel = createDescriptionLabel(parent, description);
        Text t = new Text(parent, style);

        // Input is capped at 255 characters regardless of style.
        t.setTextLimit(255);
        t.setBackground(DialogFactory.BACKGROUND_INPUT);
        // Stores the description label (possibly null) so callers can reach it with
        // getData(LABEL).
        t.setData(ElementFactory.LABEL, descriptionLabel);
        if (text != null) {
            t.setText(text);
        }
        GridData layoutData = new GridData(SWT.LEFT, SWT.CENTER, true, false);
        layoutData.widthHint = INPUT_WIDTH;
        t.setLayoutData(layoutData);

        return t;
    }

    /**
     * Creates a spinner in the given composite.
     * 
     * @param parent
     *            the parent swt composite
     * @param description
     *            description label text
     * @param min
     *            the minimum value of the spinner
     * @param max
     *            the maximum value of the spinner
     * @param value
     *            the initial value of the spinner
     * @return the created spinner
     */
    public static Spinner createSpinner(Composite parent, String description, int min, int max, int value) {
        // Both bounds are inclusive, so min == max and value == min or max are accepted. The
        // checks run before any widget is created, so a rejected call leaves parent unchanged.
        if (max < min) {
            throw new IllegalArgumentException("Maximum must be greater than minimum");
        }
        if (min > value || max < value) {
            throw new IllegalArgumentException("Value [" + value + "] is not in range [" + min + "," + max
                    + "]");
        }

        Label label = createDescriptionLabel(parent, description);

        Spinner spinner = new Spinner(parent, SWT.BORDER);

        spinner.setMaximum(max);
        spinner.setMinimum(min);
        spinner.setMaximum(max);
        spinner.setSelection(value);
        spinner.setIncrement(1);

        spinner.setData(LABEL, label);
        GridData gridData = new GridData(SWT.LEFT, SWT.CENTER, true, false);
        gridData.widthHint = SPINNER_WIDTH;
        spinner.setLayoutData(gridData);


        return spinner;
    }

    /**
     * Creates a combo box or combo text field in the given composite.
     * 
     * @param parent
     *            the parent swt composite
     * @param description
     *            description label
     * @param isComboBox
     *            determines whether the combo is a dropdown list or a text field
     * @return the created combo box
     */
    public static Combo createCombo(Composite parent, String description, boolean isComboBox) {
        Label descriptionLabel = createDescriptionLabel(parent, description);

        // isComboBox true yields a read-only drop-down list; false yields an editable text combo.
        Combo combo = new Combo(parent, isComboBox ? SWT.READ_ONLY : SWT.NONE);

        GridData gridData = new GridData(SWT.LEFT, SWT.CENTER, true, false);
        gridData.widthHint = COMBO_WIDTH;
        combo.setLayoutData(gridData);
        combo.setData(ElementFactory.LABEL, descriptionLabel);


        return combo;
    }

    /**
     * Creates a Date Pick
     * 
     * @param parent
     * @return DateTime
     */
    public static DateTime createDatePicker(Composite parent) {
        DateTime datePicker = new DateTime(parent, SWT.DATE | SWT.BORDER);
        datePicker.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, true));
        return datePicker;
    }

    /**
     * Creates a time picker
     * 
     * @param parent
     * @return DateTime
     */
    public static DateTime createTimePicker(Composite parent) {
        DateTime timePicker = new DateTime(parent, SWT.TIME | SWT.SHORT | SWT.BORDER);
        timePicker.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, true));
        return timePicker;
    }

    /**
     * Creates a checkbox in the given composite.
     *
     * @param parent
     *            the parent swt composite
     * @param description
     *            label of the checkbox
     * @param buttonText
     *            the button text
     * @param checked
     *            the initial selection of the checkbox
     * @return the created checkbox
     */
    public static Button createCheckBox(Composite parent, String description, String buttonText, boolean checked) {
        // The description label comes first in the grid, then the checkbox; the text is applied
        // after creation.
        Button checkbox = createCheckBox(parent, description, checked);
        checkbox.setText(buttonText);


        return checkbox;
    }

    /**
     * Creates a checkbox with an image in the given composite.
     * 
     * @param parent
     * @param description
     * @param buttonImage
     * @param checked
     * @return the created checkbox
     */
    public static Button createCheckBox(Composite parent, String description, Image buttonImage, boolean checked) {
        Button checkbox = createCheckBox(parent, description, checked);
        checkbox.setImage(buttonImage);


        return checkbox;
    }

    /**
     * Creates a checkbox without text in the given composite.
     * Used to create an empty checkbox and add an image. In this case, the error
     * with the invisible checkbox does not occur.
     * 
     * @param parent
     *            the parent swt composite
     * @param description
     *            label of the checkbox
     * @param checked
     *            the initial selection of the checkbox
     * @return the created checkbox
     */
    public static Button createCheckBox(Composite parent, String description, boolean checked) {
        // No layout data is set here, so setGridDataWidth and the other setters cannot be used on
        // this button.
        Label label = createDescriptionLabel(parent, description);
        Button button = new Button(parent, SWT.CHECK);
        button.setSelection(checked);
        button.setData(LABEL, label);


        return button;
    }

    /**
     * Creates radio buttons in the given composite.
     * 
     * @param parent
     *            the parent swt composite
     * @param description
     *            label of the radio button
     * @param buttonText
     *            the button text
     * @param active
     *            the initial selection of the radio button
     */
    public static Button createRadioButton(Composite parent, String description, String buttonText, boolean active) {
        Label descriptionLabel = createDescriptionLabel(parent, description);

        Button button = new Button(parent, SWT.RADIO);
        button.setSelection(active);
        button.setText(buttonText);
        button.setData(LABEL, descriptionLabel);

        return button;
    }

    /**
     * Creates the Ok and Cancel buttons at the bottom of the dialog.
     * NOTE: This method adds a listener to Ok and Cancel.
     * 
     * @param parent
     */
    public static Button createOkCancelButtons(Composite parent) {
        // Only the OK button is returned; the Cancel button is reachable only through the spanner
        // composite.
        return createOkCancelButtons(parent, Messages.get().Ok, Messages.get().Cancel)[0];
    }

    /**
     * Creates the Yes and No buttons at the bottom of the dialog.
     * NOTE: This method adds a listener to Ok and Cancel.
     * 
     * @param parent
     */
    public static Button[] createYesNoButtons(Composite parent) {
        // Returns both buttons, Yes first, then No. Yes commits only if parent is a CommitDialog,
        // and No closes the shell.
        return createOkCancelButtons(parent, Messages.get().Yes, Messages.get().No);
    }

    /**
     * The OK button only gets a commit listener when parent itself implements CommitDialog;
     * otherwise callers must attach their own. Cancel always closes the parent's shell.
     */
    private static Button[] createOkCancelButtons(Composite parent, String ok, String cancel) {
        int span = GuiHelper.getColumns(parent);

        // The spanner covers every column of the parent, so the buttons sit on a row of their own
        // only if the parent's current row is empty.
        Composite spanner = new Composite(parent, SWT.NONE);
        spanner.setLayout(new GridLayout(2, true));
        spanner.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, span, 1));
        Button okButton = new Button(spanner, SWT.PUSH);
        okButton.setText(ok);

        okButton.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, true, true));

        if (parent instanceof GuiHelper.CommitDialog) {
            okButton.addSelectionListener(new SelectionAdapter() {
                @Override
                public void widgetSelected(SelectionEvent e) {
                    ((GuiHelper.CommitDialog) parent).commit();
                }
            });
        }

        Button cancelButton = new Button(spanner, SWT.PUSH);
        cancelButton.setText(cancel);
        cancelButton.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, true, true));
        cancelButton.addSelectionListener(new CloseListener(parent));


        return new Button[] { okButton, cancelButton };
    }

    /**
     * Creates the 'Close' button at the bottom of the dialog.<br/>
     * <i>This methods closes the shell!</i>
     * 
     * @param parent
     * @return
     */
    public static Button createCloseButton(Composite parent) {

        int span = GuiHelper.getColumns(parent);

        // Unlike OK/Cancel, this button sits directly in parent and spans all its columns; its
        // text is fixed and not localized.
        Button closeButton = new Button(parent, SWT.PUSH);
        closeButton.setText("Close");
        closeButton.addSelectionListener(new CloseListener(parent));
        closeButton.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, true, false, span, 1));

        return closeButton;
    }

    /**
     * Closes the whole shell that contains the given composite, not just the composite.
     */
    public static class CloseListener extends SelectionAdapter {

        private final Composite composite;

        /**
         * @param composite
         *            to find Shell
         */
        public CloseListener(Composite composite) {
            this.composite = composite;
        }

        @Override
        public void widgetSelected(SelectionEvent e) {
            // Skips a shell that is already disposed, so a second selection after closing does
            // nothing.
            if (!composite.getShell().isDisposed()) {
                composite.getShell().dispose();
            }
        }
    }

    /**
     * Creates a TableColumn with the given text and width.
     * 
     * @param table
     *            the table to which the column belongs
     * @param text
     *            the title of the column
     * @param width
     *            the width of the column
     */
    public static TableColumn createTableColumn(Table table, String text, int width) {
        // Columns are centered and have a fixed, non-resizable width.
        TableColumn column = new TableColumn(table, SWT.CENTER);
        column.setText(text);
        column.setWidth(width);
        column.setResizable(false);
        return column;
    }
}
