package de.lorvarel.names.gui.licences;

import de.lorvarel.names.gui.shellmanager.ContentProvider;

import org.eclipse.swt.widgets.Composite;

/**
 * Implementation of ContentProvider, that gets a fully initialized and configured
 * LicenceTableComposite, which can be added to any GUI Composite.
 *
 * @see ContentProvider
 */
public class LicenceTableProvider extends ContentProvider
{

    /**
     * Creates a new LicenceTableComposite with the given parent composite.
     *
     * @param parent the parent which will contain the SWT*-conform table
     * @return a fully initialized table containing all relevant licence data
     */
    @Override
    public Composite getContent(Composite parent, int style)
    {
        // Each call builds a new table composite. Its constructor already loads the licences from
        // the server.
        return new LicenceTableComposite(parent, style);
    }

    /**
     * Get the title of this table.
     *
     * @return "Licence Manager"
     */
    @Override
    public String getTitle()
    {
        // Title shown for the licence table content.
        return "Licence Manager";
    }
}
