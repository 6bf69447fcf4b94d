/*
 * Supplies the multi-target edit composite and its title to the shell manager. It builds the shell
 * ID from the base ID plus the target list's hash code, so lists with different hash codes open
 * separate shells.
 */
package de.lorvarel.names.gui.targets.edit;

import de.lorvarel.names.gui.shellmanager.ContentProvider;
import de.lorvarel.names.webservice.clients.Target;

import java.util.List;

import org.eclipse.swt.widgets.Composite;

public class MultiTargetEditProvider extends ContentProvider {
    private final List<Target> targets;

    public MultiTargetEditProvider(List<Target> targets) {
        this.targets = targets;
    }

    @Override
    public Composite getContent(Composite parent, int style) {
        return new MultiTargetEditComposite(parent, style, targets);
    }

    @Override
    public String getTitle() {
        return "Edit multiple Targets";
    }

    @Override
    public String getShellId() {
        return super.getShellId() + targets.hashCode();
    }
}
