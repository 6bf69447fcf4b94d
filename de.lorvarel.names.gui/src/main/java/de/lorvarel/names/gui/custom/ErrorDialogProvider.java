/*
 * Supplies error dialogs to the shell manager. It keeps the message and throwable, builds a new
 * ErrorComposite from them on each getContent call, and reports a fixed title and style.
 */
package de.lorvarel.names.gui.custom;

import de.lorvarel.names.gui.shellmanager.ContentProvider;

import org.eclipse.swt.widgets.Composite;

/**
 * Content provider for error dialogs.
 *
 */
public class ErrorDialogProvider extends ContentProvider {

    private final String text;
    private final Throwable throwable;
    
    
    /**
     * Creates a provider.
     * 
     * @param text
     * @param throwable
     */
    public ErrorDialogProvider(String text, Throwable throwable) {
        
        this.text = text;
        this.throwable = throwable;
    }

    @Override
    public Composite getContent(Composite parent, int style) {
        return new ErrorComposite(parent, style, text, throwable);
    }
    
    @Override
    public String getTitle() {
        return "Error";
    }
    
    @Override
    public int getStyle() {
        return 65632;
    }
    
    @Override
    public String getShellId() {
        // The throwable's hash code tells error dialogs apart here, so throwable must not be null.
        return super.getShellId() + throwable.hashCode();
    }
    
    
}
