/*
 * Supplies the "Schedule Job" window content to the shell manager: each getContent call builds a
 * new ScheduleJobComposite over the same target list, whose constructor rejects a null or empty
 * list.
 */
package de.lorvarel.names.gui.jobs.create;

import de.lorvarel.names.gui.shellmanager.ContentProvider;
import de.lorvarel.names.webservice.clients.Target;

import java.util.List;

import org.eclipse.swt.widgets.Composite;

public class ScheduleJobProvider extends ContentProvider {
    private final List<Target> targets;
    
    /**
     * Constructor.
     * @param targets the targets the new job will be created for
     */
    public ScheduleJobProvider(final List<Target> targets) {
        this.targets = targets;
    }

    @Override
    public Composite getContent(final Composite parent, final int style) {
        return new ScheduleJobComposite(parent, style, targets);
    }

    @Override
    public String getTitle() {
        return "Schedule Job";
    }
}
