/*
 * Adapts a confirmation request to the shell manager's ContentProvider contract. It stores title,
 * message, string list and callback, and builds a new ConfirmationComposite from them each time
 * getContent is called. Only the title is checked here; the other three arguments are checked when
 * ConfirmationComposite is constructed.
 */
package de.lorvarel.names.gui.custom;

import de.lorvarel.names.gui.shellmanager.ContentProvider;
import de.lorvarel.names.tools.Helper;

import java.util.List;

import org.eclipse.swt.widgets.Composite;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Content provider for a confirmation dialog.
 */
public class ConfirmationDialogProvider extends ContentProvider {

    
    private static final Logger logger = LoggerFactory.getLogger(ConfirmationDialogProvider.class);
    
    
    private final String title;
    private final String text;
    private final List<String> strings;
    private final ConfirmationComposite.ConfirmationCallBack callBack;

    
    /**
     * Creates a provider.
     * 
     * @param title
     * @param callBack
     */
    public ConfirmationDialogProvider(String title, String text, List<String> strings, ConfirmationComposite.ConfirmationCallBack callBack) {
        
        if (title == null) {
            Helper.throwRuntimeException("Argument 'title' must not be null", logger);
        }
        
        this.title = title;
        this.text = text;
        this.strings = strings;
        this.callBack = callBack;
    }

    @Override
    public Composite getContent(Composite parent, int style) {
        // A fresh composite is created on each call, and the provider keeps no reference to it.
        return new ConfirmationComposite(parent, style, text, strings, callBack);
    }

    @Override
    public String getTitle() {
        return title;
    }
    
    @Override
    public int getStyle() {
        // Fixed style value handed to the shell manager for every confirmation dialog.
        return 66672;
    }
    
    @Override
    public String getShellId() {
        // The title is appended to the inherited id, so providers with the same title produce the
        // same id and providers with different titles produce different ids.
        return super.getShellId() + title;
    }
    
    
    
}
