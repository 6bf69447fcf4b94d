/*
 * Shows a message label with Close and Show Log buttons, plus, on request, a read-only monospaced
 * area listing log messages. The messages are formatted into lines once in the constructor. Each
 * toggle either creates the text area from those lines or disposes it, swaps the button label and
 * the height hint, and repacks the shell to fit.
 */
package de.lorvarel.names.gui.xml;

import de.lorvarel.names.gui.DialogFactory;
import de.lorvarel.names.gui.ElementFactory;
import de.lorvarel.names.gui.GuiHelper;
import de.lorvarel.names.webservice.clients.LogMessage;

import java.util.LinkedList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LogComposite extends Composite
{

	private static final Logger logger = LoggerFactory.getLogger(LogComposite.class);

	private static final int WIDTH = 640;

	/**
	 * -1 is SWT.DEFAULT, letting the layout compute the height while the log is hidden.
	 */
	private static final int HEIGHT_NO_LOG = -1;
	private static final int HEIGHT_SHOW_LOG = 480;

	private static final String SHOW = "Show Log";
	private static final String HIDE = "Hide Log";

	/**
	 * Formatted log lines, computed once and reused each time the log is shown.
	 */
	private final List<String> strings;
	private final Button showLogButton;
	/**
	 * Null until the log is first shown; recreated on each show and disposed on each hide.
	 */
	private Text textArea;

	public LogComposite(Composite parent, int style, String text, List<LogMessage> messages)
	{
		super(parent, style);

		logger.debug("Showing [{}] messages", messages.size());

		setLayout(new GridLayout());
		setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		ElementFactory.setGridLayoutMargin(this, 10, 10);
		ElementFactory.setGridDataHeight(this, HEIGHT_NO_LOG);
		ElementFactory.setGridDataWidth(this, WIDTH);

		ElementFactory.createLabel(this, text);
		this.strings = getStrings(messages);
		this.showLogButton = createButtons(this);
	}

	private Text createTextArea(Composite parent, List<String> strings)
	{
		Text text = new Text(parent, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL | SWT.READ_ONLY);

		text.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		text.setBackground(DialogFactory.COLOR_GREY);

		String content = "";
		for(String string : strings)
		{
			// Every line, including the last, ends with the platform line separator.
			content += string + System.lineSeparator();
		}

		text.setText(content);
		text.setFont(GuiHelper.getMonoSpaceFont(12, SWT.NORMAL));

		return text;
	}

	private List<String> getStrings(List<LogMessage> messages)
	{

		List<String> result = new LinkedList<String>();

		// A null or empty list yields no lines, so the text area opens empty.
		if(messages != null && !messages.isEmpty())
		{
			// Times are shown relative to the first message in list order.
			long start = messages.get(0).getTimestamp();

			int max = 0;
			for(LogMessage msg : messages)
			{
				// The longest origin sets the width of the right-aligned origin column, so the
				// later columns line up. Origins "db" and "server" give %6s, and "db" prints as
				// four spaces followed by db.
				max = Math.max(max, msg.getOrigin().length());
			}
			for(LogMessage msg : messages)
			{
				// The level is right-aligned in five characters before the message text.
				String string = String.format("%s %" + max + "s %5s %s", getTime(start, msg), msg.getOrigin(), msg.getLevel(), msg.getMessage());
				result.add(string);
				logger.debug("{}", string);
			}
		}

		return result;
	}

	private String getTime(long start, LogMessage logMessage)
	{
		long time = logMessage.getTimestamp() - start;
		// Splits the milliseconds into seconds and a three-digit fraction. A message 2456 ms after
		// the first shows as "  2.456".
		return String.format("%3d.%03d", time / 1000, time % 1000);
	}

	private Button createButtons(Composite parent)
	{
		Composite composite = ElementFactory.createContentComposite(parent, 2);
		GridData gridData = (GridData) composite.getLayoutData();
		gridData.minimumHeight = 48;

		Button closeButton = new Button(composite, SWT.PUSH);
		closeButton.setText("Close");
		closeButton.addSelectionListener(new ElementFactory.CloseListener(parent));
		closeButton.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, true, false));

		Button detailsButton = new Button(composite, SWT.PUSH);
		detailsButton.setText(SHOW);
		detailsButton.setLayoutData(new GridData(SWT.RIGHT, SWT.FILL, true, false));
		detailsButton.addSelectionListener(new ToggleListener());

		ElementFactory.insertVerticalSpacer(composite, 10);

		// Returned so that flip can read and change its label.
		return detailsButton;
	}

	private void flip()
	{
		// The button label is the only record of whether the log is shown. It starts as SHOW, so
		// the hide branch runs only after a text area exists.
		if(showLogButton.getText().equals(HIDE))
		{
			showLogButton.setText(SHOW);
			ElementFactory.setGridDataHeight(this, HEIGHT_NO_LOG);
			textArea.dispose();
		}
		else
		{
			showLogButton.setText(HIDE);
			ElementFactory.setGridDataHeight(this, HEIGHT_SHOW_LOG);
			textArea = createTextArea(this, strings);
		}

		// Repacks so the window grows or shrinks to the new height hint.
		getShell().pack();
	}

	private class ToggleListener extends SelectionAdapter
	{

		@Override
		public void widgetSelected(SelectionEvent event)
		{
			flip();
		}

	}

}
