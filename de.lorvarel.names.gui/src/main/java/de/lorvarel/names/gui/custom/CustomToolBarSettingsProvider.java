package de.lorvarel.names.gui.custom;

import de.lorvarel.names.gui.shellmanager.ContentProvider;

import org.eclipse.swt.widgets.Composite;

/**
 * Content provider for the settings dialog of the custom toolbar composite.
 *
 */
public class CustomToolBarSettingsProvider extends ContentProvider {
    

    /**
     * The shared tool bar composite; each getContent call rebuilds its checkbox list.
     */
    private final CustomToolBarComposite customToolBarComposite;

    
    /**
     * Creates a provider.
     * 
     * @param customToolBarComposite
     */
    public CustomToolBarSettingsProvider(CustomToolBarComposite customToolBarComposite) {
        this.customToolBarComposite = customToolBarComposite;
    }
    
    @Override
    public Composite getContent(Composite parent, int style) {
        // Every time the dialog opens, a fresh checkbox set is built from the tool bar's current
        // items.
        return customToolBarComposite.getItems(parent);
    }
    
    @Override
    public String getTitle() {
        return "Personal Toolbar";
    }

}
