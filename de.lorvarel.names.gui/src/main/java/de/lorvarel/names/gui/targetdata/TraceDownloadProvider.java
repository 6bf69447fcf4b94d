package de.lorvarel.names.gui.targetdata;

import de.lorvarel.names.gui.shellmanager.ContentProvider;
import de.lorvarel.names.webservice.clients.Target;

import org.eclipse.swt.widgets.Composite;

/**
 * The GUI provider for a target's trace download composite.
 */
public class TraceDownloadProvider extends ContentProvider {

    private final Target target;

    /**
     * Creates a new TraceDownloadProvider using the specified target.
     * 
     * @param target The target used for trace file download
     */
    public TraceDownloadProvider(Target target) {
        this.target = target;
    }

    /*
     * (non-Javadoc)
     * 
     * @see de.lorvarel.names.gui.shellmanager.ContentProvider #getContent(Composite, int)
     */
    @Override
    public Composite getContent(Composite parent, int style) {
        // Each call builds a fresh composite for the same target.
        return new TraceDownloadComposite(parent, style, target);
    }

    /*
     * (non-Javadoc)
     * 
     * @see de.lorvarel.names.gui.shellmanager.ContentProvider #getTitle()
     */
    @Override
    public String getTitle() {
        // For example, a target named "gw1" gives the title "Trace Files [gw1]".
        return "Trace Files [" + target.getName() + "]";
    }

    /*
     * (non-Javadoc)
     * 
     * @see de.lorvarel.names.gui.shellmanager.ContentProvider #getShellId()
     */
    @Override
    public String getShellId() {
        // Appending the target id gives each target its own shell id, so windows for different
        // targets stay separate.
        return super.getShellId() + target.getId();
    }
}
