/*
 * Supplies a titled log view to the shell manager, building a new LogComposite from the stored
 * text and messages on each getContent call.
 */
package de.lorvarel.names.gui.xml;

import de.lorvarel.names.gui.shellmanager.ContentProvider;
import de.lorvarel.names.webservice.clients.LogMessage;

import java.util.List;

import org.eclipse.swt.widgets.Composite;

public class LogProvider extends ContentProvider
{

	private final String title;
	private final String text;
	private final List<LogMessage> messages;

	public LogProvider(String title, String text, List<LogMessage> messages)
	{
		// All three arguments are checked here, so a null fails at construction. LogComposite
		// calls messages.size() as soon as it is created.
		if(title == null)
			throw new IllegalArgumentException("Argument 'title' must not be null");
		if(text == null)
			throw new IllegalArgumentException("Argument 'text' must not be null");
		if(messages == null)
			throw new IllegalArgumentException("Argument 'messages' must not be null");

		this.title = title;
		this.text = text;
		this.messages = messages;
	}

	@Override
	public Composite getContent(Composite parent, int style)
	{
		return new LogComposite(parent, style, text, messages);
	}

	@Override
	public String getTitle()
	{
		return title;
	}

}
