package de.lorvarel.names.gui.xml;

import de.lorvarel.names.gui.shellmanager.ContentProvider;

import org.eclipse.swt.widgets.Composite;

/**
 * Supplies the "XML Import/Export" dialog.
 */
public class XMLServiceProvider extends ContentProvider
{

	@Override
	public Composite getContent(Composite parent, int style)
	{
		return new XMLServiceComposite(parent, style);
	}

	@Override
	public String getTitle()
	{
		return "XML Import/Export";
	}

}
