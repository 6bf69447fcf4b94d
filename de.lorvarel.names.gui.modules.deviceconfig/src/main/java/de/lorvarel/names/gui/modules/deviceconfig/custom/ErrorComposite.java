package de.lorvarel.names.gui.modules.deviceconfig.custom;

import de.lorvarel.names.devconf.tools.Helper;
import de.lorvarel.names.gui.modules.deviceconfig.DialogFactory;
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
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * A dialog which gives detailed information about occurred errors to the user.
 *
 */
public class ErrorComposite extends Composite {

	private static final String SHOW = "Show Details";
	private static final String HIDE = "Hide Details";

	/**
	 * SWT.DEFAULT as the height hint lets the layout compute the height from the content while
	 * details are hidden.
	 */
	private static final int HEIGHT_NO_DETAILS = SWT.DEFAULT;
	/**
	 * Fixed height while the details Text is shown. It is applied before the shell is packed.
	 */
	private static final int HEIGHT_SHOW_DETAILS = 480;
	private static final int WIDTH = 640;

	/**
	 * Stack trace lines are read once in the constructor. The Text that shows them is built again
	 * each time the details are shown.
	 */
	private final List<String> details;
	private final Button detailsButton;
	/**
	 * Null until details are first shown. It is disposed on hide and recreated on show.
	 */
	private Text detailsText = null;

	/**
	 * Creates a new error composite.
	 *
	 * @param parent The parent of the new Composite.
	 * @param style The SWT style bits.
	 * @param text A text with more detailed info for the user to display.
	 * @param throwable The throwable which gives more information about the error.
	 *
	 */
	public ErrorComposite(final Composite parent, final int style, final String text, final Throwable throwable) {
		// throwable must not be null: createMessage reads its message.
		super(parent, style);

		setLayout(new GridLayout());
		setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		ElementFactory.setGridLayoutMargin(this, 10, 10);
		ElementFactory.setGridDataHeight(this, HEIGHT_NO_DETAILS);
		ElementFactory.setGridDataWidth(this, WIDTH);

		// first part exists always
		createMessage(this, text, throwable);

		// second part with buttons exists always
		detailsButton = createButtons(this);

		// prepare the details string that is only created when needed
		details = Helper.getStacktrace(throwable);
	}

	/**
	 * Creates a label showing the message the user should know.
	 *
	 * @param parent The parent composite.
	 * @param text The user friendly and shortened error message.
	 * @param throwable The occurred throwable with more details.
	 */
	private void createMessage(final Composite parent, final String text, final Throwable throwable) {
		// first display the default message
		ElementFactory.createLabel(parent, Helper.wordWrap(text, "\n", 70));

		// if the throwable does not give a more detailed info than the text we show only the default message
		if ((throwable.getMessage() != null) && !throwable.getMessage().isEmpty()) {
			// if the throwable comes with a message we show it as well
			ElementFactory.insertVerticalSpacer(parent, 10);

			// here we show the message from the Throwable
			ElementFactory.createLabel(parent, "Message from System:");
			// The system message is cut to 70 characters, the same width the main text is wrapped
			// to.
			Label messageLabel = ElementFactory.createLabel(parent, Helper.shortenString(throwable.getMessage(), 70));
			messageLabel.setFont(GuiHelper.getNormalFont(SWT.ITALIC));
		}

		// This spacer is added whether or not a system message is shown.
		ElementFactory.insertVerticalSpacer(parent, 10);
	}

	/**
	 * Creates the two buttons: "Close" and "Show Details".
	 *
	 * @param parent The parent of the bottom composite which will hold the two buttons.
	 * @return The button to toggle the details section.
	 */
	private Button createButtons(final Composite parent) {
		// create a composite that keeps the button height
		Composite composite = ElementFactory.createContentComposite(parent, 2);
		GridData gridData = (GridData)composite.getLayoutData();
		// A minimum height of 48 pixels for the button row.
		gridData.minimumHeight = 48;

		// this button simply closes all things
		Button closeButton = new Button(composite, SWT.PUSH);
		closeButton.setText("Close");
		closeButton.addSelectionListener(new ElementFactory.CloseListener(parent));
		closeButton.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, true, false));

		// this button toggles between display and hiding the Text
		Button detailsButton = new Button(composite, SWT.PUSH);
		// The button text also holds the toggle state. flip() compares it with HIDE, so SHOW and
		// HIDE must stay different and the text must not be set anywhere else.
		detailsButton.setText(SHOW);
		detailsButton.setLayoutData(new GridData(SWT.RIGHT, SWT.FILL, true, false));
		detailsButton.addSelectionListener(new ToggleListener());

		ElementFactory.insertVerticalSpacer(composite, 10);
		return detailsButton;
	}

	/**
	 * Creates the Text and displays the given information.
	 *
	 * @param parent The parent of the Text.
	 * @param details The strings to print.
	 * @return The text that shows the details.
	 */
	private Text createDetails(final Composite parent, final List<String> details) {
		Text text = new Text(parent, SWT.BORDER | SWT.READ_ONLY | SWT.V_SCROLL | SWT.H_SCROLL);
		text.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		text.setBackground(DialogFactory.COLOR_GREY);

		// put the details into the Text
		String content = "";
		// Each line ends with the platform line separator. An empty list gives an empty Text.
		for (String string : details) {
			content += string + System.lineSeparator();
		}
		text.setText(content);
		return text;
	}

	/**
	 * Flips the details view from hidden to displayed and vice versa.
	 */
	private void flip() {
		// HIDE is shown only after detailsText was created, so detailsText is not null in this
		// branch.
		if (detailsButton.getText().equals(HIDE)) {
			detailsButton.setText(SHOW);
			ElementFactory.setGridDataHeight(this, HEIGHT_NO_DETAILS);
			detailsText.dispose();
		} else {
			detailsButton.setText(HIDE);
			ElementFactory.setGridDataHeight(this, HEIGHT_SHOW_DETAILS);
			// The new Text is the last child, so it appears below the buttons. Packing afterwards
			// resizes the shell to the new height.
			detailsText = createDetails(this, details);
		}

		// this call assures that the Shell will grow surely
		getShell().pack();
	}

	/**
	 * Simple listener that toggles between details view and hiding.
	 */
	private class ToggleListener extends SelectionAdapter {
		@Override
		public void widgetSelected(final SelectionEvent event) {
			flip();
		}
	}
}
