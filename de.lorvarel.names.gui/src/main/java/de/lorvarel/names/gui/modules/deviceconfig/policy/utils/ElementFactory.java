package de.lorvarel.names.gui.modules.deviceconfig.policy.utils;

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
 * Contains helper methods to create elements for the use in {@link Composite}.
 */
public class ElementFactory {

	/**
	 * Key to store the associated description {@link Label} within the control.
	 */
	public static final String LABEL = "control_label";

	// private constructor to avoid instancing
	private ElementFactory() {

	}

	/**
	 * Derived widths: large is 280, spinner is 200/2-20 = 80, and combo is 200+50 = 250.
	 */
	public static final int INPUT_WIDTH = 200;
	public static final int INPUT_WIDTH_LARGE = INPUT_WIDTH + 80;
	public static final int SPINNER_WIDTH = INPUT_WIDTH / 2 - 20;
	public static final int COMBO_WIDTH = INPUT_WIDTH + INPUT_WIDTH / 4;

	/**
	 * Creates a {@link Composite} with a {@link GridLayout} spanning one column.
	 * @param parent    Parent control which will be the parent of the new {@link Composite}.
	 * @param columns   Amount of columns.
	 * @throws IllegalArgumentException If the parent {@link Composite} is {@code null}.
	 *  
	 * @return New {@link Composite}.
	 */
	public static Composite createContentComposite(Composite parent, int columns) {
		return createContentComposite(parent, columns, 1, false);
	}

	/**
	 * Creates a {@link Composite} with a {@link GridLayout}.
	 * @param parent    Parent control which will be the parent of the new {@link Composite}.
	 * @param columns   Amount of columns.
	 * @param span      Horizontal grid span of the new {@link Composite}.
	 * @param equalsWidth   Enables equal columns.
	 * @throws IllegalArgumentException If the parent {@link Composite} is {@code null}.
	 * 
	 * @return New {@link Composite}.
	 */
	public static Composite createContentComposite(Composite parent, int columns, int span, boolean equalsWidth) {
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout(columns, equalsWidth));
		// The composite grabs extra space both ways and spans span columns. This only takes effect
		// when the parent uses a GridLayout.
		composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, span, 1));
		return composite;
	}

	/**
	 * Override the width and height margins set by the {@link GridLayout}.
	 * Works only with {@link GridLayout} layouts.
	 * Can also be set to zero; negative values are ignored.
	 * @param composite used in a {@link GridLayout}-based environment
	 * @param width     will be used as left and right margin to replace the one set by {@link GridLayout}
	 * @param height    will be used as top and bottom margin to replace the one set by {@link GridLayout}
	 */
	public static void setGridLayoutMargin(Composite composite, int width, int height) {
		// Throws ClassCastException unless the layout is a GridLayout. Only
		// marginLeft/Right/Top/Bottom are set, and GridLayout's marginWidth and marginHeight still
		// add to them.
		GridLayout gridLayout = (GridLayout) composite.getLayout();
		if(width >= 0) {
			gridLayout.marginLeft = width;
			gridLayout.marginRight = width;
		}
		if(height >= 0) {
			gridLayout.marginTop = height;
			gridLayout.marginBottom = height;
		}
	}

	/**
	 * Override the horizontal and vertical spacing set by the {@link GridLayout}.
	 * Works only with {@link GridLayout} layouts.
	 * Can also be set to zero; negative values are ignored.
	 * @param horizontal    will be used for the spacing between the controls to replace the one set by {@link GridLayout}
	 * @param vertical      will be used for the spacing between the controls to replace the one set by {@link GridLayout}
	 */
	public static void setGridLayoutSpacing(Composite composite, int horizontal, int vertical) {
		// Throws ClassCastException unless the layout is a GridLayout.
		GridLayout gridLayout = (GridLayout) composite.getLayout();
		if (horizontal >= 0) {
			gridLayout.horizontalSpacing = horizontal;
		}
		if (vertical >= 0) {
			gridLayout.verticalSpacing = vertical;
		}
	}

	public static void setGridDataWidth(Control control, int value) {
		// The control's layout data must already be a GridData: another type fails the cast, and
		// null gives NullPointerException. The same holds for the two setters below. The new value
		// is used at the parent's next layout pass.
		GridData gridData = (GridData) control.getLayoutData();
		gridData.widthHint = value;
	}

	public static void setGridDataHeight(Control control, int value) {
		GridData gridData = (GridData) control.getLayoutData();
		gridData.heightHint = value;
	}

	public static void setHorizontalSpan(Control control, int value) {
		GridData gridData = (GridData) control.getLayoutData();
		gridData.horizontalSpan = value;
	}

	/**
	 * Creates a {@link Group}.
	 * @param parent										Needed parent {@link Composite}.
	 * @param text											Needed title of the {@link Group}.
	 * @param columns										Amount of columns which will be set to the new {@link GridLayout}.
	 * @throws IllegalArgumentException						If parent or {@code text} is {@code null}.
	 */
	public static Group createGroup(Composite parent, String text, int columns) {
		return createGroup(parent, text, columns, false);
	}

	/**
	 * Creates a {@link Group}.
	 * @param parent										Needed parent {@link Composite}.
	 * @param text											Needed title of the {@link Group}.
	 * @param columns										Amount of columns which will be set to the new {@link GridLayout}.
	 * @param equalWidth									flag to set if all columns should have equal width.
	 * @throws IllegalArgumentException						If parent or {@code text} is {@code null}.
	 */
	public static Group createGroup(Composite parent, String text, int columns, boolean equalWidth) {
		if (parent == null) {
			throw new IllegalArgumentException("Argument 'parent' must not be null");
		}
		if (text == null) {
			throw new IllegalArgumentException("Argument 'text' must not be null");
		}
		// Unlike content composites, a group takes no extra space and sticks to the top of its
		// cell.
		Group group = new Group(parent, SWT.NONE);
		group.setText(text);
		group.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false, false));
		group.setLayout(new GridLayout(columns, equalWidth));
		return group;
	}

	/**
	 * Creates a description {@link Label} followed by a {@link Label}.
	 * @param parent										Needed parent {@link Composite}.
	 * @param description									Text of the description label, may be {@code null}.
	 * @param labelText     								Text which will be shown.
	 * @return The description {@link Label} (or {@code null}) and the created {@link Label}
	 */
	public static Label[] createLabelWithDescription(Composite parent, String description, String labelText) {
		// The array always has two entries. The first is null when description is null.
		Label descriptionLabel = createDescriptionLabel(parent, description);
		Label label = createLabel(parent, labelText);
		return new Label[]{descriptionLabel, label};
	}

	/**
	 * Creates a {@link Label}.
	 * @param parent                    Needed parent {@link Composite}.
	 * @param labelText                 Text which will be shown.
	 * @throws IllegalArgumentException If parent or {@code labelText} is {@code null}.
	 * 
	 * @return Created {@link Label}.
	 */
	public static Label createLabel(Composite parent, String labelText) {
		if (parent == null) {
			throw new IllegalArgumentException("Argument 'parent' must not be null");
		}
		if (labelText == null) {
			throw new IllegalArgumentException("Argument 'text' must not be null");
		}

		Label label = new Label(parent, SWT.NONE);
		label.setText(labelText);
		label.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false));
		return label;
	}

	/**
	 * Creates a description {@link Label} which will be used for other {@link Control}s (fixed font style).
	 *
	 * @param parent                    Needed parent {@link Composite}.
	 * @param labelText                 Text which will be shown.
	 *
	 * @return                          Created description {@link Label}, or {@code null} if {@code labelText} is {@code null}.
	 */
	public static Label createDescriptionLabel(Composite parent, String labelText) {
		Label label = null;
		if (labelText != null) {
			label = createLabel(parent, labelText);
			// The bold font sets description labels apart from value labels built with
			// createLabel.
			label.setFont(GuiHelper2.getNormalFont(SWT.BOLD));
		}
		return label;
	}

	/**
	 * Creates a read-only {@link Text}.
	 * @param parent                    Needed parent {@link Composite}.
	 * @param text                      Text which will be shown.
	 * @param multiLine
	 *            {@code true} will create a multiline {@link Text} else a single line {@link Text} will be created.
	 * @throws IllegalArgumentException If parent or {@code text} is {@code null}.
	 * 
	 * @return Created {@link Text}.
	 */
	public static Text createReadOnlyText(Composite parent, String text, boolean multiLine) {
		if (parent == null) {
			throw new IllegalArgumentException("Argument 'parent' must not be null");
		}
		if (text == null) {
			throw new IllegalArgumentException("Argument 'text' must not be null");
		}
		int  style = multiLine ? SWT.MULTI : SWT.NONE;
		// No border is set, so the read-only text looks like a label but its content can still be
		// selected.
		Text result = new Text(parent, SWT.READ_ONLY | style);
		result.setText(text);
		result.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false));
		return result;
	}

	/**
	 * Adds a horizontal spacer to a {@link GridLayout}.
	 * @param parent    parent {@link Composite} which uses a {@link GridLayout}
	 * @param width     Will be used as width.
	 */
	public static void insertHorizontalSpacer(Composite parent, int width) {
		Label label = new Label(parent, SWT.NONE);
		// Sets a width hint and a height hint of 1. The empty label fills a single grid cell.
		GridData gridDataLabel = new GridData(width, 1);
		label.setLayoutData(gridDataLabel);
	}

	/**
	 * Adds a vertical spacer spanning all columns to a {@link GridLayout}.
	 * @param parent        parent {@link Composite} which uses a {@link GridLayout}
	 * @param height        Will be used as height.
	 */
	public static void insertVerticalSpacer(Composite parent, int height) {
		Label label = new Label(parent, SWT.NONE);
		// Spanning every parent column pushes the next control onto a new row.
		GridData gridData = new GridData(1, height);
		gridData.horizontalSpan = GuiHelper2.getColumns(parent);
		label.setLayoutData(gridData);
	}

	/**
	 * Adds a vertical spacer with default height to a {@link GridLayout}.
	 * @param parent        parent {@link Composite} which uses a {@link GridLayout}
	 */
	public static void insertVerticalSpacer(Composite parent) {
		// -1 equals SWT.DEFAULT, so the empty label's preferred height is used.
		insertVerticalSpacer(parent, -1);
	}

	/**
	 * Creates a single line {@link Text} with border including a description {@link Label}.
	 *
	 * @param parent
	 * {@link Composite} which will be the parent of the input.
	 * @param description
	 * Text which will be shown as description.
	 * @param labelText
	 * Initial text of the input.
	 * @return Ready {@link Text} widget. 
	 */
	public static Text createInput(Composite parent, String description, String labelText) {
		return createInput(parent, description, labelText, SWT.SINGLE | SWT.BORDER);
	}

	/**
	 * Creates a {@link Text} including a description {@link Label}.
	 * @param parent
	 * {@link Composite} which will be the parent of the input.
	 * @param description
	 * Text which will be shown as description.
	 * @param labelText
	 * Initial text of the input.
	 * @return Ready {@link Text} widget. 
	 */
	public static Text createInput(Composite parent, String description, String labelText, int style) {

		// The description label is created first, so in a two-column grid it sits left of the
		// input. It may be null. It is stored under LABEL so callers can reach it through the
		// input.
		Label label = createDescriptionLabel(parent, description);
		Text input = new Text(parent, style);
		// Input is capped at 255 characters.
		input.setTextLimit(255);
		input.setBackground(DialogFactory.BACKGROUND_INPUT);
		input.setData(LABEL, label);

		if (labelText != null) {
			input.setText(labelText);
		}

		GridData gridData = new GridData(SWT.LEFT, SWT.CENTER, true, false);
		gridData.widthHint = INPUT_WIDTH;
		input.setLayoutData(gridData);

		// In read-only sessions the text stays enabled but not editable, so it can still be
		// selected and copied. Spinners, combos and pickers are disabled instead.
		input.setEditable(PolicySessionSingleton.getInstance().getHolder().isEditable());
		return input;
	}

	/**
	 * Creates a {@link Spinner} including a description {@link Label}.
	 * @param parent			{@link Composite} which will be the parent of the spinner.
	 * @param description
	 * Text which will be shown as description.
	 * @throws IllegalArgumentException If {@code maximum} is smaller than {@code minimum} or {@code value} is out of range.
	 * @return Ready {@link Spinner} widget. 
	 */
	public static Spinner createSpinner(Composite parent, String description, int minimum, int maximum, int value) {
		// The checks run before any widget exists, so a bad range leaves no stray label behind.
		// Equal minimum and maximum are allowed. Example: range 0..10 with value 11 throws.
		if (maximum < minimum) {
			throw new IllegalArgumentException("Maximum must be greater than minimum");
		}
		if (minimum > value || maximum < value) {
			throw new IllegalArgumentException("Value [" + value + "] is not in range [" + minimum + "," + maximum + "]");
		}

		Label label = createDescriptionLabel(parent, description);
		Spinner spinner = new Spinner(parent, SWT.BORDER);
		spinner.setValues(value, minimum, maximum, spinner.getDigits(), spinner.getIncrement(), spinner.getPageIncrement());
		spinner.setSelection(value);
		spinner.setIncrement(1);

		spinner.setData(LABEL, label);

		GridData gridData = new GridData(SWT.LEFT, SWT.CENTER, true, false);
		gridData.widthHint = SPINNER_WIDTH;
		spinner.setLayoutData(gridData);
		spinner.setEnabled(PolicySessionSingleton.getInstance().getHolder().isEditable());

		return spinner;
	}

	/**
	 * Creates a {@link Combo} including a description {@link Label}.
	 * @param parent										Needed parent {@link Composite}.
	 * @param description									Text which will be shown as description.
	 * @param readOnly										if the combo can only be used for selection.
	 * 
	 * @return Created {@link Combo}.
	 */
	public static Combo createCombo(Composite parent, String description, boolean readOnly) {
		Label label = createDescriptionLabel(parent, description);
		// READ_ONLY limits the combo to listed items, and the caller adds the items. Otherwise
		// free text can be typed.
		Combo combo = new Combo(parent, readOnly ? SWT.READ_ONLY : SWT.NONE);

		GridData gridData = new GridData(SWT.LEFT, SWT.CENTER, true, false);
		gridData.widthHint = COMBO_WIDTH;
		combo.setLayoutData(gridData);
		combo.setData(LABEL, label);
		combo.setEnabled(PolicySessionSingleton.getInstance().getHolder().isEditable());

		return combo;
	}

	public static DateTime createDatePicker(Composite parent) {
		// Unlike the other inputs, there is no description label and no LABEL entry. The picker
		// also grabs vertical space.
		DateTime result = new DateTime(parent, SWT.DATE | SWT.BORDER);
		result.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, true));
		result.setEnabled(PolicySessionSingleton.getInstance().getHolder().isEditable());
		return result;
	}

	public static DateTime createTimePicker(Composite parent) {
		DateTime result = new DateTime(parent, SWT.TIME | SWT.SHORT | SWT.BORDER);
		result.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, true));
		result.setEnabled(PolicySessionSingleton.getInstance().getHolder().isEditable());
		return result;
	}

	/**
	 * Creates a check box {@link Button} with text including a description {@link Label}.
	 * @param parent										Needed parent {@link Composite}.
	 * @param description									Text which will be shown as description.
	 * @param buttonText									Text which will be set to the new {@link Button}.
	 * @param selected										if the {@link Button} selected property is set.
	 * 
	 * @return Created {@link Button}.
	 */
	public static Button createCheckBox(Composite parent, String description, String buttonText, boolean selected) {
		Button button = createCheckBox(parent, description, selected);

		// SWT rejects a null buttonText with IllegalArgumentException.
		button.setText(buttonText);
		button.setEnabled(PolicySessionSingleton.getInstance().getHolder().isEditable());

		return button;
	}

	/**
	 * Creates a check box {@link Button} with image including a description {@link Label}.
	 * @param parent										Needed parent {@link Composite}.
	 * @param description									Text which will be shown as description.
	 * @param buttonImage									Image which will be set to the new {@link Button}.
	 * @param selected										if the {@link Button} selected property is set.
	 * 
	 * @return Created {@link Button}.
	 */
	public static Button createCheckBox(Composite parent, String description, Image buttonImage, boolean selected) {
		Button button = createCheckBox(parent, description, selected);

		button.setImage(buttonImage);
		button.setEnabled(PolicySessionSingleton.getInstance().getHolder().isEditable());

		return button;
	}

	/**
	 * Creates a check box {@link Button} including a description {@link Label}.
	 * @param parent										Needed parent {@link Composite}.
	 * @param description									Text which will be shown as description.
	 * @param selected										if the {@link Button} selected property is set.
	 * 
	 * @return Created {@link Button}.
	 */
	public static Button createCheckBox(Composite parent, String description, boolean selected) {
		Label label = createDescriptionLabel(parent, description);
		Button button = new Button(parent, SWT.CHECK);
		button.setSelection(selected);

		button.setData(LABEL, label);
		button.setEnabled(PolicySessionSingleton.getInstance().getHolder().isEditable());

		return button;
	}

	/**
	 * Creates a radio {@link Button} including a description {@link Label}.
	 * @param parent										Needed parent {@link Composite}.
	 * @param description									Text which will be shown as description.
	 * @param buttonText									Text which will be set to the new {@link Button}.
	 * @param selected										if the {@link Button} selected property is set.
	 * 
	 * @return Created {@link Button}.
	 */
	public static Button createRadioButton(Composite parent, String description, String buttonText, boolean selected) {
		Label label = createDescriptionLabel(parent, description);
		// SWT treats radio buttons sharing one parent as a single exclusive group, so give each
		// group its own composite.
		Button button = new Button(parent, SWT.RADIO);
		button.setSelection(selected);
		button.setText(buttonText);

		button.setData(LABEL, label);
		button.setEnabled(PolicySessionSingleton.getInstance().getHolder().isEditable());

		return button;
	}

	/**
	 * Creates an OK and a Cancel {@link Button}.
	 * @param parent                    Needed parent {@link Composite}.
	 * 
	 * @return Created OK {@link Button}.
	 */
	public static Button createOkCancelButtons(Composite parent) {
		// Only the OK button is returned. Cancel is already wired to close the shell.
		return createOkCancelButtons(parent, "OK", "Cancel")[0];
	}

	/**
	 * Creates a Yes and a No {@link Button}.
	 * @param parent                    Needed parent {@link Composite}.
	 * 
	 * @return Created Yes and No {@link Button}s.
	 */
	public static Button[] createYesNoButtons(Composite parent) {
		return createOkCancelButtons(parent, "Yes", "No");
	}

	private static Button[] createOkCancelButtons(Composite parent, String ok, String cancel) {
		// Both buttons sit in their own two-column composite spanning the full parent row, so the
		// pair stays centred whatever the parent's column count.
		int span = GuiHelper2.getColumns(parent);
		Composite spanner = new Composite(parent, SWT.NONE);
		spanner.setLayout(new GridLayout(2, true));
		spanner.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, span, 1));
		// OK
		final Button okButton = new Button(spanner, SWT.PUSH);
		okButton.setText(ok);
		okButton.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, true, true));
		// Only a parent implementing GuiHelper2.CommitDialog gets a commit action on OK. For any
		// other parent, the caller must add the OK listener.
		if (parent instanceof GuiHelper2.CommitDialog) {
			okButton.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent selectionEvent) {
					((GuiHelper2.CommitDialog)parent).commit();
				}
			});
		}
		// Cancel
		Button cancelButton = new Button(spanner, SWT.PUSH);
		cancelButton.setText(cancel);
		cancelButton.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, true, true));
		// Cancel/No disposes the parent's whole shell.
		cancelButton.addSelectionListener(new CloseListener(parent));

		// In read-only sessions both buttons are hidden, not removed, so the grid still reserves
		// their space.
		cancelButton.setVisible(PolicySessionSingleton.getInstance().getHolder().isEditable());
		okButton.setVisible(PolicySessionSingleton.getInstance().getHolder().isEditable());	

		// Index 0 is the affirmative button and index 1 the negative one.
		return new Button[]{okButton, cancelButton};
	}

	/**
	 * Creates a button named 'Close'
	 * @param parent    Needed parent {@link Composite}.
	 * @return Created {@link Button}.
	 */
	public static Button createCloseButton(Composite parent) {
		int span = GuiHelper2.getColumns(parent);
		// Unlike OK/Cancel, Close stays visible whatever the session's editability.
		Button closer = new Button(parent, SWT.PUSH);
		closer.setText("Close");
		closer.addSelectionListener(new CloseListener(parent));
		closer.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, true, false, span, 1));
		return closer;
    }

	/**
	 * Closes the given GUI element's shell. Can be used as a listener for a button.
	 */
	public static class CloseListener extends SelectionAdapter {

		private final Composite composite;

		public CloseListener(Composite composite) {
			this.composite = composite;
		}

		public void widgetSelected(SelectionEvent selectionEvent) {

			// Disposing the shell also disposes the composite and the button. The check keeps a
			// second event from disposing the shell twice.
			if(!composite.getShell().isDisposed()) {
				composite.getShell().dispose();
			}
		}
	}
	
	public static TableColumn createTableColumn(Table table, String name, int width) {
		// The column is centred and fixed-width. Unlike createColumns, it cannot be resized and
		// carries no COL_ENUM data.
		TableColumn tableColumn = new TableColumn(table, SWT.CENTER);
		tableColumn.setText(name);
		tableColumn.setWidth(width);
		tableColumn.setResizable(false);
		
		return tableColumn;
	}
}
