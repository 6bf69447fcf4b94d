package de.lorvarel.names.gui.contexts;

import de.lorvarel.names.gui.shellmanager.ContentProvider;

import org.eclipse.swt.widgets.Composite;

/**
 * Provides the content for SSL context management. It allows for creation, deletion or renaming of contexts.
 * 
 */
public class ContextManagementProvider extends ContentProvider {

    /**
     * Each call builds a new EditContextComposite, and the style is passed through unchanged.
     */
    @Override
    public Composite getContent(Composite parent, int style) {
        return new EditContextComposite(parent, style);
    }

    @Override
    public String getTitle() {
        return "SSL Context Management";
    }
}
