/*
 * Supplies the single-target edit composite, passing it the target as returned by
 * GuiHelper.refreshTarget at construction. It keys the shell by the base ID plus the target's ID,
 * so each target opens its own shell.
 */
package de.lorvarel.names.gui.targets.edit;

import de.lorvarel.names.gui.GuiHelper;
import de.lorvarel.names.gui.shellmanager.ContentProvider;
import de.lorvarel.names.webservice.clients.Target;

import org.eclipse.swt.widgets.Composite;

public class TargetEditProvider extends ContentProvider {
    private final Target target;

    public TargetEditProvider(Target target) {
        this.target = GuiHelper.refreshTarget(target);
    }

    @Override
    public Composite getContent(Composite parent, final int style) {
        return new TargetEditComposite(parent, style, target);
    }

    @Override
    public String getTitle() {
        return "Edit Target";
    }

    @Override
    public String getShellId() {
        return super.getShellId() + target.getId();
    }
}
